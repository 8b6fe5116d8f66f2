// Stand-in for Umeng share's UMImage (com.umeng.socialize, not served by any registry): a share
// thumbnail, from a URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final String imageUrl;
    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }

    /** The image's URL, or null for a bitmap. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The bitmap, or null for a URL. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
