/*
 * Mutable holder for two string values, a mobile phone and a verification entry, each stored by
 * its setter and returned unchanged by its getter, null until set.
 */
package com.obveren.zworld.domain.params.login;

public class CheckPhoneCodeParams {
    private String mobilephone;
    private String verification;

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
