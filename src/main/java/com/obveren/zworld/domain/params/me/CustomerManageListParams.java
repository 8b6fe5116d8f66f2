/*
 * Holds page and userId with four filters for a customer list: cusName, customerType, state and
 * tradeType, all as Strings. Each setter stores its value unchanged, so unset filters stay null.
 */
package com.obveren.zworld.domain.params.me;

public class CustomerManageListParams {
    private String page;
    /**
     * Uses the same names and String type as the matching fields in AddCustomerParams, so cusName,
     * customerType and tradeType values can be copied across directly.
     */
    private String cusName;
    private String customerType;
    private String state;
    private String tradeType;
    private String userId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
