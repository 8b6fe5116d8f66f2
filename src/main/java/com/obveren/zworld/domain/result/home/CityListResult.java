/*
 * Holds cities in three levels: the result carries one DataBean, that bean holds a list of
 * ListBean groups, and each group holds a list of CityBean entries. The accessors only store and
 * return references. Reaching a city name therefore takes
 * getData().getList().get(i).getCity().get(j).getCityname(), and every step can yield null or an
 * empty list.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class CityListResult {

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
         * Null until set; nothing here sorts the groups or checks for duplicates.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A group wraps only its city list and has no key of its own, so any grouping label has to
         * be read from the cities inside it.
         */
        public static class ListBean {

            /**
             * The field is named city but holds a list, so one group can contain zero, one or many
             * CityBean entries.
             */
            private List<CityBean> city;

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            public static class CityBean {

                /**
                 * All five fields are strings, adcode and cityid included, so leading zeros
                 * survive, but numeric comparison or range checks need parsing first.
                 */
                private String cityname;
                private String adcode;
                private String cityid;
                /**
                 * parent_code keeps its underscore, so its accessors are getParent_code and
                 * setParent_code; renaming the field alone leaves those accessor names unchanged.
                 */
                private String parent_code;
                /**
                 * letter is free text; nothing here checks that it is a single character or that
                 * it matches cityname.
                 */
                private String letter;

                public String getCityname() {
                    return cityname;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }

                public String getAdcode() {
                    return adcode;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public String getCityid() {
                    return cityid;
                }

                public void setCityid(String cityid) {
                    this.cityid = cityid;
                }

                public String getParent_code() {
                    return parent_code;
                }

                public void setParent_code(String parent_code) {
                    this.parent_code = parent_code;
                }

                public String getLetter() {
                    return letter;
                }

                public void setLetter(String letter) {
                    this.letter = letter;
                }
            }
        }
    }
}
