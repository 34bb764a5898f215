/*
 * Drives sign-in and first-time profile setup. onCreate goes through a permission step, then
 * checkNetworkAndSetFragment picks the first screen: the intro, the LoginNewFragment pager, or the
 * backup-restore and personal-info path for an account that is already valid. The pager pages are
 * switched through the fragment callbacks, each posting a LoginNewEvent first. Avatar capture runs
 * in three steps, camera or gallery, then crop, then setAvatarPersonalInfo. Each step hands its
 * file path to the next through SharedPreferences keys read back in onActivityResult. goToHome
 * uploads any pending avatar and replaces the task with HomeActivity.
 */
package com.tallaren.superapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.event.DetectPhoneEvent;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.fragment.login.IntroduceFragment;
import com.tallaren.superapp.fragment.login.LoginFragment;
import com.tallaren.superapp.fragment.login.LoginNewFragment;
import com.tallaren.superapp.fragment.login.LoginPasswordFragment;
import com.tallaren.superapp.fragment.login.PersonalInfoFragment;
import com.tallaren.superapp.fragment.login.RegisterFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnEditProfileListener;
import com.tallaren.superapp.module.backup_restore.RestoreModel;
import com.tallaren.superapp.module.backup_restore.restore.RestoreManager;
import com.tallaren.superapp.newui.eventbus.LoginNewEvent;
import com.tallaren.superapp.ui.dialog.PermissionDialog;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.login.DateOfBirthFragment;
import com.tallaren.superapp.v5.login.InfoNameFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseSlidingFragmentActivity implements
        RegisterFragment.OnFragmentInteractionListener,
        LoginFragment.OnFragmentInteractionListener,
        LoginPasswordFragment.OnFragmentInteractionListener,
        PersonalInfoFragment.OnFragmentPersonalInfoListener,
        IntroduceFragment.OnFragmentDetectPhoneNumberListener,
        FacebookHelper.OnFacebookListener, OnEditProfileListener, ClickListener.IconListener {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code for the phone-number credential picker; onActivityResult reads the Credential
     * id from such a result and posts it as a DetectPhoneEvent.
     */
    public static final int CREDENTIAL_PICKER_REQUEST = 101;
    /**
     * Phone number handed to IntroduceFragment and to the register screen after a deactivated
     * account; it starts empty.
     */
    private String detectPhoneNumberBySim = "";
    /**
     * Name entered during profile setup, kept here so later setup fragments can read it back
     * through getCurrentName.
     */
    private String currentName;
    private SharedPreferences mPref;
    /**
     * Path of the last cropped avatar; goToHome uploads it only when needUploadAvatar is also set,
     * and setAvatarPersonalInfo sets the two together.
     */
    private String fileCropTmp;
    private ApplicationController mApplication;
    private ReengAccountBusiness mAccountBusiness;
    private boolean needUploadAvatar = false;
    private FacebookHelper facebookHelper;
    /**
     * Profile values taken from Facebook by getInfoFb and exposed through getReengAccountTmp; it
     * stays null until that callback has run.
     */
    ReengAccount reengAccountTmp;
    /**
     * Screen type passed to openGallery or takePhoto(int); value 2 makes the gallery allow
     * multiple picks.
     */
    private int typeUploadImage = 0;
    /**
     * Set as soon as routing to a first screen begins, so onResume does not route a second time.
     */
    private boolean isDisplayFragment = false;
    private boolean isGotoSetting = false;
    private String fromSource;

    /**
     * Fragment tags used when the register and personal-info fragments are added.
     */
    private static final String TAG_REGISTER = "Register";
    private static final String TAG_LOGIN = "Login";
    private static final String TAG_INFO = "Info";
    public static final int REQUEST_CODE_COUNTRY = 12321;

    private InfoNameFragment infoNameFragment;
    private ClickListener.IconListener mIconListener;
    /**
     * Snapshot taken in onCreate; a non-empty JID with no valid login means the account was
     * deactivated, and the user is sent straight to the register screen.
     */
    private ReengAccount currentAccount; // check to get detect phone number if account was deactivated

    /**
     * Kept so the callbacks below can move its pager; each of them does nothing while this or its
     * pager is still null.
     */
    private LoginNewFragment mRegisterFragment;

    private void checkAndRequestPermissionWhenStart() {
        List<String> needPermissions = new ArrayList<>();
        if (!needPermissions.isEmpty()) {
            // Marks the first permission request on the application before the system prompt is
            // shown.
            mApplication.isFirstRequestPermission();
            PermissionHelper.requestPermissions(this, needPermissions.toArray(new String[0]), 1);
        }
    }

    @SuppressLint("HardwareIds")
    private void checkNetworkAndSetFragment(Bundle savedInstanceState) {
        isDisplayFragment = true;
        // Routing only applies when the layout has the fragment container.
        if (findViewById(AppResources.id.fragment_container) != null) {
            // After recreation the fragment manager restores the fragment that was shown, so
            // adding a new one would stack a duplicate on top of it.
            if (savedInstanceState != null) {
                return;
            }
            if (NetworkHelper.isConnectInternet(getApplicationContext())) {
                // A valid, non-anonymous account skips sign-in and goes on to the backup check and
                // personal info.
                if (mAccountBusiness.isValidAccount() && !mAccountBusiness.isAnonymousLogin()) {
                    Log.d(TAG, "Go to personal info");
                    navigateToNextScreen();
                } else if(currentAccount != null && !TextUtils.isEmpty(currentAccount.getJidNumber())){
                    Log.i(TAG, "Go to login after deActive");
                    displayRegisterFragment(detectPhoneNumberBySim, currentAccount.getRegionCode());
                }else if (NetworkHelper.checkTypeConnection(getApplicationContext()) == 0) {
                    Log.d(TAG, "Go to DetectPhoneFragment");
                    displayIntroFragment();
                } else {
                    // detect phone in intro fragment
                    Log.d(TAG, "Go to RegisterFragment");
                    displayIntroFragment();
                }
            } else {
                // detect phone in intro fragment
                Log.d(TAG, "Go to RegisterFragment");
                displayIntroFragment();
            }
        }
    }

    private void checkPermissionOnFirstTime(final Bundle savedInstanceState) {
        List<String> needPermissions = new ArrayList<>();
        if (!needPermissions.isEmpty()) {
            String[] permissions = needPermissions.toArray(new String[needPermissions.size()]);
            // A confirmed dialog leads to the permission request on API 23 and above; a dismissed
            // one asks the system directly with the same request code 1, so both results arrive in
            // onRequestPermissionsResult.
            PermissionDialog mDialog = PermissionDialog.newInstance(1, true, needPermissions, (success, code) -> {
                if (success) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkAndRequestPermissionWhenStart();
                    }
                } else {
                    PermissionHelper.requestPermissions(LoginActivity.this, permissions, 1);
                }
            });
            mDialog.show(getSupportFragmentManager(), PermissionDialog.TAG);
        } else {
            // When no permission is pending, routing runs at once with the saved state, so a
            // restored activity keeps its fragments.
            checkNetworkAndSetFragment(savedInstanceState);
        }
    }

    // cắt ảnh
    private void cropAvatarImage(String picturePath) {
        try {
            // The file name is made unique with the current millis, e.g. 12345 gives
            // avatar12345.jpg in the hidden .Profile folder.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            File cropFile = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.Profile", "avatar" + timeStamp + ".jpg");
            // The output path is kept in preferences rather than only in memory, so the request
            // 1018 result can still find it if the activity was recreated while the cropper ran.
            mPref.edit().putString("avatar_crop", cropFile.toString()).apply();
            Intent cropIntent = new Intent(this, CropImageActivity.class);
            cropIntent.putExtra("image-path", picturePath);
            cropIntent.putExtra("image-output-path", cropFile.getPath());
            cropIntent.putExtra("return-data", false);
            cropIntent.putExtra("MASK_OVAL", true);
            // The result returns with request code 1018, and that branch of onActivityResult
            // passes the stored crop path to setAvatarPersonalInfo.
            startActivityForResult(cropIntent, 1018);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(AppResources.string.file_not_found_exception, null);
        }
    }


    private void displayIntroFragment() {
        IntroduceFragment mIntroFragment = IntroduceFragment.newInstance(detectPhoneNumberBySim);
        executeFragmentTransaction(mIntroFragment, AppResources.id.fragment_container, false, false);
    }

    private void displayRegisterFragment(String phoneNumberE164, String regionCode) {
        // The E.164 number is turned into the national format for regionCode before it reaches the
        // fragment.
        mRegisterFragment = LoginNewFragment.newInstance(
                PhoneNumberHelper.getInstant().getNumberNational(mApplication.getPhoneUtil(),
                        phoneNumberE164, regionCode),
                regionCode, fromSource);
        // The transaction may be committed after state loss, since this can be called from
        // asynchronous routing callbacks.
        executeFragmentTransactionAllowLossv2(mRegisterFragment, AppResources.id.fragment_container, false, false, TAG_REGISTER);
    }

    private void goToPersonalInfo() {
        // The instance is kept so setAvatarPersonalInfo can push a freshly cropped avatar into it.
        infoNameFragment = InfoNameFragment.newInstance();
        executeFragmentTransactionAllowLoss(infoNameFragment, AppResources.id.fragment_container, false, false, TAG_INFO);
        // Announces presence over XMPP once the user has reached profile setup.
        mApplication.getXmppManager().sendAvailable();
    }

    @Override
    public void backStep1() {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            // Page 0 is the pager's first step; onBackPressed relies on this to step back inside
            // the pager before it leaves the screen.
            mRegisterFragment.pager.setCurrentItem(0);
        }
    }

    @Override
    public void displayForget(String regisNumber, String regionCode, int loginState) {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            // The event is posted before the page switch and carries mode 1, against 0 in
            // displayLoginScreen and 2 in screenBiometric; all three then show page 1.
            EventBus.getDefault().post(new LoginNewEvent(regisNumber, regionCode, loginState, 1));
            mRegisterFragment.pager.setCurrentItem(1);
        }
    }

    @Override
    public void displayLoginScreen(String regisNumber, String regionCode, int loginState) {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            EventBus.getDefault().post(new LoginNewEvent(regisNumber, regionCode, loginState, 0));
            mRegisterFragment.pager.setCurrentItem(1);
        }
    }

    @Override
    public void displayPersonalInfo() {
        isDisplayFragment = true;
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        showLoadingDialog("", AppResources.string.loading);
        // Success and error both continue to goToPersonalInfo, so a failed profile fetch never
        // blocks setup; the loading dialog is hidden on both paths.
        ProfileRequestHelper.getInstance(mApplication).getUserInfo(account, new ProfileRequestHelper.onResponseUserInfoListener() {
            @Override
            public void onResponse(ReengAccount reengAccount) {
                hideLoadingDialog();
                // The fetched account is only logged here; the name is not stored on this
                // activity.
                Log.i(TAG, "name: " + reengAccount.getName());
                goToPersonalInfo();
            }

            @Override
            public void onError(int responseCode) {
                hideLoadingDialog();
                goToPersonalInfo();
            }
        });

    }

    public String getCurrentName() {
        return currentName;
    }

    public String getFileCropTmp() {
        return fileCropTmp;
    }

    @Override
    public void getInfoFacebook() {
        // Uses the shared helper with this activity as listener, so the result arrives in
        // onGetInfoFinish.
        facebookHelper.getProfile(getCallbackManager(), this, FacebookHelper.PendingAction.GET_USER_INFO);
    }

    public void getInfoFb() {
        // A separate helper with an inline callback; unlike onGetInfoFinish it also copies name,
        // birthday and gender into reengAccountTmp.
        FacebookHelper facebookHelper = new FacebookHelper(LoginActivity.this);
        facebookHelper.getProfile(getCallbackManager(), (facebookId, fullName, birthDay, gender) -> {
            try {
                reengAccountTmp = new ReengAccount();
                // Links the Facebook id to the current account, spreads the profile fields through
                // ListenerHelper, and starts the avatar download.
                mApplication.getReengAccountBusiness().getCurrentAccount().setFacebookId(facebookId);
                ListenerHelper.getInstance().onRequestFacebookChange(fullName, birthDay, gender);
                mApplication.getAvatarBusiness().downloadAndSaveAvatar(mApplication, this, facebookId);
                reengAccountTmp.setName(fullName);
                reengAccountTmp.setBirthdayString(birthDay);
                reengAccountTmp.setGender(gender);
                Log.d(TAG, "requestGetProfile fullName: " + fullName + " userId: " + facebookId + " birthDay: " +
                        birthDay + " gender: " + gender + "=====:");
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                showError(AppResources.string.facebook_get_error, "");
            }
        }, FacebookHelper.PendingAction.GET_USER_INFO);
    }

    public ReengAccount getReengAccountTmp() {
        return reengAccountTmp;
    }

    //vào trang chu
    @Override
    public void goToHome() {
        // A cropped avatar picked during setup is uploaded only now, at the moment the user leaves
        // for home.
        if (needUploadAvatar) {
            mAccountBusiness.processUploadAvatarTask(fileCropTmp);
        }
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      // clear all pref screen
        // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh task, so back
        // cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent, false);
        clearBackStack();
        finish();
    }

    public boolean isNeedUploadAvatar() {
        return needUploadAvatar;
    }


    @Override
    public void navigateToNextScreen() {
        // The restore check runs only until the BackupPassedRestorePhase flag is true; a missing
        // prefs object skips straight to personal info.
        if (mPref != null && !mPref.getBoolean("BackupPassedRestorePhase", false)) {
            RestoreManager.getBackupFileInfo(new HttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        RestoreModel restoreModel = new Gson().fromJson(response, RestoreModel.class);
                        if (restoreModel != null && restoreModel.getLstFile() != null
                                && !restoreModel.getLstFile().isEmpty()) {
                            // Only the first listed backup file is offered for restore.
                            RestoreModel.FileInfo fileInfo = restoreModel.getLstFile().get(0);
                            // The raw response is stored under PREF_HAS_BACKUP before the restore
                            // screen opens.
                            mApplication.getPref().edit().putString("PREF_HAS_BACKUP", response).apply();
                            displayRestoreInfo(fileInfo.getCapacity(), fileInfo.getPath(), fileInfo.getCreated_date(), fileInfo.getId());
                        } else {
                            displayPersonalInfo();
                        }
                    } catch (Exception e) {
                        displayPersonalInfo();
                    }
                }

                @Override
                public void onFailure(String errorMess) {
                    // Failure also falls back to personal info, so a backup-service error never
                    // stops sign-in.
                    super.onFailure(errorMess);
                    Log.i(TAG, "getBackupFileInfo: fail " + errorMess);
                    displayPersonalInfo();
                }
            });
        } else {
            displayPersonalInfo();
        }
    }

    @Override
    public void navigateToSetRegisterScreen(String detectNumberE164, String regionCode) {
        isDisplayFragment = true;
        displayRegisterFragment(detectNumberE164, regionCode);
    }

    @Override
    public void nextToForgetPassword() {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            // Page 4 of the register pager; this callback posts no event, unlike the other page
            // switches.
            mRegisterFragment.pager.setCurrentItem(4);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.i(TAG, "onActivityResult");
        // Restores the preference handle before any stored image path is read below.
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == CREDENTIAL_PICKER_REQUEST) {// Obtain the phone number from the result
                // The picker returns a Credential whose id holds the chosen phone number.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                String phoneNumber = credential.getId();//get detect phone number
                Log.d("Jordan", "Phone id:" + phoneNumber);
                EventBus.getDefault().post(new DetectPhoneEvent(phoneNumber));

            } else if (requestCode == 1014) {// after take photo with default camera
                // The capture path was saved under avatar_capture by takePhoto before the camera
                // started; the photo goes on to cropping, and both capture flags are cleared.
                cropAvatarImage((new File(mPref.getString("avatar_capture", ""))).getPath());
                setActivityForResult(false);
                setTakePhotoAndCrop(false);
            } else if (requestCode == 1016) {// after select image from gallery
                if(data != null){
                    // The image browser returns its picks as a string list under data; only the
                    // first path is cropped.
                    ArrayList<String> listPath = data.getStringArrayListExtra("data");
                    if (listPath != null && listPath.size() > 0 ) {
                        cropAvatarImage(listPath.get(0));
                    } else {
                        setActivityForResult(false);
                        showError(AppResources.string.file_not_found_exception, null);
                    }
                }

                // Both flags are cleared after every gallery result, whether a crop was started or
                // not.
                setActivityForResult(false);
                setTakePhotoAndCrop(false);
            } else if (requestCode == 1018) {// after crop avatar
                if (data != null) {
                    // The crop path comes from preferences, not from the returned intent, which is
                    // only checked for null.
                    String cropFilePath = mPref.getString("avatar_crop", "");
                    setAvatarPersonalInfo(cropFilePath);
                }
            } else if (requestCode == REQUEST_CODE_COUNTRY) {
                if (data != null) {
                    data.getIntExtra("data", 0);
                }
            }
        } else {
            // A cancelled or failed result of any request resets both capture flags.
            setActivityForResult(false);
            setTakePhotoAndCrop(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "back to previous fragment when waiting code");
        hideLoadingDialog();
        Fragment fragment = getSupportFragmentManager().findFragmentById(AppResources.id.fragment_container);
        // Back from any profile-setup fragment closes the activity instead of returning to
        // sign-in.
        if (fragment instanceof PersonalInfoFragment || fragment instanceof InfoNameFragment
                || fragment instanceof DateOfBirthFragment) {
            finish();
        } else if (fragment instanceof LoginNewFragment && mRegisterFragment != null
                && mRegisterFragment.pager != null &&
                mRegisterFragment.pager.getCurrentItem() == 0) {
            // On the first pager page back acts normally; on a later page it returns to the first
            // page through backStep1.
            super.onBackPressed();
        } else if (fragment instanceof LoginNewFragment) {
            backStep1();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        // Transparent status bar with fullscreen layout lets the content draw behind the status
        // bar.
        changeLightStatusBar();
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_detail_v2);
        // The application and account business must be set before checkPermissionOnFirstTime,
        // because routing reads them straight away.
        mApplication = (ApplicationController) getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        currentAccount = mAccountBusiness.getCurrentAccount();
        facebookHelper = new FacebookHelper(this);
        if (mPref == null) {
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        // Sends the device id through DeviceHelper, which decides whether this is its first time.
        trackingDevideId(mApplication);
        checkPermissionOnFirstTime(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mApplication != null) {
            // Clears the first-request flag so a later launch does not treat its permission
            // request as the first one.
            mApplication.setFirstRequestPermission(false);
        }
        super.onDestroy();
    }

    @Override
    public void onGetInfoFinish(String facebookId, String name, String birthDay, int gender) {
        try {
            mApplication.getReengAccountBusiness().getCurrentAccount().setFacebookId(facebookId);
            ListenerHelper.getInstance().onRequestFacebookChange(name, birthDay, gender);
            mApplication.getAvatarBusiness().downloadAndSaveAvatar(mApplication, this, facebookId);
            Log.d(TAG, "requestGetProfile fullName: " + name + " userId: " + facebookId + " birthDay: " +
                    birthDay + " gender: " + gender + "=====:");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showError(AppResources.string.facebook_get_error, "");
        }
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // share menu item
        if (menuId == 153) {
            facebookHelper.shareContentToFacebook(this, getCallbackManager(), mApplication.getString(AppResources.string.fb_share_url), null, null, null, null);
        }
    }

    @Override
    protected void onPause() {
        hideLoadingDialog();
        // Set on resume and cleared on pause, so the reference only exists while the activity is
        // in the foreground.
        mIconListener = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: " + requestCode);
        dismissDialogFragment(PermissionDialog.TAG);
        // Code 1 is the start-up request: whatever was granted, it records that permissions were
        // asked for, then sets up storage folders and reloads contacts only for the grants that
        // were given.
        if (requestCode == 1) {
            mPref.edit().putBoolean("EverRequestedPermission", true).apply();
            mApplication.setFirstRequestPermission(false);
            if (PermissionHelper.allowedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mApplication.initFolder();
            }
            if (PermissionHelper.allowedPermission(this, Manifest.permission.WRITE_CONTACTS)
                    && PermissionHelper.allowedPermission(this, Manifest.permission.READ_CONTACTS)) {
                mApplication.reLoadContactAfterPermissionsResult();
            }
        } else if (PermissionHelper.verifyPermissions(grantResults)) {
            if (requestCode == 4) {
                takePhoto();
            } else if (requestCode == 9) {
                mApplication.initFolder();
            } else if (requestCode == 10) {
                mApplication.reLoadContactAfterPermissionsResult();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing null skips the restored-state guard, so routing runs after every permission
        // result.
        checkNetworkAndSetFragment(null);
    }

    @Override
    public void onResume() {
        mIconListener = this;
        super.onResume();
        // Re-routes on return only when the settings flag is set and no screen has been chosen
        // yet.
        if (isGotoSetting && !isDisplayFragment) {
            checkNetworkAndSetFragment(null);
        }
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        hideLoadingDialog();
        super.onStop();
    }

    @Override
    public void openGallery(int screenType) {
        typeUploadImage = screenType;
        // Old files in the profile folder are removed before a new pick.
        mAccountBusiness.removeFileFromProfileDir();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        if (typeUploadImage == 2) {
            intent.putExtra("param_action", "action.MULTIPLE_PICK");
        } else {
            intent.putExtra("param_action", "action.SIMPLE_PICK");
        }
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(AppResources.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        // Handled in onActivityResult under request code 1016.
        startActivityForResult(intent, 1016);
    }

    @Override
    public void screenBiometric(String regisNumber, String regionCode, int loginState) {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            EventBus.getDefault().post(new LoginNewEvent(regisNumber, regionCode, loginState, 2));
            mRegisterFragment.pager.setCurrentItem(1);
        }
    }

    @Override
    public void screenPassword(String regisNumber, String regionCode, boolean typeLogin) {
        if (mRegisterFragment != null && mRegisterFragment.pager != null) {
            EventBus.getDefault().post(new LoginNewEvent(regisNumber, regionCode));
            if (typeLogin) {
                mRegisterFragment.pager.setCurrentItem(2);
            } else {
                mRegisterFragment.pager.setCurrentItem(3);
            }
        }
    }

    public void setAvatarPersonalInfo(String cropFilePath) {
        // With no InfoNameFragment shown, the crop path is dropped and needUploadAvatar keeps its
        // value.
        if (infoNameFragment != null) {
            Log.i(TAG, "setAvatarPersonalInfo");
            fileCropTmp = cropFilePath;
            needUploadAvatar = true;
            infoNameFragment.updateAvatar(cropFilePath);
        }
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public void setNameAndGoToDateOfBirthFragment(String currentName) {
        // Stores the name so DateOfBirthFragment can read it through getCurrentName; back from
        // that fragment closes the activity.
        this.currentName = currentName;
        executeFragmentTransactionAllowLoss(DateOfBirthFragment.newInstance(), AppResources.id.fragment_container, true, false, TAG_INFO);
    }

    public void setNeedUploadAvatar(boolean needUploadAvatar) {
        this.needUploadAvatar = needUploadAvatar;
    }

    @Override
    public void takeAPhoto(int screenType) {
        // A declined camera permission is requested with code 4, and a grant resumes the capture
        // from onRequestPermissionsResult.
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, 4);
        } else {
            takePhoto(screenType);
        }
    }

    @Override
    public void takeAPhoto() {
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, 4);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onEditSuccess(boolean imageSuccess) {
    }

    @Override
    public void openGallery() {
        mAccountBusiness.removeFileFromProfileDir();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(AppResources.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        startActivityForResult(intent, 1016);
    }

    private void takePhoto(int screenType) {
        // Same flow as takePhoto() but records screenType and writes to the .cpthumbs folder
        // instead of .Profile.
        try {
            typeUploadImage = screenType;
            mAccountBusiness.removeFileFromProfileDir();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs", "tmp" + timeStamp + ".jpg");
            // The camera writes to a URI built by FileHelper for the target file, not to a raw
            // file path.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.fromFile(mApplication, file));
            cameraIntent.putExtra("return-data", true);
            // The target path is saved before launch so the request 1014 result can find the photo
            // even after the activity was recreated.
            mPref.edit().putString("avatar_capture", file.toString()).apply();
            // Both capture flags stay set until onActivityResult clears them.
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Exception", e);
            showToast(AppResources.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(AppResources.string.prepare_photo_fail);
        }
    }

    private void trackingDevideId(ApplicationController application) {
        DeviceHelper.checkToSendDeviceIdOnFirstTime(application);
    }

    private void takePhoto() {
        try {
            // Clears the profile folder first, so only the new capture and the crop made from it
            // are left there.
            mAccountBusiness.removeFileFromProfileDir();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The timestamp makes the name unique, e.g. 12345 gives tmp12345.jpg in the hidden
            // .Profile folder.
            File file = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.Profile", "tmp" + timeStamp + ".jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.fromFile(mApplication, file));
            cameraIntent.putExtra("return-data", true);
            mPref.edit().putString("avatar_capture", file.toString()).apply();
            setActivityForResult(true);
            setTakePhotoAndCrop(true);
            // The result is handled under request code 1014, which starts cropping from the saved
            // avatar_capture path.
            startActivityForResult(cameraIntent, 1014);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Exception", e);
            showToast(AppResources.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            showToast(AppResources.string.prepare_photo_fail);
        }
    }
}
