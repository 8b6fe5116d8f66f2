/*
 * Holds a token and a floorid as strings; setters store them unchanged and unset values read back
 * as null.
 */
package com.obveren.zworld.domain.params.me;

public class SubscribeEstateParams {
    private String token;
    private String floorid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFloorid() {
        return floorid;
    }

    public void setFloorid(String floorid) {
        this.floorid = floorid;
    }
}
