/*
 * Carries a flag, a message and a list of DataBean entries, each holding tid, configName,
 * confineUrl and isdelete as strings. Only DataBean implements Serializable, so an entry can be
 * written with Java serialization, but writing the outer result with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.obveren.zworld.domain.result.publish;

import java.io.Serializable;
import java.util.List;

public class GetConfigureListResult {

    private int flag;
    private String message;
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
     * No serialVersionUID is declared, so Java derives one from the class shape; adding or
     * renaming a field changes it and stops older serialized entries from being read back.
     */
    public static class DataBean implements Serializable {

        private String tid;
        private String configName;
        private String confineUrl;
        private String isdelete;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getConfineUrl() {
            return confineUrl;
        }

        public void setConfineUrl(String confineUrl) {
            this.confineUrl = confineUrl;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }
    }
}
