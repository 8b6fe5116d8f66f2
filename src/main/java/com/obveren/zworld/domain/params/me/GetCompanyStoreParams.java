/*
 * Mutable holder pairing a store front name with a company id, both kept as strings that stay null
 * until set and are returned unchanged.
 */
package com.obveren.zworld.domain.params.me;

public class GetCompanyStoreParams {
    private String storeFrontName;
    private String companyId;

    public String getStoreFrontName() {
        return storeFrontName;
    }

    public void setStoreFrontName(String storeFrontName) {
        this.storeFrontName = storeFrontName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
