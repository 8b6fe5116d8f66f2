/*
 * Holds a page and an agentId as strings; page stays text, so no numeric parse or range check is
 * applied here.
 */
package com.obveren.zworld.domain.params.me;

public class GetMyIntegralParams {
    private String page;
    private String agentId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
