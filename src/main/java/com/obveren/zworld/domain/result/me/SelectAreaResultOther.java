/*
 * Carries a flag, a message and the same district/trading tree as SelectAreaResult, but with two
 * differences. Here data is a List of districts rather than an object holding one, and the inner
 * list property is named tradeList instead of tradingList. Each DataBean is a district with an id,
 * a name, a boolean and its list of TradeListBean entries.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class SelectAreaResultOther {

    private int flag;
    private String message;
    /**
     * Null until setData runs; getData returns the stored list itself.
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

        private String districtid;
        private String districtname;
        private boolean typeOne;
        /**
         * Its bean property name is tradeList (getTradeList/setTradeList), so anything that maps
         * by property name must use that spelling for this class and tradingList for
         * SelectAreaResult.
         */
        private List<TradeListBean> tradeList;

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

        public boolean isTypeOne() {
            return typeOne;
        }

        public void setTypeOne(boolean typeOne) {
            this.typeOne = typeOne;
        }

        public List<TradeListBean> getTradeList() {
            return tradeList;
        }

        public void setTradeList(List<TradeListBean> tradeList) {
            this.tradeList = tradeList;
        }

        public static class TradeListBean {

            private String tradingid;
            private String tradingname;
            /**
             * A primitive boolean, so it is false until set.
             */
            private boolean typeTwo;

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

            public boolean isTypeTwo() {
                return typeTwo;
            }

            public void setTypeTwo(boolean typeTwo) {
                this.typeTwo = typeTwo;
            }
        }
    }
}
