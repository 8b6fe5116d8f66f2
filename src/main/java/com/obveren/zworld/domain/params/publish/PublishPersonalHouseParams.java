/*
 * Mutable holder of the values for publishing one personal house: seventeen string fields and one
 * list of config strings. The strings cover house type, building name, price, managestate, owner
 * details, city, district and trading ids, room layout, floors, direction and the user id. Nothing
 * is parsed or checked, and each getter returns what its setter stored, or null if it was never
 * set.
 */
package com.obveren.zworld.domain.params.publish;

import java.util.List;

public class PublishPersonalHouseParams {

    private String houseType;
    private String buildingName;
    /**
     * Price is text, so "1500" and "1500.00" are kept as different strings and no numeric check
     * happens here.
     */
    private String price;
    private String managestate;
    private String ownerTelephone;
    private String ownerName;
    private String cityId;
    private String districtId;
    private String tradingId;
    /**
     * Room counts, area and floors are strings, so values such as "3" or "89.5" stay unparsed, and
     * a floor number above the total floor count is not rejected here.
     */
    private String pBedRoom;
    private String pLiveRoom;
    private String pToilet;
    private String pArea;
    private String pFloorNum;
    private String pTotalFloorNum;
    private String pDirection;
    private String userId;
    /**
     * The list reference is stored and returned as given, so changes made through the caller's
     * list or through the returned one show up in this object; it is null until set.
     */
    private List<String> houseConfig;

    /**
     * The lower-case p after get follows the JavaBeans naming rule, which keeps the property name
     * pBedRoom equal to the field. A getter named getPBedRoom would instead yield the property
     * PBedRoom, because a name whose first two letters are upper case is left as is. The same
     * holds for every p-prefixed accessor below.
     */
    public String getpBedRoom() {
        return pBedRoom;
    }

    public void setpBedRoom(String pBedRoom) {
        this.pBedRoom = pBedRoom;
    }

    public String getpToilet() {
        return pToilet;
    }

    public void setpToilet(String pToilet) {
        this.pToilet = pToilet;
    }

    public String getpLiveRoom() {
        return pLiveRoom;
    }

    public void setpLiveRoom(String pLiveRoom) {
        this.pLiveRoom = pLiveRoom;
    }

    public String getpArea() {
        return pArea;
    }

    public void setpArea(String pArea) {
        this.pArea = pArea;
    }

    public String getpFloorNum() {
        return pFloorNum;
    }

    public void setpFloorNum(String pFloorNum) {
        this.pFloorNum = pFloorNum;
    }

    public String getpTotalFloorNum() {
        return pTotalFloorNum;
    }

    public void setpTotalFloorNum(String pTotalFloorNum) {
        this.pTotalFloorNum = pTotalFloorNum;
    }

    public String getpDirection() {
        return pDirection;
    }

    public void setpDirection(String pDirection) {
        this.pDirection = pDirection;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getHouseConfig() {
        return houseConfig;
    }

    public void setHouseConfig(List<String> houseConfig) {
        this.houseConfig = houseConfig;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getManagestate() {
        return managestate;
    }

    public void setManagestate(String managestate) {
        this.managestate = managestate;
    }

    public String getOwnerTelephone() {
        return ownerTelephone;
    }

    public void setOwnerTelephone(String ownerTelephone) {
        this.ownerTelephone = ownerTelephone;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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
