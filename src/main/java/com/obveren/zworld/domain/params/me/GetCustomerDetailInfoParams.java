/*
 * Wraps one tid string, null until set, with a getter and setter.
 */
package com.obveren.zworld.domain.params.me;

public class GetCustomerDetailInfoParams {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
