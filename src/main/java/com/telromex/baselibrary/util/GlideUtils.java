/*
 * Wrappers that start a Glide load of a URL into an ImageView, with the request bound to the given
 * context through Glide.with.
 */
package com.telromex.baselibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像：裁成圆形。
     */
    public static void loadImageHeader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
