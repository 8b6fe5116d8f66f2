/*
 * Wraps one DataBean that holds a single img string, next to the int flag and message; every
 * accessor is a direct read or write of one field.
 */
package com.obveren.zworld.domain.result.chat;

public class GetMyBusinessCardResult {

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
         * img is kept as text only. This class neither loads nor checks an image, and the field
         * stays null until setImg runs.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
