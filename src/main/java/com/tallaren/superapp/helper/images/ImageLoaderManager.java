/*
 * Central singleton that loads images into Android views through Glide, covering stickers,
 * emoticons, gallery thumbnails, message images, chat backgrounds, guest book art, banners and
 * feed pictures. The constructor first measures the screen and resource dimensions, then builds
 * one set of request options per image kind. Each display method resolves its source, picks a
 * matching option set and target size, and hands the request to Glide or to GlideImageLoader. Path
 * helpers turn sticker ids and "assets:" or bare local paths into loadable URIs. Failed sticker
 * loads can download the image, save it as a PNG, and load it again.
 */
package com.tallaren.superapp.helper.images;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.emoticon.EmoticonUtils;
import com.tallaren.superapp.helper.sticker.StickerHelper;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class ImageLoaderManager {
	/**
	 * URI prefix for files bundled in the APK assets; getThumbGalleryPath puts it in place of an
	 * "assets:" prefix.
	 */
	private static final String ASSET_PATH = "file:///android_asset/";
	/**
	 * Prefix added to bare local paths, and only when the File check on the prefixed path passes.
	 */
	private static final String FILE_PATH = "file://";
	private static final String TAG = ImageLoaderManager.class.getSimpleName();
	/**
	 * The screen width and height used for detail images are capped at 1080 and 1920, so larger
	 * screens do not decode bigger bitmaps than these.
	 */
	private static final int SCREEN_MAX_WIDTH = 1080;
	private static final int SCREEN_MAX_HEIGHT = 1920;
	/**
	 * Caps for the location thumbnail sizes read from dimension resources in initImageSize.
	 */
	private static final int LOCATION_MAX_WIDTH = 640;
	private static final int LOCATION_MAX_HEIGHT = 370;
	/**
	 * Common upper bound, in pixels, on sticker, emoticon, thumbnail, gallery and guest book
	 * target sizes.
	 */
	private static final int THUMBLE_MAX_SIZE = 700;
	/**
	 * Multiplier on the capped screen size in initBackgroundSize; at 1.0 the background matches
	 * the capped screen.
	 */
	private static final double scaleBackground = 1.0;
	private ApplicationController mApplication;
	private static ImageLoaderManager instance = null;
	private Resources mRes;
	private int backgroundHeight, backgroundWidth;
	/**
	 * Fallback chat background, stored with the "assets:" scheme that getThumbGalleryPath resolves
	 * to an asset URI.
	 */
	public static final String PATH_BACKGROUND_DEFAULT = "assets:bgfull/bg_default_white.jpg";
	/**
	 * Guest book preview target size, computed once from the screen width in initGuestBookSize.
	 */
	private int guestBookImageWidth, guestBookImageHeight;
	// ========================RequestOptions==================================
	private RequestOptions imageOptions;
	private RequestOptions displayFeedsOptions;
	private RequestOptions displayFeedsSongOptions;
	private RequestOptions thumbnailMapsOptions;
	private RequestOptions imageGalleryOptions;
	private RequestOptions imageGuestBookOptions;
	private RequestOptions stickerGuestBookOptions;
	private RequestOptions imageBackgroundOptions;
	private RequestOptions stickerOptions;
	private RequestOptions stickerIndicatorOptions;
	private RequestOptions videoOptions;
	private RequestOptions imageBannerOptions;
	private RequestOptions imageGalleryVideoOptions;
	private RequestOptions luckyWheelOptions;
	private RequestOptions discoveryOptions;
	/**
	 * Target sizes in pixels, each read from a dimension resource and then capped in
	 * initImageSize.
	 */
	private int largeEmoSize, stickerMaxSize, imageThumbleSize,
			locationHeightThumbSize, locationWidthThumbSize;
	/**
	 * Screen size as measured at construction, after the SCREEN_MAX caps.
	 */
	private int imageDetailWidth;
	private int imageDetailHeight;
	/**
	 * Square target size for gallery image and video thumbnails.
	 */
	private int gallerySize;
	private int notificationBarHeight = 0;// height of status bar
	/**
	 * hash map store image profile of contact avatar view
	 */
	public HashMap<String, ArrayList<ImageProfile>> mImageProfilesOfContact = new HashMap<>();

	/**
	 * Lazily creates the one shared instance. The method is synchronized, so concurrent first
	 * calls cannot build two. Only the first context is used; later arguments are ignored.
	 */
	public static synchronized ImageLoaderManager getInstance(Context context) {
		if (instance != null) {
		} else {
			instance = new ImageLoaderManager(context);
		}
		return instance;
	}

	/**
	 * The application context must be an ApplicationController or the cast throws. Sizes are
	 * computed before the options are built, though the options themselves take no sizes; each
	 * call sets the size later with override.
	 */
	private ImageLoaderManager(Context applicationContext) {
		mApplication = (ApplicationController) applicationContext
				.getApplicationContext();
		mRes = mApplication.getResources();
		initImageSize();
		initUniversalLoader();
	}

	/**
	 * Initiate the request options used for loading and caching images.
	 */
	private void initUniversalLoader() {

		// Option sets differ in placeholder and error image, disk caching, and scaling. Gallery,
		// gallery video and sticker options skip the disk cache. The others cache the decoded
		// resource. Stickers use fitCenter so the whole image stays visible, the banner has no
		// crop, and the rest center-crop. Every set keeps the memory cache on.
		imageGalleryOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_images_default)
				.error(R_2.drawable.ic_images_default)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);

		imageOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_images_default)
				.error(R_2.drawable.ic_images_default)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);

		imageGuestBookOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_images_defaul_portrait)
				.error(R_2.drawable.ic_images_defaul_portrait)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);

		stickerGuestBookOptions = new RequestOptions()
				.placeholder(R_2.color.bg_guest_book_item)
				.error(R_2.color.bg_guest_book_item)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);

		thumbnailMapsOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_thumbnail_maps_default)
				.error(R_2.drawable.ic_thumbnail_maps_default)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		imageBackgroundOptions = new RequestOptions()
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		stickerOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_sticker_default)
				.error(R_2.drawable.ic_sticker_default)
				.dontAnimate()
				.dontTransform()
				.fitCenter()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		imageBannerOptions = new RequestOptions()
				.dontAnimate()
				.dontTransform()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);



		imageGalleryVideoOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_videos_default)
				.error(R_2.drawable.ic_videos_default)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		videoOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_videos_default)
				.error(R_2.drawable.ic_videos_default)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		stickerIndicatorOptions =
				new RequestOptions()
				.placeholder(R_2.drawable.ic_voice_sticker)
				.error(R_2.drawable.ic_voice_sticker)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);



		luckyWheelOptions = new RequestOptions()
				.placeholder(R_2.drawable.ic_lw_default)
				.error(R_2.drawable.ic_lw_default).dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		displayFeedsOptions = new RequestOptions()
				.placeholder(R_2.color.bg_onmedia_content_item)
				.error(R_2.color.bg_onmedia_content_item)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		displayFeedsSongOptions =
				new RequestOptions()
				.placeholder(R_2.drawable.bg_song_disc)
				.error(R_2.drawable.bg_song_disc)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);


		discoveryOptions = new RequestOptions()
				.placeholder(R_2.color.bg_onmedia_content_item)
				.error(R_2.color.bg_onmedia_content_item)
				.dontAnimate()
				.dontTransform()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.format(DecodeFormat.DEFAULT)
				.skipMemoryCache(false);
	}

	/**
	 * initiate width and height for background
	 *
	 */
	private void initBackgroundSize() {
		// With a 1920 capped height and a 72 pixel status bar this gives 1848 by 1080. Until
		// setHeightNotificationBar runs, the bar height is 0 and the background is the full capped
		// screen.
		double height = (imageDetailHeight - notificationBarHeight) * scaleBackground;
		double width = imageDetailWidth * scaleBackground;
		backgroundHeight = (int) height;
		backgroundWidth = (int) width;
	}

	private void initGuestBookSize() {
		// info: geust book item 3/5 screen width
		// info: aspect ratio 5/4
		guestBookImageWidth = mApplication.getWidthPixels() * 3 / 5;
		guestBookImageWidth = Math.min(guestBookImageWidth, THUMBLE_MAX_SIZE);
		guestBookImageHeight = (int) (guestBookImageWidth * 0.8);
	}

	/**
	 * subscribe size of images for saving cache disk
	 */
	private void initImageSize() {
		// If the window manager is unavailable the metrics stay at their default of 0, so the
		// detail and background sizes become 0.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) mApplication
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		}
		imageDetailWidth = displayMetrics.widthPixels;
		imageDetailHeight = displayMetrics.heightPixels;
		stickerMaxSize = (int) mRes.getDimension(R_2.dimen.voice_sticker_size);
		largeEmoSize = (int) mRes.getDimension(R_2.dimen.emoticon_large_size);
		imageThumbleSize = (int) mRes
				.getDimension(R_2.dimen.image_thumbnail_size);
		gallerySize = (int) mRes.getDimension(R_2.dimen.photo_width);
		locationWidthThumbSize = (int) mRes
				.getDimension(R_2.dimen.image_thumbnail_size);
		locationHeightThumbSize = (int) mRes
				.getDimension(R_2.dimen.holder_thumbnail_location_height);
		// min size for max cache
		stickerMaxSize = Math.min(stickerMaxSize, THUMBLE_MAX_SIZE);
		largeEmoSize = Math.min(largeEmoSize, THUMBLE_MAX_SIZE);
		imageThumbleSize = Math.min(imageThumbleSize, THUMBLE_MAX_SIZE);
		gallerySize = Math.min(gallerySize, THUMBLE_MAX_SIZE);
		imageDetailWidth = Math.min(imageDetailWidth, SCREEN_MAX_WIDTH);
		imageDetailHeight = Math.min(imageDetailHeight, SCREEN_MAX_HEIGHT);
		locationWidthThumbSize = Math.min(locationWidthThumbSize,
				LOCATION_MAX_WIDTH);
		locationHeightThumbSize = Math.min(locationHeightThumbSize,
				LOCATION_MAX_HEIGHT);
		initBackgroundSize();
		initGuestBookSize();
	}

	/**
	 * The url argument is a relative path appended to the localized API domain.
	 */
	public void displayGifStickerNetwork(ImageView view, String url) {
		url = ConfigLocalized.DOMAIN_KAKOAK_API + url;
		Log.i(TAG, "URL GIF sticker: " + url);

		RequestOptions options =
				stickerOptions
				.override(stickerMaxSize, stickerMaxSize);

		Glide.with(ApplicationController.self())
				.load(url)
				.apply(options)
				.into(view);

	}

	public void displayGifThumb(ImageView view, String path) {
		// A path that fails the File check, or is empty, goes to Glide unchanged.
		if (!TextUtils.isEmpty(path) && new File(FILE_PATH + path).exists()) {
			path = FILE_PATH + path;
		}

		RequestOptions options =
				stickerOptions
				.override(stickerMaxSize, stickerMaxSize);

		Glide.with(ApplicationController.self())
				.load(path)
				.apply(options)
				.into(view);

	}

	/**
	 * Uses the caller's width and height rather than the fixed sticker size.
	 */
	public void displayGuestBookEmo(ImageView view, String url, int width,
									int height) {
		Log.i(TAG, "displayGuestBookEmo url: " + url);

		RequestOptions options =
				stickerOptions
				.override(width, height);

		Glide.with(ApplicationController.self())
				.load(url)
				.apply(options)
				.into(view);

	}

	public void displayImageBanner(String url, ImageView view, int defaultImg) {
		// For an empty url, the default image is shown and any pending Glide request on the view
		// is cleared, so an earlier load cannot replace the default later.
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(defaultImg);
			cancelDisplayTag(view);
			return;
		} else {
			// The default image is shown when loading starts and again when it fails. On success
			// the loader leaves the loaded banner in place.
			new GlideImageLoader(view, new GlideImageLoader.SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted() {
					view.setImageResource(defaultImg);
				}

				@Override
				public void onLoadingFailed(GlideException e) {
					view.setImageResource(defaultImg);
				}

				@Override
				public void onLoadingComplete() {

				}
			}).load(url, imageBannerOptions);
		}
	}

	/**
	 * The emoticon id maps to an asset path, which is parsed into a Uri before loading at the
	 * large emoticon size.
	 */
	public void displayLargeEmoticon(ImageView view, String emoticonId) {
		String uri = EmoticonUtils.getAssetPathEmoticon(emoticonId);

		RequestOptions options =
				stickerOptions
				.override(largeEmoSize, largeEmoSize);

		Glide.with(ApplicationController.self())
				.load(Uri.parse(uri))
				.apply(options)
				.into(view);


	}

	/**
	 * Only the receiver's avatar is loaded into viewAva, through the application's avatar
	 * business.
	 */
	public void displayLocationReceive(ImageView view,
									   ImageView viewAva, PhoneNumber mReceiver, String lat, String lng) {
		ApplicationController.self().getAvatarBusiness().loadAvatar(
				viewAva, mReceiver);
	}

	public void displayLuckyWheelIcon(ImageView view, String url) {

		Glide.with(ApplicationController.self())
				.load(url)
				.apply(luckyWheelOptions)
				.into(view);

	}

	/**
	 * change thumbnail sticker url from collectionId,itemId
	 */

	public void displayStickerImage(final ImageView view, final int collectionId, final int itemId) {
		// getStickerPath returns an empty string only for the built-in set (collectionId -1) when
		// no default sticker matches itemId. In that case the sticker is fetched from the network
		// instead, with itemId + 1 passed as the item id.
		String stickerPath = getStickerPath(collectionId, itemId);

		Log.i(TAG, "displayStickerImage collectionId " + collectionId + " itemId " + itemId + " stickerPath "+stickerPath);

		if (TextUtils.isEmpty(stickerPath)) {
			displayStickerOnNetwork(view, collectionId, itemId + 1);
			return;
		}

		RequestOptions options =
				stickerOptions
				.override(stickerMaxSize, stickerMaxSize);

		new GlideImageLoader(view, new GlideImageLoader.SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted() {

			}

			// A local load failure, such as the sticker file not being on disk yet, starts a
			// download that saves the sticker and then displays it.
			@Override
			public void onLoadingFailed(GlideException e) {
				reloadStickerItemWhenExtraError(view, collectionId, itemId);
			}

			@Override
			public void onLoadingComplete() {

			}
		}).load(stickerPath, options);
	}

	public void displayStickerImageFromSdcard(ImageView view, StickerItem item) {
		String stickerPath = item.getImagePath();

		if (!TextUtils.isEmpty(stickerPath))
			if (new File(FILE_PATH + stickerPath).exists()){
				stickerPath = FILE_PATH + stickerPath;
			}

		RequestOptions options =
				stickerOptions
				.override(stickerMaxSize, stickerMaxSize);

		Glide.with(ApplicationController.self())
				.load(stickerPath)
				.apply(options)
				.into(view);

	}

	public void displayStickerIndicator(ImageView view, String link) {

		Glide.with(ApplicationController.self())
				.load(link)
				.apply(stickerIndicatorOptions)
				.into(view);
	}

	/**
	 * Sized to the image thumbnail size, not the sticker size used by the other sticker methods.
	 */
	public void displayStickerNetwork(final ImageView view, String stickerURL) {
		RequestOptions options =
				stickerOptions
				.override(imageThumbleSize, imageThumbleSize);

		Glide.with(ApplicationController.self())
				.load(stickerURL)
				.apply(options)
				.into(view);

	}


	public void displayStickerOnNetwork(final ImageView view,
										final int collectionId, final int itemId) {
		// StickerHelper builds the remote URL from the collection and item ids. Nothing is saved
		// to disk on this path.
		String stickerItemUrl = StickerHelper.getUrlStickerItem(mApplication,
				collectionId, itemId);
		Log.i(TAG, "displayStickerOnNetwork collectionId " + collectionId + " itemId " + itemId + " stickerPath "+stickerItemUrl);

		RequestOptions options =
				stickerOptions
				.override(stickerMaxSize, stickerMaxSize);

		Glide.with(ApplicationController.self())
				.load(stickerItemUrl)
				.apply(options)
				.into(view);

	}


	public void displayThumbleOfGallery(String uri, final ImageView imageView) {
		// The gallery path may be an "assets:" path, a bare local file or a URL, and becomes null
		// when empty.
		uri = getThumbGalleryPath(uri);

		RequestOptions options =
				imageGalleryOptions
				.override(gallerySize, gallerySize);

		Glide.with(ApplicationController.self())
				.load(uri)
				.apply(options)
				.into(imageView);


	}

	/**
	 * Always shows the bundled map drawable; no map image is fetched.
	 */
	public void displayThumbnailLocation(ImageView view) {
		RequestOptions options =
				thumbnailMapsOptions;

		Glide.with(ApplicationController.self())
				.load(R_2.drawable.ic_thumb_map)
				.apply(options)
				.into(view);

	}

	/**
	 * The path goes to Glide without prefixing, so it must already be loadable, for example a URL
	 * or an absolute file path.
	 */
	public void displayThumbnailOfImagePath(String path, ImageView imageView) {
		RequestOptions options =
				imageOptions
				.override(imageThumbleSize, imageThumbleSize);

		Glide.with(ApplicationController.self())
				.load(path)
				.apply(options)
				.into(imageView);

	}

	public void displayThumbnailVideo(String videoPath, ImageView imageView) {
		RequestOptions options =
				imageGalleryVideoOptions
				.override(gallerySize, gallerySize);

		Glide.with(ApplicationController.self())
				.load(videoPath)
				.apply(options)
				.into(imageView);

	}

	/**
	 * Treats the message as received, so images get the thumbnail size.
	 */
	public void displayDetailOfMessage(String uri, ImageView imageView, boolean isVideo) {
		displayDetailOfMessage(uri, imageView, isVideo, false);
	}

	public void displayDetailOfMessageImageLink(ImageView imageView, String uri) {
		String thumbUri = uri;
		// The override is square: the capped screen width is used for both sides.
		RequestOptions options =
				imageOptions
				.override(imageDetailWidth, imageDetailWidth);

		Glide.with(ApplicationController.self())
				.load(thumbUri)
				.apply(options)
				.into(imageView);
	}

	public void displayDetailOfMessage(String uri, ImageView imageView, boolean isVideo, boolean isSent) {
		String thumbUri = uri;
		if (!TextUtils.isEmpty(uri) && new File(FILE_PATH + uri).exists()) {
			thumbUri = FILE_PATH + uri;
		}
		RequestOptions options;
		// Videos and received images load at the thumbnail size. Sent images load at the capped
		// screen size, for example 1080 by 1920.
		if (isVideo) {
			options = videoOptions
					.override(imageThumbleSize, imageThumbleSize);

			Glide.with(ApplicationController.self())
					.load(thumbUri)
					.apply(options)
					.into(imageView);


		} else {
			if (isSent) {
				options = imageOptions
						.override(imageDetailWidth, imageDetailHeight);

			} else {
				options = imageOptions
						.override(imageThumbleSize, imageThumbleSize);

			}
			Glide.with(ApplicationController.self())
					.load(thumbUri)
					.apply(options)
					.into(imageView);


		}
	}

	/**
	 * The width argument is ignored, and the whole Glide disk cache is cleared, not only stickers.
	 * Glide requires clearDiskCache to run off the main thread, hence the new thread.
	 */
	public void clearDiskCacheSticker(int width) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Glide.get(ApplicationController.self()).clearDiskCache();

			}
		}).start();
	}

	/**
	 * Does the same as clearDiskCacheSticker: clears the full Glide disk cache on a background
	 * thread.
	 */
	public void clearDiskCacheBackgroundDefault() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Glide.get(ApplicationController.self()).clearDiskCache();
			}
		}).start();
	}

	private void reloadStickerItemWhenExtraError(
			final ImageView imageView, final int collectionId, final int itemId) {
		// An empty URL means the sticker has no remote copy, so nothing is downloaded and the view
		// keeps its current state.
		String stickerItemUrl = StickerHelper.getUrlStickerItem(mApplication,
				collectionId, itemId);
		Log.d(TAG, "stickerItemUrl: " + stickerItemUrl);
		if (TextUtils.isEmpty(stickerItemUrl)) {
			// case only support sticker local sticker
		} else {
			new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
				@Override
				public void onLoadingStarted() {

				}

				@Override
				public void onLoadingFailed(String imageUri, GlideException failReason) {

				}

				// The downloaded bitmap is written to <sticker folder for
				// collectionId>/<itemId>.png, replacing any file of that name. Android ignores the
				// quality value for lossless PNG. The view is then loaded again through
				// getStickerPath. Any exception is logged, and the stream is closed in the finally
				// block whether writing succeeded or not.
				@Override
				public void onLoadingComplete(Bitmap loadedImage) {
					if (loadedImage != null) {
						FileOutputStream fOut = null;
						try {
							File child = StickerHelper.findOrCreateSubFileSticker(collectionId);
							File pictureFile = new File(child + "/" + itemId + ".png");
							fOut = new FileOutputStream(pictureFile);
							loadedImage.compress(Bitmap.CompressFormat.PNG,
									80, fOut);
							if (imageView != null){


								RequestOptions options =
										stickerOptions
												.override(stickerMaxSize, stickerMaxSize);

								Glide.with(ApplicationController.self())
										.load(getStickerPath(collectionId, itemId))
										.apply(options)
										.into(imageView);

							}
						} catch (Exception e) {
							Log.e(TAG, "Exception", e);
						} finally {
							try {
								if (fOut != null){
									fOut.close();
								}
							} catch (IOException e) {
								Log.e(TAG, "Exception", e);
							}
						}
					}

				}
			}).loadBitmap(stickerItemUrl, stickerOptions);
		}

	}

	/**
	 * clear image in {@link ImageView} view change image new image in
	 * {@link ImageView} view
	 */
	public void cancelDisplayTag(ImageView view) {
		// Cancels any pending request bound to the view and frees its resources, so a slow earlier
		// load cannot arrive after a new image is set.
		Glide.with(mApplication).clear(view);
	}

	@TargetApi(16)
	public void displayBackgroundOfThreadDetail(String url, final ImageView view) {
		// An empty url falls back to the configured default. When the config returns null or "-",
		// the bundled asset background is used. This guarantees url is non-null for the startsWith
		// checks below.
		if (TextUtils.isEmpty(url)) {
			url = mApplication.getConfigBusiness().getBackgroundDefault();
			boolean defaultBackground = !"-".equals(url)
					&& (url != null);
			if (!defaultBackground) {
				url = PATH_BACKGROUND_DEFAULT;
			}
		}
		Log.d(TAG, "displayBackgroundOfThreadDetail: " + url);
		// URLs go to Glide unchanged. Other values are resolved as an "assets:" path or a local
		// file.
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
			url = getThumbGalleryPath(url);
		}
		// Height is the screen minus the status bar and action bar, for example 1920 - 72 - 168 =
		// 1680. The width is the full application width.
		int height = mApplication.getHeightPixels() - mApplication.getStatusBarHeight() - mRes.getDimensionPixelSize(R_2.dimen.action_bar_height);
		Log.d(TAG, "displayBackgroundOfThreadDetail - height: " + height);
		RequestOptions options =
				imageBackgroundOptions
				.override(mApplication.getWidthPixels(),
						height);
		new GlideImageLoader(view, new GlideImageLoader.SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted() {

			}

			// On failure the bundled default background is loaded with the same size options. The
			// Handler binds to the looper of the thread that runs this callback.
			@Override
			public void onLoadingFailed(GlideException e) {
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						Glide.with(ApplicationController.self())
								.load(getThumbGalleryPath(PATH_BACKGROUND_DEFAULT))
								.apply(options)
								.into(view);

					}
				});
			}

			@Override
			public void onLoadingComplete() {

			}
		}).load(url, options);
	}

	/**
	 * The caller's listener gets the loading callbacks; the size is the precomputed guest book
	 * width and height.
	 */
	public void displayGuestBookPreview(ImageView view, String url,
										GlideImageLoader.SimpleImageLoadingListener listener) {
		RequestOptions options =
				imageGuestBookOptions
				.override(guestBookImageWidth, guestBookImageHeight);

		new GlideImageLoader(view, listener).load(url, options);
	}

	/**
	 * Blocks until the bitmap is decoded. Glide rejects this get() on the main thread. The target
	 * is square, guestBookImageWidth on both sides, and no option set is applied. Returns null
	 * when loading fails or the thread is interrupted.
	 */
	public Bitmap loadGuestBookPreviewSync(String url) {
		try {
			return
					Glide.with(mApplication)
							.asBitmap()
							.load(url)
							.into(guestBookImageWidth, guestBookImageWidth)
							.get();
		} catch (ExecutionException | InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Square avatar of w_h pixels with the feeds placeholder.
	 */
	public void setAvatarOfficialOnMedia(ImageView view, String avatarUrl, int w_h) {
		RequestOptions options =
				displayFeedsOptions
				.override(w_h, w_h);

		Glide.with(ApplicationController.self())
				.load(avatarUrl)
				.apply(options)
				.into(view);

	}

	/**
	 * The ads container is shown only after the image loads; a failed load leaves all three views
	 * untouched. Tapping the image opens url in the WebView and hides the ads container.
	 */
	public void loadAdsImage(final View viewAds, final ImageView view,
							 final WebView wvStickerDetailDescription,
							 String imageLink, final String url) {
		new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
			@Override
			public void onLoadingStarted() {

			}

			@Override
			public void onLoadingFailed(String imageUri, GlideException failReason) {

			}

			@Override
			public void onLoadingComplete(Bitmap loadedImage) {
				view.setImageBitmap(loadedImage);
				view.setVisibility(View.VISIBLE);
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.i(TAG, "WebView.loadUrl: " + url);
						wvStickerDetailDescription.loadUrl(url);
						viewAds.setVisibility(View.GONE);
					}
				});
				viewAds.setVisibility(View.VISIBLE);

			}
		}).loadBitmap(imageLink, imageBannerOptions);
	}

	private String getStickerPath(int collectionId, int itemId) {
		// collection id -1 is the built-in default sticker set from assets
		if (collectionId == -1) {
			StickerItem item = EmoticonUtils.getDefaultStickerByItemId(itemId);
			if (item != null){
				return ASSET_PATH + item.getImagePath();
			}
		} else {
			StickerItem stickerItem = mApplication.getStickerBusiness()
					.getStickerItem(collectionId, itemId);
			if (stickerItem != null && stickerItem.isDownloadImg() && !TextUtils.isEmpty(stickerItem.getImagePath())) {
				return  FILE_PATH + stickerItem.getImagePath();
			} else {
				return FILE_PATH + Config.Storage.REENG_STORAGE_FOLDER + "/.Sticker/"
						+ collectionId + "/" + itemId
						+ ".png";
			}
		}
		return "";
	}

	private String getThumbGalleryPath(String url) {
		if(TextUtils.isEmpty(url))
			return null;
		if (url.startsWith("assets:")) {
			return ASSET_PATH + url.replaceAll("assets:", "");
		} else if(new File(FILE_PATH + url).exists()){
			return FILE_PATH + url;
		} else {
			return url;
		}
	}

	/**
	 * Runs its lookup only while the stored height is 0. Once the platform's status_bar_height
	 * resource is found, it saves the value and recomputes the background size. If the resource is
	 * missing, the height stays 0 and the next call tries again.
	 */
	public void setHeightNotificationBar(Resources res) {
		if (notificationBarHeight == 0) {
			int statusBar = 0;
			int resourceId = res.getIdentifier("status_bar_height", "dimen",
					"android");
			if (resourceId > 0) {
				statusBar = res.getDimensionPixelSize(resourceId);
				notificationBarHeight = statusBar;
				initBackgroundSize();
			}
		}
	}

	public void loadGuestBookFileBitmap(String path, int width, int height, GlideImageLoader.ImageLoadingListener listener) {
		RequestOptions options =
				this.stickerGuestBookOptions
				.override(width, height);

		if (new File("file://" + path).exists()){
			path = FILE_PATH + path;
		}

		new GlideImageLoader(listener).loadBitmap(path,options);

	}

	public void loadGuestBookBitmap(String url, int width, int height,
									GlideImageLoader.ImageLoadingListener listener) {
		RequestOptions options =
				this.stickerGuestBookOptions
				.override(width, height);

		new GlideImageLoader(listener).loadBitmap(url, options);
	}

	/**
	 * Loads a bitmap at the precomputed background size for the caller's listener. Unlike
	 * displayBackgroundOfThreadDetail, there is no default fallback, and an empty url becomes
	 * null.
	 */
	public void loadCacheBackgroundOfThreadDetail(String url,
												  GlideImageLoader.ImageLoadingListener listener) {
		Log.d(TAG, "displayBackgroundOfThreadDetail: " + url);
		url = getThumbGalleryPath(url);
		RequestOptions options =
				imageBackgroundOptions
				.override(backgroundWidth, backgroundHeight);
		new GlideImageLoader(listener).loadBitmap(url, options);

	}

	/**
	 * Caller-sized request using the discovery placeholder.
	 */
	public void setImageDiscovery(ImageView view, String url, int width, int height) {
		RequestOptions options =
				discoveryOptions
				.override(width, height);
		Glide.with(ApplicationController.self())
				.load(url)
				.apply(options)
				.into(view);


	}

	/**
	 * Applies discoveryOptions without a size override, so Glide sizes the request from the view.
	 * The sized overload below uses displayFeedsOptions.
	 */
	public void setImageFeeds(ImageView view, String url) {
		Glide.with(ApplicationController.self())
				.load(url)
				.apply(discoveryOptions)
				.into(view);
	}

	/**
	 * Uses the song disc drawable as the placeholder and error image.
	 */
	public void setImageFeedsSong(ImageView view, String url, int width, int height) {
		RequestOptions options =
				displayFeedsSongOptions
				.override(width, height);

		Glide.with(ApplicationController.self())
				.load(url)
				.apply(options)
				.into(view);
	}

	/**
	 * Builds fresh options with only a size, so no placeholder, error image or crop from the
	 * shared sets is applied, and Glide's own defaults set the caching.
	 */
	public void displayImageFeedsWithListener(final AspectImageView view, final String uri, final int width, final int height) {
		RequestOptions options =
				new RequestOptions()
						.override(width, height);

		Glide.with(ApplicationController.self())
				.load(uri)
				.apply(options)
				.into(view);

	}

	/**
	 * Caller-sized request using the feeds placeholder colour.
	 */
	public void setImageFeeds(ImageView view, String url, int width, int height) {
		RequestOptions options =
				displayFeedsOptions
				.override(width, height);
		Glide.with(ApplicationController.self())
				.load(url)
				.apply(options)
				.into(view);
	}

}
