/*
 * Wraps Glide calls for the app's images. Each method first asks isInvalid whether the context may
 * still load and returns quietly if not. Otherwise it builds one Glide request with its own size,
 * crop, corner, circle or placeholder options, into an ImageView or, for a bare Bitmap, into a
 * callback. Glide.with ties each request to the given context's lifecycle.
 */
package com.norrivio.baselib.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norrivio.baselib.util.DisplayUtils;

/**
 * The app's image loads through Glide. Loads for a destroyed screen are skipped.
 */
public class GlideImageLoader {
    public static GlideImageLoader instance = new GlideImageLoader();

    public static GlideImageLoader getInstance() {
        return instance;
    }

    /**
     * True when the context is a screen that is finishing or gone, where Glide must not load.
     */
    public static boolean isInvalid(Context context) {
        // Glide.with throws for a destroyed activity, so finishing or destroyed activities are
        // refused; any other non-null context, such as the Application, passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        if (isInvalid(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, String url, int width, int height) {
        loadSizeImage(context, imageView, url, width, height);
    }

    public void loadSizeImage(Context context, ImageView imageView, String url, int width, int height) {
        if (isInvalid(context)) return;
        // override decodes at width by height pixels and centerCrop then fills that box, so a
        // 400x300 source asked for at 100x100 is scaled to about 133x100 and its middle cut out.
        Glide.with(context).load(url).override(width, height).centerCrop().into(imageView);
    }

    /**
     * Corners rounded by 4dp.
     */
    public void loadRoundImage(Context context, ImageView imageView, String url) {
        if (isInvalid(context)) return;
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped result;
        // 4dp is 12px on a density-3 screen.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(context, 4)))
                .into(imageView);
    }

    public void loadRoundImage(Context context, ImageView imageView, String url, int width, int height) {
        if (isInvalid(context)) return;
        Glide.with(context).load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(context, 4)))
                .into(imageView);
    }

    /**
     * A round avatar.
     */
    public void loadAvatar(Context context, ImageView imageView, String url) {
        if (isInvalid(context)) return;
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * A round avatar, the placeholder while it loads and when it fails.
     */
    public void loadAvatar(Context context, ImageView imageView, String url, int placeholder) {
        if (isInvalid(context)) return;
        // The same placeholder shows during the load and stays in place of the image when the load
        // fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    /**
     * An emoji, animated when it is a GIF.
     */
    public void loadEmoj(Context context, ImageView imageView, String url) {
        if (isInvalid(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    public void loadBitmap(Context context, String url, OnLoadBitmapListener listener) {
        if (isInvalid(context)) return;
        // A CustomTarget built with no size asks for the image at its original size. Only a
        // successful load reaches the listener; a failed load calls nothing.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.loadSuccess(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface OnLoadBitmapListener {
        void loadSuccess(Bitmap bitmap);
    }
}
