/*
 * Mutable holder of a user id and four item strings (trading, type, area, price). These values are
 * stored and returned unchanged, with no parsing or validation.
 */
package com.obveren.zworld.domain.params.me;

public class SetMatchingItemParams {
    private String userId;
    private String tradingItem;
    private String typeItem;
    private String areaItem;
    /**
     * Like the other items, the price item is plain text, so any numeric meaning it carries is
     * interpreted only by whoever reads it.
     */
    private String priceItem;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
