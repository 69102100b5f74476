/*
 * Plugs Glide into PictureSelector through its ImageEngine interface, with one shared instance
 * handed out by createGlideEngine. The short loadImage loads straight into the ImageView. The long
 * one decodes a Bitmap, reports loading start and end to the optional callback, and once the
 * Bitmap arrives shows it either in the ImageView or, when MediaUtils.isLongImg judges it long, in
 * the tiled SubsamplingScaleImageView. Folder covers and grid cells load as fixed-size,
 * center-cropped thumbnails.
 */
package com.telromex.www.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader: every picture of the picker and of its preview goes through
 * Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first call to createGlideEngine and reused after that.
     */
    private static GlideEngine instance;

    /**
     * Private, so instances come only from createGlideEngine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /**
     * 预览图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览图片：长图交给 longImageView 分块显示，其余放进 imageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed so that setResource receives a Bitmap whose width and height can be
        // measured.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super keeps the target's default placeholder handling before the spinner is
                // shown.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Hides the spinner on failure too, so a failed load does not leave it showing.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The spinner is hidden before the null check, so even an empty result ends the
                // loading state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Without a longImageView, every picture takes the normal path, however tall it
                // is.
                boolean longImg = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImg) {
                    // Exactly one of the two views is left visible on either path.
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // 宽铺满，从顶部开始看
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                    // Reuses the Bitmap Glide already decoded rather than loading the URL a second
                    // time.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // longImageView may be null on this path, hence the check before hiding it.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    // Because setResource is overridden, the bitmap has to be set on imageView
                    // explicitly here.
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 180 by 180 pixels and center-crops, so covers stay small, filled thumbnails.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * 相册列表格子
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells use 200 by 200, again center-cropped so the image fills the view with no
        // gaps.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
