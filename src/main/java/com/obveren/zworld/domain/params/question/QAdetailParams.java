/*
 * Holds a questionId, a page and a userid as strings. The id is spelled userid, so its accessors
 * are getUserid and setUserid, not the getUserId used in MyCollectionQAParams and
 * CollectQuestionParams.
 */
package com.obveren.zworld.domain.params.question;

public class QAdetailParams {
    private String questionId;
    private String page;
    private String userid;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
