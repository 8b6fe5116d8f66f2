/*
 * Runs Alipay payments through one shared Handler. A START_PAY_FLAG message carrying an order
 * string starts a worker thread that calls PayTask.pay, and the result returns as an SDK_PAY_FLAG
 * message on the handler's own thread, where its status picks a toast and a listener callback. The
 * Activity and handler are static, so the latest caller's Activity is used for both toasts and
 * PayTask.
 */
package com.obveren.zworld.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obveren.myutils.tool.LoggerUtils;

public class AlipayHandler extends Handler {
    private static AlipayHandler handler;
    private static Activity mActivity;
    private OnPayCompleteListener mListener;
    public void setOnPayCompleteListener(OnPayCompleteListener listener) {
        this.mListener = listener;
    }

    private AlipayHandler() {
    }

    /**
     * The first call builds the handler with Handler(), which binds it to the calling thread's
     * Looper, so that call must come from a thread with a Looper, such as the main thread; every
     * call replaces the stored Activity.
     */
    public static synchronized AlipayHandler getAlipayHandler(Activity context) {
        mActivity = context;
        if (handler == null) {
            handler = new AlipayHandler();
        }
        return handler;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AlipayFlag.SDK_PAY_FLAG: {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();

                    // mListener is called here and on failure without a null check, so
                    // setOnPayCompleteListener must run before any result arrives.
                    mListener.payComplete();
                } else {
                    // Status 8000 only shows a toast; neither listener callback fires.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                        mListener.payError();

                    }
                }
                break;
            }
            case AlipayFlag.START_PAY_FLAG:
                final String orderResult = (String) msg.obj;
                // PayTask.pay blocks, so it runs on a new thread, and posting through handler
                // brings the result back to the looper thread, where the toasts are shown.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        String result = alipay.pay(orderResult, true);
                        LoggerUtils.out("支付返回的字符串：" + result);
                        Message msg = new Message();
                        msg.what = AlipayFlag.SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }
    }
}
