// Stand-in for AMap 2D map's MapView (com.amap.api.maps2d, not served by any registry): a plain
// view that keeps the map's camera and markers (see AMap) and draws no map.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * Takes the host's lifecycle calls: the camera is saved in onSaveInstanceState and restored in
 * onCreate; the map counts as loaded once it is created and attached to a window.
 */
public class MapView extends FrameLayout {

    private static final String KEY_LAT = "com.amap.api.maps2d.MapView.lat";
    private static final String KEY_LON = "com.amap.api.maps2d.MapView.lon";
    private static final String KEY_ZOOM = "com.amap.api.maps2d.MapView.zoom";

    private final AMap map = new AMap(this);
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE6, 0xEE, 0xE6));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LON)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
        if (isAttachedToWindow()) {
            map.setLoaded();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LON, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    public void onDestroy() {
        created = false;
        map.destroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (created) {
            map.setLoaded();
        }
    }
}
