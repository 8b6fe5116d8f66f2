/*
 * Holds a token, a page and a status as strings with plain accessors; page and status are text, so
 * numeric values must be written as strings.
 */
package com.obveren.zworld.domain.params.msg;

public class MsgParams {
    private String token;
    private String page;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
