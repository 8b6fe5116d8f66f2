/*
 * Holds one detail response: an int flag, a message string and a single DataBean of customer
 * fields, all plain mutable values. Nothing initializes data, so callers check it is non-null
 * before reading it. Every field keeps exactly the value last set, with no parsing or validation.
 */
package com.obveren.zworld.domain.result.me;

public class GetCustomerDetailInfoResult {

    /**
     * Defaults to 0 when never set; no value is interpreted here.
     */
    private int flag;

    /**
     * A single object rather than a list; null until setData is called.
     */
    private DataBean data;
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested so it can be created on its own, without an outer GetCustomerDetailInfoResult
     * instance; every field is a String defaulting to null.
     */
    public static class DataBean {
        private String tradingId;
        /**
         * The min and max pairs for price, area and rooms are independent Strings. Nothing parses
         * them or keeps min at or below max, so a caller comparing them must parse first, because
         * as text "900" compares greater than "1200".
         */
        private String priceMin;
        private String agentId;
        private String houseAreaMax;
        /**
         * cusName and cusTelphone are stored verbatim, with no trimming or format check.
         */
        private String cusName;
        private String houseRoomMin;
        private String cusTelphone;
        /**
         * Ids and their display names are separate fields (districtId with districtname, tradingId
         * with tradingname); setting one never updates the other.
         */
        private String cityId;
        private String tid;
        private String priceMax;
        private String houseAreaMin;
        private String customerType;
        private String districtId;
        private String cusPurpose;
        private String districtname;
        private String houseRoomMax;
        /**
         * state, isdelete, tradeType and cusSource are free Strings; no set of allowed values is
         * enforced here.
         */
        private String state;
        private String isdelete;
        private String tradeType;
        private String cusSource;
        private String tradingname;

        /**
         * The accessors are listed in a different order from the fields, but each one reads or
         * writes its same-named field.
         */
        public String getTradingname() {
            return tradingname;
        }

        public void setTradingname(String tradingname) {
            this.tradingname = tradingname;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public void setPriceMax(String priceMax) {
            this.priceMax = priceMax;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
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

        public String getHouseRoomMin() {
            return houseRoomMin;
        }

        public void setHouseRoomMin(String houseRoomMin) {
            this.houseRoomMin = houseRoomMin;
        }

        public String getCusTelphone() {
            return cusTelphone;
        }

        public void setCusTelphone(String cusTelphone) {
            this.cusTelphone = cusTelphone;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public void setPriceMin(String priceMin) {
            this.priceMin = priceMin;
        }

        public String getHouseAreaMin() {
            return houseAreaMin;
        }

        public void setHouseAreaMin(String houseAreaMin) {
            this.houseAreaMin = houseAreaMin;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getCusPurpose() {
            return cusPurpose;
        }

        public void setCusPurpose(String cusPurpose) {
            this.cusPurpose = cusPurpose;
        }

        public String getDistrictname() {
            return districtname;
        }

        public void setDistrictname(String districtname) {
            this.districtname = districtname;
        }

        public String getTradingId() {
            return tradingId;
        }

        public void setTradingId(String tradingId) {
            this.tradingId = tradingId;
        }

        public String getHouseRoomMax() {
            return houseRoomMax;
        }

        public void setHouseRoomMax(String houseRoomMax) {
            this.houseRoomMax = houseRoomMax;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getCusSource() {
            return cusSource;
        }

        public void setCusSource(String cusSource) {
            this.cusSource = cusSource;
        }
    }
}
