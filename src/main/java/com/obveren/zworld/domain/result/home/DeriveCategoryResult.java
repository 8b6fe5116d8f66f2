/*
 * Holds a list of category entries, each with tid, name and imageUrl strings, together with the
 * int flag and message. Every accessor is a direct field read or write with no checks.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class DeriveCategoryResult {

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
         * tid is a string, so matching entries needs equals, and a null tid is accepted.
         */
        private String tid;
        private String name;
        /**
         * imageUrl stores URL text only; nothing is fetched or validated here.
         */
        private String imageUrl;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
