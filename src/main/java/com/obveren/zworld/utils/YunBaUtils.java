/*
 * Wraps YunBaManager calls that subscribe to, list and drop push topics; each reports its outcome
 * only in the log, so callers get no result and nothing is retried. getTopicList also subscribes
 * to the public topic when the listing lacks it.
 */
package com.obveren.zworld.utils;

import android.content.Context;
import android.util.Log;

import java.util.List;

import io.yunba.android.manager.YunBaListener;
import io.yunba.android.manager.YunBaManager;

/**
 * 云巴推送频道：每个用户订阅自己的专属频道 "ZeroWorld_" + 用户 id，所有用户订阅公共频道 "ZeroWorld"
 */
public class YunBaUtils {

    private static final String TAG = "YunBaUtils";
    //公共频道
    private static final String PUBLIC_TOPIC = "ZeroWorld";

    /**
     * 订阅频道
     */
    public static void subscribeUserIdTopic(Context context, final String topic) {
        // The topic is final so the callbacks can name it in the log lines.
        YunBaManager.subscribe(context, topic, new YunBaListener() {
            @Override
            public void onSuccess(List<String> topics) {
                Log.e(TAG, "订阅成功：" + topic);
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e(TAG, "订阅失败：" + topic + " " + errorMessage);
            }
        });
    }

    /**
     * 取得已订阅的频道，公共频道未订阅时补订
     */
    public static void getTopicList(final Context context) {
        YunBaManager.getTopicList(context, new YunBaListener() {
            @Override
            public void onSuccess(List<String> topics) {
                Log.e(TAG, "已订阅的频道：" + topics);
                // A null listing is treated like one without the public topic, so a subscription
                // is requested in both cases.
                if (topics == null || !topics.contains(PUBLIC_TOPIC)) {
                    subscribeUserIdTopic(context, PUBLIC_TOPIC);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e(TAG, "获取频道失败：" + errorMessage);
            }
        });
    }

    /**
     * 取消订阅频道
     */
    public static void unSubscribeAllTopic(Context context, final String topic) {
        // Removes only the one topic passed in; other subscriptions stay.
        YunBaManager.unsubscribe(context, topic, new YunBaListener() {
            @Override
            public void onSuccess(List<String> topics) {
                Log.e(TAG, "取消订阅成功：" + topic);
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e(TAG, "取消订阅失败：" + topic + " " + errorMessage);
            }
        });
    }
}
