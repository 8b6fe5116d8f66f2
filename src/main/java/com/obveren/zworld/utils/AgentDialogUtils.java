/*
 * Shows one of two prompts to users who cannot use agent features yet, each with a single action
 * button that opens the matching activity through start; dismissing a dialog does nothing.
 */
package com.obveren.zworld.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.zworld.views.activitys.me.AgentAuthenticationActivity;
import com.obveren.zworld.views.activitys.me.AuthenticationFeeActivity;

/**
 * 非经纪人使用经纪人功能时的提示框
 */
public class AgentDialogUtils {

    /**
     * 已提交经纪人资料但未缴纳认证费用：去支付
     */
    public static void showAgentPayDialog(final Context context) {
        DiaLogUtils.showDialog(context, "提示", "您还未缴纳经纪人认证费用，缴费后即可使用经纪人功能", "去支付", new DiaLogUtils.OnOKClickLisenter() {
            @Override
            public void OnClick() {
                start(context, AuthenticationFeeActivity.class);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * 还不是经纪人：去认证
     */
    public static void showAgentAuthenticateDialog(final Context context) {
        DiaLogUtils.showDialog(context, "提示", "您还不是经纪人，认证后即可使用经纪人功能", "去认证", new DiaLogUtils.OnOKClickLisenter() {
            @Override
            public void OnClick() {
                start(context, AgentAuthenticationActivity.class);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android refuses to
     * start an activity from such a context without it; an Activity context keeps the new screen
     * in its own task.
     */
    private static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
