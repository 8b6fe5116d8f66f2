/*
 * Pairs a mobilephone with a type, both Strings. No allowed values for type are checked here.
 */
package com.obveren.zworld.domain.params.login;

public class VerificationCodeParams {
    private String mobilephone;
    private String type;

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
