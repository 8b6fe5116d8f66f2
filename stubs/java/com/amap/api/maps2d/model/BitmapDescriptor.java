// Stand-in for AMap 2D map's BitmapDescriptor (com.amap.api.maps2d, not served by any registry):
// a marker's icon; nothing is drawn, so it keeps nothing.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
