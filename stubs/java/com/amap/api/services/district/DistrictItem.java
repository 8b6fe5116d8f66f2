// Stand-in for AMap search's DistrictItem (com.amap.api.services, not served by any registry): one
// district found by DistrictSearch in the local table.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String name;
    /** "province", "city" or "district". */
    private final String level;
    private final String adcode;
    private final String citycode;
    private final LatLonPoint center;

    public DistrictItem(String name, String level, String adcode, String citycode, LatLonPoint center) {
        this.name = name;
        this.level = level;
        this.adcode = adcode;
        this.citycode = citycode;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    @Override
    public String toString() {
        return "DistrictItem [name=" + name + ", level=" + level + ", adcode=" + adcode
                + ", citycode=" + citycode + ", center=" + center + "]";
    }
}
