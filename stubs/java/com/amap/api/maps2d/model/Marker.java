// Stand-in for AMap 2D map's Marker (com.amap.api.maps2d, not served by any registry): a marker
// kept by the AMap stand-in; nothing is drawn.
package com.amap.api.maps2d.model;

import android.graphics.Point;

import com.amap.api.maps2d.AMap;

/**
 * Holds its position only (nothing is drawn, so its icon, title and object are not kept).
 * setPositionByPixels pins it to a point of the view: from then on its position is whatever lies
 * under that point as the camera moves, until setPosition gives it a fixed position again.
 */
public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point pinned;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinned = null;
    }

    public LatLng getPosition() {
        if (pinned != null) {
            return map.getProjection().fromScreenLocation(pinned);
        }
        return position;
    }

    public void setPositionByPixels(int x, int y) {
        this.pinned = new Point(x, y);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void setObject(Object object) {
    }
}
