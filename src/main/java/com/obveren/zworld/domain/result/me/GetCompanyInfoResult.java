/*
 * Mutable holder for an int flag, a message and a list of DataBean company records. Each record
 * holds a tid, a companyName, one CompanyBrandsBean and a list of ListCompanyStoreInfoBean store
 * entries, so a store name is reached via
 * getData().get(i).getListCompanyStoreInfo().get(j).getStoreName(). Setters store references
 * without copying, and any level can be null until set.
 */
package com.obveren.zworld.domain.result.me;

import java.io.Serializable;
import java.util.List;

public class GetCompanyInfoResult {

    private int flag;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list, so edits through it change
     * this object.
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

    /**
     * One company record; companyBrands is a single object, while listCompanyStoreInfo is a list,
     * so one record carries one brand and any number of stores.
     */
    public static class DataBean {

        private String tid;
        private String companyName;
        /**
         * Null until setCompanyBrands is called, so callers must check it before reading the
         * brand's fields.
         */
        private CompanyBrandsBean companyBrands;
        /**
         * Null until set; a null list and an empty list are different states for readers.
         */
        private List<ListCompanyStoreInfoBean> listCompanyStoreInfo;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public CompanyBrandsBean getCompanyBrands() {
            return companyBrands;
        }

        public void setCompanyBrands(CompanyBrandsBean companyBrands) {
            this.companyBrands = companyBrands;
        }

        public List<ListCompanyStoreInfoBean> getListCompanyStoreInfo() {
            return listCompanyStoreInfo;
        }

        public void setListCompanyStoreInfo(List<ListCompanyStoreInfoBean> listCompanyStoreInfo) {
            this.listCompanyStoreInfo = listCompanyStoreInfo;
        }

        public static class CompanyBrandsBean {

            private String tid;
            private String brandName;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }

        /**
         * The only nested type in GetCompanyInfoResult that implements Serializable; its fields
         * are Strings and a boolean, which serialize by default. An entry can be serialized on its
         * own, but the enclosing DataBean is not Serializable. With no serialVersionUID declared,
         * Java computes one from the class shape, so adding, removing or renaming fields changes
         * that ID and instances serialized before no longer read back.
         */
        public static class ListCompanyStoreInfoBean implements Serializable {

            private String tid;
            private String storeName;
            /**
             * Store entries carry the ids of their company, trading area, district, administrative
             * area and city as plain strings; nothing here checks that they match the enclosing
             * DataBean's tid.
             */
            private String companyId;
            private String tradingId;
            private String districtId;
            private String administrativeId;
            private String cityId;
            /**
             * Starts false on each new instance; the getter uses the is prefix, so bean tools see
             * a property named type.
             */
            private boolean type;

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

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getTradingId() {
                return tradingId;
            }

            public void setTradingId(String tradingId) {
                this.tradingId = tradingId;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }

            public String getAdministrativeId() {
                return administrativeId;
            }

            public void setAdministrativeId(String administrativeId) {
                this.administrativeId = administrativeId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
