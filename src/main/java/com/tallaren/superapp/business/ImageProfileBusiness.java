/*
 * Manages the signed-in user's profile album and cover image, and shows profile, friend, feed and
 * call images through Glide. The album list and cover are kept in memory and mirrored from
 * ImageProfileDataSource; inserts, updates and deletes write both. init must run before the other
 * methods, because it creates the data source and the three shared RequestOptions and loads the
 * list and cover. When the user's own image has no local file, displayImageProfile downloads the
 * bitmap and can save it. Saving writes a JPEG under the storage folder, then updates the database
 * row and the list entry through saveImageProfile and updateImageProfile.
 */
package com.tallaren.superapp.business;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.datasource.ImageProfileDataSource;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * xu ly image profile<br>
 * - loadImageBigSize: Hien thi anh profile kich thuoc lon<br>
 * - displayImageProfileFriend: Hien thi anh, neu lay thong tin user qua api, moi handle khac nhau cho url anh<br>
 * - displayImageProfileForFeed: Hien thi anh cho feed<br>
 * - displayImageProfileFriendWithThumb: Hien thi anh cho friend info<br>
 * - displayAndSaveImageProfile: load anh moi tu url, va save neu duoc yeu cau
 */
public class ImageProfileBusiness {
    private static final String TAG = ImageProfileBusiness.class.getSimpleName();
    /**
     * Prefix put before an absolute local path so that Glide loads the saved JPEG as a file URI in
     * displayImageProfile.
     */
    public static final String FILE_PATH = "file://";
    /**
     * Asset path that displayDefautImage loads whenever there is no profile object or no usable
     * URL.
     */
    public static final String PATH_PROFILE_DEFAULT = "assets://profile/img_profile_default.png";

    private ImageProfileDataSource mImageProfileDataSource;
    /**
     * Album held in memory, newest first, because inserts go to index 0. loadAllImageProfile and
     * deleteAllImageProfile replace this reference, so a list obtained earlier from
     * getImageProfileList stops reflecting later changes.
     */
    private ArrayList<ImageProfile> imageProfileList = new ArrayList<>();
    /**
     * Cached cover row. It is re-read from the data source in loadAllImageProfile and
     * insertOrUpdateCover, and may be null; getImageCover substitutes an empty cover in that case.
     */
    private ImageProfile imageCover;
    private static final int DEFAULT_MAX_IMAGE = 20;
    /**
     * Album capacity. It starts at 20 and can be replaced by the config value in init or by
     * setMaxAlbumImages; insertImageProfile refuses once the list reaches it.
     */
    private int maxAlbumImages = DEFAULT_MAX_IMAGE;

    private ApplicationController mApplication;
    // options hien thi anh
    private RequestOptions imageProfileOptions, imageAvatarCallOptions, imageCoverOptions;

    /**
     * Only stores the application; nothing is usable until init has run.
     */
    public ImageProfileBusiness(ApplicationController application) {
        this.mApplication = application;
        Log.d(TAG, "ImageProfileBusiness");
    }

    /**
     * init
     */
    public void init() {
        // The data source must exist before loadAllImageProfile, which reads the list and cover
        // from it.
        mImageProfileDataSource = ImageProfileDataSource.getInstance(mApplication);
        initDisplayImageOptions();
        loadAllImageProfile();
        // lay thong tin max image size tu mConfigBusiness
        ConfigBusiness mConfigBusiness = mApplication.getConfigBusiness();
        String maxImageSize = mConfigBusiness.getContentConfigByKey("imageprofile.max.size");
        if (!TextUtils.isEmpty(maxImageSize)) {
            // An empty or missing config value keeps the default of 20. A non-numeric value makes
            // Integer.valueOf throw NumberFormatException out of init.
            maxAlbumImages = Integer.valueOf(maxImageSize);
        }
    }

    /**
     * khoi tao thong tin cho imageloader
     */
    private void initDisplayImageOptions() {
        RequestOptions requestOptions;
        // dung chung cho feed, friend (profile tren server)
        requestOptions = new RequestOptions()
                .placeholder(R_2.color.bg_onmedia_content_item)
                .error(R_2.color.bg_onmedia_content_item)
                .dontAnimate()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Profile options keep the decoded resource in the disk cache and use a content color as
        // both placeholder and error. Own-profile, friend, feed and single-feed loads all start
        // from this one object.
        imageProfileOptions = requestOptions.format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        // dung cho call
        requestOptions = new RequestOptions()
                .placeholder(R_2.color.avatar_default)
                .error(R_2.color.avatar_default)
                .dontAnimate()
                .dontTransform()
                .centerCrop();
        // Call avatars are center-cropped and use DiskCacheStrategy.NONE, so every call screen
        // fetches the source again instead of reading the disk cache.
        imageAvatarCallOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);

        //Dung cho cover image
        requestOptions = new RequestOptions()
                .placeholder(R_2.color.bg_onmedia_content_item)
                .error(R_2.color.bg_onmedia_content_item)
                .dontAnimate()
                .dontTransform()
                .centerCrop();

        // Cover options are also center-cropped with no disk cache. A changed cover at the same
        // URL is therefore fetched fresh, and cover loads are never resized with override.
        imageCoverOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).format(DecodeFormat.DEFAULT).skipMemoryCache(false);
    }

    /**
     * load anh lon tu url
     *
     * @param imageView    view
     * @param imageProfile doi tuong image profile
     * @param isUseGlide   hien thi truc tiep bang Glide
     */
    private void loadImageBigSize(final ImageView imageView, ImageProfile imageProfile, boolean isUseGlide) {
        // Loads the full image after a thumbnail step. When isUseGlide is false, the bitmap is
        // fetched off-view and set only if it is non-null, so the thumbnail already in the view
        // stays if the full load fails. When true, Glide binds to the view directly and its
        // placeholder and error color apply.
        String imageUrl = imageProfile.getImageUrl();
        Log.i(TAG, "loadImageBigSize: url: " + imageUrl + " imageProfile: " + imageProfile.toString());
        if (!isUseGlide) {
            new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted() {

                }

                @Override
                public void onLoadingFailed(String url, GlideException e) {
                }

                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            }).loadBitmap(imageUrl, imageProfileOptions);
        } else {
            Glide.with(mApplication).load(imageUrl).apply(imageProfileOptions).into(imageView);
        }
    }

    /**
     * save anh vao file va cap nhat du lieu image profile
     *
     * @param imageProfile         đối tương image profile
     * @param bitmap               bitmap cua anh press
     * @param timeForAvoidCacheAnd so de rename anh
     */
    private void saveImageProfile(final ImageProfile imageProfile, final Bitmap bitmap,
                                  final long timeForAvoidCacheAnd) {
        // Builds the target path from the shared storage folder. For example, an album image with
        // id 7 and time 1234 becomes .Profile/image_mocha__7_1234.jpg (the double underscore comes
        // from the concatenation), and a cover becomes .Profile/image_cover_1234.jpg.
        String filePath = Config.Storage.REENG_STORAGE_FOLDER;
        String folder = filePath + "/.Profile";
        File dir = new File(folder);
        // Creates .Profile and any missing parent folders before the bitmap is written into it.
        if (dir.exists() == false) {
            dir.mkdirs();
        }
        // neu dang la anh cover
        String imageNewPath;
        // Type 1 marks a cover. Covers carry no id in the file name, so each save with a new time
        // produces a distinct cover file.
        if (imageProfile.getTypeImage() == 1) {
            imageNewPath = folder + "/" + "image_cover_" + timeForAvoidCacheAnd + ".jpg";
        } else imageNewPath = folder + "/" + "image_mocha_" + "_" + imageProfile.getId() + "_" +
                timeForAvoidCacheAnd + ".jpg";
        // save bitmap to file
        ImageHelper imageHelper = ImageHelper.getInstance(mApplication);
        imageHelper.saveBitmapToPath(bitmap, imageNewPath, Bitmap.CompressFormat.JPEG);
        // set image path and time
        imageProfile.setImagePathLocal(imageNewPath);
        // The new path and time go to updateImageProfile. That call writes only for uploaded
        // profiles while the list is within the cap, so otherwise the JPEG exists but the row
        // keeps its old path.
        imageProfile.setTime(timeForAvoidCacheAnd);
        // update local
        updateImageProfile(imageProfile);
    }

    /**
     * xoa tat ca anh trong table va album
     */
    public void deleteAllImageProfile() {
        // Empties the table and replaces the list with a fresh one. imageCover is not cleared, so
        // getImageCover keeps returning the cached cover until it is reloaded.
        mImageProfileDataSource.deleteAllTable();
        Log.d(TAG, "deleteAllImageProfile");
        imageProfileList = new ArrayList<>();
    }

    /**
     * xoa image profile
     *
     * @param imageProfile doi tuong image profile
     */
    public void deleteImageProfile(ImageProfile imageProfile, int position) {
        Log.d(TAG, "deleteImageProfile");
        try {
            // Removes by position, not by object, so position must be this profile's index in the
            // in-memory list. An out-of-range index throws inside the try; the error is logged and
            // the file is kept, but the database row below is still deleted.
            imageProfileList.remove(position);
            if (!TextUtils.isEmpty(imageProfile.getImagePathLocal())) {
                File avatarFile = new File(imageProfile.getImagePathLocal());
                if (avatarFile.exists()) {
                    Log.d(TAG, "deleteImageProfile path=" + imageProfile.getImagePathLocal());
                    avatarFile.delete();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "delete file exception", ex);
        }
        mImageProfileDataSource.deleteImageProfile(imageProfile);
    }

    /**
     * hien thi avatar cho call
     *
     * @param imageAvatar    view
     * @param path           path
     * @param loadingListner listener
     */
    public void displayAvatarCallImage(ImageView imageAvatar, String path,
                                       GlideImageLoader.SimpleImageLoadingListener loadingListner) {
        // An empty or null path reports failure to the listener with a null exception and starts
        // no load; a null listener is tolerated.
        if (TextUtils.isEmpty(path)) {
            if (loadingListner != null) {
                loadingListner.onLoadingFailed(null);
            }
            return;
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader(imageAvatar, loadingListner);
        glideImageLoader.load(path, imageAvatarCallOptions);
    }

    /**
     * display anh mac dinh
     *
     * @param imageProfile view
     */
    public void displayDefautImage(ImageView imageProfile) {
        Glide.with(mApplication).load(PATH_PROFILE_DEFAULT).apply(imageProfileOptions).into(imageProfile);
    }

    /**
     * display anh profile cua user login
     *
     * @param imageView             view hien thi
     * @param imageProfile          doi tuong images profile
     * @param isSaveDatabaseIfFromUrl neu la anh tai tu url thi luu vao database
     */
    public void displayImageProfile(ImageView imageView, ImageProfile imageProfile, boolean isSaveDatabaseIfFromUrl) {
        if (imageProfile == null) {
            displayDefautImage(imageView);
            Log.d(TAG, "displayImageProfile imageProfile null");
            return;
        }
        // Square target size taken from the screen width and capped at 600. A 1080-pixel-wide
        // screen gives 600, and a 480-pixel one keeps 480.
        int imageSize = imageView.getContext().getResources().getDisplayMetrics().widthPixels;
        if (imageSize > 600)
            imageSize = 600;
        String imageName;
        File avatarFile;
        imageName = imageProfile.getImagePathLocal();
        Log.i(TAG, "displayImageProfile: imagePath: " + imageName);
        // Current time in milliseconds. It is used only if the download path saves, becoming both
        // the file name suffix and the profile's time.
        long timeForAvoidCache = new Date().getTime();
        // No local path, or a path whose file is gone, falls back to downloading from the profile
        // URL. That download may save the image again when isSaveDatabaseIfFromUrl is set.
        if (TextUtils.isEmpty(imageName)) {
            Log.i(TAG, "displayImageProfile--- path empty");
            displayAndSaveImageProfile(imageProfile, imageView, timeForAvoidCache, isSaveDatabaseIfFromUrl,
                    imageSize);
        } else {
            avatarFile = new File(imageName);
            if (!avatarFile.exists()) {
                Log.i(TAG, "displayImageProfile file not found id=" + imageProfile.getId() +
                        " ; url=" + imageProfile.getImagePathLocal());
                // download load new va luu db
                displayAndSaveImageProfile(imageProfile, imageView, timeForAvoidCache, isSaveDatabaseIfFromUrl,
                        imageSize);
            } else {
                String imagePath = imageName;
                imagePath = FILE_PATH + imagePath;
                RequestOptions requestOptions;
                Log.i(TAG, "displayImageProfile--- avatarFile.exists=" + avatarFile.getPath());
                // A cover found on disk loads with the cover options at natural size; album images
                // are resized to the square imageSize.
                if (imageProfile.getTypeImage() == 1) { //anh cover
                    Log.d(TAG, "displayImageProfile IMAGE_COVER=" + imagePath);
                    Glide.with(mApplication).load(imagePath).apply(imageCoverOptions).into(imageView);
                } else {
                    requestOptions = imageProfileOptions.override(imageSize, imageSize);
                    Glide.with(mApplication).load(imagePath).apply(requestOptions).into(imageView);
                }
            }
        }

    }

    /**
     * set lai anh cho feed. chi dung cho feed
     *
     * @param view     imageview
     * @param imageUrl path
     */
    public void displayImageProfileForFeed(ImageView view, String imageUrl, int imageWidth, int imageHeight) {
        // Resizes the shared profile options to the caller's width and height and binds the URL
        // straight to the view; nothing is saved.
        RequestOptions requestOptions = imageProfileOptions.override(imageWidth, imageHeight);
        Glide.with(mApplication).load(imageUrl).apply(requestOptions).into(view);
    }

    public void displayImageProfileFriend(ImageView iv, ImageProfile imageProfile, boolean isFullImage) {
        String imagePath;
        // A missing profile or an empty full URL shows the default image, even if a thumbnail URL
        // exists.
        if (imageProfile == null || TextUtils.isEmpty(imageProfile.getImageUrl())) {
            displayDefautImage(iv);
            Log.d(TAG, "displayImageProfile imageProfile null");
            return;
        }
        if (imageProfile.getTypeImage() == 1) { //anh cover
            Glide.with(mApplication).load(imageProfile.getImageUrl()).apply(imageCoverOptions).into(iv);
        } else if (!isFullImage) {//anh album
            // Album cells prefer the thumbnail URL and fall back to the full URL.
            String imageUrl = imageProfile.getImageThumb();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = imageProfile.getImageUrl();
            }
            // The cell size is a third of the screen width, capped at 300. A 1080-pixel-wide
            // screen gives 360 and is capped to 300; a 720-pixel one gives 240.
            int imageSize = iv.getContext().getResources().getDisplayMetrics().widthPixels / 3;
            if (imageSize > 300) {
                imageSize = 300;
            }
            imagePath = imageUrl;
            RequestOptions requestOptions = imageProfileOptions.override(imageSize, imageSize);
            Glide.with(mApplication).load(imagePath).apply(requestOptions).into(iv);
        } else {
            // The full-image case loads the original URL without override, so Glide sizes it to
            // the view.
            imagePath = imageProfile.getImageUrl();
            Glide.with(mApplication).load(imagePath).apply(imageProfileOptions).into(iv);
        }
    }

    /**
     * hien thi anh thumb truoc, sau do hien thi anh lon
     *
     * @param iv           imageview
     * @param imageProfile doi tuong image profile
     */
    public void displayImageProfileFriendWithThumb(final ImageView iv, final ImageProfile imageProfile) {
        if (imageProfile == null || TextUtils.isEmpty(imageProfile.getImageUrl())) {
            displayDefautImage(iv);
            Log.d(TAG, "displayImageProfile imageProfile null");
            return;
        }
        // Covers skip the thumbnail step and load once with the cover options.
        if (imageProfile.getTypeImage() == 1) {//neu la anh cover , set detail ko cache
            Glide.with(mApplication).load(imageProfile.getImageUrl()).apply(imageCoverOptions).into(iv);
        } else {
            String urlThumb = imageProfile.getImageThumb();
            Log.i(TAG, "displayImageProfileFriendWithThumb: urlThumb" + urlThumb + " image: " + imageProfile.toString());
            if (!TextUtils.isEmpty(urlThumb)) {//load anh thumb. Loi thi lay anh full
                // The thumbnail goes into the view first. On success, the full image loads in
                // bitmap mode so the thumbnail stays visible until the larger bitmap arrives; on
                // failure, it loads directly into the view. The no-argument Handler uses the
                // calling thread's Looper, and post runs the full load after the current callback
                // returns.
                GlideImageLoader glideImageLoader = new GlideImageLoader(iv, new GlideImageLoader.SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted() {

                    }

                    @Override
                    public void onLoadingFailed(GlideException e) {
                        new Handler().post(() -> loadImageBigSize(iv, imageProfile, true));
                    }

                    @Override
                    public void onLoadingComplete() {
                        new Handler().post(() -> loadImageBigSize(iv, imageProfile, false));
                    }
                });
                glideImageLoader.load(urlThumb, imageProfileOptions);
            } else {
                // With no thumbnail URL, the full image is loaded directly into the view.
                new Handler().post(() -> loadImageBigSize(iv, imageProfile, true));
            }
        }
    }

    /**
     * display anh image profile tu url
     *
     * @param imageView             view hien thi
     * @param imageProfile          doi tuong images profile
     * @param isSaveDatabaseIfFromUrl neu la anh tai tu url thi luu vao database
     */
    private void displayAndSaveImageProfile(final ImageProfile imageProfile,
                                            final ImageView imageView,
                                            final long timeForAvoidCache,
                                            final boolean isSaveDatabaseIfFromUrl, final int sizeImage) {
        if (imageProfile == null) {
            return;
        }
        String imageName;
        //anh cover
        if (imageProfile.getTypeImage() == 1) {
            imageName = imageProfile.getImageUrl();
            Log.d(TAG, "displayAndSaveImageProfile isSaveDB=" + isSaveDatabaseIfFromUrl + "; IMAGE_COVER="
                    + imageName);
            // A cover with an empty URL returns without touching the view; an album image in the
            // same state shows the default image instead.
            if (TextUtils.isEmpty(imageName))
                return;
            GlideImageLoader imageLoader = new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted() {
                }

                @Override
                public void onLoadingFailed(String url, GlideException e) {
                }

                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    if (bitmap != null) {
                        if (isSaveDatabaseIfFromUrl) {
                            // For covers, the bitmap is saved before it is shown; the album branch
                            // shows it first, then saves. Either way, saving happens only when the
                            // caller asked for it and the bitmap is non-null.
                            saveImageProfile(imageProfile, bitmap, timeForAvoidCache);
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
            imageLoader.loadBitmap(imageName, imageCoverOptions);
        } else {
            imageName = imageProfile.getImageUrl();
            if (TextUtils.isEmpty(imageName)) {
                displayDefautImage(imageView);
                return;
            }
            Log.d(TAG, "displayAndSaveImageProfile isSaveDB=" + isSaveDatabaseIfFromUrl + "; IMAGE_PROFILE="
                    + imageName);
            // Album downloads are resized to the square size computed by displayImageProfile, at
            // most 600.
            RequestOptions requestOptions = imageProfileOptions.override(sizeImage, sizeImage);
            GlideImageLoader imageLoader = new GlideImageLoader(new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted() {
                    // Shows a generic image drawable while the download runs. A failed load leaves
                    // that drawable in place, because the failure callback does nothing.
                    imageView.setImageResource(R_2.drawable.ic_images_default);
                }

                @Override
                public void onLoadingFailed(String url, GlideException e) {

                }

                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        if (isSaveDatabaseIfFromUrl) {
                            saveImageProfile(imageProfile, bitmap, timeForAvoidCache);
                        }
                    }
                }
            });
            imageLoader.loadBitmap(imageName, requestOptions);
        }
    }

    /**
     * hien thi anh cho feed, an hien progress theo trang thai load
     */
    public void displayImageSingleFeed(ImageView imageView, String imageUrl, final ProgressLoading imageLoading,
                                       int widthScreen, int heightScreen) {
        // Ties the progress view to the load: it becomes visible when loading starts and is hidden
        // on either completion or failure.
        GlideImageLoader imageLoader = new GlideImageLoader(imageView, new GlideImageLoader.SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted() {
                imageLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(GlideException e) {
                imageLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete() {
                imageLoading.setVisibility(View.GONE);
            }
        });
        imageLoader.load(imageUrl, imageProfileOptions);
    }

    public int getCurrentAlbumSize() {
        return imageProfileList.size();
    }

    public ImageProfile getImageCover() {
        // A null cache gives a new, unsaved ImageProfile of type 1. Its id stays at whatever
        // ImageProfile's constructor sets, so whether insertOrUpdateCover later inserts it depends
        // on that value.
        ImageProfile imageCover = this.imageCover;
        if (imageCover == null) {
            imageCover = new ImageProfile();
            imageCover.setTypeImage(1);
        }
        return imageCover;
    }

    public ArrayList<ImageProfile> getImageProfileList() {
        return imageProfileList;
    }

    public int getMaxAlbumImages() {
        return maxAlbumImages;
    }

    /**
     * Maps a display index to a list index for small albums. Sizes up to 3 return the index
     * unchanged. For size 5, indices 0, 1 and 2 become 2, 3 and 4, and indices 3 and 4 become 0
     * and 1. For size 4, indices 0 and 1 become 2 and 3, and index 3 becomes 0. Any size above 5
     * returns -1.
     */
    public int getImageIndex(int size, int index) {
        if (size <= 3) {
            return index;
        }
        if (size == 5) {
            if (index < 3) {
                return index + 2;
            } else return index - 3;
        }
        if (size == 4) {
            if (index < 2) {
                return index + 2;
            } else return index - 3;
        }
        return -1;
    }

    /**
     * insert anh vao db va add vao dau album
     *
     * @param imageProfile doi tuong
     */
    public void insertImageProfile(ImageProfile imageProfile) {
        // Rejected inputs are a null profile, one not marked uploaded, or a list already at the
        // cap. With the default cap, a 20th image is accepted and a 21st is refused.
        if (imageProfile == null || !imageProfile.isUploaded() || imageProfileList.size() >= maxAlbumImages) {
            return;
        }
        Log.d(TAG, "insertImageProfile");
        mImageProfileDataSource.insertImageProfile(imageProfile);
        // The row is inserted into the database first, then the profile is put at the front of the
        // in-memory list so it shows newest first.
        imageProfileList.add(0, imageProfile); // add vao vi tri so 0
    }

    /**
     * them danh sach anh vao dau album va luu vao db
     *
     * @param listImageProfiles any
     */
    public void insertListImageProfile(ArrayList<ImageProfile> listImageProfiles) {
        Log.d(TAG, "insertListImageProfile");
        // Adds the batch to the front in the order given, with no cap or uploaded check. For a
        // batch a, b, c, the list starts a, b, c.
        imageProfileList.addAll(0, listImageProfiles); // add vao dau list
        // Reverses the caller's own list in place after the in-memory copy is made, so the
        // database receives c, b, a and the caller's list stays reversed afterwards.
        Collections.reverse(listImageProfiles); // dao nguoc thu tu truoc khi luu db
        mImageProfileDataSource.insertListImageProfile(listImageProfiles);
    }

    public void insertOrUpdateCover(ImageProfile imageProfile) {
        if (imageProfile == null) {
            return;
        }
        // An id of 0 means the cover has no stored row yet, so it is inserted; any other id
        // updates the existing row.
        if (imageProfile.getId() == 0) {
            mImageProfileDataSource.insertImageProfile(imageProfile);
        } else {
            mImageProfileDataSource.updateImageProfile(imageProfile);
        }
        // The cover is re-read from the data source rather than keeping the passed object, so the
        // cache holds the stored version.
        imageCover = mImageProfileDataSource.getImageCover();
    }

    /**
     * init ds image profile
     */
    public void loadAllImageProfile() {
        Log.d(TAG, "loadAllImageProfile");
        // Replaces both the list reference and the cover from the database; any unsaved in-memory
        // changes are discarded.
        imageProfileList = mImageProfileDataSource.getAllImageProfile();
        imageCover = mImageProfileDataSource.getImageCover();
    }

    public void setImageProfileFriend(ImageView imageView, String imagePath, int imageSize) {
        // Resizes the shared profile options to a square of the given size and loads the path into
        // the view.
        RequestOptions requestOptions = imageProfileOptions.override(imageSize, imageSize);
        Glide.with(mApplication).load(imagePath).apply(requestOptions).into(imageView);
    }

    public void setMaxAlbumImages(int maxAlbumImages) {
        this.maxAlbumImages = maxAlbumImages;
    }

    /**
     * update anh trong db -> update list anh
     *
     * @param imageProfile doi tuong
     */
    public void updateImageProfile(ImageProfile imageProfile) {
        // Skips null or non-uploaded profiles. The cap test uses a strict greater-than, so updates
        // still go through when the list is exactly full.
        if (imageProfile == null || !imageProfile.isUploaded() || imageProfileList.size() > maxAlbumImages) {
            return;
        }
        Log.d(TAG, "updateImageProfile");
        // The database row is updated even if no matching id is in the memory list.
        mImageProfileDataSource.updateImageProfile(imageProfile);

        for (int i = 0; i < imageProfileList.size(); i++) {
            // The first entry with the same id is replaced by the passed object; when no id
            // matches, the list is left unchanged and nothing is appended.
            if (imageProfile.getId() == imageProfileList.get(i).getId()) {
                imageProfileList.set(i, imageProfile);
                return;
            }
        }
    }
}
