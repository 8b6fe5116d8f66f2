// Stand-in for AMap search's DistrictSearchQuery (com.amap.api.services, not served by any
// registry), written from its callers.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;

    public DistrictSearchQuery() {
    }

    /** The name of the province, city or district to find. */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    /** Taken only: the local table holds no boundaries. */
    public void setShowBoundary(boolean showBoundary) {
    }
}
