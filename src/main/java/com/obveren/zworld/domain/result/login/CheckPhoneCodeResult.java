/*
 * Holds a String flag and a message. Because flag is a String here, unlike the int flag in the
 * home results, callers compare it with equals.
 */
package com.obveren.zworld.domain.result.login;

public class CheckPhoneCodeResult {

    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
