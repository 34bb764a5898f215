/*
 * Loads images into home-tab views through Glide and the helpers inherited from the base
 * ImageBusiness. Four playlist setters each round a single corner with the app-wide radius and
 * fall back to a matching corner placeholder. setFeature loads a 90 dp square from a URL or from a
 * drawable resource, and setMusic hands off to the inherited transform helper.
 * downloadImagePreview fetches a bitmap and saves it as a JPEG in the gallery folder, reporting
 * the result with a toast on the given activity.
 */
package com.tallaren.superapp.module.tab_home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.File;

import transform.RoundedCornerTransform;

public class ImageBusiness extends com.tallaren.superapp.base.utils.ImageBusiness {
    private static final String TAG = ImageBusiness.class.getSimpleName();

    /**
     * Rounds only the top-left corner using the radius from getRound(). An empty path shows the
     * top-left placeholder through the same transform; otherwise the URL is loaded, with that
     * placeholder passed for both fallback drawables.
     */
    public static void setTopLeftPlaylist(ImageView imageView, String imagePath) {
        if (imageView == null) {
            return;
        }

        RoundedCornerTransform cropCircleTrans =
                new RoundedCornerTransform(ApplicationController.self().getRound(),
                        0, RoundedCornerTransform.Corner.TOP_LEFT);

        if (TextUtils.isEmpty(imagePath)) {
            setResourceTransform(
                    imageView, AppResources.drawable.df_image_home_top_left, cropCircleTrans);
        } else {
            setImage(imageView, imagePath, AppResources.drawable.df_image_home_top_left,
                    AppResources.drawable.df_image_home_top_left, cropCircleTrans);
        }
    }

    /**
     * Same flow as the top-left setter, but it rounds the top-right corner and uses the top-right
     * placeholder.
     */
    public static void setTopRightPlaylist(ImageView imageView, String imagePath) {
        if (imageView == null) {
            return;
        }

        RoundedCornerTransform cropCircleTrans =
                new RoundedCornerTransform(ApplicationController.self().getRound(),
                        0, RoundedCornerTransform.Corner.TOP_RIGHT);

        if (TextUtils.isEmpty(imagePath)) {
            setResourceTransform(
                    imageView, AppResources.drawable.df_image_home_top_right, cropCircleTrans);
        } else {
            setImage(imageView, imagePath, AppResources.drawable.df_image_home_top_right,
                    AppResources.drawable.df_image_home_top_right, cropCircleTrans);
        }
    }

    /**
     * Same flow as the top-left setter, for the bottom-left corner and its placeholder.
     */
    public static void setBottomLeftPlaylist(ImageView imageView, String imagePath) {
        if (imageView == null) {
            return;
        }

        RoundedCornerTransform cropCircleTrans =
                new RoundedCornerTransform(ApplicationController.self().getRound(),
                        0, RoundedCornerTransform.Corner.BOTTOM_LEFT);

        if (TextUtils.isEmpty(imagePath)) {
            setResourceTransform(
                    imageView, AppResources.drawable.df_image_home_bottom_left, cropCircleTrans);
        } else {
            setImage(imageView, imagePath, AppResources.drawable.df_image_home_bottom_left,
                    AppResources.drawable.df_image_home_bottom_left, cropCircleTrans);
        }
    }

    /**
     * Same flow as the top-left setter, for the bottom-right corner and its placeholder.
     */
    public static void setBottomRightPlaylist(ImageView imageView, String imagePath) {
        if (imageView == null) {
            return;
        }

        RoundedCornerTransform cropCircleTrans =
                new RoundedCornerTransform(ApplicationController.self().getRound(),
                        0, RoundedCornerTransform.Corner.BOTTOM_RIGHT);

        if (TextUtils.isEmpty(imagePath)) {
            setResourceTransform(
                    imageView, AppResources.drawable.df_image_home_bottom_right, cropCircleTrans);
        } else {
            setImage(imageView, imagePath, AppResources.drawable.df_image_home_bottom_right,
                    AppResources.drawable.df_image_home_bottom_right, cropCircleTrans);
        }
    }

    /**
     * Here chose is a drawable resource id. It is always the error image, and when the path is
     * empty it is also the image that gets loaded. Both branches build identical options: high
     * priority, a square of 90 dp converted to pixels, no animation, centre crop and disk caching
     * of the decoded resource.
     */
    public static void setFeature(ImageView imageView, String imagePath, final int chose) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            try {
                Context activity = imageView.getContext();
                int size = Utilities.dpToPx(90.0F);
                RequestOptions options = new RequestOptions()
                        .error(chose)
                        .priority(Priority.HIGH)
                        .override(size, size)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .clone();

                Glide.with(activity)
                        .asDrawable()
                        .load(Integer.valueOf(chose))
                        .apply(options)
                        .into(imageView);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        } else {
            try {
                Context activity = imageView.getContext();
                int size = Utilities.dpToPx(90.0F);
                RequestOptions options = new RequestOptions()
                        .error(chose)
                        .priority(Priority.HIGH)
                        .override(size, size)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .clone();

                Glide.with(activity)
                        .load(imagePath)
                        .apply(options)
                        .into(imageView);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e);
            } catch (Exception e) {
                Log.e(TAG, e);
            }
        }
    }


    /**
     * Takes the path first and the view second, the reverse of the other setters, and does no null
     * check of its own; df_image_home is passed for both fallback drawables.
     */
    public static void setMusic(String imagePath, ImageView imageView) {
        setImageTransform(imageView, imagePath,
                AppResources.drawable.df_image_home,
                AppResources.drawable.df_image_home);
    }

    /**
     * Returns at once while the application's data is not ready. The load is bound to the
     * application context, but results are reported through the activity passed in.
     */
    public static void downloadImagePreview(final BaseSlidingFragmentActivity activity, final String url) {
        final ApplicationController application = ApplicationController.self();
        if (!application.isDataReady()) {
            return;
        }
        Log.i(TAG, "start download image: " + url);
        try {
            Glide.with(application)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.d(TAG, "download Image onLoadFailed");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            String folder = Config.Storage.GALLERY_Kakoak;
                            File file = new File(folder);
                            // Creates the gallery folder and any missing parents before the first
                            // save.
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The name is the URL's file name with a prefix, hashed with MD5 and
                            // given a .jpg extension, so the same URL always maps to the same file
                            // name.
                            String fileName = FileHelper.getNameFileFromURL(url);
                            fileName = "image_mocha_" + fileName;
                            fileName = EncryptUtil.encryptMD5(TextUtils.isEmpty(fileName) ? String.valueOf(System.currentTimeMillis()) : fileName) + ".jpg";
                            String path = folder + "/" + fileName;
                            File imageFile = new File(file, fileName);
                            // An existing file is not overwritten; the user only gets the "file
                            // exists" toast.
                            if (imageFile.exists()) {
                                activity.showToast(AppResources.string.file_exist);
                            } else {
                                // Only after a successful save is the gallery helper asked to
                                // refresh for the new file, and then the success toast is shown.
                                if (ImageHelper.saveBitmapToPath(resource, path, Bitmap.CompressFormat.JPEG)) {
                                    FileHelper.refreshGallery(application, imageFile);
                                    activity.showToast(AppResources.string.sticker_download_done);
                                    Log.i(TAG, "onResourceReady: Tải thành công path :" + path);
                                } else {
                                    Log.i(TAG, "onResourceReady: Tải thất bại");
                                    activity.showToast(AppResources.string.e601_error_but_undefined);
                                }
                            }
                        }

                    });
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

}
