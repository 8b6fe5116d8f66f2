/*
 * Wraps a single tid String, which stays null until setTid is called.
 */
package com.obveren.zworld.domain.params.me;

public class DeleteClosingRecordParams {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
