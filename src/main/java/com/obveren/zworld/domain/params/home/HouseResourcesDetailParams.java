/*
 * Pairs a token with agent_houseid, the same two fields that DeleteHouseResourcesManageParams
 * carries. Each setter stores its value as given.
 */
package com.obveren.zworld.domain.params.home;

public class HouseResourcesDetailParams {
    private String token;
    private String agent_houseid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAgent_houseid() {
        return agent_houseid;
    }

    public void setAgent_houseid(String agent_houseid) {
        this.agent_houseid = agent_houseid;
    }
}
