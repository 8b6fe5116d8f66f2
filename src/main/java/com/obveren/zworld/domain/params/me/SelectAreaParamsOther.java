/*
 * Holds one cityId string, null until its setter runs.
 */
package com.obveren.zworld.domain.params.me;

public class SelectAreaParamsOther {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
