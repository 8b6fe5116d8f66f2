/*
 * Bundles every field of a customer record for one request. These are trade and customer type, the
 * customer's name and phone, location ids, min and max bounds for rooms, area and price, source,
 * purpose, tid and agentId. All seventeen values are Strings, each set and read on its own through
 * plain accessors, so a field that is not set stays null and nothing is parsed.
 */
package com.obveren.zworld.domain.params.me;

public class AddCustomerParams {
    private String tradeType;
    private String customerType;
    private String cusName;
    /**
     * Held as text, so leading zeros survive, and no format check is made.
     */
    private String cusTelphone;
    /**
     * cityId, districtId and tradingId are independent, and nothing ties a district to its city.
     */
    private String cityId;
    private String districtId;
    private String tradingId;
    /**
     * The three min and max pairs are separate Strings. Nothing here checks that min does not
     * exceed max, so a min of 5 with a max of 3 is kept as given.
     */
    private String houseRoomMin;
    private String houseRoomMax;
    private String houseAreaMin;
    private String houseAreaMax;
    /**
     * Because prices are text, a bound such as 1.5 or 150 keeps whatever format the caller chose.
     */
    private String priceMin;
    private String priceMax;
    private String cusSource;
    private String cusPurpose;
    /**
     * tid and agentId are ordinary Strings like the rest, and no code in this class sets them.
     */
    private String tid;
    private String agentId;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public String getTradingId() {
        return tradingId;
    }

    public void setTradingId(String tradingId) {
        this.tradingId = tradingId;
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

    public String getCusSource() {
        return cusSource;
    }

    public void setCusSource(String cusSource) {
        this.cusSource = cusSource;
    }

    public String getCusPurpose() {
        return cusPurpose;
    }

    public void setCusPurpose(String cusPurpose) {
        this.cusPurpose = cusPurpose;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
