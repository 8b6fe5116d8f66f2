// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk, not served by any registry), written
// from its callers. WeChat is never installed here: see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** False when WeChat is not installed (always, outside a test's own set-up). */
    boolean sendReq(BaseReq req);

    /**
     * Hands WeChat's answer carried by intent (the one WeChat starts wxapi.WXPayEntryActivity
     * with) to handler.onResp; false when the intent carries none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
