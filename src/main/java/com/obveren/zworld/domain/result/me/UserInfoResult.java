/*
 * Carries a flag, a message and a DataBean that nests four levels deep. The DataBean holds a
 * balance, a grade, a UserdataBean and an AgentInfoBean; the AgentInfoBean holds an AgentManBean,
 * which holds a CbBean with a brandName. Every value at every level is a String or a nested bean,
 * and every nested bean is null until its setter runs. To read a deep value such as brandName,
 * call getData, getAgentInfo, getAgentMan and getCb in that order and check each result for null,
 * since any unset level throws NullPointerException on the next call.
 */
package com.obveren.zworld.domain.result.me;

public class UserInfoResult {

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
         * Stored as a String, so arithmetic on the balance needs a parse by the caller; nothing
         * here checks its form.
         */
        private String accountBalance;
        private String agentGrade;
        /**
         * Keeps the username, mobilephone and icon values apart from the agent details held in
         * agentInfo.
         */
        private UserdataBean userdata;
        private AgentInfoBean agentInfo;

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getAgentGrade() {
            return agentGrade;
        }

        public void setAgentGrade(String agentGrade) {
            this.agentGrade = agentGrade;
        }

        public UserdataBean getUserdata() {
            return userdata;
        }

        public void setUserdata(UserdataBean userdata) {
            this.userdata = userdata;
        }

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public void setAgentInfo(AgentInfoBean agentInfo) {
            this.agentInfo = agentInfo;
        }

        /**
         * Its property is username in lower case, while AgentManBean uses userName; a mapper that
         * matches by bean property name treats these as different names.
         */
        public static class UserdataBean {

            private String username;
            private String mobilephone;
            private String icon;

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
        }

        public static class AgentInfoBean {

            private String signInfo;
            /**
             * A plain string, so comparing or counting down this value needs the caller to parse
             * it.
             */
            private String remainDate;
            private AgentManBean agentMan;

            public String getSignInfo() {
                return signInfo;
            }

            public void setSignInfo(String signInfo) {
                this.signInfo = signInfo;
            }

            public String getRemainDate() {
                return remainDate;
            }

            public void setRemainDate(String remainDate) {
                this.remainDate = remainDate;
            }

            public AgentManBean getAgentMan() {
                return agentMan;
            }

            public void setAgentMan(AgentManBean agentMan) {
                this.agentMan = agentMan;
            }

            public static class AgentManBean {

                private String id;
                private String userName;
                /**
                 * agentManState and dealState are free-form strings; no set of allowed values is
                 * enforced here.
                 */
                private String agentManState;
                private String dealState;
                private String availableDate;
                /**
                 * Reached only through data, agentInfo and agentMan, all of which must be non-null
                 * first.
                 */
                private CbBean cb;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getAgentManState() {
                    return agentManState;
                }

                public void setAgentManState(String agentManState) {
                    this.agentManState = agentManState;
                }

                public String getDealState() {
                    return dealState;
                }

                public void setDealState(String dealState) {
                    this.dealState = dealState;
                }

                public String getAvailableDate() {
                    return availableDate;
                }

                public void setAvailableDate(String availableDate) {
                    this.availableDate = availableDate;
                }

                public CbBean getCb() {
                    return cb;
                }

                public void setCb(CbBean cb) {
                    this.cb = cb;
                }

                /**
                 * Holds a single string and nothing else, and is used only as the cb property of
                 * AgentManBean.
                 */
                public static class CbBean {

                    private String brandName;

                    public String getBrandName() {
                        return brandName;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }
                }
            }
        }
    }
}
