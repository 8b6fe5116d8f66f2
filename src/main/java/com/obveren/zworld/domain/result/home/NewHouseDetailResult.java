/*
 * Holds the response for one item's detail view as a tree of plain mutable beans. The outer object
 * carries an int flag, a String message and one DataBean, and DataBean holds one HouseInfoBean,
 * five typed lists of small nested beans and two String markers. No method computes anything: each
 * getter returns exactly the value or reference its setter last stored, and nothing is validated.
 * Every class in the tree implements Serializable. Reading a nested value means walking getData(),
 * then a DataBean getter, then a bean getter, and any link in that chain can be null because no
 * field is initialised.
 */
package com.obveren.zworld.domain.result.home;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Because flag is a primitive int, an instance that was never given a flag
 * reports 0 rather than null, while data and message stay null until their setters run.
 */
public class NewHouseDetailResult implements Serializable {

    /**
     * The single payload object. It is null on a fresh instance, so a chain such as
     * getData().getHouseInfo() throws NullPointerException on an unfilled result.
     */
    private DataBean data;
    /**
     * A status value that this class never inspects or range-checks; any int, including negatives,
     * is stored and returned unchanged.
     */
    private int flag;
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so setters called on the returned object
     * change this result's contents too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload holder that groups one HouseInfoBean with the related lists. Each list field is kept
     * by reference as given, and null and empty remain distinct states because nothing swaps a
     * null for an empty list.
     */
    public static class DataBean implements Serializable {

        /**
         * Single bean rather than a list; it is null until setHouseInfo is called.
         */
        private HouseInfoBean houseInfo;
        private List<SupportFacilityBean> supportFacility;
        private List<HouseLableBean> houseLable;
        /**
         * housePicture and picture below hold element types with identical fields (id,
         * houseInfoId, pictureUrl, picpurpose, isdelete), but they are separate classes. An
         * element of one list cannot be added to the other without copying field by field.
         */
        private List<HousePictureBean> housePicture;
        private List<PictureBean> picture;
        private List<ListAgentBean> listAgent;
        /**
         * isAgentRalate and isAgentCollect are Strings, not booleans, so any test on them is a
         * text comparison, and an unset value is null rather than false.
         */
        private String isAgentRalate;
        private String isAgentCollect;

        public String getIsAgentRalate() {
            return isAgentRalate;
        }

        public void setIsAgentRalate(String isAgentRalate) {
            this.isAgentRalate = isAgentRalate;
        }

        public String getIsAgentCollect() {
            return isAgentCollect;
        }

        public void setIsAgentCollect(String isAgentCollect) {
            this.isAgentCollect = isAgentCollect;
        }

        /**
         * Hands back the same List reference that setListAgent stored, so adding or removing
         * elements through it changes this bean's list.
         */
        public List<ListAgentBean> getListAgent() {
            return listAgent;
        }

        public void setListAgent(List<ListAgentBean> listAgent) {
            this.listAgent = listAgent;
        }

        /**
         * Returns the shared HouseInfoBean instance; no copy is made, so edits through it are
         * visible to every holder of this DataBean.
         */
        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(HouseInfoBean houseInfo) {
            this.houseInfo = houseInfo;
        }

        /**
         * Returns the stored list unchanged, which may be null, empty or populated depending only
         * on what was last set.
         */
        public List<SupportFacilityBean> getSupportFacility() {
            return supportFacility;
        }

        public void setSupportFacility(List<SupportFacilityBean> supportFacility) {
            this.supportFacility = supportFacility;
        }

        public List<HouseLableBean> getHouseLable() {
            return houseLable;
        }

        public void setHouseLable(List<HouseLableBean> houseLable) {
            this.houseLable = houseLable;
        }

        public List<HousePictureBean> getHousePicture() {
            return housePicture;
        }

        public void setHousePicture(List<HousePictureBean> housePicture) {
            this.housePicture = housePicture;
        }

        /**
         * Returns the list set through setPicture, which is independent of the housePicture list
         * even though its elements have the same shape.
         */
        public List<PictureBean> getPicture() {
            return picture;
        }

        public void setPicture(List<PictureBean> picture) {
            this.picture = picture;
        }

        /**
         * Flat bean that mixes String fields with fields typed Object. The Object fields carry no
         * element type, so a reader must check the runtime type with instanceof before casting,
         * and a wrong cast fails with ClassCastException at the caller.
         */
        public static class HouseInfoBean implements Serializable {

            /**
             * Held as text, so ids compare with equals rather than ==, and nothing here checks
             * uniqueness or format.
             */
            private String id;
            private String pro_name;
            private String pro_type;
            private String state;
            private String location_name;
            /**
             * moneycount is a String, so arithmetic needs parsing first; for example
             * Integer.parseInt("12") gives 12, while a null value or non-numeric text throws at
             * the point of parsing.
             */
            private String moneycount;
            /**
             * houseLon and houseLat are stored as text. A caller needing numbers must parse them,
             * for example Double.parseDouble("31.2") yields 31.2, and a null or blank value throws
             * there.
             */
            private String houseLon;
            private String houseLat;
            /**
             * Typed Object, so its getter gives no compile-time hint of the value's shape.
             */
            private Object pro_lable;
            private String buildarea;
            private String expiredate;
            private String addrequiremwnt;
            private String build_name;
            private String homebuilder;
            private String buildopentime;
            private String buildpaytime;
            private String housetype;
            private String landproperty;
            private String selllicense;
            private String houseCondition;
            /**
             * A String flag rather than a boolean; comparisons must be on its text.
             */
            private String isdelete;
            private Object supportFacilityName;
            private Object supportFacilityContent;
            private Object housePicFiles;
            private Object picFile;
            private String cityId;
            private String districtId;
            private String tradingId;
            private String administrativeId;
            /**
             * housePrice and priceLevel are kept as text; nothing here orders or converts them.
             */
            private String housePrice;
            private String priceLevel;
            /**
             * Typed Object rather than a date type, so a reader must inspect the runtime class
             * before using it as a date.
             */
            private Object createDate;
            /**
             * housePicture, supportFacility and houseLable share names with DataBean's typed lists
             * but are separate, untyped Object fields. Setting one on this bean never changes the
             * list of the same name on the enclosing DataBean, and the reverse holds too.
             */
            private Object housePicture;
            private Object listRalationLable;
            private Object supportFacility;
            /**
             * groupPrice and hasFiveCert are plain Strings with no parsing or defaulting; they are
             * null until set.
             */
            private String groupPrice;
            private String hasFiveCert;
            private Object houseLable;

            public String getHasFiveCert() {
                return hasFiveCert;
            }

            public void setHasFiveCert(String hasFiveCert) {
                this.hasFiveCert = hasFiveCert;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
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


            public String getHouseLon() {
                return houseLon;
            }

            public void setHouseLon(String houseLon) {
                this.houseLon = houseLon;
            }

            public String getHouseLat() {
                return houseLat;
            }

            public void setHouseLat(String houseLat) {
                this.houseLat = houseLat;
            }

            /**
             * Returns whatever object was stored, with no cast; callers decide its type.
             */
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

            public String getMoneycount() {
                return moneycount;
            }

            public void setMoneycount(String moneycount) {
                this.moneycount = moneycount;
            }

            public String getExpiredate() {
                return expiredate;
            }

            public void setExpiredate(String expiredate) {
                this.expiredate = expiredate;
            }

            public String getAddrequiremwnt() {
                return addrequiremwnt;
            }

            public void setAddrequiremwnt(String addrequiremwnt) {
                this.addrequiremwnt = addrequiremwnt;
            }

            public String getBuild_name() {
                return build_name;
            }

            public void setBuild_name(String build_name) {
                this.build_name = build_name;
            }

            public String getHomebuilder() {
                return homebuilder;
            }

            public void setHomebuilder(String homebuilder) {
                this.homebuilder = homebuilder;
            }

            public String getBuildopentime() {
                return buildopentime;
            }

            public void setBuildopentime(String buildopentime) {
                this.buildopentime = buildopentime;
            }

            public String getBuildpaytime() {
                return buildpaytime;
            }

            public void setBuildpaytime(String buildpaytime) {
                this.buildpaytime = buildpaytime;
            }

            public String getHousetype() {
                return housetype;
            }

            public void setHousetype(String housetype) {
                this.housetype = housetype;
            }

            public String getLandproperty() {
                return landproperty;
            }

            public void setLandproperty(String landproperty) {
                this.landproperty = landproperty;
            }

            public String getSelllicense() {
                return selllicense;
            }

            public void setSelllicense(String selllicense) {
                this.selllicense = selllicense;
            }

            public String getHouseCondition() {
                return houseCondition;
            }

            public void setHouseCondition(String houseCondition) {
                this.houseCondition = houseCondition;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            /**
             * The Object-typed getters in this bean return the stored reference as-is, so a value
             * set as a List comes back as that same List under the static type Object.
             */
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

            /**
             * Returns the stored object untyped; a caller expecting a date must cast after
             * checking.
             */
            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getHousePicture() {
                return housePicture;
            }

            public void setHousePicture(Object housePicture) {
                this.housePicture = housePicture;
            }

            public Object getListRalationLable() {
                return listRalationLable;
            }

            public void setListRalationLable(Object listRalationLable) {
                this.listRalationLable = listRalationLable;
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
        }

        /**
         * One entry of DataBean's supportFacility list, made of five Strings.
         */
        public static class SupportFacilityBean implements Serializable{

            private String id;
            private String content;
            private String projectName;
            /**
             * Holds an id as text. Nothing here checks that it matches the id of the HouseInfoBean
             * held beside this list.
             */
            private String houseInfoId;
            /**
             * isDelete here is spelled with a capital D, unlike the isdelete fields in the picture
             * beans, so code mapping by field name must treat them separately.
             */
            private String isDelete;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHouseInfoId() {
                return houseInfoId;
            }

            public void setHouseInfoId(String houseInfoId) {
                this.houseInfoId = houseInfoId;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }
        }

        /**
         * One entry of DataBean's houseLable list, with only id, lableUrl and lableName. Unlike
         * the list result's label bean, it has no state or isdelete field.
         */
        public static class HouseLableBean implements Serializable{

            private String id;
            private String lableUrl;
            private String lableName;

            public String getLableName() {
                return lableName;
            }

            public void setLableName(String lableName) {
                this.lableName = lableName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLableUrl() {
                return lableUrl;
            }

            public void setLableUrl(String lableUrl) {
                this.lableUrl = lableUrl;
            }
        }

        /**
         * One entry of DataBean's housePicture list. All five fields are Strings, including
         * picpurpose, which the list result's picture bean types as Object.
         */
        public static class HousePictureBean implements Serializable{

            private String id;
            /**
             * Text reference to an owning item; no link to any HouseInfoBean instance is kept or
             * checked.
             */
            private String houseInfoId;
            private String pictureUrl;
            private String picpurpose;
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

            public String getPicpurpose() {
                return picpurpose;
            }

            public void setPicpurpose(String picpurpose) {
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
         * One entry of DataBean's picture list. Its fields match HousePictureBean exactly, yet the
         * two classes are unrelated types.
         */
        public static class PictureBean implements Serializable{

            private String id;
            private String houseInfoId;
            private String pictureUrl;
            private String picpurpose;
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

            public String getPicpurpose() {
                return picpurpose;
            }

            public void setPicpurpose(String picpurpose) {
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
         * One entry of DataBean's listAgent list, made of five Strings with plain getters and
         * setters.
         */
        public static class ListAgentBean implements Serializable{

            private String id;
            private String userId;
            private String icon;
            private String username;
            /**
             * Stored as a String, so leading zeros and symbols are kept exactly as given and no
             * format check is made.
             */
            private String mobilephone;

            public String getMobilephone() {
                return mobilephone;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
