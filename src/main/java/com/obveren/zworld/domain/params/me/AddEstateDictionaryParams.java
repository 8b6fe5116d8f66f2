/*
 * Carries every field of an estate entry for one request. This covers a token and type, the
 * floorname, paired ids and names for city, district, trading area and administrative area, and
 * the coordinates longitude and dimensionality. It also covers address and developer details, and
 * figures such as year, expire, cubage, virescence, sum and households. Two nested lists add
 * facility entries, each a facilityname with its content, and image entries, each a single url.
 * Every value is stored as given, with no parsing or checks, so fields that are not set stay null.
 */
package com.obveren.zworld.domain.params.me;

import java.util.List;

public class AddEstateDictionaryParams {
    private String token;
    private String type;
    private String floorname;
    /**
     * Each id has a matching name field, such as cityid with cityname. The two are set separately
     * and nothing here keeps them consistent, so a stale name stays until it is set again.
     */
    private String cityid;
    private String cityname;
    private String districtid;
    private String districtname;
    private String tradingid;
    private String tradingname;
    private String administrative;
    private String administrativename;
    /**
     * Kept as a String next to dimensionality, so each coordinate's precision is whatever text the
     * caller supplied.
     */
    private String longitude;
    private String dimensionality;
    private String address;
    private String developers;
    /**
     * year, expire, cubage, virescence, sum and households are all text, so a value like 2.5 or
     * 1200 is not parsed or range checked here.
     */
    private String year;
    private String expire;
    private String cubage;
    private String virescence;
    private String sum;
    private String households;
    private String company;
    /**
     * Held apart from company. The price string is stored as given, with no currency or number
     * format enforced.
     */
    private String company_price;
    private String phone;
    private String message;
    private List<FacilityBean> facility;
    private List<ImageurlBean> imageurl;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictid() {
        return districtid;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getTradingid() {
        return tradingid;
    }

    public void setTradingid(String tradingid) {
        this.tradingid = tradingid;
    }

    public String getTradingname() {
        return tradingname;
    }

    public void setTradingname(String tradingname) {
        this.tradingname = tradingname;
    }

    public String getAdministrative() {
        return administrative;
    }

    public void setAdministrative(String administrative) {
        this.administrative = administrative;
    }

    public String getAdministrativename() {
        return administrativename;
    }

    public void setAdministrativename(String administrativename) {
        this.administrativename = administrativename;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDimensionality() {
        return dimensionality;
    }

    public void setDimensionality(String dimensionality) {
        this.dimensionality = dimensionality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getCubage() {
        return cubage;
    }

    public void setCubage(String cubage) {
        this.cubage = cubage;
    }

    public String getVirescence() {
        return virescence;
    }

    public void setVirescence(String virescence) {
        this.virescence = virescence;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getHouseholds() {
        return households;
    }

    public void setHouseholds(String households) {
        this.households = households;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_price() {
        return company_price;
    }

    public void setCompany_price(String company_price) {
        this.company_price = company_price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object. It returns null if setFacility was never called.
     */
    public List<FacilityBean> getFacility() {
        return facility;
    }

    /**
     * Keeps the given list reference, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setFacility(List<FacilityBean> facility) {
        this.facility = facility;
    }

    /**
     * Works like getFacility: it returns the live list, or null when unset.
     */
    public List<ImageurlBean> getImageurl() {
        return imageurl;
    }

    public void setImageurl(List<ImageurlBean> imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * One facility entry, where facilityname labels it and content holds its text. Both are
     * Strings with no checks.
     */
    public static class FacilityBean {
        private String facilityname;
        private String content;

        public String getFacilityname() {
            return facilityname;
        }

        public void setFacilityname(String facilityname) {
            this.facilityname = facilityname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One image entry with a single url String. An empty list of these is distinct from a null
     * imageurl.
     */
    public static class ImageurlBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
