// Stand-in for AMap 2D map's AMap (com.amap.api.maps2d, not served by any registry): keeps the
// camera and the markers of a MapView; draws no map.
package com.amap.api.maps2d;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera starts over Beijing at zoom 10 and keeps zoom within 3..19. moveCamera moves it at
 * once, animateCamera when its animation (250 ms) ends. The camera listener (onCameraChange,
 * onCameraChangeFinish) is told on the main thread once the move has ended, as the real map does:
 * on the next turn after moveCamera, at the animation's end after animateCamera. A move made before
 * the last one is told replaces it, so the camera's coming to rest is told once.
 * The loaded listener is told once the MapView is created and shown.
 */
public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;
    private static final long ANIMATION_MS = 250;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;
    private boolean loaded;
    private Runnable moving;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, ANIMATION_MS);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.loadedListener = listener;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    private void changeCamera(CameraUpdate update, long duration) {
        if (update == null) {
            return;
        }
        CameraPosition next = update.applyTo(camera);
        final CameraPosition moved = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        if (duration == 0) {
            camera = moved;
        }
        handler.removeCallbacks(moving);
        moving = new Runnable() {
            @Override
            public void run() {
                camera = moved;
                OnCameraChangeListener l = cameraListener;
                if (l != null) {
                    l.onCameraChange(moved);
                    l.onCameraChangeFinish(moved);
                }
            }
        };
        handler.postDelayed(moving, duration);
    }

    void restoreCamera(CameraPosition saved) {
        camera = saved;
    }

    void setLoaded() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapLoadedListener l = loadedListener;
                if (l != null) {
                    l.onMapLoaded();
                }
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        loadedListener = null;
        cameraListener = null;
        markers.clear();
    }
}
