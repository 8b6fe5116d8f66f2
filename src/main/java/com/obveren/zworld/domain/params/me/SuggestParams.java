/*
 * Holds a token and free-form content as strings; content is neither trimmed nor length-checked,
 * so empty text passes through.
 */
package com.obveren.zworld.domain.params.me;

public class SuggestParams {
    private String token;
    private String content;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
