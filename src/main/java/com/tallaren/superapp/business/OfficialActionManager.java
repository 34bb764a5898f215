/*
 * Keeps an in-memory action menu (keywords plus option buttons) for each official account and
 * tells registered listeners when a menu loads, changes or fails. A menu is loaded from JSON
 * stored on the officer record by checkAndGetDefaultOfficialAction. onResponseGetAction parses
 * that JSON into an OfficialAction and dispatches any embedded XML messages to a background
 * parser. Typing "@keyword" or clicking an option goes through sendActionKey, which sends a signed
 * GET request and replaces the menu's current actions with the reply. The menu list, the failed-id
 * set and the listener list are shared by every path.
 */
package com.tallaren.superapp.business;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.bot.Action;
import com.tallaren.superapp.database.model.bot.OfficialAction;
import com.tallaren.superapp.database.model.message.SoloSendTextMessage;
import com.tallaren.superapp.fragment.message.ThreadDetailFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OfficialActionManager {

    private static final String TAG = OfficialActionManager.class.getSimpleName();
    /**
     * Volley tag for send-key requests, so each new send cancels any still-pending earlier one
     * before it is queued.
     */
    private static final String REQUEST_ACTION = "request_action";
    private ApplicationController mApplication;

    /**
     * Created lazily by getInstance, although the public constructor can also build separate
     * instances.
     */
    private static OfficialActionManager mInstance;
    /**
     * Loaded menus. findOfficialAction returns the first entry whose official id matches.
     */
    private ArrayList<OfficialAction> mOfficialActionActions;
    /**
     * Official ids whose last menu load failed: added by onOfficialActionFail, removed after a
     * successful parse, read by isRequestFailed.
     */
    private HashSet<String> mListRequestFail;
    /**
     * Copy-on-write iteration works on a snapshot, so a listener can add or remove itself while a
     * notification loop is running.
     */
    private CopyOnWriteArrayList<OfficialActionCallback> mOfficialCallbacks;

    /**
     * onShowOfficialAction fires after a typed keyword's send succeeds, onChangedOfficialAction
     * fires for other menu changes, and onGetOfficialActionFail fires when a menu load fails.
     */
    public interface OfficialActionCallback {

        void onShowOfficialAction(int threadId);

        void onChangedOfficialAction();

        void onGetOfficialActionFail(int threadId);
    }


    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore the
     * argument.
     */
    public static synchronized OfficialActionManager getInstance(ApplicationController application) {
        if (mInstance == null) {
            mInstance = new OfficialActionManager(application);
        }
        return mInstance;
    }

    public OfficialActionManager(ApplicationController application) {
        mOfficialActionActions = new ArrayList<>();
        mListRequestFail = new HashSet<>();
        mOfficialCallbacks = new CopyOnWriteArrayList<>();
        mApplication = application;
    }

    /**
     * The contains check keeps each listener in the list at most once, so it gets one call per
     * event.
     */
    public void addOfficialActionListener(OfficialActionCallback callback) {
        if (!mOfficialCallbacks.contains(callback)) {
            mOfficialCallbacks.add(callback);
        }
    }

    public void removeOfficialActionListener(OfficialActionCallback callback) {
        if (mOfficialCallbacks.contains(callback)) {
            mOfficialCallbacks.remove(callback);
        }
    }

    /**
     * Parses a batch of raw XML strings off the main thread and routes each resulting packet to
     * the matching incoming-message handler.
     */
    private class ParserMessageAsyncTask extends AsyncTask<String, Void, Void> {

        private ArrayList<String> listMsg;

        public ParserMessageAsyncTask(ArrayList<String> listMsg) {
            this.listMsg = listMsg;
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                for (String xmlContent : listMsg) {
                    // One parser is reused for the whole batch. setInput resets it for each
                    // string.
                    parser.setInput(new StringReader(xmlContent));
                    int eventType = parser.getEventType();
                    // If one string has several message start tags, packet ends up holding the
                    // last one parsed.
                    ReengMessagePacket packet = null;
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        String name;
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                name = parser.getName();
                                if ("message".equals(name)) {
                                    String subType = parser.getAttributeValue("", "subtype");
                                    packet = (ReengMessagePacket) PacketParserUtils.parseReengMessage(parser, ReengMessagePacket.SubType.fromString(subType),
                                            parser.getAttributeValue("", "external"), subType);
                                    packet.setNoStore(true);
                                }
                                break;
                        }
                        eventType = parser.next();
                    }
                    // This is a break, not a continue: a string with no message element stops the
                    // whole batch. For [A, B with no message, C], C is never processed.
                    if (packet == null) break;
                    ReengMessagePacket.Type typePacket = packet.getType();
                    MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                    // Packet types other than chat, groupchat, offical and roomchat are not passed
                    // on.
                    if (typePacket == ReengMessagePacket.Type.chat) {
                        messageBusiness.getIncomingMessageProcessor().processIncomingReengMessage(mApplication, packet);
                    } else if (typePacket == ReengMessagePacket.Type.groupchat) {
                        messageBusiness.getIncomingMessageProcessor().processIncomingGroupMessage(mApplication, packet);
                    } else if (typePacket == ReengMessagePacket.Type.offical) {
                        messageBusiness.processIncomingOfficerMessage(mApplication, packet);
                    } else if (typePacket == ReengMessagePacket.Type.roomchat) {
                        messageBusiness.getIncomingMessageProcessor().processIncomingRoomMessage(mApplication, packet);
                    }
                }
            } catch (XmlPullParserException ex) {
                Log.e(TAG, "XmlPullParserException", ex);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            return null;
        }
    }


    /**
     * Reads only the JSON stored on the officer record. If there is no officer or the stored text
     * is empty, nothing happens and no fail callback fires.
     */
    private void getActionDefault(String offcialId, int threadId) {
        OfficerAccount officer = mApplication.getOfficerBusiness().getOfficerAccountByServerId(offcialId);
        if (officer != null && !TextUtils.isEmpty(officer.getServiceAction())) {
            String response = officer.getServiceAction();
            Log.d(TAG, "getActionDefault in DB: " + response);
            // false because this JSON already came from the database, so it is not written back.
            onResponseGetAction(response, offcialId, threadId, false);
        }
    }

    public void checkAndGetDefaultOfficialAction(ThreadMessage message) {
        // Thread type 2 is the only type handled here. Loading happens only while no menu is
        // cached for that server id.
        if (message != null && message.getThreadType() == 2) {
            String offcialId = message.getServerId();
            OfficialAction officialAction = findOfficialAction(offcialId);
            if (officialAction == null) {
                getActionDefault(offcialId, message.getId());
            }
        }
    }

    /**
     * Builds a local outgoing text message with status 3 so the user's keyword or option title
     * shows in the thread. It is stored and announced without being sent. If the thread does not
     * exist yet it is created with empty strings and 0.
     */
    private void insertFakeMessage(String content, String offcialId) {
        ThreadMessage thread = mApplication.getMessageBusiness().findExistingOrCreateOfficerThread(offcialId, "", "",0);
        ReengMessage reengMessage = new SoloSendTextMessage(thread, mApplication.getReengAccountBusiness().getJidNumber(), offcialId, content);
        reengMessage.setStatus(3);
        mApplication.getMessageBusiness().insertNewMessageToDB(thread, reengMessage);
        mApplication.getMessageBusiness().notifyNewMessage(reengMessage, thread);
    }

    public boolean checkAndSendOfficialActionFromString(ThreadMessage thread, String contentKey) {
        if (TextUtils.isEmpty(contentKey)) return false;
        if (thread.getThreadType() == 2 && contentKey.startsWith("@")) {
            OfficialAction action = findOfficialAction(thread.getServerId());
            if (action != null) {
                String key = contentKey.substring(1);
                Log.d(TAG, "contentKey: " + key);
                if (action.isExistKeyword(key)) {
                    sendActionKey(thread.getServerId(), key, true, thread.getId());
                    insertFakeMessage(contentKey, thread.getServerId());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Expects {"code":200,"data":{...}}. Any other code, a missing data field or a parse exception
     * marks the id as failed and notifies listeners. Embedded messages are dispatched before the
     * menu is added, and a parse error after that dispatch still counts as a failure.
     */
    private void onResponseGetAction(String response, String offcialId, int threadId, boolean isHandleSave) {
        try {
            JSONObject responseObject = new JSONObject(response);
            int errorCode = responseObject.optInt("code", -1);
            if (errorCode == 200 && responseObject.has("data")) {
                JSONObject object = responseObject.getJSONObject("data");
                ArrayList<String> mKeyword = parserListKeyword(object);
                ArrayList<Action> actions = parserListAction(object.optJSONArray("actions"));
                JSONArray array = object.optJSONArray("messages");
                processReengMessageFromResponse(array);
                OfficialAction officialAction = new OfficialAction(offcialId, mKeyword, actions);
                mOfficialActionActions.add(officialAction);
                // isShow false, so listeners get onChangedOfficialAction and not a show event.
                onOfficialActionChanged(false, -1);
                mListRequestFail.remove(offcialId);
                // The only caller in this class passes false, so this save branch runs only for
                // callers elsewhere.
                if (isHandleSave) {
                    OfficerAccount officer = mApplication.getOfficerBusiness().getOfficerAccountByServerId(offcialId);
                    if (officer != null) {
                        officer.setServiceAction(response);
                        mApplication.getOfficerBusiness().updateOfficerAccount(officer);
                    }
                }
            } else {
                onOfficialActionFail(offcialId, threadId);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            onOfficialActionFail(offcialId, threadId);
        }
    }

    /**
     * Linear search that returns null for a null or empty id or when no menu is loaded.
     */
    public OfficialAction findOfficialAction(String offcialId) {
        if (!mOfficialActionActions.isEmpty() && !TextUtils.isEmpty(offcialId)) {
            for (OfficialAction officialAction : mOfficialActionActions) {
                if (offcialId.equals(officialAction.getOfficialId())) return officialAction;
            }
        }
        return null;
    }

    /**
     * Equivalent to a contains check on the failed set. A null or empty id counts as not failed.
     */
    public boolean isRequestFailed(String offcialId) {
        if (TextUtils.isEmpty(offcialId)) return false;
        if (!mListRequestFail.isEmpty()) {
            for (String s : mListRequestFail) {
                if (offcialId.equals(s)) return true;
            }
        }
        return false;
    }

    /**
     * A missing or empty "keyword" array gives an empty list. Exceptions from getString propagate
     * and make the caller treat the load as failed.
     */
    private ArrayList<String> parserListKeyword(JSONObject object) throws Exception {
        JSONArray keywords = object.optJSONArray("keyword");
        if (keywords != null && keywords.length() > 0) {
            int length = keywords.length();
            ArrayList<String> keywordList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                keywordList.add(keywords.getString(i));
            }
            return keywordList;
        }
        return new ArrayList<>();
    }

    /**
     * Every element must be a JSON object, or getJSONObject throws and the caller's failure path
     * runs.
     */
    private ArrayList<Action> parserListAction(JSONArray options) throws Exception {
        if (options != null && options.length() > 0) {
            int length = options.length();
            ArrayList<Action> actions = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                Action option = new Action(options.getJSONObject(i));
                actions.add(option);
            }
            return actions;
        }
        return new ArrayList<>();
    }

    /**
     * Does nothing for a null or empty array. Each batch runs on the shared thread pool, so
     * batches from separate responses can be parsed at the same time.
     */
    private void processReengMessageFromResponse(JSONArray messages) {
        if (messages != null && messages.length() != 0) {
            ArrayList<String> listReengMessages = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++) {
                listReengMessages.add(messages.optString(i));
            }
            new ParserMessageAsyncTask(listReengMessages).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * With isShow true, every listener gets onShowOfficialAction(threadId). Otherwise each gets
     * onChangedOfficialAction. Callers pass -1 when no thread applies.
     */
    public void onOfficialActionChanged(boolean isShow, int threadId) {
        if (mOfficialCallbacks == null || mOfficialCallbacks.isEmpty()) return;
        for (OfficialActionCallback callback : mOfficialCallbacks) {
            if (isShow) {
                callback.onShowOfficialAction(threadId);
            } else {
                callback.onChangedOfficialAction();
            }
        }
    }

    /**
     * The id is recorded as failed before the listener check, so it is marked even when nobody is
     * listening.
     */
    public void onOfficialActionFail(String offcialId, int threadId) {
        mListRequestFail.add(offcialId);
        if (mOfficialCallbacks == null || mOfficialCallbacks.isEmpty()) return;
        for (OfficialActionCallback callback : mOfficialCallbacks) {
            callback.onGetOfficialActionFail(threadId);
        }
    }


    /**
     * The order matters. The menu is marked as requesting and the option as selected, then
     * listeners are notified so the UI can show the pending state. The option title is then
     * inserted locally, and only then is the key sent. If no menu is cached for the id, only a log
     * line is written.
     */
    public void handleClickOptionAction(String offcialId, Action option, Fragment fragment) {
        OfficialAction officialAction = findOfficialAction(offcialId);
        if (officialAction != null) {
            officialAction.setOptionRequesting(true);
            option.setSelected(true);
            if (fragment != null && fragment instanceof ThreadDetailFragment) {
                ((ThreadDetailFragment) fragment).scrollListViewToBottom();
            }
            onOfficialActionChanged(false, -1);
            insertFakeMessage(option.getTitle(), offcialId);
            sendActionKey(offcialId, option.getKey(), false, -1);
        } else {
            Log.e(TAG, "why?");
        }
    }

    /**
     * Signature input is jid + officialId + key + token + timestamp, encrypted with the token. For
     * example, jid "1", official "o", key "k", token "t" and time 5 give "1okt5". The URL template
     * takes the encoded jid, official id, key, the raw timestamp and the encoded signature, in
     * that order.
     */
    private void sendActionKey(final String officialId, final String key, final boolean checkAction, final int threadId) {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(REQUEST_ACTION);
        ReengAccountBusiness accountBusiness = mApplication.getReengAccountBusiness();
        long timestamp = TimeHelper.getCurrentTime();
        StringBuilder builder = new StringBuilder(accountBusiness.getJidNumber());
        builder.append(officialId);
        builder.append(key);
        builder.append(accountBusiness.getToken());
        builder.append(timestamp);
        String encryptData = HttpHelper.encryptDataV2(mApplication, builder.toString(), accountBusiness.getToken());

        String url = String.format(UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.FEEDBACK_SEND_KEY_V2),
                HttpHelper.EncoderUrl(accountBusiness.getJidNumber()),
                HttpHelper.EncoderUrl(officialId),
                HttpHelper.EncoderUrl(key),
                String.valueOf(timestamp), HttpHelper.EncoderUrl(encryptData));
        StringRequest sendRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "sendActionKey: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    // Success needs code 200 and a data object. Anything else, including a thrown
                    // exception, goes to handleSendActionFail.
                    if (code == 200 && jsonObject.has("data")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        ArrayList<Action> actions = parserListAction(data.optJSONArray("actions"));
                        JSONArray arrayXml = data.optJSONArray("messages");
                        processReengMessageFromResponse(arrayXml);
                        OfficialAction officialAction = findOfficialAction(officialId);
                        // An empty action list or a menu unloaded in the meantime counts as
                        // failure, and the previous actions stay as they were.
                        if (officialAction != null && !actions.isEmpty()) {
                            // extra entry that lets the user go back to the previous actions
                            Action option = new Action();
                            option.setActionBack(true);
                            actions.add(option);
                            // Replaces the shown actions with the reply plus the back entry, then
                            // clears the requesting flag so the options become usable again.
                            officialAction.setCurrentActions(actions);
                            officialAction.setOptionRequesting(false);
                            // checkAction is true only for keywords typed in the input, so those
                            // produce onShowOfficialAction(threadId). Option clicks pass false and
                            // -1.
                            onOfficialActionChanged(checkAction, threadId);
                        } else {
                            handleSendActionFail(officialId);
                        }
                    } else {
                        handleSendActionFail(officialId);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    handleSendActionFail(officialId);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                // Network errors take the same path as bad responses.
                handleSendActionFail(officialId);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(sendRequest, REQUEST_ACTION, false);
    }


    /**
     * Clears the requesting flag and refreshes listeners. Unlike onOfficialActionFail, it does not
     * add the id to the failed set, so isRequestFailed stays unchanged.
     */
    private void handleSendActionFail(String officialId) {
        OfficialAction officialAction1 = findOfficialAction(officialId);
        if (officialAction1 != null) {
            officialAction1.setOptionRequesting(false);
        }
        onOfficialActionChanged(false, -1);
    }

}
