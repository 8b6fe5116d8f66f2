// Stand-in for Umeng share's UMImage (com.umeng.socialize, not served by any registry): a share
// thumbnail, from a URL or a bitmap. There is no share platform to hand the image to, so it is
// not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
