/*
 * Mutable holder of six string values (adcode, districtid, tradingid, page, type, floorname) used
 * as list request inputs. Each getter returns exactly what its setter stored, and an unset value
 * stays null.
 */
package com.obveren.zworld.domain.params.me;

public class EstateDictionaryListParams {
    private String adcode;
    private String districtid;
    private String tradingid;
    /**
     * Page is text rather than a number, so a value like "2" is passed along unparsed and no lower
     * bound is enforced here.
     */
    private String page;
    private String type;
    private String floorname;

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getTradingid() {
        return tradingid;
    }

    public void setTradingid(String tradingid) {
        this.tradingid = tradingid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFloorname() {
        return floorname;
    }

    public void setFloorname(String floorname) {
        this.floorname = floorname;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
