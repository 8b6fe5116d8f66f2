// Stand-in for the YunBa push SDK (io.yunba.android, not served by any registry). There is no
// push server: the subscribed topics are kept in memory and a message published to one of them
// reaches the app as the broadcast YunBaReceiver's manifest entry names.
//
// Members (for YunBaUtils):
//   static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED_ACTION"
//   static final String MQTT_TOPIC = "topic", MQTT_MSG = "message"   (the broadcast's extras)
//   static void start(Context)                                   start the push service (once, in the Application)
//   static void subscribe(Context, String topic, YunBaListener)    add a topic
//   static void unsubscribe(Context, String topic, YunBaListener)  drop a topic
//   static void getTopicList(Context, YunBaListener)               onSuccess(every subscribed topic)
//   static void publish(Context, String topic, String message, YunBaListener)
//   YunBaListener: onSuccess(List<String> topics), onFailure(String errorMessage), on the main thread;
//   the listener may be null. Before start(), every call answers onFailure.
package io.yunba.android.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the subscribed topics in memory, in subscription order. publish(topic, message) to a
 * subscribed topic sends the broadcast MESSAGE_RECEIVED_ACTION with the extras MQTT_TOPIC and
 * MQTT_MSG to this app; to a topic not subscribed it is dropped (still answered onSuccess, as a
 * push server would).
 */
public final class YunBaManager {

    public static final String MESSAGE_RECEIVED_ACTION = "io.yunba.android.MESSAGE_RECEIVED_ACTION";
    public static final String MQTT_TOPIC = "topic";
    public static final String MQTT_MSG = "message";

    private static final Set<String> TOPICS = new LinkedHashSet<>();
    private static volatile Context appContext;

    private YunBaManager() {
    }

    /**
     * Starts the service for this process. A new process (a new Application) starts with no
     * topics, as memory does not outlive the process.
     */
    public static void start(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            synchronized (TOPICS) {
                TOPICS.clear();
            }
        }
        appContext = app;
    }

    public static void subscribe(Context context, String topic, YunBaListener listener) {
        if (!ready(topic, listener)) {
            return;
        }
        synchronized (TOPICS) {
            TOPICS.add(topic);
        }
        success(listener, Collections.singletonList(topic));
    }

    public static void unsubscribe(Context context, String topic, YunBaListener listener) {
        if (!ready(topic, listener)) {
            return;
        }
        synchronized (TOPICS) {
            TOPICS.remove(topic);
        }
        success(listener, Collections.singletonList(topic));
    }

    public static void getTopicList(Context context, YunBaListener listener) {
        if (!ready("", listener)) {
            return;
        }
        List<String> topics;
        synchronized (TOPICS) {
            topics = new ArrayList<>(TOPICS);
        }
        success(listener, topics);
    }

    public static void publish(Context context, String topic, String message, YunBaListener listener) {
        if (!ready(topic, listener)) {
            return;
        }
        boolean subscribed;
        synchronized (TOPICS) {
            subscribed = TOPICS.contains(topic);
        }
        if (subscribed) {
            Context c = appContext;
            Intent intent = new Intent(MESSAGE_RECEIVED_ACTION);
            intent.setPackage(c.getPackageName());
            intent.putExtra(MQTT_TOPIC, topic);
            intent.putExtra(MQTT_MSG, message);
            c.sendBroadcast(intent);
        }
        success(listener, Collections.singletonList(topic));
    }

    private static boolean ready(String topic, YunBaListener listener) {
        if (appContext == null) {
            failure(listener, "YunBa 推送服务未启动");
            return false;
        }
        if (topic == null) {
            failure(listener, "topic 不能为空");
            return false;
        }
        return true;
    }

    private static void success(final YunBaListener listener, final List<String> topics) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(topics);
            }
        });
    }

    private static void failure(final YunBaListener listener, final String message) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(message);
            }
        });
    }
}
