/*
 * Contract for loading URL images into views, plain or circular, with or without a placeholder;
 * two variants return an ImageLoader for a given size instead of targeting a view.
 */
package com.tallaren.superapp.common.utils.image;

import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

@Deprecated
public interface ImageUtils {

    void load(String url, int placeholder, ImageView imageView);

    void loadCircle(String url, int placeholder, ImageView imageView);

    void loadNotCrossFade(String url, int placeholder, CircleImageView imageView);

    void load(String url, ImageView imageView);

    ImageLoader loadCircle(String url, int placeholder, int size);

    ImageLoader load(String url, int placeholder, int width, int height);
}
