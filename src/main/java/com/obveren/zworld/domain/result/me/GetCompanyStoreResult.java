/*
 * Mutable holder for an int flag, a message and a list of DataBean store records. Each record
 * holds its own ids plus nested DistrictBean and TradingBean objects carrying one name string
 * each, so a district name is read via getData().get(i).getDistrict().getDistrictname(). Setters
 * store references as given, and any level can be null until set.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class GetCompanyStoreResult {

    private int flag;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list object.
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

        private String tid;
        private String storeName;
        /**
         * districtId and tradingId sit beside the district and trading beans, and the setters do
         * not link them, so an id and its nested bean's name can disagree, or one can be null
         * while the other is set.
         */
        private String districtId;
        private String tradingId;
        /**
         * Starts false on each new instance; read through isType() under bean naming rules.
         */
        private boolean type;
        /**
         * Null until setDistrict is called, so getDistrict().getDistrictname() needs a null check
         * on the first call.
         */
        private DistrictBean district;
        private TradingBean trading;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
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

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public DistrictBean getDistrict() {
            return district;
        }

        public void setDistrict(DistrictBean district) {
            this.district = district;
        }

        public TradingBean getTrading() {
            return trading;
        }

        public void setTrading(TradingBean trading) {
            this.trading = trading;
        }

        /**
         * Holds only a name; the matching id lives on the enclosing DataBean as districtId.
         */
        public static class DistrictBean {

            private String districtname;

            public String getDistrictname() {
                return districtname;
            }

            public void setDistrictname(String districtname) {
                this.districtname = districtname;
            }
        }

        /**
         * Holds only a name; the matching id lives on the enclosing DataBean as tradingId.
         */
        public static class TradingBean {

            private String tradingname;

            public String getTradingname() {
                return tradingname;
            }

            public void setTradingname(String tradingname) {
                this.tradingname = tradingname;
            }
        }
    }
}
