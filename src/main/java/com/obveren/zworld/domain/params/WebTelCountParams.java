/*
 * Holds a single tid string, with a plain getter and setter.
 */
package com.obveren.zworld.domain.params;

public class WebTelCountParams {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
