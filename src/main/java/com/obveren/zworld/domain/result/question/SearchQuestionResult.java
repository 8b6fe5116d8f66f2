/*
 * Holds a question search reply with the same flag and message envelope as QuestionListResult, but
 * data is one flat list of entries instead of a wrapper with two lists. Each entry carries the
 * seven String fields of QuestionListResult.DataBean.ListBean, and nothing here parses, checks or
 * copies them.
 */
package com.obveren.zworld.domain.result.question;

import java.util.List;

public class SearchQuestionResult {

    private int flag;
    private String message;
    /**
     * Null until setData runs; the list is stored as passed, so the caller and this object share
     * it.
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
     * Every field is a String, including createDate, clickNumber and count, and each stays null
     * when never set.
     */
    public static class DataBean {

        private String tid;
        private String content;
        private String createDate;
        private String categoryName;
        private String colorValue;
        private String clickNumber;
        private String count;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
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

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getColorValue() {
            return colorValue;
        }

        public void setColorValue(String colorValue) {
            this.colorValue = colorValue;
        }

        public String getClickNumber() {
            return clickNumber;
        }

        public void setClickNumber(String clickNumber) {
            this.clickNumber = clickNumber;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
