/*
 * Holds a token and a date, both Strings. The date's format is whatever the caller set.
 */
package com.obveren.zworld.domain.params.home;

public class GetTodaySignParams {
    private String token;
    private String date;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
