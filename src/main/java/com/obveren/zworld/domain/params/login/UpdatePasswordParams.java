/*
 * Holds token, oldPassword and password as Strings. Nothing here compares the two passwords, so
 * equal or empty values are kept as they were set.
 */
package com.obveren.zworld.domain.params.login;

public class UpdatePasswordParams {
    private String token;
    private String oldPassword;
    private String password;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
