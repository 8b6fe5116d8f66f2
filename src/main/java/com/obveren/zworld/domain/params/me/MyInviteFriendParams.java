/*
 * Holds a page, a userId and a startDate and endDate pair, all as strings with plain accessors.
 */
package com.obveren.zworld.domain.params.me;

public class MyInviteFriendParams {
    private String page;
    private String userId;
    /**
     * Dates are plain text: no format is enforced and nothing checks that startDate comes before
     * endDate, so an inverted or partial range passes through as given.
     */
    private String startDate;
    private String endDate;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
