/*
 * Holds process-wide static settings: the log file name, a project directory name that
 * setProjectPath or direct assignment can change, and relative cache subfolder names for images
 * and logs.
 */
package com.obveren.myutils.tool;

public class Config {
    public final static String LOGGER_FILE_NAME = "work.txt";

    public static String mProjectName = "ZWorld"; // 工程根目录名.

    private static String cacheImage = "cache/";

    private static String cacheLog = "log/";

    public static String getProjectName() {
        return mProjectName;
    }


    public static String getCacheLog() {
        return cacheLog;
    }

    public static String getCacheImage() {
        return cacheImage;
    }

    public static void setProjectPath(String pathName) {
        mProjectName = pathName;
    }
}
