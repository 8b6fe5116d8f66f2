/*
 * Holds a token, a page and an hr_category as strings; each setter stores its argument directly,
 * and any value never set reads back as null.
 */
package com.obveren.zworld.domain.params.me;

public class MyCollectionsLeaseHouseParams {
    private String token;
    private String page;
    private String hr_category;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getHr_category() {
        return hr_category;
    }

    public void setHr_category(String hr_category) {
        this.hr_category = hr_category;
    }
}
