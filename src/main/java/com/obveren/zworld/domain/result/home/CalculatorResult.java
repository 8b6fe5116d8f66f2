/*
 * Serializable result tree made of an int flag, a message and one data node. The data node groups
 * four summary beans (businessBenxi, accBenxi, accBenjin, businessBenjin) and two per-month lists
 * (listBenxi, listBenjin). Every money and count value is held as a String, so its formatting
 * comes from whoever fills the object, and callers must parse before computing. All nested types
 * are static and implement Serializable, so the whole tree can go through Java serialization as
 * long as any value placed in an Object-typed monthDecrease field is serializable too. The four
 * summary beans share six property names, and the two list row types share five.
 */
package com.obveren.zworld.domain.result.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding or
 * removing a field changes it, and streams written before such a change then fail to deserialize.
 */
public class CalculatorResult  implements Serializable {

    /**
     * A primitive int, so an unset flag reads as 0 rather than null; message and data stay null
     * until set.
     */
    private int flag;
    /**
     * Null until set, so a caller must check getData() before reading the summaries or lists
     * beneath it.
     */
    private DataBean data;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the four summary beans and the two month lists. Each is null until set, and each list
     * is kept by reference, so rows added through a returned list appear here.
     */
    public static class DataBean implements Serializable{

        /**
         * Each summary field has its own class even though the classes share property names, so a
         * value of one type cannot be assigned to another field, and a mapper fills each field by
         * its own type.
         */
        private BusinessBenxiBean businessBenxi;
        private AccBenxiBean accBenxi;
        private AccBenjinBean accBenjin;
        private BusinessBenjinBean businessBenjin;
        /**
         * The two list element types are distinct despite sharing fields; an empty list is kept as
         * an empty list, while an unset one stays null.
         */
        private List<ListBenxiBean> listBenxi;
        private List<ListBenjinBean> listBenjin;


        public BusinessBenxiBean getBusinessBenxi() {
            return businessBenxi;
        }

        public void setBusinessBenxi(BusinessBenxiBean businessBenxi) {
            this.businessBenxi = businessBenxi;
        }

        public AccBenxiBean getAccBenxi() {
            return accBenxi;
        }

        public void setAccBenxi(AccBenxiBean accBenxi) {
            this.accBenxi = accBenxi;
        }

        public AccBenjinBean getAccBenjin() {
            return accBenjin;
        }

        public void setAccBenjin(AccBenjinBean accBenjin) {
            this.accBenjin = accBenjin;
        }

        public BusinessBenjinBean getBusinessBenjin() {
            return businessBenjin;
        }

        public void setBusinessBenjin(BusinessBenjinBean businessBenjin) {
            this.businessBenjin = businessBenjin;
        }

        public List<ListBenxiBean> getListBenxi() {
            return listBenxi;
        }

        public void setListBenxi(List<ListBenxiBean> listBenxi) {
            this.listBenxi = listBenxi;
        }

        public List<ListBenjinBean> getListBenjin() {
            return listBenjin;
        }

        public void setListBenjin(List<ListBenjinBean> listBenjin) {
            this.listBenjin = listBenjin;
        }



        /**
         * Here and in AccBenxiBean, monthDecrease is typed Object, but it is a String in the two
         * Benjin beans. Whatever value is set comes back as is, and callers must check its runtime
         * type before use.
         */
        public static class BusinessBenxiBean implements Serializable {

            private String monthMoney;
            /**
             * Any value fits here, including a number, a string or null. When the bean is
             * serialized, the value must itself be Serializable, or writing fails with
             * NotSerializableException.
             */
            private Object monthDecrease;
            private String totalLixi;
            private String totalMoney;
            private String totalDaikuan;
            /**
             * Like every other value here, year is text, so "30" is stored unparsed and no range
             * is enforced.
             */
            private String year;

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            /**
             * Returns the stored Object without a cast, so a caller needing a String or a number
             * must test it with instanceof first.
             */
            public Object getMonthDecrease() {
                return monthDecrease;
            }

            public void setMonthDecrease(Object monthDecrease) {
                this.monthDecrease = monthDecrease;
            }

            public String getTotalLixi() {
                return totalLixi;
            }

            public void setTotalLixi(String totalLixi) {
                this.totalLixi = totalLixi;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTotalDaikuan() {
                return totalDaikuan;
            }

            public void setTotalDaikuan(String totalDaikuan) {
                this.totalDaikuan = totalDaikuan;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }

        /**
         * Has the same six properties as BusinessBenxiBean, including the Object-typed
         * monthDecrease, yet it is a separate class, so an instance of one cannot stand in for the
         * other.
         */
        public static class AccBenxiBean implements Serializable{

            private String monthMoney;
            /**
             * Same Object typing as in BusinessBenxiBean, so the same serializability requirement
             * applies to whatever is stored.
             */
            private Object monthDecrease;
            private String totalLixi;
            private String totalMoney;
            private String totalDaikuan;
            private String year;

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public Object getMonthDecrease() {
                return monthDecrease;
            }

            public void setMonthDecrease(Object monthDecrease) {
                this.monthDecrease = monthDecrease;
            }

            public String getTotalLixi() {
                return totalLixi;
            }

            public void setTotalLixi(String totalLixi) {
                this.totalLixi = totalLixi;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTotalDaikuan() {
                return totalDaikuan;
            }

            public void setTotalDaikuan(String totalDaikuan) {
                this.totalDaikuan = totalDaikuan;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }

        /**
         * Same property names as the Benxi summaries, but monthDecrease is a String here, so a
         * mapper filling it must supply text rather than an arbitrary object.
         */
        public static class AccBenjinBean implements Serializable{

            private String monthMoney;
            /**
             * Because this field is a String, a numeric value must be turned into text before it
             * is set; an Object-typed value from a Benxi bean cannot be copied in without
             * conversion.
             */
            private String monthDecrease;
            private String totalLixi;
            private String totalMoney;
            private String totalDaikuan;
            private String year;

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getMonthDecrease() {
                return monthDecrease;
            }

            public void setMonthDecrease(String monthDecrease) {
                this.monthDecrease = monthDecrease;
            }

            public String getTotalLixi() {
                return totalLixi;
            }

            public void setTotalLixi(String totalLixi) {
                this.totalLixi = totalLixi;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTotalDaikuan() {
                return totalDaikuan;
            }

            public void setTotalDaikuan(String totalDaikuan) {
                this.totalDaikuan = totalDaikuan;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }

        /**
         * Identical in shape to AccBenjinBean, with monthDecrease as a String. The two are
         * separate classes, so a field added to one is not present in the other.
         */
        public static class BusinessBenjinBean implements Serializable {

            private String monthMoney;
            private String monthDecrease;
            private String totalLixi;
            private String totalMoney;
            private String totalDaikuan;
            private String year;

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getMonthDecrease() {
                return monthDecrease;
            }

            public void setMonthDecrease(String monthDecrease) {
                this.monthDecrease = monthDecrease;
            }

            public String getTotalLixi() {
                return totalLixi;
            }

            public void setTotalLixi(String totalLixi) {
                this.totalLixi = totalLixi;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getTotalDaikuan() {
                return totalDaikuan;
            }

            public void setTotalDaikuan(String totalDaikuan) {
                this.totalDaikuan = totalDaikuan;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }
        }

        /**
         * One per-month row holding month, monthMoney, monthBenjin, monthLixi and remainMoney, all
         * as text. Rows in listBenxi keep whatever order the list was filled in, because nothing
         * here sorts by month.
         */
        public static class ListBenxiBean implements Serializable {

            /**
             * The month is text, so if rows were sorted as strings, "10" would come before "2"; it
             * must be parsed to order months numerically.
             */
            private String month;
            private String monthMoney;
            private String monthBenjin;
            private String monthLixi;
            private String remainMoney;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getMonthBenjin() {
                return monthBenjin;
            }

            public void setMonthBenjin(String monthBenjin) {
                this.monthBenjin = monthBenjin;
            }

            public String getMonthLixi() {
                return monthLixi;
            }

            public void setMonthLixi(String monthLixi) {
                this.monthLixi = monthLixi;
            }

            public String getRemainMoney() {
                return remainMoney;
            }

            public void setRemainMoney(String remainMoney) {
                this.remainMoney = remainMoney;
            }
        }

        /**
         * Has the same five text fields as ListBenxiBean but is a separate class, so rows of
         * listBenjin and listBenxi cannot be swapped without copying each field.
         */
        public static class ListBenjinBean implements Serializable {

            /**
             * Same text-typed month as in ListBenxiBean, with the same string-ordering caveat.
             */
            private String month;
            private String monthMoney;
            private String monthBenjin;
            private String monthLixi;
            private String remainMoney;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(String monthMoney) {
                this.monthMoney = monthMoney;
            }

            public String getMonthBenjin() {
                return monthBenjin;
            }

            public void setMonthBenjin(String monthBenjin) {
                this.monthBenjin = monthBenjin;
            }

            public String getMonthLixi() {
                return monthLixi;
            }

            public void setMonthLixi(String monthLixi) {
                this.monthLixi = monthLixi;
            }

            public String getRemainMoney() {
                return remainMoney;
            }

            public void setRemainMoney(String remainMoney) {
                this.remainMoney = remainMoney;
            }
        }


    }
}
