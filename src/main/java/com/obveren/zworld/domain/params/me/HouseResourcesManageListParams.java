/*
 * Bundles a token, a page, a status and a set of string criteria (adcode, districtid, tradingid,
 * floorname, decorate, housetype, hr_category, orientations, priceSelect, style, size), plus a
 * list of wrapped label ids. Every scalar field is a String stored as given, with no parsing,
 * trimming or range check, so numeric values must already be in text form. Any field left unset
 * reads back as null.
 */
package com.obveren.zworld.domain.params.me;

import java.io.Serializable;
import java.util.List;

public class HouseResourcesManageListParams {
    private String token;
    /**
     * Page number as text; a value such as "2" is neither parsed nor checked here, so "0", "-1" or
     * "" are kept unchanged.
     */
    private String page;
    private String status;
    private String adcode;
    private String decorate;
    private String districtid;
    private String floorname;
    private String housetype;
    private String hr_category;
    private String orientations;
    /**
     * Kept as a single string; any range or format inside it is not split or validated here.
     */
    private String priceSelect;
    private String tradingid;
    private String style;
    private String size;
    /**
     * Each entry wraps one label_id; the list may be null or empty, and nothing here removes
     * duplicates.
     */
    private List<LabelIdsBean> label_ids;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getFloorname() {
        return floorname;
    }

    public void setFloorname(String floorname) {
        this.floorname = floorname;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getHr_category() {
        return hr_category;
    }

    public void setHr_category(String hr_category) {
        this.hr_category = hr_category;
    }

    public String getOrientations() {
        return orientations;
    }

    public void setOrientations(String orientations) {
        this.orientations = orientations;
    }

    public String getPriceSelect() {
        return priceSelect;
    }

    public void setPriceSelect(String priceSelect) {
        this.priceSelect = priceSelect;
    }

    public String getTradingid() {
        return tradingid;
    }

    public void setTradingid(String tradingid) {
        this.tradingid = tradingid;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<LabelIdsBean> getLabel_ids() {
        return label_ids;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list change what
     * getLabel_ids returns.
     */
    public void setLabel_ids(List<LabelIdsBean> label_ids) {
        this.label_ids = label_ids;
    }

    /**
     * The Serializable marker lets a label entry go through Java object serialization; its only
     * field is a String, which is serializable too.
     */
    public static class LabelIdsBean implements Serializable {
        private String label_id;

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }
    }
}
