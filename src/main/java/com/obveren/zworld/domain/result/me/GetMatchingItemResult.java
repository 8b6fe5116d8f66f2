/*
 * Mutable holder for an int flag, a message and one DataBean carrying four string items:
 * tradingItem, typeItem, areaItem and priceItem.
 */
package com.obveren.zworld.domain.result.me;

public class GetMatchingItemResult {

    private int flag;
    private String message;
    /**
     * A single object, not a list, so getData() returns null rather than an empty collection when
     * nothing was set.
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
     * Each of the four fields is set on its own, so a DataBean with some items null and others
     * filled is a valid state for this class.
     */
    public static class DataBean {

        private String tradingItem;
        private String typeItem;
        private String areaItem;
        private String priceItem;

        public String getTradingItem() {
            return tradingItem;
        }

        public void setTradingItem(String tradingItem) {
            this.tradingItem = tradingItem;
        }

        public String getTypeItem() {
            return typeItem;
        }

        public void setTypeItem(String typeItem) {
            this.typeItem = typeItem;
        }

        public String getAreaItem() {
            return areaItem;
        }

        public void setAreaItem(String areaItem) {
            this.areaItem = areaItem;
        }

        public String getPriceItem() {
            return priceItem;
        }

        public void setPriceItem(String priceItem) {
            this.priceItem = priceItem;
        }
    }
}
