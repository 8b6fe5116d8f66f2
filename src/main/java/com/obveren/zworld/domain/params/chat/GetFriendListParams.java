/*
 * Wraps a single userId String, which stays null until setUserId is called.
 */
package com.obveren.zworld.domain.params.chat;

public class GetFriendListParams {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
