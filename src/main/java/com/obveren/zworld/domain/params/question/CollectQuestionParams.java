/*
 * Pairs a userId with a quesId, both strings set independently; neither is checked, and each reads
 * null until set.
 */
package com.obveren.zworld.domain.params.question;

public class CollectQuestionParams {
    private String userId;
    private String quesId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }
}
