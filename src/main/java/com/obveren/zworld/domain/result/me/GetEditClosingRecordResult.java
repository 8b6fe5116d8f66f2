/*
 * Mutable holder for an int flag, a message and a single DataBean record of string fields for one
 * closing record. Unlike the list types beside it, data is one object, so getData() returns that
 * record or null when unset. Setters store values as given, without checks.
 */
package com.obveren.zworld.domain.result.me;

public class GetEditClosingRecordResult {

    private int flag;
    private String message;
    /**
     * A single object, not a list, so an absent record shows as null rather than as an empty
     * collection.
     */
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

    /**
     * Shares seven field names with ClosingRecordListResult.DataBean (tradeType, floorname, price,
     * cusName, cusTel, dealAgent, dealAgentTel), adds hrid and two owner fields, and lacks tid,
     * room, hall, toilet, size and createDate. The two types are unrelated, so data moves between
     * them only by copying the shared fields one by one.
     */
    public static class DataBean {

        private String tradeType;
        private String floorname;
        private String hrid;
        /**
         * Kept as a string, so it must be parsed before any arithmetic or numeric comparison.
         */
        private String price;
        private String houseOwnerName;
        /**
         * The lower-case t carries into getHouseOwnertel and setHouseOwnertel, unlike cusTel and
         * dealAgentTel; the property name is houseOwnertel.
         */
        private String houseOwnertel;
        private String dealAgent;
        private String dealAgentTel;
        private String cusName;
        private String cusTel;

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getFloorname() {
            return floorname;
        }

        public void setFloorname(String floorname) {
            this.floorname = floorname;
        }

        public String getHrid() {
            return hrid;
        }

        public void setHrid(String hrid) {
            this.hrid = hrid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHouseOwnerName() {
            return houseOwnerName;
        }

        public void setHouseOwnerName(String houseOwnerName) {
            this.houseOwnerName = houseOwnerName;
        }

        public String getHouseOwnertel() {
            return houseOwnertel;
        }

        public void setHouseOwnertel(String houseOwnertel) {
            this.houseOwnertel = houseOwnertel;
        }

        public String getDealAgent() {
            return dealAgent;
        }

        public void setDealAgent(String dealAgent) {
            this.dealAgent = dealAgent;
        }

        public String getDealAgentTel() {
            return dealAgentTel;
        }

        public void setDealAgentTel(String dealAgentTel) {
            this.dealAgentTel = dealAgentTel;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getCusTel() {
            return cusTel;
        }

        public void setCusTel(String cusTel) {
            this.cusTel = cusTel;
        }
    }
}
