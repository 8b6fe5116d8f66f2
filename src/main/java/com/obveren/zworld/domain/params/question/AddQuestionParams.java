/*
 * Holds an agentId, a category and a content string with plain accessors; content is stored
 * without trimming or a length limit, so empty or very long text passes through unchanged.
 */
package com.obveren.zworld.domain.params.question;

public class AddQuestionParams {
    private String agentId;
    private String category;
    private String content;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
