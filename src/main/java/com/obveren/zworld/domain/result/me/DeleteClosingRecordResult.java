/*
 * Plain holder for a server answer's integer flag and text message, filled and read only through
 * its getters and setters.
 */
package com.obveren.zworld.domain.result.me;

public class DeleteClosingRecordResult {

    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
