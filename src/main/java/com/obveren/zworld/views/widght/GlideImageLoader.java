/*
 * Loads each banner item with Glide into the banner's ImageView; path is passed to Glide.load
 * unchanged, so any model Glide accepts works.
 */
package com.obveren.zworld.views.widght;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载：用 Glide 加载图片地址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
