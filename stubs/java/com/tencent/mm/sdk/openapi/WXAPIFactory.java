// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, not served by any registry).
// Billing: WeChat is not installed, so no payment can be made. Only a test's own call to
// setNextPayResultForTests can make one payment answer; nothing in the app or the stubs calls it.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.standin.errCode";
    private static final String EXTRA_PREPAY_ID = "com.tencent.mm.sdk.standin.prepayId";
    private static final String EXTRA_EXT_DATA = "com.tencent.mm.sdk.standin.extData";
    private static final String EXTRA_TRANSACTION = "com.tencent.mm.sdk.standin.transaction";

    /** The answer of the next payment set by a test, or null: WeChat not installed. */
    private static volatile Integer nextPayResult;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /**
     * FOR TESTS ONLY; nothing in the app or the stubs calls it. From now until the next PayReq is
     * sent, WeChat counts as installed; that PayReq then starts the app's
     * &lt;package&gt;.wxapi.WXPayEntryActivity with an answer of errCode (0 paid, -2 cancelled,
     * -1 failed), and WeChat is not installed again.
     */
    public static void setNextPayResultForTests(int errCode) {
        nextPayResult = errCode;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            return nextPayResult != null;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || context == null) {
                return false;
            }
            Integer result;
            synchronized (WXAPIFactory.class) {
                result = nextPayResult;
                nextPayResult = null;
            }
            if (result == null) {
                return false;
            }
            PayReq pay = (PayReq) req;
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
            intent.putExtra(EXTRA_ERR_CODE, result.intValue());
            intent.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
            intent.putExtra(EXTRA_EXT_DATA, pay.extData);
            intent.putExtra(EXTRA_TRANSACTION, pay.transaction);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, PayResp.ErrCode.ERR_COMM);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
