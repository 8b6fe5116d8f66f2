// Stand-in for AMap 2D map's Marker (com.amap.api.maps2d, not served by any registry): a marker
// kept by the AMap stand-in; nothing is drawn.
package com.amap.api.maps2d.model;

import android.graphics.Point;

import com.amap.api.maps2d.AMap;

/**
 * Holds its position, icon, title and object. setPositionByPixels pins it to a point of the view:
 * from then on its position is whatever lies under that point as the camera moves, until
 * setPosition gives it a fixed position again.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pinned;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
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

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
