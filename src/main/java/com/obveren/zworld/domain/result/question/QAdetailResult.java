/*
 * Carries a flag, a message and a DataBean that joins one QuestionBean with a list of AnswerBean
 * entries. The question holds an icon, quesName, content, createDate, categoryName, colorValue and
 * isColloect. Each answer holds its own tid, username, icon, content, createDate, count and
 * isPraise. All values are strings and all nesting is by reference, so getData, getQuestion and
 * getAnswer return the stored objects themselves, and each is null until set.
 */
package com.obveren.zworld.domain.result.question;

import java.util.List;

public class QAdetailResult {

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

        private QuestionBean question;
        /**
         * answer is a list while question is a single bean, so one question may carry zero or more
         * answers; an unset list is null rather than empty.
         */
        private List<AnswerBean> answer;

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public static class QuestionBean {

            private String icon;
            private String quesName;
            private String content;
            private String createDate;
            private String categoryName;
            /**
             * Held as text, so any caller turning it into a colour must parse it and handle a null
             * or malformed value.
             */
            private String colorValue;
            /**
             * A String rather than a boolean, read through getIsColloect, so the bean property is
             * isColloect and the caller decides how its text maps to true or false.
             */
            private String isColloect;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getQuesName() {
                return quesName;
            }

            public void setQuesName(String quesName) {
                this.quesName = quesName;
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

            public String getIsColloect() {
                return isColloect;
            }

            public void setIsColloect(String isColloect) {
                this.isColloect = isColloect;
            }
        }

        public static class AnswerBean {

            /**
             * Each answer has its own tid, while QuestionBean has no id field at all.
             */
            private String tid;
            private String username;
            private String icon;
            private String content;
            private String createDate;
            /**
             * count is a String, so totalling or sorting answers by it needs a parse; compared as
             * text, "10" sorts before "9".
             */
            private String count;
            /**
             * Like isColloect, isPraise is a String with accessors getIsPraise and setIsPraise, so
             * its property name is isPraise and no boolean conversion happens here.
             */
            private String isPraise;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }
        }
    }
}
