/*
 * Gathers a long form into one flat object of values covering company placement, location,
 * personal details, picture URLs, and a record id, state and apply date. buildId is the one list
 * field, and every other field is a String. Each has a plain getter and setter with no checks or
 * defaults, so anything not set stays null and is passed on as null.
 */
package com.obveren.zworld.domain.params.agent;

import java.util.List;

public class AgentAuthenticationParams {
    private String userId;
    /**
     * The agent type is kept as text, so this class enforces no fixed set of values.
     */
    private String agentType;
    /**
     * These ids are all strings, and nothing here checks that they belong together, for example
     * that a store front belongs to the chosen company.
     */
    private String cityId;
    private String companyId;
    private String companyBrandsId;
    private String storeFrontId;
    private String businessType;
    /**
     * The count is kept as text rather than an int, so the caller formats the number.
     */
    private String experienceCount;
    private String districtId;
    private String tradingId;
    /**
     * The one list field can hold several ids; an empty list and null are both accepted as given.
     */
    private List<String> buildId;
    /**
     * Coordinates are stored as text, so no parsing or rounding happens in this class.
     */
    private String lon;
    private String lat;
    private String locationName;
    private String userName;
    /**
     * Gender and birthday are free strings, and no format is enforced here.
     */
    private String gender;
    private String birthday;
    /**
     * These three fields hold URL strings for the pictures, not image data.
     */
    private String idPicForwardUrl;
    private String idPicBackUrl;
    private String cardPicUrl;
    /**
     * The id field is separate from userId, and nothing in this class ties the two together.
     */
    private String id;
    /**
     * State and apply date are plain strings with no fixed values or format checks here.
     */
    private String agentManState;
    private String applyDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyBrandsId() {
        return companyBrandsId;
    }

    public void setCompanyBrandsId(String companyBrandsId) {
        this.companyBrandsId = companyBrandsId;
    }

    public String getStoreFrontId() {
        return storeFrontId;
    }

    public void setStoreFrontId(String storeFrontId) {
        this.storeFrontId = storeFrontId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getExperienceCount() {
        return experienceCount;
    }

    public void setExperienceCount(String experienceCount) {
        this.experienceCount = experienceCount;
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

    /**
     * Returns the stored list itself, so edits through it change this object's buildId.
     */
    public List<String> getBuildId() {
        return buildId;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show up here too.
     */
    public void setBuildId(List<String> buildId) {
        this.buildId = buildId;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdPicForwardUrl() {
        return idPicForwardUrl;
    }

    public void setIdPicForwardUrl(String idPicForwardUrl) {
        this.idPicForwardUrl = idPicForwardUrl;
    }

    public String getIdPicBackUrl() {
        return idPicBackUrl;
    }

    public void setIdPicBackUrl(String idPicBackUrl) {
        this.idPicBackUrl = idPicBackUrl;
    }

    public String getCardPicUrl() {
        return cardPicUrl;
    }

    public void setCardPicUrl(String cardPicUrl) {
        this.cardPicUrl = cardPicUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentManState() {
        return agentManState;
    }

    public void setAgentManState(String agentManState) {
        this.agentManState = agentManState;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
