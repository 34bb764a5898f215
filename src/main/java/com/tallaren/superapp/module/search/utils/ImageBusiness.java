/*
 * Loads song and video thumbnails into image views through the inherited setImage and
 * setImageTransform helpers. Songs get the home placeholder drawable, and videos get the 16:9 one.
 */
package com.tallaren.superapp.module.search.utils;

import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Utilities;

import p2.d_2;

public class ImageBusiness extends com.tallaren.superapp.base.utils.ImageBusiness {

    /**
     * roundedCorners is given in dp and turned into pixels before it is passed to d_2 with a
     * second argument of 0.
     */
    public static void setSong(String urlImage, ImageView imageView, int roundedCorners) {
        setImage(imageView, urlImage, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home, new d_2(Utilities
                .dpToPx(roundedCorners), 0));
    }

    /**
     * Video image
     *
     * @param urlImage  link url.
     * @param imageView inflate image.
     */
    public static void setVideo(String urlImage, ImageView imageView) {
        // Uses setImageTransform rather than the d_2 rounding that the three-argument overload
        // passes.
        setImageTransform(imageView, urlImage, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }

    /**
     * Same as the two-argument overload, except that corners are set through d_2 with a
     * dp-to-pixel size.
     */
    public static void setVideo(String urlImage, ImageView imageView, int roundedCorners) {
        setImage(imageView, urlImage, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9, new d_2
                (Utilities
                        .dpToPx(roundedCorners), 0));
    }
}
