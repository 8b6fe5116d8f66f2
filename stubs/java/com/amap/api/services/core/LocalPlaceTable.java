// Stand-in data for the AMap SDK (com.amap.api.*, not served by any registry): the small local
// table of districts and places that DistrictSearch, PoiSearch and AMapLocationClient answer from,
// in place of AMap's servers. Not part of AMap's API.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A few provinces, cities and districts (name, level, adcode, citycode, parent, centre) and a few
 * places in them (title, type, address, district, city, position). Names are matched with or
 * without their last character 省/市/区/县, so "北京" finds "北京市".
 */
public final class LocalPlaceTable {

    /** One row of the district table. */
    public static final class District {
        public final String name;
        /** "province", "city" or "district". */
        public final String level;
        public final String adcode;
        public final String citycode;
        /** Name of the province (for a city) or city (for a district); "" for a province. */
        public final String parent;
        public final double latitude;
        public final double longitude;

        District(String name, String level, String adcode, String citycode, String parent,
                 double latitude, double longitude) {
            this.name = name;
            this.level = level;
            this.adcode = adcode;
            this.citycode = citycode;
            this.parent = parent;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** One row of the place table. */
    public static final class Place {
        public final String title;
        /** Categories separated by ';'. */
        public final String type;
        public final String address;
        public final String district;
        public final String city;
        public final double latitude;
        public final double longitude;

        Place(String title, String type, String address, String district, String city,
              double latitude, double longitude) {
            this.title = title;
            this.type = type;
            this.address = address;
            this.district = district;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final List<District> DISTRICTS = new ArrayList<>();
    private static final List<Place> PLACES = new ArrayList<>();

    static {
        d("北京市", "city", "110000", "010", "北京市", 39.904989, 116.405285);
        d("东城区", "district", "110101", "010", "北京市", 39.917544, 116.418757);
        d("朝阳区", "district", "110105", "010", "北京市", 39.921489, 116.486409);
        d("海淀区", "district", "110108", "010", "北京市", 39.956074, 116.310316);
        d("上海市", "city", "310000", "021", "上海市", 31.231706, 121.472644);
        d("黄浦区", "district", "310101", "021", "上海市", 31.222771, 121.490317);
        d("浦东新区", "district", "310115", "021", "上海市", 31.245944, 121.567706);
        d("广东省", "province", "440000", "", "", 23.125178, 113.280637);
        d("广州市", "city", "440100", "020", "广东省", 23.125178, 113.280637);
        d("越秀区", "district", "440104", "020", "广州市", 23.128524, 113.280714);
        d("天河区", "district", "440106", "020", "广州市", 23.135589, 113.335367);
        d("深圳市", "city", "440300", "0755", "广东省", 22.547, 114.085947);
        d("福田区", "district", "440304", "0755", "深圳市", 22.541009, 114.05096);
        d("南山区", "district", "440305", "0755", "深圳市", 22.531221, 113.92943);
        d("浙江省", "province", "330000", "", "", 30.287459, 120.153576);
        d("杭州市", "city", "330100", "0571", "浙江省", 30.287459, 120.153576);
        d("西湖区", "district", "330106", "0571", "杭州市", 30.272934, 120.147376);
        d("四川省", "province", "510000", "", "", 30.659462, 104.065735);
        d("成都市", "city", "510100", "028", "四川省", 30.659462, 104.065735);
        d("锦江区", "district", "510104", "028", "成都市", 30.657689, 104.080989);
        d("武侯区", "district", "510107", "028", "成都市", 30.630862, 104.05167);

        p("朝阳公园小区", "商务住宅;住宅区;楼盘", "朝阳公园南路1号", "朝阳区", "北京市", 39.933, 116.479);
        p("望京花园", "商务住宅;住宅区;楼盘", "望京街10号", "朝阳区", "北京市", 39.996, 116.470);
        p("中关村大厦", "商务住宅;楼宇;商务写字楼", "中关村大街27号", "海淀区", "北京市", 39.983, 116.316);
        p("东直门银座", "购物服务;商场", "东直门外大街48号", "东城区", "北京市", 39.941, 116.433);
        p("陆家嘴花园", "商务住宅;住宅区;楼盘", "东方路18号", "浦东新区", "上海市", 31.236, 121.512);
        p("外滩中心", "商务住宅;楼宇;商务写字楼", "南京东路1号", "黄浦区", "上海市", 31.240, 121.490);
        p("天河公馆", "商务住宅;住宅区;楼盘", "天河路100号", "天河区", "广州市", 23.137, 113.330);
        p("北京路步行街", "购物服务;特色商业街", "北京路", "越秀区", "广州市", 23.126, 113.269);
        p("南山书城花园", "商务住宅;住宅区;楼盘", "深南大道2003号", "南山区", "深圳市", 22.533, 113.935);
        p("福田中心广场", "商务住宅;楼宇;商务写字楼", "福华路8号", "福田区", "深圳市", 22.537, 114.057);
        p("西湖景苑", "商务住宅;住宅区;楼盘", "曙光路15号", "西湖区", "杭州市", 30.270, 120.140);
        p("锦江华府", "商务住宅;住宅区;楼盘", "红星路三段1号", "锦江区", "成都市", 30.655, 104.083);
        p("武侯祠", "风景名胜;风景名胜", "武侯祠大街231号", "武侯区", "成都市", 30.646, 104.048);
    }

    private LocalPlaceTable() {
    }

    private static void d(String name, String level, String adcode, String citycode, String parent,
                          double latitude, double longitude) {
        DISTRICTS.add(new District(name, level, adcode, citycode, parent, latitude, longitude));
    }

    private static void p(String title, String type, String address, String district, String city,
                          double latitude, double longitude) {
        PLACES.add(new Place(title, type, address, district, city, latitude, longitude));
    }

    public static List<District> districts() {
        return Collections.unmodifiableList(DISTRICTS);
    }

    public static List<Place> places() {
        return Collections.unmodifiableList(PLACES);
    }

    /**
     * True when the two names are the same once a last 省/市/区/县 is dropped.
     */
    public static boolean sameName(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return bare(a).equals(bare(b)) && bare(a).length() > 0;
    }

    private static String bare(String name) {
        String s = name.trim();
        if (s.length() > 1 && "省市区县".indexOf(s.charAt(s.length() - 1)) >= 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * The district row named name (any level), preferring one under parent when given; null
     * when none.
     */
    public static District findDistrict(String name, String parent) {
        District found = null;
        for (District d : DISTRICTS) {
            if (sameName(d.name, name)) {
                if (parent == null || parent.length() == 0 || sameName(d.parent, parent)) {
                    return d;
                }
                if (found == null) {
                    found = d;
                }
            }
        }
        return found;
    }

    /**
     * True when the city key (a name, citycode or adcode; empty means anywhere) names city.
     */
    public static boolean inCity(String cityKey, String city) {
        if (cityKey == null || cityKey.trim().length() == 0) {
            return true;
        }
        if (sameName(cityKey, city)) {
            return true;
        }
        District row = findDistrict(city, null);
        return row != null && (cityKey.trim().equals(row.citycode) || cityKey.trim().equals(row.adcode));
    }
}
