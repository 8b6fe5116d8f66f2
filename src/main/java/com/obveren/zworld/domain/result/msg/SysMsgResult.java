/*
 * Carries a flag, a message and a list of DataBean entries. Each entry holds content, createDate,
 * status and three more string fields named with underscores or all in lower case. Every field is
 * stored and returned unchanged, so the list order and values are exactly those passed to the
 * setters.
 */
package com.obveren.zworld.domain.result.msg;

import java.util.List;

public class SysMsgResult {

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

        private String content;
        private String createDate;
        private String status;
        /**
         * The underscore survives into the accessor names getAgent_houseid and setAgent_houseid,
         * so the bean property is agent_houseid, not agentHouseid.
         */
        private String agent_houseid;
        /**
         * hr_category likewise keeps its underscore in getHr_category, while housetype is all
         * lower case; code that names these properties must match each spelling exactly.
         */
        private String hr_category;
        private String housetype;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAgent_houseid() {
            return agent_houseid;
        }

        public void setAgent_houseid(String agent_houseid) {
            this.agent_houseid = agent_houseid;
        }

        public String getHr_category() {
            return hr_category;
        }

        public void setHr_category(String hr_category) {
            this.hr_category = hr_category;
        }

        public String getHousetype() {
            return housetype;
        }

        public void setHousetype(String housetype) {
            this.housetype = housetype;
        }
    }
}
