/*
 * Holds three strings (user id, pay way and pay amount) read and set through plain accessors. The
 * amount is kept as text, not a number, so no parsing or rounding happens here.
 */
package com.obveren.zworld.domain.params;

public class CreateOrderParams {
    private String userId;
    private String payWay;
    private String payAmount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
