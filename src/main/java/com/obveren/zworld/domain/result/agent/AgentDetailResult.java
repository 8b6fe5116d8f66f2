/*
 * Holds one agent detail record as a tree of mutable beans. The outer object carries an int flag,
 * a message string and a single DataBean. That DataBean holds summary strings, a list of
 * ListFloorBean entries and an AgentManBean. AgentManBean adds six nested beans (UserBean,
 * TradingBean, DistrictBean, CiBean, SfiBean, CbBean) next to its own flat string fields. Every
 * accessor is a plain get or set of one field with no checks, conversion or copying, so values
 * pass through unchanged and the levels can be filled in any order. Until a setter runs, flag
 * reads as 0 and every other field reads as null, so a reader walking the tree must null-check
 * each level.
 */
package com.obveren.zworld.domain.result.agent;

import java.util.List;

public class AgentDetailResult {

    /**
     * Because flag is a primitive int it can never be null and reads as 0 when never set, so an
     * unset flag cannot be told apart from an explicit 0.
     */
    private int flag;
    /**
     * Free text stored exactly as given; nothing in this class derives it from flag or checks that
     * the two agree.
     */
    private String message;
    /**
     * A single object rather than a list, so one result carries one detail record; it is null
     * until setData is called.
     */
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts in this bean are kept as strings, so a caller that needs arithmetic must parse
     * them and handle null or non-numeric text itself. For example, a countHouse of "12" has to go
     * through Integer.parseInt before it can be added to another count, and a null value makes
     * that call throw.
     */
    public static class DataBean {

        private String agentGrade;
        private String countHouse;
        private String countCustomer;
        private String countDeal;
        /**
         * isFriend is a string rather than a boolean, so no yes/no value is enforced here; any
         * check must compare the exact text the producer writes and must guard against null.
         */
        private String isFriend;
        /**
         * The setter keeps the caller's list reference, so later changes to that list, or to the
         * list returned by getListFloor, show up in this bean. Both null and an empty list are
         * accepted, and a caller must treat them differently.
         */
        private List<ListFloorBean> listFloor;
        /**
         * The full agent profile is reachable only through this field, so getData().getAgentMan()
         * must succeed before any nested user, district or company value can be read.
         */
        private AgentManBean agentMan;

        public String getAgentGrade() {
            return agentGrade;
        }

        public void setAgentGrade(String agentGrade) {
            this.agentGrade = agentGrade;
        }

        public String getCountHouse() {
            return countHouse;
        }

        public void setCountHouse(String countHouse) {
            this.countHouse = countHouse;
        }

        public String getCountCustomer() {
            return countCustomer;
        }

        public void setCountCustomer(String countCustomer) {
            this.countCustomer = countCustomer;
        }

        public String getCountDeal() {
            return countDeal;
        }

        public void setCountDeal(String countDeal) {
            this.countDeal = countDeal;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public List<ListFloorBean> getListFloor() {
            return listFloor;
        }

        public void setListFloor(List<ListFloorBean> listFloor) {
            this.listFloor = listFloor;
        }

        public AgentManBean getAgentMan() {
            return agentMan;
        }

        public void setAgentMan(AgentManBean agentMan) {
            this.agentMan = agentMan;
        }

        /**
         * Flat id strings (cityId, districtId, tradingId, companyId, companyBrandsId,
         * storeFrontId, userId) sit beside nested beans that carry their own ids and names. No
         * code here keeps the two in step, so userId and user.getId(), or districtId and
         * district.getDistrictid(), can differ, or one can be set while the other is null.
         */
        public static class AgentManBean {

            private UserBean user;
            private TradingBean trading;
            private DistrictBean district;
            private CiBean ci;
            private SfiBean sfi;
            private CbBean cb;
            private String businessType;
            /**
             * experienceCount is text, like the counts in DataBean, so any numeric use needs
             * parsing and a null guard.
             */
            private String experienceCount;
            private String agentType;
            private String userId;
            private String userName;
            private String gender;
            /**
             * birthday is a plain string with no format enforced by this class; turning it into a
             * date needs the exact pattern the producer writes.
             */
            private String birthday;
            private String cityId;
            private String districtId;
            private String tradingId;
            private String companyId;
            private String companyBrandsId;
            private String storeFrontId;
            /**
             * The three picture fields hold only URL text; no image bytes are stored or checked
             * here.
             */
            private String idPicForwardUrl;
            private String idPicBackUrl;
            private String cardPicUrl;
            private String locationName;
            private String agentManState;
            /**
             * applyDate is text as well, so sorting these beans by it as strings matches date
             * order only if every value uses the same fixed-width, year-first layout.
             */
            private String applyDate;
            /**
             * lon and lat are strings, so getting coordinates needs Double.parseDouble on each;
             * "120.15" becomes 120.15, while a blank value throws NumberFormatException and null
             * throws NullPointerException.
             */
            private String lon;
            private String lat;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public TradingBean getTrading() {
                return trading;
            }

            public void setTrading(TradingBean trading) {
                this.trading = trading;
            }

            public DistrictBean getDistrict() {
                return district;
            }

            public void setDistrict(DistrictBean district) {
                this.district = district;
            }

            public CiBean getCi() {
                return ci;
            }

            public void setCi(CiBean ci) {
                this.ci = ci;
            }

            public SfiBean getSfi() {
                return sfi;
            }

            public void setSfi(SfiBean sfi) {
                this.sfi = sfi;
            }

            public CbBean getCb() {
                return cb;
            }

            public void setCb(CbBean cb) {
                this.cb = cb;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getExperienceCount() {
                return experienceCount;
            }

            public void setExperienceCount(String experienceCount) {
                this.experienceCount = experienceCount;
            }

            public String getAgentType() {
                return agentType;
            }

            public void setAgentType(String agentType) {
                this.agentType = agentType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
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

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyBrandsId() {
                return companyBrandsId;
            }

            public void setCompanyBrandsId(String companyBrandsId) {
                this.companyBrandsId = companyBrandsId;
            }

            public String getStoreFrontId() {
                return storeFrontId;
            }

            public void setStoreFrontId(String storeFrontId) {
                this.storeFrontId = storeFrontId;
            }

            public String getIdPicForwardUrl() {
                return idPicForwardUrl;
            }

            public void setIdPicForwardUrl(String idPicForwardUrl) {
                this.idPicForwardUrl = idPicForwardUrl;
            }

            public String getIdPicBackUrl() {
                return idPicBackUrl;
            }

            public void setIdPicBackUrl(String idPicBackUrl) {
                this.idPicBackUrl = idPicBackUrl;
            }

            public String getCardPicUrl() {
                return cardPicUrl;
            }

            public void setCardPicUrl(String cardPicUrl) {
                this.cardPicUrl = cardPicUrl;
            }

            public String getLocationName() {
                return locationName;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public String getAgentManState() {
                return agentManState;
            }

            public void setAgentManState(String agentManState) {
                this.agentManState = agentManState;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            /**
             * Holds four strings for the linked user. Its id field is separate from the outer
             * userId, and no code here links the two.
             */
            public static class UserBean {

                private String id;
                private String username;
                private String icon;
                private String mobilephone;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getMobilephone() {
                    return mobilephone;
                }

                public void setMobilephone(String mobilephone) {
                    this.mobilephone = mobilephone;
                }
            }

            /**
             * Uses the lowercase names tradingid and tradingname, unlike the outer tradingId. The
             * accessors follow the field spelling (getTradingid), so renaming the field and its
             * accessors changes the JavaBean property name this bean exposes.
             */
            public static class TradingBean {

                private String tradingid;
                private String tradingname;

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
            }

            /**
             * Follows the same lowercase pattern as TradingBean, so its property is districtid,
             * not the districtId found on the enclosing AgentManBean.
             */
            public static class DistrictBean {

                private String districtid;
                private String districtname;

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
            }

            /**
             * Holds only companyName; the matching companyId string stays on the enclosing
             * AgentManBean and is not repeated here.
             */
            public static class CiBean {

                private String companyName;

                public String getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }
            }

            /**
             * Holds only storeName; storeFrontId stays on the enclosing AgentManBean.
             */
            public static class SfiBean {

                private String storeName;

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }
            }

            /**
             * Holds only brandName; companyBrandsId stays on the enclosing AgentManBean.
             */
            public static class CbBean {

                private String brandName;

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }
            }
        }

        /**
         * One id and name pair per entry of the enclosing listFloor. The entries keep whatever
         * order the list was given in, and nothing here removes duplicate floorid values.
         */
        public static class ListFloorBean {

            private String floorid;
            private String floorname;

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
        }
    }
}
