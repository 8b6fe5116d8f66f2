/*
 * Holds one house listing in detail. The result's single DataBean carries three status strings, a
 * HouseResourcesBean with the listing itself and an AgentManBean with the agent's user.
 * HouseResourcesBean keeps flat strings for price, layout, size, location and owner, plus a
 * HouseSourceBean, a FloorBean with its own facility list, and three lists of image, config and
 * label wrappers. Every accessor stores or returns one field as is, with no parsing, copying or
 * checks. As a result, numbers and flags stay text, and every nested object or list is null until
 * set; a reader must null-check each step, e.g.
 * getData().getHouseResources().getFloor().getFacilities().
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class HouseResourcesDetailResult {

    private int flag;
    private String message;
    /**
     * A single record, not a list; it stays null until setData is called.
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

    public static class DataBean {

        /**
         * agent_houseid keeps its underscore, so its accessors are getAgent_houseid and
         * setAgent_houseid. This class mixes underscored and camel-case names, and each accessor
         * mirrors its field's spelling exactly.
         */
        private String agent_houseid;
        /**
         * isAgentHouse and isConcern are strings, not booleans, so any yes/no meaning must come
         * from comparing the exact text, with null handled.
         */
        private String isAgentHouse;
        private String isConcern;
        /**
         * The listing body; it is null until setHouseResources runs, so any detail read must check
         * it first.
         */
        private HouseResourcesBean houseResources;
        /**
         * This AgentManBean is its own nested class, distinct from
         * AgentDetailResult.DataBean.AgentManBean, and it holds only a UserBean, so one cannot be
         * assigned to a field of the other type.
         */
        private AgentManBean agentMan;

        public String getAgent_houseid() {
            return agent_houseid;
        }

        public void setAgent_houseid(String agent_houseid) {
            this.agent_houseid = agent_houseid;
        }

        public String getIsAgentHouse() {
            return isAgentHouse;
        }

        public void setIsAgentHouse(String isAgentHouse) {
            this.isAgentHouse = isAgentHouse;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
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
         * All fields are strings or nested beans and lists. No field is required and no
         * combination is checked, so room, hall and toilet, for example, may each be null
         * independently.
         */
        public static class HouseResourcesBean {

            /**
             * hrid and hr_category are both strings, so comparisons need equals and a null value
             * passes through untouched.
             */
            private String hrid;
            private String hr_category;
            private String housetype;
            private String type;
            /**
             * price is text, so arithmetic needs parsing; new BigDecimal("3500.50") keeps both
             * decimals exactly, while a non-numeric value throws NumberFormatException and null
             * throws NullPointerException.
             */
            private String price;
            private String payment_method;
            /**
             * size, room, hall and toilet are stored as text, so each must be parsed before
             * numeric comparison; as strings "10" sorts before "9".
             */
            private String size;
            private String room;
            private String hall;
            private String toilet;
            private String orientation;
            private String decorate;
            private String expire;
            /**
             * layers, sunLayers and floorNumber are three independent strings, and nothing here
             * checks floorNumber against layers.
             */
            private String layers;
            private String sunLayers;
            private String floorNumber;
            private String unit;
            private String roomNumber;
            /**
             * depth, width and height are strings, and this class records no unit for them.
             */
            private String depth;
            private String width;
            private String height;
            private String business_floor;
            private String taboo;
            /**
             * parking_space and parking_number are two independent strings; setting one never sets
             * the other.
             */
            private String parking_space;
            private String parking_number;
            /**
             * serial_number is text, so leading zeros are kept exactly as given.
             */
            private String serial_number;
            private String address;
            /**
             * The flat location pairs floorid/floorname, cityid/cityname, districtid/districtname
             * and tradingid/tradingname are each stored as separate strings, and nothing here
             * keeps an id and its name in step.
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
             * house_source (a String, accessed by getHouse_source) and houseSource (a
             * HouseSourceBean, accessed by getHouseSource) are distinct fields with distinct
             * accessors; setting one leaves the other unchanged.
             */
            private String house_source;
            private String owner_name;
            private String owner_phone;
            /**
             * remark is free text stored as given, with no length limit enforced here.
             */
            private String remark;
            private HouseSourceBean houseSource;
            /**
             * Null until set; its facility list sits one level deeper, so reading facilities takes
             * getFloor().getFacilities() with a null check at each step.
             */
            private FloorBean floor;
            /**
             * The hosueResourcesImageList spelling is used in the field and in both accessors, so
             * renaming it changes the exposed property name; each entry holds just one url string.
             */
            private List<HosueResourcesImageListBean> hosueResourcesImageList;
            /**
             * Each entry wraps a single ConfigBean, so reading config names takes two steps per
             * entry, and the inner config may be null even when the entry exists.
             */
            private List<HrConfigsBean> hrConfigs;
            /**
             * Each entry wraps one LabelBean in the same way as hrConfigs, so getLabel() must be
             * null-checked per entry.
             */
            private List<HrLabelBean> hrLabel;

            public String getHrid() {
                return hrid;
            }

            public void setHrid(String hrid) {
                this.hrid = hrid;
            }

            public String getHr_category() {
                return hr_category;
            }

            public void setHr_category(String hr_category) {
                this.hr_category = hr_category;
            }

            public String getHousetype() {
                return housetype;
            }

            public void setHousetype(String housetype) {
                this.housetype = housetype;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getLayers() {
                return layers;
            }

            public void setLayers(String layers) {
                this.layers = layers;
            }

            public String getSunLayers() {
                return sunLayers;
            }

            public void setSunLayers(String sunLayers) {
                this.sunLayers = sunLayers;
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

            public String getParking_number() {
                return parking_number;
            }

            public void setParking_number(String parking_number) {
                this.parking_number = parking_number;
            }

            public String getSerial_number() {
                return serial_number;
            }

            public void setSerial_number(String serial_number) {
                this.serial_number = serial_number;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getHouse_source() {
                return house_source;
            }

            public void setHouse_source(String house_source) {
                this.house_source = house_source;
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

            public HouseSourceBean getHouseSource() {
                return houseSource;
            }

            public void setHouseSource(HouseSourceBean houseSource) {
                this.houseSource = houseSource;
            }

            public FloorBean getFloor() {
                return floor;
            }

            public void setFloor(FloorBean floor) {
                this.floor = floor;
            }

            public List<HosueResourcesImageListBean> getHosueResourcesImageList() {
                return hosueResourcesImageList;
            }

            public void setHosueResourcesImageList(List<HosueResourcesImageListBean> hosueResourcesImageList) {
                this.hosueResourcesImageList = hosueResourcesImageList;
            }

            public List<HrConfigsBean> getHrConfigs() {
                return hrConfigs;
            }

            public void setHrConfigs(List<HrConfigsBean> hrConfigs) {
                this.hrConfigs = hrConfigs;
            }

            public List<HrLabelBean> getHrLabel() {
                return hrLabel;
            }

            public void setHrLabel(List<HrLabelBean> hrLabel) {
                this.hrLabel = hrLabel;
            }

            /**
             * Holds only sourceName; it is not linked to the house_source string on the enclosing
             * bean.
             */
            public static class HouseSourceBean {

                private String sourceName;

                public String getSourceName() {
                    return sourceName;
                }

                public void setSourceName(String sourceName) {
                    this.sourceName = sourceName;
                }
            }

            /**
             * The message field here belongs to the floor and is unrelated to the outer result's
             * message, even though the names match.
             */
            public static class FloorBean {

                private String message;
                /**
                 * dimensionality and longitude are strings, so getting numbers needs
                 * Double.parseDouble; "30.25" becomes 30.25, and a blank value throws.
                 */
                private String dimensionality;
                private String longitude;
                /**
                 * Null until set; the facilities keep the order they were given in.
                 */
                private List<FacilitiesBean> facilities;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getDimensionality() {
                    return dimensionality;
                }

                public void setDimensionality(String dimensionality) {
                    this.dimensionality = dimensionality;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public List<FacilitiesBean> getFacilities() {
                    return facilities;
                }

                public void setFacilities(List<FacilitiesBean> facilities) {
                    this.facilities = facilities;
                }

                /**
                 * Pairs a facilityname with its content, both as text; duplicate names are kept.
                 */
                public static class FacilitiesBean {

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
            }

            /**
             * Holds a single url string per image, with no image data and no checks.
             */
            public static class HosueResourcesImageListBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * A wrapper around one ConfigBean; the wrapper itself adds no fields.
             */
            public static class HrConfigsBean {

                private ConfigBean config;

                public ConfigBean getConfig() {
                    return config;
                }

                public void setConfig(ConfigBean config) {
                    this.config = config;
                }

                public static class ConfigBean {

                    private String tid;
                    private String configName;
                    /**
                     * confineUrl is spelled as shown, so its accessors are getConfineUrl and
                     * setConfineUrl, and it sits beside configName with no link checked between
                     * them.
                     */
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
                }
            }

            /**
             * A wrapper around one LabelBean, mirroring HrConfigsBean.
             */
            public static class HrLabelBean {

                private LabelBean label;

                public LabelBean getLabel() {
                    return label;
                }

                public void setLabel(LabelBean label) {
                    this.label = label;
                }

                public static class LabelBean {

                    private String id;
                    /**
                     * lableName is spelled as shown, so the property it exposes through
                     * getLableName is lableName.
                     */
                    private String lableName;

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
                }
            }
        }

        /**
         * Holds only a UserBean; the agent's other details are not part of this class.
         */
        public static class AgentManBean {

            private UserBean user;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Has the same four string fields as AgentDetailResult's UserBean but is a separate
             * type, so copying between the two must be done field by field.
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
        }
    }
}
