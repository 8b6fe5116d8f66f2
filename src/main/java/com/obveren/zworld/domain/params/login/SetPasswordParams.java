/*
 * Holds a new password and a mobilephone but no token field, unlike UpdatePasswordParams. Both
 * Strings are stored as given.
 */
package com.obveren.zworld.domain.params.login;

public class SetPasswordParams {
    private String password;
    private String mobilephone;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
