/*
 * Holds one token string, null until its setter is called.
 */
package com.obveren.zworld.domain.params.me;

public class UserInfoParams {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
