/*
 * Carries a list of agent summaries: an int flag, a message and a list of DataBean rows, each
 * holding eight strings for one agent. Every accessor stores or returns a field directly, so the
 * list passed to setData is the same object that getData later returns, and edits through either
 * reference change this result.
 */
package com.obveren.zworld.domain.result.agent;

import java.util.List;

public class AgentListResult {

    private int flag;
    private String message;
    /**
     * Stays null until set, which differs from an empty list; a caller looping over getData() must
     * check for null first.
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
     * One agent row. id and userid are two separate fields, and nothing in this class ties one to
     * the other.
     */
    public static class DataBean {

        private String id;
        private String userid;
        private String icon;
        private String username;
        private String brandName;
        private String mobilephone;
        private String agentGrade;
        /**
         * The name is spelled isfriend here, so the property is isfriend (getIsfriend), while
         * AgentDetailResult.DataBean spells it isFriend (getIsFriend).
         */
        private String isfriend;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getAgentGrade() {
            return agentGrade;
        }

        public void setAgentGrade(String agentGrade) {
            this.agentGrade = agentGrade;
        }

        public String getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(String isfriend) {
            this.isfriend = isfriend;
        }
    }
}
