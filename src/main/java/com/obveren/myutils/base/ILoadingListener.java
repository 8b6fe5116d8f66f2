/*
 * Pair of callbacks to show and later hide a loading indicator.
 */
package com.obveren.myutils.base;

public interface ILoadingListener {
    void showLoading();

    void hideLoading();
}
