/*
 * Holds a response with an int flag, a message and a list of id and lableName pairs, using plain
 * field assignment and retrieval with no checks.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class LabelListResult {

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

    /**
     * The list is stored by reference, so later changes made to the passed list show through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String lableName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }
    }
}
