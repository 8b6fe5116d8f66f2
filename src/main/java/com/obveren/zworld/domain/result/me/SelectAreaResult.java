/*
 * Carries a flag, a message and a three-level tree: data holds a list of ListBean districts, and
 * each district holds a list of TradingListBean entries. Each district and each trading entry
 * carries a primitive boolean beside its id and name, so the tree can record a true/false state
 * per node. Setters store the lists as given and getters return them uncopied, so a caller
 * toggling typeOne or typeTwo on a returned element changes this result in place.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class SelectAreaResult {

    private int flag;
    private String message;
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
         * Here data wraps the list in an object, whereas SelectAreaResultOther puts the district
         * list directly in data; code that reads one shape cannot be reused on the other.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String districtid;
            private String districtname;
            /**
             * A primitive boolean, so it reads false until set and cannot tell an unset value from
             * an explicit false.
             */
            private boolean typeOne;
            private List<TradingListBean> tradingList;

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

            public List<TradingListBean> getTradingList() {
                return tradingList;
            }

            public void setTradingList(List<TradingListBean> tradingList) {
                this.tradingList = tradingList;
            }

            public static class TradingListBean {

                private String tradingid;
                private String tradingname;
                /**
                 * Has the same default as typeOne: false until setTypeTwo(true) is called.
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
}
