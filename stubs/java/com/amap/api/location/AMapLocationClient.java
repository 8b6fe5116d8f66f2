// Stand-in for AMap location's AMapLocationClient (com.amap.api.location, not served by any
// registry): takes its fix from Android's LocationManager and the address from Android's Geocoder
// (or, when it has none, from the nearest district of the local table, as AMap's own servers
// would), with the city and district codes from the local table in
// com.amap.api.services.core.LocalPlaceTable.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaceTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * startLocation answers the listener on the main thread: at once with the freshest last known
 * fix of any enabled provider, else with the first fix the providers of the mode report
 * (Battery_Saving: network; Hight_Accuracy: GPS and network). No permission answers error 12; no
 * provider on, or no fix within the option's timeout, answers error 13. Without onceLocation it
 * keeps reporting fixes at the option's interval.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;
    private Runnable timeout;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        stop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                locate();
            }
        });
    }

    public void stopLocation() {
        stop();
    }

    /** Stops locating and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stop();
        listener = null;
    }

    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            deliverError(AMapLocation.ERROR_CODE_NO_FIX, "定位服务不可用");
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (usable(last) && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(best);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            List<String> providers = new ArrayList<>();
            if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
            if (providers.isEmpty()) {
                if (best == null) {
                    deliverError(AMapLocation.ERROR_CODE_NO_FIX, "定位失败，没有可用的定位方式");
                }
                return;
            }
            updates = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (!usable(location)) {
                        return;
                    }
                    if (timeout != null) {
                        handler.removeCallbacks(timeout);
                        timeout = null;
                    }
                    if (option.isOnceLocation()) {
                        stop();
                    }
                    deliver(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            long minTime = option.isOnceLocation() ? 0 : Math.max(0, option.getInterval());
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, minTime, 0f, updates, Looper.getMainLooper());
            }
            if (best == null) {
                timeout = new Runnable() {
                    @Override
                    public void run() {
                        timeout = null;
                        if (option.isOnceLocation()) {
                            stop();
                        }
                        deliverError(AMapLocation.ERROR_CODE_NO_FIX, "定位失败，没有获得定位结果");
                    }
                };
                handler.postDelayed(timeout, Math.max(1, option.getHttpTimeOut()));
            }
        } catch (SecurityException e) {
            stop();
            deliverError(AMapLocation.ERROR_CODE_NO_PERMISSION, "缺少定位权限");
        }
    }

    private boolean usable(Location location) {
        return location != null && (option.isMockEnable() || !location.isFromMockProvider());
    }

    private void stop() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        if (updates != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(updates);
            }
            updates = null;
        }
    }

    private void deliver(Location location) {
        AMapLocation result = new AMapLocation(location);
        if (option.isNeedAddress()) {
            fillAddress(result);
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private void deliverError(int code, String info) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    /**
     * Province, city, district and address from the Geocoder (left empty when it has none); the
     * city code and adcode from the local table.
     */
    private void fillAddress(AMapLocation result) {
        try {
            List<Address> list = !Geocoder.isPresent() ? null : new Geocoder(context, Locale.CHINA)
                    .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                fillFromTable(result);
                return;
            }
            Address a = list.get(0);
            String province = a.getAdminArea() == null ? "" : a.getAdminArea();
            String city = a.getLocality() != null ? a.getLocality()
                    : (a.getSubAdminArea() != null ? a.getSubAdminArea() : province);
            String district = a.getSubLocality() == null ? "" : a.getSubLocality();
            result.setProvince(province);
            result.setCity(city);
            result.setDistrict(district);
            result.setAddress(a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null
                    ? a.getAddressLine(0) : province + city + district);
            LocalPlaceTable.District cityRow = LocalPlaceTable.findDistrict(city, province);
            LocalPlaceTable.District districtRow = district.length() == 0 ? null
                    : LocalPlaceTable.findDistrict(district, city);
            if (cityRow != null) {
                result.setCityCode(cityRow.citycode);
                result.setAdCode(cityRow.adcode);
            }
            if (districtRow != null) {
                result.setCityCode(districtRow.citycode);
                result.setAdCode(districtRow.adcode);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No address: the fix is still reported.
        }
    }

    /**
     * No address from the Geocoder: the district of the local table nearest to the fix (within
     * about 50 km) names the place, with its city and province; nothing when none is that near.
     */
    private static void fillFromTable(AMapLocation result) {
        LocalPlaceTable.District near = null;
        double best = 0.25;
        for (LocalPlaceTable.District d : LocalPlaceTable.districts()) {
            double lat = d.latitude - result.getLatitude();
            double lon = d.longitude - result.getLongitude();
            if ("district".equals(d.level) && lat * lat + lon * lon < best) {
                best = lat * lat + lon * lon;
                near = d;
            }
        }
        if (near == null) {
            return;
        }
        LocalPlaceTable.District city = LocalPlaceTable.findDistrict(near.parent, null);
        String province = city == null || city.parent.equals(city.name) ? near.parent : city.parent;
        result.setProvince(province);
        result.setCity(near.parent);
        result.setDistrict(near.name);
        result.setAddress((province.equals(near.parent) ? "" : province) + near.parent + near.name);
        result.setCityCode(near.citycode);
        result.setAdCode(near.adcode);
    }
}
