/*
 * Holds a single cityid string, null until set and returned unchanged.
 */
package com.obveren.zworld.domain.params.me;

public class SelectAreaParams {
    private String cityid;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
