/*
 * Wraps one adcode String, which stays null until setAdcode is called.
 */
package com.obveren.zworld.domain.params.home;

public class IsOpenCityParams {
    private String adcode;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
