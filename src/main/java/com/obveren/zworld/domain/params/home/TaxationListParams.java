/*
 * Holds page, search and cityId as Strings for a list query. Each getter returns what its setter
 * last stored, or null.
 */
package com.obveren.zworld.domain.params.home;

public class TaxationListParams {
    private String page;
    private String search;
    private String cityId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
