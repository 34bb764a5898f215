/*
 * Sends the app's room-chat and official-account requests to the server and passes the parsed
 * results to listener callbacks declared in OfficerBusiness. Most calls take the current
 * ReengAccount and build a signing string from its number, its token and a fresh timestamp. They
 * encrypt that string and place it either in a GET URL template from UrlConfigHelper or in POST
 * form params, then queue a Volley StringRequest. Responses are JSON whose "code" field must be
 * 200 for success, and lists and tabs are stored in OfficerBusiness before the listener fires.
 * Leaving a room is sent instead as an XMPP IQ from an AsyncTask.
 */
package com.tallaren.superapp.helper.httprequest;

import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.helper.encrypt.RSAEncrypt;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IQInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomChatRequestHelper {
    private static final String TAG = RoomChatRequestHelper.class.getSimpleName();
    /**
     * Single shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static RoomChatRequestHelper instance;
    /**
     * Volley tag shared by the search request and both list requests, so cancelling it drops any
     * of them still pending.
     */
    private static final String TAG_SEARCH_OA = "TAG_SEARCH_OA";
    /**
     * Taken from the application once in the constructor; every request checks isValidAccount on
     * it and reads the number and token from it.
     */
    private ReengAccountBusiness mAccountBusiness;
    private OfficerBusiness mOfficerBusiness;
    private ApplicationController mApplication;
    public static final int TAB_TOPIC = 1;
    public static final int TAB_STAR = 2;
    public static final int TAB_LOCATION = 3;

    /**
     * Private so callers can only go through getInstance, which keeps the business objects
     * resolved here shared by all requests.
     */
    private RoomChatRequestHelper(ApplicationController app) {
        this.mApplication = app;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mOfficerBusiness = mApplication.getOfficerBusiness();
    }

    /**
     * Sends the leave request on a background thread and reports to the listener on the main
     * thread, because the XMPP call blocks until the server answers.
     */
    private class LeaveRoomAsyncTask extends AsyncTask<Void, Void, IQ> {
        private OfficerBusiness.RequestLeaveRoomChatListener listener;
        private String roomId;

        public LeaveRoomAsyncTask(OfficerBusiness.RequestLeaveRoomChatListener listener, String roomId) {
            this.listener = listener;
            this.roomId = roomId;
        }


        @Override
        protected IQ doInBackground(Void... voids) {
            try {
                IQInfo iq = new IQInfo("star_unfollow");
                iq.setType(IQ.Type.SET);
                iq.setTo(roomId + "@room.reeng/reeng");
                IQ respond = mApplication.getXmppManager().sendPacketThenWaitingResponse(iq, false);
                return respond;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(IQ response) {
            super.onPostExecute(response);
            if (response != null && response.getType() != null && response.getType() == IQ.Type.RESULT) {
                Log.i(TAG, "leaveRoomChat --> success");
                // The music business is told about the leave before the listener, so its state is
                // already updated when the listener runs.
                mApplication.getMusicBusiness().processResponseLeaveRoom(roomId, false);
                listener.onResponseLeaveRoomChat();
            } else {
                Log.i(TAG, "leaveRoomChat --> noResponse");
                listener.onErrorLeave(-1, null);
            }
        }
    }

    /**
     * Synchronized so two threads can't both see null and build two instances; the app argument is
     * used only on the first call.
     */
    public static synchronized RoomChatRequestHelper getInstance(ApplicationController app) {
        if (instance == null) {
            instance = new RoomChatRequestHelper(app);
        }
        return instance;
    }

    /**
     * Cancels every pending request queued under TAG_SEARCH_OA, which includes the list requests
     * sent by getOfficerAccountFromSv.
     */
    public void cancelSearchOfficial() {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SEARCH_OA);
    }

    /**
     * Returns without calling the listener when the account is invalid, so callers get no callback
     * in that case.
     */
    public void searchOfficerAccountFromSv(String key, final OfficerBusiness.RequestOfficerResponseListener listener) {
        if (!mAccountBusiness.isValidAccount()) {
            return;
        }
        // Dropping any earlier search first means only the response to the newest keyword reaches
        // the listener.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SEARCH_OA);
        ReengAccount account = mAccountBusiness.getCurrentAccount();
        String msisdn = HttpHelper.EncoderUrl(account.getJidNumber());
        long timestamp = TimeHelper.getCurrentTime();
        String timeHelp = String.valueOf(timestamp);

        // The signing string is a plain concatenation, e.g. number "123", key "abc", token "tk"
        // and time "5000" give "123abctk5000".
        String security = account.getJidNumber() + key + mAccountBusiness.getToken() + timeHelp;

        // encrypt
        security = HttpHelper.encryptDataV2(mApplication, security, account.getToken());
        // URL-encoding after encryption keeps the encrypted text intact as a query value.
        security = HttpHelper.EncoderUrl(security);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(
                Config.UrlEnum.SEARCH_OFFICER_ACCOUNT);
        // The template from the URL config must have its format slots in the order number, time,
        // security, key, or the server gets mismatched values.
        url = String.format(url, msisdn, timeHelp, security, key);
        Log.i(TAG, "url search: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                // Stays -1 when the body has no "code" field, so that case reports -1 to the
                // listener.
                int errorCode = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        errorCode = jsonObject.getInt("code");
                    }
                    // The outer code is checked before decrypting; the real payload is then
                    // decrypted with the account token and has its own code.
                    if (errorCode == 200) {
                        // decrypt data, get correct response
                        String decryptText = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
                        Log.i(TAG, "text decrypt: " + decryptText);
                        // parse json to list OfficerAccount
                        JSONObject decryptObject = new JSONObject(decryptText);
                        if (decryptObject.optInt("code") == 200) {
                            // isSearch is true here, so no loading item is added, and
                            // isGetListHome is false, so room-chat entries are kept.
                            ArrayList<OfficerAccount> list = parserOfficerAccountFromResponse(decryptObject, true, false);
                            listener.onResponse(list);
                        } else {
                            // The inner code failed, but the listener receives the outer code,
                            // which is 200 at this point.
                            listener.onError(errorCode, "");
                        }
                    } else {
                        listener.onError(errorCode, "");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "JSONException:", e);
                    listener.onError(errorCode, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                listener.onError(-1, "");
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_SEARCH_OA, false);
    }

    /**
     * Convenience overload for the plain list: loading item added and room-chat entries kept.
     */
    public void getOfficerAccountFromSv(final OfficerBusiness.RequestOfficerResponseListener listener) {
        getOfficerAccountFromSv(listener, false, false);
    }

    /**
     * Fetches the full official-account list. Unlike the search it cancels nothing first, but it
     * uses the same tag, so a later search or cancelSearchOfficial will drop it.
     */
    public void getOfficerAccountFromSv(final OfficerBusiness.RequestOfficerResponseListener listener,
                                        final boolean isSearch, final boolean isGetListHome) {
        if (!mAccountBusiness.isValidAccount()) {
            return;
        }
        ReengAccount account = mAccountBusiness.getCurrentAccount();
        String msisdn = HttpHelper.EncoderUrl(account.getJidNumber());
        long timestamp = TimeHelper.getCurrentTime();
        String timeHelp = String.valueOf(timestamp);
        // Same signing scheme as the search without the key, e.g. "123" + "tk" + "5000" gives
        // "123tk5000".
        String security = account.getJidNumber() + mAccountBusiness.getToken() + timeHelp;
        // encrypt
        security = HttpHelper.encryptDataV2(mApplication, security, account.getToken());
        security = HttpHelper.EncoderUrl(security);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(
                Config.UrlEnum.GET_LIST_OFFICER_ACCOUNT);
        url = String.format(url, msisdn, timeHelp, security);
        Log.i(TAG, "url get list: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                int errorCode = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        errorCode = jsonObject.getInt("code");
                    }
                    if (errorCode == 200) {
                        // decrypt data, get correct response
                        String decryptText = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
                        Log.i(TAG, "text decrypt: " + decryptText);
                        // parse json to list OfficerAccount
                        JSONObject decryptObject = new JSONObject(decryptText);
                        if (decryptObject.optInt("code") == 200) {
                            ArrayList<OfficerAccount> list = parserOfficerAccountFromResponse(decryptObject, isSearch, isGetListHome);
                            // The parsed list, including any loading item, is saved in
                            // OfficerBusiness before the listener gets it.
                            mOfficerBusiness.setOfficerAccountSv(list);
                            listener.onResponse(list);
                        } else {
                            listener.onError(errorCode, "");
                        }
                    } else {
                        listener.onError(errorCode, "");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception:", e);
                    listener.onError(errorCode, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                listener.onError(-1, "");
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_SEARCH_OA, false);
    }

    /**
     * Splits the decrypted "listOffical" array by officer type, keeping type 0 as official
     * accounts and type 1 as room chats and dropping every other type. The result has the
     * officials first, then the loading item, then the rooms. For example, two type-0 entries, one
     * type-1 and one type-5 with both flags false give [oa, oa, loading, room], four items.
     */
    private ArrayList<OfficerAccount> parserOfficerAccountFromResponse(JSONObject decryptObject, boolean isSearch,
                                                                       boolean isGetListHome)
            throws JSONException {
        ArrayList<OfficerAccount> result = new ArrayList<>();
        ArrayList<OfficerAccount> listOfficer = new ArrayList<>();
        ArrayList<OfficerAccount> listRoomChat = new ArrayList<>();
        if (decryptObject.has("listOffical")) {
            JSONArray jsonArray = decryptObject.getJSONArray("listOffical");
            if (jsonArray != null && jsonArray.length() > 0) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonOA = jsonArray.getJSONObject(i);
                    OfficerAccount officerAccount = new OfficerAccount();
                    // Passes 0 as the second argument, where parseRoomTabList passes the tab id.
                    officerAccount.setJsonObject(jsonOA, 0);
                    if (officerAccount.getOfficerType() == 0) {
                        listOfficer.add(officerAccount);
                    } else if (officerAccount.getOfficerType() == 1) {
                        listRoomChat.add(officerAccount);
                    }
                }
            }
        }
        // The loading item is only added after a non-empty officials block, so an empty officials
        // list never yields a lone loading row.
        if (!listOfficer.isEmpty()) {
            result.addAll(listOfficer);
            if (!isSearch) { // item loading if in tab oa (not search box)
                OfficerAccount itemLoading = new OfficerAccount();
                // Type -2 marks the placeholder row; it carries no data from the server.
                itemLoading.setOfficerType(-2);
                result.add(itemLoading);
            }
        }
        // Room chats are left out when the list is built for home, even if the server sent some.
        if (!listRoomChat.isEmpty() && !isGetListHome) {
            result.addAll(listRoomChat);
        }
        return result;
    }

    /**
     * Fetches the star-room tabs. Like the search, it returns silently for an invalid account, and
     * this response is read directly without the decrypt step the officer lists use.
     */
    public void getListStarRoomWithTab(final OfficerBusiness.RequestListRoomTAbResponseListener listener) {
        if (!mAccountBusiness.isValidAccount()) {
            return;
        }
        ReengAccount account = mAccountBusiness.getCurrentAccount();
        String msisdn = HttpHelper.EncoderUrl(account.getJidNumber());
        long timestamp = TimeHelper.getCurrentTime();
        String timeHelp = String.valueOf(timestamp);
        String deviceLanguage = mAccountBusiness.getDeviceLanguage();
        // Region code and device language are signed as well, in the same order they are placed
        // into the URL.
        String security = account.getJidNumber() + mAccountBusiness.getRegionCode() + deviceLanguage
                + mAccountBusiness.getToken() + timeHelp;
        // encrypt
        security = HttpHelper.encryptDataV2(mApplication, security, account.getToken());
        security = HttpHelper.EncoderUrl(security);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(
                Config.UrlEnum.GET_STAR_ROOM_TAB);
        url = String.format(url, msisdn, mAccountBusiness.getRegionCode(), deviceLanguage, timeHelp, security);
        Log.d(TAG, url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                int errorCode = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        errorCode = jsonObject.getInt("code");
                    }
                    if (errorCode == 200) {
                        // May return null when the body has no "listTab" key; that null is then
                        // stored and passed on as is.
                        ArrayList<OfficerAccount> listStarRoomTab = parseRoomTabList(jsonObject);
                        mOfficerBusiness.setmListRoomTab(listStarRoomTab);
                        listener.onResponse(listStarRoomTab);
                    } else {
                        listener.onError(errorCode, "");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    // Parse errors report -1 with the text "Exception", unlike the other methods,
                    // which pass an empty description.
                    listener.onError(-1, "Exception");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(-1, error.toString());
            }
        });
        // Queued under its own tag, so cancelSearchOfficial does not affect it.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, "GET_ROOM_TAB", true);
    }

    /**
     * Flattens every tab's items into one list, tagging each item with its tab id, and refills the
     * tab-name list in OfficerBusiness in server order. For example, tabs {1, two items} and {3,
     * no items} give two names and two items tagged 1, so names can exist for tabs that contribute
     * no items.
     */
    private ArrayList<OfficerAccount> parseRoomTabList(JSONObject response){
        if(response.has("listTab")){
            OfficerBusiness officerBusiness = mApplication.getOfficerBusiness();
            JSONArray jsonArray = response.optJSONArray("listTab");
            ArrayList<OfficerAccount> listAccount = new ArrayList<>();
            if(jsonArray != null && jsonArray.length() >0){
                // The name list is cleared only when the array has entries, so an empty "listTab"
                // keeps the previous names and returns an empty list.
                officerBusiness.getTabName().clear();
                int sizeListTab = jsonArray.length();
                for(int i = 0; i < sizeListTab; i++){
                    JSONObject objTab = jsonArray.optJSONObject(i);
                    // A missing tabId reads as 0, the same value the officer-list parser passes.
                    int tabId = objTab.optInt("tabId");
                    String tabName= objTab.optString("tabName");
                    officerBusiness.getTabName().add(tabName);
                    JSONArray listItem = objTab.optJSONArray("listItem");
                    if(listItem != null && listItem.length() > 0){
                        int lengItem = listItem.length();
                        for(int j=0; j < lengItem; j++){
                            JSONObject objItem = listItem.optJSONObject(j);
                            if(objItem != null){
                                OfficerAccount accountRoom = new OfficerAccount();
                                try {
                                    accountRoom.setJsonObject(objItem, tabId);
                                    listAccount.add(accountRoom);
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                }
                            }
                        }
                    }
                }
            }
            return listAccount;
        }
        return null;
    }

    /**
     * Follows or joins a room with the given followType, sent as joinState. Here, unlike the list
     * calls, an invalid account or no connection reports onErrorFollow(-1, null) right away.
     */
    public void followRoomChat(String roomId, String roomName, String roomCover,
                               int followType, final OfficerBusiness.RequestFollowRoomChatListener listener) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onErrorFollow(-1, null);
            return;
        }
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ROOM_CHAT_FOLLOW);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: followRoomChat: " + response);
                        JSONObject jsonObject;
                        int errorCode = -1;
                        String desc = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // parse the values returned by the server
                            errorCode = jsonObject.optInt("code", -1);
                            desc = jsonObject.optString("desc", null);
                            if (errorCode == 200) {
                                int state = 0;
                                // Finds or creates the local room thread with state 0 and then
                                // fills it from this response, so the thread exists even when the
                                // playlist fails to parse.
                                ThreadMessage thread = mApplication.getMessageBusiness().
                                        findExistingOrCreateRoomThread(roomId, roomName, roomCover, state, 0);
                                ArrayList<MediaModel> medias = new ArrayList<>();
                                if (jsonObject.has("playList")) {
                                    // Without a "playList" key the thread gets an empty song list
                                    // rather than keeping an old one.
                                    medias = parserListSongFromRoomChat(jsonObject);
                                }
                                thread.setStateOnlineStar(jsonObject.optInt("roomOnline", 0));
                                thread.setDescSongStar(jsonObject.optString("msgPoster", null));
                                thread.setListSongStars(medias);
                                // -1 is stored when the server leaves out "follow".
                                thread.setFollowStar(jsonObject.optInt("follow", -1));
                                String background = jsonObject.optString("background", null);
                                mApplication.getMessageBusiness().checkAndUpdateBackground(thread, background);
                                // Listeners for this room's configuration are notified before the
                                // caller's callback runs.
                                mApplication.getMessageBusiness().notifyConfigRoomChange(roomId, false);
                                listener.onResponseFollowRoomChat(thread);
                            } else {
                                listener.onErrorFollow(errorCode, desc);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception:", e);
                            // The description read before the exception, if any, is passed on with
                            // code -1.
                            listener.onErrorFollow(-1, desc);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                listener.onErrorFollow(-1, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mAccountBusiness.getCurrentAccount();
                long timestamp = TimeHelper.getCurrentTime();
                // The signature covers number, token, room id and timestamp; see
                // encryptDataRoomChat.
                String dataEncry = encryptDataRoomChat(account.getJidNumber(), account.getToken(), roomId, timestamp);
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getJidNumber());
                params.put("dataEncrypt", dataEncry);
                params.put("reqTime", String.valueOf(timestamp));
                params.put("name", account.getName());
                params.put("roomId", roomId);
                params.put("joinState", String.valueOf(followType));
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * getJSONArray throws if "playList" is not an array, and that exception lands in the caller's
     * catch as a follow error. Each song field is set only when its key exists, so absent keys
     * leave the MediaModel defaults.
     */
    private ArrayList<MediaModel> parserListSongFromRoomChat(JSONObject jsonObject) throws JSONException {
        JSONArray playList = jsonObject.getJSONArray("playList");
        ArrayList<MediaModel> listMedia = new ArrayList<>();
        if (playList != null && playList.length() > 0) {
            int sizeList = playList.length();
            for (int i = 0; i < sizeList; i++) {
                JSONObject obSong = playList.getJSONObject(i);
                MediaModel mediaModel = new MediaModel();
                if (obSong.has("id")) {
                    mediaModel.setId(obSong.getString("id"));
                }
                if (obSong.has("name")) {
                    mediaModel.setName(obSong.getString("name"));
                }
                if (obSong.has("singer")) {
                    mediaModel.setSinger(obSong.getString("singer"));
                }
                if (obSong.has("image")) {
                    mediaModel.setImage(obSong.getString("image"));
                }
                if (obSong.has("mediaurl")) {
                    mediaModel.setMedia_url(obSong.getString("mediaurl"));
                }
                if (obSong.has("url")) {
                    mediaModel.setUrl(obSong.getString("url"));
                }
                listMedia.add(mediaModel);
            }
        }
        return listMedia;
    }

    /**
     * Leaving uses XMPP rather than HTTP; an invalid account or no connection fails at once with
     * onErrorLeave(-1, null).
     */
    public void leaveRoomChat(String roomid, final OfficerBusiness.RequestLeaveRoomChatListener listener) {
        if (!mAccountBusiness.isValidAccount()
                || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onErrorLeave(-1, null);
            return;
        }
        LeaveRoomAsyncTask leaveRoomAsyncTask = new LeaveRoomAsyncTask(listener, roomid);
        leaveRoomAsyncTask.execute();
    }

    /**
     * MD5-hashes number + token + roomID + timestamp, e.g. "123" + "tk" + "r9" + 5000 gives
     * "123tkr95000", wraps the token and hash in JSON and RSA-encrypts that JSON text. Returns
     * null if building the JSON fails.
     */
    private String encryptDataRoomChat(String number, String token, String roomID, long timestamp) {
        String security = number + token + roomID + timestamp;
        security = EncryptUtil.encryptMD5(security);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("md5Str", security);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
        security = RSAEncrypt.getInStance(mApplication).encrypt(mApplication, jsonObject.toString());
        return security;
    }

    /**
     * Reports a room message's sender with the given type; all local failures, network errors and
     * parse errors report -1.
     */
    public void reportRoomChat(ReengMessage message, int type, final OfficerBusiness.RequestReportRoomListener listener) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1);
            return;
        }
        // Values are copied into finals here because getParams runs later on Volley's side and
        // reads them from the enclosing scope.
        final String reported = message.getSender();
        final int reportType = type;
        // The packet id is prefixed with "|" so the server can identify the message, e.g. packet
        // "p1" with text "hi" gives "p1|hi".
        final String content = message.getPacketId() + "|" + message.getContent();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.REPORT_ROOM);
        Log.d(TAG, "url: " + url);
        Log.d(TAG, "content: " + content);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: reportRoomChat: " + response);
                        JSONObject jsonObject;
                        int errorCode = -1;
                        try {
                            jsonObject = new JSONObject(response);
                            // A body without "code" is treated as -1 and goes to onError.
                            errorCode = jsonObject.has("code") ? jsonObject.getInt("code") : -1;
                            if (errorCode == 200) {
                                listener.onResponse();
                            } else {
                                listener.onError(errorCode);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            listener.onError(-1);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error:", error);
                listener.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                ReengAccount account = mAccountBusiness.getCurrentAccount();
                long timestamp = TimeHelper.getCurrentTime();
                // Signs every value sent in the form except the security field itself, in the
                // order reporter, reported, type, content, token, timestamp.
                String security = account.getJidNumber() + reported + reportType + content + account.getToken()
                        + timestamp;
                security = HttpHelper.encryptDataV2(mApplication, security, account.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("reporter", account.getJidNumber());
                params.put("reported", reported);
                params.put("reportType", String.valueOf(reportType));
                params.put("content", content);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };
        // Queued under the class TAG, shared with followRoomChat, so it is not cancelled by
        // cancelSearchOfficial.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }
}
