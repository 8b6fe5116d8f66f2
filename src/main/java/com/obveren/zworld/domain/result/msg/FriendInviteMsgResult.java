/*
 * Carries a flag, a message and a list of DataBean entries, each with six strings: tid, icon,
 * username, createDate, state and status. The list and every entry are stored and handed back by
 * reference with no checks, so entries may repeat and any field may be null.
 */
package com.obveren.zworld.domain.result.msg;

import java.util.List;

public class FriendInviteMsgResult {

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
         * A string identifier stored as given; nothing here checks that it is present or unique
         * across the list.
         */
        private String tid;
        private String icon;
        private String username;
        private String createDate;
        /**
         * state and status are separate fields with no link enforced between them; each keeps
         * whatever string its own setter received.
         */
        private String state;
        private String status;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
