package com.obveren.zworld.domain.params.home;

/**
 * Carries a token, a page and six filters for a list query: buildingName, houseType, managestate,
 * cityId, districtId and tradingId, all as Strings. Setters store values unchanged and getters
 * return them, so any filter that is not set stays null.
 */
public class PersonalHouseListParams {
    private String token;
    /**
     * Held as text, not a number, so a page of 1 is carried as the string 1.
     */
    private String page;
    private String buildingName;
    private String houseType;
    private String managestate;
    /**
     * The three location ids are independent fields. Nothing here checks that districtId lies
     * within cityId or that tradingId lies within districtId.
     */
    private String cityId;
    private String districtId;
    private String tradingId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getManagestate() {
        return managestate;
    }

    public void setManagestate(String managestate) {
        this.managestate = managestate;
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
}
