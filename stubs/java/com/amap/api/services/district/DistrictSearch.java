// Stand-in for AMap search's DistrictSearch (com.amap.api.services, not served by any registry):
// searches the small local table in com.amap.api.services.core.LocalPlaceTable instead of AMap's
// servers and answers through the listener on the main thread.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceTable;

import java.util.ArrayList;

/**
 * Finds the provinces, cities and districts named by the query's keywords (with or without the
 * last 省/市/区/县). No keywords answers CODE_AMAP_INVALID_PARAMS; a name not in the table answers
 * CODE_AMAP_SUCCESS with an empty list.
 */
public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult districtResult);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches now and answers on the main thread's next turn.
     */
    public void searchDistrictAnsy() {
        final DistrictResult result = search();
        final OnDistrictSearchListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onDistrictSearched(result);
            }
        });
    }

    private DistrictResult search() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        String keywords = query == null ? null : query.getKeywords();
        if (keywords == null || keywords.trim().length() == 0) {
            return new DistrictResult(items,
                    new AMapException(AMapException.CODE_AMAP_INVALID_PARAMS, "无效的参数"));
        }
        for (LocalPlaceTable.District d : LocalPlaceTable.districts()) {
            if (LocalPlaceTable.sameName(d.name, keywords)) {
                items.add(new DistrictItem(d.name, d.level, d.adcode, d.citycode,
                        new LatLonPoint(d.latitude, d.longitude)));
            }
        }
        return new DistrictResult(items, new AMapException(AMapException.CODE_AMAP_SUCCESS, "success"));
    }
}
