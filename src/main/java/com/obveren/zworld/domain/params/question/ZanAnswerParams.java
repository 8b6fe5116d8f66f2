/*
 * Mutable holder of an answerID and a userid, both strings stored and returned unchanged. The two
 * property names are capitalised differently from each other.
 */
package com.obveren.zworld.domain.params.question;

public class ZanAnswerParams {
    private String answerID;
    private String userid;

    public String getAnswerID() {
        return answerID;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
