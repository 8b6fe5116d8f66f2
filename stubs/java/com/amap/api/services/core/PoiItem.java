// Stand-in for AMap search's PoiItem (com.amap.api.services, not served by any registry): one
// place found by PoiSearch, from the local table in LocalPlaceTable.
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private String snippet;
    private String typeDes;
    private String adName;
    private String cityName;
    private LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String typeDes, String adName, String cityName,
                   LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.typeDes = typeDes;
        this.adName = adName;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The district it lies in. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public String toString() {
        return title;
    }
}
