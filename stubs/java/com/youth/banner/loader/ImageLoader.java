// Stand-in for youth Banner's ImageLoader (com.youth.banner, not served by any registry): the base
// of the app's GlideImageLoader, which overrides displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (path is an element of the list given to Banner.update) into an
 * ImageView that createImageView made.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
