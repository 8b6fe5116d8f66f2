// Stand-in for AMap location's AMapLocationListener (com.amap.api.location, not served by any
// registry), written from its callers.
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread with a fix (error code 0) or an error code. */
    void onLocationChanged(AMapLocation amapLocation);
}
