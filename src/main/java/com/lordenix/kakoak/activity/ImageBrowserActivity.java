/*
 * Lets the user pick one or more images or videos from device storage, or images from a bundled
 * assets folder, and returns the chosen paths to the caller as the "data" string list. onCreate
 * reads its options from the saved state or the launching intent, builds the album list with
 * loadImages, loadVideos or loadAssetFolder, and then shows the first album in an
 * ImageViewerFragment that gets this activity as its callback. Taps come back through
 * onImageSelected and onFolderSelected, which update selectedPathMap, selectedItems, each entry's
 * selected flag and index, and the folder counts together. Camera capture and cropping run as
 * sub-activities; their output paths are stored in shared preferences before launch and read back
 * in onActivityResult.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;
import com.brirodor.R;
import com.lordenix.kakoak.adapter.album.AlbumAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.BrowserCallbacks;
import com.lordenix.kakoak.fragment.browser.ImageViewerFragment;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.image.AlbumFolder;
import com.lordenix.kakoak.helper.image.AvatarPaths;
import com.lordenix.kakoak.helper.image.ImageEntry;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.ui.image.ImageLoadCallbacks;
import com.lordenix.kakoak.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class ImageBrowserActivity extends BaseSlidingFragmentActivity implements BrowserCallbacks.DirectoryCallback, BrowserCallbacks.ImageCallback {
    private static final String LOG_TAG = ImageBrowserActivity.class.getSimpleName();
    private ApplicationController application;
    private Resources resources;
    private SharedPreferences prefs;

    private AppCompatTextView titleView;
    private AppCompatTextView cancelView;
    private AppCompatTextView doneView;
    private FrameLayout fragmentContainer;
    private ConstraintLayout albumLayout;

    private AppCompatTextView albumSwitchView;
    private AppCompatImageView arrowView;
    private LinearLayout applyLayout;
    private CheckBox applyAllCheckBox;
    
    private ProgressDialog progressDialog;
    /**
     * Gates the maximum-count check in onImageSelected; onCreate sets it to true once setup has
     * run.
     */
    private boolean isReady = true;

    /**
     * Paths passed in as already selected. restoreArguments copies them into selectedPathMap, and
     * applySelectionToFolders matches their parent directories against folder paths.
     */
    private ArrayList<String> selectedPaths;

    private String action;
    private String pathRoot;
    private String acceptText;
    private String threadId;

    /**
     * A single preselected path. applySelectionToFolders marks the first entry with exactly this
     * path in each folder and sets that folder's count to 1.
     */
    private String pathSelected;

    private ArrayList<AlbumFolder> folders;
    private AlbumFolder currentFolder = null;

    /**
     * Key and value are both the full path, so putting an already selected path again still leaves
     * one entry. LinkedHashMap keeps insertion order, so returnSelectedResult sends the paths in
     * the order they were picked. Its size is the selection count used by the Done button and by
     * the maximum check.
     */
    private final LinkedHashMap<String, String> selectedPathMap = new LinkedHashMap<>();
    /**
     * Selected entries, kept so that the indexes of later picks can be shifted down when one is
     * unselected. Unlike the map it is a plain list, so one entry can appear in it more than once;
     * loadImages places the same ImageEntry object in two folders, and applySelectionToFolders
     * adds a match once per folder.
     */
    private final List<ImageEntry> selectedItems = new ArrayList<>();

    /**
     * When true, Done first loads the chosen image through ImageLoader in cacheBackground and
     * returns the path only after the bitmap is ready.
     */
    private boolean genCacheFile = false;
    /**
     * A value of 1 sends camera and imported images through the crop screen in onProfileClick; any
     * other value returns them directly.
     */
    private int cropSize = 1;
    private int showTakeAndGallery = 1;
    /**
     * When true, albums come from the video store, and returnSelectedResult adds duration and
     * resolution to the result and enforces a size limit.
     */
    private boolean showAllVideo = false;
    /**
     * Set from the video picked in simple pick mode only; in multiple pick mode these stay at
     * their initial values.
     */
    private long videoDuration = 0;
    private long videoSize = 0;
    private String videoResolution = "";
    /**
     * Returned under CHANGE_BACKGROUND_IN_CHAT_SCREEN. showInitialFolder sets it to the server
     * value for assets and to the device value for storage, and openCamera sets the device value.
     */
    private String imageSource = "";
    /**
     * Mirrors the apply-all checkbox, which is persisted under PREF_APPLY_BACKGROUND_ALL.
     */
    private boolean applyAllBackground = false;
    /**
     * When true, onResume shows the apply-all row and restores its checkbox from preferences.
     */
    private boolean pickBackground = false;
    /**
     * When true, the Done button starts hidden, and a camera capture is returned directly instead
     * of going to the crop screen.
     */
    private boolean showIconCamera = false;

    /**
     * Selection limit in multiple pick mode. The check only runs when the value is at least 1, so
     * 0 or a negative value means there is no limit.
     */
    public int maxImages = 1;
    /**
     * False while storage permission is missing. In that case folders stays null until onResume or
     * onRequestPermissionsResult loads the albums.
     */
    private boolean isConnected = true;
    /**
     * Watches the app's own image directory. On a create, delete or modify event it adds the file
     * to the album whose name is "/Kakoak Images" if that album has no entry yet. All three events
     * take this same path, so an event can add an entry but never remove one.
     */
    FileObserver directoryObserver = new FileObserver(AppStorage.StoragePaths.ROOT_PATH + "/Kakoak Images") {

        @Override
        public void onEvent(int event, String path) {
            if ((event == FileObserver.CREATE) || (event == FileObserver.DELETE) || (event == FileObserver.MODIFY)) {
                // Events for the ".probe" file name are ignored.
                if (!".probe".equals(path)) {
                    String pathFile = AppStorage.StoragePaths.ROOT_PATH + "/Kakoak Images" + File.separator + path;
                    Logger.info(LOG_TAG, "File created [" + pathFile + "]");
                    for (AlbumFolder folder : folders) {
                        if (folder.getName().equals("/Kakoak Images")) {
                            ArrayList<ImageEntry> lsImage = folder.getImages();
                            boolean isExisted = false;
                            for (ImageEntry imageEntry : lsImage) {
                                // Uses contains rather than equals, so the event name only has to
                                // be a substring of an entry's full path; "a.jpg" also matches an
                                // entry at ".../ba.jpg", and in that case no entry is added.
                                if (imageEntry.getPath().contains(path)) {
                                    isExisted = true;
                                    break;
                                }
                            }
                            if (!isExisted) {
                                folder.addImage(new ImageEntry(pathFile));
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(LOG_TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        // Both branches set the light status bar flag. On API 23 and above the white colour is
        // applied directly, and on 21 and 22 it is applied after enabling system bar background
        // drawing.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(ImageBrowserActivity.this, R.color.white));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(ContextCompat.getColor(ImageBrowserActivity.this, R.color.white));
            }
        }
        setContentView(com.tallaren.superapp.R.layout.activity_browser_image_v5);
        application = (ApplicationController) getApplication();
        resources = getResources();
        // This is the same preferences file that onActivityResult reads for the image_capture and
        // image_crop paths.
        prefs = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        // bindViews must run before restoreArguments, because restoreArguments writes acceptText
        // into doneView.
        bindViews();
        bindListeners();

        restoreArguments(savedInstanceState);

        // A pathRoot with the "assets:" prefix selects the bundled set. That set is a single
        // folder, so the album switcher and its arrow are hidden.
        if (pathRoot.startsWith("assets:")) {
            // images bundled in assets
            folders = loadAssetFolder(pathRoot);
            albumSwitchView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
            applyButtonLayout();
            showInitialFolder();
        } else {
            // images from device storage
            isConnected = PermissionHelper.checkStoragePermission(this);
            if (isConnected) {
                if (showAllVideo) {
                    folders = loadVideos();
                } else {
                    folders = loadImages();
                }
                showInitialFolder();
            }
        }

        // Passing true hides Done and false shows it.
        setDoneVisible(showIconCamera);

        // Updates the Done button so that preselected paths are reflected at once.
        refreshUi();
        try {
            isReady = true;
        } catch (Exception ex) {
            isReady = false;
            Logger.error(LOG_TAG, "Exception", ex);
        }
    }

    /**
     * Marks preselected items and opens the first folder. Only a single-folder list is renamed and
     * sets imageSource. Storage images always give at least two folders, the all-images folder
     * plus one per directory, so they take the else branch. Videos from a single directory, or the
     * assets set, give exactly one folder.
     */
    private void showInitialFolder() {
        applySelectionToFolders();
        // No albums at all (permission missing, empty media store or a failed query) leaves the
        // screen without a fragment.
        if (folders == null || folders.isEmpty())
            return;
        if (folders.size() == 1) {
            currentFolder = folders.get(0);

            if (pathRoot.startsWith("assets:")) {
                currentFolder.setName(getString(com.tallaren.superapp.R.string.background_app_source));
                imageSource = "CHANGE_BACKGROUND_FROM_SERVER";
            } else {
                currentFolder.setName(getString(com.tallaren.superapp.R.string.browser_title));
                imageSource = "CHANGE_BACKGROUND_FROM_DEVICE";
            }
            // Must run after currentFolder is set, because it reads the folder's images through
            // onCaptureImage.
            markSelectedInCurrentFolder();

            showFolder(currentFolder, false);
        } else {
            // For loadImages, index 0 is the all-images folder, which is inserted there before the
            // directory folders. For loadVideos the order comes from a HashMap and has no fixed
            // first folder.
            currentFolder = folders.get(0);
            showFolder(currentFolder, false);
        }
    }

    private void bindListeners(){
        // Done stays disabled until updateDoneButton sees a selection.
        doneView.setEnabled(false);
        doneView.setOnClickListener(this::onDoneClick);

        fragmentContainer = findViewById(com.tallaren.superapp.R.id.fragment_container);
        applyLayout = findViewById(com.tallaren.superapp.R.id.layout_applly);
        applyAllCheckBox = findViewById(com.tallaren.superapp.R.id.cb_apply_all);
        applyAllCheckBox.setOnCheckedChangeListener(this::onApplyAllChanged);

        applyLayout.setOnClickListener(this::onApplyLayoutClick);
    }

    private void onDoneClick(View view){
        onSelectComplete();
    }

    private void onApplyAllChanged(CompoundButton btn, boolean bl){
        applyAllBackground = bl;
        // Saved at once, so the next onResume restores the same choice.
        prefs.edit().putBoolean("PREF_APPLY_BACKGROUND_ALL", applyAllBackground).apply();
        Logger.info(LOG_TAG, applyAllBackground + "");
    }

    private void onApplyLayoutClick(View view){
        // Tapping the row toggles the checkbox, which then runs onApplyAllChanged.
        applyAllCheckBox.setChecked(!applyAllCheckBox.isChecked());
    }

    @Override
    public void onResume() {
        // Watching starts on every resume.
        directoryObserver.startWatching();
        if(pickBackground){
            applyLayout.setVisibility(View.VISIBLE);
            applyAllBackground = prefs.getBoolean("PREF_APPLY_BACKGROUND_ALL", false);
            applyAllCheckBox.setChecked(applyAllBackground);
            Logger.info(LOG_TAG, applyAllBackground + "");
        }   else
        applyLayout.setVisibility(View.GONE);

        super.onResume();
        // Covers the case where permission was granted outside the app while this screen was
        // paused; the albums are then loaded and the first one is shown.
        if (!isConnected) {
            isConnected = PermissionHelper.hasStoragePermission(getApplicationContext());
            if (isConnected) {
                if (showAllVideo) {
                    folders = loadVideos();
                } else {
                    folders = loadImages();
                }
                showInitialFolder();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // restoreArguments also reads show_icon_camera and list_image_selected. Those keys are not
        // written here, so after recreation they come back as false and null.
        outState.putString("param_action", action);
        outState.putBoolean("pick_background", pickBackground);
        outState.putString("path_root", pathRoot);
        outState.putString("accept_text", acceptText);
        outState.putString("thread_id", threadId);
        outState.putBoolean("gen_cache_file", genCacheFile);
        outState.putString("path_selected", pathSelected);
        outState.putInt("crop_size", cropSize);
        outState.putInt("show_take_and_gallery", showTakeAndGallery);
        outState.putBoolean("show_all_video", showAllVideo);
        outState.putInt("max_images", maxImages);

        super.onSaveInstanceState(outState);
    }

    /**
     * Runs in two passes. The first pass selects the exact pathSelected entry in every folder that
     * holds it. The second pass raises folder counts and marks entries for the paths in
     * selectedPaths.
     */
    private void applySelectionToFolders() {
        if (pathSelected != null) {
            for (AlbumFolder folder : folders) {
                for (ImageEntry entry : folder.getImages()) {
                    if (pathSelected.equals(entry.getPath())) {
                        folder.setSelectedCount(1);
                        entry.setSelected(true);
                        // add to selected full path map
                        selectedPathMap.put(entry.getPath(), entry.getPath());
                        // add item to selected list
                        selectedItems.add(entry);
                        break;
                    }
                }
            }
        }

        // mark previously selected images in the folders that contain them
        if (!selectedPathMap.isEmpty() && selectedPaths != null && !selectedPaths.isEmpty()) {
            ArrayList<String> list = new ArrayList<>();
            for (String selectedPath : selectedPaths) {
                // Takes the parent directory: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM". "/a.jpg"
                // gives an empty string, which is skipped. A path with no "/" makes lastIndexOf
                // return -1, and substring then throws.
                String substring = selectedPath.substring(0, selectedPath.lastIndexOf("/"));
                if (!TextUtils.isEmpty(substring)) {
                    list.add(substring);
                }
            }

            for (AlbumFolder folder : folders) {
                String path = folder.getPath();
                for (String item : list) {
                    if (path.equals(item)) {
                        // The count rises once per selected path in this directory, so two picks
                        // from /sdcard/DCIM give a count of 2. The all-images folder has the path
                        // "all_image", which never matches, so its count is not raised here.
                        folder.setSelectedCount(folder.getSelectedCount() + 1);
                        for (ImageEntry mediaItem : folder.getImages()) {
                            if (selectedPathMap.containsValue(mediaItem.getPath())) {
                                mediaItem.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }

    private void restoreArguments(Bundle savedInstance) {
        // Saved state takes priority over the intent; the intent is read only on first creation.
        if (savedInstance != null) {
            action = savedInstance.getString("param_action");
            pathRoot = savedInstance.getString("path_root");
            acceptText = savedInstance.getString("accept_text");
            pickBackground = savedInstance.getBoolean("pick_background", false);
            threadId = savedInstance.getString("thread_id");
            genCacheFile = savedInstance.getBoolean("gen_cache_file", false);
            pathSelected = savedInstance.getString("path_selected");
            cropSize = savedInstance.getInt("crop_size", 1);
            showTakeAndGallery = savedInstance.getInt("show_take_and_gallery", 1);
            showAllVideo = savedInstance.getBoolean("show_all_video", false);
            maxImages = savedInstance.getInt("max_images", 1);
            showIconCamera = savedInstance.getBoolean("show_icon_camera");
            selectedPaths = savedInstance.getStringArrayList("list_image_selected");
        } else {

            Intent intent = getIntent();
            action = intent.getStringExtra("param_action");
            pathRoot = intent.getStringExtra("path_root");
            acceptText = intent.getStringExtra("accept_text");
            pickBackground = intent.getBooleanExtra("pick_background", false);
            threadId = intent.getStringExtra("thread_id");
            genCacheFile = intent.getBooleanExtra("gen_cache_file", false);
            pathSelected = intent.getStringExtra("path_selected");
            cropSize = intent.getIntExtra("crop_size", 1);
            showTakeAndGallery = intent.getIntExtra("show_take_and_gallery", 1);
            showAllVideo = intent.getBooleanExtra("show_all_video", false);
            maxImages = intent.getIntExtra("max_images", 1);
            showIconCamera = intent.getBooleanExtra("show_icon_camera", false);
            selectedPaths = intent.getStringArrayListExtra("list_image_selected");
        }

        // Only "action.SIMPLE_PICK" is compared elsewhere, so any other action acts as multiple
        // pick.
        if (action == null) action = "action.MULTIPLE_PICK";
        if (pathRoot == null) pathRoot = "/";
        // Relies on application having been assigned earlier in onCreate.
        if (acceptText == null) acceptText = application.getResources().getString(com.tallaren.superapp.R.string.send);
        // The default thread id is the current time in milliseconds. onProfileClick passes it to
        // AvatarPaths to name the crop output file.
        if (threadId == null) threadId = String.valueOf(System.currentTimeMillis());

        this.doneView.setText(acceptText);

        if (selectedPaths != null && !selectedPaths.isEmpty()) {
            for (String selectedPath : selectedPaths) {
                selectedPathMap.put(selectedPath, selectedPath);
            }
        }
    }

    private void markSelectedInCurrentFolder() {
        // Marks entries of the current folder whose path is in the map. containsValue scans every
        // value, and because keys equal values the result is the same as a key lookup.
        if (!selectedPathMap.isEmpty()) {
            for (ImageEntry mediaItem : onCaptureImage()) {
                if (selectedPathMap.containsValue(mediaItem.getPath())) {
                    mediaItem.setSelected(true);
                }
            }
        }
    }

    private void bindViews(){
        titleView = findViewById(com.tallaren.superapp.R.id.tvTitle);
        cancelView = findViewById(com.tallaren.superapp.R.id.tvCancel);
        doneView = findViewById(com.tallaren.superapp.R.id.tvDone);
        albumSwitchView = findViewById(com.tallaren.superapp.R.id.tvSwitchAlbum);
        arrowView = findViewById(com.tallaren.superapp.R.id.imgDownSwitchAlbum);

        cancelView.setOnClickListener(this::onCancelClick);
        albumSwitchView.setOnClickListener(this::onAlbumSwitchClick);
    }

    private void onCancelClick(View view){
        onBackPressed();
    }

    private void onAlbumSwitchClick(View view){
        toggleAlbumList();
    }

    private void toggleAlbumList(){
        if(albumLayout == null){
            // The album list is inflated and attached once, on the first toggle, and later toggles
            // only change its visibility.
            albumLayout = (ConstraintLayout) getLayoutInflater().inflate(com.tallaren.superapp.R.layout.layout_list_album_v5, null, false);
            RecyclerView recyclerView = albumLayout.findViewById(com.tallaren.superapp.R.id.recyclerViewAlbum);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            AlbumAdapter albumAdapter = new AlbumAdapter(ImageBrowserActivity.this, ImageBrowserActivity.this);
            recyclerView.setAdapter(albumAdapter);

            Fade xFade = new Fade();
            // All three branches use the same fade settings; only the mode and the visibility
            // change differ.
            xFade.c(albumLayout);
            xFade.b(Fade.IN);
            xFade.a(new DecelerateInterpolator());
            xFade.a(getResources().getInteger(com.tallaren.superapp.R.integer.anim_duration_medium));
            TransitionManager.beginDelayedTransition(fragmentContainer, xFade);

            fragmentContainer.addView(albumLayout);
            // Opening the list rotates the arrow from 0 to 90 degrees, and closing it rotates the
            // arrow back.
            expandArrow();
            // A click on the list layout itself closes the list again.
            albumLayout.setOnClickListener(this::onAlbumListClick);
        }   else if(albumLayout.getVisibility() == View.VISIBLE) {
            Fade xFade = new Fade();
            xFade.c(albumLayout);
            xFade.b(Fade.OUT);
            xFade.a(new DecelerateInterpolator());
            xFade.a(getResources().getInteger(com.tallaren.superapp.R.integer.anim_duration_medium));
            TransitionManager.beginDelayedTransition(fragmentContainer, xFade);

            albumLayout.setVisibility(View.GONE);
            collapseArrow();
        } else  {
            Fade xFade = new Fade();
            xFade.c(albumLayout);
            xFade.b(Fade.IN);
            xFade.a(new DecelerateInterpolator());
            xFade.a(getResources().getInteger(com.tallaren.superapp.R.integer.anim_duration_medium));
            TransitionManager.beginDelayedTransition(fragmentContainer, xFade);
            
            albumLayout.setVisibility(View.VISIBLE);
            expandArrow();
        }
    }

    private void onAlbumListClick(View view){
        toggleAlbumList();
    }

    private void collapseArrow() {
        RotateAnimation rotate = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setDuration(this.getResources().getInteger(com.tallaren.superapp.R.integer.anim_duration_medium));
        // Fill-after keeps the arrow at its end angle between toggles instead of snapping back.
        rotate.setFillAfter(true);
        arrowView.setAnimation(rotate);
        arrowView.startAnimation(rotate);
    }

    private void expandArrow() {
        RotateAnimation rotate = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setDuration(this.getResources().getInteger(com.tallaren.superapp.R.integer.anim_duration_medium));
        rotate.setFillAfter(true);
        arrowView.setAnimation(rotate);
        arrowView.startAnimation(rotate);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the preferences handle if it is not yet set, because every branch below reads
        // stored paths from it.
        if (prefs == null)
            prefs = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        switch (requestCode) {
            case 1014:
                try {
                    // openCamera stored this path before launching the camera, because the camera
                    // writes to the EXTRA_OUTPUT file and the result does not carry the path. A
                    // missing key yields an empty string.
                    String pathFileCapture = prefs.getString("image_capture", "");
                    if (resultCode == RESULT_OK) {
                        // Registers the new file with the media store before it is returned or
                        // cropped.
                        FileProviderHelper.scanMediaFile(application, pathFileCapture);
                        // showIconCamera returns the capture directly. Otherwise a cropSize of 1
                        // sends it to the crop screen, and any other value returns it directly.
                        if (showIconCamera) {
                            onMessageClick(pathFileCapture);
                        } else {
                            if (cropSize == 1) {
                                onProfileClick(pathFileCapture);
                            } else {
                                onMessageClick(pathFileCapture);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.info(LOG_TAG, "Exception", e);
                    showToastAsync(getResources().getString(com.tallaren.superapp.R.string.file_not_found_exception), Toast.LENGTH_LONG);
                }
                setDestroyPending(false);
                setActivityForResult(false);
                break;
            case 1016:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first path of the returned "data" list is used, with the same
                    // crop-or-return routing as a camera capture.
                    ArrayList<String> filePaths = data.getStringArrayListExtra("data");
                    if (filePaths != null && filePaths.size() > 0) {
                        String filePath = filePaths.get(0);
                        if (cropSize == 1) {
                            onProfileClick(filePath);
                        } else {
                            onMessageClick(filePath);
                        }
                    }
                }
                setDestroyPending(false);
                setActivityForResult(false);
                break;
            case 1018:
                if (data != null) {
                    // The crop output path was written by onProfileClick. If data is null the
                    // result is ignored and the screen stays open.
                    String pathForceGallery = prefs.getString("image_crop", "");
                    cacheBackground(pathForceGallery);
                }
                break;
        }
        // The flags are cleared after every request code, including 1018 and any code not handled
        // above.
        setActivityForResult(false);
        setDestroyPending(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Code 4 opens the camera and code 16 loads the albums, and each only does so when every
        // permission was granted.
        if (requestCode == 4) {
            if (PermissionHelper.isAllGranted(grantResults)) {
                openCamera();
            }
        }
        if (requestCode == 16) {
            if (PermissionHelper.isAllGranted(grantResults)) {
                if (showAllVideo) {
                    folders = loadVideos();
                } else {
                    folders = loadImages();
                }
                showInitialFolder();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openCamera() {
        try {
            imageSource = "CHANGE_BACKGROUND_FROM_DEVICE";
            String mCurrentFileName = String.valueOf(System.currentTimeMillis());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name is "tmp" plus the current milliseconds, so each capture gets a new
            // file in the ".Profile" directory.
            File photo = new File(AppStorage.StoragePaths.ROOT_PATH + "/.Profile", "tmp" + mCurrentFileName + ".jpg");
            // The file is shared with the camera app through a FileProvider content URI, not a
            // file URI.
            Uri outputFileUri = FileProviderHelper.getUriForFile(application, photo);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntent.putExtra("return-data", true);
            // Saved before the launch so that onActivityResult can find the file even if this
            // activity is recreated meanwhile.
            prefs.edit().putString("image_capture", photo.toString()).apply();
            setActivityForResult(true);
            setDestroyPending(true);
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            Logger.error(LOG_TAG, "Exception", e);
            showToastResAsync(com.tallaren.superapp.R.string.permission_activity_notfound);
        } catch (Exception ex) {
            Logger.error(LOG_TAG, "Exception", ex);
            showToastResAsync(com.tallaren.superapp.R.string.prepare_photo_fail);
        }
    }

    private void onProfileClick(String path) {
        try {
            // AvatarPaths is initialised before it builds the output file path from threadId.
            AvatarPaths.init(ImageBrowserActivity.this);
            String mCurrentFileName = AvatarPaths.getFilePath(threadId);
            File file = new File(mCurrentFileName);
            // The output path is stored under image_crop so that the 1018 branch in
            // onActivityResult can pick up the cropped file.
            prefs.edit().putString("image_crop", file.toString()).apply();
            Intent cropIntent = new Intent(this, CropImageActivity.class);
            cropIntent.putExtra("image-path", path);
            cropIntent.putExtra("image-output-path", file.getPath());
            cropIntent.putExtra("return-data", false);
            cropIntent.putExtra("PHOTO_FULL_SCREEN", true);
            startActivityForResult(cropIntent, 1018);
        } catch (Exception ex) {
            Logger.error(LOG_TAG, "Exception", ex);
            showDialogWithTitleRes(com.tallaren.superapp.R.string.file_not_found_exception, null);
        }
    }

    private void onSelectComplete() {
        // In cache mode only the first non-empty selected path is cached and returned; for
        // example, with "", "/a.jpg" and "/b.jpg" selected, only "/a.jpg" comes back. An empty
        // selection returns an empty list instead.
        if (genCacheFile) {
            Logger.info(LOG_TAG, "SelectImageComplete paramGenCacheFile true");
            Collection<String> paths = selectedPathMap.values();
            if (paths.size() > 0) {
                for (String path : paths) {
                    if (path != null && !"".equals(path)) {
                        cacheBackground(path);
                        break;
                    }
                }
            } else {
                returnSelectedResult();
            }
        } else {
            Logger.info(LOG_TAG, "SelectImageComplete paramGenCacheFile false");
            returnSelectedResult();
        }
    }

    private void onMessageClick(String path) {
        // Returns exactly one path with the image source and the apply-all checkbox state, and
        // then closes the screen.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent resultData = new Intent().putStringArrayListExtra("data", paths);
        resultData.putExtra("CHANGE_BACKGROUND_IN_CHAT_SCREEN", imageSource);
        resultData.putExtra("CHANGE_BACKGROUND_APPLY_ALL", applyAllCheckBox.isChecked());
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void cacheBackground(String path) {
        // A modal dialog that cannot be cancelled blocks the screen until ImageLoader reports a
        // result through the listener.
        progressDialog = new ProgressDialog(ImageBrowserActivity.this);
        progressDialog.setTitle(getString(com.tallaren.superapp.R.string.app_name));
        progressDialog.setMessage(getString(com.tallaren.superapp.R.string.msg_waiting));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ImageLoadCallbacks.ImageLoadListener imageLoadListener = new ImageLoadCallbacks.ImageLoadListener() {
            @Override
            public void onLoadFailed(String url, GlideException e) {
                // On failure the dialog closes, a toast is shown, and the activity stays open with
                // no result set.
                progressDialog.dismiss();
                showToastAsync(getResources().getString(com.tallaren.superapp.R.string.error_cache_background), Toast.LENGTH_LONG);
            }

            @Override
            public void onResourceReady(Bitmap resource) {
                progressDialog.dismiss();
                // The bitmap itself is not used; a successful load only triggers returning the
                // path.
                onMessageClick(path);
            }

            @Override
            public void onCleared() {

            }
        };
        ImageLoader.getInstance(this).loadBitmap(path, imageLoadListener);
    }

    private void returnSelectedResult() {
        // Copies the map values in insertion order, so the caller receives the paths in the order
        // they were picked.
        ArrayList<String> paths = new ArrayList<>(selectedPathMap.values());
        Intent resultData = new Intent().putStringArrayListExtra("data", paths);
        if (showAllVideo) {
            Logger.debug(LOG_TAG, "sizeFileSelected: " + videoSize);
            // Over the limit a toast is shown and the method returns before setResult, so the
            // screen stays open. videoSize is set only in simple pick mode, so in multiple pick
            // mode it is still 0 and always passes.
            if (videoSize > 104857600L) {
                showToastAsync(String.format(getString(com.tallaren.superapp.R.string.video_size_limit), (int) FileProviderHelper.toMegabytes(104857600L)), Toast.LENGTH_SHORT);
                return;
            }
            resultData.putExtra("duration", videoDuration);
            resultData.putExtra("resolution", videoResolution);
        }
        resultData.putExtra("CHANGE_BACKGROUND_IN_CHAT_SCREEN", imageSource);
        Logger.info(LOG_TAG, "finishBrower image_source:" + imageSource);
        setResult(RESULT_OK, resultData);
        finish();
    }


    @Override
    public void onFolderSelected(AlbumFolder folder, int position) {
        // Picking the folder already shown does not rebuild the fragment. The list is toggled in
        // every case, which closes it after a pick.
        if (folder != null && !folder.equals(currentFolder)) {
            currentFolder = folder;
            showFolder(currentFolder, false);
        }
        toggleAlbumList();
    }

    @Override
    public void onImageSelected(AlbumFolder currentFolder, ImageEntry imageSelected, int position) {
        if (imageSelected == null) {
            return;
        }

        // Simple pick: tapping the already selected item does nothing. Otherwise every flag and
        // count is cleared, the map is emptied, and the tapped item becomes the only selection,
        // with index 1.
        if (action.equals("action.SIMPLE_PICK")) {
            if (!imageSelected.isSelected()) {
                resetSelections();
                imageSelected.setSelected(true);
                imageSelected.setSelectedIndex(1);
                selectedPathMap.clear();
                selectedPathMap.put(imageSelected.getPath(), imageSelected.getPath());
                selectedItems.add(imageSelected);
                if (showAllVideo) {
                    videoDuration = imageSelected.getDuration();
                    videoResolution = imageSelected.getResolution();
                    videoSize = imageSelected.getSize();
                }
                currentFolder.setSelectedCount(1);
            }
        } else {
            boolean checked = imageSelected.isSelected();
            int selectedCount = selectedPathMap.size();
            // The limit is checked only when adding. With maxImages 3 and three items selected,
            // tapping a fourth shows the toast, while tapping a selected item still removes it.
            if (!checked && isReady && selectedCount >= maxImages && maxImages >= 1) {
                showToastAsync(String.format(getString(com.tallaren.superapp.R.string.upload_image_maximum), maxImages), Toast.LENGTH_SHORT);
                return;
            }

            imageSelected.setSelected(!checked);
            if (imageSelected.isSelected()) {
                // The new pick gets the next number; with two items selected it becomes 3.
                imageSelected.setSelectedIndex(selectedCount + 1);
                selectedPathMap.put(imageSelected.getPath(), imageSelected.getPath());
                selectedItems.add(imageSelected);
                currentFolder.setSelectedCount(currentFolder.getSelectedCount() + 1);
            } else {
                // Closes the gap in numbering: with indexes 1, 2 and 3, removing 2 turns 3 into 2,
                // and the removed entry gets -1.
                int removed = imageSelected.getSelectedIndex();

                for (ImageEntry item : selectedItems) {
                    if (item.getSelectedIndex() > removed) {
                        item.setSelectedIndex(item.getSelectedIndex() - 1);
                    }
                }
                imageSelected.setSelectedIndex(-1);
                selectedPathMap.remove(imageSelected.getPath());
                selectedItems.remove(imageSelected);
                currentFolder.setSelectedCount(currentFolder.getSelectedCount() - 1);
            }
        }
        refreshUi();
    }

    /**
     * Clears flags and counts in every folder. Indexes and the map are left as they are, so the
     * caller must clear the map itself.
     */
    private void resetSelections() {
        for (AlbumFolder folder : folders) {
            ArrayList<ImageEntry> images = folder.getImages();
            folder.setSelectedCount(0);
            for (ImageEntry image : images) {
                image.setSelected(false);
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    private void refreshUi() {
        // Posts to the UI thread so the button can be updated from any thread; when called on the
        // UI thread it runs at once.
        runOnUiThread(this::updateDoneButton);
    }

    private void updateDoneButton() {
        int selectedCount = selectedPathMap.size();
        // In simple pick mode the button is only ever enabled here; its text is never changed and
        // it is never disabled.
        if (action.equals("action.SIMPLE_PICK")) {
            if (selectedCount > 0) {
                doneView.setEnabled(true);
            }
        } else {
            if (selectedCount > 0) {
                doneView.setEnabled(true);
                // Shows the count after the label: an acceptText of "OK" with two picks gives "OK
                // (2)".
                doneView.setText(acceptText + "  (" + selectedCount + ")");
                setDoneVisible(false);
            } else {
                doneView.setEnabled(false);
                doneView.setText(acceptText);
                // With nothing selected, Done is disabled and hidden, whatever showIconCamera was.
                setDoneVisible(true);
            }
        }
    }
    
    private void setDoneVisible(boolean isShowIconCamera) {
        if (isShowIconCamera) {
            doneView.setVisibility(View.GONE);
        } else {
            doneView.setVisibility(View.VISIBLE);
        }
    }

    private void showFolder(AlbumFolder folder, boolean reset) {
        // Each call creates a new fragment that gets this activity as its callback, and sets the
        // header title to the folder name.
        ImageViewerFragment imageFragment = new ImageViewerFragment();
        titleView.setText(folder.getName());
        imageFragment.setCallback(this);
        replaceFragment(imageFragment, com.tallaren.superapp.R.id.fragment_container, reset, true);
    }

    /**
     * Returns the live album list, which is null before the first load.
     */
    public ArrayList<AlbumFolder> onToggleScreen() {
        return folders;
    }

    /**
     * Queries the file paths of all images, newest first. Each existing file is put in the
     * all-images folder, which is always at index 0, and in a folder for its parent directory. The
     * same ImageEntry object is shared by both folders, so a selection flag shows in both. An
     * empty cursor or a failed query returns an empty list.
     */
    private synchronized ArrayList<AlbumFolder> loadImages() {
        Cursor cursor = null;
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        HashMap<String, AlbumFolder> folderIndexer = new HashMap<>();
        try {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.getCount() > 0) {
                AlbumFolder allImage = new AlbumFolder();
                allImage.setName(getString(com.tallaren.superapp.R.string.all_image));
                allImage.setPath("all_image");
                folderIndexer.put("all_image", allImage);
                folders.add(0, allImage);

                while (cursor.moveToNext()) {

                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String parentPath = getParentPath(filePath);
                    String folderName = getFolderName(filePath);
                    // getParentPath returns null for a file that is no longer on disk, so such
                    // rows are dropped.
                    if (parentPath != null) {
                        AlbumFolder folder = folderIndexer.get(parentPath);
                        if (folder == null) {
                            folder = new AlbumFolder();
                            folder.setPath(parentPath);
                            folder.setName(folderName);
                            folderIndexer.put(parentPath, folder);
                        }
                        ImageEntry imageEntry = new ImageEntry(filePath);
                        folder.addImage(imageEntry);
                        folders.get(0).addImage(imageEntry);
                    }
                }
                folders.addAll(folderIndexer.values());
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Exception", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return folders;
    }

    private ArrayList<AlbumFolder> loadVideos() {
        Cursor cursor = null;
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        HashMap<String, AlbumFolder> folderIndexer = new HashMap<>();
        try {
            String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.RESOLUTION};
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                    int dataFilePathColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE));
                    // The duration is converted from milliseconds to whole seconds, rounded: 90500
                    // ms gives 90.5 and then 91.
                    int duration = Math.round(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)) / 1000.0F);

                    String filePath = cursor.getString(dataFilePathColumn);
                    Uri readUri = Uri.parse("content://media/external/video/media/" + id);
                    String parentPath = getParentPath(filePath);
                    String folderName = getFolderName(filePath);
                    if (parentPath != null) {
                        AlbumFolder folder = folderIndexer.get(parentPath);
                        if (folder == null) {
                            folder = new AlbumFolder();
                            folder.setPath(parentPath);
                            folder.setName(folderName);
                            folderIndexer.put(parentPath, folder);
                        }
                        ImageEntry imageEntry = new ImageEntry(filePath, readUri.toString());

                        String resolution = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.RESOLUTION));
                        Logger.debug(LOG_TAG, "duration: " + duration + " size: " + size + " filepath: " + filePath + " video uri: " + readUri.toString());
                        Logger.debug(LOG_TAG, "RESOLUTION: " + resolution);
                        imageEntry.setResolution(resolution);
                        imageEntry.setDuration(duration);
                        imageEntry.setSize(size);
                        folder.addImage(imageEntry);
                    }
                }
                // Unlike loadImages there is no all-videos folder, and the directory folders come
                // out in HashMap order.
                folders.addAll(folderIndexer.values());
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Exception", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return folders;
    }

    private ArrayList<AlbumFolder> loadAssetFolder(String path) {
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        try {
            // Strips the prefix to get the asset directory, while each entry keeps the full
            // prefixed path: pathRoot "assets:bg" with file "a.jpg" gives "assets:bg/a.jpg".
            String folderAsset = path.replaceAll("assets:", "");
            String[] paths = getAssets().list(folderAsset);
            if (paths != null) {
                // One unnamed folder is built; showInitialFolder names it later. An empty asset
                // directory still yields one folder with no images.
                AlbumFolder folder = new AlbumFolder();
                for (String p : paths) {
                    folder.addImage(new ImageEntry(path + File.separator + p));
                }
                folders.add(folder);
            }
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Exception", e);
        }
        return folders;
    }

    private String getParentPath(String filePath) {
        // A null path maps to "Other", so a row with no path is kept under a folder whose path and
        // name are both "Other".
        if (filePath == null) {
            return "Other";
        }
        File folder = new File(filePath);
        if (folder.exists()) {
            return folder.getParent();
        }
        return null;
    }

    private String getFolderName(String filePath) {
        if (filePath == null) {
            return "Other";
        }
        String folderName;
        File folder = new File(filePath);
        if (folder.exists()) {
            // For an existing file the album name is its parent directory's name:
            // "/sdcard/DCIM/a.jpg" gives "DCIM".
            folder = Objects.requireNonNull(folder.getParentFile());
            folderName = folder.getName();
            return folderName;
        }
        // A missing file gets a name derived from the path string; the loaders then drop that row
        // anyway, because getParentPath returns null for it.
        folderName = filePath.substring(0, filePath.lastIndexOf("/"));
        if (folderName.indexOf("/") > 0) {
            folderName = folderName.substring(filePath.lastIndexOf("/"));
        } else {
            folderName = "Other";
        }
        return folderName;
    }

    public AlbumFolder onInviteRequested() {
        return currentFolder;
    }

    /**
     * Returns the current folder's own list, so changes to the returned entries show in that
     * folder. Without a current folder it returns a new empty list.
     */
    public ArrayList<ImageEntry> onCaptureImage() {
        if (currentFolder != null) {
            return currentFolder.getImages();
        }
        return new ArrayList<>();
    }

    public String onSelectFromGallery() {
        return action;
    }

    public boolean isShowAllVideo() {
        return showAllVideo;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public int getSelectedCount() {
        // The same count that updateDoneButton and the maximum check use.
        return selectedPathMap.values().size();
    }

    /**
     * Called only for the assets source, where the album switcher and the arrow are hidden. It
     * adjusts the header through a ConstraintSet taken from the cancel button's parent, and gives
     * the cancel and done buttons matching padding and centred text.
     */
    private void applyButtonLayout(){
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.a((ConstraintLayout) cancelView.getParent());
        constraintSet.a(titleView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        constraintSet.a(cancelView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        constraintSet.a(cancelView.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        constraintSet.a(doneView.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
        constraintSet.a(titleView.getId(), ConstraintSet.TOP, 0);

        cancelView.setPadding(co.mobiwise.materialintro.e.b_2.a(15), co.mobiwise.materialintro.e.b_2.a(10),
                co.mobiwise.materialintro.e.b_2.a(15), co.mobiwise.materialintro.e.b_2.a(10));
        doneView.setPadding(co.mobiwise.materialintro.e.b_2.a(15), co.mobiwise.materialintro.e.b_2.a(10),
                co.mobiwise.materialintro.e.b_2.a(15), co.mobiwise.materialintro.e.b_2.a(10));

        cancelView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        doneView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


        constraintSet.b((ConstraintLayout) cancelView.getParent());
    }
}
