// Stand-in for AMap 2D map's CameraPosition (com.amap.api.maps2d, not served by any registry).
package com.amap.api.maps2d.model;

/**
 * Where the map looks: the centre and the zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom;
    }
}
