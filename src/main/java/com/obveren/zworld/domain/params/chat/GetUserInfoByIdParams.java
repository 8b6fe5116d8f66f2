/*
 * Wraps one userid String, spelled in lowercase here, unlike the userId of the other chat classes.
 */
package com.obveren.zworld.domain.params.chat;

public class GetUserInfoByIdParams {
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
