package com.tallaren.superapp.module.selfcare.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallaren.superapp.R;

/**
 * Loads images from a URL into image views with Glide: centre-cropped, cached, with a placeholder
 * while loading and on error. Loads for a finished activity are skipped.
 */
public final class SCImageLoader {
    private SCImageLoader() {
    }

    public static void setImage(Context context, ImageView imageView, String url) {
        setImage(context, imageView, url, R.drawable.placeholder);
    }

    public static void setImage(Context context, ImageView imageView, String url, int placeholderRes) {
        if (context == null || imageView == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Cover of a song, album, artist or podcast.
     */
    public static void setImageMusic(Context context, ImageView imageView, String url) {
        setImage(context, imageView, url, R.drawable.img_music_default);
    }

    /**
     * Banner at the given position of a banner list.
     */
    public static void setBannerImage(Context context, ImageView imageView, String url, int position) {
        setImage(context, imageView, url, R.drawable.df_image_home_21_9);
    }
}
