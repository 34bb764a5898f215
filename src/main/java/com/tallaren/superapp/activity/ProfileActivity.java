/*
 * Runs the user's own profile screen and its edit screen in one fragment container, and carries
 * the image flows they start through to upload. A gallery pick (result 1016) or camera shot (1014)
 * goes to a crop (1018) for an avatar, to the edit fragment's ID-card upload for types 3 and 4, or
 * straight to an album upload. File paths are kept in SharedPreferences across those activity
 * hops, and typeUploadImage decides which branch a result takes, so openGallery or takePhoto must
 * set it before the result arrives. Album results come back through onUploadCompleted and
 * onUploadFailed, and cover results through uploadCoverListener.
 */
package com.tallaren.superapp.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.business.TransferFileBusiness;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.fragment.setting.EditProfileFragment;
import com.tallaren.superapp.fragment.setting.ProfileFragmentNew;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.listeners.OnEditProfileListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.network.file.UploadListener;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.ListImageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ProfileActivity extends BaseSlidingFragmentActivity implements ProfileFragmentNew.OnFragmentInteractionListener,
        FacebookHelper.OnFacebookListener, OnEditProfileListener, OnMediaInterfaceListener, TransferFileBusiness.UploadImageProfileListener {
    public static final int REQUEST_PREVIEW_IMAGE = 1;
    private static final String TAG = "ProfileActivity";
    private static final String EDIT_PROFILE_SHOW = "editProfileShow";
    /**
     * Values 3 and 4 also occur: they send the picked or captured image to the edit fragment's
     * ID-card upload, passing the value along; any other value besides 0 uploads camera or gallery
     * images as album images.
     */
    private int typeUploadImage = 0;// 0: anh avatar, 1: anh cover
    // 2: anh
    // gallery
    private String fileCropTmp;
    /**
     * Set to true when a crop result is drawn into the edit fragment; while it is true, back on
     * the visible edit screen asks for confirmation instead of leaving.
     */
    private boolean needUploadAvatar = false;
    private boolean isEdit = false;
    /**
     * When true, back on the visible edit screen is refused with a toast until the account has
     * both a front and a back ID-card value.
     */
    private boolean forceUpIdCard = false;//force user up ID card
    /**
     * Read under LoginActivity's simple class name; passed to the edit fragment and, when true,
     * stops onEditSuccess from redrawing the profile.
     */
    private boolean fromLoginActivity;
    /**
     * Kept so that, once camera permission is granted in onRequestPermissionsResult, takePhoto can
     * run again with the same type; saved in instance state.
     */
    private int typeTakePhoto;
    /**
     * Opened in onCreate, and again in onActivityResult if still null, because the result branches
     * read the saved capture and crop paths from it.
     */
    private SharedPreferences mPref;
    private ProfileFragmentNew mProfileFragment;
    private EditProfileFragment mEditProfileFragment;
    private ReengAccountBusiness mAccountBusiness;
    private FeedBusiness mFeedBusiness;

    private ApplicationController mApplication;

    /**
     * Names the output after the current time in milliseconds, so a time of 123 gives
     * avatar123.jpg in the .cpthumbs folder. That path is saved under "avatar_crop" before the
     * crop activity starts, and the 1018 branch of onActivityResult reads it back from there. Any
     * exception while preparing shows a file-not-found error, and no crop is started.
     */
    private void cropAvatarImage(String imagePath) {
        try {
            String fileName = String.valueOf(System.currentTimeMillis());
            File fileCrop = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                    "/avatar" + fileName + ".jpg");
            mPref.edit().putString("avatar_crop", fileCrop.toString()).apply();

            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image-path", imagePath);
            intent.putExtra("image-output-path", fileCrop.getPath());
            intent.putExtra("return-data", false);
            // Every call shown here comes while typeUploadImage is 0, so these crops get the oval
            // mask; other types would get the default shape.
            if (typeUploadImage == 0) {
                intent.putExtra("MASK_OVAL", true);
            }
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(R.string.file_not_found_exception, null);
        }
    }

    /**
     * Wraps the one value in a list and posts it with the "profile_cover" tag. Success and failure
     * are only logged, so the user sees nothing from this step.
     */
    private void handleUploadAlbumToOnMedia(final String linkUrl) {
        ArrayList<String> pathFile = new ArrayList<>();
        pathFile.add(linkUrl);
        new WSOnMedia(ProfileActivity.this.mApplication).uploadAlbumToOnMedia(
                pathFile,
                "profile_cover",
                response -> Log.i(TAG, "onResponse: " + response),
                error -> Log.e(TAG, "onErrorResponse: " + error.toString()));
    }

    /**
     * Remembers the type for onActivityResult, then points the camera at a new tmp<millis>.jpg
     * file through a Uri from FileHelper. Because the camera writes to that file, the path is kept
     * under "avatar_capture" and the 1014 branch reads it back. A missing camera app gives a
     * permission toast; any other failure gives a prepare-photo toast.
     */
    private void takePhoto(int type) {
        try {
            this.typeUploadImage = type;
            mAccountBusiness.removeFileFromProfileDir();
            String fileName = String.valueOf(System.currentTimeMillis());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File capturedImageFile = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                    "tmp" + fileName + ".jpg");
            Uri output = FileHelper.fromFile(mApplication, capturedImageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            cameraIntent.putExtra("return-data", true);
            // luu path capture vao preference
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString("avatar_capture", capturedImageFile.toString());
            editor.apply();
            // These two flags are reset in the 1014 and 1016 branches and on any result other than
            // RESULT_OK.
            this.setActivityForResult(true);
            this.setTakePhotoAndCrop(true);
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Exception", e);
            showToast(R.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(R.string.prepare_photo_fail);
        }
    }

    public String getFileCropTmp() {
        return fileCropTmp;
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes home the root of a fresh task; the back stack is
     * then cleared and this activity finishes, so the profile does not stay behind it.
     */
    @Override
    public void goToHome() {
        Intent inHome = new Intent(getApplicationContext(), HomeActivity.class);
        inHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(inHome, false);
        clearBackStack();
        finish();
    }

    public boolean isForceUpIdCard() {
        return forceUpIdCard;
    }

    public boolean isNeedUploadAvatar() {
        return needUploadAvatar;
    }

    @Override
    public void navigateToAlbum(FeedModelOnMedia feed) {
        Utilities.processOpenLink(mApplication, this, feed.getFeedContent().getLink());
    }

    /**
     * Stores the feed in mFeedBusiness before launching. When result 1028 comes back as RESULT_OK,
     * a visible profile fragment gets notifyNewFeed(false).
     */
    @Override
    public void navigateToComment(FeedModelOnMedia feedModel) {
        mFeedBusiness.setFeedProfileProcess(feedModel);
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("data", feedModel.getFeedContent().getUrl());
        intent.putExtra("feed_type", 1);
        intent.putExtra("feed_from", 1);
        intent.putExtra("show_menu_copy", mFeedBusiness.checkFeedToShowMenuCopy(feedModel));
        startActivityForResult(intent, 1028);
    }

    /**
     * The EDIT_PROFILE_SHOW flag written here lets onCreate reopen the edit screen if the activity
     * is recreated; onBackPressed sets it back to false.
     */
    @Override
    public void navigateToEditProfile() {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(EDIT_PROFILE_SHOW, true);
        editor.apply();
        mEditProfileFragment = EditProfileFragment.newInstance(false);
        executeAddFragmentTransaction(mEditProfileFragment, R.id.fragment_container, true, true);
    }

    @Override
    public void navigateToEditStatus() {
        Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
        intent.putExtra("fragment", 6);
        startActivity(intent, true);
    }

    @Override
    public void navigateToListShare(String link) {
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(this, link, false);
    }

    /**
     * A null feed or feed content does nothing. Content that converts to a Movie is played;
     * otherwise the feed's link is opened as a plain link.
     */
    @Override
    public void navigateToMovieView(FeedModelOnMedia feed) {
        if (feed != null && feed.getFeedContent() != null) {
            Movie movieNew = FeedContent.convert2Movie(feed.getFeedContent());
            if (movieNew != null) {
                playMovies(movieNew);
            } else {
                Utilities.processOpenLink(mApplication, this, feed.getFeedContent().getLink());
            }
        }
    }

    @Override
    public void navigateToProcessLink(FeedModelOnMedia linkUrl) {
        Utilities.processOpenLink(mApplication, this, linkUrl.getFeedContent().getLink());
    }

    @Override
    public void navigateToVideoView(FeedModelOnMedia feed) {
        mFeedBusiness.setFeedProfileProcess(feed);
        mApplication.getApplicationComponent().providesUtils().openVideoDetail(this,feed);
    }

    @Override
    public void navigateToWebView(FeedModelOnMedia feed) {
        mFeedBusiness.setFeedProfileProcess(feed);
        NavigateActivityHelper.navigateToWebView(this,feed,true);
    }

    /**
     * Only RESULT_OK results are routed by request code; any other result just resets the two
     * photo flags. super.onActivityResult runs last on both paths.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPref == null) {
            mPref = this.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        // Read up front but used only when a cover crop is compressed before upload.
        boolean prefEnableHDImage = SettingBusiness.getInstance(getApplicationContext()).getPrefEnableHDImage();
        Log.d(TAG,"onActivityResult requestCode: "+requestCode+" resultCode: "+resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // These three request codes share one path: open the chat thread from the result's
                // "thread_id" (-1 when absent), then close the profile.
                case 21:
                case 31:
                case 39:
                    NavigateActivityHelper.navigateToChatDetail(this, data.getIntExtra("thread_id", -1), 1);
                    finish();
                    break;
                case 1016:// sau khi chon anh
                    // trong gallery
                    if (data != null) {
                        Log.d(TAG,"onActivityResult ACTION_PICK_PICTURE");
                        ArrayList<String> pathListSelected = data
                                .getStringArrayListExtra("data");
                        // Avatar and ID-card types use only the first selected path; every other
                        // type uploads the whole list. For example, three images picked with type
                        // 2 are all uploaded, while with type 0 only the first is cropped.
                        if (pathListSelected != null && pathListSelected.size() > 0) {
                            if (typeUploadImage == 0) {
                                String path = pathListSelected.get(0);
                                cropAvatarImage(path);
                            } else if (typeUploadImage == 3
                                    || typeUploadImage == 4) {
                                if (mEditProfileFragment != null) {
                                    mEditProfileFragment.uploadImageIdentifyCard(pathListSelected.get
                                            (0), typeUploadImage);
                                }
                            } else {
                                // The loading dialog stays up until onUploadCompleted or
                                // onUploadFailed hides it.
                                showLoadingDialog("", R.string.text_uploading);
                                mApplication.getTransferFileBusiness().uploadAlbumImage(pathListSelected,this);
                            }
                        }
                    }
                    this.setTakePhotoAndCrop(false);
                    this.setActivityForResult(false);
                    break;
                case 1014:// sau khi chup xong,
                    // tra ve filename=path
                    // trong preference
                    File fileCapture = new File(mPref.getString("avatar_capture", ""));
                    if (typeUploadImage == 0) {
                        cropAvatarImage(fileCapture.getPath());
                    } else if (typeUploadImage == 3
                            || typeUploadImage == 4) {
                        if (mEditProfileFragment != null) {
                            mEditProfileFragment.uploadImageIdentifyCard(fileCapture.getPath(), typeUploadImage);
                        }
                    } else {
                        // upload luon
                        ArrayList<String> listPath = new ArrayList<>();
                        listPath.add(fileCapture.getPath());
                        mApplication.getTransferFileBusiness().uploadAlbumImage(listPath, this);
                        showLoadingDialog("", R.string.text_uploading);
                    }
                    this.setTakePhotoAndCrop(false);
                    this.setActivityForResult(false);
                    break;
                case 1018:
                    if (data != null) {
                        // setAvatarEditProfile runs for every crop type before the branch below,
                        // so needUploadAvatar becomes true whenever the edit fragment exists.
                        String avatarPath = mPref.getString("avatar_crop", "");
                        setAvatarEditProfile(avatarPath);
                        if (typeUploadImage == 0) {
                            if (mEditProfileFragment != null) {
                                Log.i(TAG, "setAvatarEditProfile");
                                // For an avatar nothing is uploaded in this branch; the edit
                                // fragment only gets its Done button enabled.
                                mEditProfileFragment.setButtonDoneEnable(true);
                            }
                            Log.i(TAG, "upload anh IMAGE_AVATAR sau khi crop");
                        } else if (typeUploadImage == 1) {
                            Log.i(TAG,"upload anh IMAGE_COVER sau khi crop path=" + avatarPath);
                            // The crop is compressed into the "/.Profile" folder with the HD
                            // setting, and the compressed file is sent as the cover;
                            // uploadCoverListener handles the reply.
                            String cropFilePath = MessageHelper.getPathOfCompressedFile
                                    (avatarPath, "/.Profile", "",
                                            prefEnableHDImage);
                            mApplication.getTransferFileBusiness().uploadCover(cropFilePath,uploadCoverListener);
                            showLoadingDialog("", R.string.text_uploading);
                        } else if (typeUploadImage == 2) {
                            Log.i(TAG,"upload anh IMAGE_NORMAL sau khi crop");
                            ArrayList<String> listPathSelected = new ArrayList<>();
                            listPathSelected.add(avatarPath);
                            mApplication.getTransferFileBusiness()
                                    .uploadAlbumImage(listPathSelected, this);
                            showLoadingDialog("", R.string.text_uploading);
                        }
                    }
                    break;
                // An edit success refreshes a visible profile with notifyNewFeed(false); a post
                // success, or neither flag, uses notifyNewFeed(true). A hidden or absent profile
                // fragment is left alone.
                case 1027:
                    boolean isEditSuccess = data.getBooleanExtra("EDIT_SUCCESS", false);
                    boolean isPostSuccess = data.getBooleanExtra("POST_SUCCESS", false);
                    if (isEditSuccess) {
                        if (mProfileFragment != null && mProfileFragment.isVisible()) {
                            mProfileFragment.notifyNewFeed(false);
                        }
                    } else if (isPostSuccess) {
                        if (mProfileFragment != null && mProfileFragment.isVisible()) {
                            mProfileFragment.notifyNewFeed(true);
                        }
                    } else {
                        if (mProfileFragment != null && mProfileFragment.isVisible()) {
                            mProfileFragment.notifyNewFeed(true);
                        }
                    }
                    break;
                case 1028:
                    if (mProfileFragment != null && mProfileFragment.isVisible()) {
                        mProfileFragment.notifyNewFeed(false);
                    }
                    break;
                default:
                    break;
            }
        } else {
            this.setActivityForResult(false);
            this.setTakePhotoAndCrop(false);
        }
        // Called on every path, after the branch handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the saved crop path and the EDIT_PROFILE_SHOW flag on every back press, even when the
     * back is then held by the dialog or the toast below. Only a visible edit fragment can hold
     * it: a pending avatar asks for confirmation first, a forced ID card needs both sides filled
     * in, and every other case goes back normally.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG,"onBackPressedđ");
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("avatar_crop", "");
        editor.apply();
        SharedPreferences.Editor editor2 = mPref.edit();
        editor2.putBoolean(EDIT_PROFILE_SHOW, false);
        editor2.apply();
        if (mEditProfileFragment != null && mEditProfileFragment.isVisible()) {
            if (needUploadAvatar) {
                showDialogConfirmUploadAvatar();
            } else if (forceUpIdCard) {
                if (TextUtils.isEmpty(mAccountBusiness.getCurrentAccount().getAvnoICBack())
                        || TextUtils.isEmpty(mAccountBusiness.getCurrentAccount().getAvnoICFront())) {
                    showToast(R.string.must_upload_id_card);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws behind a transparent status bar in a full-screen layout, then picks the first
     * fragment. isEdit shows the edit screen; otherwise the profile screen is shown. If
     * EDIT_PROFILE_SHOW is still set from an earlier open edit screen, a further edit fragment is
     * added on top, built from the last saved crop path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG,"oncreate ProfileActivity");
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_my_profile);
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        // A saved state takes priority over the launching intent; any key that is absent reads as
        // false.
        if (savedInstanceState != null) {
            isEdit = savedInstanceState.getBoolean("is_edit", false);
            forceUpIdCard = savedInstanceState.getBoolean("force_up_idcard", false);
            fromLoginActivity = savedInstanceState.getBoolean(LoginActivity.class.getSimpleName(), false);
        } else if (getIntent() != null) {
            isEdit = getIntent().getBooleanExtra("is_edit", false);
            forceUpIdCard = getIntent().getBooleanExtra("force_up_idcard", false);
            fromLoginActivity = getIntent().getBooleanExtra(LoginActivity.class.getSimpleName(), false);
        }
        mApplication = (ApplicationController) getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
        if (isEdit) {
            mEditProfileFragment = EditProfileFragment.newInstance(fromLoginActivity);
            executeAddFragmentTransaction(mEditProfileFragment, R.id.fragment_container, false, true);
        } else {
            mProfileFragment = ProfileFragmentNew.newInstance();
            executeFragmentTransaction(mProfileFragment, R.id.fragment_container, false, true);
        }
        // This flag is true only between navigateToEditProfile and the next back press, so
        // recreating the activity while editing reopens the edit screen.
        boolean isEditProfile = mPref.getBoolean(EDIT_PROFILE_SHOW, false);
        if (isEditProfile){
            mEditProfileFragment = EditProfileFragment.newInstance(mPref.getString("avatar_crop", ""));
            executeAddFragmentTransaction(mEditProfileFragment, R.id.fragment_container, true, true);
        }
    }

    /**
     * Does nothing unless isLoginSuccess is true. Otherwise it clears the temporary crop and goes
     * back through onBackPressed, whose checks still apply. Unless the screen came from login, it
     * then redraws the profile on the UI thread.
     */
    @Override
    public void onEditSuccess(boolean isLoginSuccess) {
        if (isLoginSuccess) {
            fileCropTmp = "";
            onBackPressed();
            if (!fromLoginActivity) {
                runOnUiThread(() -> {
                    Log.i(TAG, "onEditSuccess");
                    if (mProfileFragment != null) {
                        Log.i(TAG, "drawProfile");
                        mProfileFragment.drawProfile();
                    }
                });
            }
        }
    }

    /**
     * Stores the returned id as the account's Facebook id, passes name, birthday and gender to the
     * listeners, then downloads the avatar for that id. Any exception shows the Facebook error
     * instead.
     */
    @Override
    public void onGetInfoFinish(String userId, String name, String birthDay, int gender) {
        try {
            mApplication.getReengAccountBusiness().getCurrentAccount().setFacebookId(userId);
            ListenerHelper.getInstance().onRequestFacebookChange(name, birthDay, gender);
            mApplication.getAvatarBusiness().downloadAndSaveAvatar(mApplication, this, userId);
            Log.d(TAG, "requestGetProfile fullName: " + name + " userId: " + userId + " birthDay: " +
                    birthDay
                    + " gender: " + gender + "=====:");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(R.string.facebook_get_error, "");
        }
    }

    @Override
    public void getInfoFacebook() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onpause");
    }

    /**
     * Request code 4 matches the camera request made in takeAPhoto; the photo is retaken with the
     * saved typeTakePhoto only when PermissionHelper.verifyPermissions accepts the results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           final int[] grantResults) {
        // 4: camera permission request
        if (requestCode == 4) {
            if (PermissionHelper.verifyPermissions(grantResults)) {
                takePhoto(typeTakePhoto);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        if (savedInstanceState != null) {
            // Restoring the type lets a result that arrives after recreation still take the right
            // upload branch; missing keys give 0 or false.
            typeUploadImage = savedInstanceState.getInt("typeUploadImage");
            typeTakePhoto = savedInstanceState.getInt("typeTakePhoto");
            isEdit = savedInstanceState.getBoolean("is_edit");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG,"onresume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Always call the superclass so it has a chance to save the view
        // hierarchy
        outState.putInt("typeUploadImage", typeUploadImage);
        outState.putInt("typeTakePhoto", typeTakePhoto);
        outState.putString(EDIT_PROFILE_SHOW, "sample user");
        outState.putBoolean("is_edit", isEdit);
        super.onSaveInstanceState(outState);
    }

    /**
     * Type 2 opens the browser for multiple picks, and every other type for a single pick. The
     * result comes back as request 1016, which is routed by the typeUploadImage set here.
     */
    @Override
    public void openGallery(int type) {
        this.typeUploadImage = type;
        mAccountBusiness.removeFileFromProfileDir();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        if (this.typeUploadImage == 2) {
            intent.putExtra("param_action", "action.MULTIPLE_PICK");
        } else {
            intent.putExtra("param_action", "action.SIMPLE_PICK");
        }
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text",
                getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        startActivityForResult(intent, 1016);
    }

    @Override
    public void openListImage() {
        executeFragmentTransaction(ListImageFragment.newInstance(), R.id.fragment_container, true, true);
    }

    /**
     * Does nothing when there is no edit fragment, so fileCropTmp and needUploadAvatar change only
     * while the edit screen exists.
     */
    public void setAvatarEditProfile(final String fileCropTmp) {
        if (mEditProfileFragment != null) {
            Log.i(TAG, "setAvatarEditProfile");
            this.fileCropTmp = fileCropTmp;
            needUploadAvatar = true;
            mEditProfileFragment.drawAvatar(fileCropTmp);
        }
    }

    public void setNeedUploadAvatar(boolean needUploadAvatar) {
        this.needUploadAvatar = needUploadAvatar;
    }

    /**
     * Only the positive button has a listener here: it clears needUploadAvatar and then runs the
     * transaction on the edit fragment. Cancelling leaves the flag set, so the next back press
     * asks again.
     */
    public void showDialogConfirmUploadAvatar() {
        String message = getResources().getString(R.string.avatar_update_notify);
        new DialogConfirm(this, true).setLabel(null).setMessage(message)
                .setNegativeLabel(getResources().getString(R.string.cancel))
                .setPositiveLabel(getResources().getString(R.string.ok))
                .setPositiveListener(o -> {
                    needUploadAvatar = false;
                    getSupportFragmentManager().l().q(mEditProfileFragment).i();
                }).show();
    }

    /**
     * The type is stored first so the permission callback for request 4 can pass it to takePhoto.
     */
    @Override
    public void takeAPhoto(int type) {
        this.typeTakePhoto = type;
        // Check permission
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this,
                    Manifest.permission.CAMERA, 4);
        } else {
            takePhoto(type);
        }
    }

    /**
     * Works like the one-argument openGallery, but also passes max_images to the image browser.
     */
    @Override
    public void openGallery(int type, int maxImages){
        this.typeUploadImage = type;
        mAccountBusiness.removeFileFromProfileDir();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        if (this.typeUploadImage == 2) {
            intent.putExtra("param_action", "action.MULTIPLE_PICK");
        } else {
            intent.putExtra("param_action", "action.SIMPLE_PICK");
        }
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text",
                getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        intent.putExtra("max_images",maxImages);
        startActivityForResult(intent, 1016);
    }

    /**
     * One or more successes show the same success toast with the count and redraw the profile;
     * zero shows nothing. The loading dialog is hidden in every case.
     */
    @Override
    public void onUploadCompleted(int numSuccess) {
        Log.d(TAG, "Upload profile image successfully");
        if (numSuccess > 1) {
            showToast(String.format(getString(R.string.upload_image_profile_success), numSuccess), Toast.LENGTH_LONG);
        } else if (numSuccess == 1) {
            showToast(String.format(getString(R.string.upload_image_profile_success), numSuccess), Toast.LENGTH_LONG);
        }
        if (numSuccess > 0) {
            mProfileFragment.drawProfile();
        }
        hideLoadingDialog();
    }

    /**
     * A partial failure still counts as success when at least one image went up. For example, if
     * two of three images uploaded, the profile is redrawn and the toast reports 2; with zero, the
     * failure toast is shown.
     */
    @Override
    public void onUploadFailed(int errorCode, String errorMessage, int numSuccess) {
        Log.i(TAG, "onUploadFailed: " + errorCode + " mess: " + errorMessage);
        runOnUiThread(() -> {
            hideLoadingDialog();
            if (numSuccess >= 1) {
                mProfileFragment.drawProfile();
                showToast(String.format(getString(R.string.upload_image_profile_success)
                        , numSuccess), Toast.LENGTH_LONG);
            } else {
                showToast(R.string.upload_image_profile_fail);
            }
        });
    }

    /**
     * Handles the cover upload from the 1018 branch. The loading dialog is hidden on both
     * completion and failure, before the reply is parsed.
     */
    private final UploadListener uploadCoverListener = new UploadListener() {
        @Override
        public void onUploadStarted(UploadRequest request) {

        }

        @Override
        public void onUploadComplete(UploadRequest request, String response) {
            Log.i(TAG, "response upload cover: " + response);
            hideLoadingDialog();
            try {
                JSONObject responseObject = new JSONObject(response);
                // A reply without "errorCode" counts as -1, so only an explicit 200 updates the
                // stored cover.
                int code = !responseObject.has("errorCode") ? -1 : responseObject.getInt
                        ("errorCode");
                if (code == 200) {
                    ImageProfile imageCoverOld = mApplication.getImageProfileBusiness().getImageCover();
                    String url = "";
                    // A new record is created when no cover is stored. The type is set to 1 again
                    // below, so a reused record also ends up as type 1.
                    if (imageCoverOld == null) {
                        imageCoverOld = new ImageProfile();
                        imageCoverOld.setTypeImage(1);
                    }

                    if (responseObject.has("link")) {
                        imageCoverOld.setImageUrl(responseObject.getString("link"));
                    }

                    if (responseObject.has("desc")) {
                        // The "desc" value becomes both the server id and the value posted to the
                        // feed by handleUploadAlbumToOnMedia.
                        String idServerString = responseObject.getString("desc");
                        imageCoverOld.setIdServerString(idServerString);
                        url = idServerString;
                    }

                    imageCoverOld.setUpload(true);
                    imageCoverOld.setTypeImage(1);
                    // The local path is the compressed file that was sent, taken from the request;
                    // listeners are told of that path before the record is saved.
                    imageCoverOld.setImagePathLocal(request.getFilePath());
                    imageCoverOld.setTime(new Date().getTime());
                    ListenerHelper.getInstance().onCoverChange(request.getFilePath());
                    mApplication.getImageProfileBusiness().insertOrUpdateCover(imageCoverOld);
                    handleUploadAlbumToOnMedia(url);
                }
            } catch (Exception e) {
                // JSON errors are only logged; the cover stays as it was and nothing is posted to
                // the feed.
                Log.e(TAG, e);
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, int errorCode, String msg) {
            Log.e(TAG, "onUploadFailed cover code: " + errorCode + " msg: " + msg);
            hideLoadingDialog();
        }

        @Override
        public void onProgress(UploadRequest request, long uploadedBytes, long totalBytes, int progress, long timeRemaining) {

        }
    };

}
