// Stand-in for AMap search's PoiSearch (com.amap.api.services, not served by any registry):
// searches the small local table in com.amap.api.services.core.LocalPlaceTable instead of AMap's
// servers and answers through the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * A place matches when its title, type or address contains the keyword, its type contains the
 * category (empty: any) and it lies in the city (name, citycode or adcode; empty: anywhere).
 * Matches are paged by the query's page size; pages count from 1. An empty keyword and category
 * answers CODE_AMAP_INVALID_PARAMS with an empty page.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            this.pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches now and answers on the main thread's next turn.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        final int[] code = new int[1];
        final PoiResult result = search(code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(result, code[0]);
            }
        });
    }

    private PoiResult search(int[] code) {
        String keyword = query == null || query.getQueryString() == null ? "" : query.getQueryString().trim();
        String category = query == null || query.getCategory() == null ? "" : query.getCategory().trim();
        if (keyword.length() == 0 && category.length() == 0) {
            code[0] = AMapException.CODE_AMAP_INVALID_PARAMS;
            return new PoiResult(new ArrayList<PoiItem>(), 0);
        }
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (LocalPlaceTable.Place p : LocalPlaceTable.places()) {
            boolean keywordOk = keyword.length() == 0 || p.title.contains(keyword)
                    || p.type.contains(keyword) || p.address.contains(keyword);
            boolean categoryOk = category.length() == 0 || p.type.contains(category);
            if (keywordOk && categoryOk && LocalPlaceTable.inCity(query.getCity(), p.city)) {
                matches.add(new PoiItem(p.title, p.address, p.type, p.district, p.city,
                        new LatLonPoint(p.latitude, p.longitude)));
            }
        }
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < matches.size() && i < page * size; i++) {
            pageItems.add(matches.get(i));
        }
        code[0] = AMapException.CODE_AMAP_SUCCESS;
        return new PoiResult(pageItems, (matches.size() + size - 1) / size);
    }
}
