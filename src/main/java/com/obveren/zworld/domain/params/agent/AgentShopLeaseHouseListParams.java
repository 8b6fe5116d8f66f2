/*
 * Holds five strings for a paged listing query: a category, a page and three user ids, each with
 * plain accessors and no checks.
 */
package com.obveren.zworld.domain.params.agent;

public class AgentShopLeaseHouseListParams {
    private String hr_category;
    private String page;
    /**
     * The three user id fields sit side by side and are each set on their own; nothing here ties
     * them together.
     */
    private String otherUserId;
    private String myUserId;
    private String userId;

    public String getHr_category() {
        return hr_category;
    }

    public void setHr_category(String hr_category) {
        this.hr_category = hr_category;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
