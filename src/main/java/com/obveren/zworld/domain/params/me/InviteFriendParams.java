/*
 * Holds one userId string, null until its setter is called.
 */
package com.obveren.zworld.domain.params.me;

public class InviteFriendParams {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
