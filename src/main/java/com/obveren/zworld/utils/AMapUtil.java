/*
 * Converts an AMap search LatLonPoint into a map LatLng with the same latitude and longitude,
 * passing null through as null.
 */
package com.obveren.zworld.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标转换
 */
public class AMapUtil {

    /**
     * 把搜索服务的 LatLonPoint 转为地图用的 LatLng
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
