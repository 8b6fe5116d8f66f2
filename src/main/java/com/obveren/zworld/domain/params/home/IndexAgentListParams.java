/*
 * Holds adcode, lat, lon and userId as Strings. The coordinates are text, so their precision is
 * whatever the caller wrote, and nothing checks that lat and lon are set together.
 */
package com.obveren.zworld.domain.params.home;

public class IndexAgentListParams {
    private String adcode;
    private String lat;
    private String lon;
    private String userId;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
