/*
 * Resizes an Activity's content view to the visible window height when that height falls well
 * short of the root view's height, and returns it to full height otherwise. assistActivity builds
 * an instance that hooks a global-layout listener on the first child of android.R.id.content. On
 * each layout pass, possiblyResizeChildOfContent compares the visible frame height with the last
 * one seen. When it has changed, it rewrites that child's layout height and requests a new layout,
 * so it must be called after the content view is set.
 */
package com.obveren.myutils.widght;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式状态栏下 adjustResize 不生效（Android bug 5497）的处理：
 * 软键盘弹出时把 Activity 内容区域的高度缩到可见区域，收起时恢复。
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // If the content frame has no child yet, no listener is hooked and nothing ever resizes.
        if (mChildOfContent == null) {
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root 1920 and visible 1100 give a difference of 820, which is over 480, so
            // the height becomes 1100. Visible 1860 gives only 60, so the height goes back to
            // MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 软键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Stored after applying, so the layout pass that requestLayout triggers sees no change
            // and stops.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame leaves out the area covered by the soft keyboard, so this height drops
        // when the keyboard shows.
        return r.bottom - r.top;
    }
}
