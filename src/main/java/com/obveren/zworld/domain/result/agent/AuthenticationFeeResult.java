/*
 * Holds an int flag, a message, a separate text string and a list of name/value pairs, each a
 * plain field with direct accessors and no validation.
 */
package com.obveren.zworld.domain.result.agent;

import java.util.List;

public class AuthenticationFeeResult {

    private int flag;
    private String message;
    /**
     * text is independent of message; both are stored as given, and either can be null while the
     * other is set.
     */
    private String text;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry pairs a sysName with a sysValue, both strings. The list keeps duplicate names, so
     * a lookup by sysName must decide which match to use, and any numeric sysValue has to be
     * parsed.
     */
    public static class DataBean {

        private String sysName;
        private String sysValue;

        public String getSysName() {
            return sysName;
        }

        public void setSysName(String sysName) {
            this.sysName = sysName;
        }

        public String getSysValue() {
            return sysValue;
        }

        public void setSysValue(String sysValue) {
            this.sysValue = sysValue;
        }
    }
}
