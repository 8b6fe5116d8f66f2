/*
 * Gathers five Strings for one request: houseId, intentiontype, username, telephone and
 * agentuserid. The accessors only pass references in and out with no checks, so an empty or
 * malformed telephone is kept as given.
 */
package com.obveren.zworld.domain.params.home;

public class AddGroupPurchaseParams {
    private String houseId;
    private String intentiontype;
    private String username;
    /**
     * Held as text, so leading zeros or a plus sign survive unchanged.
     */
    private String telephone;
    private String agentuserid;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIntentiontype() {
        return intentiontype;
    }

    public void setIntentiontype(String intentiontype) {
        this.intentiontype = intentiontype;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAgentuserid() {
        return agentuserid;
    }

    public void setAgentuserid(String agentuserid) {
        this.agentuserid = agentuserid;
    }
}
