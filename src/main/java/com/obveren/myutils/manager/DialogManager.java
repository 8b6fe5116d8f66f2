/*
 * Keeps at most one loading ProgressDialog in a static field: showLoading dismisses any current
 * one, then shows a new one on the given context that an outside touch does not close;
 * dimissDialog dismisses it if showing and always drops the reference.
 */
package com.obveren.myutils.manager;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框
 */
public class DialogManager {
    private static ProgressDialog loadingDialog;

    public static void showLoading(Context context) {
        dimissDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dimissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
