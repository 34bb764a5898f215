/*
 * Wraps a Glide bitmap request and registers itself as that request's listener, so Glide's
 * callbacks update its completion flag. The request starts only when into is called. The thumb id
 * defaults to AppResources.drawable.error and is only stored, not applied to the request here.
 */
package com.tallaren.superapp.common.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tallaren.superapp.AppResources;

public class ImageLoaderObject implements ImageLoader, RequestListener<Bitmap> {
    private final RequestBuilder<Bitmap> glide;
    private final int thumb;
    /**
     * Becomes true when a bitmap is delivered and is never reset, so a failed load leaves it
     * false.
     */
    private boolean isCompleted = false;

    ImageLoaderObject(RequestBuilder<Bitmap> requestBuilder) {
        this.thumb = AppResources.drawable.error;
        // Glide's listener() replaces any listener already set on the builder with this object.
        this.glide = requestBuilder.listener(this);
    }

    ImageLoaderObject(int thumb, RequestBuilder<Bitmap> requestBuilder) {
        this.thumb = thumb;
        this.glide = requestBuilder.listener(this);
    }

    @Override
    public RequestBuilder<Bitmap> getRequestBuilder() {
        return glide;
    }

    @Override
    public int getThumb() {
        return thumb;
    }

    @Override
    public void into(ImageView imageView) {
        if (glide != null) {
            glide.into(imageView);
        }
    }

    @Override
    public boolean isCompleted() {
        return isCompleted;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @NonNull Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide run its normal failure handling, such as showing an error
        // drawable configured on the builder.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, @NonNull Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        isCompleted = true;
        // Returning false lets Glide still set the bitmap on the target itself.
        return false;
    }
}
