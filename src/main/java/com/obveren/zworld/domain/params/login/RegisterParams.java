/*
 * Holds mobilephone, password and verification as Strings. The password is kept as plain text as
 * given, and the verification value is stored without any length or format check.
 */
package com.obveren.zworld.domain.params.login;

public class RegisterParams {
    private String mobilephone;
    private String password;
    private String verification;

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

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
