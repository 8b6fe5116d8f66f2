/*
 * Holds a floorid and a token as strings with plain accessors; each stays null until its setter
 * runs.
 */
package com.obveren.zworld.domain.params.me;

public class EstateDictionaryDetailParams {
    private String floorid;
    private String token;

    public String getFloorid() {
        return floorid;
    }

    public void setFloorid(String floorid) {
        this.floorid = floorid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
