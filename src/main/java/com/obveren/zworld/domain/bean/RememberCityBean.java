/*
 * Wraps a list of CityBean entries in one object; setList stores the given list reference as is.
 */
package com.obveren.zworld.domain.bean;

import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.List;

public class RememberCityBean {
    private List<CityBean> list;

    public List<CityBean> getList() {
        return list;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }
}
