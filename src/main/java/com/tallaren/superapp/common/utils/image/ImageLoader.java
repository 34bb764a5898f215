/*
 * Wraps a Glide bitmap request with a drawable id, view loading and completion status.
 */
package com.tallaren.superapp.common.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public interface ImageLoader {
    RequestBuilder<Bitmap> getRequestBuilder();

    int getThumb();

    void into(ImageView imageView);

    boolean isCompleted();
}
