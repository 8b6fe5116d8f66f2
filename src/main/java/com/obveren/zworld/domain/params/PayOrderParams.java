/*
 * Holds four strings for an order payment: user id, amount, product and perHouseId. Each is set
 * and read through plain accessors with no checks, and the amount stays text, so any number format
 * passes through unchanged.
 */
package com.obveren.zworld.domain.params;

public class PayOrderParams {
    private String userId;
    private String payAmount;
    private String payProduct;
    private String perHouseId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayProduct() {
        return payProduct;
    }

    public void setPayProduct(String payProduct) {
        this.payProduct = payProduct;
    }

    public String getPerHouseId() {
        return perHouseId;
    }

    public void setPerHouseId(String perHouseId) {
        this.perHouseId = perHouseId;
    }
}
