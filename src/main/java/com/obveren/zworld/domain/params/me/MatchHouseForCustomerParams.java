/*
 * Holds a userId, a customerId and a page, all strings with plain accessors; nothing links or
 * validates them, so any may be null or empty when read.
 */
package com.obveren.zworld.domain.params.me;

public class MatchHouseForCustomerParams {
    private String userId;
    private String customerId;
    private String page;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
