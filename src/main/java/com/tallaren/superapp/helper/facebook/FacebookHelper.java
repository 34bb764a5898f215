/*
 * Wraps the Facebook SDK for one activity: it fetches the signed-in user's profile and opens the
 * share dialog for links, image files or bitmaps. Profile fetching goes through getProfile, which
 * stores a PendingAction and then either starts a login or dispatches the action at once through
 * handlePendingAction. The share methods each build content, add a hashtag when one applies,
 * register a result callback on the caller's CallbackManager and show a ShareDialog. Some
 * link-share successes clear a stored preference and post a signed log request through Volley.
 */
package com.tallaren.superapp.helper.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.dialog2.ConfirmPrizeDialog;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the activity it was built with, and most methods use that activity to show dialogs, errors
 * and loading state; the share methods take their own activity argument instead.
 */
public class FacebookHelper {

	private static final String TAG = FacebookHelper.class.getSimpleName();
	private static final boolean PREFER_AUTO_SHARE = false;
	/**
	 * The two permission constants below are the only permissions asked for when getProfile has to
	 * start a login.
	 */
	private static final String PROFILE_PERMISSION = "public_profile";
	private static final String BIRTHDAY_PERMISSION = "user_birthday";
	/**
	 * Cached token, re-read from AccessToken.getCurrentAccessToken() in getProfile,
	 * handlePendingActionGetProfile and hasPublishPermission before each use, so a stale value is
	 * never read by those methods.
	 */
	private AccessToken accessToken;
	private ApplicationController mApplication;
	private BaseSlidingFragmentActivity activity;


	private FacebookCallback shareCallback;
	/**
	 * Set by getProfile, reset to NONE by handlePendingAction and by login cancel or error;
	 * handlePendingActionPostPhoto can set it back to POST_PHOTO.
	 */
	private PendingAction pendingAction = PendingAction.NONE;
	/**
	 * Both flags are computed once in the constructor from ShareDialog.canShow, so they reflect
	 * dialog support at construction time only.
	 */
	private boolean canPresentShareDialog;
	private boolean canPresentShareDialogWithPhotos;
	private String shareMsg;
	private String shareImgUrl;
	private String shareUrl;
	private String shareTitle;
	private String shareDesc;

	/**
	 * Created lazily in the share success callbacks from the activity passed to that share call,
	 * then reused by later calls.
	 */
	private SharedPreferences mPref;

	/**
	 * The cast requires the application object to be an ApplicationController; any other
	 * Application class throws ClassCastException here.
	 */
	public FacebookHelper(BaseSlidingFragmentActivity activity) {
		this.activity = activity;
		mApplication = (ApplicationController) activity.getApplicationContext();

		canPresentShareDialogWithPhotos = com.facebook.share.widget.ShareDialog.canShow(
				SharePhotoContent.class);
		canPresentShareDialog = com.facebook.share.widget.ShareDialog.canShow(
				ShareLinkContent.class);
	}

	private void handlePendingAction(OnFacebookListener onFacebookListener) {
		PendingAction previouslyPendingAction = pendingAction;
		// These actions may re-set pendingAction if they are still pending, but we assume they
		// will succeed.
		pendingAction = PendingAction.NONE;
		// NONE does nothing; only the profile branch uses the listener, and the photo branch
		// ignores it.
		switch (previouslyPendingAction) {
			case POST_PHOTO:
				handlePendingActionPostPhoto();
				break;
			case GET_USER_INFO:
				handlePendingActionGetProfile(onFacebookListener);
				break;
			case NONE:
				break;
		}
	}

	/**
	 * Builds single-photo content and picks a route: the dialog when the constructor found photo
	 * content supported, else ShareApi with shareCallback when the token carries
	 * "publish_actions", else re-arms POST_PHOTO so the next handlePendingAction call tries again.
	 */
	private void handlePendingActionPostPhoto() {
		SharePhoto photo = new SharePhoto.Builder().setBitmap(null)
				.build();
		ArrayList<SharePhoto> photos = new ArrayList<>();
		photos.add(photo);
		SharePhotoContent content = new SharePhotoContent.Builder().s(photos).build();
		if (canPresentShareDialogWithPhotos) {
			com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(activity);
			shareDialog.j(content);
		} else if (hasPublishPermission()) {
			com.facebook.share.ShareApi.share(content, shareCallback);
		} else {
			pendingAction = PendingAction.POST_PHOTO;
		}
	}

	/**
	 * Shows a loading dialog, then issues a GET on "/me/" with the current token; the callback
	 * either shows an error or parses fields and hands them to the listener, and in both cases
	 * hides the loading dialog.
	 */
	public void handlePendingActionGetProfile(final OnFacebookListener onFacebookListener) {
		if(activity != null && !activity.isFinishing()) {
			activity.showLoadingDialog("", R.string.loading_get_facebook_info);
		}
		accessToken = AccessToken.getCurrentAccessToken();
		/* make the API call */
		new GraphRequest(
				accessToken,
				"/me/",
				null,
				HttpMethod.GET,
				new GraphRequest.Callback() {
					public void onCompleted(GraphResponse response) {
						// A non-null result from response.b() takes the error path: the error is
						// shown, nothing is parsed and the listener is not called.
						if(response.b() != null){
							if(activity != null && !activity.isFinishing()) {
								activity.showError(R.string.facebook_get_error, "");
							}
						} else {
							try {
								JSONObject jsonObject = response.getJSONObject();
								Log.i(TAG, "jsonObject: " + jsonObject.toString());
								/* handle the result */
								String name = null;
								String id = null;
								String birthday = null;
								// Gender is 1 when the field is absent, empty or "male" in any
								// case (e.g. "Male" gives 1), and 0 for any other value such as
								// "female".
								int gender = 1;
								if (jsonObject.has("name")) {
									name = jsonObject.getString("name");
								}
								if (jsonObject.has("id")) {
									id = jsonObject.getString("id");
								}
								if (jsonObject.has("gender")) {
									String sGender = jsonObject.getString("gender");
									if (TextUtils.isEmpty(sGender) || "male".equals(sGender
											.toLowerCase())) {
										gender = 1;
									} else {
										gender = 0;
									}
								}
								// The raw birthday string is passed through TimeHelper, and the
								// converted text is what reaches the listener.
								if (jsonObject.has("birthday")) {
									birthday = TimeHelper.convertBirthDayFacebookToString
											(jsonObject.getString("birthday"));
								}
								if(onFacebookListener != null) {
									onFacebookListener.onGetInfoFinish(id, name, birthday, gender);
								}
							} catch (Exception ex) {
								Log.e(TAG, "Exception", ex);
								if(activity != null && !activity.isFinishing()) {
									activity.showError(R.string.facebook_get_error, "");
								}
							}
						}
						// Placed after both branches so the loading dialog is hidden on success,
						// on response error and after a caught exception.
						if(activity != null && !activity.isFinishing()) {
							activity.hideLoadingDialog();
						}
					}
				}).l();
	}

	/**
	 * True only when a current token exists and the collection returned by its x() contains
	 * "publish_actions"; with no token it returns false.
	 */
	private boolean hasPublishPermission() {
		accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && accessToken.x().contains(
				"publish_actions");
	}

	public enum PendingAction {
		NONE, POST_PHOTO, GET_USER_INFO
	}

	/**
	 * False when there is no current token; otherwise the negation of the token's E() result.
	 */
	public static boolean isLogin() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null) {
			return false;
		} else {
			return !accessToken.E();
		}
	}

	/**
	 * Stores the requested action first so that the login callback can dispatch it later. With
	 * both a current profile and token it dispatches at once; otherwise it registers a login
	 * callback on the shared LoginManager and requests the two permissions. Each call without a
	 * profile or token registers a new callback on that singleton.
	 */
	public void getProfile(com.facebook.CallbackManager facebookCallbackManage, final
	OnFacebookListener onFacebookListener, PendingAction pendingAction) {
		accessToken = AccessToken.getCurrentAccessToken();
		this.pendingAction = pendingAction;

		Profile profile = Profile.getCurrentProfile();
		Log.i(TAG, "profile = " + profile + " ; accessToken = " + accessToken);
		if (profile == null || accessToken == null) {
			com.facebook.login.LoginManager.getInstance().registerCallback(facebookCallbackManage, new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					Log.i(TAG, "onSuccess " + loginResult);
					handlePendingAction(onFacebookListener);
				}

				@Override
				public void onCancel() {
					Log.i(TAG, "onCancel ");
					// Clearing here means that nothing stays queued for a later
					// handlePendingAction after the user cancels.
					if (FacebookHelper.this.pendingAction != PendingAction.NONE) {
						FacebookHelper.this.pendingAction =
                                PendingAction.NONE;

					}
				}

				@Override
				public void onError(FacebookException error) {
					Log.e(TAG, "FacebookException", error);
					if (FacebookHelper.this.pendingAction != PendingAction.NONE) {
						FacebookHelper.this.pendingAction =
                                PendingAction.NONE;

					}
					// This reads the method's pendingAction argument, not the field just cleared,
					// so the error shows whenever a non-null action was passed and the activity is
					// still alive.
					if (pendingAction != null && !activity.isFinishing()) {
						activity.showError(R.string.login_facebook_error, "");
					}
				}

			});
			// The callback above is registered before this call, so whatever login result follows
			// reaches it.
			com.facebook.login.LoginManager.getInstance().l(activity,
					Arrays.asList(PROFILE_PERMISSION, BIRTHDAY_PERMISSION));
		} else {
			handlePendingAction(onFacebookListener);
		}
	}

	private static final int ERROR_CODE_INVALID_OAUTH = 190;

	/**
	 * Returns at once for a null or empty link.
	 */
	public void logShareFacebookFail(String linkShare) {
		if (TextUtils.isEmpty(linkShare)) {
			return;
		}
		mApplication.getResources();
	}

	public boolean isCanPresentShareDialogWithPhotos() {
		return canPresentShareDialogWithPhotos;
	}
/**
 * Posts a share log only when the account is valid and the device is online; otherwise it returns
 * silently. Responses and Volley errors are only logged, with no retry.
 */
private void logShareFacebook(final String shareUrl, final String serviceType) {
    Log.d(TAG, "logShareFacebook");
    if (TextUtils.isEmpty(shareUrl)) {
        return;
    }
    mApplication.getResources();
    if (mApplication.getReengAccountBusiness().isValidAccount()
            && NetworkHelper.isConnectInternet(mApplication)) {
        String urlDictionary = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.LOG_SHARE_FB);
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, urlDictionary, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "logShareFacebook: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                long currentTime = TimeHelper.getCurrentTime();
                String token = mApplication.getReengAccountBusiness().getToken();
                String serviceName = serviceType;
                String raw = shareUrl + serviceName + mApplication.getReengAccountBusiness().getJidNumber() +
                        mApplication.getReengAccountBusiness().getToken() + currentTime;
                String security = HttpHelper.encryptDataV2(mApplication, raw, token);
                Map<String, String> params = new HashMap<String, String>();
                params.put("msisdn", mApplication.getReengAccountBusiness().getJidNumber());
                params.put("linkShare", shareUrl);
                params.put("serviceType", serviceType);
                params.put("timestamp", String.valueOf(currentTime));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(jsonRequest, TAG, false);
    }
}

	/**
	 * Returns without sharing for a null or finishing activity or an empty list. Empty paths and
	 * paths that are not regular files are skipped, and an exception on one path only drops that
	 * photo, so the dialog still opens with whatever photos remain.
	 */
	public void shareImageFileToFacebook(final BaseSlidingFragmentActivity activity, com.facebook.CallbackManager facebookCallbackManage, ArrayList<String>
			pathList) {
		if(activity == null || activity.isFinishing() || Utilities.isEmpty(pathList)){
			return;
		}
		SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
		for (int i = 0; i < pathList.size(); i++) {
			String path = pathList.get(i);
			if(!Utilities.notEmpty(path)){
				continue;
			}
			try {
				File file = new File(path);
				if(file.isFile()){
					// The authority string must match a FileProvider declared in the app manifest;
					// otherwise getUriForFile throws and this photo is skipped by the catch below.
					Uri uri = FileProvider.getUriForFile(activity, "com.tallaren.superapp.provider", file);
					SharePhoto photo = new SharePhoto.Builder()
							.setImageUrl(uri)
							.build();
					builder.addPhoto(photo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A configured hashtag of "-" is treated the same as an empty one, so setting it to "-"
		// leaves the content without a hashtag.
		String facebookHashTag = mApplication.getConfigBusiness().getContentConfigByKey
				("facebook.hashtag");
		if(!TextUtils.isEmpty(facebookHashTag) && !"-".equals(facebookHashTag)) {
			ShareHashtag shareHashtag = new ShareHashtag.Builder()
					.setHashtag(facebookHashTag)
					.build();
			builder.setShareHashtag(shareHashtag);
		}
		// Facebook dialog
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget
				.ShareDialog(activity);
		// The callbacks only log; this method does not toast or write a share log.
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareContentToFacebook: onSuccess");
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareContentToFacebook: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "shareContentToFacebook: onError");
			}
		});
		shareDialog.r(builder.build(), com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
	}
	/**
	 * Same flow as shareImageFileToFacebook but with in-memory bitmaps; a bitmap whose photo fails
	 * to build is skipped and the rest are still shared.
	 */
	public void shareImageBitmapToFacebook(final BaseSlidingFragmentActivity activity, com.facebook.CallbackManager facebookCallbackManage, ArrayList<Bitmap> bitmaps) {
		if(activity == null || activity.isFinishing() || Utilities.isEmpty(bitmaps)){
			return;
		}
		SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
		for (Bitmap bitmap : bitmaps){
			try {
				SharePhoto photo = new SharePhoto.Builder()
						.setBitmap(bitmap)
						.build();
				builder.addPhoto(photo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String facebookHashTag = mApplication.getConfigBusiness().getContentConfigByKey
				("facebook.hashtag");
		if(!TextUtils.isEmpty(facebookHashTag) && !"-".equals(facebookHashTag)) {
			ShareHashtag shareHashtag = new ShareHashtag.Builder()
					.setHashtag(facebookHashTag)
					.build();
			builder.setShareHashtag(shareHashtag);
		}
		// Facebook dialog
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share
				.widget.ShareDialog(activity);
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareContentToFacebook: onSuccess");
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareContentToFacebook: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				// Only this variant logs the error message, so error.getMessage() appears here and
				// not in the file-based share's log.
				Log.i(TAG, "shareContentToFacebook: onError: " +
						error.getMessage());
			}
		});
		shareDialog.r(builder.build(), com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
	}

	/**
	 * Shares a link and, on success, shows a toast, clears the stored last-spin preference and
	 * posts a share log; on error it toasts "Error" and calls logShareFacebookFail.
	 */
	public void shareContentToFacebook(final BaseSlidingFragmentActivity
																		 activity, com.facebook.CallbackManager
																		 facebookCallbackManage, final
																		 String linkShare,
									   String title,
									   String descShare,
									   String imgShare,
									   final String serviceType) {

		ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		if (URLUtil.isNetworkUrl(linkShare)) {
			builder.h(Uri.parse(linkShare));
		} else {
			builder.h(Uri.parse(activity.getString(R.string.link_download_kakoak)));
			builder.p(linkShare);
		}
		String facebookHashTag = mApplication.getConfigBusiness().getContentConfigByKey
				("facebook.hashtag");
		if(!TextUtils.isEmpty(facebookHashTag) && !"-".equals(facebookHashTag)) {
			ShareHashtag shareHashtag = new ShareHashtag.Builder()
					.setHashtag(facebookHashTag)
					.build();
			builder.setShareHashtag(shareHashtag);
		}

		// Facebook dialog
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share
				.widget.ShareDialog(activity);
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareContentToFacebook: onSuccess");
				activity.showToast(activity.getString(R.string.luckygame_share_finish));
				// Created only on the first success, so the preference file is never opened when
				// no share succeeds.
				if(mPref == null){
					mPref = activity.getSharedPreferences(
							"com.viettel.reeng.app", Context
									.MODE_PRIVATE);
				}
				// Putting null with SharedPreferences.Editor.putString removes the key, so the
				// last-spin record is cleared.
				mPref.edit().putString("PREF_LUCKEY_WHEEL_LAST_SPIN",
						null).apply();
				// An empty or null serviceType is logged as "OA".
				if(TextUtils.isEmpty(serviceType)){
					logShareFacebook(linkShare, "OA");
				} else {
					logShareFacebook(linkShare, serviceType);
				}
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareContentToFacebook: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "shareContentToFacebook: onError");
				activity.showToast("Error");
				logShareFacebookFail(linkShare);
			}
		});
		shareDialog.r(builder.build(), com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
	}
	/**
	 * Differs from shareContentToFacebook in three ways: a non-empty linkContent is passed to p
	 * after the link branch, the caller's hashTag replaces the configured one, and success only
	 * writes the share log with no toast or preference change.
	 */
	public void shareContentToFacebookGame(final BaseSlidingFragmentActivity
												   activity, com.facebook.CallbackManager
												   facebookCallbackManage, final
										   String linkShare,
										   String title,
										   String descShare,
										   String imgShare,
										   final String serviceType,
										   String linkContent,
										   String hashTag) {

		ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		if (URLUtil.isNetworkUrl(linkShare)) {
			builder.h(Uri.parse(linkShare));
		} else {
			builder.h(Uri.parse(activity.getString(R.string.link_download_kakoak)));
			builder.p(linkShare);
		}
		// Running after the branch above means a non-empty linkContent is the last value passed to
		// p, even when linkShare was not a network URL.
		if (!TextUtils.isEmpty(linkContent)) {
			builder.p(linkContent);
		}
		if(!TextUtils.isEmpty(hashTag) && !"-".equals(hashTag)) {
			ShareHashtag shareHashtag = new ShareHashtag.Builder()
					.setHashtag(hashTag)
					.build();
			builder.setShareHashtag(shareHashtag);
		}

		// Facebook dialog
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share
				.widget.ShareDialog(activity);
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareContentToFacebook: onSuccess");
				if(TextUtils.isEmpty(serviceType)){
					logShareFacebook(linkShare, "OA");
				} else {
					logShareFacebook(linkShare, serviceType);
				}
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareContentToFacebook: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "shareContentToFacebook: onError");
				logShareFacebookFail(linkShare);
			}
		});
		shareDialog.r(builder.build(), com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
	}

	/**
	 * Same link flow as shareContentToFacebook, but success shows a ConfirmPrizeDialog instead of
	 * a toast before clearing the last-spin preference and writing the share log.
	 */
	public void shareContentToFacebookMission(final BaseSlidingFragmentActivity
													  activity, com.facebook.CallbackManager
													  facebookCallbackManage, final
											  String linkShare,
											  String title,
											  String descShare,
											  String imgShare,
											  final String serviceType) {

		ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		if (URLUtil.isNetworkUrl(linkShare)) {
			builder.h(Uri.parse(linkShare));
		} else {
			builder.h(Uri.parse(activity.getString(R.string.link_download_kakoak)));
			builder.p(linkShare);
		}
		String facebookHashTag = mApplication.getConfigBusiness().getContentConfigByKey
				("facebook.hashtag");
		if(!TextUtils.isEmpty(facebookHashTag) && !"-".equals(facebookHashTag)) {
			ShareHashtag shareHashtag = new ShareHashtag.Builder()
					.setHashtag(facebookHashTag)
					.build();
			builder.setShareHashtag(shareHashtag);
		}

		// Facebook dialog
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share
				.widget.ShareDialog(activity);
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareContentToFacebook: onSuccess");
				new ConfirmPrizeDialog(activity.getString(R.string.luckygame_congrate),
						activity.getString(R.string.luckygame_sharefb_content_reward),
						R.drawable.luckygame_02_dollar).show(activity);
				if(mPref == null){
					mPref = activity.getSharedPreferences(
							"com.viettel.reeng.app", Context
									.MODE_PRIVATE);
				}
				mPref.edit().putString("PREF_LUCKEY_WHEEL_LAST_SPIN",
						null).apply();
				if(TextUtils.isEmpty(serviceType)){
					logShareFacebook(linkShare, "OA");
				} else {
					logShareFacebook(linkShare, serviceType);
				}
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareContentToFacebook: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "shareContentToFacebook: onError");
				activity.showToast("Error");
				logShareFacebookFail(linkShare);
			}
		});
		shareDialog.r(builder.build(), com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
	}

	/**
	 * Shares one bitmap in AUTOMATIC mode and adds no hashtag; its callbacks only log.
	 */
	public void shareImageToFb(Bitmap capturedImage, com.facebook.CallbackManager facebookCallbackManage, final
	BaseSlidingFragmentActivity activity, String label){
		SharePhoto photo = new SharePhoto.Builder().setBitmap(capturedImage)
				.build();
		SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo)
				.build();
		com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share
				.widget.ShareDialog(activity);
		shareDialog.r(content, com.facebook.share
				.widget.ShareDialog.Mode.AUTOMATIC);
		shareDialog.registerCallback(facebookCallbackManage, new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result o) {
				Log.i(TAG, "shareImageToFb: onSuccess");
			}

			@Override
			public void onCancel() {
				Log.i(TAG, "shareImageToFb: onCancel");
			}

			@Override
			public void onError(FacebookException error) {
				Log.i(TAG, "shareImageToFb: onError");
			}
		});
	}

	/**
	 * Receives the parsed "/me/" fields: id, name and birthday may each be null, and gender is 1
	 * or 0 as encoded in handlePendingActionGetProfile.
	 */
	public interface OnFacebookListener {
		void onGetInfoFinish(String id, String name, String birthdayText, int
				gender);
	}

}
