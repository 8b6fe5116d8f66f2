/*
 * Pairs userId with id, both Strings stored exactly as set. A null value means the setter was
 * never called.
 */
package com.obveren.zworld.domain.params.home;

public class NewHouseDetailParams {
    private String userId;
    private String id;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
