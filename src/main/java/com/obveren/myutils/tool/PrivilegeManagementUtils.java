/*
 * Checks runtime permissions for location, camera and storage and reports the result through a
 * listener. The camera and storage checks go through check. As soon as one permission in the group
 * is missing, check asks for the whole group and calls notOpen at once. The user's answer arrives
 * later in the activity's own permission-result callback, with request code 100 or 101. The
 * location check never asks; it only reports.
 */
package com.obveren.myutils.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限（定位、相机、存储）检查
 */
public class PrivilegeManagementUtils {

    /**
     * Request codes that the activity's permission-result callback receives for the camera and
     * storage requests.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_SD = 101;

    private static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMISSIONS_SD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 定位权限：已授权回调 alreadyOpen，否则回调 notOpen（由调用方去申请）
     */
    public static void setLocationJurisdiction(Activity activity, OnSettingJurisdictionvListener listener) {
        // Either fine or coarse location is enough to count as granted.
        if (isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            listener.alreadyOpen();
        } else {
            listener.notOpen();
        }
    }

    /**
     * 相机权限（拍照写入存储）：已授权回调 alreadyOpen，否则向用户申请并回调 notOpen
     */
    public static void setCameraJurisdiction(Activity activity, OnSettingJurisdictionvListener listener) {
        check(activity, PERMISSIONS_CAMERA, REQUEST_CAMERA, listener);
    }

    /**
     * 存储权限：已授权回调 alreadyOpen，否则向用户申请并回调 notOpen
     */
    public static void setSDJurisdiction(Activity activity, OnSettingJurisdictionvListener listener) {
        check(activity, PERMISSIONS_SD, REQUEST_SD, listener);
    }

    private static void check(Activity activity, String[] permissions, int requestCode, OnSettingJurisdictionvListener listener) {
        // Every permission in the array must be granted for alreadyOpen. The first missing one
        // sends a request for the full array, not just that permission, and stops the loop.
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                listener.notOpen();
                return;
            }
        }
        listener.alreadyOpen();
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface OnSettingJurisdictionvListener {
        //权限未开启
        void notOpen();

        //权限已开启
        void alreadyOpen();
    }
}
