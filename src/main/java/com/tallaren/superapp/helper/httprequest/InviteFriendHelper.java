/*
 * Sends friend-invitation requests to the backend over Volley and shows their outcome in the
 * calling activity. Three paths exist: a confirm dialog or a direct call leads to an SMS-invite
 * POST, a room-invite POST reports through InviteFromRoomCallBack, and a deep-link campaign POST
 * reports through DeepLinkCampaignCallBack. Each request is signed with a "security" field built
 * from the account's number, token, the request values and a timestamp, then passed through
 * HttpHelper.encryptDataV2. The singleton caches resources, business objects and preferences on
 * first use, and those cached fields are shared by every path. After an SMS-invite response, the
 * helper may open the default SMS app for numbers that need a plain SMS.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-request state apart from the cached fields below, so one instance can serve every
 * screen.
 */
public class InviteFriendHelper {
    private static final String TAG = InviteFriendHelper.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the life of the process, so the cached fields
     * below outlive the activity that first filled them.
     */
    private static InviteFriendHelper instance;
    /**
     * Overwritten on every showInviteFriendPopup call; the request methods fill it only while it
     * is still null.
     */
    private Resources mRes;
    /**
     * Filled only while null, so the business object from the first ApplicationController passed
     * in stays cached; navigateToSmsDefault and navigateToSmsDefaults read it without a check and
     * depend on a request method having set it.
     */
    private ContactBusiness mContactBusiness;
    private ReengAccountBusiness mAccountBusiness;
    /**
     * Set only by doRequestInvite and used there to store the luckyCode returned by the server.
     */
    private SharedPreferences mPref;
    /**
     * Request code that navigateToSmsDefaults passes to startActivityForResult, so the activity
     * can recognise the SMS app's result in onActivityResult.
     */
    private static final int SEND_GAME_INVITE = 121;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private InviteFriendHelper() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public synchronized static InviteFriendHelper getInstance() {
        if (instance == null) {
            instance = new InviteFriendHelper();
        }
        return instance;
    }

    /**
     * Shows a confirm dialog that names inviteFriendLabel; on OK, the dialog's result becomes the
     * only receiver of an SMS invite through inviteFriends.
     */
    public void showInviteFriendPopup(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity, String
            inviteFriendLabel, final String entry, final boolean isBackWhenComplete) {
        mRes = applicationController.getResources();
        String title = mRes.getString(R.string.note_title);
        // The localized template receives the label through its format specifier; a template
        // without a specifier leaves the label out.
        String message = String.format(mRes.getString(R.string.recommend_invite_friend), inviteFriendLabel);
        new DialogConfirm(mParentActivity, true).
                setLabel(title).
                setMessage(message).
                setNegativeLabel(mRes.getString(R.string.cancel)).
                setPositiveLabel(mRes.getString(R.string.ok)).
                setEntry(entry).
                setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        ArrayList<String> listFriend = new ArrayList<>();
                        // The dialog result is cast to String, so the dialog must hand back the
                        // number as a String; for example, "0901234567" yields a one-element list.
                        listFriend.add((String) result);
                        inviteFriends(applicationController, mParentActivity, listFriend, isBackWhenComplete);
                    }
                }).show();
    }

    /**
     * Skips any dialog and opens the chat screen for the thread of entry, which the message
     * business finds or creates.
     */
    public void showRecommendInviteFriendPopup(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity,
                                               String inviteFriendLabel, String entry, final boolean isBackWhenComplete) {
        NavigateActivityHelper.navigateToChatDetail(mParentActivity, applicationController.getMessageBusiness().findExistingOrCreateNewThread(entry));
    }

    public void inviteFriends(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity,
                              final ArrayList<String> listFriend, final boolean isBackWhenComplete) {
        // The endpoint is fixed: the localized API domain constant joined with the SMS-invite
        // path.
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/RingMeAPI/invitation/sendInviteSms/v2";
        doRequestInvite(applicationController, mParentActivity, listFriend, isBackWhenComplete, url);
    }

    /**
     * Posts roomId and the deduplicated friend list, then reports the outcome to listener;
     * Volley's response or error handler always hides the loading dialog shown first.
     */
    public void inviteInRoom(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity,
                             final ArrayList<String> listFriend, final String roomId, InviteFromRoomCallBack listener) {
        mParentActivity.showLoadingDialog(applicationController.getString(R.string.title_invite_friend),
                applicationController.getString(R.string.waiting));
        // Lazy caching; getParams later depends on mAccountBusiness being non-null.
        if (mContactBusiness == null)
            mContactBusiness = applicationController.getContactBusiness();
        if (mAccountBusiness == null)
            mAccountBusiness = applicationController.getReengAccountBusiness();
        if (mRes == null)
            mRes = applicationController.getResources();
        // The room-invite endpoint comes from the URL configuration, not from a constant.
        String url = UrlConfigHelper.getInstance(applicationController).getUrlConfigOfFile(Config.UrlEnum.REQUEST_INVITE_ROOM);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse:" + response);
                        try {
                            // Runs before parsing, so the dialog is hidden even when the body
                            // turns out not to be JSON.
                            mParentActivity.hideLoadingDialog();
                            JSONObject responseObject = new JSONObject(response);
                            // A body without "code" keeps -1 and falls to the failure branch.
                            int errorCode = -1;
                            if (responseObject.has("code")) {
                                errorCode = responseObject.getInt("code");
                            }
                            // Only 200 counts as success; any other code, including -1, shows the
                            // generic server error and calls onRequestFailed.
                            switch (errorCode) {
                                case 200:
                                    mParentActivity.showToast(mRes.getString(R.string.invite_friend_success), Toast.LENGTH_SHORT);
                                    listener.onRequestSuccess();
                                    break;
                                default:
                                    mParentActivity.showToast(mRes.getString(R.string.e500_internal_server_error), Toast.LENGTH_SHORT);
                                    listener.onRequestFailed();
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            mParentActivity.showToast(mRes.getString(R.string.e500_internal_server_error), Toast.LENGTH_LONG);
                            listener.onRequestFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP-level failures show an error instead of a toast, and the
                        // callback still learns of the failure.
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showError(applicationController.getString(R.string.e601_error_but_undefined), null);
                        listener.onRequestFailed();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mAccountBusiness.getCurrentAccount();
                // The HashSet drops duplicate numbers; for example, ["a","b","a"] sends two
                // entries. Iteration order is not that of listFriend, but the same JSON string
                // goes into both "friends" and the signature, so they always agree.
                Set<String> hs = new HashSet<>();
                hs.addAll(listFriend);

                long timestamp = TimeHelper.getCurrentTime();
                JSONArray array = new JSONArray();
                String jsonArrayContacts = "";
                for (String friend : hs) {
                    array.put(friend);
                }
                jsonArrayContacts = array.toString();
                // Signature input in this exact order: number, roomId, friends JSON, token,
                // timestamp. Each value is also sent as its own parameter, except the token.
                String security = account.getJidNumber() + roomId + jsonArrayContacts + account.getToken() + timestamp;
                // The token serves as the key for encryptDataV2 and is never sent as a plain
                // parameter.
                security = HttpHelper.encryptDataV2(applicationController, security, account.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("roomId", roomId);
                params.put("friends", jsonArrayContacts);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };

        // Queued under TAG, the tag shared with doRequestInvite's request.
        VolleyHelper.getInstance((ApplicationController) mParentActivity.getApplication()).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Shared body of the SMS invite: it posts the receivers, interprets the reply, and then may
     * hand non-qualifying numbers to the SMS app.
     */
    private void doRequestInvite(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity,
                                 final ArrayList<String> listFriend, final boolean isBackWhenComplete, String api) {

        mParentActivity.showLoadingDialog(applicationController.getString(R.string.title_invite_friend),
                applicationController.getString(R.string.waiting));
        if (mContactBusiness == null)
            mContactBusiness = applicationController.getContactBusiness();
        if (mAccountBusiness == null)
            mAccountBusiness = applicationController.getReengAccountBusiness();
        if (mRes == null)
            mRes = applicationController.getResources();
        // The preferences come from a fixed private file through the activity and stay cached for
        // later calls.
        if (mPref == null)
            mPref = ((BaseSlidingFragmentActivity) mParentActivity).getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse:" + response);
                        try {
                            mParentActivity.hideLoadingDialog();
                            JSONObject responseObject = new JSONObject(response);
                            // As in inviteInRoom, a missing "code" leaves -1, which selects the
                            // default branch.
                            int errorCode = -1;
                            if (responseObject.has("code")) {
                                errorCode = responseObject.getInt("code");
                            }
                            switch (errorCode) {

                                case 200:
                                    // Branch order matters: a reply holding both "invalidUser" and
                                    // "luckyCode" stores no luckyCode, and only the final else
                                    // tracks the invite and may go back.
                                    if (responseObject.has("invalidUser")) {
                                        JSONArray invalidUser = responseObject.getJSONArray("invalidUser");
                                        // An empty array shows nothing at all, not even the
                                        // success toast.
                                        if (invalidUser != null && invalidUser.length() > 0) {
                                            ArrayList<String> listInvalidate = new ArrayList<>();
                                            for (int i = 0; i < invalidUser.length(); i++) {
                                                String number = invalidUser.getString(i);
                                                listInvalidate.add(number);
                                            }
                                            // The rejected numbers are turned into contact names,
                                            // given as one string, to fill the server's message.
                                            String numberNotvalid = mContactBusiness.getListNameOfListNumber(listInvalidate);
                                            String invalidUserDesc;
                                            if (responseObject.has("invalidUserDesc")) {
                                                // The server supplies the format string and its
                                                // placeholder receives the names; without
                                                // "invalidUserDesc", nothing is shown.
                                                invalidUserDesc = String.format(responseObject.getString("invalidUserDesc"), numberNotvalid);
                                                mParentActivity.showToast(invalidUserDesc, Toast.LENGTH_LONG);

                                            }
                                        }
                                    } else if (responseObject.has("luckyCode")) {
                                        String luckyCode = responseObject.getString("luckyCode");
                                        // apply() writes asynchronously, so the stored code may
                                        // not be on disk yet when the toast appears.
                                        mPref.edit().putString("luckyCode", luckyCode).apply();
                                        mParentActivity.showToast(mRes.getString(R.string.msg_invite_complate), Toast.LENGTH_LONG);
                                    } else {
                                        mParentActivity.showToast(mRes.getString(R.string.msg_invite_complate), Toast.LENGTH_LONG);
                                        // Tracking happens only on this plain-success path and
                                        // uses the current wall-clock time in milliseconds as
                                        // text.
                                        ApplicationController.self().trackingInvite(String.valueOf(System.currentTimeMillis()));
                                        // Leaves the screen only when the caller asked for it and
                                        // no invalid users or lucky code came back.
                                        if (isBackWhenComplete) mParentActivity.onBackPressed();
                                    }
                                    break;
                                default:
                                    mParentActivity.showToast(mRes.getString(R.string.e500_internal_server_error), Toast.LENGTH_LONG);
                                    break;
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            mParentActivity.showToast(mRes.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                        }

                        // Runs after every response that reaches onResponse, whether successful,
                        // rejected or unparseable; the error listener never opens the SMS app.
                        navigateToSmsDefault(applicationController, mParentActivity, listFriend);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error no SMS fallback is attempted.
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showError(applicationController.getResources().getString(R.string.e601_error_but_undefined), null);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mAccountBusiness.getCurrentAccount();
                Set<String> hs = new HashSet<>();
                hs.addAll(listFriend);

                long timestamp = TimeHelper.getCurrentTime();

                // A fixed revision string sent as "revision" and also folded into the signature,
                // so the two must stay equal.
                String revision = "16187";
                JSONArray array = new JSONArray();
                String jsonArrayContacts = "";
                for (String friend : hs) {
                    array.put(friend);
                }
                jsonArrayContacts = array.toString();
                // Signature input order here: number, receivers JSON, "Android", revision, token,
                // timestamp.
                String security = account.getJidNumber() + jsonArrayContacts + "Android" + revision + account.getToken() + timestamp;
                security = HttpHelper.encryptDataV2(applicationController, security, account.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("receivers", jsonArrayContacts);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                params.put("clientType", "Android");
                params.put("revision", revision);

                return params;
            }
        };

        VolleyHelper.getInstance((ApplicationController) mParentActivity.getApplication()).addRequestToQueue(stringRequest, TAG, false);
    }

    /**
     * Works like navigateToSmsDefault but starts the SMS app for a result under SEND_GAME_INVITE.
     */
    private void navigateToSmsDefaults(ApplicationController applicationController, BaseSlidingFragmentActivity mParentActivity, ArrayList<String> listFriend) {
        // Runs only when the account business reports isVietnam(); otherwise it does nothing.
        if (applicationController.getReengAccountBusiness().isVietnam()) {
            StringBuilder stBuilObj = new StringBuilder();
            PhoneNumber phoneNumber;
            for (String number : listFriend) {
                phoneNumber = mContactBusiness.getPhoneNumberFromNumber(number);
                // A number is kept when the contact lookup finds no PhoneNumber or the record's
                // operator check returns false.
                if (phoneNumber == null || !phoneNumber.isViettel()) {
                    // Numbers are joined with ';' and a trailing separator, e.g. "0901;0902;",
                    // which is the smsto: multi-recipient form.
                    stBuilObj.append(number).append(";");
                }
            }
            // With nothing collected, no intent is sent.
            if (stBuilObj.length() > 0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.putExtra("sms_body", mParentActivity.getResources().getString(R.string.invite_friend_content));
                    intent.setData(Uri.parse("smsto:" + stBuilObj.toString()));
                    mParentActivity.startActivityForResult(intent, SEND_GAME_INVITE);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mParentActivity.showToast(R.string.e666_not_support_function);
                }
            }
        }
    }

    /**
     * Opens the default SMS app with the invite text prefilled for the numbers that qualify; uses
     * startActivity, so no result comes back.
     */
    private void navigateToSmsDefault(ApplicationController applicationController, BaseSlidingFragmentActivity mParentActivity, ArrayList<String> listFriend) {
        if (applicationController.getReengAccountBusiness().isVietnam()) {
            StringBuilder stBuilObj = new StringBuilder();
            PhoneNumber phoneNumber;
            for (String number : listFriend) {
                phoneNumber = mContactBusiness.getPhoneNumberFromNumber(number);
                if (phoneNumber == null || !phoneNumber.isViettel()) {
                    stBuilObj.append(number).append(";");
                }
            }
            if (stBuilObj.length() > 0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.putExtra("sms_body", mParentActivity.getResources().getString(R.string.invite_friend_content));
                    intent.setData(Uri.parse("smsto:" + stBuilObj.toString()));
                    mParentActivity.startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mParentActivity.showToast(R.string.e666_not_support_function);
                }
            }
        }
    }

    /**
     * Receives the outcome of inviteInRoom. A failure is reported whether it comes from a non-200
     * code, an unparseable body or a Volley error.
     */
    public interface InviteFromRoomCallBack {
        void onRequestSuccess();

        void onRequestFailed();
    }

    /**
     * Posts a deep-link campaign request listing the friends known as contacts; success or an
     * error code goes to listener.
     */
    public void requestDeepLinkCampaign(final ApplicationController applicationController, final BaseSlidingFragmentActivity mParentActivity,
                                        final ArrayList<String> listFriend, final String campaignId, DeepLinkCampaignCallBack listener) {
        // Offline calls return -2 at once, without a loading dialog or a request.
        if (!NetworkHelper.isConnectInternet(applicationController)) {
            listener.onError(-2);
            return;
        }
        // The dialog has no title, only the waiting text.
        mParentActivity.showLoadingDialog(null, (applicationController.getString(R.string.waiting)));
        if (mContactBusiness == null)
            mContactBusiness = applicationController.getContactBusiness();
        if (mAccountBusiness == null)
            mAccountBusiness = applicationController.getReengAccountBusiness();
        if (mRes == null)
            mRes = applicationController.getResources();

        String url = UrlConfigHelper.getInstance(applicationController).getUrlConfigOfFile(Config.UrlEnum.DEEPLINK_CAMPAIGN);
        Log.d(TAG, "requestDeepLinkCampaign url: " + url);
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse:" + response);
                        // Declared outside the try so the catch can report whatever code was read,
                        // or -1 if the body was not JSON.
                        int errorCode = -1;
                        try {
                            mParentActivity.hideLoadingDialog();
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.has("code")) {
                                errorCode = responseObject.getInt("code");
                            }
                            switch (errorCode) {
                                case 200:
                                    listener.onSuccess();
                                    break;
                                default:
                                    listener.onError(errorCode);
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            listener.onError(errorCode);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mParentActivity.hideLoadingDialog();
                        // A Volley error is reported as -1, the same value as a reply without
                        // "code".
                        listener.onError(-1);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mAccountBusiness.getCurrentAccount();
                Set<String> hs = new HashSet<>();
                hs.addAll(listFriend);

                long timestamp = TimeHelper.getCurrentTime();

                // Each friend becomes an object holding "contact" (the contact's jid number) and
                // "t_opr" (operator presence). A friend with no PhoneNumber record is left out;
                // for example, three friends with one unknown send two objects.
                ContactBusiness contactBusiness = applicationController.getContactBusiness();
                JSONArray array = new JSONArray();
                PhoneNumber phoneNumber;
                String jsonArrayContacts = "";
                for (String friend : hs) {
                    phoneNumber = contactBusiness.getPhoneNumberFromNumber(friend);
                    if (phoneNumber != null) {
                        try {
                            JSONObject contact = new JSONObject();
                            contact.put("contact", phoneNumber.getJidNumber());
                            contact.put("t_opr", phoneNumber.getOperatorPresence());
                            array.put(contact);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }
                }
                jsonArrayContacts = array.toString();
                // Signature input order here: number, account operator, campaignId, contacts JSON,
                // token, timestamp.
                String security = account.getJidNumber() + mAccountBusiness.getOperator() + campaignId + jsonArrayContacts + account.getToken() + timestamp;
                security = HttpHelper.encryptDataV2(applicationController, security, account.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("campaign_id", campaignId);
                params.put("contacts", jsonArrayContacts);
                params.put("f_opr", mAccountBusiness.getOperator());
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);

                // Logs the full parameter map, including the encrypted signature.
                Log.d(TAG, "requestDeepLinkCampaign params: " + params.toString());

                return params;
            }
        };

        // Queued under its own tag, "DeepLinkCampaign", not under TAG.
        VolleyHelper.getInstance((ApplicationController) mParentActivity.getApplication()).addRequestToQueue(stringRequest, "DeepLinkCampaign", false);
    }

    /**
     * Receives the outcome of requestDeepLinkCampaign. onError gets the server's code, -1 when
     * there is no code, an unparseable body or a Volley error, and -2 when offline.
     */
    public interface DeepLinkCampaignCallBack {
        void onSuccess();

        void onError(int errorCode);
    }
}
