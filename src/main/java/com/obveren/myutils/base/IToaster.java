package com.obveren.myutils.base;

/**
 * Single callback for a short text message, which BaseActivity implements with Toaster.
 */
public interface IToaster {
    void showToast(String toast);
}
