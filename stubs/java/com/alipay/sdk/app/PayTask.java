// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry).
// Billing: there is no Alipay here, so every payment answers unpaid. Only a test's own call to
// setNextResultStatusForTests can make one payment answer otherwise; nothing in the app or the
// stubs calls it.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * pay() answers a string "resultStatus={CODE};memo={TEXT};result={TEXT}". CODE is 6001 (not
 * paid) unless a test set another one for this payment; result carries the order string only when
 * CODE is 9000.
 */
public class PayTask {

    private static final String UNPAID = "6001";
    private static final String PAID = "9000";

    /** The status of the next payment set by a test, or null: unpaid. */
    private static volatile String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called off the main thread by the app; answers at once.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = null;
        }
        if (status == null) {
            status = UNPAID;
        }
        String memo = PAID.equals(status) ? "支付成功" : (UNPAID.equals(status) ? "支付宝不可用，支付未完成" : "");
        String result = PAID.equals(status) && orderInfo != null ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * FOR TESTS ONLY; nothing in the app or the stubs calls it. The next pay() call (only that one)
     * answers with resultStatus (e.g. "9000" paid, "8000" being confirmed, "4000" failed).
     */
    public static void setNextResultStatusForTests(String resultStatus) {
        nextResultStatus = resultStatus;
    }
}
