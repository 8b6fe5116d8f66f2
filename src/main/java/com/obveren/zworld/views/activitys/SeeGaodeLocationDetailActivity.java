package com.obveren.zworld.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;
import com.obveren.zworld.utils.AMapUtil;

/**
 * Full-screen map of one place, given as the String extras "latitude" and "longitude", with a
 * marker on it. Either may be "", and then the map keeps its default view without a marker.
 */
public class SeeGaodeLocationDetailActivity extends CustomBaseActivity {

    MapView mapView;
    AMap aMap;
    private Marker marker;
    private String latitude = "";
    private String longitude = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_see_gaode_location_detail;
    }

    @Override
    public void initVariables() {
        if (getIntent().getStringExtra("latitude") != null) {
            latitude = getIntent().getStringExtra("latitude");
        }
        if (getIntent().getStringExtra("longitude") != null) {
            longitude = getIntent().getStringExtra("longitude");
        }
    }

    @Override
    public void initViews() {
        setToolbarTitle("查看位置");
        LinearLayout back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An AMap MapView only works when it receives the host's lifecycle calls, so it gets the
        // saved state here and onResume, onPause, onSaveInstanceState and onDestroy forward to it.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initMapView();
    }

    /**
     * 初始化AMap地图
     */
    private void initMapView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (!latitude.equals("") && !longitude.equals("")) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // The marker is anchored at the tip of its pin, so it points exactly at the point.
            marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            marker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    AMapUtil.convertToLatLng(latLonPoint), 16f));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
