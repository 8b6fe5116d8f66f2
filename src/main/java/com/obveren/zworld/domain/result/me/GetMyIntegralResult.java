/*
 * Mutable holder for an int flag, a message and one DataBean that pairs a sumPoint string with a
 * list of ListBean entries, each holding a sysName, a point and a createDate. Readers go
 * getData().getList().get(i) to reach one entry. Setters store references as given, so the list is
 * shared with whoever passed it.
 */
package com.obveren.zworld.domain.result.me;

import java.util.List;

public class GetMyIntegralResult {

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
         * Stored as a String apart from the list, so nothing ties it to the sum of the entries'
         * point values; entries with points "5" and "3" can sit beside any sumPoint, and numeric
         * use needs parsing.
         */
        private String sumPoint;
        /**
         * Null until setList is called; the getter returns this same list object.
         */
        private List<ListBean> list;

        public String getSumPoint() {
            return sumPoint;
        }

        public void setSumPoint(String sumPoint) {
            this.sumPoint = sumPoint;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * createDate is a String here, while ClosingRecordListResult.DataBean declares its
         * createDate as Object.
         */
        public static class ListBean {

            private String sysName;
            private String point;
            private String createDate;

            public String getSysName() {
                return sysName;
            }

            public void setSysName(String sysName) {
                this.sysName = sysName;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
