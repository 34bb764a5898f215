/*
 * Loads images into Android ImageViews through Glide for covers, avatars, playlists, news, videos
 * and captchas, and decodes bitmaps from URLs or files. Public setters choose a placeholder and an
 * error drawable for each kind of content, then pass the request to a few shared loaders: setImage
 * for URLs with an optional transformation, setCoverItem for covers at fixed aspect sizes, and
 * setResource and setResourceTransform for drawable resources. When a URL is empty, most setters
 * load a fallback drawable instead of making a network request. The decode size comes from the
 * view's laid-out width and height when both are positive; otherwise a fixed size is used or Glide
 * measures the view. ApplicationController supplies the shared corner radius and rounded-corner
 * transformation, and most loaders catch and log failures so that the caller never sees them.
 */
package com.tallaren.superapp.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Random;

import transformations.BlurTransform;
import transformations.RoundedCornerTransform;

public class ImageBusiness {
    /**
     * Tag passed to every Log.e and Log.d call in this class.
     */
    protected static final String TAG = "ImageBusiness";

    /**
     * Picks an album fallback at random on each call: nextInt(10) yields 0 to 9, and
     * getResIdAlbum(long) maps that value through its ten cases.
     */
    private static int getResIdAlbum() {
        return getResIdAlbum(new Random().nextInt(10));
    }

    /**
     * Random fallback for square images: a value from 0 to 9 goes to getResIdImage(long).
     */
    private static int getResIdImage() {
        return getResIdImage(new Random().nextInt(10));
    }

    /**
     * Random fallback for news images: a value from 0 to 9 goes to getResIdNew(long).
     */
    private static int getResIdNew() {
        return getResIdNew(new Random().nextInt(10));
    }

    /**
     * Random fallback for video images: a value from 0 to 9 goes to getResIdVideo(long).
     */
    private static int getResIdVideo() {
        return getResIdVideo(new Random().nextInt(10));
    }

    /**
     * The long is reduced with % 10 before the cast to int, so any long gives a value from -9 to 9
     * and the cast cannot overflow. A negative index such as -23 gives -3, which matches no case
     * and reaches the default label stacked on case 0.
     */
    private static int getResIdVideoCurved(long index) {
        switch ((int) (index % 10)) {
            default:
            case 0:
                return AppResources.drawable.df_video_r;
            case 1:
                return AppResources.drawable.df_video_r;
            case 2:
                return AppResources.drawable.df_video_r;
            case 3:
                return AppResources.drawable.df_video_r;
            case 4:
                return AppResources.drawable.df_video_r;
            case 5:
                return AppResources.drawable.df_video_r;
            case 6:
                return AppResources.drawable.df_video_r;
            case 7:
                return AppResources.drawable.df_video_r;
            case 8:
                return AppResources.drawable.df_video_r;
            case 9:
                return AppResources.drawable.df_video_r;
        }
    }

    /**
     * nextInt(50) yields 0 to 49, and getResIdCover(int) reduces it again with % 10, so 37 becomes
     * case 7.
     */
    private static int getResIdCover() {
        return getResIdCover(new Random().nextInt(50));
    }

    /**
     * A negative index keeps its sign under %, so -12 % 10 is -2. That value matches no case, and
     * control falls through to the return after the switch, so every int yields a drawable id.
     */
    private static int getResIdCover(int index) {
        switch (index % 10) {
            case 0:
                return AppResources.drawable.df_profile;
            case 1:
                return AppResources.drawable.df_profile;
            case 2:
                return AppResources.drawable.df_profile;
            case 3:
                return AppResources.drawable.df_profile;
            case 4:
                return AppResources.drawable.df_profile;
            case 5:
                return AppResources.drawable.df_profile;
            case 6:
                return AppResources.drawable.df_profile;
            case 7:
                return AppResources.drawable.df_profile;
            case 8:
                return AppResources.drawable.df_profile;
            case 9:
                return AppResources.drawable.df_profile;
        }

        return AppResources.drawable.df_profile;
    }

    /**
     * The index is never read, so every call returns the landscape placeholder.
     */
    private static int getResIdFlashHot(int index) {
        return AppResources.drawable.place_holder_landscape;
    }

    /**
     * Works like getResIdVideoCurved: the long is reduced with % 10 and then cast, and negative
     * remainders go to the default label on case 0.
     */
    private static int getResIdVideo(long index) {
        switch ((int) (index % 10)) {
            default:
            case 0:
                return AppResources.drawable.place_holder_landscape;
            case 1:
                return AppResources.drawable.place_holder_landscape;
            case 2:
                return AppResources.drawable.place_holder_landscape;
            case 3:
                return AppResources.drawable.place_holder_landscape;
            case 4:
                return AppResources.drawable.place_holder_landscape;
            case 5:
                return AppResources.drawable.place_holder_landscape;
            case 6:
                return AppResources.drawable.place_holder_landscape;
            case 7:
                return AppResources.drawable.place_holder_landscape;
            case 8:
                return AppResources.drawable.place_holder_landscape;
            case 9:
                return AppResources.drawable.place_holder_landscape;
        }
    }

    /**
     * Same mapping scheme as the other index tables: long % 10, then cast, with negatives sent to
     * default.
     */
    private static int getResIdNew(long index) {
        switch ((int) (index % 10)) {
            default:
            case 0:
                return AppResources.drawable.place_holder_landscape;
            case 1:
                return AppResources.drawable.place_holder_landscape;
            case 2:
                return AppResources.drawable.place_holder_landscape;
            case 3:
                return AppResources.drawable.place_holder_landscape;
            case 4:
                return AppResources.drawable.place_holder_landscape;
            case 5:
                return AppResources.drawable.place_holder_landscape;
            case 6:
                return AppResources.drawable.place_holder_landscape;
            case 7:
                return AppResources.drawable.place_holder_landscape;
            case 8:
                return AppResources.drawable.place_holder_landscape;
            case 9:
                return AppResources.drawable.place_holder_landscape;
        }
    }

    /**
     * Album table used by the album, song and singer setters; index 12 maps to case 2, and -5 maps
     * to default.
     */
    private static int getResIdAlbum(long index) {
        switch ((int) (index % 10)) {
            default:
            case 0:
                return AppResources.drawable.df_album_r;
            case 1:
                return AppResources.drawable.df_album_r;
            case 2:
                return AppResources.drawable.df_album_r;
            case 3:
                return AppResources.drawable.df_album_r;
            case 4:
                return AppResources.drawable.df_album_r;
            case 5:
                return AppResources.drawable.df_album_r;
            case 6:
                return AppResources.drawable.df_album_r;
            case 7:
                return AppResources.drawable.df_album_r;
            case 8:
                return AppResources.drawable.df_album_r;
            case 9:
                return AppResources.drawable.df_album_r;
        }
    }

    /**
     * Square-image table used by setImage(String, ImageView, long); negative remainders reach the
     * default label.
     */
    private static int getResIdImage(long index) {
        switch ((int) (index % 10)) {
            default:
            case 0:
                return AppResources.drawable.place_holder_square;
            case 1:
                return AppResources.drawable.place_holder_square;
            case 2:
                return AppResources.drawable.place_holder_square;
            case 3:
                return AppResources.drawable.place_holder_square;
            case 4:
                return AppResources.drawable.place_holder_square;
            case 5:
                return AppResources.drawable.place_holder_square;
            case 6:
                return AppResources.drawable.place_holder_square;
            case 7:
                return AppResources.drawable.place_holder_square;
            case 8:
                return AppResources.drawable.place_holder_square;
            case 9:
                return AppResources.drawable.place_holder_square;
        }
    }

    /**
     * Set avatar
     */
    public static void setImagePromotionMyViettel(final CircleImageView imgAvatar, TextView txtTitle, String url, String text, int index) {
        // With no URL, shows up to five characters of text as a title and a preset avatar bitmap
        // chosen by index; with a URL, hides the title and loads the image. imgAvatar is not
        // null-checked, so a null view throws inside this try and is only logged.
        try {
            if (TextUtils.isEmpty(url)) {
                if (text != null) {
                    text = text.trim();
                    // Text longer than five characters after trimming is cut to its first five, so
                    // "  Promotions " becomes "Promotions" and then "Promo".
                    if (text.length() > 5) {
                        text = text.substring(0, 5);
                    }
                } else {
                    // A null text gives an empty title instead of leaving an earlier title on
                    // screen.
                    text = "";
                }

                if (txtTitle != null) {
                    txtTitle.setText(text);
                    txtTitle.setVisibility(View.VISIBLE);
                }

                // The remainder is taken before the absolute value, which keeps the result in 0 to
                // 9 for any int. Integer.MIN_VALUE % 10 is -8, which becomes 8, whereas
                // Math.abs(Integer.MIN_VALUE) would overflow. The bitmap array needs at least ten
                // entries; a shorter array throws, and the catch only logs the error.
                index = Math.abs(index % 10);
                imgAvatar.setImageBitmap(ApplicationController.self().getAvatarBusiness().getAvatarBitmaps()[index]);
            } else {
                if (txtTitle != null) {
                    txtTitle.setText("");
                    // The title is cleared and hidden so that a recycled view does not keep text
                    // from an earlier item with no URL.
                    txtTitle.setVisibility(View.GONE);
                }
                setImage(imgAvatar, url, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home, null);
                Context context = imgAvatar.getContext();
                // This request is decoded at a fixed square size from Utilities.dpToPx(context,
                // 120), not at the view's measured size.
                int fix = Utilities.dpToPx(context, 120);
                RequestOptions options = new RequestOptions()
                        .placeholder(AppResources.drawable.df_image_home_circle)
                        .error(AppResources.drawable.df_image_home_circle)
                        .priority(Priority.HIGH)
                        .override(fix, fix)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .clone();

                // Glide binds the request to the view's context, so the load follows that screen's
                // lifecycle.
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imgAvatar);
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Every
            // catch here only logs, so a failed load never reaches the caller.
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            // Glide.with throws IllegalArgumentException, for example, when the context is an
            // Activity that has already been destroyed.
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set avatar
     */
    public static void setAvatarChannel(final ImageView imgAvatar, String url) {
        // A null view returns before any work. An empty URL shows the channel default through
        // setResource and never calls Glide with a URL.
        if (imgAvatar == null) return;
        if (TextUtils.isEmpty(url)) {
            setResource(imgAvatar, AppResources.drawable.df_channel_avatar);
        } else {
            try {
                Context context = imgAvatar.getContext();
                // getWidth and getHeight return 0 until the view has been laid out, and the branch
                // below tests for that case.
                int width = imgAvatar.getWidth();
                int height = imgAvatar.getHeight();
                RequestOptions options;
                if (width > 0 && height > 0) {
                    // For a laid-out view, the image is decoded to the view's exact size, so a
                    // 96x96 px view gets a 96x96 bitmap. DiskCacheStrategy.RESOURCE keeps only the
                    // resized result in the disk cache.
                    options = new RequestOptions()
                            .placeholder(AppResources.drawable.df_channel_avatar)
                            .error(AppResources.drawable.df_channel_avatar)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(width, height)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();

                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                } else {
                    // If the view is not laid out yet, a square from dpToPx(context, 120) keeps
                    // the decode bounded instead of full resolution.
                    int fix = Utilities.dpToPx(context, 120);
                    options = new RequestOptions()
                            .placeholder(AppResources.drawable.df_channel_avatar)
                            .error(AppResources.drawable.df_channel_avatar)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(fix, fix)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();
                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                }
            } catch (OutOfMemoryError e) {
                // Failures are logged only, so the placeholder or error drawable set earlier stays
                // on screen.
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set cover channel on feed
     */
    public static void setCoverChannelOnFeed(final ImageView imgAvatar, String url) {
        // An empty URL is not short-circuited here; it still goes through Glide.
        if (imgAvatar == null) return;
        try {
            if (url == null) {
                // A null URL becomes "", so the request still runs; when it fails, the df_profile
                // error drawable is shown.
                url = "";
            }
            // Loads the image as a bitmap with a 500 ms cross-fade and rounds only the top
            // corners, using the radius from ApplicationController.self().getRound().
            Glide.with(imgAvatar.getContext())
                    .asBitmap()
                    .load(url)
                    .transition(BitmapTransitionOptions.withCrossFade(500))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transforms(
                                    new RoundedCornerTransform(ApplicationController.self().getRound(), 0, RoundedCornerTransform.Corner.TOP)
                            )
                            .error(AppResources.drawable.df_profile)
                    )
                    .into(imgAvatar);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set avatar
     */
    public static void setAvatarChannelOnFeed(final ImageView imgAvatar, String url) {
        // Same flow as setAvatarChannel, but uses the profile avatar default and a smaller
        // fallback size.
        if (imgAvatar == null) return;
        if (TextUtils.isEmpty(url)) {
            // An empty URL loads the profile default as a resource, at the view size if the view
            // has been laid out.
            setResource(imgAvatar, AppResources.drawable.df_avatar_profile);
        } else {
            try {
                Context context = imgAvatar.getContext();
                int width = imgAvatar.getWidth();
                int height = imgAvatar.getHeight();
                RequestOptions options;
                if (width > 0 && height > 0) {
                    options = new RequestOptions()
                            .placeholder(AppResources.drawable.df_avatar_profile)
                            .error(AppResources.drawable.df_avatar_profile)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(width, height)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();


                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                } else {
                    // The fallback square for an unmeasured view is dpToPx(context, 72), used on
                    // both axes.
                    int fix = Utilities.dpToPx(context, 72);
                    options = new RequestOptions()
                            .placeholder(AppResources.drawable.df_avatar_profile)
                            .error(AppResources.drawable.df_avatar_profile)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(fix, fix)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();

                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                }
            } catch (OutOfMemoryError e) {
                // Out-of-memory and other failures are logged only, leaving the placeholder or
                // error drawable.
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set avatar
     */
    public static void setAvatarProfile(String url, final ImageView imgAvatar) {
        // This method has no try/catch, so an exception from Glide, such as one for a destroyed
        // Activity context, propagates to the caller.
        if (imgAvatar == null) return;
        if (TextUtils.isEmpty(url)) {
            setResource(imgAvatar, AppResources.drawable.df_avatar_profile);//set mac dinh
        } else {
            Context context = imgAvatar.getContext();
            int width = imgAvatar.getWidth();
            int height = imgAvatar.getHeight();
            RequestOptions options;
            if (width > 0 && height > 0) {
                options = new RequestOptions()
                        .placeholder(AppResources.drawable.df_avatar_profile)
                        .error(AppResources.drawable.df_avatar_profile)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(width, height)
                        .dontAnimate()
                        .dontTransform()
                        .fitCenter()
                        .clone();

                // Loads at the laid-out size with the profile default as both placeholder and
                // error.
                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imgAvatar);
            } else {
                // If the view is not laid out, the image is decoded into a square of
                // dpToPx(context, 48).
                int fix = Utilities.dpToPx(context, 48);
                options = new RequestOptions()
                        .placeholder(AppResources.drawable.df_avatar_profile)
                        .error(AppResources.drawable.df_avatar_profile)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(fix, fix)
                        .dontAnimate()
                        .dontTransform()
                        .fitCenter()
                        .clone();

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imgAvatar);
            }
        }
    }

    /**
     * Set avatar
     */
    public static void setAvatarSinger(String url, ImageView imgAvatar, int index) {
        // No null check is needed here because both helpers return at once for a null view. The
        // index picks the album fallback used for an empty URL and for a failed load.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgAvatar, getResIdAlbum(index));
        } else {
            // The square placeholder shows while loading, and the index-chosen album drawable
            // replaces it on error. Rounding comes from the app-wide rounded-corner
            // transformation.
            setImageTransform(imgAvatar, url, AppResources.drawable.place_holder_square, getResIdAlbum(index));
        }
    }

    /**
     * Set avatar
     */
    public static void setAvatarSingerHome(String url, final ImageView imgAvatar, int index) {
        // Unlike setAvatarSinger, the empty-URL path uses setResource, so the fallback is not
        // rounded.
        if (imgAvatar == null) return;
        if (TextUtils.isEmpty(url)) {
            setResource(imgAvatar, getResIdAlbum(index));
        } else {
            try {
                Context context = imgAvatar.getContext();

                int width = imgAvatar.getWidth();
                int height = imgAvatar.getHeight();
                RequestOptions options;
                if (width > 0 && height > 0) {
                    // Here the placeholder is df_image while the error drawable comes from the
                    // album table, so loading and failure look different.
                    options = new RequestOptions()
                            .placeholder(AppResources.drawable.df_image)
                            .error(getResIdAlbum(index))
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .override(width, height)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();

                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                } else {
                    // The fallback square size comes from the width_singer_home dimension passed
                    // through Utilities.dpToPx.
                    int fix = Utilities.dpToPx(context, context.getResources().getDimension(AppResources.dimen.width_singer_home));
                    options = new RequestOptions()
                            .override(fix, fix)
                            .placeholder(AppResources.drawable.df_image)
                            .error(getResIdAlbum(index))
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontAnimate()
                            .dontTransform()
                            .fitCenter()
                            .clone();
                    Glide.with(context)
                            .load(url)
                            .apply(options)
                            .into(imgAvatar);
                }
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set banner home
     */
    public static void setBannerHome(String url, ImageView imgImage) {
        // The 21:9 drawable is used as both placeholder and error. setCoverItem also maps that
        // placeholder to a 640x274 decode size.
        setCoverItem(imgImage, url, AppResources.drawable.df_image_home_21_9, AppResources.drawable.df_image_home_21_9);
    }

    /**
     * Set playlist cover from up to four images, or a single album cover
     */
    public static void setImagePlaylist(List<String> urls, ImageView imgTopLeft, ImageView imgTopRight, ImageView imgBottomRight,
                                        ImageView imgBottomLeft, View layoutPlaylist) {
        // All five views must be non-null; otherwise the method returns without changing anything.
        if (imgTopLeft != null && imgBottomLeft != null && imgTopRight != null && imgBottomRight != null && layoutPlaylist != null) {
            // With no URLs, only the top-left view shows. setAlbum with "" then loads a random
            // rounded album fallback.
            if (com.tallaren.superapp.util.Utilities.isEmpty(urls)) {
                layoutPlaylist.setVisibility(View.GONE);
                imgTopLeft.setVisibility(View.VISIBLE);
                imgTopRight.setVisibility(View.GONE);
                imgBottomLeft.setVisibility(View.GONE);
                imgBottomRight.setVisibility(View.GONE);
                setAlbum(imgTopLeft, "");
                return;
            }
            // With four or more URLs, the 2x2 grid is filled in this order: 0 top-left, 1
            // top-right, 2 bottom-right, 3 bottom-left. URLs after the fourth are not shown.
            if (urls.size() >= 4) {
                layoutPlaylist.setVisibility(View.VISIBLE);
                imgTopLeft.setVisibility(View.VISIBLE);
                imgTopRight.setVisibility(View.VISIBLE);
                imgBottomLeft.setVisibility(View.VISIBLE);
                imgBottomRight.setVisibility(View.VISIBLE);
                setTopLeftPlaylist(imgTopLeft, urls.get(0));
                setTopRightPlaylist(imgTopRight, urls.get(1));
                setBottomRightPlaylist(imgBottomRight, urls.get(2));
                setBottomLeftPlaylist(imgBottomLeft, urls.get(3));
            } else {
                // With one to three URLs, the grid layout is hidden and only the first URL is
                // shown, as a single rounded album cover in the top-left view.
                layoutPlaylist.setVisibility(View.GONE);
                imgTopLeft.setVisibility(View.VISIBLE);
                imgTopRight.setVisibility(View.GONE);
                imgBottomLeft.setVisibility(View.GONE);
                imgBottomRight.setVisibility(View.GONE);
                setAlbum(imgTopLeft, urls.get(0));
            }
        }
    }

    /**
     * Set top left playlist
     */
    public static void setTopLeftPlaylist(ImageView imgTopLeft, String url) {
        // Each quadrant rounds only its own outer corner with the app radius, so the rounded
        // corners fall on the outside of the 2x2 grid.
        if (imgTopLeft == null) return;
        // The 0 passed after the radius is the second RoundedCornerTransform argument, which all
        // four quadrant setters share.
        RoundedCornerTransform transformation = new RoundedCornerTransform(ApplicationController.self().getRound(), 0, RoundedCornerTransform.Corner.TOP_LEFT);
        if (TextUtils.isEmpty(url)) {
            // An empty URL shows the square placeholder with the same single-corner rounding, so
            // an empty tile keeps the grid's shape.
            setResourceTransform(imgTopLeft, AppResources.drawable.place_holder_square, transformation);
        } else {
            setImage(imgTopLeft, url, AppResources.drawable.place_holder_square, AppResources.drawable.place_holder_square, transformation);
        }
    }

    /**
     * Set top right playlist
     */
    public static void setTopRightPlaylist(ImageView imgTopRight, String url) {
        // Top-right counterpart of setTopLeftPlaylist, rounding only the TOP_RIGHT corner.
        if (imgTopRight == null) return;
        RoundedCornerTransform transformation = new RoundedCornerTransform(ApplicationController.self().getRound(), 0, RoundedCornerTransform.Corner.TOP_RIGHT);
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgTopRight, AppResources.drawable.place_holder_square, transformation);
        } else {
            setImage(imgTopRight, url, AppResources.drawable.place_holder_square, AppResources.drawable.place_holder_square, transformation);
        }
    }

    /**
     * Set bottom left playlist
     */
    public static void setBottomLeftPlaylist(ImageView imgBottomLeft, String url) {
        // Bottom-left quadrant: only the BOTTOM_LEFT corner is rounded.
        if (imgBottomLeft == null) return;
        RoundedCornerTransform transformation = new RoundedCornerTransform(ApplicationController.self().getRound(), 0, RoundedCornerTransform.Corner.BOTTOM_LEFT);
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgBottomLeft, AppResources.drawable.place_holder_square, transformation);
        } else {
            setImage(imgBottomLeft, url, AppResources.drawable.place_holder_square, AppResources.drawable.place_holder_square, transformation);
        }
    }

    /**
     * Set bottom right playlist
     */
    public static void setBottomRightPlaylist(ImageView imgBottomRight, String url) {
        // Bottom-right quadrant: only the BOTTOM_RIGHT corner is rounded.
        if (imgBottomRight == null) return;
        RoundedCornerTransform transformation = new RoundedCornerTransform(ApplicationController.self().getRound(), 0, RoundedCornerTransform.Corner.BOTTOM_RIGHT);
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgBottomRight, AppResources.drawable.place_holder_square, transformation);
        } else {
            setImage(imgBottomRight, url, AppResources.drawable.place_holder_square, AppResources.drawable.place_holder_square, transformation);
        }
    }

    /**
     * Set channel video
     */
    public static void setChannelVideo(String url, final ImageView imgCover) {
        // The view is null-checked, but the URL is not required to be non-empty.
        if (imgCover == null) return;
        try {
            if (url == null) {
                // A null URL becomes "", so the load still runs; on failure, the channel avatar
                // error drawable is shown.
                url = "";
            }

            Context context = imgCover.getContext();
            int width = imgCover.getWidth();
            int height = imgCover.getHeight();
            RequestOptions options;
            if (width > 0 && height > 0) {
                // Center-cropped at the laid-out size. No disk cache strategy is set, so Glide's
                // default strategy applies.
                options = new RequestOptions()
                        .placeholder(AppResources.drawable.df_channel_avatar)
                        .error(AppResources.drawable.df_channel_avatar)
                        .priority(Priority.HIGH)
                        .override(width, height)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .clone();

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imgCover);
            } else {
                // If the view is not laid out, the crop is made into a square of dpToPx(context,
                // 120).
                int fix = Utilities.dpToPx(context, 120);
                options = new RequestOptions()
                        .placeholder(AppResources.drawable.df_channel_avatar)
                        .error(AppResources.drawable.df_channel_avatar)
                        .priority(Priority.HIGH)
                        .override(fix, fix)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .clone();

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(imgCover);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * The two setCover overloads differ only in parameter order and behave the same. The index
     * picks the cover drawable used both for an empty URL and on error.
     */
    public static void setCover(ImageView imgCover, String url, int index) {
        if (TextUtils.isEmpty(url)) {
            setResource(imgCover, getResIdCover(index));
        } else {
            setImage(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdCover(index), null);
        }
    }

    public static void setCover(String url, ImageView imgCover, int index) {
        if (TextUtils.isEmpty(url)) {
            setResource(imgCover, getResIdCover(index));
        } else {
            setImage(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdCover(index), null);
        }
    }

    /**
     * Set cover album
     */
    public static void setAlbum(String url, ImageView imgCover, int index) {
        // Rounded album cover: the index picks the fallback for an empty URL and the error
        // drawable for a failed load.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum(index));
        }
    }

    /**
     * Set cover album
     */
    public static void setAlbum(ImageView imgCover, String url, long index, int round) {
        // The round value goes to a new RoundedCornerTransform with 0 as its second argument,
        // replacing the app-wide rounding for the URL load. The empty-URL fallback still uses the
        // app-wide transformation.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum(index), new RoundedCornerTransform(round, 0));
        }
    }

    /**
     * Set cover album
     */
    public static void setAlbum(ImageView imgCover, String url) {
        // With no index, the fallback is drawn at random on each call through getResIdAlbum().
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum());
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum());
        }
    }

    /**
     * Like setAlbum with a round value, but the fallback drawable is chosen at random instead of
     * from an index.
     */
    public static void setSongTwoPlayer(ImageView imgCover, String url, int round) {
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum());
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum(), new RoundedCornerTransform(round, 0));
        }
    }

    /**
     * Set cover song
     */
    public static void setSong(ImageView imgCover, String url) {
        // Song cover with the app-wide rounding and a randomly chosen album fallback.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum());
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum());
        }
    }

    /**
     * Set cover song
     */
    public static void setSong(ImageView imgCover, String url, long index, int round) {
        // An empty URL uses the index-chosen album fallback with app-wide rounding. A URL is
        // loaded with a caller-sized corner radius.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum(), new RoundedCornerTransform(round, 0));
        }
    }


    /**
     * Set cover video
     */
    public static void setVideo(String url, ImageView imgCover) {
        // Video cover with a random landscape fallback; the landscape placeholder shows while the
        // URL loads.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdVideo());
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdVideo());
        }
    }

    /**
     * Set cover video
     */
    public static void setVideo(String url, ImageView imgCover, long index) {
        // Index-based video fallback from getResIdVideoCurved, rounded with the app-wide
        // transformation.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdVideoCurved(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdVideoCurved(index));
        }
    }

    /**
     * Set cover movie
     */
    public static void setCoverMovie(String url, final ImageView imgAvatar) {
        // The 16:9 drawable is both placeholder and error, and it makes setCoverItem decode at
        // 640x360.
        setCoverItem(imgAvatar, url, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }

    /**
     * Set poster movie
     */
    public static void setPosterMovie(String url, final ImageView imgAvatar) {
        // The poster drawable matches none of setCoverItem's fixed sizes, so the view's own size,
        // or Glide's measuring, decides the decode size.
        setCoverItem(imgAvatar, url, AppResources.drawable.df_image_home_poster, AppResources.drawable.df_image_home_poster);
    }

    /**
     * Set cover news
     */
    public static void setNews(String url, ImageView imgImage) {
        // No empty-URL check: a null or empty URL goes straight to Glide, and on failure the 16:9
        // error drawable is shown.
        setImageTransform(imgImage, url, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }

    /**
     * Set image new
     */
    public static void setImageNew(String url, ImageView imgImage) {
        // An empty URL shows the random video fallback with rounding. A URL uses the 16:9
        // placeholder while loading and the news fallback on error.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgImage, getResIdVideo());
        } else {
            setImageTransform(imgImage, url, AppResources.drawable.df_image_home_16_9, getResIdNew());
        }
    }

    /**
     * Set image new
     */
    public static void setImageNewPoster(String url, ImageView imgImage) {
        // Same as setImageNew, but the poster drawable is the placeholder during loading.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgImage, getResIdVideo());
        } else {
            setImageTransform(imgImage, url, AppResources.drawable.df_image_home_poster, getResIdNew());
        }
    }

    /**
     * Set image new
     */
    public static void setImageNew219(String url, ImageView imgImage) {
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgImage, getResIdVideo());
        } else {
            // These options are center-cropped with the 21:9 placeholder and have no error
            // drawable, so a failed load leaves whatever Glide shows after the placeholder.
            RequestOptions options = new RequestOptions()
                    .placeholder(AppResources.drawable.df_image_home_21_9)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop();
            try {
                int width = imgImage.getWidth();
                int height = imgImage.getHeight();
                if (width > 0 && height > 0) {
                    // Glide's RequestOptions changes itself and returns itself, so override
                    // applies to options without reassignment. An unmeasured view gets no
                    // override, and Glide measures it.
                    options.override(width, height);
                }
                Glide.with(imgImage.getContext())
                        .load(url)
                        .apply(options)
                        .into(imgImage);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set logo
     */
    public static void setLogo(ImageView imgLogo, String url) {
        // An empty URL hides the logo entirely instead of showing a placeholder.
        if (imgLogo == null) return;
        if (TextUtils.isEmpty(url)) {
            imgLogo.setVisibility(View.GONE);
        } else {
            imgLogo.setVisibility(View.VISIBLE);
            // Zero resource ids are passed for both placeholder and error, and no transformation
            // is applied.
            setImage(imgLogo, url, 0, 0, null);
        }
    }

    /**
     * Set cover song
     */
    public static void setSong(String url, ImageView imgCover, int index, int round) {
        // int-index variant of setSong(ImageView, String, long, int): the index picks both the
        // empty-URL fallback and the error drawable, and round sets the corner radius.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdAlbum(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_square, getResIdAlbum(index), new RoundedCornerTransform(round, 0));
        }
    }

    /**
     * Set cover video large
     */
    public static void setVideoLarge(String url, ImageView imgCover, int index) {
        // Uses the non-rounded loaders, so large video covers keep square corners.
        if (TextUtils.isEmpty(url)) {
            setResource(imgCover, getResIdVideo(index));
        } else {
            setImage(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdVideo(index), null);
        }
    }

    /**
     * Set cover grid news
     */
    public static void setCoverGridNews(ImageView imgCover, String url) {
        // The square df_image_home placeholder makes setCoverItem decode at 300x300.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home);
    }

    /**
     * Set cover large news
     */
    public static void setCoverLargeNews(ImageView imgCover, String url) {
        // Large news covers use the 16:9 drawable, so they decode at 640x360.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }

    /**
     * Set cover grid comics
     */
    public static void setCoverGridComic(ImageView imgCover, String url) {
        // Grid comic cover: square placeholder, 300x300 decode.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home);
    }

    /**
     * Set cover large comics
     */
    public static void setCoverLargeComic(ImageView imgCover, String url) {
        // Large comic cover: 16:9 placeholder, 640x360 decode.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }


    /**
     * Set cover tiin
     */
    public static void setCoverGridTiin(ImageView imgCover, String url) {
        // Grid cover: same square drawable and 300x300 size as the other grid covers.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home);
    }

    /**
     * Set cover large tiin
     */
    public static void setCoverLargeTiin(ImageView imgCover, String url) {
        // The 21:9 drawable gives a 640x274 decode, like the home banner.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home_21_9, AppResources.drawable.df_image_home_21_9);
    }

    /**
     * Set cover video
     */
    public static void setCoverVideo(ImageView imgCover, String url) {
        // Video cover at 16:9, decoded at 640x360 through setCoverItem.
        setCoverItem(imgCover, url, AppResources.drawable.df_image_home_16_9, AppResources.drawable.df_image_home_16_9);
    }

    /**
     * Set cover topic
     */
    public static void setCoverTopic(String url, ImageView imgCover, int index) {
        // tab_shadow shows while the image loads, and the index-chosen cover drawable is shown on
        // error or when there is no URL.
        if (TextUtils.isEmpty(url)) {
            setResource(imgCover, getResIdCover(index));
        } else {
            setImage(imgCover, url, AppResources.drawable.tab_shadow, getResIdCover(index), null);
        }
    }

    /**
     * Set cover image
     */
    public static void setImage(String url, ImageView mImgThumbnail, long index) {
        // The index picks the square fallback for both the empty-URL and error cases; no
        // transformation is applied.
        if (TextUtils.isEmpty(url)) {
            setResource(mImgThumbnail, getResIdImage(index));
        } else {
            setImage(mImgThumbnail, url, AppResources.drawable.place_holder_square, getResIdImage(index), null);
        }
    }

    /**
     * Set flash hot
     */
    public static void setFlashHot(String url, ImageView imgCover, int index) {
        // getResIdFlashHot ignores the index, so every call gets the landscape placeholder as its
        // fallback.
        if (TextUtils.isEmpty(url)) {
            setResource(imgCover, getResIdFlashHot(index));
        } else {
            setImage(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdFlashHot(index), null);
        }
    }

    /**
     * Set cover item
     */
    @SuppressLint("CheckResult")
    private static void setCoverItem(ImageView imgCover, String url, int placeHolder, int error) {
        // A null view is ignored. Which size branch below is taken depends on which placeholder
        // drawable the caller passed.
        if (imgCover == null) return;
        if (TextUtils.isEmpty(url)) {
            // With an empty URL, the placeholder is shown, or the error drawable if the
            // placeholder id is not positive. If neither id is positive, the view is left
            // unchanged.
            if (placeHolder > 0) {
                setResource(imgCover, placeHolder);
            } else {
                if (error > 0) {
                    setResource(imgCover, error);
                }
            }
        } else {
            // options is built step by step, and each call changes the object itself; that is why
            // the CheckResult lint warning is suppressed on this method.
            RequestOptions options = new RequestOptions();
            if (placeHolder > 0) {
                options.placeholder(placeHolder);
            }
            if (error > 0) {
                options.error(error);
            }
            try {
                int width = imgCover.getWidth();
                int height = imgCover.getHeight();
                // Each known placeholder fixes its aspect size at a width of 640: 640 * 9 / 21 is
                // about 274.3, giving 640x274, and 640 * 9 / 16 is 360. The square placeholder
                // gives 300x300.
                if (placeHolder == AppResources.drawable.df_image_home_21_9) {
                    options.override(640, 274);
                } else if (placeHolder == AppResources.drawable.df_image_home_16_9) {
                    options.override(640, 360);
                } else if (placeHolder == AppResources.drawable.df_image_home) {
                    options.override(300, 300);
                } else {
                    // Any other placeholder uses the laid-out view size when it is known;
                    // otherwise Glide waits for the view to be measured.
                    if (width > 0 && height > 0) {
                        options.override(width, height);
                    }
                }

                // These calls also change options itself, which is the object applied to the
                // request below.
                options.priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .dontTransform()
                        .centerCrop()
                        .clone();

                // asBitmap decodes the image as a Bitmap, and no transition is set on this
                // request.
                Glide.with(imgCover.getContext())
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(imgCover);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set cover video
     */
    public static void setVideo(ImageView imgCover, String url, long index) {
        // Same as setVideo(String, ImageView, long), with the view first; the index picks the
        // fallback from getResIdVideoCurved.
        if (TextUtils.isEmpty(url)) {
            setResourceTransform(imgCover, getResIdVideoCurved(index));
        } else {
            setImageTransform(imgCover, url, AppResources.drawable.place_holder_landscape, getResIdVideoCurved(index));
        }
    }

    /**
     * Set video player
     */
    public static void setVideoPlayer(ImageView imgImage, String url) {
        // An empty URL sets the drawable directly with setImageResource, without Glide. A URL goes
        // to setCoverItem, and because df_video_player is not one of its fixed-size placeholders,
        // the view size is used.
        if (imgImage == null) return;
        if (TextUtils.isEmpty(url)) {
            imgImage.setImageResource(AppResources.drawable.df_video_player);
        } else {
            setCoverItem(imgImage, url, AppResources.drawable.df_video_player, AppResources.drawable.df_video_player);
        }
    }

    /**
     * Set default blur
     */
    public static void setDefaultMediaBlur(ImageView imgImage, int radius) {
        // Shows the bundled df_cover_media drawable blurred; radius is passed unchanged to
        // BlurTransform.
        if (imgImage == null) return;
        try {
            RequestOptions options;
            Context context = imgImage.getContext();
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            if (width > 0 && height > 0) {
                options = new RequestOptions()
                        .override(width, height)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new BlurTransform(radius));

                // At a known view size, the blur runs on a bitmap of that size, and the result
                // cross-fades in.
                Glide.with(context)
                        .load(AppResources.drawable.df_cover_media)
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)))
                        .into(imgImage);
            } else {
                // Without a laid-out size, there is no override, and Glide measures the view
                // before decoding.
                options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new BlurTransform(radius));

                Glide.with(context)
                        .load(AppResources.drawable.df_cover_media)
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)))
                        .into(imgImage);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Default avatar media
     */
    public static void setDefaultAvatarMedia(ImageView imgImage) {
        // Shows the media avatar default with the app-wide rounded corners.
        setResourceTransform(imgImage, AppResources.drawable.df_avatar_media);
    }

    /**
     * Set video episode
     */
    public static void setVideoEpisode(final ImageView imgImage, String url) {
        // A null view or a null URL does nothing. The request uses the application context, so it
        // follows the application lifecycle instead of the screen's lifecycle.
        if (imgImage != null && url != null) {
            try {
                // transforms applies its transformations in order: first a center crop, then the
                // app-wide rounded corners on the cropped bitmap.
                Glide.with(ApplicationController.self())
                        .asBitmap()
                        .load(url)
                        .transition(BitmapTransitionOptions.withCrossFade(500))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .transforms(
                                        new CenterCrop(),
                                        ApplicationController.self().getRoundedCornersTransformation()
                                )
                                .error(AppResources.drawable.df_image_home_16_9)
                        )
                        .into(imgImage);
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e);
            } catch (IllegalArgumentException ex) {
                Log.e(TAG, ex);
            } catch (Exception ex) {
                Log.e(TAG, ex);
            }
        }
    }

    /**
     * Set blurred image
     */
    public static void setImageBlur(ImageView imgImage, String url) {
        // Blurs a URL image with 150 passed to BlurTransform. ic_call_blur is shown while loading
        // and on failure; the URL itself is not checked.
        if (imgImage == null) return;
        try {
            Context context = imgImage.getContext();
            RequestOptions options;
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            if (width > 0 && height > 0) {
                options = new RequestOptions()
                        .override(width, height)
                        .placeholder(AppResources.drawable.ic_call_blur)
                        .error(AppResources.drawable.ic_call_blur)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new BlurTransform(150));
            } else {
                options = new RequestOptions()
                        .priority(Priority.HIGH)
                        .placeholder(AppResources.drawable.ic_call_blur)
                        .error(AppResources.drawable.ic_call_blur)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new BlurTransform(150));
            }

            // Loads the image as a bitmap and cross-fades it in with Glide's default duration.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(imgImage);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set image without animation
     */
    public static void setImageNoAnime(String url, int placeHolder, ImageView imgImage) {
        // There is no null check: a null view throws at getContext and is logged. IMMEDIATE
        // priority puts this request ahead of the HIGH requests used elsewhere.
        try {
            Context context = imgImage.getContext();
            RequestOptions options = new RequestOptions()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(placeHolder)
                    .fitCenter()
                    .clone()
                    .dontAnimate()
                    .dontTransform();
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(imgImage);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set image share content
     */
    public static void setImageShareContent(ImageView imgImage, String url) {
        // An empty URL leaves the view unchanged; otherwise the image loads with the square home
        // drawable as placeholder and error, without a transformation.
        if (!TextUtils.isEmpty(url)) {
            setImage(imgImage, url, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home, null);
        }
    }

    /**
     * Set image share content
     */
    public static void setImageFileShareContent(ImageView imgImage, String urlImage) {
        // Passing 0 for both width and height makes setImageFile use the view's measured size.
        if (!TextUtils.isEmpty(urlImage)) {
            setImageFile(imgImage, urlImage, AppResources.drawable.df_image_home, AppResources.drawable.df_image_home, 0, 0, null);
        }
    }

    /**
     * Loads into a caller-supplied Target instead of a view, and the caller receives the bitmap
     * through that target. A null context or target returns early.
     */
    public static void setNotification(Context context, String url, int errorId, Target target) {
        if (context == null) return;
        if (target == null) return;
        try {
            if (TextUtils.isEmpty(url)) {
                // With no URL, the errorId resource itself is decoded and delivered as the bitmap,
                // so the target still gets an image.
                RequestOptions options = new RequestOptions()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context)
                        .asBitmap()
                        .load(errorId)
                        .apply(options)
                        .into(target);
            } else {
                // With a URL, errorId serves only as the placeholder; no error drawable is set for
                // a failed load.
                RequestOptions options = new RequestOptions()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(errorId)
                        .fitCenter()
                        .clone()
                        .dontAnimate()
                        .dontTransform();
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .apply(options)
                        .into(target);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set image transform
     */
    protected static void setImageTransform(ImageView imgImage, String url, int placeHolder, int error) {
        // Uses the app-wide rounded-corner transformation from ApplicationController.
        if (imgImage == null) return;
        setImage(imgImage, url, placeHolder, error, ApplicationController.self().getRoundedCornersTransformation());
    }

    /**
     * Set image transform
     */
    protected static void setImageTransform(ImageView imgImage, String url, int placeHolder, int error, Transformation transformation) {
        // Passes the caller's transformation through; a null transformation makes setImage take
        // its plain cross-fade path.
        if (imgImage == null) return;
        setImage(imgImage, url, placeHolder, error, transformation);
    }

    /**
     * Set image with optional transform
     */
    public static void setImage(ImageView imgImage, String url, int placeHolder, int error, Transformation transformation) {
        // Central URL loader used by most setters. A null view is ignored, and a null or empty URL
        // is still handed to Glide, which then shows the error drawable.
        if (imgImage == null) return;
        try {
            Context context = imgImage.getContext();
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            // Without a transformation, the image cross-fades in over 500 ms. It is decoded at the
            // view size when that size is known; otherwise Glide measures the view.
            if (transformation == null) {
                RequestOptions requestOptions;
                if (width > 0 && height > 0) {
                    requestOptions = new RequestOptions()
                            .placeholder(placeHolder)
                            .error(error)
                            .override(width, height)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imgImage);
                } else {
                    requestOptions = new RequestOptions()
                            .placeholder(placeHolder)
                            .error(error)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imgImage);
                }
            } else {
                // With a transformation, the image is center-cropped, animations are turned off,
                // and the caller's transformation is applied.
                RequestOptions requestOptions;
                if (width > 0 && height > 0) {
                    requestOptions = new RequestOptions()
                            .placeholder(placeHolder)
                            .override(width, height)
                            .error(error)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .dontAnimate()
                            .transform(transformation);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true));

                    DrawableTransitionOptions.withCrossFade(500);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .into(imgImage);
                } else {
                    requestOptions = new RequestOptions()
                            .placeholder(placeHolder)
                            .error(error)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop()
                            .dontAnimate()
                            .transform(transformation);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true));

                    DrawableTransitionOptions.withCrossFade(500);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .transition(transitionOptions)
                            .into(imgImage);
                }
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set image from file
     */
    @SuppressLint("CheckResult")
    public static void setImageFile(ImageView imgImage, String file, int placeHolder, int error, int width, int height, Transformation transformation) {
        // Loads a local file path through a file Uri. Explicit width and height override the view
        // size, and a null transformation means a plain cross-fade.
        if (imgImage == null) return;
        try {
            Context context = imgImage.getContext();
            // new File(null) throws a NullPointerException, which the generic catch logs, so a
            // null path only produces a log entry.
            Uri uri = Uri.fromFile(new File(file));
            // The measured size is used only when both values are 0. For example, 200x0 is kept,
            // then fails the > 0 test below, so no override is set.
            if (width == 0 && height == 0) {
                width = imgImage.getMeasuredWidth();
                height = imgImage.getMeasuredHeight();
            }
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeHolder)
                    .error(error)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            if (width > 0 && height > 0) {
                requestOptions.override(width, height);
            }
            if (transformation == null) {
                Glide.with(context)
                        .load(uri)
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(imgImage);
            } else {
                // Changes requestOptions in place before it is applied: center crop, no animation,
                // then the caller's transformation.
                requestOptions.centerCrop().dontAnimate().transform(transformation);
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true));

                DrawableTransitionOptions.withCrossFade(500);
                Glide.with(context)
                        .load(uri)
                        .apply(requestOptions)
                        .transition(transitionOptions)
                        .into(imgImage);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }


    /**
     * Set image captcha
     */
    public static void setImageCaptcha(ImageView imgImage, String url, RequestListener<Drawable> listener) {
        // Captcha images use DiskCacheStrategy.NONE, so each load fetches the image again. The
        // listener receives Glide's success and failure callbacks.
        if (imgImage == null) return;
        try {
            Context context = imgImage.getContext();
            RequestOptions requestOptions;
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            // A white colour resource is used as both the placeholder and the error drawable.
            requestOptions = new RequestOptions()
                    .placeholder(AppResources.color.white)
                    .error(AppResources.color.white)
                    .priority(Priority.HIGH)
                    .dontTransform()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            if (width > 0 && height > 0) {
                // Applied by changing requestOptions in place; without a laid-out size, Glide
                // measures the view.
                requestOptions.override(width, height);
            }

            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .listener(listener)
                    .into(imgImage);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set resource captcha
     */
    public static void setResourceCaptcha(ImageView imgImage, int res) {
        // There is no null check: a null view throws at getContext and is logged. The resource is
        // loaded without a disk cache strategy, so Glide's default applies.
        try {
            Context context = imgImage.getContext();
            RequestOptions requestOptions;
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            requestOptions = new RequestOptions()
                    .priority(Priority.HIGH)
                    .dontTransform()
                    .dontAnimate()
                    .optionalCenterInside()
                    .clone();

            if (width > 0 && height > 0) {
                // Changes requestOptions in place only when the view has been laid out.
                requestOptions.override(width, height);
            }

            Glide.with(context)
                    .load(res)
                    .apply(requestOptions)
                    .into(imgImage);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set resource transform
     */
    public static void setResourceTransform(ImageView imgImage, int res) {
        // Applies the app-wide rounded-corner transformation from ApplicationController to a
        // drawable resource.
        if (imgImage == null) return;
        setResourceTransform(imgImage, res, ApplicationController.self().getRoundedCornersTransformation());
    }

    /**
     * Set resource transform
     */
    protected static void setResourceTransform(ImageView imgImage, int res, Transformation transformation) {
        if (imgImage == null) return;
        try {
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            Context context = imgImage.getContext();
            RequestOptions options;
            if (width > 0 && height > 0) {
                // RequestOptions.bitmapTransform starts a new options object that carries the
                // given transformation.
                options = RequestOptions
                        .bitmapTransform(transformation)
                        .override(width, height)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .clone();
                Glide.with(context)
                        .load(res)
                        .apply(options)
                        .into(imgImage);
            } else {
                // Without a laid-out size, there is no override, and Glide sizes the resource
                // after measuring the view.
                options = RequestOptions
                        .bitmapTransform(transformation)
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .clone();

                Glide.with(context)
                        .load(res)
                        .apply(options)
                        .into(imgImage);
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }

    /**
     * Set resource
     */
    @SuppressLint("CheckResult")
    public static void setResource(ImageView imgImage, int res) {
        // Loads a drawable resource without animation or transformation, at the view size once the
        // view has been laid out.
        if (imgImage == null) return;
        try {
            int width = imgImage.getWidth();
            int height = imgImage.getHeight();
            Context context = imgImage.getContext();

            RequestOptions requestOptions = new RequestOptions()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (width > 0 && height > 0) {
                requestOptions.override(width, height);
            }
            // A copy of the options is passed to the request.
            Glide.with(context)
                    .load(res)
                    .apply(requestOptions.clone())
                    .into(imgImage);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex);
        } catch (Exception ex) {
            Log.e(TAG, ex);
        }
    }


    /****************************************************
     * get bitmap
     ****************************************************/
    public static Bitmap downloadImageBitmap(String url) {
        // Blocking network read that must run off the main thread. On Android's main thread,
        // opening the stream throws NetworkOnMainThreadException, which the last catch logs before
        // null is returned.
        Log.d(TAG, "downloadImageBitmap: " + url);
        Bitmap bitmap = null;
        try {
            InputStream in = new URL(url).openStream();
            // decodeStream returns null for data it cannot decode, so callers must handle a null
            // result even when nothing throws.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        // null when the URL is malformed, unreachable or undecodable, or when memory runs out.
        return bitmap;
    }

    /**
     * Decodes a local file at full resolution, because default options apply no sampling.
     */
    public static Bitmap getImageBitmapFromFile(String fileName) {
        Log.d(TAG, "getImageBitmapFromFile: " + fileName);
        try {
            File imgFile = new File(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile returns null for a missing or undecodable file, without throwing.
            return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e);
        }catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        }catch (Exception e) {
            Log.e(TAG, e);
        }
        // Reached only after a logged failure; a failed decode without an exception has already
        // returned null above.
        return null;
    }
}
