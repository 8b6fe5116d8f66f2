/*
 * Holds mobilephone and password as Strings. The password stays in memory as plain text, exactly
 * as set, with no hashing or checks here.
 */
package com.obveren.zworld.domain.params.login;

public class LoginParams {
    private String mobilephone;
    private String password;

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
