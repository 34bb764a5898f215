/*
 * Lets the user pick images or videos from device media or from a bundled asset folder, and
 * returns the chosen paths to the caller through setResult. onCreate reads launch options from
 * saved state or the intent, then loadData fills mImageDirectoryList, either directly from assets
 * or through the LoadImageVideo task that queries MediaStore. actionHandleAfterAcceptPermission
 * then picks the current directory and shows an ImageViewerFragment. Taps arrive through
 * onSelectImage and onSelectImageDirectory, which keep mImageSelected, the per-image flags and the
 * per-directory counts in step and refresh the Done button. Finishing either returns at once or
 * passes through camera, crop and cache steps, whose file paths are handed between calls through
 * shared preferences and onActivityResult request codes.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Video;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.p_2;

import com.bumptech.glide.load.engine.GlideException;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.image.ImageDirectoryAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.browser.ImageViewerFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.images.ImageDirectory;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.IImageBrowser;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dimension.DimensionUtil;

/**
 * Implements both album and image callbacks, so the album list adapter and the viewer fragment
 * report straight back to this activity.
 */
public class ImageBrowserActivity extends BaseSlidingFragmentActivity implements IImageBrowser.SelectImageDirectoryListener,
        IImageBrowser.SelectImageListener {

    /**
     * ACTION_SIMPLE_PICK holds at most one selection and replaces it on each new tap. Any other
     * action value, and a missing one, behaves as multiple pick.
     */
    public static final String ACTION_SIMPLE_PICK = "action.SIMPLE_PICK";
    public static final String ACTION_MULTIPLE_PICK = "action.MULTIPLE_PICK";
    private static final String TAG = "ImageBrowserActivity";

    /**
     * Extra keys that getParam reads from the launch intent; onSaveInstanceState reuses them as
     * bundle keys, so a recreated activity restores the same options.
     */
    public static final String PARAM_ACTION = "param_action";
    public static final String PARAM_PATH_ROOT = "path_root";
    public static final String PARAM_ACCEPT_TEXT = "accept_text";
    public static final String PARAM_PICK_BG = "pick_background";
    public static final String PARAM_THREAD_ID = "thread_id";
    public static final String PARAM_GEN_CACHE_FILE = "gen_cache_file";
    public static final String PARAM_PATH_SELECTED = "path_selected";
    public static final String PARAM_CROP_SIZE = "crop_size";
    public static final String PARAM_SHOW_TAKE_GALLERY = "show_take_and_gallery";
    public static final String PARAM_SHOW_ALL_VIDEO = "show_all_video";
    public static final String PARAM_MAX_IMAGES = "max_images";
    public static final String PARAM_LIST_IMAGE_SELECTED = "list_image_selected";
    public static final String PARAM_SHOW_ICON_CAMERA = "show_icon_camera";

    private Resources mRes;
    private ApplicationController mApplication;
    private LinearLayout mLayoutApplyAll;
    private CheckBox mCheckBoxApplyAll;
    private SharedPreferences mPref;
    private ProgressDialog dialog;
    /**
     * Set to true in onCreate; while true, onSelectImage enforces maxImages.
     */
    private boolean uploadLimited = true;

    private ArrayList<ImageDirectory> mImageDirectoryList;
    private ImageDirectory mCurrentImageDirectory = null;
    /**
     * Selected paths, each stored as both key and value, so a path is held only once. Insertion
     * order is kept, so finishBrower returns paths in the order they were picked.
     */
    private final LinkedHashMap<String, String> mImageSelected = new LinkedHashMap<>();
    /**
     * Selected ImageInfo objects, which multiple pick uses to renumber the remaining items'
     * selection indexes when one is deselected.
     */
    private final List<ImageInfo> mImageSelectedObject = new ArrayList<>();

    private String paramThreadId;
    private String paramPathRoot;
    private String paramAcceptText;
    private boolean paramGenCacheFile = false;
    private String paramPathSelected;
    /**
     * With 1, the default, camera and gallery results go through CropImageActivity before
     * returning; any other value returns the raw path.
     */
    private int paramCropSize = 1;
    private int parShowTakeAndGallery = 1;
    private boolean paramShowVideo = false;
    /**
     * Recorded only on a simple-pick tap with video mode on; finishBrower checks the size against
     * the video limit and returns the duration and resolution.
     */
    private long durationFileSelected = 0;
    private long sizeFileSelected = 0;
    private String fileResolution = "";
    /**
     * Returned under CHANGE_BACKGROUND_IN_CHAT_SCREEN. It stays empty unless the directory setup,
     * takePhoto or openGallery sets it.
     */
    private String image_source = "";
    private boolean isApplyAll = false;

    private boolean isPickBackGround = false;
    /**
     * Multiple-pick cap; any value below 1 turns the cap off in onSelectImage.
     */
    public int maxImages = 1;
    private String mAction;
    private boolean showIconCamera = false;

    // for the layout navigation
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvDone;
    private FrameLayout frameContainer;

    private ConstraintLayout layoutListAlbum;
    private AppCompatTextView tvSwitchAlbum;
    private AppCompatImageView icArrowAlbum;

    /**
     * Paths the caller marked as already selected. getParam copies them into mImageSelected, and
     * detectImageSelected flags the matching images.
     */
    private ArrayList<String> listSelected;

    /**
     * Starts as true, so loadData begins loading only when the storage check also returns true.
     * onResume rechecks and loads only while the flag is false.
     */
    private boolean isAllowPermissionStorage = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Guards against a null preference handle before the stored capture or crop path is read.
        if (mPref == null)
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        if (requestCode == 1014) {
            // photo taken by the camera
            try {
                // The camera writes into the file chosen in takePhoto, and that path was saved
                // under image_capture before launch, so it is read from preferences rather than
                // from the result intent.
                String fileCapture = mPref.getString("image_capture", "");
                if (resultCode == RESULT_OK) {

                    FileHelper.refreshGallery(mApplication, fileCapture);
                    // With the camera icon option on, the capture is returned uncropped whatever
                    // paramCropSize holds.
                    if (showIconCamera)
                        SelectImageComplete(fileCapture);
                    else {
                        if (paramCropSize == 1)
                            cropBackgroundImage(fileCapture);
                        else
                            SelectImageComplete(fileCapture);
                    }
                }
            } catch (Exception io) {
                Log.d(TAG, "Exception", io);
                showToast(getResources().getString(R.string.file_not_found_exception), 1);
            }
            setTakePhotoAndCrop(false);
            setActivityForResult(false);
        } else if (requestCode == 1016) {
            // image picked from the gallery
            if (resultCode == RESULT_OK) {
                if (result != null) {
                    // Only the first path is used. It is the path that finishBrower or
                    // SelectImageComplete(String) put under data when the nested browser started
                    // by openGallery finished.
                    ArrayList<String> data = result.getStringArrayListExtra("data");
                    if (data != null && data.size() > 0) {
                        String path = data.get(0);
                        if (paramCropSize == 1)
                            cropBackgroundImage(path);
                        else
                            SelectImageComplete(path);
                    }
                }
            }
            setTakePhotoAndCrop(false);
            setActivityForResult(false);
        } else if (requestCode == 1018) {
            // image cropped
            if (result != null) {
                // Any non-null result starts caching the crop output, whose path
                // cropBackgroundImage saved under image_crop. The file is returned once that load
                // completes.
                genCacheFile(mPref.getString("image_crop", ""));
            }
        }
        // Runs for every request code, including unhandled ones, so the take-photo and for-result
        // flags set before a launch never stay on.
        setActivityForResult(false);
        setTakePhotoAndCrop(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_browser_image_v5);
        mApplication = (ApplicationController) getApplication();
        mRes = getResources();
        mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        // setActionBar must run before initViewComponent and getParam, because both use tvDone.
        // getParam must run before loadData, which branches on paramPathRoot.
        setActionBar();
        initViewComponent();
        getParam(savedInstanceState);
        loadData();
        // Hides Done when showIconCamera is true. In multiple pick, updateStatus then sets
        // visibility from the selection count: hidden at zero, shown otherwise.
        setVisibleIconCamera(showIconCamera);
        updateStatus();
        try {
            uploadLimited = true;
        } catch (Exception e) {
            uploadLimited = false;
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Saved state takes priority over the intent so options survive recreation; both branches
     * apply the same defaults.
     */
    private void getParam(Bundle savedInstanceState) {
        Intent data = getIntent();
        if (savedInstanceState != null) {
            mAction = savedInstanceState.getString(PARAM_ACTION);
            paramPathRoot = savedInstanceState.getString(PARAM_PATH_ROOT);
            paramAcceptText = savedInstanceState.getString(PARAM_ACCEPT_TEXT);
            isPickBackGround = savedInstanceState.getBoolean(PARAM_PICK_BG, false);
            paramThreadId = savedInstanceState.getString(PARAM_THREAD_ID);
            paramGenCacheFile = savedInstanceState.getBoolean(PARAM_GEN_CACHE_FILE, false);
            paramPathSelected = savedInstanceState.getString(PARAM_PATH_SELECTED);
            paramCropSize = savedInstanceState.getInt(PARAM_CROP_SIZE, 1);
            parShowTakeAndGallery = savedInstanceState.getInt(PARAM_SHOW_TAKE_GALLERY, 1);
            paramShowVideo = savedInstanceState.getBoolean(PARAM_SHOW_ALL_VIDEO, false);
            maxImages = savedInstanceState.getInt(PARAM_MAX_IMAGES, 1);
            this.showIconCamera = savedInstanceState.getBoolean(PARAM_SHOW_ICON_CAMERA);
            this.listSelected = savedInstanceState.getStringArrayList(PARAM_LIST_IMAGE_SELECTED);
        } else {
            mAction = data.getStringExtra(PARAM_ACTION);
            paramPathRoot = data.getStringExtra(PARAM_PATH_ROOT);
            paramAcceptText = data.getStringExtra(PARAM_ACCEPT_TEXT);
            isPickBackGround = data.getBooleanExtra(PARAM_PICK_BG, false);
            paramThreadId = data.getStringExtra(PARAM_THREAD_ID);
            paramGenCacheFile = data.getBooleanExtra(PARAM_GEN_CACHE_FILE, false);
            paramPathSelected = data.getStringExtra(PARAM_PATH_SELECTED);
            paramCropSize = data.getIntExtra(PARAM_CROP_SIZE, 1);
            parShowTakeAndGallery = data.getIntExtra(PARAM_SHOW_TAKE_GALLERY, 1);
            paramShowVideo = data.getBooleanExtra(PARAM_SHOW_ALL_VIDEO, false);
            maxImages = data.getIntExtra(PARAM_MAX_IMAGES, 1);
            this.showIconCamera = data.getBooleanExtra(PARAM_SHOW_ICON_CAMERA, false);
            this.listSelected = data.getStringArrayListExtra(PARAM_LIST_IMAGE_SELECTED);
        }

        // Fallbacks are multiple pick, the device root, the localized send label, and the current
        // time in milliseconds as a thread id, which cropBackgroundImage uses to build the crop
        // output path.
        if (mAction == null)
            mAction = ACTION_MULTIPLE_PICK;
        if (paramPathRoot == null)
            paramPathRoot = "/";
        if (paramAcceptText == null)
            paramAcceptText = mApplication.getResources().getString(R.string.send);
        if (paramThreadId == null)
            paramThreadId = String.valueOf(System.currentTimeMillis());
        tvDone.setText(paramAcceptText);

        // Preselected paths count as selected from the start, so the Done label shows their count
        // before any tap.
        if (listSelected != null && !listSelected.isEmpty()) {
            for (String s : listSelected)
                mImageSelected.put(s, s);
        }
    }

    /**
     * Done calls the no-argument SelectImageComplete, which may cache an image first. Tapping the
     * apply-all row toggles its checkbox, and the checkbox listener saves the choice under
     * PREF_APPLY_BACKGROUND_ALL.
     */
    private void initViewComponent() {
        tvDone.setEnabled(false);
        tvDone.setOnClickListener(view -> SelectImageComplete());
        frameContainer = findViewById(R.id.fragment_container);
        mLayoutApplyAll = findViewById(R.id.layout_applly);
        mCheckBoxApplyAll = findViewById(R.id.cb_apply_all);
        mCheckBoxApplyAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isApplyAll = isChecked;
            mPref.edit().putBoolean("PREF_APPLY_BACKGROUND_ALL", isApplyAll).apply();
            Log.d(TAG, isApplyAll + "");
        });
        mLayoutApplyAll.setOnClickListener(view -> mCheckBoxApplyAll.setChecked(!mCheckBoxApplyAll.isChecked()));
    }

    private void setActionBar() {
        tvTitle = findViewById(R.id.tvTitle);
        tvCancel = findViewById(R.id.tvCancel);
        tvDone = findViewById(R.id.tvDone);
        tvSwitchAlbum = findViewById(R.id.tvSwitchAlbum);
        icArrowAlbum = findViewById(R.id.imgDownSwitchAlbum);

        tvCancel.setOnClickListener(view -> onBackPressed());
        tvSwitchAlbum.setOnClickListener(view -> toggleShowAlbum());
    }

    /**
     * Called only for asset roots, after the album switcher is hidden. It also gives the cancel
     * and done labels 15 dp horizontal and 10 dp vertical padding with centred text.
     */
    private void constraintAgainLayoutAppbar() {
        androidx.constraintlayout.widget.d_2 set = new androidx.constraintlayout.widget.d_2();
        set.g((ConstraintLayout) tvCancel.getParent());
        // sides: 3 = top, 4 = bottom; 0 = parent
        set.h(tvTitle.getId(), 4, 0, 4);
        set.h(tvCancel.getId(), 4, 0, 4);
        set.h(tvCancel.getId(), 3, 0, 3);
        set.h(tvDone.getId(), 4, 0, 4);
        set.v(tvTitle.getId(), 3, 0);

        tvCancel.setPadding(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10));
        tvDone.setPadding(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10));

        tvCancel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvDone.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        set.c((ConstraintLayout) tvCancel.getParent());
    }

    /**
     * Asset roots are listed on the spot and shown at once. Other roots are queried in
     * LoadImageVideo, whose onPostExecute calls actionHandleAfterAcceptPermission.
     */
    private void loadData() {
        if (paramPathRoot.startsWith("assets:")) {
            mImageDirectoryList = getImageDirectorOfAssets(paramPathRoot);
            tvSwitchAlbum.setVisibility(View.GONE);
            icArrowAlbum.setVisibility(View.GONE);
            constraintAgainLayoutAppbar();
            actionHandleAfterAcceptPermission();
        } else {
            if (isAllowPermissionStorage == PermissionHelper.checkPermissionStorage(this)) {
                new LoadImageVideo(this).execute(paramShowVideo);
            }
        }
    }

    /**
     * Does nothing when the list is null or empty. A single directory gets a title from resources
     * and sets image_source according to the kind of root. Otherwise the first entry becomes
     * current; for an image query that entry is the all-images aggregate.
     */
    private void actionHandleAfterAcceptPermission() {
        // Runs before the fragment is shown, so preselected images are already flagged when it
        // first reads the list.
        detectImageSelected();
        if (mImageDirectoryList != null && !mImageDirectoryList.isEmpty()) {
            if (mImageDirectoryList.size() == 1) {
                ImageDirectory imageDirectory = mImageDirectoryList.get(0);
                this.mCurrentImageDirectory = imageDirectory;
                if (paramPathRoot.startsWith("assets:")) {
                    imageDirectory.setParentName(getString(R.string.background_app_source));
                    image_source = "CHANGE_BACKGROUND_FROM_SERVER";
                } else {
                    imageDirectory.setParentName(getString(R.string.browser_title));
                    image_source = "CHANGE_BACKGROUND_FROM_DEVICE";
                }
                // Flags the images of the now-current directory whose paths are in mImageSelected.
                processSetListSelected();
                displayImageViewerFragment(imageDirectory, false);
            } else {
                this.mCurrentImageDirectory = this.mImageDirectoryList.get(0);
                displayImageViewerFragment(mCurrentImageDirectory, false);
            }
        }
    }

    /**
     * Works in two passes. First, the image matching paramPathSelected is flagged and added to the
     * selection in every directory that lists it. Second, each directory whose parent path equals
     * the folder of a preselected path gains one count per such path and flags its selected
     * images.
     */
    private void detectImageSelected() {
        if (paramPathSelected != null) {
            for (ImageDirectory directory : mImageDirectoryList) {
                for (ImageInfo image : directory.getListFile()) {
                    if (paramPathSelected.equals(image.getImagePath())) {
                        directory.setCountSelectedImage(1);
                        image.setSelected(true);
                        mImageSelected.put(image.getImagePath(), image.getImagePath());
                        mImageSelectedObject.add(image);
                        // Stops scanning this directory once the image is found. The outer loop
                        // still visits the other directories, including the all-images aggregate,
                        // which shares the same ImageInfo objects.
                        break;
                    }
                }
            }
        }

        if (!mImageSelected.isEmpty() && listSelected != null && !listSelected.isEmpty()) {
            ArrayList<String> listPath = new ArrayList<>();
            for (String s : listSelected) {
                // The folder is the text before the last slash; for example, /a/b/x.jpg gives
                // /a/b. Two preselected files in /a/b raise that directory's count by two.
                String dir = s.substring(0, s.lastIndexOf("/"));
                if(!TextUtils.isEmpty(dir)){
                    listPath.add(dir);
                }
            }
            for (ImageDirectory directory : mImageDirectoryList) {
                String dir = directory.getParentPath();
                for (String s : listPath) {
                    if (dir.equals(s)) {
                        directory.setCountSelectedImage(directory.getCountSelectedImage() + 1);
                        for (ImageInfo info : directory.getListFile()) {
                            if (mImageSelected.containsValue(info.getImagePath())) {
                                info.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }

    private void processSetListSelected() {
        if (!mImageSelected.isEmpty()) {
            ArrayList<ImageInfo> listAdapter = getListImage();
            for (ImageInfo image : listAdapter) {
                if (mImageSelected.containsValue(image.getImagePath())) {
                    image.setSelected(true);
                }
            }
        }
    }

    /**
     * The new fragment receives no directory; dir only sets the title, so callers set
     * mCurrentImageDirectory first. Both callers pass false for isDirectory.
     */
    private void displayImageViewerFragment(ImageDirectory dir, boolean isDirectory) {
        ImageViewerFragment imageFragment = new ImageViewerFragment();
        tvTitle.setText(dir.getParentName());
        imageFragment.setSelectImageListener(this);
        if (isDirectory)
            executeFragmentTransaction(
                    imageFragment, R.id.fragment_container, true, true);
        else
            executeFragmentTransaction(
                    imageFragment, R.id.fragment_container, false, true);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {

        // Once granted, code 4 continues into takePhoto and code 16 starts the media load. A
        // denied request does nothing here.
        if (requestCode == 4) {
            if (PermissionHelper.verifyPermissions(grantResults))
                takePhoto();
        }
        if (requestCode == 16) {
            if (PermissionHelper.verifyPermissions(grantResults)) {
                new LoadImageVideo(this).execute(paramShowVideo);
                actionHandleAfterAcceptPermission();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Posts to the UI thread. In simple pick, Done is only ever enabled here, never disabled. In
     * multiple pick the label carries the count; for example, three picks show the accept text,
     * two spaces and (3). At a count of zero the button is disabled and hidden.
     */
    @SuppressLint("SetTextI18n")
    private void updateStatus() {
        runOnUiThread(() -> {
            int count = mImageSelected.size();
            if (mAction.equals(ACTION_SIMPLE_PICK)) {
                if (count > 0) {
                    tvDone.setEnabled(true);
                }

            } else {
                if (count > 0) {
                    tvDone.setEnabled(true);
                    tvDone.setText(paramAcceptText + "  (" + count + ")");
                    setVisibleIconCamera(false);
                } else {
                    tvDone.setEnabled(false);
                    tvDone.setText(paramAcceptText);
                    setVisibleIconCamera(true);
                }
            }
        });
    }

    /**
     * Shows Done when isShow is false and hides it when isShow is true; no other view changes.
     */
    private void setVisibleIconCamera(boolean isShow) {
        if (isShow) {
            tvDone.setVisibility(View.GONE);
        } else {
            tvDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Targets a timestamped tmp file in the .Profile folder under the storage folder, passed to
     * the camera through FileHelper.fromFile. The path is saved under image_capture before launch
     * so that request 1014 can find the photo.
     */
    private void takePhoto() {
        try {
            image_source = "CHANGE_BACKGROUND_FROM_DEVICE";
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileTmp = new File(
                    Config.Storage.REENG_STORAGE_FOLDER + "/.Profile",
                    "tmp" + timeStamp + ".jpg");
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.fromFile(mApplication, fileTmp));
            takePicture.putExtra("return-data", true);
            mPref.edit().putString("image_capture", fileTmp.toString()).apply();
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            startActivityForResult(takePicture, 1014);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "Exception", anfe);
            showToast(R.string.permission_activity_notfound);
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
            showToast(R.string.prepare_photo_fail);
        }
    }

    @Override
    public void onResume() {
        // Starts watching the app images folder again on each resume.
        observer.startWatching();

        if (isPickBackGround) {
            mLayoutApplyAll.setVisibility(View.VISIBLE);
            // Restores the apply-all choice. setChecked fires the checkbox listener, which writes
            // the same value back.
            isApplyAll = mPref.getBoolean("PREF_APPLY_BACKGROUND_ALL", false);
            mCheckBoxApplyAll.setChecked(isApplyAll);
            Log.d(TAG, isApplyAll + "");
        } else {
            mLayoutApplyAll.setVisibility(View.GONE);
        }

        super.onResume();
        // Runs only once the flag has been cleared. If the recheck now grants access, the media
        // load starts the same way the permission callback starts it.
        if (!isAllowPermissionStorage) {
            isAllowPermissionStorage = PermissionHelper.onlyCheckPermissionStorage(getApplicationContext());
            if (isAllowPermissionStorage) {
                new LoadImageVideo(this).execute(paramShowVideo);
                actionHandleAfterAcceptPermission();
            }
        }
    }

    /**
     * Stores the options under the same keys that getParam reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(PARAM_ACTION, mAction);
        outState.putBoolean(PARAM_PICK_BG, isPickBackGround);
        outState.putString(PARAM_PATH_ROOT, paramPathRoot);
        outState.putString(PARAM_ACCEPT_TEXT, paramAcceptText);
        outState.putString(PARAM_THREAD_ID, paramThreadId);
        outState.putBoolean(PARAM_GEN_CACHE_FILE, paramGenCacheFile);
        outState.putString(PARAM_PATH_SELECTED, paramPathSelected);
        outState.putInt(PARAM_CROP_SIZE, paramCropSize);
        outState.putInt(PARAM_SHOW_TAKE_GALLERY, parShowTakeAndGallery);
        outState.putBoolean(PARAM_SHOW_ALL_VIDEO, paramShowVideo);
        outState.putInt(PARAM_MAX_IMAGES, maxImages);
        super.onSaveInstanceState(outState);
    }

    /**
     * A different album replaces the fragment; the same album or null keeps the current one. The
     * album panel is toggled in every case, which closes it after a pick from the open list.
     */
    @Override
    public void onSelectImageDirectory(ImageDirectory dir, int position) {
        if (dir != null && !dir.equals(mCurrentImageDirectory)) {
            this.mCurrentImageDirectory = dir;
            displayImageViewerFragment(dir, false);
        }
        // switch album ic arrow top <-> down
        toggleShowAlbum();
    }

    @Override
    public void onSelectImage(ImageDirectory dir, ImageInfo info, int position) {
        if (info != null) {
            // In simple pick, tapping the item that is already selected does nothing, so the
            // choice can be replaced but not cleared.
            if (mAction.equals(ACTION_SIMPLE_PICK)) {
                if (!info.isSelected()) {
                    // Resets flags and counts across all directories before the new item is
                    // marked.
                    updateAllImageToUnSelect();
                    info.setSelected(true);
                    info.setIndexSelect(1);
                    mImageSelected.clear();
                    mImageSelected.put(info.getImagePath(), info.getImagePath());
                    mImageSelectedObject.add(info);
                    // Video details are captured only in simple pick; finishBrower reads them.
                    if (paramShowVideo) {
                        durationFileSelected = info.getDurationInSecond();
                        fileResolution = info.getResolution();
                        sizeFileSelected = info.getFileSize();
                    }
                    dir.setCountSelectedImage(1);
                }

            } else {
                // The count before this tap drives both the cap check and the new item's index.
                int countSelectedBeforePick = mImageSelected.size();
                if (!info.isSelected()) {
                    // With the cap on, a new pick made when the count already equals maxImages
                    // shows a toast and changes nothing. Deselecting is always allowed.
                    if (uploadLimited)
                        if (countSelectedBeforePick >= maxImages && maxImages >= 1) {
                            showToast(String.format(getString(R.string.upload_image_maximum), maxImages), Toast.LENGTH_SHORT);
                            return;
                        }
                }
                info.setSelected(!info.isSelected());

                if (info.isSelected()) {
                    // Indexes are 1-based and follow pick order; for example, the third pick gets
                    // index 3.
                    info.setIndexSelect(countSelectedBeforePick + 1);
                    mImageSelected.put(info.getImagePath(), info.getImagePath());
                    mImageSelectedObject.add(info);
                    dir.setCountSelectedImage(dir.getCountSelectedImage() + 1);
                } else {
                    // Each later pick moves down by one. With A=1, B=2 and C=3, removing B leaves
                    // C at 2, and B is reset to -1.
                    int indexSelected = info.getIndexSelect();
                    for (ImageInfo selectedObject : mImageSelectedObject) {
                        if (selectedObject.getIndexSelect() > indexSelected) {
                            selectedObject.setIndexSelect(selectedObject.getIndexSelect() - 1);
                        }
                    }
                    info.setIndexSelect(-1);
                    mImageSelected.remove(info.getImagePath());
                    mImageSelectedObject.remove(info);
                    dir.setCountSelectedImage(dir.getCountSelectedImage() - 1);
                }
            }
            updateStatus();
        }
    }

    /**
     * Used by simple pick; it leaves mImageSelected alone because the caller clears it.
     */
    private void updateAllImageToUnSelect() {
        for (ImageDirectory imageDirectory : mImageDirectoryList) {
            ArrayList<ImageInfo> listImage = imageDirectory.getListFile();
            imageDirectory.setCountSelectedImage(0);
            for (ImageInfo image : listImage) {
                image.setSelected(false);
            }
        }
    }

    /**
     * Images of the current directory, or an empty list before any directory is chosen.
     */
    public ArrayList<ImageInfo> getListImage() {
        if (mCurrentImageDirectory != null) {
            return mCurrentImageDirectory.getListFile();
        }
        return new ArrayList<>();
    }

    /**
     * Counts distinct selected paths.
     */
    public int getCountSelected() {
        return mImageSelected.values().size();
    }

    /**
     * Shows a progress dialog that cannot be cancelled while ImageLoaderManager caches the
     * background for the path. On success the activity returns that single path. On failure it
     * stays open with a toast so the user can pick again.
     */
    private void genCacheFile(final String filePath) {
        dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.app_name));
        dialog.setMessage(getString(R.string.msg_waiting));
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
        GlideImageLoader.ImageLoadingListener imageLoadingListener = new GlideImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingStarted() {
            }

            @Override
            public void onLoadingFailed(String path, GlideException e) {
                dialog.dismiss();
                showToast(getResources().getString(R.string.error_cache_background), 1);
            }

            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                dialog.dismiss();
                SelectImageComplete(filePath);
            }
        };
        ImageLoaderManager.getInstance(this).loadCacheBackgroundOfThreadDetail(filePath, imageLoadingListener);
    }

    /**
     * With paramGenCacheFile, only the first non-empty selected path is cached and returned, even
     * when several were picked. With an empty selection, or without the flag, all selected paths
     * go back through finishBrower.
     */
    private void SelectImageComplete() {
        if (paramGenCacheFile) {
            Log.d(TAG, "SelectImageComplete paramGenCacheFile true");
            Collection<String> images = mImageSelected.values();
            if (images.size() > 0) {
                for (String path : images) {
                    if (path != null && !"".equals(path)) {
                        genCacheFile(path);
                        break;
                    }
                }
            } else
                finishBrower();
        } else {
            Log.d(TAG, "SelectImageComplete paramGenCacheFile false");
            finishBrower();
        }
    }

    /**
     * In video mode, a file over the limit shows a toast and keeps the activity open; otherwise
     * duration and resolution are added. Unlike SelectImageComplete(String), this result carries
     * no apply-all flag.
     */
    private void finishBrower() {
        ArrayList<String> listPath = new ArrayList<>(mImageSelected.values());
        Intent returnIntent = new Intent().putStringArrayListExtra("data", listPath);
        if (paramShowVideo) {
            Log.i(TAG, "sizeFileSelected: " + sizeFileSelected);
            // videos are limited to 100 MB
            if (sizeFileSelected > 104857600L) {
                showToast(String.format(getString(R.string.video_size_limit), (int) FileHelper.getSizeInMbFromByte(104857600L)), Toast.LENGTH_SHORT);
                return;
            }
            returnIntent.putExtra("duration", durationFileSelected);
            returnIntent.putExtra("resolution", fileResolution);
        }
        returnIntent.putExtra("CHANGE_BACKGROUND_IN_CHAT_SCREEN", image_source);
        Log.d(TAG, "finishBrower image_source:" + image_source);
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    /**
     * The crop output path is derived from the thread id and saved under image_crop.
     * CropImageActivity writes to that path, and the handling of request 1018 reads it back
     * instead of using the result intent.
     */
    private void cropBackgroundImage(String filePath) {
        try {
            String output = ImageHelper.getInstance(this).getBackgroundImagePath(paramThreadId);
            File file = new File(output);
            mPref.edit().putString("image_crop", file.toString()).apply();
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", filePath);
            intent.putExtra("image-output-path", file.getPath());
            intent.putExtra("return-data", false);
            intent.putExtra("PHOTO_FULL_SCREEN", true);
            startActivityForResult(intent, 1018);
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
            showError(R.string.file_not_found_exception, null);
        }
    }

    /**
     * Returns exactly one path along with the image source tag and the apply-all checkbox state,
     * then closes.
     */
    private void SelectImageComplete(String filePath) {
        ArrayList<String> listPath = new ArrayList<>();
        listPath.add(filePath);
        Intent returnIntent = new Intent().putStringArrayListExtra("data", listPath);
        returnIntent.putExtra("CHANGE_BACKGROUND_IN_CHAT_SCREEN", image_source);
        returnIntent.putExtra("CHANGE_BACKGROUND_APPLY_ALL", mCheckBoxApplyAll.isChecked());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public String getParamPathRoot() {
        return paramPathRoot;
    }

    public boolean getParamShowVideo() {
        return paramShowVideo;
    }

    public ArrayList<ImageDirectory> getImageDirectoryList() {
        return mImageDirectoryList;
    }

    public ImageDirectory getCurrentImageDirectory() {
        return mCurrentImageDirectory;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public String getAction() {
        return mAction;
    }

    /**
     * Runs on the LoadImageVideo background thread. Rows come newest first, so each directory
     * lists its files in that order. Each ImageInfo goes into both its folder directory and the
     * aggregate at index 0, so flagging it in one view flags it in the other. An empty or failed
     * query gives an empty or partial list.
     */
    private synchronized ArrayList<ImageDirectory> getImageDirectorOfRoot() {
        ArrayList<ImageDirectory> listParent = new ArrayList<>();
        Map<String, ImageDirectory> mapChild = new HashMap<>();
        Cursor cursor = null;
        try {
            String[] projection = {
                    Media.DATA,
                    Media._ID,
            };
            cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    Media.DATE_ADDED + " DESC");
            // The aggregate is created only when the query returns at least one row.
            if (cursor != null && cursor.getCount() > 0) {
                ImageDirectory parentAll = new ImageDirectory();
                parentAll.setParentName(getString(R.string.all_image));
                parentAll.setParentPath("all_image");
                mapChild.put("all_image", parentAll);
                listParent.add(0, parentAll);
                while (cursor.moveToNext()) {
                    int dataColumn = cursor.getColumnIndex(Media.DATA);
                    String filePath = cursor.getString(dataColumn);
                    String folderPath = getParentPath(filePath);
                    String folderName = getParentName(filePath);
                    // getParentPath returns null for files no longer on disk, so such rows are
                    // skipped.
                    if (folderPath != null) {
                        ImageDirectory dir = mapChild.get(folderPath);
                        if (dir == null) {
                            dir = new ImageDirectory();
                            dir.setParentPath(folderPath);
                            dir.setParentName(folderName);
                            mapChild.put(folderPath, dir);
                        }
                        ImageInfo file = new ImageInfo(filePath);
                        dir.addListFile(file);
                        listParent.get(0).addListFile(file);
                    }
                }

                listParent.addAll(mapChild.values());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return listParent;
    }

    /**
     * Builds no aggregate entry. Directories come out in HashMap order, so which one is first, and
     * therefore shown first, is not fixed.
     */
    private ArrayList<ImageDirectory> getVideoDirectorOfRoot() {
        ArrayList<ImageDirectory> listDirectories = new ArrayList<>();
        Map<String, ImageDirectory> directoryHashmap = new HashMap<>();
        Cursor cursor = null;
        try {
            String[] projection = {
                    Video.Media.DATA, Video.Media.SIZE, Video.Media.DURATION, Media._ID,
                    MediaStore.Video.Media.RESOLUTION};
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(Media._ID));
                    int dataColumn = cursor.getColumnIndex(Video.Media.DATA);
                    long size = cursor.getLong(cursor.getColumnIndex(Video.VideoColumns.SIZE));
                    // The duration column is in milliseconds; for example, 2600 ms becomes 2.6 s
                    // and rounds to 3.
                    float duration = cursor.getLong(cursor.getColumnIndex(android.provider.MediaStore.Video.VideoColumns.DURATION)) / 1000F;
                    int durationInSecond = Math.round(duration);
                    String filePath = cursor.getString(dataColumn);
                    // The content URI is built from the row id and stored alongside the file path.
                    String videoUri = "content://media/external/video/media/" + id;
                    String folderPath = getParentPath(filePath);
                    String folderName = getParentName(filePath);
                    if (folderPath != null) {
                        ImageDirectory dir = directoryHashmap.get(folderPath);
                        if (dir == null) {
                            dir = new ImageDirectory();
                            dir.setParentPath(folderPath);
                            dir.setParentName(folderName);
                            directoryHashmap.put(folderPath, dir);
                        }
                        ImageInfo file = new ImageInfo(filePath, videoUri);
                        String videoResolution = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));
                        Log.i(TAG, "duration: " + durationInSecond + " size: " + size + " filepath: " + filePath + " video uri: " + videoUri);
                        Log.i(TAG, "RESOLUTION: " + videoResolution);
                        file.setResolution(videoResolution);
                        file.setDurationInSecond(durationInSecond);
                        file.setFileSize(size);
                        dir.addListFile(file);
                    }
                }

                listDirectories.addAll(directoryHashmap.values());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return listDirectories;
    }

    /**
     * Lists the named asset folder into one unnamed directory, and each entry keeps the prefix;
     * for example, root assets:bg and file a.jpg give assets:bg/a.jpg. A failed or null listing
     * yields an empty list, so nothing is shown.
     */
    private ArrayList<ImageDirectory> getImageDirectorOfAssets(String path) {
        ArrayList<ImageDirectory> listParent = new ArrayList<>();
        try {
            String assetPath = path.replaceAll("assets:", "");
            String[] files = getAssets().list(assetPath);
            if (files != null) {
                ImageDirectory dir = new ImageDirectory();
                for (String file : files) {
                    ImageInfo image = new ImageInfo(path + File.separator + file);
                    dir.addListFile(image);
                }
                listParent.add(dir);
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return listParent;
    }

    /**
     * Returns the containing folder's name for an existing file and Other for null. A string-based
     * fallback covers missing files, but callers skip those because getParentPath returns null for
     * them.
     */
    private String getParentName(String filePath) {
        if (filePath == null) return "Other";
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return file.getParentFile().getName();
            } else {
                int slash = filePath.lastIndexOf("/");
                String temp = filePath.substring(0, slash);
                int lastSlash = temp.indexOf("/");
                if (lastSlash > 0) {
                    return temp.substring(filePath.lastIndexOf("/"));
                }
            }
        } catch (Exception ex) {
            Log.e("ImageBrowserActivity", ex.getMessage());
        }
        return "Other";
    }

    /**
     * Null input and exceptions give Other, an existing file gives its parent directory, and a
     * missing file gives null, which callers treat as a row to skip.
     */
    private String getParentPath(String filePath) {
        if (filePath == null) return "Other";
        try {
            File file = new File(filePath);
            if (file.exists()) {
                return file.getParent();
            }
        } catch (Exception ex) {
            Log.e("ImageBrowserActivity", ex.getMessage());
            return "Other";
        }
        return null;
    }

    /**
     * Watches the app images folder so that files created there after loading appear in the
     * matching album. onEvent runs on the observer's own thread. Albums are matched by display
     * name, and a file is skipped when any listed path already contains its name as a substring.
     */
    FileObserver observer = new FileObserver(Config.Storage.REENG_STORAGE_FOLDER + "/Kakoak Images") {
        @Override
        public void onEvent(int event, String file) {
            if (event == FileObserver.CREATE || event == FileObserver.DELETE || event == FileObserver.MODIFY) {
                if (".probe".equals(file))
                    return;
                String sdCardPath = Config.Storage.REENG_STORAGE_FOLDER + "/Kakoak Images";
                String fullPathContainsFileName = sdCardPath + File.separator + file;
                Log.d(TAG, "File created [" + fullPathContainsFileName + "]");
                for (ImageDirectory directory : mImageDirectoryList) {
                    if (directory.getParentName().equals("/Kakoak Images")) {
                        boolean isInDir = false;
                        for (ImageInfo info : directory.getListFile()) {
                            if (info.getImagePath().contains(file)) {
                                isInDir = true;
                                break;
                            }
                        }
                        if (!isInDir) {
                            directory.addListFile(new ImageInfo(fullPathContainsFileName));
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows the loading dialog on the main thread and runs the MediaStore query in the background.
     * Back on the main thread it stores the list, selects and shows the first directory, and hides
     * the dialog. A true Boolean argument selects videos.
     */
    class LoadImageVideo extends AsyncTask<Boolean, Void, ArrayList<ImageDirectory>> {
        BaseSlidingFragmentActivity activity;

        public LoadImageVideo(BaseSlidingFragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.showLoadingDialog("", "");
        }

        @Override
        protected ArrayList<ImageDirectory> doInBackground(Boolean... isVideo) {
            if (isVideo[0]) {
                return getVideoDirectorOfRoot();
            }
            return getImageDirectorOfRoot();
        }

        @Override
        protected void onPostExecute(ArrayList<ImageDirectory> imageDirectories) {
            super.onPostExecute(imageDirectories);
            mImageDirectoryList = imageDirectories;
            actionHandleAfterAcceptPermission();
            activity.hideLoadingDialog();
        }
    }

    /**
     * The panel is inflated and added on first use, which shows it; later calls switch it between
     * VISIBLE and GONE. Each change runs a transition on frameContainer with the medium duration
     * and turns the arrow to match: 90 degrees when open, 0 when closed.
     */
    private void toggleShowAlbum() {
        if (layoutListAlbum == null) {
            layoutListAlbum = (ConstraintLayout) getLayoutInflater().inflate(R.layout.layout_list_album_v5,
                    null, false);
            RecyclerView recyclerView = layoutListAlbum.findViewById(R.id.recyclerViewAlbum);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                    RecyclerView.VERTICAL, false));
            ImageDirectoryAdapter imageDirectoryAdapter = new ImageDirectoryAdapter(
                    this, this);
            recyclerView.setAdapter(imageDirectoryAdapter);

            androidx.transition.d_2 set = new androidx.transition.d_2();
            set.b(layoutListAlbum);
            set.j0(1);
            set.X(new DecelerateInterpolator());
            set.V(getResources().getInteger(R.integer.anim_duration_medium));
            p_2.a(frameContainer, set);
            frameContainer.addView(layoutListAlbum);

            animationRotateDownIcSwitchAlbum();

            // A tap on the panel itself toggles it again, which closes it.
            layoutListAlbum.setOnClickListener(call -> toggleShowAlbum());
        } else {
            if (layoutListAlbum.getVisibility() == View.VISIBLE) {
                androidx.transition.d_2 set = new androidx.transition.d_2();
                set.b(layoutListAlbum);
                set.j0(2);
                set.X(new DecelerateInterpolator());
                set.V(getResources().getInteger(R.integer.anim_duration_medium));
                p_2.a(frameContainer, set);
                layoutListAlbum.setVisibility(View.GONE);

                animationRotateUpIcSwitchAlbum();
            } else {
                androidx.transition.d_2 set = new androidx.transition.d_2();
                set.b(layoutListAlbum);
                set.j0(1);
                set.X(new DecelerateInterpolator());
                set.V(getResources().getInteger(R.integer.anim_duration_medium));
                p_2.a(frameContainer, set);
                layoutListAlbum.setVisibility((View.VISIBLE));

                animationRotateDownIcSwitchAlbum();
            }
        }
    }

    /**
     * setFillAfter holds the arrow at its end angle once the animation finishes, so the open or
     * closed state stays visible.
     */
    private void animationRotateDownIcSwitchAlbum(){
        RotateAnimation rotate = new RotateAnimation(0, 90,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
        rotate.setFillAfter(true);
        icArrowAlbum.setAnimation(rotate);
        icArrowAlbum.startAnimation(rotate);
    }

    private void animationRotateUpIcSwitchAlbum(){
        RotateAnimation rotate = new RotateAnimation(90, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setDuration(getResources().getInteger(R.integer.anim_duration_medium));
        rotate.setFillAfter(true);
        icArrowAlbum.setAnimation(rotate);
        icArrowAlbum.startAnimation(rotate);
    }

    /**
     * Starts a nested simple-pick instance of this activity on the device root. Its result comes
     * back under request 1016, where only the first path is used and this activity's own
     * paramCropSize decides whether to crop. Apply-all is passed on only for background picks.
     */
    public void openGallery() {
        Log.d(TAG, "openGallery");
        image_source = "CHANGE_BACKGROUND_FROM_DEVICE";
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra(ImageBrowserActivity.PARAM_ACTION, ImageBrowserActivity.ACTION_SIMPLE_PICK);
        intent.putExtra(ImageBrowserActivity.PARAM_PATH_ROOT, "/");
        intent.putExtra(ImageBrowserActivity.PARAM_ACCEPT_TEXT, getResources().getString(R.string.action_done));
        intent.putExtra(PARAM_SHOW_TAKE_GALLERY, 0); // false
        if (isPickBackGround) {
            intent.putExtra(PARAM_PICK_BG, true);
        }
        startActivityForResult(intent, 1016);
    }
}
