/*
 * Holds a userid, a categoryId, a content and a page as strings; userid follows the same lowercase
 * spelling as QAdetailParams.
 */
package com.obveren.zworld.domain.params.question;

public class SearchQuestionParams {
    private String userid;
    private String categoryId;
    /**
     * Stored as typed, with no trimming, so an empty or whitespace-only search text passes through
     * unchanged.
     */
    private String content;
    private String page;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
