/*
 * Carries a flag, a message and a DataBean that pairs a total with a list of ListBean rows, each
 * row holding five strings: username, mobilephone, icon, agentType and registertime. Setters store
 * references as given and getters hand the same references back, so nothing here counts, sorts or
 * checks the rows.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class MyInviteFriendResult {

    private int flag;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so a caller needing a number must parse it; nothing ties it to
         * list.size(), and a total of "3" may sit beside a list of any length.
         */
        private String total;
        /**
         * getList returns the stored list itself, not a copy, so adding to it changes this object;
         * it is null until setList runs.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String username;
            private String mobilephone;
            private String icon;
            private String agentType;
            /**
             * Held as an unparsed string whose format is whatever the setter was given.
             */
            private String registertime;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getAgentType() {
                return agentType;
            }

            public void setAgentType(String agentType) {
                this.agentType = agentType;
            }

            public String getRegistertime() {
                return registertime;
            }

            public void setRegistertime(String registertime) {
                this.registertime = registertime;
            }
        }
    }
}
