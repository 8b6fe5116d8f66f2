/*
 * Holds page, search and userId as plain Strings. The page number is text, so any parsing or
 * defaulting happens wherever this object is read.
 */
package com.obveren.zworld.domain.params.chat;

public class AllUserNotFriendParams {
    private String page;
    private String search;
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
