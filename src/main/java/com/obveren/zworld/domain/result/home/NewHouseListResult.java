/*
 * Holds a paged list response: an int flag, a String message, one PageBean of paging counters and
 * a list of DataBean entries, each with its own picture list and label list. Like the detail
 * result, these are plain mutable holders with no logic. Getters return stored references
 * unchanged and nothing is validated, but unlike the detail result none of these classes implement
 * Serializable. Many DataBean fields that the detail result's HouseInfoBean types as String are
 * typed Object here, so a value taken from a list entry needs a runtime type check before it is
 * used as text.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

/**
 * Top-level envelope with no constructor logic; every reference field starts null and flag starts
 * at 0.
 */
public class NewHouseListResult {

    /**
     * Primitive int, so a missing value reads as 0 rather than null and cannot be told apart from
     * an explicit 0.
     */
    private int flag;
    /**
     * Null until setPage runs, so reading getPage().getTotal() on a fresh instance throws
     * NullPointerException.
     */
    private PageBean page;
    private String message;
    /**
     * The entries of the current page. Null and an empty list are distinct states, and the getter
     * returns this same reference, not a copy.
     */
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging counters held as plain ints, each 0 on a new instance. No counter is derived from
     * another: setting total to 45 leaves total_page, nextpage and lastpage at whatever they held,
     * which is 0 on a fresh bean.
     */
    public static class PageBean {

        private int total;
        private int total_page;
        /**
         * pn and rn are stored and returned as given, and nothing here rejects zero or negative
         * values.
         */
        private int pn;
        private int rn;
        /**
         * Primitive int, so an absent value is 0, never null.
         */
        private int nextpage;
        /**
         * Typed Object rather than String, so callers must check its runtime type before treating
         * it as text.
         */
        private Object url;
        /**
         * Read back exactly as set; nothing compares it with nextpage or total_page.
         */
        private int lastpage;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getPn() {
            return pn;
        }

        public void setPn(int pn) {
            this.pn = pn;
        }

        public int getRn() {
            return rn;
        }

        public void setRn(int rn) {
            this.rn = rn;
        }

        public int getNextpage() {
            return nextpage;
        }

        public void setNextpage(int nextpage) {
            this.nextpage = nextpage;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public int getLastpage() {
            return lastpage;
        }

        public void setLastpage(int lastpage) {
            this.lastpage = lastpage;
        }
    }

    /**
     * One list entry. It repeats most of the detail result's HouseInfoBean fields, but several of
     * them are typed Object here, and it carries typed lists for pictures and labels directly.
     */
    public static class DataBean {

        /**
         * These id fields are Strings, so equality checks must use equals.
         */
        private String id;
        private String cityId;
        private String districtId;
        private String tradingId;
        private String administrativeId;
        private String pro_name;
        private String pro_type;
        private String state;
        private String location_name;
        /**
         * moneycount, houseLon and houseLat are Object here, while the detail result types them as
         * String. Code that copies between the two must check or cast the runtime type, or a
         * ClassCastException follows.
         */
        private Object moneycount;
        private Object houseLon;
        private Object houseLat;
        private Object pro_lable;
        /**
         * Unlike the neighbouring Object fields, buildarea stays a String in both result types.
         */
        private String buildarea;
        /**
         * From expiredate through houseCondition, every field is Object, so each getter's result
         * needs an instanceof check before a cast.
         */
        private Object expiredate;
        private Object addrequiremwnt;
        private Object build_name;
        private Object homebuilder;
        private Object buildopentime;
        private Object buildpaytime;
        private Object housetype;
        private Object landproperty;
        private Object selllicense;
        private Object houseCondition;
        /**
         * A String flag compared as text; it is null until set.
         */
        private String isdelete;
        private Object supportFacilityName;
        private Object supportFacilityContent;
        private Object housePicFiles;
        private Object picFile;
        private String housePrice;
        private String priceLevel;
        private Object createDate;
        /**
         * supportFacility and houseLable are untyped Object fields, unlike housePicture and
         * listRalationLable below, which are typed lists.
         */
        private Object supportFacility;
        private Object houseLable;
        /**
         * hasFiveCert and groupPrice are Strings with no default and no parsing.
         */
        private String hasFiveCert;
        private String groupPrice;
        /**
         * Element type is this file's nested HousePictureBean, which is a different class from the
         * detail result's bean of the same simple name, so the two are not interchangeable.
         */
        private List<HousePictureBean> housePicture;
        /**
         * Label entries for this item, typed as ListRalationLableBean rather than the detail
         * result's HouseLableBean.
         */
        private List<ListRalationLableBean> listRalationLable;

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getHasFiveCert() {
            return hasFiveCert;
        }

        public void setHasFiveCert(String hasFiveCert) {
            this.hasFiveCert = hasFiveCert;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public String getPro_type() {
            return pro_type;
        }

        public void setPro_type(String pro_type) {
            this.pro_type = pro_type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }


        public Object getHouseLon() {
            return houseLon;
        }

        public void setHouseLon(Object houseLon) {
            this.houseLon = houseLon;
        }

        public Object getHouseLat() {
            return houseLat;
        }

        public void setHouseLat(Object houseLat) {
            this.houseLat = houseLat;
        }

        public Object getPro_lable() {
            return pro_lable;
        }

        public void setPro_lable(Object pro_lable) {
            this.pro_lable = pro_lable;
        }


        public String getBuildarea() {
            return buildarea;
        }

        public void setBuildarea(String buildarea) {
            this.buildarea = buildarea;
        }

        /**
         * Returns the stored object with its runtime type unknown at compile time.
         */
        public Object getMoneycount() {
            return moneycount;
        }

        public void setMoneycount(Object moneycount) {
            this.moneycount = moneycount;
        }

        public Object getExpiredate() {
            return expiredate;
        }

        public void setExpiredate(Object expiredate) {
            this.expiredate = expiredate;
        }

        public Object getAddrequiremwnt() {
            return addrequiremwnt;
        }

        public void setAddrequiremwnt(Object addrequiremwnt) {
            this.addrequiremwnt = addrequiremwnt;
        }

        public Object getBuild_name() {
            return build_name;
        }

        public void setBuild_name(Object build_name) {
            this.build_name = build_name;
        }

        public Object getHomebuilder() {
            return homebuilder;
        }

        public void setHomebuilder(Object homebuilder) {
            this.homebuilder = homebuilder;
        }

        public Object getBuildopentime() {
            return buildopentime;
        }

        public void setBuildopentime(Object buildopentime) {
            this.buildopentime = buildopentime;
        }

        public Object getBuildpaytime() {
            return buildpaytime;
        }

        public void setBuildpaytime(Object buildpaytime) {
            this.buildpaytime = buildpaytime;
        }

        public Object getHousetype() {
            return housetype;
        }

        public void setHousetype(Object housetype) {
            this.housetype = housetype;
        }

        public Object getLandproperty() {
            return landproperty;
        }

        public void setLandproperty(Object landproperty) {
            this.landproperty = landproperty;
        }

        public Object getSelllicense() {
            return selllicense;
        }

        public void setSelllicense(Object selllicense) {
            this.selllicense = selllicense;
        }

        public Object getHouseCondition() {
            return houseCondition;
        }

        public void setHouseCondition(Object houseCondition) {
            this.houseCondition = houseCondition;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public Object getSupportFacilityName() {
            return supportFacilityName;
        }

        public void setSupportFacilityName(Object supportFacilityName) {
            this.supportFacilityName = supportFacilityName;
        }

        public Object getSupportFacilityContent() {
            return supportFacilityContent;
        }

        public void setSupportFacilityContent(Object supportFacilityContent) {
            this.supportFacilityContent = supportFacilityContent;
        }

        public Object getHousePicFiles() {
            return housePicFiles;
        }

        public void setHousePicFiles(Object housePicFiles) {
            this.housePicFiles = housePicFiles;
        }

        public Object getPicFile() {
            return picFile;
        }

        public void setPicFile(Object picFile) {
            this.picFile = picFile;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getTradingId() {
            return tradingId;
        }

        public void setTradingId(String tradingId) {
            this.tradingId = tradingId;
        }

        public String getAdministrativeId() {
            return administrativeId;
        }

        public void setAdministrativeId(String administrativeId) {
            this.administrativeId = administrativeId;
        }

        public String getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(String housePrice) {
            this.housePrice = housePrice;
        }

        public String getPriceLevel() {
            return priceLevel;
        }

        public void setPriceLevel(String priceLevel) {
            this.priceLevel = priceLevel;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getSupportFacility() {
            return supportFacility;
        }

        public void setSupportFacility(Object supportFacility) {
            this.supportFacility = supportFacility;
        }

        public Object getHouseLable() {
            return houseLable;
        }

        public void setHouseLable(Object houseLable) {
            this.houseLable = houseLable;
        }

        /**
         * Returns the stored list reference, so edits through it change this entry's own list.
         */
        public List<HousePictureBean> getHousePicture() {
            return housePicture;
        }

        public void setHousePicture(List<HousePictureBean> housePicture) {
            this.housePicture = housePicture;
        }

        public List<ListRalationLableBean> getListRalationLable() {
            return listRalationLable;
        }

        public void setListRalationLable(List<ListRalationLableBean> listRalationLable) {
            this.listRalationLable = listRalationLable;
        }

        /**
         * Picture entry for a list item. It matches the detail result's picture beans except that
         * picpurpose is Object, not String.
         */
        public static class HousePictureBean {

            private String id;
            private String houseInfoId;
            private String pictureUrl;
            /**
             * Typed Object, so a reader must check its runtime type before treating it as text.
             */
            private Object picpurpose;
            private String isdelete;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHouseInfoId() {
                return houseInfoId;
            }

            public void setHouseInfoId(String houseInfoId) {
                this.houseInfoId = houseInfoId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            /**
             * Returns picpurpose untyped; a cast to String fails if a non-String value was stored.
             */
            public Object getPicpurpose() {
                return picpurpose;
            }

            public void setPicpurpose(Object picpurpose) {
                this.picpurpose = picpurpose;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }
        }

        /**
         * Label entry for a list item. Alongside id, lableName and lableUrl, it adds state and
         * isdelete, which the detail result's label bean lacks.
         */
        public static class ListRalationLableBean {

            private String id;
            private String lableName;
            private String lableUrl;
            /**
             * state and isdelete are plain Strings; nothing here filters entries by them, so
             * entries of every state stay in the list.
             */
            private String state;
            private String isdelete;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLableName() {
                return lableName;
            }

            public void setLableName(String lableName) {
                this.lableName = lableName;
            }

            public String getLableUrl() {
                return lableUrl;
            }

            public void setLableUrl(String lableUrl) {
                this.lableUrl = lableUrl;
            }

            /**
             * Returns the stored text unchanged, which may be null when the entry was built
             * without it.
             */
            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }
        }
    }
}
