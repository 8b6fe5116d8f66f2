/*
 * Holds a response with an int flag, a message, and a data object carrying a code and a url, both
 * strings.
 */
package com.obveren.zworld.domain.result;

public class GetVersionResult {

    /**
     * Primitive int, so a missing or unset flag reads as 0.
     */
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
         * A string, so comparing versions needs a numeric parse first; as strings "10" sorts
         * before "9".
         */
        private String code;
        private String url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
