/*
 * Holds a single adcode string, which stays null until set, behind a getter and setter.
 */
package com.obveren.zworld.domain.params.me;

public class GetAdministrativeDataParams {
    private String adcode;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
