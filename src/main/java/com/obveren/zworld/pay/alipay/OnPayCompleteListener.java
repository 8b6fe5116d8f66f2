/*
 * The callbacks AlipayHandler fires on status 9000 or on failure; status 8000 calls neither.
 */
package com.obveren.zworld.pay.alipay;

public interface OnPayCompleteListener {
    void payComplete();
    void payError();
}
