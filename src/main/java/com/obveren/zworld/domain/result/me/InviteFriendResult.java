/*
 * Carries a flag, a message and one DataBean of three strings: adContent, img and url. The outer
 * setter and getter pass the DataBean reference through as is, so a caller that changes the
 * returned bean changes this result too.
 */
package com.obveren.zworld.domain.result.me;

public class InviteFriendResult {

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

    /**
     * None of the three strings is checked or parsed; each is null until its setter is called.
     */
    public static class DataBean {

        private String adContent;
        private String img;
        private String url;

        public String getAdContent() {
            return adContent;
        }

        public void setAdContent(String adContent) {
            this.adContent = adContent;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
