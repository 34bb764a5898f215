/*
 * Runs the user's profile screen: it shows either a read-only profile fragment or an edit fragment
 * in one container, and it carries out the image work those fragments ask for. Camera capture and
 * gallery picking first store the fragment-supplied type in uploadType, then start another
 * activity. onActivityResult reads uploadType back to choose the next step: cropping, handing an
 * ID-card image to the editor, or uploading. File paths for the capture and the crop are kept in
 * SharedPreferences so that they survive the round trip through the camera and cropper. Feed
 * callbacks from the profile fragment open feed screens, and upload callbacks close the progress
 * dialog and redraw the profile.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.api.ImageUploader;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.callback.FragmentSettingListener;
import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.fragment.setting.EditProfileFragment;
import com.lordenix.kakoak.fragment.setting.ProfileFragmentNew;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.ProfileChangeNotifier;
import com.lordenix.kakoak.helper.facebook.FacebookHelper;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.network.file.FileUploadListener;
import com.lordenix.kakoak.network.file.UploadItem;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.util.AppLogger;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.ListImageFragment;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ProfileActivity extends BaseSlidingFragmentActivity implements ImageUploader.PhotoPickerListener,
		FragmentSettingListener
		,ConnectionFeedInterface,
		ProfileFragmentNew.ProfileActionListener,
        FacebookHelper.FacebookInfoCallback {
    private static final String TAG = ProfileActivity.class.getSimpleName();


    /**
     * Supplies the current account (Facebook id, ID-card URLs) and is told through
     * markPickingImage before every image pick or capture.
     */
    private UserAccount account;
	private EditProfileFragment editFragment;
	private ProfileFragmentNew profileFragment;
	/**
	 * Set from the type a fragment passes in, saved across recreation, and read in
	 * onActivityResult: 0 sends the image to cropping, 3 and 4 hand it to the editor as an ID-card
	 * image, and other values upload it.
	 */
	private int uploadType = 0;
	/**
	 * Set by onProfileClick after a crop, cleared by a successful edit, and returned by
	 * onCaptureImage.
	 */
	private String avatarPath;
	/**
	 * True once a cropped avatar is attached to the editor; while it is true, back press asks for
	 * confirmation instead of closing the editor.
	 */
	private boolean avatarPending = false;
	/**
	 * isEdit picks the first fragment; forceUploadIdCard keeps the editor open until both ID-card
	 * URLs exist; fromLogin is passed to the editor and stops the refresh in onEditDone.
	 */
	private boolean isEdit = false, forceUploadIdCard = false,fromLogin;


    /**
     * Holds avatar_capture, avatar_crop and editProfileShow, which must outlive this activity
     * instance while the camera or cropper is in front.
     */
    private SharedPreferences prefs;
    /**
     * Remembers the requested photo type while the camera permission dialog is open, so
     * onRequestPermissionsResult can resume with the same type.
     */
    private int takePhotoType;
    /**
     * Stores the feed item that is current before any feed screen opens.
     */
    private DiscoveryManager mediaHelper;
    private ApplicationController app;

	@Override
	protected void onPause() {
		super.onPause();
		AppLogger.debug(TAG, "onpause");
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLogger.debug(TAG, "onresume");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLogger.debug(TAG, "oncreate ProfileActivity");
		setKakoakStatusBar();
		setContentView(R.layout.activity_my_profile);

		if (prefs == null)
			prefs = getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);

		// A saved state takes priority over the launch intent, so after recreation the flags come
		// from the bundle and not from the original extras.
		if (savedInstanceState != null) {
			isEdit = savedInstanceState.getBoolean("is_edit", false);
			forceUploadIdCard = savedInstanceState.getBoolean("force_up_idcard", false);
			fromLogin = savedInstanceState.getBoolean(LoginActivity.class.getSimpleName(), false);
		} else if (getIntent() != null) {
			isEdit = getIntent().getBooleanExtra("is_edit", false);
			forceUploadIdCard = getIntent().getBooleanExtra("force_up_idcard", false);
			fromLogin = getIntent().getBooleanExtra(LoginActivity.class.getSimpleName(), false);
		}
		app=(ApplicationController)getApplicationContext();
		account = app.getAccountManager();
		mediaHelper=app.getProfileManager();
		// Edit mode adds the editor directly; otherwise the profile fragment replaces whatever is
		// in the container.
		if (isEdit) {
			editFragment = EditProfileFragment.newInstance(fromLogin);
			addFragmentWithAnim(editFragment, R.id.fragment_container, false, true);
		} else {
			profileFragment = ProfileFragmentNew.newInstance();
			replaceFragment(profileFragment, R.id.fragment_container, false, true);
		}
		// editProfileShow is set by onEditProfile and cleared only in onBackPressed, so if it is
		// still true here the editor is reopened on top, seeded with the last crop output path (an
		// empty string if none).
		if(prefs.getBoolean("editProfileShow",false)){
			editFragment = EditProfileFragment.newInstanceWithAvatar(prefs.getString("avatar_crop", ""));
			addFragmentWithAnim(editFragment, R.id.fragment_container, true, true);

		}


	}

	public boolean onToggleScreen() {
		return forceUploadIdCard;
	}

	/**
	 * uploadType and takePhotoType are saved so that a result arriving after the activity was
	 * recreated is still routed the same way.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("typeUploadImage", uploadType);
		outState.putInt("typeTakePhoto", takePhotoType);
		outState.putString("editProfileShow" ,"alex example");
		outState.putBoolean("is_edit", isEdit);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Runs after onCreate, so the restored isEdit does not change which fragment onCreate already
	 * placed.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			uploadType = savedInstanceState.getInt("typeUploadImage");
			takePhotoType = savedInstanceState.getInt("typeTakePhoto");
			isEdit = savedInstanceState.getBoolean("is_edit");
		}
        super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * savePicToLocal is only used when preparing a cropped cover image for upload.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (prefs == null)
			prefs = getSharedPreferences("com.viettel.reeng.app",
					Context.MODE_PRIVATE);
		boolean savePicToLocal = SettingsManager.getInstance(getApplicationContext()).isSavePicToLocal();
		AppLogger.info(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1014: // capture from camera
				// The camera writes to the file given through EXTRA_OUTPUT and returns no path, so
				// the path stored by captureFromCamera is read back from preferences.
				File file = new File(prefs.getString("avatar_capture", ""));

				// For example, uploadType 0 goes to the cropper, 4 goes to the editor as an
				// ID-card image, and 2 uploads a one-item list while an uploading dialog is shown.
				if (uploadType == 0) {
					startCrop(file.getPath());
				} else if (uploadType == 3 || uploadType == 4) {

					if (editFragment != null) {
						editFragment.setIdCardImage(file.getPath(), uploadType);
					}
				} else {
					ArrayList<String> pathListCapture = new ArrayList<>();
					pathListCapture.add(file.getPath());
					app.getContactManager().uploadImages(pathListCapture, this);
					showDialogWithMessageRes("", R.string.text_uploading);
				}
				// Clears the flags captureFromCamera set before it launched the camera.
				setDestroyPending(false);
				setActivityForResult(false);
				break;
			case 1016: // pick from gallery
				if (data != null) {
					AppLogger.info(TAG, "onActivityResult ACTION_PICK_PICTURE");
					// ImageBrowserActivity returns the chosen paths under "data"; avatar and
					// ID-card flows use only the first path, while the other flows upload the
					// whole list.
					ArrayList<String> pathList = data
							.getStringArrayListExtra("data");
					// A null or empty list does nothing, but the flags below are still cleared.
					if (pathList != null && pathList.size() > 0) {

                        if (uploadType == 0) {
                            //uploadType = 0 là upload ảnh avatar
                            startCrop(pathList.get(0));
                        } else if (uploadType == 3 || uploadType == 4) {
                            if (editFragment != null) {
                                editFragment.setIdCardImage(pathList.get(0), uploadType);
                            }
                        } else {
                            //uploadType = 1 là upload ảnh bìa
                            //uploadType = 2 là upload ảnh thường
                            showDialogWithMessageRes("",
                                    R.string.text_uploading);
                            app.getContactManager().uploadImages(pathList, this);
                        }
                    }
                }
                setDestroyPending(false);
                setActivityForResult(false);
                break;
            case 1027:
                // EDIT_SUCCESS reloads with false; every other outcome, whether or not
                // POST_SUCCESS is set, reloads with true. Reloads happen only while the profile
                // fragment is visible.
                boolean isPostSuccess = data.getBooleanExtra("POST_SUCCESS",
                        false);
                boolean isEditSuccess = data.getBooleanExtra("EDIT_SUCCESS",
                        false);
                if (isEditSuccess) {
                    if (profileFragment != null && profileFragment.isVisible()) {
                        profileFragment.reloadProfile(false);
                    }
                } else {
                    if (isPostSuccess) {
                        if (profileFragment != null && profileFragment.isVisible()) {
                            profileFragment.reloadProfile(true);
                        }
                    } else {
                        if (profileFragment != null && profileFragment.isVisible()) {
                            profileFragment.reloadProfile(true);
                        }
                    }
                }

                break;
            // Result of the feed editor started by openFeedEditor.
            case 1028:
                if (profileFragment != null && profileFragment.isVisible()) {
                    profileFragment.reloadProfile(false);
                }
                break;
            case 21:
            case 31:
            case 39:
                // Opens the returned chat thread (-1 when the extra is missing) and closes this
                // screen.
                int threadId = data.getIntExtra("thread_id", -1);
                ChatNavigator.openThread(this, threadId, 1);
                finish();
                break;
            case 1018:
                if (data != null) {
                    // The crop output path was written by startCrop before the cropper launched,
                    // so it is still available here after recreation.
                    String path = prefs.getString("avatar_crop", "");
                    // Attaches the cropped image to the editor and marks the avatar as pending,
                    // whatever the upload type.
                    onProfileClick(path);
                    if (uploadType == 0) {
                        if (editFragment != null){
                            AppLogger.debug(TAG, "setAvatarEditProfile");

                            editFragment.setAvatarChanged(true);
                        }
                        AppLogger.debug(TAG, "upload anh IMAGE_AVATAR sau khi crop");

                    } else if (uploadType == 1) {
                        AppLogger.debug(TAG, "upload anh IMAGE_COVER sau khi crop path=" + path);

                        // The cropped cover is prepared into "/.Profile" and uploaded through
                        // uploadCallback, which closes the dialog that is shown next.
                        String imagePath = AvatarUpdater.prepareImage(
                                path, "/.Profile", "",
                                savePicToLocal);
                        app.getContactManager().uploadCoverImage(imagePath,uploadCallback);
                        showDialogWithMessageRes("", R.string.text_uploading);
                    } else if (uploadType == 2) {
                        AppLogger.debug(TAG, "upload anh IMAGE_NORMAL sau khi crop");

                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(path);
                        app.getContactManager().uploadImages(pathList, this);
                        showDialogWithMessageRes("",
                                R.string.text_uploading);

                    }
                }
                break;
            default:
                break;
            }
        } else {
            setActivityForResult(false);
            setDestroyPending(false);
		}
		// The superclass also receives every result, after this routing.
		super.onActivityResult(requestCode, resultCode, data);
	}

    /**
     * Reports whether an avatar change is waiting to be saved.
     */
    public boolean onInviteRequested() {
        return avatarPending;
    }

    public void setAvatarPending(boolean avatarPending) {
		this.avatarPending = avatarPending;
	}

    public String onCaptureImage() {
        return avatarPath;
    }


    /**
     * Posts the single given path as a "profile_cover" feed item; it is called with the "desc"
     * value from a completed cover upload, and both outcomes are only logged.
     */
    private void onMessageClick(String path) {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        FeedActionRequest request = new FeedActionRequest(app);
        request.postImages(pathList, "profile_cover",ProfileActivity::onCoverResponse,ProfileActivity::onCoverError );

    }

    private static void onCoverError(VolleyError error) {
        AppLogger.error(TAG, "onErrorResponse: " + error.toString());


    }

    private static void onCoverResponse(String response) {
        AppLogger.debug(TAG, "onResponse: " + response);

    }

    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Request code 4 matches the request made in onFragmentAction; when the permission is
		// granted, capture resumes with the saved type, and when it is refused, nothing further
		// happens.
		if (requestCode == 4) {
			if (PermissionHelper.verifyPermissions(grantResults)) {
				captureFromCamera(takePhotoType);
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Writes the cropped image to .cpthumbs/avatar<millis>.jpg, so repeated crops produce separate
	 * files, and stores that path before launching the cropper so that request 1018 can find it.
	 */
	private void startCrop(String path) {
		try {
			String imgOutPath;

			String timeStamp = String.valueOf(System.currentTimeMillis());
			imgOutPath = AppStorage.StoragePaths.ROOT_FOLDER + "/.cpthumbs";
			File fileOut = new File(imgOutPath, "/avatar" + timeStamp + ".jpg");
			prefs.edit()
					.putString("avatar_crop", fileOut.toString()).apply();
			Intent intent = new Intent(this, CropImageActivity.class);
			intent.putExtra("image-path", path);
			intent.putExtra("image-output-path", fileOut.getPath());
			intent.putExtra("return-data", false);

            // The oval mask is only requested for avatars (uploadType 0).
            if (uploadType == 0) {
                intent.putExtra("MASK_OVAL", true);
            }
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Exception", e);
            showDialogWithTitleRes(R.string.file_not_found_exception, null);
        }
	}

	@Override
	public void onSelectFromGallery() {
        Intent intent = new Intent(getApplicationContext(),
                SettingActivity.class);
        intent.putExtra("fragment", 6);
		openActivity(intent, true);
	}

	@Override
	public void onEditProfile() {
		// Marks the editor as open so that onCreate reopens it if the activity is recreated.
		prefs.edit().putBoolean("editProfileShow", true).apply();
		editFragment = EditProfileFragment.newInstance(false);
		addFragmentWithAnim(editFragment, R.id.fragment_container, true, true);
	}

	@Override
	public void onEditDone(boolean success) {
		if(success){
			avatarPath = "";
			onBackPressed();
			if (!fromLogin) {
				// Launches from login skip the redraw; otherwise the redraw is posted to the UI
				// thread.
				runOnUiThread(this::refreshProfile);
			}
		}
	}
	/**
	 * When the activity started in edit mode there is no profile fragment, and this does nothing.
	 */
	private void refreshProfile (){
		AppLogger.debug(TAG, "onEditSuccess");
		if (profileFragment != null) {
			AppLogger.debug(TAG, "drawProfile");
			profileFragment.drawProfile();
		}
	}

	@Override
	public void onInfoUpdated() {
		Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		openActivity(intent,false);
		popAllBackStack();
		finish();
	}


	@Override
	public void onBackPressed() {
		AppLogger.error(TAG,"onBackPressed\u0111");
		// Both preference entries are cleared before the decision below, even when leaving is then
		// refused.
		prefs.edit().putString("avatar_crop","").apply();
		prefs.edit().putBoolean("editProfileShow", false).apply();
		// While the editor is visible: with no pending avatar, a forced ID-card upload lets the
		// user leave only if both front and back URLs are non-empty and otherwise shows a toast;
		// with a pending avatar, a confirmation dialog is shown instead.
		if (editFragment != null && editFragment.isVisible()) {
			if (!avatarPending) {
				if (forceUploadIdCard) {
					if (!TextUtils.isEmpty(account.getCurrentAccount().getIdCardFrontUrl())
							&& !TextUtils.isEmpty(account.getCurrentAccount().getIdCardBackUrl())) {
						super.onBackPressed();
					} else {
						showToastResAsync(R.string.must_upload_id_card);
					}
				} else {
					super.onBackPressed();
				}
			} else {
				// avatar changed but not saved yet: ask before leaving
				showCancelAvatarDialog();
			}
		} else {
			super.onBackPressed();
		}

	}

	/**
	 * Only the positive button discards the pending avatar; the negative button just closes the
	 * dialog and keeps the editor open.
	 */
	public void showCancelAvatarDialog() {
		String msg = getResources().getString(R.string.avatar_update_notify);

		new ConfirmDialog(this, true).setLabel((String) null).setMessage(msg)
				.setNegativeLabel(getResources().getString(R.string.cancel))
				.setPositiveLabel(getResources().getString(R.string.ok))
				.setPositiveListener((DialogCallback2<Object>) this::onLoginPopupConfirmed).show();
	}

	/**
	 * Removes the editor with a direct transaction instead of going back, so the checks in
	 * onBackPressed are not run again.
	 */
	private void onLoginPopupConfirmed(Object ob) {
		avatarPending = false;
		getSupportFragmentManager().beginTransaction()
				.remove(editFragment).commit();
	}

	/**
	 * The type is stored before a possible permission request so that the capture can resume with
	 * it later.
	 */
	@Override
	public void onFragmentAction(int type) {
        this.takePhotoType = type;
        if (PermissionHelper.declinedPermission(this,
                Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(ProfileActivity.this,
                    Manifest.permission.CAMERA,
                    4);
        } else {
            captureFromCamera(type);
        }

    }

    /**
     * The photo goes to .cpthumbs/tmp<millis>.jpg, exposed to the camera through a FileProvider
     * URI, and its path is kept in preferences for request 1014.
     */
    private void captureFromCamera(int type) {
        try {
            this.uploadType = type;
            account.markPickingImage();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(AppStorage.StoragePaths.ROOT_FOLDER + "/.cpthumbs", "tmp" + timeStamp + ".jpg");

            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(app, file));
            intent.putExtra("return-data", true);
            prefs.edit().putString("avatar_capture",
                    file.toString()).apply();

            // These flags are set before launch and are cleared in onActivityResult whether the
            // result is OK or not.
            setActivityForResult(true);
            setDestroyPending(true);
            startActivityForResult(intent,
					1014);

        } catch (ActivityNotFoundException e) {
            AppLogger.logError(TAG, "Exception", e);
            showToastResAsync(R.string.permission_activity_notfound);
        } catch (Exception e) {
            AppLogger.logError(TAG, "Exception", e);
            showToastResAsync(R.string.prepare_photo_fail);
        }
    }

	@Override
	public void openImageBrowser(int type) {
		this.uploadType = type;
		account.markPickingImage();
		Intent intentPicture = new Intent(getApplicationContext(),
				ImageBrowserActivity.class);
		// Only type 2 allows picking several images; every other type picks a single image.
		if (uploadType == 2) {
			intentPicture.putExtra("param_action",
					"action.MULTIPLE_PICK");
		} else {
			intentPicture.putExtra("param_action",
					"action.SIMPLE_PICK");
		}
		intentPicture.putExtra("path_root", "/");
		intentPicture.putExtra("accept_text", getResources()
				.getString(R.string.action_done));
		intentPicture.putExtra("show_take_and_gallery",
				0);
		intentPicture.putExtra("crop_size",
				0);
		startActivityForResult(intentPicture,
				1016);
	}

	/**
	 * Same picker as openImageBrowser, with the number of selectable images limited by maxImages.
	 */
	@Override
	public void onPickImages(int type, int maxImages) {
		this.uploadType = type;
		account.markPickingImage();
		Intent intentPicture = new Intent(getApplicationContext(),
				ImageBrowserActivity.class);
		if (uploadType == 2) {
			intentPicture.putExtra("param_action",
					"action.MULTIPLE_PICK");
		} else {
			intentPicture.putExtra("param_action",
					"action.SIMPLE_PICK");
		}
		intentPicture.putExtra("path_root", "/");
		intentPicture.putExtra("accept_text", getResources()
				.getString(R.string.action_done));
        intentPicture.putExtra("show_take_and_gallery",
                0);
        intentPicture.putExtra("crop_size",
				0);
		intentPicture.putExtra("max_images", maxImages);
		startActivityForResult(intentPicture,
				1016);
	}

	@Override
	public void onMaxImagesReached() {
		// Replaces the container contents with the image list fragment, animated.
		ListImageFragment fragment = ListImageFragment.newInstance();
		replaceFragment(fragment, R.id.fragment_container, true, true);
	}

	/**
	 * Does nothing without an editor, so in that case the path is not kept and avatarPending does
	 * not change.
	 */
	public void onProfileClick(String path) {
        if (editFragment != null) {
			AppLogger.debug(TAG, "setAvatarEditProfile");
			avatarPath = path;
			avatarPending = true;
			editFragment.setAvatarPath(path);
		}
	}

	@Override
	public void openFeedDetail(FeedModelOnMedia item) {
		// The current feed is stored before navigation so that the detail screen can find it.
		mediaHelper.setCurrentFeed(item);
		ChatNavigator.openFeedDetail(this, item, true);
	}

	@Override
	public void openMediaInPlayer(FeedModelOnMedia item) {
		mediaHelper.setCurrentFeed(item);
		app.getAppComponent().getFeedHelper().openFeed(this, item);
	}

	@Override
	public void playFeedMedia(FeedModelOnMedia item) {
		// A null item or item without content is ignored; content that converts to a Movie plays
		// as video, and otherwise its link is opened.
		if (item != null && item.getFeedContent() != null) {
			Movie movie = FeedContent.convert2Movie(item.getFeedContent());
			if (movie != null) {
				openVideo(movie);
			} else {
				ListUtils.openLink(app, this, item.getFeedContent().getLink());
			}
		}
	}

	@Override
	public void openFeedLinkInBrowser(FeedModelOnMedia item) {
		ListUtils.openLink(app, this, item.getFeedContent().getLink());
	}

	@Override
	public void openFeedEditor(FeedModelOnMedia item) {
		// Started for result 1028 so that returning from the editor reloads the profile.
		mediaHelper.setCurrentFeed(item);
		Intent intent = new Intent(app, OnMediaActivityNew.class);
		intent.putExtra("type_fragment",
				9);
		intent.putExtra("data", item.getFeedContent().getUrl());
		intent.putExtra("feed_type", 1);
		intent.putExtra("feed_from",
				1);
		intent.putExtra("show_menu_copy",
				mediaHelper.isShowMenuCopy(item));
		startActivityForResult(intent, 1028);
	}

	@Override
	public void openFeedExternalLink(FeedModelOnMedia item) {
		ListUtils.openLink(app, this, item.getFeedContent().getLink());
	}

	@Override
	public void openUserProfile(String userId) {
		ChatNavigator.openProfile(this, userId, false);
	}

	@Override
	public void onGetInfoFinish(String userId, String fullName, String birthDay,
			int gender) {

		// Saves the Facebook id on the account, broadcasts the name, birthday and gender, and
		// loads the Facebook avatar; any exception shows an error dialog instead.
		try {
			app.getAccountManager().getCurrentAccount().setFacebookId(userId);
			ProfileChangeNotifier.getInstance().notifyFacebookInfo(fullName, birthDay, gender);
			app.getGroupStore().loadFacebookAvatar(app, this, userId);

			AppLogger.info(TAG, "requestGetProfile fullName: " + fullName + " userId: "
					+ userId + " birthDay: " + birthDay + " gender: " + gender + "=====:");
		} catch (Exception e) {
			AppLogger.logError(TAG, "Exception", e);
			showDialogWithTitleRes(R.string.facebook_get_error, "");
		}
	}

	/**
	 * Handles the cover upload started from the crop result; start and progress events are
	 * ignored.
	 */
	private final FileUploadListener uploadCallback = new FileUploadListener() {
		@Override
		public void onUploadStarted(final UploadItem item) {
		}

		@Override
		public void onUploadProgress(final UploadItem item, final long now, final long total, final int percentage, final long msz) {

		}

		@Override
		public void onUploadComplete(final UploadItem item, final String response) {
			AppLogger.debug(TAG, "response upload cover: "
					+ response);
			// The dialog is closed first, so it goes away on every outcome, including bad JSON.
			dismissLoadingDialog();
			try {
				JSONObject object = new JSONObject(response);
				// A missing errorCode becomes -1, and any code other than 200 ends here without a
				// message.
				int errorCode = object.has("errorCode") ? object
						.getInt("errorCode") : -1;

				if (errorCode != 200) {
					return;
				}

				// The stored cover entry is reused when present; otherwise a new one is created
				// with type 1.
				AlbumImage tempAlbumImage = app.getEventManager().getCoverAlbumImage();
				if (tempAlbumImage == null) {
					tempAlbumImage = new AlbumImage();
					tempAlbumImage
							.setType(1);
				}

				// link and desc are optional; each is stored only when the response contains it.
				String link = "";
				if (object.has("link")) {
					link = object.getString("link");
					tempAlbumImage.setLink(link);
				}

				String linkDesc = "";
				if (object.has("desc")) {
					linkDesc = object.getString("desc");
					tempAlbumImage.setDescription(linkDesc);
				}

				// The entry is marked uploaded with the local file path and the current time,
				// listeners are notified, and the entry is saved before the desc value is posted
				// as a cover feed item.
				tempAlbumImage.setUploaded(true);
				tempAlbumImage
						.setType(1);
				tempAlbumImage.setPath(item.getFilePath());
				tempAlbumImage.setTime((new Date()).getTime());
				ProfileChangeNotifier.getInstance().notifyCoverChanged(item.getFilePath());
				app.getEventManager().saveCoverAlbumImage(tempAlbumImage);
				onMessageClick(linkDesc);

			} catch (Exception e) {
				AppLogger.logException(TAG, e);
			}



		}

		@Override
		public void onUploadFailed(final UploadItem item, final int errorCode, final String errorMsg) {
			// Logs the failure, shows a generic error toast and closes the dialog.
			AppLogger.error(TAG,"onUploadFailed cover code: " + errorCode
					+ " msg: "
					+ errorMsg);
			showToastResAsync(R.string.e601_error_but_undefined);
			dismissLoadingDialog();
		}
	};

	@Override
	public void onUploadSuccess(int uploadCount) {
		AppLogger.info(TAG,"Upload profile image successfully");
		if (uploadCount > 1) {
			showToastAsync(String.format(this.getString(R.string.upload_image_profile_success), uploadCount),Toast.LENGTH_LONG);

		}
		else if(uploadCount==1){
			showToastAsync(String.format(this.getString(R.string.upload_image_profile_success), uploadCount),Toast.LENGTH_LONG);
		}
		if(uploadCount>0){
			profileFragment.drawProfile();
		}
		dismissLoadingDialog();

	}

	@Override
	public void onUploadError(int errorCode, String message, int failed) {
		AppLogger.debug(TAG,"onUploadFailed: " + errorCode + " mess: " + message);

		// The callback may arrive off the UI thread, so the dialog and redraw work is posted to
		// it.
		runOnUiThread(()->showUploadResult(failed));
	}
   /**
    * At least one image counted in failed redraws the profile and shows
    * upload_image_profile_success formatted with that number; zero shows the failure toast.
    */
   private void showUploadResult(int failed){
	   dismissLoadingDialog();
	   if (failed >= 1) {
		   profileFragment.drawProfile();
		   showToastAsync(String.format(ProfileActivity.this.getString(R.string.upload_image_profile_success), failed),Toast.LENGTH_LONG);

	   } else {
		   showToastResAsync(R.string.upload_image_profile_fail);
	   }
   }

}
