// Stand-in for the YunBa push SDK (io.yunba.android, not served by any registry). There is no
// push server: the subscribed topics are kept in memory; a pushed message reaches the app as the
// broadcast io.yunba.android.MESSAGE_RECEIVED_ACTION (extras topic, message) that YunBaReceiver's manifest entry names.
//
// Members (for YunBaUtils):
//   static void start(Context)                                   start the push service (once, in the Application)
//   static void subscribe(Context, String topic, YunBaListener)    add a topic
//   static void unsubscribe(Context, String topic, YunBaListener)  drop a topic
//   static void getTopicList(Context, YunBaListener)               onSuccess(every subscribed topic)
//   static void publishForTests(String topic, String message)      test-only: the push server publishes to a topic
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
 * Keeps the subscribed topics in memory, in subscription order.
 */
public final class YunBaManager {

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

    /**
     * Test-only (stands in for the push server): a message published to a topic reaches this app
     * as the broadcast, when the topic is subscribed (a started service in this process).
     */
    public static void publishForTests(String topic, String message) {
        synchronized (TOPICS) {
            if (appContext == null || !TOPICS.contains(topic)) {
                return;
            }
        }
        appContext.sendBroadcast(new Intent("io.yunba.android.MESSAGE_RECEIVED_ACTION").setPackage(appContext.getPackageName())
                .putExtra("topic", topic).putExtra("message", message));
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
