/*
 * Pairs a tid with an isEmergent flag kept as a string, so no boolean parsing happens here.
 */
package com.obveren.zworld.domain.params.me;

public class SetEmergentParams {
    private String tid;
    private String isEmergent;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getIsEmergent() {
        return isEmergent;
    }

    public void setIsEmergent(String isEmergent) {
        this.isEmergent = isEmergent;
    }
}
