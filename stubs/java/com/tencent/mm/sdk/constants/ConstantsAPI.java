// Stand-in for the WeChat SDK's ConstantsAPI (com.tencent.mm.sdk, not served by any registry): the
// type a payment request and its answer carry.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    /** getType() of PayReq and PayResp. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
