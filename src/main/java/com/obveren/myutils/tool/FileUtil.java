/*
 * Builds file locations inside an app cache folder on external storage, reads whole files into
 * byte arrays and closes streams without throwing. getFile resolves a name against the folder from
 * getCacheDir, which creates the folder if it is missing on every call. getByteArrayFromFile uses
 * getFile as a fallback when the path it is given cannot be used as is.
 */
package com.obveren.myutils.tool;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：图片等缓存文件放在 外部存储/工程名/cache/ 下
 */
public class FileUtil {

    /**
     * 缓存图片目录，不存在则创建
     */
    private static File getCacheDir() {
        // The path is the external storage root, then the project name, then the cache folder
        // name, both taken from Config. The File is returned whether or not mkdirs succeeds.
        File dir = new File(Environment.getExternalStorageDirectory(),
                Config.getProjectName() + File.separator + Config.getCacheImage());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 缓存目录下名为 fileName 的文件（文件本身不会被创建）
     */
    public static File getFile(String fileName) {
        return new File(getCacheDir(), fileName);
    }

    /**
     * 读取文件的全部字节。path 为绝对路径，或缓存目录下的文件名；读取失败返回 null
     */
    public static byte[] getByteArrayFromFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // A relative name, or an absolute path that does not exist, is tried again inside the
        // cache folder. For example, "a.jpg" becomes cache/a.jpg. If the cache copy is also
        // missing, the original path is kept; opening it then throws FileNotFoundException, which
        // the catch turns into null.
        if (!file.isAbsolute() || !file.exists()) {
            File cached = getFile(path);
            if (cached.exists()) {
                file = cached;
            }
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies the file in 4096-byte chunks until read returns -1 at end of file.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LoggerUtils.e("读取文件失败：" + path);
            return null;
        } finally {
            // Runs on success and on failure, so the input stream is always released. An error
            // while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Closes the stream if there is one; a failure to close is only printed.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
