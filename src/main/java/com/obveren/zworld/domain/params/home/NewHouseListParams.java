/*
 * Holds the page and filter values for a list query: cityId, districtId, tradingId, priceLevel,
 * pro_name and pro_type, all as Strings. Each accessor only stores or returns a reference, so
 * filters that are not set stay null, and no filter is checked against another.
 */
package com.obveren.zworld.domain.params.home;

public class NewHouseListParams {
    private String page;
    private String cityId;
    private String districtId;
    private String priceLevel;
    /**
     * Mixes underscore names with camelCase ones such as cityId, and the getter and setter keep
     * the underscore.
     */
    private String pro_name;
    private String pro_type;
    private String tradingId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public void setPriceLevel(String priceLevel) {
        this.priceLevel = priceLevel;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_type() {
        return pro_type;
    }

    public void setPro_type(String pro_type) {
        this.pro_type = pro_type;
    }

    public String getTradingId() {
        return tradingId;
    }

    public void setTradingId(String tradingId) {
        this.tradingId = tradingId;
    }
}
