/*
 * Carries four text values for a request: hrid, passive_agentid, passive_agentname and token. Each
 * setter stores its argument unchanged and each getter returns it, so a field never set stays
 * null.
 */
package com.obveren.zworld.domain.params.agent;

public class CopyAgentShopHouseParams {
    private String hrid;
    private String passive_agentid;
    /**
     * Stored apart from passive_agentid, and nothing here ties the name to the id.
     */
    private String passive_agentname;
    private String token;

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getPassive_agentid() {
        return passive_agentid;
    }

    public void setPassive_agentid(String passive_agentid) {
        this.passive_agentid = passive_agentid;
    }

    public String getPassive_agentname() {
        return passive_agentname;
    }

    public void setPassive_agentname(String passive_agentname) {
        this.passive_agentname = passive_agentname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
