/*
 * Holds one token string, read and written without any check.
 */
package com.obveren.zworld.domain.params.msg;

public class MsgUnreadNumParams {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
