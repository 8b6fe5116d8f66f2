/*
 * Mutable holder for an int flag, a message and a list of DataBean records, each carrying string
 * fields, one boolean and a nested list of FloorimageListBean entries holding one url string each.
 * A url is reached through two levels of lists,
 * getData().get(i).getFloorimageList().get(j).getUrl(), and both getData() and getFloorimageList()
 * can return null. Every setter stores the given reference as is, so lists are shared with whoever
 * set them.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class EstateDictionaryListResult {

    private int flag;
    private String message;
    /**
     * Null until setData is called; the returned list is this same stored object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only boolean field in DataBean; it starts false on each new instance, and its getter
         * uses the is prefix, so bean tools see a property named chooseType.
         */
        private boolean chooseType;
        private String floorid;
        private String floorname;
        private String leasecount;
        private String twohouse;
        /**
         * The underscore carries into the accessor names getAverage_price and setAverage_price, so
         * code matching by property name must use average_price exactly. Kept as a string, so it
         * needs parsing before any arithmetic.
         */
        private String average_price;
        private String type;
        private String year;
        /**
         * Each place level comes as an id and a name in two separate fields; the setters do not
         * tie them together, so the id and name can be set independently or one left null.
         */
        private String cityid;
        private String cityname;
        private String districtid;
        private String districtname;
        private String tradingid;
        private String tradingname;
        private String address;
        /**
         * Null until setFloorimageList is called; an empty list and a null list are different
         * states for readers.
         */
        private List<FloorimageListBean> floorimageList;

        public boolean isChooseType() {
            return chooseType;
        }

        public void setChooseType(boolean chooseType) {
            this.chooseType = chooseType;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<FloorimageListBean> getFloorimageList() {
            return floorimageList;
        }

        public void setFloorimageList(List<FloorimageListBean> floorimageList) {
            this.floorimageList = floorimageList;
        }

        /**
         * Nested two levels deep, inside DataBean inside EstateDictionaryListResult; being static
         * it is created as new EstateDictionaryListResult.DataBean.FloorimageListBean().
         */
        public static class FloorimageListBean {

            /**
             * Stored as a plain string with no format check; null when unset.
             */
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
