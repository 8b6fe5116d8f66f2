package com.obveren.zworld.views.widght.rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.me.HousingManagementActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Chat input plugin that sends one of the agent's listings. HousingManagementActivity is opened in
 * "msgChoose" mode; the description of the tapped listing comes back as "houseMsgInfo" and is
 * sent into the open conversation as a text message.
 */
public class MyHousePlugin implements IPluginModule {

    private static final int REQUEST_CHOOSE_HOUSE = 0;

    private String targetId = "";
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.housing3x);
    }

    @Override
    public String obtainTitle(Context context) {
        return "房源";
    }

    /**
     * The conversation is captured on each click, because the one plugin instance serves every
     * conversation.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        Intent intent = new Intent(currentFragment.getActivity(), HousingManagementActivity.class);
        intent.putExtra("msgChooseType", "msgChoose");
        extension.startActivityForPluginResult(intent, REQUEST_CHOOSE_HOUSE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_HOUSE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String houseMsgInfo = data.getStringExtra("houseMsgInfo");
        if (TextUtils.isEmpty(houseMsgInfo)) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(houseMsgInfo);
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
                Log.e("=============", "发送房源失败" + errorCode.getMessage());
            }
        });
    }
}
