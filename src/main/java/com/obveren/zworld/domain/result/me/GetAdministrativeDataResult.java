/*
 * Mutable holder for an int flag, a message and a list of DataBean entries, each a name string
 * paired with an adcode string. The list and each entry start null and are stored by reference as
 * given.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class GetAdministrativeDataResult {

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

        private String name;
        /**
         * Kept as a String, so any leading zeros in a code survive unchanged.
         */
        private String adcode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }
    }
}
