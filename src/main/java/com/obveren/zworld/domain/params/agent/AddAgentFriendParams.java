/*
 * Holds two user ids and one user name as strings, each with a plain getter and setter.
 */
package com.obveren.zworld.domain.params.agent;

public class AddAgentFriendParams {
    private String userId1;
    private String username1;
    /**
     * The second user has no matching name field; only userId1 comes paired with a name.
     */
    private String userId2;

    public String getUserId1() {
        return userId1;
    }

    public void setUserId1(String userId1) {
        this.userId1 = userId1;
    }

    public String getUsername1() {
        return username1;
    }

    public void setUsername1(String username1) {
        this.username1 = username1;
    }

    public String getUserId2() {
        return userId2;
    }

    public void setUserId2(String userId2) {
        this.userId2 = userId2;
    }
}
