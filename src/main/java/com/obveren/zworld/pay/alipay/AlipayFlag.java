/*
 * The what codes AlipayHandler switches on to start a payment and deliver its result.
 */
package com.obveren.zworld.pay.alipay;

public class AlipayFlag {
    public static final int SDK_PAY_FLAG = 1;

    public static final int START_PAY_FLAG = 2;
}
