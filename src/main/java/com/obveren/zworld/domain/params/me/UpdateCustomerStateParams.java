/*
 * Pairs a tid with a state, both strings stored as given; the state value is not checked against
 * any fixed set.
 */
package com.obveren.zworld.domain.params.me;

public class UpdateCustomerStateParams {
    private String tid;
    private String state;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
