/*
 * Holds a response with a String flag, a message and a DataBean carrying a token and a nested user
 * record. It has the same shape as LoginResult apart from the flag type.
 */
package com.obveren.zworld.domain.result.login;

public class RegisterResult {

    /**
     * A String flag reads as null when unset, unlike an int flag that reads as 0, so a check must
     * handle null before comparing with equals.
     */
    private String flag;
    private String message;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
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

    /**
     * getData() returns null until setData is called, so getData().getToken() and
     * getData().getUser() need a null check first. The same holds one level down for getUser()
     * before reading its fields.
     */
    public static class DataBean {

        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * All four fields are plain Strings with no validation; icon and rongyunToken are passed
         * through untouched.
         */
        public static class UserBean {

            private String id;
            private String username;
            private String icon;
            private String rongyunToken;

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

            public String getRongyunToken() {
                return rongyunToken;
            }

            public void setRongyunToken(String rongyunToken) {
                this.rongyunToken = rongyunToken;
            }
        }
    }
}
