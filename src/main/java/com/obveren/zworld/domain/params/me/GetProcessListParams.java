/*
 * Pairs a page with an adcode, both strings stored exactly as given, with no parsing or bounds
 * check.
 */
package com.obveren.zworld.domain.params.me;

public class GetProcessListParams {
    private String page;
    private String adcode;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
