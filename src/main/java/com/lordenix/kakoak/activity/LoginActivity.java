/*
 * Drives sign-in and first-run profile setup. onCreate collects any missing contact, storage and
 * phone-state permissions through PermissionDialog and the system prompt. Once they are resolved,
 * showStartFragment picks the introduce, register or profile-completion screen from the network
 * state, the account state and a detected phone number. Profile completion checks for a server
 * backup, pushes the current profile, then shows InfoNameFragment, whose avatar comes from the
 * camera or gallery through CropImageActivity and back into onMessageClick. Captured and cropped
 * image paths pass through SharedPreferences between launch and onActivityResult, and
 * onInfoUpdated ends the flow by uploading any chosen avatar and opening HomeActivity in a fresh
 * task.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.callback.ApiCallback;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.AppManager.IconClickListener;
import com.lordenix.kakoak.listeners.FragmentSettingListener;
import com.lordenix.kakoak.fragment.login.IntroduceFragment;
import com.lordenix.kakoak.fragment.login.LoginFragment;
import com.lordenix.kakoak.fragment.login.PersonalInfoFragment;
import com.lordenix.kakoak.fragment.login.RegisterFragment;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.DeviceHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.PhoneNumberHelper;
import com.lordenix.kakoak.helper.UserInfoHolder;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.module.backup.BackupData;
import com.lordenix.kakoak.module.backup.network.BackupManager;
import com.lordenix.kakoak.ui.dialog.PermissionDialog;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.login.DateOfBirthFragment;
import com.lordenix.kakoak.v5.login.InfoNameFragment;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseSlidingFragmentActivity
		implements FragmentSettingListener,
        IconClickListener,
        IntroduceFragment.OnSubmitListener,
        LoginFragment.OnLoginListener,
        PersonalInfoFragment.OnFragmentPersonalInfoListener,
        RegisterFragment.OtpListener, FacebookHelper.FacebookInfoCallback {
	private static final String logTag2 = "LoginActivity";
	/**
	 * Application object cast from getApplicationContext(); it supplies the account manager,
	 * phone-number util, IM client, group store and app preferences used throughout.
	 */
	private ApplicationController appController9;
	private UserAccount userManager;
	private SharedPreferences preferences;
	/**
	 * Loaded once in onCreate; showStartFragment reads its phone number and region to decide
	 * whether to offer the register screen.
	 */
	private UserProfile currentUser;
	/**
	 * Holds this while the activity is resumed and null while it is paused.
	 */
	private IconClickListener activeListener;
	/**
	 * Normalised E.164 form of the detected number; it stays empty when no number is detected, and
	 * that value is then passed to showRegisterFragment.
	 */
	private String formattedPhone = "";
	/**
	 * avatarSet and avatarPath are set together by onMessageClick when a cropped avatar arrives,
	 * and onInfoUpdated uploads avatarPath only when avatarSet is true.
	 */
	private boolean avatarSet = false;
	/**
	 * Set as soon as a start screen is chosen or a profile step begins; onResume checks it so that
	 * returning from settings starts the flow only if nothing else has.
	 */
	private boolean flowStarted = false;
	/**
	 * True after requestMissingPermissions has sent the user to the system app-details screen.
	 */
	private boolean settingsOpened = false;
	private String avatarPath;
	/**
	 * Mode passed in by the fragment for the last camera or picker launch; openImagePicker treats
	 * 2 as multiple selection.
	 */
	private int pickMode = 0;
	private String registerCode;
    /**
     * Date stored by onProfileClick and read back through getBirthDay.
     */
    private String birthDay;
    /**
     * Kept so a result for request code 12321 can pass the selected country code on to it.
     */
    private RegisterFragment registerFragment;
    private FacebookHelper facebookHelper;
    private InfoNameFragment infoNameFragment;


    /**
     * Built by saveFacebookProfile from backup or Facebook data and exposed through
     * getUserProfile; it is null until then.
     */
    UserProfile userProfile;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug(logTag2, " onCreate ... ");
		super.onCreate(savedInstanceState);
		setKakoakStatusBar();
		setContentView(R.layout.activity_detail_v2);
		appController9 = (ApplicationController) getApplicationContext();
		userManager = appController9.getAccountManager();
		currentUser = userManager.getCurrentProfile();
        facebookHelper = new FacebookHelper(this);
		// Preferences are opened lazily here and again in onActivityResult, because the camera and
		// crop results read paths saved in them.
		if(preferences == null){
			preferences = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
		}
		initApp(appController9);
		// The start screen is chosen only after permissions are resolved, either directly inside
		// checkContactPermissions or later from onRequestPermissionsResult.
		checkContactPermissions(savedInstanceState);
	}

	private void initApp(ApplicationController mApplication) {
		DeviceHelper.init(mApplication);

	}

	/**
	 * A non-null savedInstanceState means the container was restored with its fragment, so nothing
	 * is replaced; callers after a permission result pass null to force a choice.
	 */
	private void showStartFragment(Bundle savedInstanceState) {
		flowStarted = true;
		if (findViewById(R.id.fragment_container) != null) {
			if (savedInstanceState != null) {
				return;
			}
			// The detected number is formatted to E.164 before normalising, so the register screen
			// gets a uniform string; when detection returns null, formattedPhone keeps its
			// previous value.
			Phonenumber.PhoneNumber phone = PhoneNumberHelper.getInstance().detectPhoneNumber(appController9);
			if (phone != null) {
				PhoneNumberUtil phoneNumberUtil = appController9.getPhoneNumberUtil();
				formattedPhone = PhoneNumberHelper.getInstance().normalizeNumber(phoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164));
			}
			if(NetworkUtils.isConnected(getApplicationContext())) {
				// A registered account with an unfinished profile skips the phone screens and
				// resumes at profile completion.
				if (userManager.isValidAccount() && !userManager.isInfoCompleted()) {
					Logger.info(logTag2, "Go to personal info");
					onInviteRequested();
				}
				else{
					// Without a stored phone number the user starts at the introduce screen; with
					// one, the register screen is prefilled with the detected number and the
					// stored region.
					if (currentUser == null || TextUtils.isEmpty(currentUser.getPhoneNumber())) {
						if (NetworkUtils.getNetworkType(getApplicationContext()) == 0) {
							Logger.info(logTag2, "Go to DetectPhoneFragment");
							showIntroduce();
						} else {
							Logger.info(logTag2,"Go to RegisterFragment");
							showIntroduce();
						}
					}else{
						Logger.debug(logTag2, "Go to login after deActive");
						showRegisterFragment(formattedPhone, currentUser.getRegionCode());
					}
				}
			}else{
				Logger.info(logTag2,"Go to RegisterFragment");
				showIntroduce();
			}
		}
	}

	@Override
	protected void onPause() {
		dismissLoadingDialog();
		// Cleared so that listener callbacks are not routed here while paused; onResume sets it
		// back.
		activeListener = null;
		super.onPause();
	}

	@Override
	public void onResume() {
        activeListener = this;
		super.onResume();
		// When the user comes back from the settings screen opened by requestMissingPermissions,
		// the flow starts here if no permission result has started it already.
		if (settingsOpened && !flowStarted) {
			showStartFragment(null);
		}
	}

	@Override
	protected void onStop() {
		Logger.info(logTag2, "onStop");
		dismissLoadingDialog();
		super.onStop();
	}
	@Override
	public void onBackPressed() {
		Logger.debug(logTag2, "back to previous fragment when waiting code");
		dismissLoadingDialog();
		Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// On the profile-completion screens, Back closes the activity instead of returning to an
		// earlier step.
		if (f instanceof PersonalInfoFragment || f instanceof InfoNameFragment || f instanceof DateOfBirthFragment) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(logTag2, "onActivityResult");
        // The activity may have been recreated while the camera or crop screen was in front, so
        // preferences are reopened if needed.
        if(preferences == null){
        	preferences = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        if(resultCode == RESULT_OK){
			String path;
            switch (requestCode){
                // Camera
				case 1014:
					// The camera wrote to the file chosen in launchCamera or launchProfileCamera;
					// its path is read back from preferences, where it was saved before launch.
					path = new File(preferences.getString("avatar_capture", "")).getPath();
					cropAvatar(path);
					setActivityForResult(false);
					setDestroyPending(false);
					break;
				// Gallery
				case 1016:
					if (data != null) {
						ArrayList<String> paths = data.getStringArrayListExtra("data");
						if(paths != null && paths.size() >0){
							String pa = paths.get(0);
							cropAvatar(pa);
						}else{
							setActivityForResult(false);
							showDialogWithTitleRes(R.string.file_not_found_exception, null);
						}
					}
					setActivityForResult(false);
					setDestroyPending(false);
					break;
				case 1018:
					// The crop output path was written by cropAvatar before CropImageActivity was
					// launched; the avatar is applied only when the crop activity returned an
					// Intent.
					String avatarCrop  = preferences.getString("avatar_crop", "");
					if (data != null) {
						onMessageClick(avatarCrop);
					}
					break;
				case 12321:
					if (data != null) {
	                    // The country code defaults to 0 when the extra is missing, and it is
	                    // ignored if no register screen has been shown.
	                    int countryCode = data.getIntExtra("data", 0);
	                    if (registerFragment != null){
	                        registerFragment.selectCountry(countryCode);
	                    }
					}
                    break;
            }
        }else{
            // Any cancelled or failed result clears both flags set before the launch.
            setActivityForResult(false);
            setDestroyPending(false);
        }
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void addContact(String phone, String countryCode) {
		// Marks the flow as started so that a later onResume does not restart it.
		flowStarted = true;
		showRegisterFragment(phone, countryCode);
	}

	@Override
	public void onFragmentAction(int mode) {
		// When the camera permission is declined, it is requested with code 4; a grant for code 4
		// continues with launchProfileCamera in onRequestPermissionsResult.
		boolean cameraPer = PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA);
		if (cameraPer) {
			PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 4);
			return;
		}
		launchCamera(mode);
	}

	private void launchCamera(int mode) {
		try {
			pickMode = mode;
			userManager.markMediaPicking();
			// The millisecond count gives each capture its own file, named tmp, then the current
			// millis, then .jpg, under ROOT_PATH/.cpthumbs.
			String timeStamp = String.valueOf(System.currentTimeMillis());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File outputFile = new File(AppStorage.StoragePaths.ROOT_PATH + "/.cpthumbs", "tmp" + timeStamp + ".jpg");
			// The camera app receives a content URI from FileProviderHelper rather than a raw file
			// path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(appController9, outputFile));
			intent.putExtra("return-data", true);
			// The path is saved before launching so that the 1014 branch of onActivityResult can
			// find the image.
			preferences.edit().putString("avatar_capture", outputFile.toString()).apply();
			// Both flags stay true until onActivityResult resets them.
			setActivityForResult(true);
			setDestroyPending(true);
			startActivityForResult(intent, 1014);
		} catch (ActivityNotFoundException e) {
			Logger.error(logTag2, "Exception", e);
			showToastResAsync(R.string.permission_activity_notfound);
		} catch (Exception e) {
			Logger.error(logTag2, "Exception", e);
			showToastResAsync(R.string.prepare_photo_fail);
		}
	}

	@Override
	public void openImagePicker(int mode) {
		pickMode = mode;
		userManager.markMediaPicking();
		Intent openIntent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
		// Mode 2 asks for multiple selection and every other mode for a single pick; results come
		// back on request code 1016.
		if (pickMode == 2) {
			openIntent.putExtra("param_action", "action.MULTIPLE_PICK");
		} else {
			openIntent.putExtra("param_action", "action.SIMPLE_PICK");
		}
		openIntent.putExtra("path_root", "/");
		openIntent.putExtra("accept_text", getResources().getString(R.string.action_done));
		openIntent.putExtra("show_take_and_gallery", 0);
		openIntent.putExtra("crop_size", 0);
		startActivityForResult(openIntent, 1016);
	}

	@Override
	public void onInfoUpdated() {
		// The upload happens only if a cropped avatar reached onMessageClick.
		if (avatarSet) {
			userManager.uploadAvatar(avatarPath);
		}
		Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
		// NEW_TASK together with CLEAR_TASK clears the existing task, so Back from HomeActivity
		// cannot return to login.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		openActivity(intent, false);
		popAllBackStack();
		finish();
	}

	/**
	 * Shows a loading dialog, pushes the current profile, and opens the name screen whether the
	 * update succeeds or fails.
	 */
	public void onToggleScreen(){
        flowStarted = true;
        showDialogWithMessageRes("", R.string.loading);
        CallHelper.SettingUpdater.getInstance(appController9).updateProfile(appController9.getAccountManager().getCurrentProfile(), new CallHelper.SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(UserProfile profile) {
                dismissLoadingDialog();
                Logger.debug(logTag2, "name: "+profile.getName());
                showInfoNameScreen();
            }

            @Override
            public void onError(int err) {
                dismissLoadingDialog();
                showInfoNameScreen();
            }
        });
    }

    private void showInfoNameScreen() {
        infoNameFragment =  InfoNameFragment.newInstance();
        replaceFragmentWithTagLoss(infoNameFragment, R.id.fragment_container, false, false,
                "Info");
        // The IM client connection is started every time the name screen is shown.
        appController9.getImClient().connect();
    }

    /**
     * Stores the chosen date for getBirthDay and moves on to the date-of-birth screen.
     */
    public void onProfileClick(String date){
        birthDay  = date;
        replaceFragmentWithTagLoss(DateOfBirthFragment.newInstance(), R.id.fragment_container, true, false,
                "Info");
    }

    @Override
    public void onInviteRequested() {
	    // The backup lookup runs only while the BackupPassedRestorePhase flag is unset; if
	    // preferences are null or the flag is set, the profile update runs directly.
	    if(preferences != null && !preferences.getBoolean("BackupPassedRestorePhase", false)){
	        BackupManager.getBackupFileInfo(new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        Gson gson = new Gson();
                        BackupData data = gson.fromJson(result, BackupData.class);
                        // An empty or unparseable answer, or any exception while handling it,
                        // falls back to onToggleScreen.
                        if (data == null || data.getBackups() == null || data.getBackups().isEmpty()) {
                            onToggleScreen();
                        } else {
                            // The first backup entry fills the profile data, and the raw JSON is
                            // kept in the app preferences under PREF_HAS_BACKUP; this branch does
                            // not call onToggleScreen.
                            BackupData.BackupItem backup = data.getBackups().get(0);
                            appController9.getPreferences().edit().putString("PREF_HAS_BACKUP", result).apply();
                            saveFacebookProfile(backup.getUserId(), backup.getFullName(), backup.getBirthday(), backup.getGender());
                        }
                    }catch (Exception ex){
                        onToggleScreen();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    Logger.debug(logTag2, "getBackupFileInfo: fail " + msg);
                    onToggleScreen();
                }
            });
        } else{
	        onToggleScreen();
        }
    }

    @Override
    public void onCaptureImage() {
		// Uses the same permission gate as onFragmentAction; once permission is present, the
		// capture goes to the .Profile folder.
		boolean cameraPer = PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA);
		if (cameraPer) {
			PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 4);
			return;
		}
		launchProfileCamera();
    }

    @Override
    public void onSelectFromGallery() {
		// Opens the same picker as openImagePicker in single-pick mode, but leaves pickMode
		// unchanged.
		userManager.markMediaPicking();
		Intent openIntent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
		openIntent.putExtra("param_action", "action.SIMPLE_PICK");
		openIntent.putExtra("path_root", "/");
		openIntent.putExtra("accept_text", getResources().getString(R.string.action_done));
		openIntent.putExtra("show_take_and_gallery", 0);
		openIntent.putExtra("crop_size", 0);
		startActivityForResult(openIntent, 1016);
    }

    @Override
    public void onFacebookInfoClick() {
        // The result arrives in onGetInfoFinish because this activity is passed as the callback.
        facebookHelper.requestUserInfo(getCallbackManager(), this, FacebookHelper.FacebookRequestType.GET_USER_INFO);
    }

	@Override
	public void onFlagChanged(boolean hasPersonalInfo) {

	}

	@Override
	public void onOtpRequested(String phone, String region, int typeReg) {
		replaceFragmentWithTagLoss(LoginFragment.newInstance(phone, region, typeReg), R.id.fragment_container, true, true,
				"Login");
	}

	@Override
	public void onGetInfoFinish(String response, String name, String birthDay, int gender) {
		try {
			// Any exception here, including a missing current profile, shows the Facebook error
			// dialog.
			appController9.getAccountManager().getCurrentProfile().setFacebookId(response);
			UserInfoHolder.getInstance().setUserInfo(name, birthDay, gender);
			appController9.getGroupStore().updateFacebookId(appController9, this, response);
			Logger.info(logTag2, "requestGetProfile fullName: " + name + " userId: " + response + " birthDay: " + birthDay + " gender: " + gender + "=====:");
		} catch (Exception e) {
			Logger.error(logTag2, "Exception", e);
			showDialogWithTitleRes(R.string.facebook_get_error, "");
		}
	}

	@Override
	public void onIconClickListener(View view, Object entry, int menuId) {
        // Only menu id 153 is handled; every other id is ignored.
        if (menuId == 153) {
            facebookHelper.shareLink(this, getCallbackManager(), appController9.getString(R.string.fb_share_url), null, null, null, null);
        }
	}

	/**
	 * Works like launchCamera, except that it leaves pickMode alone and writes to
	 * ROOT_PATH/.Profile.
	 */
	private void launchProfileCamera() {
		try {
			userManager.markMediaPicking();
			String timeStamp = String.valueOf(System.currentTimeMillis());
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File outputFile = new File(AppStorage.StoragePaths.ROOT_PATH + "/.Profile", "tmp" + timeStamp + ".jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(appController9, outputFile));
			intent.putExtra("return-data", true);
			preferences.edit().putString("avatar_capture", outputFile.toString()).apply();
			setActivityForResult(true);
			setDestroyPending(true);
			startActivityForResult(intent, 1014);
		} catch (ActivityNotFoundException e) {
			Logger.error(logTag2, "Exception", e);
			showToastResAsync(R.string.permission_activity_notfound);
		} catch (Exception e) {
			Logger.error(logTag2, "Exception", e);
			showToastResAsync(R.string.prepare_photo_fail);
		}
	}
	private void cropAvatar(String mImageCaptureUri) {
		try {
			String timeStamp = String.valueOf(System.currentTimeMillis());
			// The output file sits under .Profile, named avatar, then the millis, then .jpg; its
			// path is stored before launching so the 1018 result can read it.
			File thumbFile = new File(AppStorage.StoragePaths.ROOT_PATH + "/.Profile", "avatar" + timeStamp + ".jpg");
			preferences.edit().putString("avatar_crop", thumbFile.toString()).apply();
			Intent cropIntent = new Intent(this, CropImageActivity.class);
			cropIntent.putExtra("image-path", mImageCaptureUri);
			cropIntent.putExtra("image-output-path", thumbFile.getPath());
			cropIntent.putExtra("return-data", false);
			cropIntent.putExtra("MASK_OVAL", true);
			startActivityForResult(cropIntent, 1018);
		} catch (Exception e) {
			Logger.error(logTag2, "Exception", e);
			showDialogWithTitleRes(R.string.file_not_found_exception,
					null);
		}
	}

	private void showIntroduce() {
		Fragment mFragment = new IntroduceFragment();
		replaceFragment(mFragment, R.id.fragment_container, false, false);

	}

    private void showRegisterFragment(String phone, String region) {
		// The phone number is formatted for the given region before it reaches RegisterFragment.
		phone = PhoneNumberHelper.getInstance().formatNumber(appController9.getPhoneNumberUtil(), phone, region);
		registerFragment = RegisterFragment.newInstance(phone, region, registerCode);
		// The reference is saved in registerFragment so that onActivityResult can forward country
		// results.
		replaceFragmentWithTagLoss(registerFragment, R.id.fragment_container, false, false, "Register");
	}

	public void onMessageClick(String message) {
		// The avatar is recorded only while the name screen exists; a crop result that arrives
		// before showInfoNameScreen has run is dropped.
		if(infoNameFragment != null) {
			Logger.debug(logTag2, "setAvatarPersonalInfo");
            avatarPath = message;
			avatarSet = true;
			infoNameFragment.updateAvatar(message);
		}
	}

	public void setAvatarSet(boolean avatarSet){
		this.avatarSet = avatarSet;
	}
	public boolean isAvatarSet(){
		return avatarSet;
	}
	public String getAvatarPath(){
		return avatarPath;
	}
	/**
	 * Collects the four permissions whose check result is not 1. If any are missing,
	 * PermissionDialog is shown and the flow continues in onPermissionDialogResult; otherwise the
	 * start screen is shown at once.
	 */
	private void checkContactPermissions(Bundle savedInstanceState) {
		List<String> permissionNeeded = new ArrayList<>();
		if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_CONTACTS) != 1) {
			permissionNeeded.add(Manifest.permission.WRITE_CONTACTS);
		}
		if (PermissionHelper.checkPermission(this, Manifest.permission.READ_CONTACTS) != 1) {
			permissionNeeded.add(Manifest.permission.READ_CONTACTS);
		}

		if (PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 1) {
			permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (PermissionHelper.checkPermission(this, Manifest.permission.READ_PHONE_STATE) != 1) {
			permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!permissionNeeded.isEmpty()) {
			String[] permissions = permissionNeeded.toArray(new String[permissionNeeded.size()]);
			PermissionDialog.newInstanceWithPermissions(1, true, permissionNeeded, (accept, type) ->
					onPermissionDialogResult(permissions, accept, type)
			).show(getSupportFragmentManager(), PermissionDialog.TAG);
		} else {
			showStartFragment(savedInstanceState);
		}
	}

	/**
	 * Declining the dialog still triggers the system request for the same permissions; accepting
	 * rechecks them in requestMissingPermissions, which may send the user to settings.
	 */
	private void onPermissionDialogResult(String[] permissions, boolean accept, int type) {
		if (!accept) {
			PermissionHelper.requestPermissions(this, permissions, 1);
		} else {
			requestMissingPermissions();
		}
	}

	private void requestMissingPermissions() {
		// Becomes true when any of the four permissions reports 3.
		boolean requestBecauseShowRationale = false;
		List<String> requiredPermissions = new ArrayList<>();
		// 1 = granted, 3 = rationale should be shown
		int result = PermissionHelper.checkPermission(this, Manifest.permission.WRITE_CONTACTS);
		if (result == 3) {
			requestBecauseShowRationale = true;
		}
		if (result != 1) {
			requiredPermissions.add(Manifest.permission.WRITE_CONTACTS);
		}

		result = PermissionHelper.checkPermission(this, Manifest.permission.READ_CONTACTS);
		if (result == 3) {
			requestBecauseShowRationale = true;
		}
		if (result != 1) {
			requiredPermissions.add(Manifest.permission.READ_CONTACTS);
		}

		result = PermissionHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == 3) {
			requestBecauseShowRationale = true;
		}
		if (result != 1) {
			requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		result = PermissionHelper.checkPermission(this, Manifest.permission.READ_PHONE_STATE);
		if (result == 3) {
			requestBecauseShowRationale = true;
		}
		if (result != 1) {
			requiredPermissions.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!requiredPermissions.isEmpty()) {
			boolean isFirstAccess = appController9.isFirstRun();
			boolean everRequested = preferences.getBoolean("EverRequestedPermission", false);
			// The settings screen is chosen only when all three hold: it is not the first run, a
			// request was made before, and at least one permission reports 3. For example, on a
			// later launch with EverRequestedPermission true and READ_CONTACTS returning 3, the
			// user goes to settings; on the first run the system prompt is used.
			boolean requestByUser = requestBecauseShowRationale && everRequested;
			requestByUser = !isFirstAccess && requestByUser;
			String[] permissions = requiredPermissions.toArray(new String[0]);
			if (requestByUser) {
				// Lets onResume start the flow when the user comes back from settings.
				settingsOpened = true;
				dismissDialogFragment(PermissionDialog.TAG);
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(intent);
				// The permission request is issued in addition to opening the settings screen.
				PermissionHelper.requestPermissionList(this, requiredPermissions, 1);
			} else {
				PermissionHelper.requestPermissions(this, permissions, 1);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Logger.info(logTag2, "onRequestPermissionsResult: " + requestCode);
		dismissDialogFragment(PermissionDialog.TAG);
		if (requestCode == 1) {
			// Code 1 is the startup permission batch. It is recorded as requested, which enables
			// the settings route next time, and each granted part starts its own setup.
			preferences.edit().putBoolean("EverRequestedPermission", true).apply();
			appController9.setFirstRun(false);
			if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				appController9.createAppFolders();
			}
			if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_CONTACTS) &&
					PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
				appController9.startReloadContactThread();
			}
		} else if (PermissionHelper.verifyPermissions(grantResults)) {
			if (requestCode == 4) {
				launchProfileCamera();
			} else if (requestCode == 9) {
				appController9.createAppFolders();
			} else if (requestCode == 10) {
				appController9.startReloadContactThread();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs for every request code, and passes null so the restored-state check in
		// showStartFragment does not stop it.
		showStartFragment(null);
	}

	@Override
	protected void onDestroy() {
		if (appController9 != null) {
			// First-run state is also cleared when the activity is destroyed, as in
			// onRequestPermissionsResult.
			appController9.setFirstRun(false);
		}
		super.onDestroy();
	}

    public String getBirthDay() {
        return birthDay;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * Uses a new FacebookHelper with a lambda callback, so the result goes to saveFacebookProfile
     * rather than onGetInfoFinish.
     */
    public void requestFacebookProfile() {
        new FacebookHelper(this).requestUserInfo(getCallbackManager(), (response, name, birthday, gender) -> {
            saveFacebookProfile(response, name, birthday, gender);
        }, FacebookHelper.FacebookRequestType.GET_USER_INFO);
    }

    /**
     * Makes the same updates as onGetInfoFinish and also builds a new userProfile holding name,
     * birthday and gender for getUserProfile. On failure it shows the Facebook error dialog, and
     * userProfile may then be only partly filled.
     */
    private void saveFacebookProfile(String id, String name, String birthday, int gender) {
        try {
            userProfile = new UserProfile();
            appController9.getAccountManager().getCurrentProfile().setFacebookId(id);
            UserInfoHolder.getInstance().setUserInfo(name, birthday, gender);
            appController9.getGroupStore().updateFacebookId(appController9, this, id);
            userProfile.setName(name);
            userProfile.setBirthday(birthday);
            userProfile.setGender(gender);
            Logger.info(logTag2, "requestGetProfile fullName: " + name + " userId: " + id + " birthDay: " + birthday + " gender: " + gender + "=====:");
        } catch (Exception e) {
            Logger.error(logTag2, "Exception", e);
            showDialogWithTitleRes(R.string.facebook_get_error, "");
        }
    }
}
