/*
 * Pairs userId and houseId, the same two String fields as CollectNewHouseParams, each null until
 * set.
 */
package com.obveren.zworld.domain.params.home;

public class NewHouseRalateParams {
    private String userId;
    private String houseId;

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
