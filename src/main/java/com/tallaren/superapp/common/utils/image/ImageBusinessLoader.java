/*
 * Static helpers that load an image source into an ImageView through Glide, bound to that view's
 * lifecycle. Overloads optionally add a placeholder drawable and an error drawable.
 */
package com.tallaren.superapp.common.utils.image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImageBusinessLoader {
    public static void loadImageNormal(String src, ImageView img) {
        Glide.with(img).load(src).into(img);
    }

    public static void loadImageNormal(String src, @DrawableRes int thumb, ImageView img) {
        Glide.with(img).load(src).apply(new RequestOptions().placeholder(thumb)).into(img);
    }

    public static void loadImageNormal(String src, @DrawableRes int thumb, @DrawableRes int error, ImageView img) {
        // The placeholder shows while loading, and the error drawable replaces it if the load
        // fails.
        Glide.with(img).load(src).apply(new RequestOptions().placeholder(thumb).error(error)).into(img);
    }

}
