/*
 * Mutable holder for an int flag, a message and a list of DataBean records, each a flat set of
 * string fields plus one untyped createDate. Readers call getData() for the list, then each
 * element's getters for its values. No method copies or checks anything, so a list passed to
 * setData stays shared with the caller, and every field keeps its default (0 or null) until set.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class ClosingRecordListResult {

    private int flag;
    private String message;
    /**
     * Null until setData is called, so an absent list and an empty list are separate states that
     * readers must handle apart.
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

    /**
     * Returns the stored list itself, so adding or removing elements through the returned list
     * changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list; as a static nested class it can be created on its own with new
     * ClosingRecordListResult.DataBean(), with no outer instance.
     */
    public static class DataBean {

        private String tid;
        private String floorname;
        private String room;
        private String hall;
        private String toilet;
        /**
         * Size and price are kept as strings, so arithmetic or numeric sorting needs parsing
         * first; compared as text, "10" sorts before "9".
         */
        private String size;
        private String tradeType;
        private String price;
        private String cusName;
        private String cusTel;
        private String dealAgent;
        private String dealAgentTel;
        /**
         * Typed Object, unlike the string fields beside it, so any value can be stored here and
         * readers must check its runtime type before casting.
         */
        private Object createDate;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getFloorname() {
            return floorname;
        }

        public void setFloorname(String floorname) {
            this.floorname = floorname;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }
    }
}
