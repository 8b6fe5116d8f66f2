/*
 * Holds token, tradeType and page as Strings for a list query. The page is text, and an unset
 * tradeType stays null.
 */
package com.obveren.zworld.domain.params.me;

public class ClosingRecordListParams {
    private String token;
    private String tradeType;
    private String page;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
