/*
 * Mutable holder for an int flag, a message and a list of DataBean entries, each with a tid,
 * title, content and createDate, all strings stored as given. The list stays null until setData is
 * called, and the getter returns that same list.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class GetProcessListResult {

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

    /**
     * A static nested class, so entries can be created without an outer GetProcessListResult
     * instance.
     */
    public static class DataBean {

        private String tid;
        private String title;
        private String content;
        /**
         * A String, so sorting by it is text ordering, which matches time order only when every
         * value has the same fixed-width format.
         */
        private String createDate;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
