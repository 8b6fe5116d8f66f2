/*
 * Sets up app-wide libraries at process start. Remember storage and YunBa push start in every
 * process, while the RongIM chat kit and its input-bar plugins start only when the process name
 * equals the package name. The process name is found by matching this process's pid against
 * ActivityManager's running processes.
 */
package com.obveren.zworld.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.obveren.zworld.views.widght.rong.MyExtensionModule;
import com.tumblr.remember.Remember;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.yunba.android.manager.YunBaManager;

public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Remember.init(getApplicationContext(), "com.obveren.zworld");
        // A process whose name differs from the package name skips the chat setup; a null name
        // from getCurProcessName also fails the equals check.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            RongIM.init(this);
            //聊天输入栏的插件换成自己的
            RongExtensionManager extensionManager = RongExtensionManager.getInstance();
            // Unregisters every DefaultExtensionModule before adding MyExtensionModule, so the
            // default plugins are not shown alongside it.
            for (IExtensionModule module : extensionManager.getExtensionModules()) {
                if (module instanceof DefaultExtensionModule) {
                    extensionManager.unregisterExtensionModule(module);
                }
            }
            extensionManager.registerExtensionModule(new MyExtensionModule());
        }
        // Lies outside the process check, so push starts in every process of the app.
        YunBaManager.start(getApplicationContext());
    }

    /**
     * 获得当前进程的名字
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the first running process whose pid matches this one, or null when none does.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
