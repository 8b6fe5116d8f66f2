/*
 * Mutable holder for an int flag, a message and a list of DataBean records describing customers,
 * each made only of string fields. Readers take the list from getData() and read each record
 * through its getters. Setters store what they are given without copying or validation, and every
 * field stays at its default (0 or null) until set.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class CustomerManageListResult {

    private int flag;
    private String message;
    /**
     * Null until setData is called; the getter hands back this same list object, so changes made
     * through it show up here.
     */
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
     * One customer record; a static nested class, so it can be built without a
     * CustomerManageListResult instance.
     */
    public static class DataBean {

        private String tid;
        private String state;
        /**
         * A String, not a boolean, so its getter is getIsEmergent and readers must interpret the
         * text themselves; it is null when unset.
         */
        private String isEmergent;
        private String customerType;
        private String tradeType;
        /**
         * Each range is split into independent min and max setters, and nothing here checks that
         * min is not above max, so a range can arrive inverted or half filled, e.g. priceMin "500"
         * with priceMax null. The bounds are strings, so comparing them as text gives wrong order:
         * "1000" sorts before "500".
         */
        private String priceMin;
        private String priceMax;
        private String houseRoomMin;
        private String houseRoomMax;
        /**
         * The area bounds follow the same pattern as price and room: two separate strings with no
         * link between them.
         */
        private String houseAreaMin;
        private String houseAreaMax;
        private String cusName;
        private String cusTelphone;
        private String cusPurpose;
        private String cusSource;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsEmergent() {
            return isEmergent;
        }

        public void setIsEmergent(String isEmergent) {
            this.isEmergent = isEmergent;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public void setPriceMin(String priceMin) {
            this.priceMin = priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public void setPriceMax(String priceMax) {
            this.priceMax = priceMax;
        }

        public String getHouseRoomMin() {
            return houseRoomMin;
        }

        public void setHouseRoomMin(String houseRoomMin) {
            this.houseRoomMin = houseRoomMin;
        }

        public String getHouseRoomMax() {
            return houseRoomMax;
        }

        public void setHouseRoomMax(String houseRoomMax) {
            this.houseRoomMax = houseRoomMax;
        }

        public String getHouseAreaMin() {
            return houseAreaMin;
        }

        public void setHouseAreaMin(String houseAreaMin) {
            this.houseAreaMin = houseAreaMin;
        }

        public String getHouseAreaMax() {
            return houseAreaMax;
        }

        public void setHouseAreaMax(String houseAreaMax) {
            this.houseAreaMax = houseAreaMax;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusTelphone() {
            return cusTelphone;
        }

        public void setCusTelphone(String cusTelphone) {
            this.cusTelphone = cusTelphone;
        }

        public String getCusPurpose() {
            return cusPurpose;
        }

        public void setCusPurpose(String cusPurpose) {
            this.cusPurpose = cusPurpose;
        }

        public String getCusSource() {
            return cusSource;
        }

        public void setCusSource(String cusSource) {
            this.cusSource = cusSource;
        }
    }
}
