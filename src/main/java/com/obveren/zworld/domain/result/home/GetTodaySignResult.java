/*
 * Holds one DataBean with currentSginNumber, maxSgin and a list of ListBean entries, each carrying
 * a sginDate string. The two counts are strings, so comparing them needs parsing: as text "10"
 * sorts before "3", but as ints 10 > 3.
 */
package com.obveren.zworld.domain.result.home;

import java.util.List;

public class GetTodaySignResult {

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
         * No check ties currentSginNumber to maxSgin, so the current value may exceed the max or
         * be null independently.
         */
        private String currentSginNumber;
        private String maxSgin;
        /**
         * Null until set; the entries keep the order they were given in.
         */
        private List<ListBean> list;

        public String getCurrentSginNumber() {
            return currentSginNumber;
        }

        public void setCurrentSginNumber(String currentSginNumber) {
            this.currentSginNumber = currentSginNumber;
        }

        public String getMaxSgin() {
            return maxSgin;
        }

        public void setMaxSgin(String maxSgin) {
            this.maxSgin = maxSgin;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * sginDate is text with no format enforced here, so turning it into a date needs the
             * producer's exact pattern.
             */
            private String sginDate;

            public String getSginDate() {
                return sginDate;
            }

            public void setSginDate(String sginDate) {
                this.sginDate = sginDate;
            }
        }
    }
}
