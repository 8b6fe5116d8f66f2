package com.obveren.zworld.views.widght.rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.home.TaxationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Chat input plugin that sends a tax item. TaxationActivity is opened in "choose" mode; the link
 * of the tapped item comes back as "taxationInfo" and is sent into the open conversation as a
 * text message.
 */
public class MyTaxationPlugin implements IPluginModule {

    private static final int REQUEST_CHOOSE_TAXATION = 0;

    private String targetId = "";
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.taxation3x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "税费";
    }

    /**
     * The conversation is captured on each click, because the one plugin instance serves every
     * conversation.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        Intent intent = new Intent(currentFragment.getActivity(), TaxationActivity.class);
        intent.putExtra("type", "choose");
        extension.startActivityForPluginResult(intent, REQUEST_CHOOSE_TAXATION, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_TAXATION || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String taxationInfo = data.getStringExtra("taxationInfo");
        if (TextUtils.isEmpty(taxationInfo)) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(taxationInfo);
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
                Log.e("=============", "发送税费失败" + errorCode.getMessage());
            }
        });
    }
}
