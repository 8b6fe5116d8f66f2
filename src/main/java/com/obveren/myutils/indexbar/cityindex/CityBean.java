/*
 * City list item whose index target is the city name, so IndexBar derives its pinyin key and
 * letter from it; cityId plays no part in indexing.
 */
package com.obveren.myutils.indexbar.cityindex;

import com.obveren.myutils.indexbar.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 城市索引列表的一项
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;//城市名字
    private String cityId;//城市编码

    public String getCity() {
        return city;
    }

    public CityBean setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCityId() {
        return cityId;
    }

    public CityBean setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
