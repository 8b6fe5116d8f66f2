/*
 * Holds a page and a userId as strings with plain accessors; neither is parsed or checked.
 */
package com.obveren.zworld.domain.params.me;

public class MyNewHouseRalateParams {
    private String page;
    private String userId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
