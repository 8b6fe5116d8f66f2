/*
 * Holds one detail response as a tree of plain mutable beans. The top level carries an int flag,
 * two strings and one DataBean. DataBean carries descriptive strings, lists of image, facility and
 * trend entries, one consult-agent bean and two lists of LeaseHouseBean. Each LeaseHouseBean nests
 * a HouseResourcesBean, which has its own FloorBean, label, config and image lists, and an
 * AgentManBean with a UserBean. Every accessor reads or writes one field directly, with no
 * validation, conversion or copying, so no call order is needed; unset references stay null and
 * flag stays 0.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so the implicit no-argument one is the only way to
 * create it, and every field keeps its Java default until set. For example, new
 * EstateDictionaryDetailResult().getFlag() returns 0, and getData(), getIsConcern() and
 * getMessage() return null until their setters run.
 */
public class EstateDictionaryDetailResult {


    /**
     * Primitive int, so it can never be null. A value that was never set reads as 0 and cannot be
     * told apart from an explicit 0. No range is checked, so any int, negative ones included, is
     * stored as given.
     */
    private int flag;

    /**
     * Only entry into the nested data. Code that walks the tree must test it for null first,
     * because only setData assigns it.
     */
    private DataBean data;

    /**
     * Independent of DataBean.isConcern. The two fields share a name, but these classes never copy
     * one into the other, so a caller must choose which one to read and must set both if they have
     * to agree.
     */
    private String isConcern;

    /**
     * Separate from DataBean.message, which has its own accessors; writing one leaves the other
     * unchanged.
     */
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the caller's reference, not a copy, so later changes to that DataBean show through
     * getData. Passing null clears the link.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The return type is String rather than boolean, so JavaBeans introspection takes the property
     * name from the get prefix and names it isConcern. Renaming this method renames that property
     * for any tool that maps by property name.
     */
    public String getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Body of the response. Ids and names for the same places sit side by side, such as cityid
     * with cityname, districtid with districtname and tradingid with tradingname. These classes
     * never keep an id and its name consistent, so callers must set both.
     */
    public static class DataBean {

        private String administrative;

        private String address;

        private String longitude;

        private String dimensionality;

        private String message;

        private String developers;

        /**
         * Like sum, households, leasecount, twohouse, average_price and increase, this field is
         * typed String even where its name suggests a number. A caller doing arithmetic must parse
         * it and handle null or non-numeric text itself; Integer.parseInt, for instance, throws
         * NumberFormatException in both cases.
         */
        private String year;

        private String expire;

        private String cubage;

        private String virescence;

        private String sum;

        private String households;

        private String company;

        private String phone;

        private String isuser;

        private String cityname;

        private String districtname;

        private String tradingname;

        private String administrativename;

        private String leasecount;

        private String twohouse;

        /**
         * Underscored names are kept in both the field and its accessors. Under JavaBeans
         * introspection, getAverage_price yields the property name average_price, so renaming the
         * method to getAveragePrice would also change that property name.
         */
        private String average_price;

        private String increase;

        /**
         * A plain String id that is not linked to consultAgentMan, whose own id field is set
         * separately, so the two can differ.
         */
        private String agent_id;

        private String company_price;

        private String createDate;

        /**
         * This list and the next two start as null, which is a different state from an empty list,
         * so loops over them need a null check. Their element types are the static classes
         * declared further down in DataBean.
         */
        private List<FloorimageListBean> floorimageList;

        private List<FacilitiesBean> facilities;

        private List<FloorTrendBean> floorTrend;


        /**
         * A single nested bean rather than a list; it stays null until setConsultAgentMan runs.
         */
        private ConsultAgentManBean consultAgentMan;

        private String type;

        /**
         * These ids are all Strings, so comparing two of them needs equals rather than ==, which
         * only compares references.
         */
        private String cityid;

        private String districtid;

        private String tradingid;

        private String floorid;

        private String floorname;

        /**
         * This list and recommendTwoHouse both hold LeaseHouseBean, so their entries share one
         * structure. The two fields are independent, and one bean instance can sit in both lists
         * if a caller puts it there.
         */
        private List<LeaseHouseBean> recommendlessHouse;

        private List<LeaseHouseBean> recommendTwoHouse;

        /**
         * Second isConcern field, held inside DataBean and set only through its own setter.
         */
        private String isConcern;


        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this bean. Callers that need a private copy must make one.
         */
        public List<LeaseHouseBean> getRecommendlessHouse() {
            return recommendlessHouse;
        }

        /**
         * Keeps the caller's list as given. Null is accepted, and the getter then returns null.
         */
        public void setRecommendlessHouse(List<LeaseHouseBean> recommendlessHouse) {
            this.recommendlessHouse = recommendlessHouse;
        }

        public List<LeaseHouseBean> getRecommendTwoHouse() {
            return recommendTwoHouse;
        }

        public void setRecommendTwoHouse(List<LeaseHouseBean> recommendTwoHouse) {
            this.recommendTwoHouse = recommendTwoHouse;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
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

        public String getAdministrative() {
            return administrative;
        }

        public void setAdministrative(String administrative) {
            this.administrative = administrative;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsuser() {
            return isuser;
        }

        public void setIsuser(String isuser) {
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

        public String getAdministrativename() {
            return administrativename;
        }

        public void setAdministrativename(String administrativename) {
            this.administrativename = administrativename;
        }

        public String getLeasecount() {
            return leasecount;
        }

        public void setLeasecount(String leasecount) {
            this.leasecount = leasecount;
        }

        public String getTwohouse() {
            return twohouse;
        }

        public void setTwohouse(String twohouse) {
            this.twohouse = twohouse;
        }

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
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
         * Like the other list getters here, this one hands out the live list held in the field.
         */
        public List<FloorimageListBean> getFloorimageList() {
            return floorimageList;
        }

        public void setFloorimageList(List<FloorimageListBean> floorimageList) {
            this.floorimageList = floorimageList;
        }

        public List<FacilitiesBean> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<FacilitiesBean> facilities) {
            this.facilities = facilities;
        }

        public List<FloorTrendBean> getFloorTrend() {
            return floorTrend;
        }

        public void setFloorTrend(List<FloorTrendBean> floorTrend) {
            this.floorTrend = floorTrend;
        }

        /**
         * Returns the shared nested bean, so edits made through this reference are edits to this
         * DataBean's data.
         */
        public ConsultAgentManBean getConsultAgentMan() {
            return consultAgentMan;
        }

        public void setConsultAgentMan(ConsultAgentManBean consultAgentMan) {
            this.consultAgentMan = consultAgentMan;
        }

        /**
         * One entry of floorimageList, made of three Strings. Every entry carries its own
         * floor_id, and these classes never check it against the enclosing DataBean's floorid.
         */
        public static class FloorimageListBean {
            private String id;
            private String url;
            /**
             * Snake-case name, so its JavaBeans property is floor_id, spelled the same as in
             * FacilitiesBean.
             */
            private String floor_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFloor_id() {
                return floor_id;
            }

            public void setFloor_id(String floor_id) {
                this.floor_id = floor_id;
            }
        }

        /**
         * One entry of the facilities list. content and facilityname are free Strings with no
         * length or format rule applied here.
         */
        public static class FacilitiesBean {
            private String content;
            private String facilityname;
            private String floor_id;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFacilityname() {
                return facilityname;
            }

            public void setFacilityname(String facilityname) {
                this.facilityname = facilityname;
            }

            public String getFloor_id() {
                return floor_id;
            }

            public void setFloor_id(String floor_id) {
                this.floor_id = floor_id;
            }
        }

        /**
         * One entry of floorTrend. The list keeps whatever order the caller stored; nothing here
         * sorts entries by time or rejects two entries with the same time.
         */
        public static class FloorTrendBean {
            private String trendid;
            private String time;
            /**
             * twohouse and increase reuse DataBean field names but hold per-entry values; setting
             * them here never touches DataBean's fields of the same names.
             */
            private String twohouse;
            private String lease;
            private String increase;
            private String floorid;

            public String getTrendid() {
                return trendid;
            }

            public void setTrendid(String trendid) {
                this.trendid = trendid;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTwohouse() {
                return twohouse;
            }

            public void setTwohouse(String twohouse) {
                this.twohouse = twohouse;
            }

            public String getLease() {
                return lease;
            }

            public void setLease(String lease) {
                this.lease = lease;
            }

            public String getIncrease() {
                return increase;
            }

            public void setIncrease(String increase) {
                this.increase = increase;
            }

            public String getFloorid() {
                return floorid;
            }

            public void setFloorid(String floorid) {
                this.floorid = floorid;
            }
        }

        /**
         * Four Strings for the single agent attached to DataBean. Its getter getUsername gives the
         * bean property username, while AgentManBean uses getUserName and so userName. Code that
         * maps by property name must use the spelling of the class it targets.
         */
        public static class ConsultAgentManBean {
            private String icon;
            private String mobilephone;
            private String id;
            private String username;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Element type of both recommendation lists. Because it is static and nested in DataBean,
         * it is named EstateDictionaryDetailResult.DataBean.LeaseHouseBean from outside and can be
         * created with new without any DataBean instance.
         */
        public static class LeaseHouseBean {
            private String agent_houseid;

            /**
             * Held apart from agentMan. These classes never check that agentId equals
             * agentMan.getId(), so both must be set for them to agree.
             */
            private String agentId;

            /**
             * Same name as HouseResourcesBean.hrid but a separate copy; updating one does not
             * update the other.
             */
            private String hrid;

            /**
             * Kept as text. Nothing here parses or orders it, so any date arithmetic belongs to
             * the caller.
             */
            private String createDate;

            /**
             * Stored as a String and never read by these classes, so entries are not filtered on
             * it here. A caller that wants to skip entries must read and compare it itself.
             */
            private String isdelete;

            private String source;

            private String passive_agentid;

            private String passive_agentname;

            /**
             * A nested bean that may be null. A chain such as
             * getHouseResources().getFloor().getFloorname() throws NullPointerException if any
             * link was never set.
             */
            private HouseResourcesBean houseResources;

            private AgentManBean agentMan;

            /**
             * This field and the next two are Strings, not booleans, so their getters are
             * getIsFriend, getMyIsAgent and getIsCopy. JavaBeans introspection therefore names the
             * properties isFriend, myIsAgent and isCopy, and their values compare with equals.
             */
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

            public HouseResourcesBean getHouseResources() {
                return houseResources;
            }

            public void setHouseResources(HouseResourcesBean houseResources) {
                this.houseResources = houseResources;
            }

            public AgentManBean getAgentMan() {
                return agentMan;
            }

            public void setAgentMan(AgentManBean agentMan) {
                this.agentMan = agentMan;
            }

            /**
             * Detail of one house entry. Several fields are typed Object, so they accept any
             * value, and a reader must test with instanceof before casting; a wrong cast fails
             * with ClassCastException at run time rather than at compile time.
             */
            public static class HouseResourcesBean {
                private String address;

                private Object business_floor;

                private String cityid;

                /**
                 * Typed Object here, while DataBean and FloorBean hold cityname as a String.
                 * Assigning getCityname() to a String needs a cast or a conversion, and
                 * String.valueOf turns a null value into the four-letter text null rather than a
                 * null reference.
                 */
                private Object cityname;

                private String decorate;

                private String depth;

                private String districtid;

                private Object districtname;

                private String expire;

                /**
                 * This bean's own FloorBean holding floor data. It is not the enclosing DataBean,
                 * and its floorid may differ from this bean's floorid field below.
                 */
                private FloorBean floor;

                private String floor_number;

                private String floorid;

                private String floorname;

                private String hall;

                private String height;

                private String hr_category;

                private String hrid;

                /**
                 * Another String flag that these classes never read. It has the same name as
                 * HrLabelBean.is_delete but is a separate value.
                 */
                private String is_delete;

                private String location;

                private String orientation;

                private String owner_name;

                private String owner_phone;

                private Object parking_space;

                private String payment_method;

                /**
                 * Like size, depth, width, height, room, hall and toilet, this is kept as a
                 * String, so parsing it into a number is up to the caller.
                 */
                private String price;

                private String remark;

                private String room;

                private Object serial_number;

                private String size;

                private String status;

                private Object taboo;

                private String toilet;

                private String tradingid;

                private Object tradingname;

                /**
                 * Object here and in FloorBean, but a String in DataBean, so a type value moved
                 * between them needs a conversion.
                 */
                private Object type;

                private String width;

                /**
                 * Distinct from houseSource two fields down. This one is a String reached through
                 * getHouse_source, the other is an Object reached through getHouseSource, and
                 * setting either one leaves the other unchanged.
                 */
                private String house_source;

                private Object houseSource;

                private String housetype;

                /**
                 * This list and the next two start as null. hrLabel and hrConfigs hold link
                 * entries that each embed one label or config bean, and the image list holds
                 * HosueResourcesImageListBean entries.
                 */
                private List<HrLabelBean> hrLabel;

                private List<HrConfigsBean> hrConfigs;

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

                /**
                 * Returns Object, so callers need an instanceof check before use, unlike
                 * getHouse_source, which returns a String.
                 */
                public Object getHouseSource() {
                    return houseSource;
                }

                public void setHouseSource(Object houseSource) {
                    this.houseSource = houseSource;
                }

                /**
                 * Returns the live list, so edits through it change this bean's labels.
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
                 * Repeats most of the field names of DataBean's flat part, but many of them are
                 * typed Object here, and its three lists are List<?>. A FloorBean cannot be passed
                 * where a DataBean is expected, and values copied between the two need casts or
                 * conversions.
                 */
                public static class FloorBean {
                    private String floorid;
                    private String floorname;
                    private Object type;
                    private String cityid;
                    private String districtid;
                    private String tradingid;
                    private Object administrative;
                    private String address;
                    /**
                     * longitude and dimensionality are Object here but String in DataBean, so a
                     * value copied from a FloorBean into a DataBean needs a conversion.
                     */
                    private Object longitude;
                    private Object dimensionality;
                    private Object message;
                    private Object developers;
                    private Object year;
                    private String expire;
                    private Object cubage;
                    private Object virescence;
                    private Object sum;
                    private Object households;
                    private Object company;
                    private Object phone;
                    private Object isuser;
                    /**
                     * cityname, districtname and tradingname are Strings here, the reverse of
                     * HouseResourcesBean, where the same three are Object.
                     */
                    private String cityname;
                    private String districtname;
                    private String tradingname;
                    private Object administrativename;
                    private Object leasecount;
                    private Object twohouse;
                    private Object average_price;
                    /**
                     * increase, agent_id, company_price and createDate are Strings in both
                     * FloorBean and DataBean, so these four copy across without conversion, while
                     * twohouse and average_price just above do not.
                     */
                    private String increase;
                    private String agent_id;
                    private String company_price;
                    private String createDate;
                    /**
                     * Wildcard lists. Elements read back as Object, and Java allows only null to
                     * be added through a List<?> reference, so filling one requires a list built
                     * elsewhere and passed to the setter.
                     */
                    private List<?> floorimageList;
                    private List<?> facilities;
                    private List<?> floorTrend;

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
                     * Returns the same List<?> reference that was set; casting the elements is the
                     * caller's job.
                     */
                    public List<?> getFloorimageList() {
                        return floorimageList;
                    }

                    /**
                     * Accepts a List of any element type, because any List<T> converts to List<?>.
                     * Nothing records which element type was stored.
                     */
                    public void setFloorimageList(List<?> floorimageList) {
                        this.floorimageList = floorimageList;
                    }

                    public List<?> getFacilities() {
                        return facilities;
                    }

                    public void setFacilities(List<?> facilities) {
                        this.facilities = facilities;
                    }

                    public List<?> getFloorTrend() {
                        return floorTrend;
                    }

                    public void setFloorTrend(List<?> floorTrend) {
                        this.floorTrend = floorTrend;
                    }
                }


                /**
                 * One image entry of a house. hr_id is kept as text alongside the parent
                 * HouseResourcesBean's hrid, and nothing checks that they match.
                 */
                public static class HosueResourcesImageListBean {

                    private String hr_imageid;
                    private String url;
                    private String hr_id;
                    /**
                     * Typed Object rather than HouseResourcesBean, so reading it needs a cast. If
                     * a caller stores the parent bean here, parent and image refer to each other
                     * and the object graph contains a cycle.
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
                 * Link entry between a house and one label. label_id names the label by id and
                 * label holds the label bean, but these classes never check that label_id equals
                 * label.getId().
                 */
                public static class HrLabelBean {
                    private String hr_labelid;
                    private String label_id;
                    private String h_id;
                    /**
                     * A String flag spelled is_delete here but isdelete in LabelBean; these
                     * classes read neither.
                     */
                    private String is_delete;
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
                     * Label data made of id, lableName and isdelete as Strings plus lableUrl typed
                     * Object. Its getters expose the bean properties lableName and lableUrl under
                     * exactly those spellings.
                     */
                    public static class LabelBean {
                        private String id;
                        private String lableName;
                        private Object lableUrl;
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
                 * Link entry between a house and one config. houseid and configid are text ids and
                 * config holds the nested bean, but nothing checks configid against
                 * config.getTid().
                 */
                public static class HrConfigsBean {
                    private String hrconfigid;
                    private String houseid;
                    private String configid;
                    private String isdelete;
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
                     * All four fields are Strings. Its id field is named tid, so code looking for
                     * an id property on this bean finds tid instead.
                     */
                    public static class ConfigBean {
                        private String tid;
                        private String configName;
                        private String confineUrl;
                        private String isdelete;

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
            }

            /**
             * Agent attached to one LeaseHouseBean. Only id, userId, userName, cityId, districtId
             * and tradingId are Strings, and user is a UserBean; every other field is Object, so
             * values read from them need instanceof checks before any cast.
             */
            public static class AgentManBean {
                private String id;
                /**
                 * Kept apart from user. These classes never check that userId equals user.getId(),
                 * and user may be null while userId is set.
                 */
                private String userId;
                private UserBean user;
                private Object agentCode;
                private Object applyDate;
                private Object agentManState;
                private Object agentType;
                private String userName;
                private Object gender;
                private Object birthday;
                private Object companyId;
                private Object ci;
                private Object storeFrontId;
                private Object sfi;
                private Object companyBrandsId;
                private Object cb;
                private Object businessType;
                /**
                 * cityId, districtId and tradingId are Strings, while the matching city, district
                 * and trading fields are Object; each pair is set independently.
                 */
                private String cityId;
                private Object city;
                private String districtId;
                private Object district;
                private String tradingId;
                private Object trading;
                private Object dealState;
                private Object idPicForwardUrl;
                private Object idPicBackUrl;
                private Object cardPicUrl;
                private Object availableDate;
                private Object buildId;
                private Object experienceCount;
                private Object accountBalance;
                private Object payPassword;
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

                /**
                 * Returns the nested UserBean or null. Calling getUser().getId() without a null
                 * check throws NullPointerException when the user was never set.
                 */
                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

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
                 * User data nested in AgentManBean. Only id and mobilephone are Strings; username
                 * here is Object, unlike ConsultAgentManBean.username, which is a String, so code
                 * reading both must convert this one.
                 */
                public static class UserBean {
                    private String id;
                    private Object username;
                    private String mobilephone;
                    private Object icon;
                    private Object score;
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

                    /**
                     * Returns Object. registertime and registerdate are two separate fields, and
                     * nothing links them.
                     */
                    public Object getRegisterdate() {
                        return registerdate;
                    }

                    public void setRegisterdate(Object registerdate) {
                        this.registerdate = registerdate;
                    }
                }

            }
        }
    }

}
