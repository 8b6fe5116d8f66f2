/*
 * Mutable holder for an int flag, a message and a list of DataBean entries, each pairing a tid
 * with a brandName, all stored as given.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class GetCompanyBrandResult {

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
     * Has the same two fields as GetCompanyInfoResult.DataBean.CompanyBrandsBean but is a separate
     * type, so values move between them only by copying field by field.
     */
    public static class DataBean {

        private String tid;
        private String brandName;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
