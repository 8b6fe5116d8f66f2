/*
 * Holds page and search as Strings. An empty search string is stored as is and stays distinct from
 * null.
 */
package com.obveren.zworld.domain.params.home;

public class NewsListParams {
    private String page;
    private String search;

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
}
