/*
 * Holds one city record as five strings (a name, adcode, city id, parent code and letter) with
 * plain getters and setters and no checks.
 */
package com.obveren.zworld.domain.bean;

public class CityListBean {
    private String cityname;
    private String adcode;
    private String cityid;
    private String parent_code;
    private String letter;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    /**
     * The accessor keeps the underscore, so bean tools see the property as parent_code.
     */
    public String getParent_code() {
        return parent_code;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
