/*
 * Holds a response made of an int flag, a message and one nested DataBean that groups picture
 * entries, a house record and two label lists. Every class here only stores values. Each setter
 * assigns its field, and each getter returns that field unchanged, with no validation, copying or
 * defaults beyond Java's own: 0 for the flag and null for everything else. Nothing ties the fields
 * together, so setters may be called in any order and any field may be left unset. Callers reading
 * nested data must null-check each level, for example getData(), then getHouseInfo(), then
 * getHousePicture().
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class IndexPicShowResult {

    /**
     * flag is a primitive int, so an unset value reads as 0 rather than null, and a caller cannot
     * tell "never set" from an explicit 0.
     */
    private int flag;
    private String message;
    /**
     * A single object rather than a list, unlike the list-based data fields in the other result
     * classes of this package.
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
         * The list getters in DataBean return the stored list itself, so adding or removing items
         * through a returned list changes this object's state.
         */
        private List<IndexPictureBean> indexPicture;
        /**
         * A plain String kept as given; no parsing or interpretation happens here.
         */
        private String tuangou;
        private HouseInfoBean houseInfo;
        private List<RentHouselableBean> rentHouselable;
        private List<SecondHouselableBean> secondHouselable;

        public List<IndexPictureBean> getIndexPicture() {
            return indexPicture;
        }

        public void setIndexPicture(List<IndexPictureBean> indexPicture) {
            this.indexPicture = indexPicture;
        }

        public String getTuangou() {
            return tuangou;
        }

        public void setTuangou(String tuangou) {
            this.tuangou = tuangou;
        }

        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(HouseInfoBean houseInfo) {
            this.houseInfo = houseInfo;
        }

        public List<RentHouselableBean> getRentHouselable() {
            return rentHouselable;
        }

        public void setRentHouselable(List<RentHouselableBean> rentHouselable) {
            this.rentHouselable = rentHouselable;
        }

        public List<SecondHouselableBean> getSecondHouselable() {
            return secondHouselable;
        }

        public void setSecondHouselable(List<SecondHouselableBean> secondHouselable) {
            this.secondHouselable = secondHouselable;
        }

        /**
         * One picture entry: its name, picture address, type and link content are all free-form
         * Strings with no checks.
         */
        public static class IndexPictureBean {

            private String name;
            private String picUrl;
            private String picType;
            private String linkContent;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPicType() {
                return picType;
            }

            public void setPicType(String picType) {
                this.picType = picType;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }
        }

        /**
         * Prices are kept as Strings, so any arithmetic or comparison needs the caller to parse
         * them and to handle null or non-numeric text.
         */
        public static class HouseInfoBean {

            private String id;
            /**
             * The underscore name is kept as is, and the accessor pair getPro_name/setPro_name
             * matches it exactly.
             */
            private String pro_name;
            private String housePrice;
            private String groupPrice;
            private List<HousePictureBean> housePicture;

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

            public String getHousePrice() {
                return housePrice;
            }

            public void setHousePrice(String housePrice) {
                this.housePrice = housePrice;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public List<HousePictureBean> getHousePicture() {
                return housePicture;
            }

            public void setHousePicture(List<HousePictureBean> housePicture) {
                this.housePicture = housePicture;
            }

            /**
             * Wraps one String per picture, so a picture list is a list of these wrappers rather
             * than a list of Strings.
             */
            public static class HousePictureBean {

                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }
            }
        }

        /**
         * RentHouselableBean and SecondHouselableBean have the same two fields but are separate
         * types, so a list of one cannot be passed to the other's setter.
         */
        public static class RentHouselableBean {

            private String id;
            private String lableUrl;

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

        public static class SecondHouselableBean {

            private String id;
            private String lableUrl;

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
    }
}
