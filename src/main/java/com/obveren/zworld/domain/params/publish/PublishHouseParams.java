/*
 * Gathers the values for one house record: a token, location ids paired with their display names,
 * price and layout figures, owner details, physical dimensions, and three lists of wrapped images,
 * labels and config ids. Every scalar is a String stored exactly as given, so figures such as
 * price, size or room counts are never parsed, rounded or range-checked here. No field has a
 * default, so anything not set reads back as null, the three lists included. Each of the three
 * nested types wraps a single string, so every list entry is a one-field record.
 */
package com.obveren.zworld.domain.params.publish;

import java.util.List;

public class PublishHouseParams {
    private String token;
    private String housetype;
    private String hr_category;
    /**
     * floorid and floorname, like the city, district and trading pairs below, are set
     * independently; nothing here keeps an id consistent with its name, so changing one leaves the
     * other as it was.
     */
    private String floorid;
    private String floorname;
    private String cityid;
    private String cityname;
    private String districtid;
    private String districtname;
    private String tradingid;
    private String tradingname;
    /**
     * Held as text, so "1200.5" stays exactly that string; no currency, unit or decimal handling
     * happens here.
     */
    private String price;
    /**
     * Kept as text; whatever code or label it carries is not validated here.
     */
    private String payment_method;
    /**
     * Area as text; zero, negative or empty values are accepted unchanged.
     */
    private String size;
    /**
     * room, hall and toilet are separate count strings; "3", "2" and "1" would be stored as three
     * independent texts, with no sum or cross-check between them.
     */
    private String room;
    private String hall;
    private String toilet;
    private String orientation;
    /**
     * sunLayers and layers are stored separately, with no check between them.
     */
    private String sunLayers;
    private String layers;
    private String decorate;
    /**
     * Stored as text, with no date or duration format enforced.
     */
    private String expire;
    /**
     * Each entry wraps one url string; the list may be null, empty or hold repeats, and its order
     * is whatever the caller built.
     */
    private List<ImageUrlBean> imageUrl;
    private String house_source;
    private String floorNumber;
    private String unit;
    private String roomNumber;
    private String owner_name;
    /**
     * Plain text: no digit, length or format check is made, so spaces or a leading plus sign pass
     * through.
     */
    private String owner_phone;
    private String remark;
    /**
     * parking_number and parking_space are distinct fields, each set on its own; setting one
     * leaves the other unchanged.
     */
    private String parking_number;
    private String address;
    private String serial_number;
    /**
     * A generic type string, separate from housetype and hr_category; the three are stored
     * independently and never derived from one another.
     */
    private String type;
    /**
     * depth, width and height are three separate text values; no unit is attached and none is
     * computed from the others.
     */
    private String depth;
    private String width;
    private String height;
    private String business_floor;
    private String taboo;
    private String parking_space;
    /**
     * Each entry wraps one label_id; LabelBean is a different type from the label bean in
     * HouseResourcesManageListParams even though both hold a label_id, so the two list types
     * cannot be assigned to each other.
     */
    private List<LabelBean> label;
    /**
     * Each entry wraps one configid; duplicates are not removed.
     */
    private List<HrConfigBean> hrConfig;
    private String hrid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getFloorid() {
        return floorid;
    }

    public void setFloorid(String floorid) {
        this.floorid = floorid;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getSunLayers() {
        return sunLayers;
    }

    public void setSunLayers(String sunLayers) {
        this.sunLayers = sunLayers;
    }

    public String getLayers() {
        return layers;
    }

    public void setLayers(String layers) {
        this.layers = layers;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public List<ImageUrlBean> getImageUrl() {
        return imageUrl;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adding to it afterwards changes what
     * getImageUrl returns.
     */
    public void setImageUrl(List<ImageUrlBean> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHouse_source() {
        return house_source;
    }

    public void setHouse_source(String house_source) {
        this.house_source = house_source;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParking_number() {
        return parking_number;
    }

    public void setParking_number(String parking_number) {
        this.parking_number = parking_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBusiness_floor() {
        return business_floor;
    }

    public void setBusiness_floor(String business_floor) {
        this.business_floor = business_floor;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }

    public String getParking_space() {
        return parking_space;
    }

    public void setParking_space(String parking_space) {
        this.parking_space = parking_space;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    /**
     * Same reference rule as setImageUrl: the stored list is the caller's own object, and
     * setHrConfig below behaves alike.
     */
    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public List<HrConfigBean> getHrConfig() {
        return hrConfig;
    }

    public void setHrConfig(List<HrConfigBean> hrConfig) {
        this.hrConfig = hrConfig;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    /**
     * Defines no equals or hashCode, so two beans holding the same label_id are still different
     * objects to sets, maps and list lookups.
     */
    public static class LabelBean {
        private String label_id;

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }
    }

    /**
     * Wraps one url; the string is stored as given, with no check that it is well formed.
     */
    public static class ImageUrlBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Wraps one configid; like the other nested beans it uses identity equality, so entries that
     * repeat a value are not detected as duplicates.
     */
    public static class HrConfigBean {
        private String configid;

        public String getConfigid() {
            return configid;
        }

        public void setConfigid(String configid) {
            this.configid = configid;
        }
    }
}
