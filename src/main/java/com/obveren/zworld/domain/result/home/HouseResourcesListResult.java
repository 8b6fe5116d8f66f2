/*
 * Holds a tree of plain mutable objects describing a list of property listings. A top-level
 * message and integer flag wrap a list of entries. Each entry links an agent record, with a nested
 * user record, to a property record. The property record carries its building details, labels,
 * configuration items and images. Every class only stores and returns values through paired
 * getters and setters, and nothing validates, converts or links values across levels. Instances
 * start with null references and a zero flag, so a reader must check for null at each level before
 * walking down the tree.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

/**
 * Top of the tree. No constructor is declared, so the implicit no-argument constructor leaves
 * message and data null and flag at 0 until the setters run. The nested classes below are all
 * static, so each can be built on its own without an instance of this class.
 */
public class HouseResourcesListResult {

    /**
     * Free text stored beside flag. Nothing here ties its content to the flag's value, so code
     * that branches on one cannot rely on the other having been set to match.
     */
    private String message;
    /**
     * A primitive int rather than an Integer, so a result whose flag was never set reads 0. That
     * is the same as a result whose flag was explicitly set to 0, and this class gives no way to
     * tell the two apart.
     */
    private int flag;
    /**
     * Entries in the order the list holds them. The field stays null until setData is called,
     * which is a different state from holding an empty list, so callers must check for null before
     * iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, not a copy. Adding, removing or replacing entries through
     * the returned reference changes this result's contents directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is. Any later change the caller makes to that list
     * shows through getData, and passing null puts the result back into the unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One listing entry, created as new HouseResourcesListResult.DataBean() with no enclosing
     * instance. It combines the entry's own string fields with an AgentManBean and a
     * HouseResourcesBean. Both of those stay null until their setters are called, so a reader
     * should check each before reaching into it.
     */
    public static class DataBean {

        /**
         * The flag-like fields of this entry (isdelete, isFriend, myIsAgent and isCopy) are
         * Strings, not booleans. Callers must compare them with equals, because == tests reference
         * identity and can be false for two strings with the same text.
         */
        private String isdelete;
        private String agentId;
        /**
         * Kept as raw text with no date parsing here, so any check on its format, or any
         * conversion to a date type, falls to whoever reads it.
         */
        private String createDate;
        /**
         * A separate field from HouseResourcesBean.hrid on the nested property record. Setting one
         * never updates the other, so code that expects them to match must set both.
         */
        private String hrid;
        private String source;
        /**
         * Underscore field names carry straight into accessor names such as getAgent_houseid.
         * Under the JavaBeans naming rules, the derived property name is therefore agent_houseid,
         * with the underscore kept.
         */
        private String agent_houseid;
        private String passive_agentid;
        /**
         * Holds the agent record for this entry. Its id and userId fields are independent of this
         * entry's agentId, which nothing here copies or compares.
         */
        private AgentManBean agentMan;
        /**
         * The property record for this entry. Its type differs from the Object-typed
         * houseResources field inside HosueResourcesImageListBean, and the two are never linked.
         */
        private HouseResourcesBean houseResources;
        private String passive_agentname;
        private String isFriend;
        private String myIsAgent;
        private String isCopy;
        private String housedescinfo;

        public String getHousedescinfo() {
            return housedescinfo;
        }

        public void setHousedescinfo(String housedescinfo) {
            this.housedescinfo = housedescinfo;
        }

        public String getIsCopy() {
            return isCopy;
        }

        public void setIsCopy(String isCopy) {
            this.isCopy = isCopy;
        }

        public String getMyIsAgent() {
            return myIsAgent;
        }

        public void setMyIsAgent(String myIsAgent) {
            this.myIsAgent = myIsAgent;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public String getAgent_houseid() {
            return agent_houseid;
        }

        public void setAgent_houseid(String agent_houseid) {
            this.agent_houseid = agent_houseid;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getHrid() {
            return hrid;
        }

        public void setHrid(String hrid) {
            this.hrid = hrid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPassive_agentid() {
            return passive_agentid;
        }

        public void setPassive_agentid(String passive_agentid) {
            this.passive_agentid = passive_agentid;
        }

        public String getPassive_agentname() {
            return passive_agentname;
        }

        public void setPassive_agentname(String passive_agentname) {
            this.passive_agentname = passive_agentname;
        }

        /**
         * Returns the held reference, so changes made to the returned object alter this entry's
         * property data directly.
         */
        public HouseResourcesBean getHouseResources() {
            return houseResources;
        }

        public void setHouseResources(HouseResourcesBean houseResources) {
            this.houseResources = houseResources;
        }

        /**
         * Returns null until setAgentMan has been called. Chained reads such as
         * getAgentMan().getUser() need a null check at each step.
         */
        public AgentManBean getAgentMan() {
            return agentMan;
        }

        public void setAgentMan(AgentManBean agentMan) {
            this.agentMan = agentMan;
        }

        /**
         * Agent record attached to a listing. Only id, userId, districtId, cityId, userName and
         * tradingId are typed String, and user is a UserBean. Every other field is an Object that
         * accepts any value, so a reader must test the runtime type with instanceof before
         * casting.
         */
        public static class AgentManBean {
            /**
             * Typed Object and kept apart from cityId below. Nothing derives one from the other,
             * so the two can hold unrelated values.
             */
            private Object city;

            private String id;
            private String userId;
            /**
             * The nested user record. Its own id is stored separately from the userId field above,
             * and neither is filled in from the other.
             */
            private UserBean user;
            private Object agentCode;
            private Object applyDate;
            private Object agentManState;
            private Object agentType;
            /**
             * districtId is a String while district is an Object. As with the city pair, the two
             * are set independently.
             */
            private String districtId;
            private Object district;
            private Object gender;
            private Object birthday;
            private Object ci;
            private String cityId;
            private String userName;
            private Object companyId;
            private Object experienceCount;
            private Object cb;
            private String tradingId;
            private Object trading;
            private Object idPicForwardUrl;
            private Object idPicBackUrl;
            private Object cardPicUrl;
            private Object companyBrandsId;
            private Object sfi;
            private Object dealState;
            private Object availableDate;
            private Object businessType;
            private Object buildId;
            private Object storeFrontId;
            private Object payPassword;
            private Object accountBalance;
            /**
             * Typed Object here, unlike the String isdelete on DataBean. The same field name
             * therefore carries different types at different levels, and values cannot be moved
             * between them without a type check.
             */
            private Object isdelete;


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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Object-typed getters return whatever was last stored, with no conversion. For
             * example, if setAgentCode received an Integer, then casting this getter's result to
             * String throws ClassCastException.
             */
            public Object getAgentCode() {
                return agentCode;
            }

            public void setAgentCode(Object agentCode) {
                this.agentCode = agentCode;
            }

            public Object getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(Object applyDate) {
                this.applyDate = applyDate;
            }

            public Object getAgentManState() {
                return agentManState;
            }

            public void setAgentManState(Object agentManState) {
                this.agentManState = agentManState;
            }

            public Object getAgentType() {
                return agentType;
            }

            public void setAgentType(Object agentType) {
                this.agentType = agentType;
            }

            /**
             * userName on the agent is a String. It is separate from the Object-typed username on
             * UserBean, and the two names differ in letter case as well as type.
             */
            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getCi() {
                return ci;
            }

            public void setCi(Object ci) {
                this.ci = ci;
            }

            public Object getStoreFrontId() {
                return storeFrontId;
            }

            public void setStoreFrontId(Object storeFrontId) {
                this.storeFrontId = storeFrontId;
            }

            public Object getSfi() {
                return sfi;
            }

            public void setSfi(Object sfi) {
                this.sfi = sfi;
            }

            public Object getCompanyBrandsId() {
                return companyBrandsId;
            }

            public void setCompanyBrandsId(Object companyBrandsId) {
                this.companyBrandsId = companyBrandsId;
            }

            public Object getCb() {
                return cb;
            }

            public void setCb(Object cb) {
                this.cb = cb;
            }

            public Object getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Object businessType) {
                this.businessType = businessType;
            }

            /**
             * cityId is returned exactly as stored. The Object-typed city field is not consulted
             * or refreshed when it changes.
             */
            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }

            public Object getDistrict() {
                return district;
            }

            public void setDistrict(Object district) {
                this.district = district;
            }

            public String getTradingId() {
                return tradingId;
            }

            public void setTradingId(String tradingId) {
                this.tradingId = tradingId;
            }

            public Object getTrading() {
                return trading;
            }

            public void setTrading(Object trading) {
                this.trading = trading;
            }

            public Object getDealState() {
                return dealState;
            }

            public void setDealState(Object dealState) {
                this.dealState = dealState;
            }

            public Object getIdPicForwardUrl() {
                return idPicForwardUrl;
            }

            public void setIdPicForwardUrl(Object idPicForwardUrl) {
                this.idPicForwardUrl = idPicForwardUrl;
            }

            public Object getIdPicBackUrl() {
                return idPicBackUrl;
            }

            public void setIdPicBackUrl(Object idPicBackUrl) {
                this.idPicBackUrl = idPicBackUrl;
            }

            public Object getCardPicUrl() {
                return cardPicUrl;
            }

            public void setCardPicUrl(Object cardPicUrl) {
                this.cardPicUrl = cardPicUrl;
            }

            public Object getAvailableDate() {
                return availableDate;
            }

            public void setAvailableDate(Object availableDate) {
                this.availableDate = availableDate;
            }

            public Object getBuildId() {
                return buildId;
            }

            public void setBuildId(Object buildId) {
                this.buildId = buildId;
            }

            public Object getExperienceCount() {
                return experienceCount;
            }

            public void setExperienceCount(Object experienceCount) {
                this.experienceCount = experienceCount;
            }

            public Object getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(Object accountBalance) {
                this.accountBalance = accountBalance;
            }

            public Object getPayPassword() {
                return payPassword;
            }

            public void setPayPassword(Object payPassword) {
                this.payPassword = payPassword;
            }

            public Object getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(Object isdelete) {
                this.isdelete = isdelete;
            }

            /**
             * User record nested inside an agent. Only id and mobilephone are typed String, and
             * every other field is an Object, so numeric or date use of those values needs a type
             * check first.
             */
            public static class UserBean {

                private String id;
                private Object username;
                private String mobilephone;
                private Object icon;
                /**
                 * Stored as Object, so numeric use must go through a check such as instanceof
                 * Number. For example, a stored Double 4.5 read with ((Number) score).intValue()
                 * gives 4, because the fraction is dropped.
                 */
                private Object score;
                /**
                 * registertime and registerdate below are two independent Object fields. Setting
                 * one leaves the other unchanged.
                 */
                private Object registertime;
                private Object password;
                private Object payPassword;
                private Object registerdate;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getUsername() {
                    return username;
                }

                public void setUsername(Object username) {
                    this.username = username;
                }

                public String getMobilephone() {
                    return mobilephone;
                }

                public void setMobilephone(String mobilephone) {
                    this.mobilephone = mobilephone;
                }

                public Object getIcon() {
                    return icon;
                }

                public void setIcon(Object icon) {
                    this.icon = icon;
                }

                public Object getScore() {
                    return score;
                }

                public void setScore(Object score) {
                    this.score = score;
                }

                public Object getRegistertime() {
                    return registertime;
                }

                public void setRegistertime(Object registertime) {
                    this.registertime = registertime;
                }

                public Object getPassword() {
                    return password;
                }

                public void setPassword(Object password) {
                    this.password = password;
                }

                public Object getPayPassword() {
                    return payPassword;
                }

                public void setPayPassword(Object payPassword) {
                    this.payPassword = payPassword;
                }

                public Object getRegisterdate() {
                    return registerdate;
                }

                public void setRegisterdate(Object registerdate) {
                    this.registerdate = registerdate;
                }
            }
        }

        /**
         * Property record of a listing. It has mostly String fields, a few Object fields, one
         * FloorBean, and three typed lists of labels, configuration items and images. All of these
         * start null.
         */
        public static class HouseResourcesBean {

            private String hrid;
            private String housetype;
            private String address;
            private String status;
            /**
             * Numeric-looking values such as price, size, height, width and depth are Strings, so
             * arithmetic needs parsing first. For example, Double.parseDouble("85.5") yields 85.5,
             * while a null value throws NullPointerException and non-numeric text throws
             * NumberFormatException.
             */
            private String price;
            private Object type;
            private String payment_method;
            private String size;
            private String orientation;
            /**
             * Held as text, separate from floorid and floorname. No count or level is computed
             * from it here.
             */
            private String floor_number;
            private String decorate;
            /**
             * Raw text, not parsed into a date. Any comparison with the current time has to parse
             * it first.
             */
            private String expire;
            private String location;
            /**
             * room, hall and toilet are Strings as well, so counts must be parsed with
             * Integer.parseInt before numeric comparison. Compared as text, "10" sorts before "9".
             */
            private String room;
            private String hall;
            private Object taboo;
            private Object parking_space;
            private Object business_floor;
            /**
             * floorid and floorname repeat fields of the nested FloorBean. They are stored
             * separately, and nothing keeps them equal when either side changes.
             */
            private String floorid;
            /**
             * districtname, tradingname and cityname are Object here but String on FloorBean.
             * Copying a value between the two levels needs a type check or a toString call.
             */
            private Object districtname;
            private Object tradingname;
            /**
             * Named is_delete here, while other levels use isdelete. The accessors follow each
             * spelling, so this one is read with getIs_delete.
             */
            private String is_delete;
            private String owner_name;
            private String toilet;
            private String cityid;
            private Object cityname;
            private String districtid;
            private String tradingid;
            private String owner_phone;
            private String floorname;
            private String height;
            private String width;
            private String depth;
            private String remark;
            private Object serial_number;
            private String hr_category;
            private FloorBean floor;
            /**
             * house_source (String) and houseSource (Object) are two independent fields, read
             * through getHouse_source and getHouseSource. A value set through one accessor is not
             * visible through the other.
             */
            private String house_source;
            private Object houseSource;
            /**
             * The three lists below start null and are stored and returned by reference, with no
             * copying and no filtering of entries.
             */
            private List<HrLabelBean> hrLabel;
            private List<HrConfigsBean> hrConfigs;
            /**
             * Accessor names follow this spelling exactly, so callers use
             * getHosueResourcesImageList and setHosueResourcesImageList.
             */
            private List<HosueResourcesImageListBean> hosueResourcesImageList;

            public String getHrid() {
                return hrid;
            }

            public void setHrid(String hrid) {
                this.hrid = hrid;
            }

            public String getHousetype() {
                return housetype;
            }

            public void setHousetype(String housetype) {
                this.housetype = housetype;
            }

            public String getFloorname() {
                return floorname;
            }

            public void setFloorname(String floorname) {
                this.floorname = floorname;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public String getFloor_number() {
                return floor_number;
            }

            public void setFloor_number(String floor_number) {
                this.floor_number = floor_number;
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

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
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

            public String getHr_category() {
                return hr_category;
            }

            public void setHr_category(String hr_category) {
                this.hr_category = hr_category;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public String getFloorid() {
                return floorid;
            }

            public void setFloorid(String floorid) {
                this.floorid = floorid;
            }

            public String getCityid() {
                return cityid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public Object getCityname() {
                return cityname;
            }

            public void setCityname(Object cityname) {
                this.cityname = cityname;
            }

            public String getDistrictid() {
                return districtid;
            }

            public void setDistrictid(String districtid) {
                this.districtid = districtid;
            }

            public Object getDistrictname() {
                return districtname;
            }

            public void setDistrictname(Object districtname) {
                this.districtname = districtname;
            }

            public String getTradingid() {
                return tradingid;
            }

            public void setTradingid(String tradingid) {
                this.tradingid = tradingid;
            }

            public Object getTradingname() {
                return tradingname;
            }

            public void setTradingname(Object tradingname) {
                this.tradingname = tradingname;
            }

            /**
             * Returns null until setFloor is called. Reads such as getFloor().getCityname() need a
             * null check first.
             */
            public FloorBean getFloor() {
                return floor;
            }

            public void setFloor(FloorBean floor) {
                this.floor = floor;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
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

            public Object getBusiness_floor() {
                return business_floor;
            }

            public void setBusiness_floor(Object business_floor) {
                this.business_floor = business_floor;
            }

            public Object getTaboo() {
                return taboo;
            }

            public void setTaboo(Object taboo) {
                this.taboo = taboo;
            }

            public Object getParking_space() {
                return parking_space;
            }

            public void setParking_space(Object parking_space) {
                this.parking_space = parking_space;
            }

            public Object getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(Object serial_number) {
                this.serial_number = serial_number;
            }

            public String getHouse_source() {
                return house_source;
            }

            public void setHouse_source(String house_source) {
                this.house_source = house_source;
            }

            public Object getHouseSource() {
                return houseSource;
            }

            public void setHouseSource(Object houseSource) {
                this.houseSource = houseSource;
            }

            /**
             * Returns the live list. Iterating a null list throws NullPointerException, so callers
             * check for null before looping.
             */
            public List<HrLabelBean> getHrLabel() {
                return hrLabel;
            }

            public void setHrLabel(List<HrLabelBean> hrLabel) {
                this.hrLabel = hrLabel;
            }

            public List<HrConfigsBean> getHrConfigs() {
                return hrConfigs;
            }

            public void setHrConfigs(List<HrConfigsBean> hrConfigs) {
                this.hrConfigs = hrConfigs;
            }

            public List<HosueResourcesImageListBean> getHosueResourcesImageList() {
                return hosueResourcesImageList;
            }

            public void setHosueResourcesImageList(List<HosueResourcesImageListBean> hosueResourcesImageList) {
                this.hosueResourcesImageList = hosueResourcesImageList;
            }

            /**
             * Link row between a property and a label. label_id and h_id are id strings, and label
             * holds the label record itself. Nothing checks that label_id equals label.getId().
             */
            public static class HrLabelBean {

                private String hr_labelid;
                private String label_id;
                private String h_id;
                private String is_delete;
                /**
                 * Null until setLabel is called, even when label_id is filled in.
                 */
                private LabelBean label;

                public String getHr_labelid() {
                    return hr_labelid;
                }

                public void setHr_labelid(String hr_labelid) {
                    this.hr_labelid = hr_labelid;
                }

                public String getLabel_id() {
                    return label_id;
                }

                public void setLabel_id(String label_id) {
                    this.label_id = label_id;
                }

                public String getH_id() {
                    return h_id;
                }

                public void setH_id(String h_id) {
                    this.h_id = h_id;
                }

                public String getIs_delete() {
                    return is_delete;
                }

                public void setIs_delete(String is_delete) {
                    this.is_delete = is_delete;
                }

                public LabelBean getLabel() {
                    return label;
                }

                public void setLabel(LabelBean label) {
                    this.label = label;
                }

                /**
                 * Label record. lableName is a String while lableUrl is an Object, so only the
                 * name can be used as text without a type check.
                 */
                public static class LabelBean {

                    private String id;
                    private String lableName;
                    private String isdelete;
                    private Object lableUrl;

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

                    public Object getLableUrl() {
                        return lableUrl;
                    }

                    public void setLableUrl(Object lableUrl) {
                        this.lableUrl = lableUrl;
                    }

                    public String getIsdelete() {
                        return isdelete;
                    }

                    public void setIsdelete(String isdelete) {
                        this.isdelete = isdelete;
                    }
                }
            }

            /**
             * Link row between a property and a configuration item. houseid and configid are id
             * strings stored next to the config record, and no code here compares configid with
             * any field of ConfigBean.
             */
            public static class HrConfigsBean {

                private String hrconfigid;
                private String houseid;
                private String configid;
                private String isdelete;
                /**
                 * Null until setConfig is called, independent of whether configid is set.
                 */
                private ConfigBean config;

                public String getHrconfigid() {
                    return hrconfigid;
                }

                public void setHrconfigid(String hrconfigid) {
                    this.hrconfigid = hrconfigid;
                }

                public String getHouseid() {
                    return houseid;
                }

                public void setHouseid(String houseid) {
                    this.houseid = houseid;
                }

                public String getConfigid() {
                    return configid;
                }

                public void setConfigid(String configid) {
                    this.configid = configid;
                }

                public String getIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(String isdelete) {
                    this.isdelete = isdelete;
                }

                public ConfigBean getConfig() {
                    return config;
                }

                public void setConfig(ConfigBean config) {
                    this.config = config;
                }

                /**
                 * Configuration item whose four fields are all Strings. Its accessors are declared
                 * in a different order from the fields, which has no effect on behaviour.
                 */
                public static class ConfigBean {

                    private String configName;
                    private String tid;
                    private String isdelete;
                    private String confineUrl;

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

                    public String getConfineUrl() {
                        return confineUrl;
                    }

                    public void setConfineUrl(String confineUrl) {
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

            /**
             * One image row. hr_imageid, url and hr_id are Strings, while houseResources is an
             * untyped Object rather than a HouseResourcesBean.
             */
            public static class HosueResourcesImageListBean {

                private String hr_imageid;
                private String url;
                private String hr_id;
                /**
                 * Because this field is Object, reading property data through it needs an
                 * instanceof check and a cast. It is not linked to the HouseResourcesBean that
                 * owns this image list.
                 */
                private Object houseResources;

                public String getHr_imageid() {
                    return hr_imageid;
                }

                public void setHr_imageid(String hr_imageid) {
                    this.hr_imageid = hr_imageid;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getHr_id() {
                    return hr_id;
                }

                public void setHr_id(String hr_id) {
                    this.hr_id = hr_id;
                }

                public Object getHouseResources() {
                    return houseResources;
                }

                public void setHouseResources(Object houseResources) {
                    this.houseResources = houseResources;
                }
            }

            /**
             * Building record attached to a property. It repeats floorid, floorname, cityid,
             * districtid, tradingid, address and expire from HouseResourcesBean as its own
             * independent fields.
             */
            public static class FloorBean {

                private String floorid;
                private String floorname;
                private Object type;
                private String cityid;
                private String districtid;
                private String tradingid;
                /**
                 * administrative and administrativename are both Object and are set separately.
                 * Neither is derived from the other.
                 */
                private Object administrative;
                private String address;
                /**
                 * longitude and dimensionality are held as Object, so numeric use needs a type
                 * check. For example, a stored Double 116.4 is read with ((Number)
                 * longitude).doubleValue().
                 */
                private Object longitude;
                private Object dimensionality;
                /**
                 * Typed Object and unrelated to the String message on the top-level result.
                 * Setting one never affects the other.
                 */
                private Object message;
                private Object developers;
                private Object year;
                private String agent_id;
                private String createDate;
                private String expire;
                private Object cubage;
                /**
                 * increase and company_price below are Strings, so any rate or price arithmetic
                 * needs parsing, as with price on the property record.
                 */
                private String increase;
                private Object virescence;
                private Object sum;
                private Object households;
                private String company_price;
                private Object company;
                private Object phone;
                private Object isuser;
                /**
                 * cityname, districtname and tradingname are Strings here but Object on
                 * HouseResourcesBean, so the same names carry different types at the two levels.
                 */
                private String cityname;
                private String districtname;
                private String tradingname;
                private Object administrativename;
                private Object leasecount;
                private Object twohouse;
                private Object average_price;
                /**
                 * These wildcard lists return elements as Object. Through a List<?> reference only
                 * null can be added, so code that fills them builds a typed list first and passes
                 * it to the setter.
                 */
                private List<?> facilities;
                private List<?> floorTrend;
                private List<?> floorimageList;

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

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public String getCityid() {
                    return cityid;
                }

                public void setCityid(String cityid) {
                    this.cityid = cityid;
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

                public Object getAdministrative() {
                    return administrative;
                }

                public void setAdministrative(Object administrative) {
                    this.administrative = administrative;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public Object getLongitude() {
                    return longitude;
                }

                public void setLongitude(Object longitude) {
                    this.longitude = longitude;
                }

                public Object getDimensionality() {
                    return dimensionality;
                }

                public void setDimensionality(Object dimensionality) {
                    this.dimensionality = dimensionality;
                }

                public Object getMessage() {
                    return message;
                }

                public void setMessage(Object message) {
                    this.message = message;
                }

                public Object getDevelopers() {
                    return developers;
                }

                public void setDevelopers(Object developers) {
                    this.developers = developers;
                }

                public Object getYear() {
                    return year;
                }

                public void setYear(Object year) {
                    this.year = year;
                }

                public String getExpire() {
                    return expire;
                }

                public void setExpire(String expire) {
                    this.expire = expire;
                }

                public Object getCubage() {
                    return cubage;
                }

                public void setCubage(Object cubage) {
                    this.cubage = cubage;
                }

                public Object getVirescence() {
                    return virescence;
                }

                public void setVirescence(Object virescence) {
                    this.virescence = virescence;
                }

                public Object getSum() {
                    return sum;
                }

                public void setSum(Object sum) {
                    this.sum = sum;
                }

                public Object getHouseholds() {
                    return households;
                }

                public void setHouseholds(Object households) {
                    this.households = households;
                }

                public Object getCompany() {
                    return company;
                }

                public void setCompany(Object company) {
                    this.company = company;
                }

                public Object getPhone() {
                    return phone;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public Object getIsuser() {
                    return isuser;
                }

                public void setIsuser(Object isuser) {
                    this.isuser = isuser;
                }

                public String getCityname() {
                    return cityname;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }

                public String getDistrictname() {
                    return districtname;
                }

                public void setDistrictname(String districtname) {
                    this.districtname = districtname;
                }

                public String getTradingname() {
                    return tradingname;
                }

                public void setTradingname(String tradingname) {
                    this.tradingname = tradingname;
                }

                public Object getAdministrativename() {
                    return administrativename;
                }

                public void setAdministrativename(Object administrativename) {
                    this.administrativename = administrativename;
                }

                public Object getLeasecount() {
                    return leasecount;
                }

                public void setLeasecount(Object leasecount) {
                    this.leasecount = leasecount;
                }

                public Object getTwohouse() {
                    return twohouse;
                }

                public void setTwohouse(Object twohouse) {
                    this.twohouse = twohouse;
                }

                public Object getAverage_price() {
                    return average_price;
                }

                public void setAverage_price(Object average_price) {
                    this.average_price = average_price;
                }

                public String getIncrease() {
                    return increase;
                }

                public void setIncrease(String increase) {
                    this.increase = increase;
                }

                public String getAgent_id() {
                    return agent_id;
                }

                public void setAgent_id(String agent_id) {
                    this.agent_id = agent_id;
                }

                public String getCompany_price() {
                    return company_price;
                }

                public void setCompany_price(String company_price) {
                    this.company_price = company_price;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                /**
                 * Returns the stored list, or null if the setter was never called. Elements must
                 * be checked with instanceof before use.
                 */
                public List<?> getFloorimageList() {
                    return floorimageList;
                }

                public void setFloorimageList(List<?> floorimageList) {
                    this.floorimageList = floorimageList;
                }

                public List<?> getFacilities() {
                    return facilities;
                }

                /**
                 * Stores the caller's list reference without copying. Later changes to that list
                 * show through getFacilities.
                 */
                public void setFacilities(List<?> facilities) {


                    this.facilities = facilities;
                }

                public List<?> getFloorTrend() {
                    return floorTrend;
                }

                /**
                 * Like the other list setters, keeps the given reference as is, and passing null
                 * puts the field back to unset.
                 */
                public void setFloorTrend(List<?> floorTrend) {
                    this.floorTrend = floorTrend;
                }


            }
        }
    }
}
