/*
 * Holds a page, a userid and a status as strings; the setters store values as given, so page and
 * status must be supplied in text form.
 */
package com.obveren.zworld.domain.params.me;

public class RechargeListParams {
    private String page;
    private String userid;
    private String status;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
