/*
 * Holds page, search, adcode and categoryId as Strings for a list query. The page is text rather
 * than a number, so a value like 2 arrives as the string 2, and an unset filter stays null.
 */
package com.obveren.zworld.domain.params.home;

public class DeriveListParams {
    private String page;
    private String search;
    private String adcode;
    private String categoryId;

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

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
