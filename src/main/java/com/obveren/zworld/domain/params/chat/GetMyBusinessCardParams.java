/*
 * Wraps one userId String; the getter returns whatever setUserId last stored, or null.
 */
package com.obveren.zworld.domain.params.chat;

public class GetMyBusinessCardParams {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
