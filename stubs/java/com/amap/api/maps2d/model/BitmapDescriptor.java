// Stand-in for AMap 2D map's BitmapDescriptor (com.amap.api.maps2d, not served by any registry):
// names a marker's icon (a drawable resource or a default marker's hue); nothing is drawn.
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** The drawable resource id, or 0 for a default marker. */
    public int getResourceId() {
        return resourceId;
    }

    /** The default marker's hue (0..360), or -1 for a resource icon. */
    public float getHue() {
        return hue;
    }
}
