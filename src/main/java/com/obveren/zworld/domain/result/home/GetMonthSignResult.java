/*
 * Holds a list of DataBean entries, each with one isSgin string, together with the int flag and
 * message. Nothing here ties an entry to a day or checks how long the list is.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class GetMonthSignResult {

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
         * isSgin is a string rather than a boolean, so any yes/no reading must compare the exact
         * text and guard against null; the misspelling also fixes the property name as isSgin.
         */
        private String isSgin;

        public String getIsSgin() {
            return isSgin;
        }

        public void setIsSgin(String isSgin) {
            this.isSgin = isSgin;
        }
    }
}
