/*
 * Holds a response with an int flag, a message and a data object; data in turn holds a weixin
 * object of seven string fields and a separate alipay string. The Gson annotation marks this as a
 * Gson mapping, and with Gson a missing key leaves flag at 0 and strings or nested objects at
 * null.
 */
package com.obveren.zworld.domain.result;

import com.google.gson.annotations.SerializedName;

public class CreateOrderResult {

    /**
     * Primitive int, so it can never be null; an absent or unset flag reads as 0, which cannot be
     * told apart from a flag actually sent as 0.
     */
    private int flag;
    private String message;
    /**
     * May be null, so check getData() before reaching weixin or alipay through it.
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
         * weixin is a nested object while alipay is a single string; either may be null
         * independently of the other.
         */
        private WeixinBean weixin;
        private String alipay;

        public WeixinBean getWeixin() {
            return weixin;
        }

        public void setWeixin(WeixinBean weixin) {
            this.weixin = weixin;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public static class WeixinBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as text, not a number, so no conversion happens when it is read or set.
             */
            private String timestamp;
            /**
             * "package" is a Java reserved word and cannot name a field, so the annotation maps
             * that key onto packageX; without the annotation Gson would look for a key named
             * "packageX" and leave this field null.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * Returns the value read from the "package" key.
             */
            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
