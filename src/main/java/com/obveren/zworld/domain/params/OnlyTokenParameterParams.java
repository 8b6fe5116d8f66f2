/*
 * Holds a single token string, set by the only constructor and changeable later through setToken.
 */
package com.obveren.zworld.domain.params;

public class OnlyTokenParameterParams {
    private String token;

    public OnlyTokenParameterParams(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
