/*
 * Holds a result made of an int flag, a message and a list of DataBean entries, each with an id, a
 * username and an icon string. The fields are read and written through plain getters and setters
 * that do no checks or copying, so getData returns null until setData is called.
 */
package com.obveren.zworld.views.activitys.home;

import java.util.List;

public class IndexAgentListResult {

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

    /**
     * Stores the given list itself, so later changes to it show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be built without an enclosing result.
     */
    public static class DataBean {

        private String id;
        private String username;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
