package com.obveren.myutils.base;

/**
 * Login state: logged-in flag, token and an untyped user-info object with its setter.
 */
public interface IUserState {
    boolean isLogined();

    String getToken();

    Object getUserInfo();

    void setUserInfo(Object userInfo);
}
