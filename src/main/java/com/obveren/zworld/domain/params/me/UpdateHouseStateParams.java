/*
 * Holds a token, an hrid and a status, all strings; each setter overwrites its field without a
 * check, so a later call replaces an earlier value.
 */
package com.obveren.zworld.domain.params.me;

public class UpdateHouseStateParams {
    private String token;
    private String hrid;
    private String status;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
