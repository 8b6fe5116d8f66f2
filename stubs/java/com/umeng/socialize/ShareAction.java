// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry): there
// are no WeChat, QQ or Weibo apps to hand the share to, so share() records what was shared
// and reports it through the UMShareListener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * share() tells the listener onStart at once and then, on the main thread's next turn, onResult
 * after the share is recorded; with no platform or no media it tells onError instead and records
 * nothing.
 */
public class ShareAction {

    /** One share made through ShareAction. */
    public static final class ShareRecord {
        public final SHARE_MEDIA platform;
        public final UMWeb web;

        ShareRecord(SHARE_MEDIA platform, UMWeb web) {
            this.platform = platform;
            this.web = web;
        }
    }

    private static final List<ShareRecord> RECORDS = Collections.synchronizedList(new ArrayList<ShareRecord>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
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
                RECORDS.add(new ShareRecord(sharedTo, media));
                if (l != null) {
                    l.onResult(sharedTo);
                }
            }
        });
    }
}
