// Stand-in for AMap search's DistrictResult (com.amap.api.services, not served by any registry),
// written from its callers.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    public DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    /** The districts found; empty, never null. */
    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    /** Carries the result code: AMapException.CODE_AMAP_SUCCESS when the search ran. */
    public AMapException getAMapException() {
        return exception;
    }
}
