package com.obveren.zworld.domain.result.home;

public class HouseResourcesDetailResult {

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

        private String agent_houseid;
        private String isAgentHouse;
        private String isConcern;

        public String getAgent_houseid() {
            return agent_houseid;
        }

        public void setAgent_houseid(String agent_houseid) {
            this.agent_houseid = agent_houseid;
        }

        public String getIsAgentHouse() {
            return isAgentHouse;
        }

        public void setIsAgentHouse(String isAgentHouse) {
            this.isAgentHouse = isAgentHouse;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }
    }
}
