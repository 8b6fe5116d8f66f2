/*
 * Holds a list of user rows, each made of four strings, together with the int flag and message.
 * The accessors only store and return references, so this class does no filtering and no
 * de-duplication of the rows it is given.
 */
package com.obveren.zworld.domain.result.chat;

import java.util.List;

public class AllUserNotFriendResult {

    private int flag;
    private String message;
    /**
     * Null until setData runs; an empty list and a null list mean different things to a caller
     * that iterates.
     */
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The fields use camel case (userId, userName, mobilePhone), so the property names differ from
     * FriendListResult.DataBean.UserBean, which uses id, username and mobilephone.
     */
    public static class DataBean {

        private String userId;
        private String userName;
        /**
         * Stored as text, so leading zeros or a leading plus sign are kept exactly as given.
         */
        private String mobilePhone;
        private String icon;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
