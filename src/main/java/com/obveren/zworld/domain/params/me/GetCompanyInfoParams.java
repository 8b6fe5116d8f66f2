/*
 * Holds an adcode and a companyName as strings with plain accessors; nothing is checked, so empty
 * or null values pass through unchanged.
 */
package com.obveren.zworld.domain.params.me;

public class GetCompanyInfoParams {
    private String adcode;
    private String companyName;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
