/*
 * Loads images from a path string into an ImageView through Glide, in variants that differ in disk
 * caching, placeholder and error drawables, and whether animation is turned off. Each method
 * builds its own RequestOptions and starts a request bound to the given context. No state is
 * shared between calls.
 */
package com.tallaren.superapp.ui.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

public class ImageLoader {

	private static final String TAG = "ImageLoader";

	private static final int FADE_TIME = 500;

	public static void setImage(Context context, String path, ImageView imageView) {
		// RESOURCE keeps only the decoded result in the disk cache, not the downloaded source;
		// dontAnimate also stops animated images from playing.
		RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
		Glide.with(context).load(path).apply(options).into(imageView);
	}

	public static void setImageBanner(Context context, String path, ImageView imageView) {
		// The context must be a BaseSlidingFragmentActivity or the cast throws; no request is
		// started once that activity is finishing.
		if (!((BaseSlidingFragmentActivity) context).isFinishing()) {
			RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.dontAnimate()
					.placeholder(context.getResources().getDrawable(AppResources.color.bg_onmedia_content_item))
					.error(context.getResources().getDrawable(AppResources.color.bg_onmedia_content_item));
			Glide.with(context).load(path).apply(options).into(imageView);
		}
	}
	
	public static void setNewImageGif(Context context, String path, ImageView imageView) {
		// No options are applied, so Glide's defaults hold and animated GIFs play, unlike the
		// dontAnimate variants.
		Glide.with(context).load(path).into(imageView);
	}

	public static void setNewsImage(Context context, String path, ImageView imageView) {
		RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.dontAnimate()
				.placeholder(context.getResources().getDrawable(AppResources.drawable.video1))
				.error(context.getResources().getDrawable(AppResources.drawable.video1));
		Glide.with(context).load(path).apply(options).into(imageView);
	}

	public static void setNewsImageCache(Context context, String path, ImageView imageView) {
		// ALL caches both the source data and the decoded result; otherwise this matches
		// setNewsImage.
		RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate()
				.placeholder(context.getResources().getDrawable(AppResources.drawable.video1))
				.error(context.getResources().getDrawable(AppResources.drawable.video1));
		Glide.with(context).load(path).apply(options).into(imageView);
	}

}
