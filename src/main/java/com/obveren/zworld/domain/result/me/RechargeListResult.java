/*
 * Carries a flag, a message and a list of DataBean records, where each record holds status,
 * payProduct, payAmount and createDate as plain strings. Here data is a list directly rather than
 * an object wrapping one, unlike MyInviteFriendResult.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class RechargeListResult {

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

        private String status;
        private String payProduct;
        /**
         * A String rather than a number type, so a caller adding amounts must parse each one
         * first, and a null or non-numeric value fails at that parse.
         */
        private String payAmount;
        private String createDate;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPayProduct() {
            return payProduct;
        }

        public void setPayProduct(String payProduct) {
            this.payProduct = payProduct;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
