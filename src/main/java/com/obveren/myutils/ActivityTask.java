/*
 * Keeps one process-wide Stack of open activities, which BaseActivity pushes to in onCreate,
 * removes from in onDestroy and walks to finish activities.
 */
package com.obveren.myutils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的Activity栈
 */
public class ActivityTask {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static Stack<Activity> getStackInstance() {
        return activityStack;
    }
}
