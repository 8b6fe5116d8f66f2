/*
 * Receives the outcomes of DownLoadImageService, which may report a bitmap success followed by
 * either a file success or a failure.
 */
package com.obveren.zworld.utils;

import android.graphics.Bitmap;

import java.io.File;

/**
 * DownLoadImageService 的下载结果回调（在下载线程中调用）
 */
public interface ImageDownLoadCallBack {

    //图片已保存到文件
    void onDownLoadSuccess(File file);

    //图片已下载
    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
