/*
 * Loads URL images through one Glide RequestManager. Every method decodes as Bitmap and caches the
 * transformed resource on disk. The void methods start the request at once into the given view.
 * The two methods that return ImageLoader only build a request for the URL and wrap it in
 * ImageLoaderObject, leaving the target to the caller.
 */
package com.tallaren.superapp.common.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.app.ApplicationController;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Utilities;

import transform.RoundedCornerTransform;

@Deprecated
public class ImageUtilsImpl implements ImageUtils {
    private ApplicationController application;
    private RequestManager glide;

    public ImageUtilsImpl(ApplicationController application) {
        this.application = application;
        // Glide.with on the application context ties requests to the application lifecycle, not to
        // any activity.
        glide = Glide.with(application);
    }

    @Override
    public void load(String url, int placeholder, ImageView imageView) {
        // Cross-fades from the placeholder to the bitmap; DiskCacheStrategy.RESOURCE stores the
        // decoded, center-cropped result rather than the original download.
        glide.asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(placeholder)
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(url)
                .into(imageView);
    }
    @Override
    public void loadCircle(String url, int placeholder, ImageView imageView) {
        // The options set the placeholder, centerCrop and then a RoundedCornerTransform built from
        // 100 dp converted to pixels and 0.
        glide.asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(placeholder).centerCrop().
                        transform(new RoundedCornerTransform(Utilities.dpToPx(100.0F),0))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadNotCrossFade(String url, int placeholder, CircleImageView imageView) {
        // Same request as the three-argument load but with no transition, so the bitmap replaces
        // the placeholder without a fade.
        glide.asBitmap()
                .apply(new RequestOptions().placeholder(placeholder)
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(url)
                .into(imageView);
    }


    @Override
    public void load(String url, ImageView imageView) {
        glide.asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions().
                        centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(url)
                .into(imageView);
    }


    @Override
    public ImageLoader loadCircle(String url, int placeholder, int size) {
        // override(size) asks for a size-by-size square bitmap; the options also set
        // CircleTransform and centerCrop, and no transition is added.
        RequestBuilder<Bitmap> builder = glide.asBitmap()
                .apply(new RequestOptions().placeholder(placeholder).transform(new CircleTransform(application)).override(size).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(url);
        // Glide starts nothing until a target is given, and none is given here; the builder is
        // returned wrapped in ImageLoaderObject.
        return new ImageLoaderObject(builder);
    }

    @Override
    public ImageLoader load(String url, int placeholder, int width, int height) {
        // override(width, height) fixes the decode size, for example 300 by 200 pixels; unlike the
        // sized loadCircle, this keeps the cross-fade.
        RequestBuilder<Bitmap> builder = glide.asBitmap()
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(placeholder).override(width, height).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(url);
        return new ImageLoaderObject(builder);
    }

}
