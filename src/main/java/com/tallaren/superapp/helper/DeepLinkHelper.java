/*
 * Turns deep-link URIs and requests from other apps into in-app navigation, dialogs and web views,
 * all through one lazily created singleton. The public openSchemaLink overloads check the scheme
 * and host and then pass a Uri to the four-argument overload. That overload reads the host and the
 * "ref" query value and calls one private handle method per host. Most handlers check a feature or
 * account flag first and either start an activity, call a remote API whose callback navigates, or
 * show a toast. The singleton holds shared state: a one-second click timestamp and the fields
 * written by the game-detail callback.
 */
package com.tallaren.superapp.helper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BackupActivity;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.CallHistoryDetailActivity;
import com.tallaren.superapp.activity.ChangeNumberActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.activity.MosanScanActivity;
import com.tallaren.superapp.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.activity.MosanTransferChooseContactActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.activity.StickerActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.video.callback.OnChannelInfoCallback;
import com.tallaren.superapp.common.api.video.channel.ChannelApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.popup.PopupIntroModel;
import com.tallaren.superapp.dialog.MosanRegisterDialog;
import com.tallaren.superapp.fragment.mosan.MosanHomeDialog;
import com.tallaren.superapp.gamehtml5.api.response.GameDetailResponse;
import com.tallaren.superapp.helper.encrypt.RSAEncrypt;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.helper.home.TabHomeHelper.HomeTab;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.activity.NotificationActivity;
import com.tallaren.superapp.newui.activity.VoucherListActivity;
import com.tallaren.superapp.newui.restful.response.LivestreamDetailResponse;
import com.tallaren.superapp.newui.utils.UtilitiesNew;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.UtilApi;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogInputOtp;
import com.tallaren.superapp.ui.popup.PopupIntro;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.utils.ToastUtils;
import com.tallaren.superapp.v5.voting.VottingActivity;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

public class DeepLinkHelper {
    private static final String TAG = DeepLinkHelper.class.getSimpleName();
    private static DeepLinkHelper mInstance;
    String sectionIdOtp = "";
    boolean isResend = false;
    DialogInputOtp dialogInputOtp = null;
    /**
     * Written only inside the game-detail success callback of the four-argument openSchemaLink,
     * then read straight away to open the game. Because the helper is a singleton, two overlapping
     * game requests share these fields, and the later response overwrites the earlier one's
     * values.
     */
    private String link = "";
    private String title = "";
    private String font = "";
    private String id = "";
    /**
     * Time in milliseconds of the last openSchemaLink(activity, String, boolean) call that got
     * past the debounce. It is shared by every caller of the singleton, so a link opened from one
     * screen blocks links opened from any other screen for the next second.
     */
    private long mLastClickTime = 0;

    /**
     * The method is synchronized, so two threads that call it together during first use still get
     * the same instance. After that, every call returns the one stored object.
     */
    public static synchronized DeepLinkHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DeepLinkHelper();
        }
        return mInstance;
    }

    /**
     * Shows an "update the app" prompt, used as the fallback when a link is not recognised. The
     * prompt appears only when the remote VERSION_APP value is greater than the constant 187 and
     * the activity is not finishing. For example, a remote value of 190 shows the dialog, while
     * 187 or 0 shows nothing. When the remote text is empty, the message falls back to the default
     * recommend-update string, and it is rendered as HTML.
     */
    private void checkUpdateApp(long versionApp, final String urlStoreApp, long forceUpdate, String textUpdate, final BaseSlidingFragmentActivity activity) {
        if (versionApp > 187 && !activity.isFinishing()) {
            DialogConfirm dialogConfirm = new DialogConfirm(activity, false);
            dialogConfirm.setLabel(activity.getString(R.string.kakoak_update));
            String msg = TextUtils.isEmpty(textUpdate) ? activity.getString(R.string.text_recommend_update) : textUpdate;
            dialogConfirm.setMessage(msg);
            dialogConfirm.setUseHtml(true);
            dialogConfirm.setNegativeLabel(activity.getString(R.string.cancel));
            dialogConfirm.setPositiveLabel(activity.getString(R.string.update));
            // The urlStoreApp value captured here is whatever the remote config returned. It is
            // parsed as a Uri and opened with ACTION_VIEW, so the system chooses which app handles
            // it.
            dialogConfirm.setPositiveListener(result -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStoreApp));
                activity.startActivity(intent);
            });
            dialogConfirm.setButtonTextColor(activity.getResources().getColor(R.color.sc_primary));
            // Only a remote FORCE_UPDATE value of exactly 1 turns the force flag on. Any other
            // number, including 0 and 2, leaves it off.
            dialogConfirm.setForceUpdate(forceUpdate == 1);
            if (!dialogConfirm.isShowing())
                dialogConfirm.show();
        }
    }

    /**
     * show confirm popup with message
     */
    private void showDialogConfirmResult(final BaseSlidingFragmentActivity activity, String message) {
        // Builds a confirm dialog that has only a positive "close" label and no listener, so
        // pressing the button just dismisses it.
        DialogConfirm dialog = new DialogConfirm(activity, false);
        dialog.setMessage(message);
        dialog.setPositiveLabel(activity.getResources().getString(R.string.close));
        dialog.show();
    }

    /**
     * Opens TabSelfCareActivity with the screen chosen by the integer "TYPE" extra and an optional
     * "DATA" payload. A null activity makes this do nothing, so callers in async callbacks can
     * pass whatever activity they captured.
     */
    private void doSelfcareFragment(final BaseSlidingFragmentActivity activity, int fragmentType, Object data) {
        if (activity != null) {
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("TYPE", fragmentType);
            // The data argument must be null or Serializable. Any other object makes this cast
            // throw ClassCastException before the activity starts. The SCBundle values passed by
            // handleSchemeSelfcare go through this cast.
            intent.putExtra("DATA", (Serializable) data);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the settings screen through NavigateActivityHelper with the fixed code 20. No check on
     * features or the account is made here.
     */
    private void handleTabSetup(BaseSlidingFragmentActivity activity) {
        NavigateActivityHelper.navigateToSettingActivity(activity, 20);
    }

    private void handleSchemaBroadcastChangeNumber(ApplicationController app, BaseSlidingFragmentActivity activity) {
        // Both conditions are needed: the AVNO feature flag must be on and the account must
        // already hold a non-empty AVNO number. If either is missing, the user sees the "not
        // supported" toast instead of the invite screen.
        if (app.getReengAccountBusiness().isAvnoEnable() && !TextUtils.isEmpty(app.getReengAccountBusiness().getAVNONumber())) {
            NavigateActivityHelper.navigateToInviteFriends(activity, 40);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleLogin(ApplicationController application, BaseSlidingFragmentActivity activity) {
        // Only anonymous sessions are offered the login flow. An account that is already logged in
        // gets the "not supported" toast, because there is nothing to log into.
        if (application.getReengAccountBusiness().isAnonymousLogin()) {
            activity.loginFromAnonymous();
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    /* Share tin nhắn đến kakoak khác */
    private void handleSchemeShare(final BaseSlidingFragmentActivity activity, String content) {
        // Wraps the plain text in a single text-type ReengMessage, so the share popup treats it
        // like a forwarded chat message. Sharing type 4 is set on the ShareContentBusiness before
        // the popup is shown.
        ArrayList<ReengMessage> allShareMessages = new ArrayList<>();
        ReengMessage reengMessage = new ReengMessage();
        reengMessage.setMessageType(ReengMessageConstant.MessageType.text);
        reengMessage.setContent(content);
        allShareMessages.add(reengMessage);
        ShareContentBusiness mShareContentBusiness = new ShareContentBusiness(activity, allShareMessages, false);
        mShareContentBusiness.setTypeSharing(4);
        mShareContentBusiness.showPopupShareMessages();
    }

    private void handleSchemeMovie(BaseSlidingFragmentActivity activity, String id) {
        // A non-empty ref id opens the movie detail screen directly. An empty or missing id falls
        // back to a fixed full-screen web page instead.
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(activity, MovieDetailActivity.class);
            intent.putExtra("idMovie", id);
            activity.startActivity(intent);
        } else {
            Utilities.gotoWebViewFullScreen(ApplicationController.self(), activity, "http://cinema.example/home.html", "0", "0", "0", true);
        }
    }

    private void handleSchemeVideo(ApplicationController application, final BaseSlidingFragmentActivity activity, String id) {
        // The dispatcher already checks isData before calling this, so this second check only
        // matters for other callers. Without data, the register-data dialog is shown and no
        // request is sent.
        if (ApplicationController.self().isData()) {
            RRetrofitClientInstance client = new RRetrofitClientInstance();
            client.getVideoInfo(id, new APICallBack<RRestVideoInfoModel>() {
                @Override
                public void onResponse(Response<RRestVideoInfoModel> response) {
                    // Opens the detail only when the response, its body and its data are all
                    // non-null. Any missing level, like a network error, ends in the same default
                    // error toast.
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        Utils mUtils = application.getApplicationComponent().providesUtils();
                        mUtils.openVideoDetail(activity, response.body().getData());
                    } else {
                        ToastUtils.showToast(activity, activity.getString(R.string.error_message_default));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    ToastUtils.showToast(activity, activity.getString(R.string.error_message_default));
                }
            });
        } else {
            ApplicationController.self().initRequireRegisterDataDialog();
        }
    }

    private void handleSchemeLivestream(ApplicationController application, BaseSlidingFragmentActivity activity, String path, String id) {
        // With an id, the detail is fetched and the screen is chosen from the returned status.
        // Without an id, the activity is treated as NotificationActivity so its livestream home
        // can open.
        if (!TextUtils.isEmpty(id)) {
            HomeApi.getInstance().getLivestreamDetail(id, new HttpCallBack() {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    ToastUtils.showToast(activity, activity.getString(R.string.error_message_default));
                }

                @Override
                public void onSuccess(String response) throws Exception {
                    // Gson parses the response here. If the data field is missing, getData returns
                    // null and reading the status throws inside onSuccess. This callback does not
                    // catch that itself.
                    LivestreamDetailResponse livestreamResponse = new Gson().fromJson(response, LivestreamDetailResponse.class);
                    LivestreamModel livestream = livestreamResponse.getData();

                    // Status 1 opens the live player and status 0 opens the upcoming screen. Any
                    // other value, for example 2, is converted into a Video and opened as a normal
                    // video. Both activity branches wrap the model in a Bundle under "video",
                    // placed in the "data" extra.
                    if (livestream.getStatus() == 1) {// livestream ON AIR
                        Intent intent = new Intent(activity, LivestreamDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("video", livestream);
                        intent.putExtra("data", bundle);
                        activity.startActivity(intent);
                    } else if (livestream.getStatus() == 0) {
                        Intent intent = new Intent(activity, LivestreamFutureActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("video", livestream);
                        intent.putExtra("data", bundle);
                        activity.startActivity(intent);
                    } else {
                        Utils mUtils = application.getApplicationComponent().providesUtils();
                        mUtils.openVideoDetail(activity, Video.convertLivestreamToVideo(livestream));
                    }
                }
            });
        } else {
            // When the current activity is not a NotificationActivity, the cast throws
            // ClassCastException. That exception is caught and only its stack trace is printed, so
            // nothing opens in that case.
            try {
                ((NotificationActivity) activity).openLivestreamHome();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleSchemeHome(ApplicationController application, BaseSlidingFragmentActivity activity, String
            path, String idWap) {
        HomeTab homeTab = HomeTab.tab_home;
        if (DEEP_LINK.PATH_HOME_CALL.equals(path)) {
            homeTab = HomeTab.tab_call;
        } else if (DEEP_LINK.PATH_HOME_MOVIE.equals(path)) {
            homeTab = HomeTab.tab_movie;
        } else if (DEEP_LINK.PATH_HOME_MESSAGE.equals(path)) {
            homeTab = HomeTab.tab_chat;
        } else if (DEEP_LINK.PATH_HOME_MORE.equals(path)) {
            homeTab = HomeTab.tab_more;
        } else if (DEEP_LINK.PATH_HOME_VIDEO.equals(path)) {
            homeTab = HomeTab.tab_video;
        } else if (DEEP_LINK.PATH_HOME_SELFCARE.equals(path)) {
            homeTab = HomeTab.tab_selfcare;
        }

        // A tab that is enabled but not active on the home bar is still reachable: it opens as a
        // standalone ModuleActivity instead of switching the home pager. A disabled tab shows the
        // "not supported" toast.
        if (TabHomeHelper.isHomeTabEnable(homeTab, application)) {
            if (TabHomeHelper.getInstant(application).isTabActive(homeTab, idWap)) {
                navigateToHomeTab(activity, homeTab, idWap);
            } else {
                navigateToModuleActivity(activity, homeTab, idWap);
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleSchemeInvite(ApplicationController application, BaseSlidingFragmentActivity activity, String phoneClick) {
        // Anonymous users get the intro popup through openSchemaLink, which applies the one-second
        // debounce shared by this singleton. Logged-in users with no phone open the invite screen
        // with code 25. With a phone, a one-element list is sent straight to the invite request.
        if (application.getReengAccountBusiness().isAnonymousLogin()) {
            openSchemaLink(activity, DEEPLINK_INTRO_ANONYMOUS.INVITE);
        } else {
            if (TextUtils.isEmpty(phoneClick)) {
                NavigateActivityHelper.navigateToInviteFriends(activity, 25);
            } else {//request Invite
                ArrayList<String> listFriend = new ArrayList<>();
                listFriend.add(phoneClick);
                InviteFriendHelper.getInstance().inviteFriends(application, activity, listFriend, true);
            }
        }
    }

    private void handleSchemeQRScan(ApplicationController application, BaseSlidingFragmentActivity activity) {
        if (application.getConfigBusiness().isEnableQR()) {
            NavigateActivityHelper.navigateToQRScan(activity);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleSchemeStar(ApplicationController application, BaseSlidingFragmentActivity activity, String idGroup,
                                  String nameGroup, String avatarGroup, String userJidClick) {
        // Three cases, checked in order. If all four values are present, the "user" value must
        // equal the account's own jid before the room is followed; otherwise an invalid-user toast
        // is shown. If only the room fields are present, the room is followed with no user check.
        // If any room field is missing, the settings screen opens instead.
        if (application.getConfigBusiness().isEnableTabStranger()) {
            if (!TextUtils.isEmpty(idGroup) && !TextUtils.isEmpty(nameGroup) && !TextUtils.isEmpty(avatarGroup) && !TextUtils.isEmpty(userJidClick)) {
                if (userJidClick.equals(application.getReengAccountBusiness().getJidNumber())) {
                    handleFollowRoom(application, activity, idGroup, nameGroup, avatarGroup);
                } else {
                    activity.showToast(R.string.e405_user_invalid);
                }
            } else if (!TextUtils.isEmpty(idGroup) && !TextUtils.isEmpty(nameGroup) && !TextUtils.isEmpty(avatarGroup)) {
                handleFollowRoom(application, activity, idGroup, nameGroup, avatarGroup);
            } else {
                // Fragment 9 of SettingActivity is the fallback when the link lacks a room id,
                // name or avatar.
                Intent intent = new Intent(activity, SettingActivity.class);
                intent.putExtra("fragment", 9);
                activity.startActivity(intent, true);
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleSchemeLuckyWheel(ApplicationController app, BaseSlidingFragmentActivity activity, String
            refer) {
        NavigateActivityHelper.navigateToLuckyWheel(activity);
    }

    private void handleSchemeListGame(ApplicationController application, BaseSlidingFragmentActivity activity) {
        // When the list-game config is on, the list opens with "id_game" set to -1, so no single
        // game is pre-selected.
        if (application.getConfigBusiness().isEnableListGame()) {
            Intent intent = new Intent(activity, ListGamesActivity.class);
            intent.putExtra("id_game", -1);
            activity.startActivity(intent, true);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    /**
     * In the dispatcher, the three values after url come from the orientation, close and expand
     * query parameters, in that order. They are passed on unchanged to the full-screen web view.
     * An empty url or no network connection stops here with a toast, before any config check.
     */
    private void handleSchemaWebGame(
            final ApplicationController app,
            final BaseSlidingFragmentActivity activity,
            String url, String refer, String type, String time) {
        if (TextUtils.isEmpty(url)) {
            activity.showToast(R.string.e601_error_but_undefined);
            return;
        } else if (!NetworkHelper.isConnectInternet(app)) {
            activity.showToast(R.string.error_internet_disconnect);
            return;
        }
        ReengAccountBusiness mReengAccountBusiness = app.getReengAccountBusiness();
        if (app.getConfigBusiness().isEnableListGame()) {
            JSONObject object = new JSONObject();
            app.getAvatarBusiness().getAvatarUrl(mReengAccountBusiness.getLastChangeAvatar(), mReengAccountBusiness.getJidNumber(), 400,
                    mReengAccountBusiness.getCurrentAccount().getAvatarVerify());
            try {
                // The user's jid is RSA-encrypted before it is put into "userid". Any exception
                // from encryption or from JSONObject.put is logged and swallowed. The web game
                // then gets whatever keys were added before the failure, which may be an empty
                // object.
                String userId = RSAEncrypt.getInStance(app).encrypt(app, mReengAccountBusiness.getJidNumber());
                object.put("userid", userId);
                object.put("username", mReengAccountBusiness.getUserName());
                object.put("sex", mReengAccountBusiness.getCurrentAccount().getGender());
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            String deeplink;
            StringBuilder build = new StringBuilder();
            // new URL is used only to find out whether the link already has a query string. A
            // malformed url leaves u null, which counts as "no query", and the original string is
            // still used as the base.
            URL u = null;
            try {
                u = new URL(url);
            } catch (MalformedURLException e) {
                Log.e(TAG, "MalformedURLException", e);
            }
            String query;
            if (u != null) {
                query = u.getQuery();
            } else {
                query = null;
            }
            // The user JSON is Uri-encoded and added as a "param" query value. A url that has no
            // query gets "?param=…" appended, while one that already ends in "?a=1" gets
            // "&param=…", so existing parameters stay intact.
            if (TextUtils.isEmpty(query)) {
                deeplink = build.append(url).append("?param=").append(Uri.encode(object.toString())).toString();
            } else {
                deeplink = build.append(url).append("&param=").append(Uri.encode(object.toString())).toString();
            }
            Utilities.gotoWebViewFullScreen(app, activity, deeplink, refer, type, time, false);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleSchemeCampaign(BaseSlidingFragmentActivity activity, String campaign) {
        // The campaign code is passed to the contact picker as "deeplink_campaign" with action
        // type 36. An empty code means the link is not usable, and the "not supported" toast is
        // shown.
        if (!TextUtils.isEmpty(campaign)) {
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            intent.putExtra("action_type", 36);
            intent.putExtra("deeplink_campaign", campaign);
            activity.startActivity(intent, true);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void handleIntro(ApplicationController app, final BaseSlidingFragmentActivity activity, String sectionId) {
        // The loading dialog shown here is hidden on every path. Success hides it first, and every
        // failure branch below calls onFailure, which hides it again before the toast.
        activity.showLoadingDialog("", R.string.loading);
        PopupHelper.getInstance().loadPopupIntro(app, sectionId, new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                activity.hideLoadingDialog();
                activity.showToast(R.string.e601_error_but_undefined);
            }

            @Override
            public void onSuccess(String result) throws Exception {
                activity.hideLoadingDialog();
                JSONObject response = new JSONObject(result);
                int code = response.optInt("code");
                // Only a "code" of exactly 200 with a non-empty "popup" JSON string that Gson
                // turns into a model shows the popup. A missing code reads as 0 through optInt and
                // goes to the failure path.
                if (code == 200) {
                    String popup = response.optString("popup");
                    if (!TextUtils.isEmpty(popup)) {
                        PopupIntroModel model = new Gson().fromJson(popup, PopupIntroModel.class);
                        if (model != null) {
                            // The current requested orientation is saved before portrait is
                            // forced. The dismiss listener uses it to put the activity back the
                            // way it was, and reversing the order would save portrait instead.
                            final int defaultScreenOrientation = activity.getRequestedOrientation();
                            Dialog mDialog = new PopupIntro(activity, model);
                            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    activity.setRequestedOrientation(defaultScreenOrientation);
                                }
                            });
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            mDialog.show();
                        } else {
                            // onFailure("") is called on the same callback object, so every
                            // bad-response case gets the same hide-loading and error-toast
                            // handling as a network failure.
                            onFailure("");
                        }
                    } else {
                        onFailure("");
                    }
                } else {
                    onFailure("");
                }
            }
        });


    }

    private void handleFakeMO(final ApplicationController app, final BaseSlidingFragmentActivity activity, String title, String message, final String cmd, final String reConfirm, String btnYes, String btnNo) {

        // Both the message and the command are required: the message is what the user confirms,
        // and the command is what gets sent. Title, re-confirm text and button labels are
        // optional. Empty labels fall back to the register and cancel strings.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(cmd)) {
            activity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        final String lOk, lCancel;
        Resources res = activity.getResources();
        if (TextUtils.isEmpty(btnYes)) {
            lOk = res.getString(R.string.register);
        } else {
            lOk = btnYes;
        }
        if (TextUtils.isEmpty(btnNo)) {
            lCancel = res.getString(R.string.cancel);
        } else {
            lCancel = btnNo;
        }

        // The same local code is passed to showDialogConfirm and checked in the listener. The
        // listener runs the request only when the menu id equals it, so other click events on the
        // dialog are ignored.
        final int REQUEST_CODE_FAKE_MO = 219;
        ClickListener.IconListener dialogListener = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                if (menuId == REQUEST_CODE_FAKE_MO) {
                    String source = "deeplink";
                    ReportHelper.checkShowConfirmOrRequestFakeMo(
                            app, activity, reConfirm, cmd, source);
                }
            }
        };
        PopupHelper.getInstance().showDialogConfirm(activity, title, message, lOk, lCancel, dialogListener, null, REQUEST_CODE_FAKE_MO, false);
    }

    private void handleChangeNumber(ApplicationController app, BaseSlidingFragmentActivity activity) {
        // The change-number screen opens only when the account business reports that the feature
        // is enabled. Otherwise the "not supported" toast is shown.
        if (app.getReengAccountBusiness().isEnableChangeNumber()) {
            Intent intent = new Intent(activity, ChangeNumberActivity.class);
            activity.startActivity(intent, true);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleCallNow(ApplicationController application, BaseSlidingFragmentActivity activity) {
        // Opens the contact list through NavigateActivityHelper with tab code 5. This is not the
        // private navigateToContactList below.
        NavigateActivityHelper.navigateToContactList(activity, 5);
    }

    private void handleBackup(BaseSlidingFragmentActivity activity) {
        // A null activity returns at once, because the Intent needs it as its context.
        // handleVoucher uses the same guard.
        if (activity == null) return;
        Intent intent = new Intent(activity, BackupActivity.class);
        activity.startActivity(intent, true);
    }

    private void handleVoucher(ApplicationController controller, BaseSlidingFragmentActivity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, VoucherListActivity.class);
        activity.startActivity(intent, true);
    }

    private void handleSchemeOfficialChat(
            final ApplicationController app, final BaseSlidingFragmentActivity activity,
            String idOfficial, String name, String avatar) {
        // All three values are required because the official-account thread is looked up or
        // created with them. A missing one shows an error toast, and no thread is created.
        if (TextUtils.isEmpty(idOfficial) || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(avatar)) {
            activity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        NavigateActivityHelper.navigateToChatDetail(activity,
                app.getMessageBusiness().findExistingOrCreateOfficerThread(idOfficial, name, avatar, 0));
    }

    private void handleSchemeSticker(ApplicationController application, final BaseSlidingFragmentActivity activity, String dataQuery) {
        Intent intent = new Intent(activity, StickerActivity.class);
        // A missing or non-numeric id parses to 0. Both an id of 0 and an unknown id put
        // collection id 0 and update false in the extras, so the sticker screen opens without a
        // chosen collection.
        long collectionId = TextHelper.parserLongFromString(dataQuery, 0L);
        StickerCollection stickerCollection = application.getStickerBusiness().
                getStickerCollectionById(collectionId);
        if (stickerCollection != null) {
            intent.putExtra("sticker_collection_id", stickerCollection.getServerId());
            intent.putExtra("update_sticker", stickerCollection.isUpdateCollection());
        } else {
            intent.putExtra("sticker_collection_id", 0);
            intent.putExtra("update_sticker", false);
        }
        activity.startActivity(intent);
    }

    private void handleSchemeShareFacebook(final BaseSlidingFragmentActivity activity, String data, String serviceType, String hashTag, String id) {
        FacebookHelper fbHelper = new FacebookHelper(activity);
        // An empty share payload is replaced with the app's download-link string, so the social
        // share dialog always has content. The activity's CallbackManager is passed along so the
        // share result can come back to that activity.
        if (TextUtils.isEmpty(data))
            data = activity.getResources().getString(R.string.link_download_kakoak);
        fbHelper.shareContentToFacebookGame(activity, activity.getCallbackManager(),
                data, null, null, null, serviceType, hashTag, id);
    }

    private void handleSchemeProfile(ApplicationController application, BaseSlidingFragmentActivity activity, String dataQuery) {
        // An empty value opens the user's own profile. Otherwise the saved contacts are checked
        // before the stranger list, so a number found in both opens as a contact. A number found
        // in neither shows an invalid-user toast.
        if (TextUtils.isEmpty(dataQuery)) {
            NavigateActivityHelper.navigateToMyProfile(activity);
        } else {
            PhoneNumber phone = application.getContactBusiness().getPhoneNumberFromNumber(dataQuery);
            StrangerPhoneNumber stranger = application.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(dataQuery);
            if (phone != null) {
                navigateToFriendDetail(activity, phone, null);
            } else if (stranger != null) {
                navigateToFriendDetail(activity, null, stranger);
            } else {
                activity.showToast(R.string.e405_user_invalid);
            }
        }
    }

    private void handleSchemeSetting(ApplicationController application, BaseSlidingFragmentActivity activity, String path, String idWap) {
        NavigateActivityHelper.navigateToSettingActivity(activity, -1);
    }

    private void handleSchemeSelfcare(final ApplicationController application, BaseSlidingFragmentActivity activity,
                                      String path, String idWap) {
        // The path is compared with equals on the path object, so a null path throws here. Each
        // screen accepts two path spellings. The three SCBundle indexes 0, 1 and 2 choose the
        // packages, VAS and other lists inside fragment type 10. A path that matches none of these
        // does nothing.
        if (path.equals(DEEP_LINK.PATH_LOYALTY) || path.equals(DEEP_LINK.PATH_LOYALTY_V2)) {
            doSelfcareFragment(activity, 13, null);
        } else if (path.equals(DEEP_LINK.PATH_PACKAGES) || path.equals(DEEP_LINK.PATH_PACKAGES_V2)) {
            SCBundle bundle = new SCBundle(0);
            doSelfcareFragment(activity, 10, bundle);
        } else if (path.equals(DEEP_LINK.PATH_VAS) || path.equals(DEEP_LINK.PATH_VAS_V2)) {
            SCBundle bundle = new SCBundle(1);
            doSelfcareFragment(activity, 10, bundle);
        } else if (path.equals(DEEP_LINK.PATH_OTHER) || path.equals(DEEP_LINK.PATH_OTHER_V2)) {
            SCBundle bundle = new SCBundle(2);
            doSelfcareFragment(activity, 10, bundle);
        } else if (path.equals(DEEP_LINK.PATH_TOPUP) || path.equals(DEEP_LINK.PATH_TOPUP_V2)) {
            doSelfcareFragment(activity, 4, null);
        } else if (path.equals(DEEP_LINK.PATH_MYSHARE)) {
            doSelfcareFragment(activity, 14, null);
        } else if (path.equals(DEEP_LINK.PATH_MYCREDIT)) {
            doSelfcareFragment(activity, 16, null);
        } else if (path.equals(DEEP_LINK.PATH_CHARGE_HISTORY) || path.equals(DEEP_LINK.PATH_CHARGE_HISTORY_V2)) {
            SCBundle bundle = new SCBundle(1);
            doSelfcareFragment(activity, 2, bundle);
        } else if (path.equals(DEEP_LINK.PATH_STORE) || path.equals(DEEP_LINK.PATH_STORE_V2)) {
            doSelfcareFragment(activity, 6, null);
        } else if (path.equals(DEEP_LINK.PATH_PACKAGE) || path.equals(DEEP_LINK.PATH_PACKAGE_V2)) {
            // The single-package path uses the ref value as both the package name and its VAS
            // code, and opens screen type 5 with source 0. Unlike the other paths, it does not go
            // through doSelfcareFragment.
            SCPackage scpk = new SCPackage();
            scpk.setName(idWap);
            scpk.setVasCode(idWap);
            Intent intent = new Intent(activity, TabSelfCareActivity.class);
            intent.putExtra("KEY_FROM_SOURCE", 0);
            intent.putExtra("DATA", scpk);
            intent.putExtra("TYPE", 5);
            activity.startActivity(intent);
        }
    }

    public void handleSchemaChat(ApplicationController app, final BaseSlidingFragmentActivity activity, String data) {
        // The raw number is parsed with libphonenumber using the account's region. For example, a
        // local number becomes the account's country form. The result is then formatted as E.164
        // and turned into the jid form used by threads and contacts.
        Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(app.getPhoneUtil(), data, app.getReengAccountBusiness().getRegionCode());
        if (PhoneNumberHelper.getInstant().isValidPhoneNumber(app.getPhoneUtil(), phoneNumberProtocol)) {
            String mJid = app.getReengAccountBusiness().getJidNumber();
            boolean isViettel = app.getReengAccountBusiness().isViettel();
            data = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(app.getPhoneUtil().format(phoneNumberProtocol, PhoneNumberUtil.PhoneNumberFormat.E164));
            // The first step reuses an existing one-to-one thread. A new thread is created only
            // for a contact that is not the user's own jid and is either an app user or on the
            // same carrier as the account.
            ThreadMessage mThread = app.getMessageBusiness().findExistingSoloThread(data);
            if (mThread == null) {
                PhoneNumber mPhone = app.getContactBusiness().getPhoneNumberFromNumber(data);
                if (mPhone != null) {
                    if (!data.equals(mJid) && (mPhone.isReeng() || (mPhone.isViettel() && isViettel))) {
                        mThread = app.getMessageBusiness().findExistingOrCreateNewThread(data);
                    }
                }
            }
            if (mThread == null) {
                // When no thread was found, a remapped number is tried. If an old number is
                // recorded for this one, the old number is used. Only when there is none is the
                // new-prefix conversion tried. Each candidate must pass the same contact, not-self
                // and app-user-or-same-carrier checks.
                String oldNumber = PrefixChangeNumberHelper.getInstant(app).getOldNumber(data);
                if (oldNumber != null) {
                    PhoneNumber mPhone = app.getContactBusiness().getPhoneNumberFromNumber(oldNumber);
                    if (mPhone != null) {
                        if (!oldNumber.equals(mJid) && (mPhone.isReeng() || (mPhone.isViettel() && isViettel))) {
                            mThread = app.getMessageBusiness().findExistingOrCreateNewThread(oldNumber);
                        }
                    }
                } else {
                    String newNumber = PrefixChangeNumberHelper.getInstant(app).convertNewPrefix(data);
                    if (newNumber != null) {
                        PhoneNumber mPhone = app.getContactBusiness().getPhoneNumberFromNumber(newNumber);
                        if (mPhone != null) {
                            if (!newNumber.equals(mJid) && (mPhone.isReeng() || (mPhone.isViettel() && isViettel))) {
                                mThread = app.getMessageBusiness().findExistingOrCreateNewThread(newNumber);
                            }
                        }
                    }
                }
            }
            // Every failure, including an invalid number, ends in the same generic error toast. A
            // found or created thread opens through its id and thread type.
            if (mThread == null) {
                activity.showToast(R.string.e601_error_but_undefined);
            } else {
                navigateToChatDetail(activity, mThread.getId(), mThread.getThreadType());
            }
        } else {
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    private void handleSchemeMusic(
            final BaseSlidingFragmentActivity activity, final ApplicationController mApp,
            final String link, final String itemId, final String itemName, final String itemType) {
        Log.i(TAG, "url: " + link);
        // Builds a one-item feed from the link values so that EventOnMediaHelper can handle it
        // like a tapped media item. A like count of -1 is set on the content.
        final FeedModelOnMedia item = new FeedModelOnMedia();
        FeedContent feed = new FeedContent();
        feed.setUrl(link);
        feed.setItemType(itemType);
        feed.setItemId(itemId);
        feed.setItemName(itemName);
        feed.setCountLike(-1L);
        item.setFeedContent(feed);
        final EventOnMediaHelper eventOnMediaHelper = new EventOnMediaHelper(activity);
        // Only two callbacks do anything. Process-link opens the content link. Album stores the
        // feed as the play list and opens the on-media screen, as long as the user has data. The
        // other callbacks are left empty, so those actions do nothing when started from a deep
        // link.
        OnMediaInterfaceListener connectionFeedInterface = new OnMediaInterfaceListener() {
            @Override
            public void navigateToListShare(String jsonItem) {
            }

            @Override
            public void navigateToProcessLink(FeedModelOnMedia feedModelOnMedia) {
                Utilities.processOpenLink(mApp, activity, feedModelOnMedia.getFeedContent().getLink());
            }

            @Override
            public void navigateToAlbum(FeedModelOnMedia feedModelOnMedia) {
                mApp.getFeedBusiness().setFeedPlayList(feedModelOnMedia);
                Intent intent = new Intent(activity, OnMediaActivityNew.class);
                intent.putExtra("type_fragment", 8);
                intent.putExtra("data", link);
                intent.putExtra("feeds_data", feedModelOnMedia);
                // The play list is set before the data check. A user without data still has it
                // replaced, and then sees the register-data dialog.
                if (mApp.isData()) {
                    activity.startActivity(intent, true);
                } else {
                    mApp.initRequireRegisterDataDialog();
                }
            }

            @Override
            public void navigateToComment(FeedModelOnMedia feedModelOnMedia) {
            }

            @Override
            public void navigateToWebView(FeedModelOnMedia feedModelOnMedia) {
            }

            @Override
            public void navigateToMovieView(FeedModelOnMedia feedModelOnMedia) {
            }

            @Override
            public void navigateToVideoView(FeedModelOnMedia feed) {
            }
        };

        ClickListener.IconListener iconListener = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                // Menu id 135 is the one confirm action handled here. It passes the clicked feed
                // item to the exit-listen-together popup flow. Any other id is ignored.
                if (menuId == 135) {
                    FeedModelOnMedia feedItem = (FeedModelOnMedia) entry;
                    eventOnMediaHelper.handleClickPopupExitListenTogether(feedItem, connectionFeedInterface);
                }
            }
        };

        eventOnMediaHelper.handleClickMediaItem(item, connectionFeedInterface, iconListener);
    }

    public void handleChatOtherApp(ApplicationController application, BaseSlidingFragmentActivity mBaseSlidingFragmentActivity, Intent
            intent) {
        // Reads the request extras sent by another app. The sender must be the logged-in user and,
        // for the "chat" action, the friend must be a valid number. Only the actions "chat" and
        // "together_music" do anything after the checks below.
        String senderNumber = intent.getStringExtra("sender_number");
        String friendNumber = intent.getStringExtra("friend_number");
        String action = intent.getStringExtra("action");
        String songModelStr = intent.getStringExtra("song_model");
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        // The current account is read before this check, but it is used only after a valid account
        // is confirmed. An invalid session goes to login and returns.
        if (!application.getReengAccountBusiness().isValidAccount()) {
            NavigateActivityHelper.navigateToLoginActivity(mBaseSlidingFragmentActivity, true);
            return;
        }
        Resources res = application.getResources();
        Phonenumber.PhoneNumber friendPhone = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(application.getPhoneUtil(), friendNumber, account.getRegionCode());
        Phonenumber.PhoneNumber senderPhone = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(application.getPhoneUtil(), senderNumber, account.getRegionCode());
        // The sender number is always required. The friend number is required only for "chat", so
        // "together_music" works with just a sender.
        if (senderPhone == null || ("chat".equals(action) && friendPhone == null)) {
            mBaseSlidingFragmentActivity.showToast(res.getString(R.string.e405_user_invalid), Toast.LENGTH_LONG);
            return;
        }

        String mJid = account.getJidNumber();
        if (friendPhone != null) {
            friendNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(application.getPhoneUtil().format(friendPhone, PhoneNumberUtil.PhoneNumberFormat.E164));
        }
        senderNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(application.getPhoneUtil().format(senderPhone, PhoneNumberUtil.PhoneNumberFormat.E164));
        // Both numbers are normalized to jid form first, so that the comparison with the account's
        // jid is exact. A sender that is not the logged-in user is rejected with the invalid-user
        // toast.
        if (("chat".equals(action) && TextUtils.isEmpty(friendNumber))
                || !mJid.equals(senderNumber)) {
            mBaseSlidingFragmentActivity.showToast(res.getString(R.string.e405_user_invalid), Toast.LENGTH_LONG);
        } else if ("chat".equals(action)) {
            if (mJid.equals(friendNumber)) {
                mBaseSlidingFragmentActivity.showToast(res.getString(R.string.msg_not_send_me), Toast.LENGTH_LONG);
            } else {
                MessageBusiness messageBusiness = application.getMessageBusiness();
                ThreadMessage mThreadMessage = messageBusiness.findExistingSoloThread(friendNumber);
                PhoneNumber phone = application.getContactBusiness().getPhoneNumberFromNumber(friendNumber);
                if (mThreadMessage == null) {
                    if (phone == null) {
                        StrangerPhoneNumber stranger = application.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(friendNumber);
                        if (stranger != null) {
                            // A number that is not a contact can still get a thread if it is a
                            // known stranger. Strangers of type other_app_stranger get an
                            // other-app thread, and every other stranger type gets a
                            // music-stranger thread. Unknown numbers get no thread.
                            if (stranger.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                                mThreadMessage = messageBusiness.createNewThreadStrangerOtherApp(friendNumber, stranger, true);

                            } else {
                                mThreadMessage = messageBusiness.createNewThreadStrangerMusic(friendNumber, stranger, true);
                            }
                        }
                    } else {
                        // A contact gets a normal thread only if it is an app user, or if both the
                        // account and the contact are on the same carrier. Otherwise the invite
                        // popup below is shown.
                        if (phone.isReeng() || (application.getReengAccountBusiness().isViettel() && phone.isViettel()))
                            mThreadMessage = messageBusiness.createNewThreadNormal(friendNumber);
                    }
                }
                if (mThreadMessage != null) {
                    NavigateActivityHelper.navigateToChatDetail(mBaseSlidingFragmentActivity, mThreadMessage);
                } else {
                    // With no thread, a known contact is offered an invite, while a stranger or
                    // unknown number gets the invalid-user toast.
                    if (phone != null)
                        InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(application, mBaseSlidingFragmentActivity, phone.getName(), phone.getJidNumber(), false);
                    else
                        mBaseSlidingFragmentActivity.showToast(res.getString(R.string.e405_user_invalid), Toast.LENGTH_LONG);
                }
            }
        } else if ("together_music".equals(action)) {
            Gson gson = new Gson();
            try {
                MediaModel songModel = gson.fromJson(songModelStr, MediaModel.class);
                // The song must parse and pass isValid before the contact picker opens with action
                // 28. An empty or null song string parses to null and shows the note toast. Any
                // Gson parse exception is logged and ends in a toast.
                if (songModel != null && songModel.isValid()) {
                    Log.d(TAG, "songModel: " + songModel.toString());
                    NavigateActivityHelper.navigateToChooseContact(mBaseSlidingFragmentActivity,
                            28, null,
                            songModel, null, false, true, -1, true);
                } else {
                    mBaseSlidingFragmentActivity.showToast(res.getString(R.string.msg_note_keeng_together_music), Toast.LENGTH_LONG);
                }

            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mBaseSlidingFragmentActivity.showToast("Exception gson.fromJson", Toast.LENGTH_LONG);
            }
        }
    }

    public void handleSchemaChannelVideo(final ApplicationController application, final BaseSlidingFragmentActivity activity,
                                         final String id) {
        // Channel links work only when the video tab is enabled and the account is marked
        // isVietnam. If the utils component is missing, the method returns without any toast.
        if (application.getConfigBusiness().isEnableTabVideo() && application.getReengAccountBusiness().isVietnam()) {
            Utils mUtils = application.getApplicationComponent().providesUtils();
            if (mUtils == null) return;
            ChannelApi channelApi = application.getApplicationComponent().providerChannelApi();
            // With no id, the user's own channel is wanted. A cached channel with an id opens at
            // once. Otherwise the channel is fetched by owner, and a missing channel leads to the
            // create-channel screen instead.
            if (TextUtils.isEmpty(id)) {
                Channel channel = mUtils.getChannelInfo();
                if (channel == null || TextUtils.isEmpty(channel.getId())) {
                    //show loading
                    activity.showLoadingDialog("", R.string.loading);
                    // The loading dialog is hidden only in onGetChannelInfoComplete, while the
                    // success and error callbacks only navigate or toast. Any new branch has to
                    // keep completion being called for the dialog to close.
                    channelApi.getChannelByOwnerId(new OnChannelInfoCallback() {
                        @Override
                        public void onGetChannelInfoSuccess(Channel channel) {
                            if (channel != null && !TextUtils.isEmpty(channel.getId())) {
                                mUtils.openChannelInfo(activity, channel);
                            } else {
                                mUtils.openCreateChannel(activity);
                            }
                        }

                        @Override
                        public void onGetChannelInfoComplete() {
                            activity.hideLoadingDialog();
                        }

                        @Override
                        public void onGetChannelInfoError(String msg) {
                            activity.showToast(R.string.e601_error_but_undefined);
                        }
                    });
                } else {
                    mUtils.openChannelInfo(activity, channel);
                }
            } else {
                //show loading
                activity.showLoadingDialog("", R.string.loading);
                // With an id, that channel is fetched. A null result shows an error toast instead
                // of opening the create screen, because the channel belongs to someone else.
                channelApi.getChannelInfo(id, new OnChannelInfoCallback() {
                    @Override
                    public void onGetChannelInfoSuccess(Channel channel) {
                        if (channel != null) {
                            mUtils.openChannelInfo(activity, channel);
                        } else {
                            activity.showToast(R.string.e601_error_but_undefined);
                        }
                    }

                    @Override
                    public void onGetChannelInfoComplete() {
                        activity.hideLoadingDialog();
                    }

                    @Override
                    public void onGetChannelInfoError(String msg) {
                        activity.showToast(R.string.e601_error_but_undefined);
                    }
                });
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handlePackageCall(final ApplicationController application, BaseSlidingFragmentActivity activity, String packageId, String msg, final boolean isRegisterAction) {
        Resources res = activity.getResources();
        DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
        dialogConfirm.setTitle(isRegisterAction ? R.string.title_confirm_register_pkg_avno : R.string.title_confirm_cancel_pkg_avno);
        dialogConfirm.setMessage(msg);
        dialogConfirm.setPositiveLabel(res.getString(R.string.ok));
        dialogConfirm.setNegativeLabel(res.getString(R.string.cancel));
        dialogConfirm.setPositiveListener(result -> {
            // "1" registers and "-1" cancels, depending on isRegisterAction. The package change is
            // requested only after the user confirms, and the negative button just closes the
            // dialog.
            String registerFlag = isRegisterAction ? "1" : "-1";
            ReportHelper.changePackageInPackageCall(application, activity, packageId, registerFlag);
        });
        dialogConfirm.show();
    }

    /**
     * Opens the contact picker to set the called-limited package
     */
    public void handleSetCalledLimited(final ApplicationController application, BaseSlidingFragmentActivity activity, String packageId, String msg) {
        // A package id is required. The picker opens with an empty "list_member" list and action
        // type 45, and it gets the package id and message to confirm with.
        if (TextUtils.isEmpty(packageId)) {
            activity.showToast(R.string.e601_error_but_undefined);
        } else {
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_member", new ArrayList<String>());
            bundle.putInt("action_type", 45);
            bundle.putString("package_id", packageId);
            bundle.putString("msg", msg);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the contact picker to set the free call-out package
     */
    private void handleSetCalloutFree(final ApplicationController application, BaseSlidingFragmentActivity activity, String packageId, String msg) {
        // Needs the call-out feature enabled. It sets up the same picker as
        // handleSetCalledLimited, but with action type 46, and without checking that the package
        // id is non-empty.
        if (application.getReengAccountBusiness().isEnableCallOut()) {
            Intent intent = new Intent(activity, ChooseContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_member", new ArrayList<String>());
            bundle.putInt("action_type", 46);
            bundle.putString("package_id", packageId);
            bundle.putString("msg", msg);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    /**
     * Passes -1 as the video sub-tab index, which means no sub-tab is chosen.
     */
    public void navigateToHomeTab(BaseSlidingFragmentActivity activity, HomeTab homeTab, String idWap) {
        navigateToHomeTab(activity, homeTab, idWap, -1);
    }

    public void navigateToHomeTab(BaseSlidingFragmentActivity activity, HomeTab homeTab, String
            idWap, int indexSubVideo) {
        // When already on HomeActivity, the tab is switched in place and no new activity starts.
        // From any other activity, a new HomeActivity is launched with the tab name, the wap id
        // and the sub-tab index in extras.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).setCurrentTab(homeTab, idWap, indexSubVideo);
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("HOME_TAB_ENUM", homeTab.toString());
            bundle.putBoolean("NEED_SHOW_NOTIFY", true);
            bundle.putString("ID_TAB_WAP", idWap);
            bundle.putInt("INDEX_SUB_TAB_VIDEO", indexSubVideo);
            bundle.putBoolean("HAS_BANNER", false);
            intent.putExtras(bundle);
            // Together, NEW_TASK and CLEAR_TASK remove the current task's back stack, so Back from
            // the new home screen does not return to the screen that opened the link.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    public void navigateToModuleActivity(BaseSlidingFragmentActivity activity, HomeTab
            homeTabEnum, String idWap) {
        navigateToModuleActivity(activity, homeTabEnum, idWap, -1);
    }

    public void navigateToModuleActivity(BaseSlidingFragmentActivity activity, HomeTab
            homeTabEnum, String idWap, int indexSubVideo) {
        Intent intent = new Intent(activity, ModuleActivity.class);
        // Chooses the module screen with the "TYPE" extra: video is 12, movie 16, music 15 and
        // selfcare 26. Other tabs, such as call or chat, reach the default and start
        // ModuleActivity with no TYPE extra. For example, tab_video with index 2 puts POSITION 2
        // and TYPE 12.
        switch (homeTabEnum) {
            case tab_video:
                if (indexSubVideo != -1) {
                    intent.putExtra("POSITION", indexSubVideo);
                }
                intent.putExtra("TYPE", 12);
                break;
            case tab_movie:
                intent.putExtra("TYPE", 16);
                break;
            case tab_music:
                intent.putExtra("TYPE", 15);
                break;
            case tab_selfcare:
                intent.putExtra("TYPE", 26);
                break;
            default:
                break;
        }
        activity.startActivity(intent);
    }

    private void navigateToChatDetail(BaseSlidingFragmentActivity activity, int threadId, int threadType) {
        NavigateActivityHelper.navigateToChatDetail(activity, threadId, threadType);
    }

    private void navigateToContactList(BaseSlidingFragmentActivity activity, int tabContact) {
        Intent i = new Intent(activity, ContactListActivity.class);
        // -1 means "no tab chosen", and the extra is left out. The official-accounts branch of the
        // dispatcher passes 3.
        if (tabContact != -1) {
            i.putExtra("data_frag", tabContact);
        }
        activity.startActivity(i, true);
    }

    private void navigateToFriendDetail(BaseSlidingFragmentActivity activity, PhoneNumber phone, StrangerPhoneNumber
            stranger) {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        // At least one of the two must be non-null. A contact opens by its id with detail type 1.
        // Otherwise the stranger's name, number and avatar are sent with type 3, and a null
        // stranger there throws.
        if (phone != null) {
            bundle.putInt("CONTACT_DETAIL_TYPE", 1);
            bundle.putString("number_id", phone.getId());
        } else {
            bundle.putInt("CONTACT_DETAIL_TYPE", 3);
            bundle.putString("name", stranger.getFriendName());
            bundle.putString("STRANGER_PHONE_NUMBER", stranger.getPhoneNumber());
            bundle.putString("lc_avatar", stranger.getFriendAvatarUrl());
        }
        intent.putExtras(bundle);
        activity.startActivity(intent, true);
    }

    private void openTabVideoFromIdSubTab(ApplicationController application, BaseSlidingFragmentActivity activity,
                                          ArrayList<Category> categories, String idSubTab) {
        // Linear search for the category whose id equals idSubTab. When there is no match or the
        // list is empty, the index stays 0, the first sub-tab. For example, ids a, b and c with
        // "b" give index 1. idSubTab must be non-null, because equals is called on it.
        int index = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (idSubTab.equals(categories.get(i).getId())) {
                index = i;
                break;
            }
        }
        Log.i(TAG, "------------openTabVideoFromIdSubTab: " + idSubTab + " index: " + index);
        HomeTab homeTab = HomeTab.tab_video;
        // Uses the same enabled/active choice as handleSchemeHome, but passes an empty wap id and
        // the found sub-tab index.
        if (TabHomeHelper.isHomeTabEnable(homeTab, application)) {
            if (TabHomeHelper.getInstant(application).isTabActive(homeTab, "")) {
                navigateToHomeTab(activity, homeTab, "", index);
            } else {
                navigateToModuleActivity(activity, homeTab, "", index);
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    /**
     * Shows an error toast when the link is empty.
     */
    public boolean openSchemaLink(BaseSlidingFragmentActivity activity, String deepLink) {
        return openSchemaLink(activity, deepLink, true);
    }

    public boolean openSchemaLink(BaseSlidingFragmentActivity activity, String deepLink, boolean
            showToastError) {
        // Debounce: a call less than 1000 ms after the last accepted one returns false and does
        // not update the timestamp. For example, calls at 5000 and 5600 ms give true then false,
        // and a third call at 6100 ms is accepted again.
        if (System.currentTimeMillis() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = System.currentTimeMillis();
        // The timestamp has already been updated at this point, so even an empty link blocks the
        // next second of calls.
        if (TextUtils.isEmpty(deepLink)) {
            if (showToastError) {
                activity.showToast(R.string.e601_error_but_undefined);
            }
            return false;
        }
        Uri uri = Uri.parse(deepLink);
        String scheme = uri == null ? "" : uri.getScheme();
        String host = uri != null ? uri.getHost() : "";
        // Links that use the app scheme, that have the content host, or that use the insider
        // scheme are all dispatched, and true is returned. The true value means the link was
        // handed off, not that a handler succeeded. Anything else, including http links, returns
        // false after the update check.
        if (DEEP_LINK.SCHEME.equals(scheme)
                || DEEP_LINK.SCHEME_LORDENIX_HTTP_CONTENT.equals(host)) {
            openSchemaLink(activity, uri, null, null);
            return true;
        } else if (DEEP_LINK.SCHEME_INSIDER.equals(scheme)) {
            openSchemaLink(activity, uri, null, null);
            return true;
        } else {

            // For links that are not recognised, the user may be prompted to update, on the
            // grounds that a newer build may support them.
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


            checkUpdateApp(
                    firebaseRemoteConfig.getLong("VERSION_APP"),
                    firebaseRemoteConfig.getString("LINK_STORE"),
                    firebaseRemoteConfig.getLong("FORCE_UPDATE"),
                    firebaseRemoteConfig.getString("TEXT_UPDATE"),
                    activity);

            return false;
        }
    }

    /**
     * This overload has no debounce. App-scheme and content-host links are dispatched. Plain http
     * or https links open in a full-screen web view with the values "0", "1" and "1". Any other
     * scheme, including the insider scheme, goes to the update check.
     */
    public void openSchemaLink(BaseSlidingFragmentActivity activity, String deepLink, String
            typeId, ReengMessage message) {
        if (TextUtils.isEmpty(deepLink)) {
            activity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        Uri uri = Uri.parse(deepLink);
        if (uri != null && (DEEP_LINK.SCHEME.equals(uri.getScheme())
                || DEEP_LINK.SCHEME_LORDENIX_HTTP_CONTENT.equals(uri.getHost()))) {
            openSchemaLink(activity, uri, typeId, message);
        } else if (uri != null && (DEEP_LINK.SCHEME_HTTP.equals(uri.getScheme()) || DEEP_LINK
                .SCHEME_HTTPS.equals(uri.getScheme()))) {
            Utilities.gotoWebViewFullScreen((ApplicationController) activity.getApplicationContext(), activity, deepLink, "0", "1", "1", false);
        } else {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


            checkUpdateApp(
                    firebaseRemoteConfig.getLong("VERSION_APP"),
                    firebaseRemoteConfig.getString("LINK_STORE"),
                    firebaseRemoteConfig.getLong("FORCE_UPDATE"),
                    firebaseRemoteConfig.getString("TEXT_UPDATE"),
                    activity);
        }
    }

    /**
     * Central dispatcher. It finds a host, reads "ref" as idWap, and picks one branch. The
     * contains checks run in order, so any earlier branch wins for a host whose text includes its
     * constant. Without a valid account, every link just opens the home tab.
     */
    public void openSchemaLink(BaseSlidingFragmentActivity activity, Uri uri, String typeId, ReengMessage
            message) {
        if (activity == null) return;
        Log.i(TAG, "openSchemaLink service type: " + typeId + " uri: " + uri);
        activity.getResources();
        final ApplicationController application = (ApplicationController) activity.getApplicationContext();
        String host = "";
        // For the app scheme, the real host is used. For content-host or insider links, the path
        // is used instead. For example, a link whose path is "/video" is matched as if "/video"
        // were the host, so the contains checks below still find "video".
        if (DEEP_LINK.SCHEME.equals(uri.getScheme())) {
            host = uri.getHost();
        } else {
            host = uri.getPath();
        }
        if (TextUtils.isEmpty(host)) {
            host = "";
        }

        String path = uri.getPath();
        String idWap = uri.getQueryParameter(DEEP_LINK.PARAM_REF);
        if (application.getReengAccountBusiness().isValidAccount()) {
            // Movie, video, music and list-game links need the user to have data. Without it, the
            // register-data dialog is shown instead, before any handler runs.
            if (host.contains(DEEP_LINK.HOST_MOVIE)) {
                if (application.isData()) {
                    handleSchemeMovie(activity, idWap);
                } else {
                    application.initRequireRegisterDataDialog();
                }
            } else if (host.contains(DEEP_LINK.HOST_VIDEO)) {
                if (application.isData()) {
                    handleSchemeVideo(application, activity, idWap);
                } else {
                    application.initRequireRegisterDataDialog();
                }
            } else if (host.contains(DEEP_LINK.HOST_LIVESTREAM)) {
                handleSchemeLivestream(application, activity, path, idWap);
            } else if (host.contains(DEEP_LINK.HOST_HOME)) {
                handleSchemeHome(application, activity, path, idWap);
            } else if (host.contains(DEEP_LINK.HOST_SETTING)) {
                handleSchemeSetting(application, activity, path, idWap);
            } else if (DEEP_LINK.HOST_FACEBOOK.equals(host)) {
                // A service type passed by the caller wins over the "serviceType" query value. A
                // missing quote becomes empty, and a missing hashtag takes the quote. For example,
                // with only "quote=hi", the hashtag is "hi". The ref value is the content to
                // share.
                String serviceType = typeId;
                if (TextUtils.isEmpty(serviceType))
                    serviceType = uri.getQueryParameter("serviceType");
                String quote = uri.getQueryParameter("quote");
                String hashtag = uri.getQueryParameter("hashtag");
                if (quote == null)
                    quote = "";
                if (hashtag == null)
                    hashtag = quote;
                String id = "";
                handleSchemeShareFacebook(activity, idWap, serviceType, hashtag, id);
            } else if (DEEP_LINK.HOST_LINK.equals(host)) {
                UrlConfigHelper.gotoWebViewOnMedia(application, activity, idWap);
            } else if (DEEP_LINK.HOST_STICKER.equals(host)) {
                handleSchemeSticker(application, activity, uri.getQueryParameter("id"));
            } else if (DEEP_LINK.HOST_STAR.equals(host)) {
                String name = uri.getQueryParameter("name");
                String avatar = uri.getQueryParameter("avatar");
                String user = uri.getQueryParameter("user");
                handleSchemeStar(application, activity, idWap, name, avatar, user);
            } else if (DEEP_LINK.HOST_SHARE.equals(host)) {
                handleSchemeShare(activity, idWap);
            } else if (DEEP_LINK.HOST_PROFILE.equals(host)) {
                handleSchemeProfile(application, activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_INVITE)) {
                handleSchemeInvite(application, activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_UPDATE)) {
                NavigateActivityHelper.navigateToPlayStore(activity, "com.tallaren.superapp");
            } else if (host.contains(DEEP_LINK.HOST_RATE)) {
                NavigateActivityHelper.navigateToPlayStore(activity, "com.tallaren.superapp");
            } else if (host.contains(DEEP_LINK.HOST_LUCKY_WHEEL)) {
                handleSchemeLuckyWheel(application, activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_FORWARD) && message != null) {
                // The forward branch applies only when a message was passed in. Without one, the
                // chain goes on to later branches, and the message content is what gets shared.
                handleSchemeShare(activity, message.getContent());
            } else if (DEEP_LINK.HOST_CAMPAIGN.equals(host)) {
                handleSchemeCampaign(activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_QR_SCAN)) {
                handleSchemeQRScan(application, activity);
            } else if (host.contains(DEEP_LINK.HOST_OFFICIAL)) {
                // With no ref, the official-accounts list opens on contact tab 3. With a ref, a
                // chat with that official account opens, and its name and avatar come from the
                // query.
                if (TextUtils.isEmpty(idWap)) {
                    navigateToContactList(activity, 3);
                } else {
                    handleSchemeOfficialChat(application, activity, idWap,
                            uri.getQueryParameter("name"), uri.getQueryParameter("avatar"));
                }
            } else if (DEEP_LINK.HOST_WEBGAME.equals(host)) {
                // The ref is the game url. Orientation, close and expand are passed as the
                // handler's refer, type and time arguments.
                handleSchemaWebGame(application, activity, idWap,
                        uri.getQueryParameter("orientation"),
                        uri.getQueryParameter("close"),
                        uri.getQueryParameter("expand"));
            } else if (DEEP_LINK.HOST_MUSIC.equals(host)) {
                String itemId = uri.getQueryParameter("itemId");
                String itemName = uri.getQueryParameter("itemName");
                String itemType = uri.getQueryParameter("itemType");
                // All four values are required: the ref is the media link, and the item id, name
                // and type describe it. A missing one shows an error toast and returns before the
                // data check.
                if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(itemName) ||
                        TextUtils.isEmpty(itemType) || TextUtils.isEmpty(idWap)) {
                    activity.showToast(R.string.e601_error_but_undefined);
                    return;
                }
                if (application.isData()) {
                    handleSchemeMusic(activity, application, idWap, itemId, itemName, itemType);
                } else {
                    application.initRequireRegisterDataDialog();
                }

            } else if (DEEP_LINK.HOST_NOTE.equals(host)) {
                handleSchemaNote(application, activity);
            } else if (DEEP_LINK.HOST_CALL_SUBSRIPTION.equals(host)) {
                String src = uri.getQueryParameter("src");
                handleSchemaCallSubscription(application, activity, src);
            } else if (DEEP_LINK.HOST_SURVEY.equals(host)) {
                // Back confirmation is on by default. When "backConfirm" is given, only the value
                // 1 keeps it on, so "0" or "2" turns it off.
                int backConfirm = 0;
                if (uri.getQueryParameter("backConfirm") != null)
                    backConfirm = Integer.parseInt(uri.getQueryParameter("backConfirm")) == 1 ? 1 : 0;
                else
                    backConfirm = 1;
                handleSchemaSurvey(application, activity, idWap,
                        uri.getQueryParameter("orientation"),
                        uri.getQueryParameter("close"),
                        uri.getQueryParameter("expand"),
                        backConfirm == 1);
            } else if (DEEP_LINK.HOST_CALL_LORDENIX.equals(host)) {
                handleSchemaCallFree(application, activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_CHAT)) {
                handleSchemaChat(application, activity, idWap);
            } else if (DEEP_LINK.HOST_BROADCAST_CHANGE_NUMBER.equals(host)) {
                handleSchemaBroadcastChangeNumber(application, activity);
            } else if (DEEP_LINK.HOST_CALLOUT_GUIDE.equals(host)) {
                handleSchemaCalloutGuide(application, activity);
            } else if (DEEP_LINK.HOST_CHARGE_MONEY.equals(host)) {
                handleSchemaChargeMoney(application, activity);
            } else if (DEEP_LINK.HOST_UPLOAD_VIDEO.equals(host)) {
                handleSchemaUploadVideo(application, activity);
            } else if (DEEP_LINK.HOST_CHANNEL_VIDEO.equals(host)) {
                handleSchemaChannelVideo(application, activity, idWap);
            } else if (DEEP_LINK.HOST_REGISTER_VIP.equals(host)) {
                handleRegisterVip(application, activity);
            } else if (DEEP_LINK.HOST_CALL_OUT.equals(host)) {
                handleCallOut(application, activity, idWap);
            } else if (host.contains(DEEP_LINK.HOST_VOUCHER)) {
                handleVoucher(application, activity);
            } else if (DEEP_LINK.HOST_FAKE_MO.equals(host)) {
                String title = uri.getQueryParameter("title");
                String msg = uri.getQueryParameter("msg");
                String cmd = uri.getQueryParameter("cmd");
                String reMsg = uri.getQueryParameter("reMsg");
                String btnYes = uri.getQueryParameter("lOk");
                String btnNo = uri.getQueryParameter("lCancel");
                handleFakeMO(application, activity, title, msg, cmd, reMsg, btnYes, btnNo);
            } else if (DEEP_LINK.HOST_SET_CALLED_LIMITED.equals(host)) {
                handleSetCalledLimited(application, activity, idWap, uri.getQueryParameter("msg"));
            } else if (DEEP_LINK.HOST_INTRO.equals(host)) {
                handleIntro(application, activity, idWap);
            } else if (DEEP_LINK.HOST_SET_CALLOUT_FREE.equals(host)) {
                handleSetCalloutFree(application, activity, idWap, uri.getQueryParameter("msg"));
            } else if (DEEP_LINK.HOST_CALL_NOW.equals(host)) {
                handleCallNow(application, activity);
            } else if (host.contains(DEEP_LINK.HOST_BACKUP)) {
                handleBackup(activity);
            } else if (DEEP_LINK.HOST_BACK.equals(host)) {
                activity.finish();
            } else if (DEEP_LINK.HOST_CHANGE_NUMBER.equals(host)) {
                handleChangeNumber(application, activity);
            } else if (DEEP_LINK.HOST_TAB_SETUP.equals(host)) {
                handleTabSetup(activity);
            } else if (DEEP_LINK.HOST_SMS_NOW.equals(host)) {
                NavigateActivityHelper.navigateToCreateChat(activity, 39, 39);
            } else if (host.contains(DEEP_LINK.HOST_LOGIN)) {
                handleLogin(application, activity);
            } else if (DEEP_LINK.HOST_LIST_GAME.equals(host)) {
                if (application.isData()) {
                    handleSchemeListGame(application, activity);
                } else {
                    application.initRequireRegisterDataDialog();
                }
            } else if (host.contains(DEEP_LINK.HOST_SELFCARE)) {
                handleSchemeSelfcare(application, activity, path, idWap);
            } else if (DEEP_LINK.HOST_WEBAPP.equals(host)) {
                if (TextUtils.isEmpty(idWap)) {
                    activity.showToast(R.string.e601_error_but_undefined);
                    return;
                }
                if (!NetworkHelper.isConnectInternet(application)) {
                    activity.showToast(R.string.error_internet_disconnect);
                    return;
                }
                Utilities.gotoWebView(application, activity, idWap, uri.getQueryParameter("title"),
                        uri.getQueryParameter("orientation"),
                        uri.getQueryParameter("fullscreen"),
                        uri.getQueryParameter("onmedia"),
                        uri.getQueryParameter("close"),
                        uri.getQueryParameter("expand"));
            } else if (host.contains(DEEP_LINK.HOST_WEBGAME_HTMLV2)) {
                int gameId = 0;
                try {
                    // The game id comes from "ref". A missing or non-numeric value leaves it at 0.
                    // Any id that is not above zero returns silently, without a toast.
                    gameId = Integer.parseInt(uri.getQueryParameter(DEEP_LINK.PARAM_REF));
                } catch (Exception e) {
                }
                if (gameId <= 0) {
                    return;
                }
                if (!NetworkHelper.isConnectInternet(application)) {
                    activity.showToast(R.string.error_internet_disconnect);
                    return;
                }
                if (!application.isData()) {
                    application.initRequireRegisterDataDialog();
                    return;
                }
                HomeApi.getInstance().getDetailGame(gameId, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                        // The game detail is stored in the singleton's link, title, font and id
                        // fields, then read straight back for the web view. id is built as a
                        // decimal string and parsed back to an int.
                        GameDetailResponse response = application.getGson().fromJson(result, GameDetailResponse.class);
                        link = response.getGame().getGameLink();
                        title = response.getGame().getName();
                        font = response.getGame().getFont();
                        id = "" + response.getGame().getId();
                        UtilitiesNew.gotoWebViewGame(application, activity, link, title, "", "0", "0", "0", "2", true,
                                font, Integer.parseInt(id));
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        activity.showToast(activity.getString(R.string.request_send_error));
                    }
                });
            } else if (host.contains(DEEP_LINK.HOST_WEBVIEW)) {
                Utilities.gotoWebViewFullScreen(application, activity, idWap, "0", "0", "0", true);
            } else if (host.contains(DEEP_LINK.HOST_MOSAN)) {
                // A stored "mosan" flag of false, or one never set, shows the register dialog.
                // Otherwise the home dialog gets the stored name, defaulting to the account name,
                // and the stored balance, defaulting to "0".
                SharedPreferences pre = ApplicationController.self().getPref();
                boolean mosan = pre.getBoolean("mosan", false);
                String money = pre.getString("mosan_name", ApplicationController.self().getReengAccountBusiness().getCurrentAccount().getName());
                String balance = pre.getString("mosan_balance", "0");
                if (!mosan) {
                    MosanRegisterDialog dialog = new MosanRegisterDialog(activity);
                    dialog.show();
                } else {
                    // The remote IS_MOSAN_HISTORY_ENABLE value is read as a long and narrowed to
                    // int before it is passed to the dialog.
                    int mosan_history_enable = (int) FirebaseRemoteConfig.getInstance().getLong("IS_MOSAN_HISTORY_ENABLE");
                    MosanHomeDialog dialog = new MosanHomeDialog(activity);
                    dialog.setIsHistoryEnable(mosan_history_enable);
                    // Each button either opens an activity or calls doSelfcareFragment with screen
                    // type 22, for history. The dialog itself does not start these screens.
                    dialog.initListenerAndFunction(new MosanHomeDialog.mosanHomeClick() {
                        @Override
                        public void onHistoryClick() {
                            doSelfcareFragment(activity, 22, null);
                        }

                        @Override
                        public void onQRClick() {
                            Intent i = new Intent(activity, MosanScanActivity.class);
                            activity.startActivity(i);
                        }

                        @Override
                        public void onTopUpClick() {
                            Intent i = new Intent(activity, MosanTopUpAcitivity.class);
                            activity.startActivity(i);
                        }

                        @Override
                        public void onTransferClick() {
                            Intent i = new Intent(activity, MosanTransferChooseContactActivity.class);
                            activity.startActivity(i);
                        }
                    });
                    dialog.setData(money, balance);
                    dialog.show();
                }
            } else if (host.contains(DEEP_LINK.HOST_VOTTING)) {
                activity.startActivity(new Intent(activity, VottingActivity.class));
            } else if (host.contains(DEEP_LINK.HOST_HBD)) {
                // Only the request is sent. The success callback is empty, so this branch does not
                // show or open anything from the response.
                UtilApi.getInstance(ApplicationController.self()).getPromotionHBD(new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) throws Exception {
                    }

                });
            } else {
                // Hosts that match no branch go to the update check, the same as links with an
                // unknown scheme in the public overloads.
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                checkUpdateApp(
                        firebaseRemoteConfig.getLong("VERSION_APP"),
                        firebaseRemoteConfig.getString("LINK_STORE"),
                        firebaseRemoteConfig.getLong("FORCE_UPDATE"),
                        firebaseRemoteConfig.getString("TEXT_UPDATE"),
                        activity);

            }
        } else {
            // With no valid account, every link ends here. The null path gives the default home
            // tab, whatever the link asked for.
            handleSchemeHome(application, activity, null, null);
        }
    }

    public void handleFollowRoom(final ApplicationController application,
                                 final BaseSlidingFragmentActivity activity,
                                 String roomId, String roomname, String avatar) {
        // An existing room thread opens directly only when it still has room info. Otherwise a
        // follow request is sent, even if a thread exists, and the chat opens when the response
        // arrives.
        final ThreadMessage mThread = application.getMessageBusiness().findRoomThreadByRoomId(roomId);
        if (mThread != null && mThread.isExitRoomInfo()) {
            navigateToChatDetail(activity, mThread.getId(),
                    mThread.getThreadType());
        } else {
            OfficerBusiness.RequestFollowRoomChatListener listener = new OfficerBusiness.RequestFollowRoomChatListener() {
                @Override
                public void onErrorFollow(int errorCode, String msg) {
                    activity.hideLoadingDialog();
                    activity.showToast(R.string.e601_error_but_undefined);
                }

                @Override
                public void onResponseFollowRoomChat(ThreadMessage response) {
                    activity.hideLoadingDialog();
                    navigateToChatDetail(activity, response.getId(),
                            response.getThreadType());
                }
            };
            // Shown before the request starts. Both listener callbacks hide it, so it stays up
            // until the server answers or reports an error.
            activity.showLoadingDialog("", R.string.loading);
            OfficerAccount roomOld = application.getOfficerBusiness().getOfficerAccountByServerId(roomId);
            // A room that is not known locally uses join state 0. A known room uses the join state
            // taken from its saved room state.
            int state = 0;//ko follow s
            if (roomOld != null) {
                state = roomOld.getJoinStateFromRoomState();
            }
            RoomChatRequestHelper.getInstance(application).
                    followRoomChat(roomId, roomname, avatar, state, listener);
        }
    }

    public void handleRegisterVip(final ApplicationController application, final BaseSlidingFragmentActivity activity) {
        // Only accounts that pass the carrier check and the isVietnam check can register. Those
        // that are already VIP get the "already registered" toast, and the title, confirm text,
        // re-confirm text and command all come from the subscription config.
        if (application.getReengAccountBusiness().isViettel() && application.getReengAccountBusiness().isVietnam()) {
            if (application.getReengAccountBusiness().isVip()) {
                activity.showToast(R.string.package_registed);
            } else {
                Resources res = application.getResources();
                final String lOk = res.getString(R.string.register);
                final String lCancel = res.getString(R.string.cancel);
                final String title = application.getConfigBusiness().getSubscriptionConfig().getTitle();
                final String message = application.getConfigBusiness().getSubscriptionConfig().getConfirm();
                // The listener starts the request only for the code passed to the dialog. It reads
                // re-confirm and command from the config again when clicked, not when the dialog
                // was built.
                final int REQUEST_CODE_FAKE_MO = 219;
                ClickListener.IconListener dialogListener = new ClickListener.IconListener() {
                    @Override
                    public void onIconClickListener(View view, Object entry, int menuId) {
                        if (menuId == REQUEST_CODE_FAKE_MO) {
                            String source = "deep_link";
                            ReportHelper.checkShowConfirmOrRequestFakeMo(
                                    application, activity, application.getConfigBusiness().getSubscriptionConfig().getReconfirm(), application.getConfigBusiness().getSubscriptionConfig().getCmd(), source);
                        }
                    }
                };
                PopupHelper.getInstance().showDialogConfirm(activity, title, message, lOk, lCancel, dialogListener, null, REQUEST_CODE_FAKE_MO);
            }
        } else {
            activity.showToast(R.string.package_for_viettel);
        }

    }

    private void handleSchemaUploadVideo(ApplicationController application, BaseSlidingFragmentActivity activity) {
        if (application.getConfigBusiness().isEnableTabVideo() && application.getReengAccountBusiness().isVietnam()) {
            Utils mUtils = application.getApplicationComponent().providesUtils();
            if (mUtils == null) return;
            Channel channel = mUtils.getChannelInfo();
            // The user's own channel has to exist before an upload. The cached channel is tried
            // first, then the server. A missing channel opens the create-channel screen, and
            // loading closes in onGetChannelInfoComplete.
            if (channel == null || TextUtils.isEmpty(channel.getId())) {
                //show loading
                activity.showLoadingDialog("", R.string.loading);
                application.getApplicationComponent().providerChannelApi().getChannelByOwnerId(new OnChannelInfoCallback() {
                    @Override
                    public void onGetChannelInfoSuccess(Channel channel) {
                        if (channel != null && !TextUtils.isEmpty(channel.getId())) {
                            mUtils.openUploadVideo(activity);
                        } else {
                            mUtils.openCreateChannel(activity);
                        }
                    }

                    @Override
                    public void onGetChannelInfoComplete() {
                        activity.hideLoadingDialog();
                    }

                    @Override
                    public void onGetChannelInfoError(String msg) {
                        activity.showToast(R.string.e601_error_but_undefined);
                    }
                });
            } else {
                mUtils.openUploadVideo(activity);
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }
    }

    private void handleSchemaCalloutGuide(ApplicationController application, BaseSlidingFragmentActivity activity) {
        Log.i(TAG, "handleSchemaCalloutGuide");
        if (application.getReengAccountBusiness().isEnableCallOut()) {
            // Needs the call-out feature. The guide opens through the invite-friends screen with
            // code 41.
            NavigateActivityHelper.navigateToInviteFriends(activity, 41);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }

    }

    private void handleSchemaChargeMoney(ApplicationController application, BaseSlidingFragmentActivity activity) {
        Log.i(TAG, "handleSchemaChargeMoney");
        if (application.getReengAccountBusiness().isEnableCallOut()) {
            // Uses the same call-out feature flag as the guide. The charge-money dialog opens with
            // a null argument.
            activity.showDialogChargeMoney(null);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }

    }

    private void handleSchemaNote(ApplicationController application, BaseSlidingFragmentActivity activity) {
        // Opens SettingActivity with fragment 18. No feature flag is checked.
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("fragment", 18);
        activity.startActivity(intent, true);
    }

    private void handleSchemaCallSubscription(ApplicationController application, BaseSlidingFragmentActivity activity, String src) {
        if (application.getReengAccountBusiness().isEnableCallOut()) {
            // When the link comes from the call-history detail screen with src "1", that screen
            // reloads its subscription data in place and no new screen opens. Any other source
            // opens the subscription screen.
            if (activity instanceof CallHistoryDetailActivity && "1".equals(src)) {
                ((CallHistoryDetailActivity) activity).reloadDataCallSubscription();
            } else {
                NavigateActivityHelper.navigateToCallSubscription(application, activity);
            }
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }

    }

    private void handleSchemaCallFree(ApplicationController application, BaseSlidingFragmentActivity activity, String number) {
        if (application.getReengAccountBusiness().isCallEnable()) {
            // The number comes straight from the ref value. checkAndStartCallUnknownNumber gets it
            // as is, with the two boolean flags fixed to false and true.
            application.getCallBusiness().checkAndStartCallUnknownNumber(activity, number, false, true);
        } else {
            activity.showToast(R.string.e666_not_support_function);
        }

    }

    public void handleCallOut(ApplicationController application, BaseSlidingFragmentActivity activity, String dataIntent) {
        Log.i(TAG, "handleCallOut: " + dataIntent);
        // A call is refused when the number is empty, when it is the user's own jid, or when it
        // fails the validity check. A valid number gets an existing or new thread, and the call
        // starts from that thread.
        if (TextUtils.isEmpty(dataIntent)) {
            activity.showToast(R.string.e601_error_but_undefined);
        } else {
            if (dataIntent.equals(application.getReengAccountBusiness().getJidNumber())) {
                activity.showToast(R.string.msg_not_call_me);
            } else if (!PhoneNumberHelper.getInstant().isValidNumberNotRemoveChar(dataIntent)) {
                activity.showToast(R.string.e601_error_but_undefined);
            } else {
                ThreadMessage mThreadMessage = application.getMessageBusiness().findExistingOrCreateNewThread(dataIntent);
                application.getCallBusiness().handleStartCall(mThreadMessage, activity, true, false);
            }
        }

    }

    public void handleSchemaSurvey(ApplicationController application, BaseSlidingFragmentActivity activity, String url,
                                   String orientation, String close, String expand, boolean backConfirm) {
        if (TextUtils.isEmpty(url)) {
            activity.showToast(R.string.e601_error_but_undefined);
        } else if (!NetworkHelper.isConnectInternet(application)) {
            activity.showToast(R.string.error_internet_disconnect);
        } else {
            ReengAccountBusiness mReengAccountBusiness = application.getReengAccountBusiness();
            JSONObject object = new JSONObject();
            // Unlike the web-game payload, this one sends the plain jid as "phonenumber" and adds
            // the avatar url, computed at size 400.
            String avatarUrl = application.getAvatarBusiness().getAvatarUrl(mReengAccountBusiness.getLastChangeAvatar(), mReengAccountBusiness.getJidNumber(), 400,
                    mReengAccountBusiness.getCurrentAccount().getAvatarVerify());
            try {
                object.put("phonenumber", mReengAccountBusiness.getJidNumber());
                object.put("username", mReengAccountBusiness.getUserName());
                object.put("sex", mReengAccountBusiness.getCurrentAccount().getGender());
                object.put("avatar", avatarUrl);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            String deeplink;
            StringBuilder build = new StringBuilder();
            URL u = null;
            try {
                u = new URL(url);
            } catch (MalformedURLException e) {
                Log.e(TAG, "MalformedURLException", e);
            }
            String query;
            if (u != null) {
                query = u.getQuery();
            } else {
                query = null;
            }
            // Adds the encoded payload with "?" or "&" in the same way as the web-game handler. A
            // malformed url counts as having no query, so "?param=" is used.
            if (TextUtils.isEmpty(query)) {
                deeplink = build.append(url).append("?param=").append(Uri.encode(object.toString())).toString();
            } else {
                deeplink = build.append(url).append("&param=").append(Uri.encode(object.toString())).toString();
            }
            Utilities.gotoWebViewFullScreen(application, activity, deeplink, orientation, close, expand, backConfirm);
        }
    }

    /**
     * String constants for the link grammar. The schemes and the content host decide which links
     * are handled. Host values are matched by equals or contains in the dispatcher. Paths choose
     * home tabs and selfcare screens. "ref" carries each link's main value.
     */
    public static final class DEEP_LINK {
        public static final String SCHEME = "kakoak";
        public static final String SCHEME_HTTP = "http";
        public static final String SCHEME_HTTPS = "https";
        public static final String SCHEME_INSIDER = "mcinsider";
        public static final String SCHEME_MUSIC = "trackplayer";
        /**
         * A link with this host is dispatched whatever its scheme, and its path is then used in
         * place of a host.
         */
        public static final String SCHEME_LORDENIX_HTTP_CONTENT = "content.example";
        //hosts
        public static final String HOST_KAKOAK_PAGE_LINK = "links.example";
        private static final String HOST_BROWSER = "browser";
        public static final String HOST_VIDEO = "video";
        private static final String HOST_TOP_MONEY_UPLOAD = "topmoneyupload";
        private static final String HOST_HOME = "home";
        private static final String HOST_LINK = "link";
        private static final String HOST_MUSIC_KEENG = "musickeeng";
        private static final String HOST_UPLOAD_VIDEO = "uploadvideo";
        private static final String HOST_CHANNEL_VIDEO = "kenhvideo";
        private static final String HOST_REGISTER_VIP = "registervip";
        private static final String HOST_MOSAN = "mosan";
        private static final String HOST_REGISTER_PKG = "register_pkg";
        private static final String HOST_CANCEL_PKG = "cancel_pkg";
        private static final String HOST_CINEMA = "cinema";
        public static final String HOST_MOVIE = "movie";
        private static final String HOST_LORDENIX_VIDEO = "mochavideo";
        private static final String HOST_LUCKY_WHEEL = "luckywheel";
        private static final String HOST_DATA_CHALLENGE = "thuthachdata";
        private static final String HOST_CALL_LORDENIX = "callmocha";
        private static final String HOST_CALL_OUT = "callout";
        private static final String HOST_STICKER = "sticker";
        private static final String HOST_PROFILE = "profile";
        private static final String HOST_SETTING = "setting";
        private static final String HOST_BACK = "onBack";
        private static final String HOST_SHARE = "share";
        private static final String HOST_FACEBOOK = "fb";
        private static final String HOST_STAR = "star";
        private static final String HOST_QR_SCAN = "qr";
        private static final String HOST_CHAT = "chat";
        private static final String HOST_INVITE = "invite";
        private static final String HOST_REGISTER_AVNO = "registerpn";
        private static final String HOST_AVNO = "avno";
        private static final String HOST_SPONSOR = "sponsorlink";
        private static final String HOST_UPDATE = "update";
        private static final String HOST_ONMEDIA = "onmedia";
        private static final String HOST_RATE = "rate";
        private static final String HOST_FORWARD = "forwardmessage";
        private static final String HOST_GAME_LIVE = "gamelive";
        private static final String HOST_GAME_IQ = "gameiq";
        private static final String HOST_LOGIN = "login";
        private static final String HOST_SMS_NOW = "smsnow";
        private static final String HOST_DISCOVER = "discover";
        private static final String HOST_CONTACT = "contact";
        private static final String HOST_BROADCAST_CHANGE_NUMBER = "tbdoiso";
        private static final String HOST_TAB_SETUP = "tabsetup";
        public static final String HOST_CALL_SUBSRIPTION = "calldetail";
        public static final String HOST_CALLOUT_GUIDE = "calloutguide";
        private static final String HOST_CHARGE_MONEY = "naptien";
        private static final String HOST_NOTE = "note";
        public static final String HOST_LIVESTREAM = "livestream";
        private static final String HOST_CAMPAIGN = "campaign";
        private static final String HOST_CHANGE_NUMBER = "changenumber";
        private static final String HOST_CALL_NOW = "callnow";
        private static final String HOST_BACKUP = "backup";
        private static final String HOST_FAKE_MO = "fakemo";
        private static final String HOST_SET_CALLED_LIMITED = "setcalledlimited";
        private static final String HOST_INTRO = "intro";
        private static final String HOST_SET_CALLOUT_FREE = "setcalloutfree";
        private static final String HOST_WEBGAME_KAKOAK = "kakoakgame";
        private static final String HOST_WEBGAME_HTML = "gamehtml";
        public static final String HOST_WEBGAME_HTMLV2 = "gamehtmlv2";
        private static final String HOST_ALL_GAME_HTML = "gamehtmlall";
        private static final String HOST_SURVEY = "survey";
        private static final String HOST_LIST_GAME = "listgame";
        private static final String HOST_SELFCARE = "selfcare";
        private static final String HOST_OFFICIAL = "official";
        private static final String HOST_NETNEWS = "netnews";
        private static final String HOST_WEBGAME = "webgame";
        private static final String HOST_WEBAPP = "webapp";
        private static final String HOST_MUSIC = "music";
        private static final String HOST_ACCUMULATE = "accumulate";
        private static final String HOST_WEBVIEW = "webview";
        private static final String HOST_VOTTING = "votting";
        private static final String HOST_HBD = "happybirthday";
        private static final String HOST_VOUCHER = "vouchers";
        private static final String HOST_ZOOM_MEETING = "meeting";
        private static final String HOST_GUEST_BOOK = "luubut";
        private static final String HOST_GUEST_BOOK_VOTE = "thiluubut";
        private static final String HOST_PACKAGE = "package";
        //path
        private static final String PATH_CHARGE_HISTORY = "/selfcareCharginghistory";
        private static final String PATH_CHARGE_HISTORY_V2 = "/charginghistory";
        private static final String PATH_HOME_CALL = "/call";
        private static final String PATH_HOME_MESSAGE = "/message";
        private static final String PATH_HOME_MORE = "/more";
        private static final String PATH_HOME_MOVIE = "/movie";
        private static final String PATH_HOME_VIDEO = "/video";
        private static final String PATH_HOME_SELFCARE = "/selfcare";
        private static final String PATH_LOYALTY = "/selfcareLoyalty";
        private static final String PATH_LOYALTY_V2 = "/loyalty";
        private static final String PATH_MYCREDIT = "/selfcareMycredit";
        private static final String PATH_MYSHARE = "/selfcareMyshare";
        private static final String PATH_OTHER = "/selfcareOther";
        private static final String PATH_OTHER_V2 = "/other";
        private static final String PATH_PACKAGE = "/selfcarePackage";
        private static final String PATH_PACKAGES = "/selfcarePackages";
        private static final String PATH_PACKAGE_V2 = "/package";
        private static final String PATH_PACKAGES_V2 = "/packages";
        private static final String PATH_STORE = "/selfcareFindstores";
        private static final String PATH_STORE_V2 = "/findstores";
        private static final String PATH_TOPUP = "/selfcareTopup";
        private static final String PATH_TOPUP_V2 = "/topup";
        private static final String PATH_VAS = "/selfcareVas";
        private static final String PATH_VAS_V2 = "/vas";
        /**
         * The query key read as idWap. Depending on the host, it holds an id, a url, a phone
         * number, text to share or an intro section id.
         */
        public static final String PARAM_REF = "ref";
    }

    public static final class DEEPLINK_INTRO_ANONYMOUS {
        /**
         * Each constant is an intro link built from the app scheme, the intro host and a fixed ref
         * value. When opened, the ref is passed to handleIntro as the section id of the popup to
         * load.
         */
        public static final String INVITE = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=95";
        public static final String MY_CHANNEL = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=23";
        public static final String CHANNEL_FOLLOW = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=22";
        public static final String LORDENIX_IQ = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=91";
        public static final String VQMM = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=93";
        public static final String VIDEO_LIBRARY = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=24";
        public static final String SPOINT = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=92";
        public static final String NEAR_FRIEND = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=96";
        public static final String MOVIE_KEENG = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=41";
        public static final String CALLOUT = DEEP_LINK.SCHEME + "://" + DEEP_LINK.HOST_INTRO + "?ref=94";
    }
}
