/*
 * Holds a questionId, a content and an agentId, all strings stored as given; none is required, so
 * any field never set reads back as null.
 */
package com.obveren.zworld.domain.params.question;

public class AnswerQuestionParams {
    private String questionId;
    private String content;
    private String agentId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
