/*
 * Holds one paged list response as plain mutable beans: a top-level flag and message, a PageBean
 * of paging counters, and a list of DataBean entries. Each DataBean carries its own list of
 * ListBean rows, and each ListBean wraps one TConfigBean, so callers walk a four-level tree from
 * the outer result downward. No method computes, validates or copies anything. Every getter
 * returns the field as last set, and unset fields stay at 0 or null. Field names keep their
 * underscores and lowercase p prefix, and accessor names follow them.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class PersonalHouseListResult {

    /**
     * Defaults to 0 until setFlag is called; nothing here gives meaning to particular values.
     */
    private int flag;

    /**
     * Null until set, so callers reading paging counters must check for null before calling
     * PageBean getters.
     */
    private PageBean page;
    private String message;
    /**
     * Stored and returned as the same reference, so changes made to the list after setData show
     * through getData; null when never set.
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
     * Static nested so it can be created without an enclosing PersonalHouseListResult instance.
     */
    public static class PageBean {
        /**
         * The counters are independent ints defaulting to 0, and none is derived from another
         * here; for example, setting total to 45 leaves total_page at whatever it held before.
         */
        private int total;
        private int total_page;
        private int pn;
        private int rn;
        private int nextpage;
        /**
         * Typed Object, so it can hold any value or null; callers must check its runtime type
         * before casting.
         */
        private Object url;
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
     * One listing entry; every scalar is held as a String or Object exactly as set, so
     * numeric-looking fields such as pArea or telCount must be parsed by the caller.
     */
    public static class DataBean {

        private String administrativeId;
        private String buildingName;
        private String cityId;
        private String districtId;
        /**
         * These three, like price, are typed Object and accept any value, so reading code must
         * test the type before casting.
         */
        private Object houseConfig;
        private Object houseResCode;
        private Object houseType;
        private String id;
        private String isTel;
        /**
         * isdelete also appears on ListBean and TConfigBean; each level keeps its own value and
         * none is copied from another.
         */
        private String isdelete;
        private String managestate;
        private String ownerName;
        private String ownerTelephone;
        /**
         * The p-prefixed fields are Strings, so a caller that orders pFloorNum values as text
         * would put "10" before "9" unless it parses them first.
         */
        private String pArea;
        private String pBedRoom;
        private String pDirection;
        private String pFloorNum;
        private String pLiveRoom;
        private String pToilet;
        private String pTotalFloorNum;
        private String pVerify;
        private Object price;
        private String publishTime;
        private String telCount;
        private String tradingId;

        /**
         * Holds this entry's ListBean rows; null until setList is called, and the reference passed
         * in is the one returned.
         */
        private List<ListBean> list;

        /**
         * Accessor names keep the field's lowercase p (getpBedRoom, not getPBedRoom), so JavaBeans
         * introspection derives the property name pBedRoom, matching the field; a capital P would
         * yield the property PBedRoom instead.
         */
        public String getpBedRoom() {
            return pBedRoom;
        }

        public void setpBedRoom(String pBedRoom) {
            this.pBedRoom = pBedRoom;
        }

        public String getpToilet() {
            return pToilet;
        }

        public void setpToilet(String pToilet) {
            this.pToilet = pToilet;
        }

        public String getpLiveRoom() {
            return pLiveRoom;
        }

        public void setpLiveRoom(String pLiveRoom) {
            this.pLiveRoom = pLiveRoom;
        }

        public String getpArea() {
            return pArea;
        }

        public void setpArea(String pArea) {
            this.pArea = pArea;
        }

        public String getpFloorNum() {
            return pFloorNum;
        }

        public void setpFloorNum(String pFloorNum) {
            this.pFloorNum = pFloorNum;
        }

        public String getpTotalFloorNum() {
            return pTotalFloorNum;
        }

        public void setpTotalFloorNum(String pTotalFloorNum) {
            this.pTotalFloorNum = pTotalFloorNum;
        }

        public String getpDirection() {
            return pDirection;
        }

        public void setpDirection(String pDirection) {
            this.pDirection = pDirection;
        }

        public String getpVerify() {
            return pVerify;
        }

        public void setpVerify(String pVerify) {
            this.pVerify = pVerify;
        }

        public String getIsTel() {
            return isTel;
        }

        public void setIsTel(String isTel) {
            this.isTel = isTel;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getHouseResCode() {
            return houseResCode;
        }

        public void setHouseResCode(Object houseResCode) {
            this.houseResCode = houseResCode;
        }

        public Object getHouseType() {
            return houseType;
        }

        public void setHouseType(Object houseType) {
            this.houseType = houseType;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerTelephone() {
            return ownerTelephone;
        }

        public void setOwnerTelephone(String ownerTelephone) {
            this.ownerTelephone = ownerTelephone;
        }

        public String getTelCount() {
            return telCount;
        }

        public void setTelCount(String telCount) {
            this.telCount = telCount;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getHouseConfig() {
            return houseConfig;
        }

        public void setHouseConfig(Object houseConfig) {
            this.houseConfig = houseConfig;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getManagestate() {
            return managestate;
        }

        public void setManagestate(String managestate) {
            this.managestate = managestate;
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

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row under a DataBean, holding personalHouseId and configId strings beside a nested
         * TConfigBean; nothing checks these ids against the enclosing DataBean id or the
         * TConfigBean tid.
         */
        public static class ListBean {
            private String configId;
            private String id;
            private String isdelete;
            private String personalHouseId;

            /**
             * Null until setTConfig is called, so callers must check it before reading TConfigBean
             * fields.
             */
            private TConfigBean tConfig;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPersonalHouseId() {
                return personalHouseId;
            }

            public void setPersonalHouseId(String personalHouseId) {
                this.personalHouseId = personalHouseId;
            }

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public TConfigBean getTConfig() {
                return tConfig;
            }

            public void setTConfig(TConfigBean tConfig) {
                this.tConfig = tConfig;
            }

            /**
             * Innermost level of the tree, holding tid, configName, confineUrl and isdelete with
             * no behavior beyond plain get and set.
             */
            public static class TConfigBean {
                private String configName;
                /**
                 * Typed Object like the url field in PageBean, so callers must check the runtime
                 * type before using it as text.
                 */
                private Object confineUrl;
                private String isdelete;
                private String tid;

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getConfigName() {
                    return configName;
                }

                public void setConfigName(String configName) {
                    this.configName = configName;
                }

                public Object getConfineUrl() {
                    return confineUrl;
                }

                public void setConfineUrl(Object confineUrl) {
                    this.confineUrl = confineUrl;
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
}
