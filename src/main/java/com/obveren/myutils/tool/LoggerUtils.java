/*
 * Sends info and error messages to the Android log, tagged with the project name.
 */
package com.obveren.myutils.tool;

import android.util.Log;

/**
 * 日志工具，TAG 为工程名
 */
public class LoggerUtils {

    public static void out(String msg) {
        Log.i(Config.getProjectName(), "" + msg);
    }

    public static void e(String msg) {
        Log.e(Config.getProjectName(), "" + msg);
    }
}
