/*
 * Holds token, hr_category and agent_houseid as Strings, each null until its setter runs. No
 * accessor alters or checks the value.
 */
package com.obveren.zworld.domain.params.home;

public class CollectLeaseHouseParams {
    private String token;
    /**
     * Uses the same hr_category name as HouseResourcesListParams.
     */
    private String hr_category;
    private String agent_houseid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHr_category() {
        return hr_category;
    }

    public void setHr_category(String hr_category) {
        this.hr_category = hr_category;
    }

    public String getAgent_houseid() {
        return agent_houseid;
    }

    public void setAgent_houseid(String agent_houseid) {
        this.agent_houseid = agent_houseid;
    }
}
