package com.obveren.zworld.views.widght.rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Chat input plugin that opens a screen in its choose mode; the text that screen returns under
 * resultKey is sent into the open conversation as a text message. The subclasses give the icon,
 * the title and the screen.
 */
public abstract class ChooseTextPlugin implements IPluginModule {

    private static final int REQUEST_CHOOSE = 0;

    private final String resultKey;
    private final String sendFailedText;
    private String targetId = "";
    private Conversation.ConversationType conversationType;

    protected ChooseTextPlugin(String resultKey, String sendFailedText) {
        this.resultKey = resultKey;
        this.sendFailedText = sendFailedText;
    }

    /**
     * The screen to choose from, with the extra that puts it in choose mode.
     */
    protected abstract Intent createChooseIntent(Context context);

    /**
     * The conversation is captured on each click, because the one plugin instance serves every
     * conversation.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        extension.startActivityForPluginResult(createChooseIntent(currentFragment.getActivity()), REQUEST_CHOOSE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String text = data.getStringExtra(resultKey);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(text);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("=============", sendFailedText + errorCode.getMessage());
            }
        });
    }
}
