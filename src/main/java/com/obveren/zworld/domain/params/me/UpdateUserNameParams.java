/*
 * Holds a username, an icon and a token as strings; any of them may be left null, and the setters
 * store values unchanged.
 */
package com.obveren.zworld.domain.params.me;

public class UpdateUserNameParams {
    private String username;
    private String icon;
    private String token;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
