// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry): there
// are no WeChat, QQ or Weibo apps to hand the share to, so share() only reports it through the
// UMShareListener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share() tells the listener onStart at once and then, on the main thread's next turn, onResult
 * as if the share went through; with no platform or no media it tells onError instead.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA sharedTo = platform;
        final UMWeb media = web;
        final UMShareListener l = listener;
        if (l != null) {
            l.onStart(sharedTo);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sharedTo == null || media == null) {
                    if (l != null) {
                        l.onError(sharedTo, new IllegalStateException("没有分享平台或分享内容"));
                    }
                    return;
                }
                if (l != null) {
                    l.onResult(sharedTo);
                }
            }
        });
    }
}
