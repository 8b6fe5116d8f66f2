/*
 * Holds the inputs time, businessPrice, businessRate, accPrice and accRate, all as Strings.
 * Nothing here parses them or checks ranges, so a non-numeric rate or a zero time reaches whatever
 * code turns these into numbers.
 */
package com.obveren.zworld.domain.params.home;

public class CalculatorParams {
    private String time;
    /**
     * Paired with businessRate; the acc pair below is set and read independently of this pair.
     */
    private String businessPrice;
    private String businessRate;
    private String accPrice;
    private String accRate;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(String businessPrice) {
        this.businessPrice = businessPrice;
    }

    public String getBusinessRate() {
        return businessRate;
    }

    public void setBusinessRate(String businessRate) {
        this.businessRate = businessRate;
    }

    public String getAccPrice() {
        return accPrice;
    }

    public void setAccPrice(String accPrice) {
        this.accPrice = accPrice;
    }

    public String getAccRate() {
        return accRate;
    }

    public void setAccRate(String accRate) {
        this.accRate = accRate;
    }
}
