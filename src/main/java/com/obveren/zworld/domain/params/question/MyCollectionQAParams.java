/*
 * Holds a userId and a page as strings; page stays text, so a value like "1" is not parsed here.
 */
package com.obveren.zworld.domain.params.question;

public class MyCollectionQAParams {
    private String userId;
    private String page;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
