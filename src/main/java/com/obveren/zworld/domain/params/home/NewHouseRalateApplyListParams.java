/*
 * Holds page, userId and houseId as Strings. It adds a page field to the two fields that
 * NewHouseRalateParams carries, and none of them is parsed or checked.
 */
package com.obveren.zworld.domain.params.home;

public class NewHouseRalateApplyListParams {
    private String page;
    private String userId;
    private String houseId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
