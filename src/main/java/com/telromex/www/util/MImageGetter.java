/*
 * Supplies images for HTML text shown in a TextView. It returns an empty LevelListDrawable at once
 * and fills it when Glide finishes loading the bitmap from the URL. Once loaded, the drawable gets
 * the bitmap as level 1 with the bitmap's pixel size as bounds, and the TextView re-sets its own
 * text so the image is laid out.
 */
package com.telromex.www.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {

    private Context context;
    private TextView container;


    public MImageGetter(TextView container, Context context) {
        this.context = context;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String url) {
        // Returned before loading finishes, so the text first lays out with this drawable empty
        // and zero-sized.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            Drawable bitmapDrawable = new BitmapDrawable(resource);
                            drawable.addLevel(1, 1, bitmapDrawable);
                            // Bounds are raw pixels, e.g. a 300x200 bitmap takes 300x200 px
                            // whatever the text size.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            drawable.setLevel(1);
                            container.invalidate();
                            // Setting the same text again makes the TextView lay out anew with the
                            // new bounds; invalidate alone only redraws.
                            container.setText(container.getText());
                        }
                    }
                });
        return drawable;
    }
}
