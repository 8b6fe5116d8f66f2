/*
 * Holds a list query's values as seven strings covering paging, search text, token, position, city
 * and type. Each has plain accessors and no checks, so unset values stay null.
 */
package com.obveren.zworld.domain.params.agent;

public class AgentListParams {
    /**
     * The page is text rather than an int, so the caller turns the page number into a string.
     */
    private String page;
    private String search;
    /**
     * The token travels inside the query object itself, alongside the other values.
     */
    private String token;
    /**
     * Latitude and longitude are kept as text, so no parsing or rounding happens here.
     */
    private String lat;
    private String lon;
    private String cityId;
    private String type;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
