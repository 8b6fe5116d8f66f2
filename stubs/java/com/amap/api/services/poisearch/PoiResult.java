// Stand-in for AMap search's PoiResult (com.amap.api.services, not served by any registry): one
// page of places found by PoiSearch. Plain fields only (the caller serialises it with Gson).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private ArrayList<PoiItem> pois;
    private int pageCount;

    public PoiResult(ArrayList<PoiItem> pois, int pageCount) {
        this.pois = pois;
        this.pageCount = pageCount;
    }

    /** The places of the page asked for; empty, never null. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    @Override
    public String toString() {
        return "PoiResult [pois=" + pois + ", pageCount=" + pageCount + "]";
    }
}
