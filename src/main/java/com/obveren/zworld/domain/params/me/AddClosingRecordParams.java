/*
 * Mutable carrier of ten string values describing one closing record plus a token string. Nothing
 * is validated, trimmed or converted, so every value, including the price and the phone numbers,
 * stays exactly the text it was set to and reads as null until its setter is called.
 */
package com.obveren.zworld.domain.params.me;

public class AddClosingRecordParams {

    private String tid;
    private String tradeType;
    private String houseSource;
    /**
     * Kept as text, so any numeric parsing or range check is left to whoever reads it; a value
     * such as "12.5" comes back exactly as given.
     */
    private String price;
    private String houseOwnerName;
    private String houseOwnertel;
    private String dealAgent;
    private String dealAgentTel;
    private String cusName;
    private String cusTel;
    private String token;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getHouseSource() {
        return houseSource;
    }

    public void setHouseSource(String houseSource) {
        this.houseSource = houseSource;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouseOwnerName() {
        return houseOwnerName;
    }

    public void setHouseOwnerName(String houseOwnerName) {
        this.houseOwnerName = houseOwnerName;
    }

    /**
     * The lower-case t in this getter and its setter makes the bean property name houseOwnertel,
     * which any name-based mapping must spell exactly the same way.
     */
    public String getHouseOwnertel() {
        return houseOwnertel;
    }

    public void setHouseOwnertel(String houseOwnertel) {
        this.houseOwnertel = houseOwnertel;
    }

    public String getDealAgent() {
        return dealAgent;
    }

    public void setDealAgent(String dealAgent) {
        this.dealAgent = dealAgent;
    }

    public String getDealAgentTel() {
        return dealAgentTel;
    }

    public void setDealAgentTel(String dealAgentTel) {
        this.dealAgentTel = dealAgentTel;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getCusTel() {
        return cusTel;
    }

    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
