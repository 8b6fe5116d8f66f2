/*
 * Downloads an image over HTTP and decodes it into a Bitmap, blocking the caller. It returns null
 * for an empty URL, a non-200 response or any exception.
 */
package com.obveren.myutils.tool.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片工具
 */
public class BitmapUriUtils {

    /**
     * 下载网络图片（阻塞，须在子线程调用），失败返回 null
     */
    public static Bitmap returnBitmap(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            // Any status other than 200, such as 404, returns null before the body is read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            is = conn.getInputStream();
            // Returns null by itself when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return value is computed; the stream is closed before the connection
            // is dropped.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
