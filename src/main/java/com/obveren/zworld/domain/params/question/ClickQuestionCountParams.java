/*
 * Holds one tid string, null until its setter is called.
 */
package com.obveren.zworld.domain.params.question;

public class ClickQuestionCountParams {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
