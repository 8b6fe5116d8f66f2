/*
 * Holds a contact's id, name, icon and mobile number as strings. As a BaseIndexPinyinBean, it
 * hands the base class its index text through getTarget.
 */
package com.obveren.zworld.domain.bean;

import com.obveren.myutils.indexbar.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A friend row of the contact list; the index bar sorts and groups it by the username.
 */
public class FriendBean extends BaseIndexPinyinBean {
    private String id;
    private String username;
    private String icon;
    private String mobilephone;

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

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    /**
     * Returns the raw username field, so a friend with no username set gives null to the base
     * class.
     */
    @Override
    public String getTarget() {
        return username;
    }
}
