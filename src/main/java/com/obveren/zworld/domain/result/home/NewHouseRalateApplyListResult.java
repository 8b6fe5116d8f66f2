/*
 * Holds a response with an int flag, a message and a list of entries, each carrying a username,
 * telephone, intention type and creation date, all stored and returned unchanged.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class NewHouseRalateApplyListResult {

    private int flag;
    private String message;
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

    public static class DataBean {

        /**
         * Every field in this entry is a String, including createDate. Sorting these values sorts
         * them as text rather than as dates, so ordering by time needs the caller to parse them
         * first.
         */
        private String username;
        private String telephone;
        private String intentiontype;
        private String createDate;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIntentiontype() {
            return intentiontype;
        }

        public void setIntentiontype(String intentiontype) {
            this.intentiontype = intentiontype;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
