/*
 * Fetches an image from url through BitmapUriUtils and saves it as a PNG file named after the
 * current millisecond, reporting each stage to the callback on whatever thread runs it.
 */
package com.obveren.zworld.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.bitmap.BitmapUriUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 下载网络图片并保存为 png 文件，在子线程中运行：new Thread(service).start()
 */
public class DownLoadImageService implements Runnable {

    private Context context;
    private String url;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUriUtils.returnBitmap(url);
        if (bitmap == null) {
            callBack.onDownLoadFailed();
            return;
        }
        // Reported before saving, so a caller can receive this success and then onDownLoadFailed
        // if writing the file fails.
        callBack.onDownLoadSuccess(bitmap);
        File file = FileUtil.getFile(System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            callBack.onDownLoadFailed();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        callBack.onDownLoadSuccess(file);
    }
}
