/*
 * Keeps local records of chat partners who are not in the contacts ("strangers") and uses them to
 * decide how a one-to-one chat thread is created or converted when a stranger message, music share
 * or invitation arrives or is sent. Records are loaded from StrangerDataSource into a list and a
 * map keyed by phone number, and init must run first. Inserts go to the database, the list and the
 * map together, while updates change the shared record object and persist it. Each thread method
 * looks up the existing solo thread and the contact, then refreshes the stranger record, turns an
 * empty non-contact thread into a stranger thread, or creates a normal or stranger thread. A
 * second part fetches paged social lists over signed HTTP requests, caching each list and its
 * next-page cursor per type; other requests accept a stranger, cancel a pending request or fetch
 * anonymous nicknames, and results come back through the listener interfaces at the end.
 */
package com.tallaren.superapp.business;

import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.datasource.StrangerDataSource;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smack.packet.ReengMusicPacket;
import org.json.JSONObject;

public class StrangerBusiness {
    /**
     * Volley tag used only for the social list requests; every other request here is queued under
     * TAG.
     */
    public static final String TAG_SOCIAL_REQUEST = "SOCIAL_REQUEST";
    /**
     * Social list type codes, passed back to listeners and used to pick the URL, the cursor and
     * the cached list; only the friend and be-followed types have a URL, so a suggest fetch ends
     * in error -1.
     */
    public static final int TYPE_SOCIAL_FRIEND = 1;
    public static final int TYPE_SOCIAL_BE_FOLLOWED = 2;
    public static final int TYPE_SOCIAL_SUGGEST = 3;
    private static final String TAG = StrangerBusiness.class.getSimpleName();
    /**
     * Kept as a string because it goes into both the query string and the signed text in
     * getSocialFriendRequest, and the two must match.
     */
    private static final String SOCIAL_FRIENDS_LIMIT = "20";
    private Resources mRes;
    private StrangerDataSource mStrangerDatasource;
    /**
     * Null until init runs; afterwards insertStrangerPhoneNumber keeps it in step with
     * mHashMapStrangers, and getAllStrangerNumber hands out this live list.
     */
    private List<StrangerPhoneNumber> allStrangerPhoneNumbers;
    /**
     * Lookup by the exact phone number string, so a record stored under a converted prefix is
     * found only under the converted form.
     */
    private HashMap<String, StrangerPhoneNumber> mHashMapStrangers = new HashMap<>();
    /**
     * Assigned at the start of each social network call and read later by getUrlGetSocialFriends
     * and by the cancel request's getParams, so those only run after such an assignment.
     */
    private ReengAccountBusiness mAcountBusiness;
    private ApplicationController mApplication;
    /**
     * Cached list per social type: a first-page load replaces the list object, and a load-more
     * appends to it.
     */
    private ArrayList<SocialFriendInfo> mSocialsFriend = new ArrayList<>();
    private ArrayList<SocialFriendInfo> mSocialsBeFollowed = new ArrayList<>();
    private ArrayList<SocialFriendInfo> mSocialsSuggest = new ArrayList<>();
    /**
     * Next-page cursor from the last successful response of each type; an empty value means start
     * from the first page.
     */
    private String pageFriend = "";
    private String pageBeFollowed = "";
    private String pageSuggest = "";

    /**
     * Only stores the application and its resources; the datasource and the records are not ready
     * until init is called.
     */
    public StrangerBusiness(ApplicationController application) {
        this.mApplication = application;
        this.mRes = mApplication.getResources();
    }

    public void init() {
        this.mStrangerDatasource = StrangerDataSource.getInstance(mApplication);
        // Loading needs the datasource assigned on the line above; before init, lookups return
        // null and creating a record would throw on the null datasource.
        loadAllStrangerPhoneNumber();
    }

    /**
     * Rebuilds the list from the database and puts each record into the map by number; when two
     * records share a number, the one read last wins the map entry.
     */
    public void loadAllStrangerPhoneNumber() {
        allStrangerPhoneNumbers = mStrangerDatasource.getAllStrangerPhoneNumber();
        StrangerPhoneNumber strangerPhoneNumber;
        for (int i = 0; i < allStrangerPhoneNumbers.size(); i++) {
            strangerPhoneNumber = allStrangerPhoneNumbers.get(i);
            mHashMapStrangers.put(strangerPhoneNumber.getPhoneNumber(), strangerPhoneNumber);
        }
    }

    /**
     * Decides whose names are whose from the packet subtype. For invite_friend the local user is
     * the recipient, so my name is the to-name and the friend data comes from the sender; any
     * other subtype is treated as the notice that my own invite succeeded, so the roles are
     * reversed.
     */
    private StrangerPhoneNumber createOrUpdateStrangerPhoneNumber(String number, ReengMessagePacket packet, boolean isNotAccept) {
        Log.d(TAG, "createOrUpdateStrangerPhoneNumber" + isNotAccept);
        String myName;
        String friendName;
        String friendAvatar;
        if (packet.getSubType() == ReengMessagePacket.SubType.invite_friend) {
            Log.d(TAG, "// minh duoc moi");
            myName = packet.getToName();
            friendName = packet.getFromName();
            friendAvatar = packet.getFromAvatar();
        } else {
            Log.d(TAG, "// ban tin bao minh moi thanh cong");
            myName = packet.getFromName();
            friendName = packet.getToName();
            friendAvatar = packet.getToAvatar();
        }
        return createOrUpdateStrangerPhoneNumber(number, myName, friendName, friendAvatar, packet.getAppId(), isNotAccept);
    }

    /**
     * Music variant: the acceptor is the local user and the poster is the friend, and the record
     * is never marked as not accepted.
     */
    private StrangerPhoneNumber createOrUpdateStrangerPhoneNumber(String number, StrangerMusic strangerMusic
            , String appId) {
        return createOrUpdateStrangerPhoneNumber(number, strangerMusic.getAcceptorName(), strangerMusic.getPosterName()
                , strangerMusic.getPosterLastAvatar(), appId, false);
    }

    /**
     * Finds or creates the record for a number, refreshing it only under the app-id rule below,
     * and returns the record held in the map.
     */
    public StrangerPhoneNumber createOrUpdateStrangerPhoneNumber(String number, String myName, String friendName
            , String friendAvatar, String appId, boolean isNotAccept) {
        // Numbers of exactly eleven characters go through the prefix converter first. For example,
        // an 11-digit number with an old prefix is stored and looked up under its new form. A null
        // result keeps the number as given, and numbers of any other length are never converted.
        if (number.length() == 11) {
            String newPrefixToNumber = PrefixChangeNumberHelper.getInstant(mApplication).convertNewPrefix(number);
            if (newPrefixToNumber != null) {
                number = newPrefixToNumber;
            }
        }
        StrangerPhoneNumber strangerPhoneNumber = getExistStrangerPhoneNumberFromNumber(number);
        // An empty friend name is replaced by the masked form of the number, so every record has a
        // display name.
        if (TextUtils.isEmpty(friendName)) {
            friendName = Utilities.hidenPhoneNumber(number);
        }
        if (strangerPhoneNumber == null) {
            Log.d(TAG, "strangerPhoneNumber == null");
            strangerPhoneNumber = new StrangerPhoneNumber();
            strangerPhoneNumber.setAppId(appId);
            strangerPhoneNumber.setPhoneNumber(number);
            strangerPhoneNumber.setMyName(myName);
            strangerPhoneNumber.setFriendName(friendName);
            strangerPhoneNumber.setFriendAvatarUrl(friendAvatar);
            // The not-accepted state is set only when the record is created; an existing record
            // keeps its state even when isNotAccept is true.
            if (isNotAccept) {
                strangerPhoneNumber.setStateString(StrangerPhoneNumber.StateAccept.not_accept.toString());
            }
            insertStrangerPhoneNumber(strangerPhoneNumber);
        } else {
            // An existing record changes only when its app id equals the given one and at least
            // one of the three values differs; a record of another app is returned untouched.
            // appId must not be null here, because equals is called on it.
            if (appId.equals(strangerPhoneNumber.getAppId())) {
                Log.d(TAG, "// cung app id cap nhat thong tin");
                if (!strangerPhoneNumber.equalsValues(myName, friendName, friendAvatar)) {
                    strangerPhoneNumber.setMyName(myName);
                    strangerPhoneNumber.setFriendName(friendName);
                    strangerPhoneNumber.setFriendAvatarUrl(friendAvatar);
                    updateStrangerPhoneNumber(strangerPhoneNumber);
                }
            }
        }
        return strangerPhoneNumber;
    }

    /**
     * Writes to the database first, then to the list and the map, so later lookups in this session
     * see the new record.
     */
    private void insertStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
        Log.d(TAG, "insertStrangerPhoneNumber" + strangerPhoneNumber.getAppId());
        mStrangerDatasource.insertStrangerPhoneNumber(strangerPhoneNumber);
        allStrangerPhoneNumbers.add(strangerPhoneNumber);
        mHashMapStrangers.put(strangerPhoneNumber.getPhoneNumber(), strangerPhoneNumber);
    }

    public List<StrangerPhoneNumber> getAllStrangerNumber() {
        return allStrangerPhoneNumbers;
    }

    private boolean isExits(StrangerPhoneNumber sp, ArrayList<StrangerPhoneNumber> list) {
        String number = sp.getPhoneNumber();
        if (!TextUtils.isEmpty(number) && list != null && !list.isEmpty()) {
            for (StrangerPhoneNumber strangerPhone : list) {
                if (number.equals(strangerPhone.getPhoneNumber())) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean checkExistMessageSendFromThread(ThreadMessage threadMessage) {
        if (threadMessage != null && threadMessage.getAllMessages() != null
                && !threadMessage.getAllMessages().isEmpty()) {
            for (ReengMessage message : threadMessage.getAllMessages()) {
                if (message.getDirection() == ReengMessageConstant.Direction.send) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the map, but returns null for an empty number and while the list is null (before init)
     * or empty.
     */
    public StrangerPhoneNumber getExistStrangerPhoneNumberFromNumber(String number) {
        if (!TextUtils.isEmpty(number) && allStrangerPhoneNumbers != null &&
                !allStrangerPhoneNumbers.isEmpty()) {
            return mHashMapStrangers.get(number);

        }
        return null;
    }

    /**
     * Deletes the row in the database, then reloads the list from the database.
     */
    public void deleteStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
        mStrangerDatasource.deleteStrangerPhoneNumber(strangerPhoneNumber);
        loadAllStrangerPhoneNumber();
    }

    /**
     * Persists changes already made on the shared record object; the list and map need no update
     * because they hold that same object.
     */
    public void updateStrangerPhoneNumber(StrangerPhoneNumber stranger) {
        mStrangerDatasource.updateStrangerPhoneNumber(stranger);
    }


    /******************************* create stranger and thread message *************************/

    /**
     * truong hop processInComingMusic
     */
    public ThreadMessage processInComingStrangerMusic(String number, ReengMusicPacket packet) {
        // An incoming music share is always handled as the music_stranger app with the music flag
        // set, using the packet's nick and avatar.
        return createLordeNixStrangerAndThread(number, packet.getNick(), packet.getStrangerAvatar(), "music_stranger", true);
    }

    /**
     * ban tin send tu cac action khac
     */
    public ThreadMessage createStrangerAndThreadAfterReceivedMessage(String number, String name, String app) {
        // Maps the app name to the stored app id: "makefriend" becomes a fixed different id,
        // "music_stranger" stays, and anything else, including null, passes through; a null or
        // empty id later becomes "mocha_stranger".
        String appId;
        if ("makefriend".equals(app)) {
            appId = "keeng";
        } else if ("music_stranger".equals(app)) {
            appId = "music_stranger";
        } else {
            appId = app;
        }
        return createLordeNixStrangerAndThread(number, name, null, appId, false);
    }

    /**
     * Same mapping as the overload without an avatar, but passes the avatar on, so a non-empty
     * avatar skips the anonymous lookup for a new stranger.
     */
    public ThreadMessage createStrangerAndThreadAfterReceivedMessage(String number, String name, String avatar,
                                                                     String app) {
        String appId;
        if ("makefriend".equals(app)) {
            appId = "keeng";
        } else if ("music_stranger".equals(app)) {
            appId = "music_stranger";
        } else {
            appId = app;
        }
        return createLordeNixStrangerAndThread(number, name, avatar, appId, false);
    }

    /**
     * tao stranger va threadmsg
     */
    public ThreadMessage createLordeNixStrangerAndThread(String phoneNumber, String strangerName, String strangerAvatar,
                                                       String app, boolean isMusic) {
        MessageBusiness mMessageBusiness = mApplication.getMessageBusiness();
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        // The account user name is used as the local user's name in the record.
        String myJid = mApplication.getReengAccountBusiness().getUserName();
        // An empty app falls back to "mocha_stranger" before it is stored as the record's app id.
        if (TextUtils.isEmpty(app)) {
            app = "mocha_stranger";
        }
        // Both lookups use the number as given, while createOrUpdateStrangerPhoneNumber may store
        // the record under a converted prefix.
        ThreadMessage threadMessage = mMessageBusiness.findExistingSoloThread(phoneNumber);
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        // An existing stranger thread gets its record refreshed only when it has none or it is of
        // the lordenix type. Records of other stranger types are left alone.
        if (threadMessage != null) { // da co thread roi
            if (threadMessage.isStranger()) { // stranger type
                if (threadMessage.getStrangerPhoneNumber() == null ||
                        threadMessage.getStrangerPhoneNumber().getStrangerType()
                                == StrangerPhoneNumber.StrangerType.lordenix_stranger) {
                    StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                            (phoneNumber, myJid, strangerName, strangerAvatar, app, false);
                    // This branch only changes the thread in memory; unlike the conversion below,
                    // it does not call updateThreadMessage.
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                }
            } else { // normal type
                // A normal thread is converted only when the number is not a contact and it has no
                // messages yet; once messages exist it stays normal. The conversion is persisted
                // with updateThreadMessage.
                if (phone == null) { // ko la ban be
                    if (threadMessage.getAllMessages() == null ||
                            threadMessage.getAllMessages().isEmpty()) { // chua chat
                        threadMessage.setStranger(true);
                        StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                                (phoneNumber, myJid, strangerName, strangerAvatar, app, false);
                        threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                        mMessageBusiness.updateThreadMessage(threadMessage);
                    }
                }
            }

        } else { // chua co thread
            // A contact always gets a normal thread, and no stranger record is created for it.
            if (phone != null) { // la ban be
                threadMessage = mMessageBusiness.createNewThreadNormal(phoneNumber);
            } else { // ko la ban be
                StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                        (phoneNumber, myJid, strangerName, strangerAvatar, app, false);
                // Without an avatar, an asynchronous anonymous lookup starts; its answer may later
                // overwrite the names and avatar of the record just created.
                if (TextUtils.isEmpty(strangerAvatar)) {
                    requestGetAnonymous(phoneNumber, app);
                }
                // The thread is created before that lookup answers, so it first shows the names
                // passed in.
                threadMessage = mMessageBusiness.createNewThreadStrangerMusic(phoneNumber, strangerPhoneNumber, isMusic);
            }
        }
        return threadMessage;
    }

    /**
     * Outgoing music share: the acceptor name is my name and the poster's jid becomes the thread's
     * number.
     */
    public ThreadMessage processOutGoingStrangerMusic(StrangerMusic strangerMusic, String app) {
        return processOutGoingStrangerMusic(strangerMusic.getAcceptorName(), strangerMusic.getPosterJid(),
                strangerMusic.getPosterName(), strangerMusic.getPosterLastAvatar(), app);
    }

    public ThreadMessage processOutGoingStrangerMusic(StrangerMusic strangerMusic) {
        // Uses music_stranger as the app when the caller gives none.
        return processOutGoingStrangerMusic(strangerMusic, "music_stranger");
    }

    /**
     * Same decision tree as createLordeNixStrangerAndThread, but it refreshes music_stranger
     * records, uses the caller's own name, starts no anonymous lookup and always sets the music
     * flag.
     */
    public ThreadMessage processOutGoingStrangerMusic(String myName, String phoneNumber, String strangerName,
                                                      String strangerAvatar, String app) {
        MessageBusiness mMessageBusiness = mApplication.getMessageBusiness();
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        ThreadMessage threadMessage = mMessageBusiness.findExistingSoloThread(phoneNumber);
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        if (threadMessage != null) { // da co thread roi
            if (threadMessage.isStranger()) { // stranger type
                if (threadMessage.getStrangerPhoneNumber() == null ||
                        threadMessage.getStrangerPhoneNumber().getStrangerType()
                                == StrangerPhoneNumber.StrangerType.music_stranger) {
                    StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                            (phoneNumber, myName, strangerName, strangerAvatar, app, false);
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                }
            } else { // normal type
                if (phone == null) { // ko la ban be
                    if (threadMessage.getAllMessages() == null ||
                            threadMessage.getAllMessages().isEmpty()) { // chua chat
                        threadMessage.setStranger(true);
                        StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                                (phoneNumber, myName, strangerName, strangerAvatar, app, false);
                        threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                        mMessageBusiness.updateThreadMessage(threadMessage);
                    }
                }
            }

        } else { // chua co thread
            if (phone != null) { // la ban be
                threadMessage = mMessageBusiness.createNewThreadNormal(phoneNumber);
            } else { // ko la ban be
                StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                        (phoneNumber, myName, strangerName, strangerAvatar, app, false);
                // The music flag is always true here, whatever app was passed.
                threadMessage = mMessageBusiness.createNewThreadStrangerMusic(phoneNumber, strangerPhoneNumber, true);
            }
        }
        return threadMessage;
    }

    /**
     * Handles a received invitation; names and app id come from the packet through the packet
     * overload of createOrUpdateStrangerPhoneNumber.
     */
    public ThreadMessage processInviteFriend(String phoneNumber, ReengMessagePacket invitePacket) {
        Log.d(TAG, "processInviteFriend");
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        MessageBusiness mMessageBusiness = mApplication.getMessageBusiness();
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        ThreadMessage threadMessage = mMessageBusiness.findExistingSoloThread(phoneNumber);
        if (threadMessage != null) { // da co thread roi
            // Refreshes only when the thread has no record or one of the other_app_stranger type;
            // records of other stranger types keep their values.
            if (threadMessage.isStranger()) { // stranger type
                if (threadMessage.getStrangerPhoneNumber() == null ||
                        threadMessage.getStrangerPhoneNumber().getStrangerType()
                                == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                            (phoneNumber, invitePacket, false);
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                }
            } else { // normal thread
                // Unlike the other thread methods, an empty normal thread is converted here
                // without checking whether the number is a contact, and a newly created record
                // starts as not accepted.
                if (threadMessage.getAllMessages() == null ||
                        threadMessage.getAllMessages().isEmpty()) { // chua chat
                    threadMessage.setStranger(true);
                    StrangerPhoneNumber strangerPhoneNumber =
                            createOrUpdateStrangerPhoneNumber(phoneNumber, invitePacket, true);
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                    mMessageBusiness.updateThreadMessage(threadMessage);
                }
            }
        } else { // chua co thread
            if (phone != null) { // la ban be
                threadMessage = mMessageBusiness.createNewThreadNormal(phoneNumber);
            } else { // ko la ban be
                Log.d(TAG, "thread da ton tai khong co trong danh ba, chua co thread (danh dau la chua dong y)");
                // A new stranger from an invitation starts not accepted, and its thread is created
                // with the last flag false; processInviteSuccess passes true instead.
                StrangerPhoneNumber strangerPhoneNumber =
                        createOrUpdateStrangerPhoneNumber(phoneNumber, invitePacket, true);
                threadMessage = mMessageBusiness.createNewThreadStrangerOtherApp(phoneNumber,
                        strangerPhoneNumber, false);
            }
        }
        return threadMessage;
    }

    /**
     * Handles the notice that my own invitation succeeded; same tree as processInviteFriend, but
     * the record is never marked as not accepted.
     */
    public ThreadMessage processInviteSuccess(String phoneNumber, ReengMessagePacket successPacket) {
        MessageBusiness mMessageBusiness = mApplication.getMessageBusiness();
        ContactBusiness mContactBusiness = mApplication.getContactBusiness();
        PhoneNumber phone = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        ThreadMessage threadMessage = mMessageBusiness.findExistingSoloThread(phoneNumber);
        if (threadMessage != null) { // da co thread roi
            if (threadMessage.isStranger()) { // stranger type
                if (threadMessage.getStrangerPhoneNumber() == null ||
                        threadMessage.getStrangerPhoneNumber().getStrangerType()
                                == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    StrangerPhoneNumber strangerPhoneNumber = createOrUpdateStrangerPhoneNumber
                            (phoneNumber, successPacket, false);
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                }
            } else { // normal thread
                if (threadMessage.getAllMessages() == null ||
                        threadMessage.getAllMessages().isEmpty()) { // chua chat
                    threadMessage.setStranger(true);
                    StrangerPhoneNumber strangerPhoneNumber =
                            createOrUpdateStrangerPhoneNumber(phoneNumber, successPacket, false);
                    threadMessage.setStrangerPhoneNumber(strangerPhoneNumber);
                    mMessageBusiness.updateThreadMessage(threadMessage);
                }
            }
        } else { // chua co thread
            // A contact gets a normal thread and no stranger record.
            if (phone != null) { // la ban be
                threadMessage = mMessageBusiness.createNewThreadNormal(phoneNumber);
            } else { // ko la ban be
                StrangerPhoneNumber strangerPhoneNumber =
                        createOrUpdateStrangerPhoneNumber(phoneNumber, successPacket, false);
                threadMessage = mMessageBusiness.createNewThreadStrangerOtherApp(phoneNumber,
                        strangerPhoneNumber, true);
            }
        }
        return threadMessage;
    }

    /**
     * Refreshes a stranger record from contact data when the contact's state has changed; nothing
     * happens when needUpdate is false.
     */
    public void updateStateBlockStrangerNumber(PhoneNumber phone, NonContact nonContact, boolean needUpdate) {
        if (!needUpdate) {
            return;
        }
        // Without a previous non-contact entry the old state counts as 0, so any non-zero new
        // state counts as a change.
        int oldState = 0;
        if (nonContact != null) {
            oldState = nonContact.getState();
        }
        StrangerPhoneNumber strangerPhoneNumber = getExistStrangerPhoneNumberFromNumber(phone.getJidNumber());
        if (strangerPhoneNumber != null && (oldState != phone.getState())) {
            // Only the new states 1 and 4 copy the nickname and last avatar into the record; other
            // state changes are ignored. phone must not be null.
            if (phone.getState() == 1 || phone.getState() == 4) {
                strangerPhoneNumber.setFriendName(phone.getNickName());
                strangerPhoneNumber.setFriendAvatarUrl(phone.getLastChangeAvatar());
                updateStrangerPhoneNumber(strangerPhoneNumber);
            }
        }
    }

    /**
     * Recomputes the stranger flag of a thread loaded from the database. A null thread or an empty
     * number leaves the thread unchanged.
     */
    public void updateStateThreadStrangerAfterLoadDB(ThreadMessage threadMessage, String jidNumber) {
        if (threadMessage != null && !TextUtils.isEmpty(jidNumber)) {
            PhoneNumber phone = mApplication.getContactBusiness().getPhoneNumberFromNumber(jidNumber);
            if (phone != null) { // neu la ban be
                // A contact entry overrides any stored stranger record, and that record is not
                // attached to the thread.
                threadMessage.setStranger(false);
            } else {
                StrangerPhoneNumber stranger = getExistStrangerPhoneNumberFromNumber(jidNumber);
                if (stranger != null) {
                    threadMessage.setStranger(true);
                    threadMessage.setStrangerPhoneNumber(stranger);
                } else { //ko phai ban be va chua khoi tao stranger
                    // Neither a contact nor a known stranger, so the thread is treated as a normal
                    // one.
                    threadMessage.setStranger(false);
                }
            }
        }
    }

    /**
     * POSTs an accept for friendJid; the listener must not be null, since every path calls it.
     */
    public void requestAcceptStranger(final String friendJid, final String myName,
                                      final onAcceptStrangeKeengListener listener) {
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ACCEPT_STRANGER_KEENG);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: requestAcceptStranger: " + response);
                JSONObject jsonObject;
                // Stays -1 when the reply has no errorCode field, so such a reply is reported as
                // onError(-1).
                int errorCode = -1;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.has("errorCode")) {
                        errorCode = jsonObject.getInt("errorCode");
                    }
                    switch (errorCode) {
                        case 200:
                            // On 200 the local record, if any, is marked accepted and persisted
                            // before the listener is told; a missing record still yields
                            // onResponse.
                            StrangerPhoneNumber strangerPhoneNumber = getExistStrangerPhoneNumberFromNumber(friendJid);
                            if (strangerPhoneNumber != null) {
                                strangerPhoneNumber.setStateString(StrangerPhoneNumber.StateAccept.accepted.toString());
                                updateStrangerPhoneNumber(strangerPhoneNumber);
                            }
                            listener.onResponse();
                            break;
                        default:
                            listener.onError(errorCode);
                            break;
                    }
                } catch (Exception e) {
                    // A parse error reports the last code read, or -1 if none was read.
                    Log.e(TAG, "Exception", e);
                    listener.onError(errorCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String myJid = mApplication.getReengAccountBusiness().getJidNumber();
                HashMap<String, String> mRequestBody = new HashMap<>();
                mRequestBody.put("from", myJid);
                mRequestBody.put("from_name", myName);
                mRequestBody.put("to", friendJid);
                return mRequestBody;
            }
        };
        // Queued under TAG, with the same final flag as every request in this class.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }

    /******************************* social friend **********************************************/

    private String getUrlGetSocialFriends(int type, String page, long timeStamp, String security) {
        // Builds the list URL for the friend and be-followed types from the account number, the
        // limit, the page cursor, the timestamp and the signature; any other type returns an empty
        // string, which the caller reports as error -1.
        if (type == StrangerBusiness.TYPE_SOCIAL_FRIEND) {
            return String.format(UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() +
                            "/onMediaBackendBiz/onmedia/relationship/list/friends?msisdn=%1$s&limit=%2$s&page=%3$s&timestamp=%4$s&security=%5$s",
                    HttpHelper.EncoderUrl(mAcountBusiness.getJidNumber())
                    , SOCIAL_FRIENDS_LIMIT, HttpHelper.EncoderUrl(page), String.valueOf(timeStamp), security);
        } else if (type == StrangerBusiness.TYPE_SOCIAL_BE_FOLLOWED) {
            return String.format(UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() +
                            "/onMediaBackendBiz/onmedia/relationship/receiver/pendingRequests?msisdn=%1$s&limit=%2$s&page=%3$s&timestamp=%4$s&security=%5$s",
                    HttpHelper.EncoderUrl(mAcountBusiness.getJidNumber())
                    , SOCIAL_FRIENDS_LIMIT, page, String.valueOf(timeStamp), security);
        }
        return "";
    }

    /**
     * Returns the stored cursor only for a load-more; a first load or an unknown type gets an
     * empty page.
     */
    private String getPage(int type, boolean isLoadMore) {
        if (!isLoadMore) {
            return "";
        } else {
            if (type == TYPE_SOCIAL_FRIEND) {
                return pageFriend;
            } else if (type == TYPE_SOCIAL_BE_FOLLOWED) {
                return pageBeFollowed;
            } else if (type == TYPE_SOCIAL_SUGGEST) {
                return pageSuggest;
            }
        }
        return "";
    }

    /**
     * Fetches one page of a social list. An invalid account gives error -1 and no network gives
     * -2, checked in that order before any request is built.
     */
    public void getSocialFriendRequest(final int type, final boolean isLoadMore,
                                       final onSocialFriendsRequestListener listener) {
        mAcountBusiness = mApplication.getReengAccountBusiness();
        if (!mAcountBusiness.isValidAccount()) {
            listener.onError(type, -1, isLoadMore);
            return;
        }
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(type, -2, isLoadMore);
            return;
        }
        // The same timestamp and page go into the signature and the query. The signature is
        // encryptDataV2 of account number + limit + page + token + time, keyed by the token, then
        // URL-encoded for the query.
        long currentTime = TimeHelper.getCurrentTime();
        String page = "";
        if (isLoadMore) {
            page = getPage(type, isLoadMore);
        }
        Log.d(TAG, "getSocialFriendRequest page: " + page);
        String security = HttpHelper.encryptDataV2(mApplication, mAcountBusiness.getJidNumber() + SOCIAL_FRIENDS_LIMIT + page
                + mAcountBusiness.getToken() + currentTime, mAcountBusiness.getToken());
        security = HttpHelper.EncoderUrl(security);
        String url = getUrlGetSocialFriends(type, page, currentTime, security);
        // Only the friend and be-followed types produce a URL; TYPE_SOCIAL_SUGGEST, for example,
        // stops here with onError(type, -1, isLoadMore).
        if (TextUtils.isEmpty(url)) {
            listener.onError(type, -1, isLoadMore);
            return;
        }
        Log.d(TAG, "getSocialFriendRequest url: " + isLoadMore + " --" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "response: " + response);
                JsonObject jsonObject;
                int code = -1;
                try {
                    // Parsed with Gson; a body that is not a JSON object throws, and the catch
                    // below reports it as -1.
                    jsonObject = new JsonParser().parse(response).getAsJsonObject();
                    if (jsonObject.has("code")) {
                        code = jsonObject.get("code").getAsInt();
                    }
                    if (code == 200) {
                        ArrayList<SocialFriendInfo> arraySocial = parserSocialFriends(jsonObject, type);
                        // Contact lookup happens before the listener sees the list, so the entries
                        // already carry their PhoneNumber.
                        initPhoneNumberBeforeLoadData(arraySocial);
                        // A reply without "page" leaves an empty cursor, so the next load-more
                        // starts from the first page again.
                        String page = "";
                        if (jsonObject.has("page")) {
                            page = jsonObject.get("page").getAsString();
                        }
                        processResponseGetSocial(arraySocial, page, isLoadMore, type, listener);
                    } else {
                        listener.onError(type, code, isLoadMore);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(type, -1, isLoadMore);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(type, -1, isLoadMore);
                Log.e(TAG, "VolleyError", error);
            }
        });
        // Queued under TAG_SOCIAL_REQUEST, which keeps the list requests grouped apart from the
        // other requests of this class.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SOCIAL_REQUEST, false);
    }

    /**
     * Stores the result and cursor for the type and calls exactly one listener method; a null list
     * is treated as empty.
     */
    private void processResponseGetSocial(ArrayList<SocialFriendInfo> arraySocial, String page, boolean isLoadMore, int type,
                                          final onSocialFriendsRequestListener listener) {
        if (arraySocial == null) {
            arraySocial = new ArrayList<>();
        }
        // On load-more, an empty page keeps the cursor and the cache unchanged and is reported
        // with isLoadMoreFail true; a non-empty page advances the cursor and is appended.
        if (isLoadMore) {
            boolean isEmpty = arraySocial.isEmpty();
            if (!isEmpty) {
                if (type == TYPE_SOCIAL_FRIEND) {
                    pageFriend = page;
                    mSocialsFriend.addAll(arraySocial);
                } else if (type == TYPE_SOCIAL_BE_FOLLOWED) {
                    pageBeFollowed = page;
                    mSocialsBeFollowed.addAll(arraySocial);
                } else {
                    pageSuggest = page;
                    mSocialsSuggest.addAll(arraySocial);
                }
            }
            listener.onLoadMoreResponse(type, arraySocial, isEmpty);
        } else {
            // A first load replaces the cache with the same list object handed to the listener, so
            // the caller and this class share it. Any type other than friend or be-followed goes
            // into the suggest bucket.
            if (type == TYPE_SOCIAL_FRIEND) {
                pageFriend = page;
                mSocialsFriend = arraySocial;
            } else if (type == TYPE_SOCIAL_BE_FOLLOWED) {
                pageBeFollowed = page;
                mSocialsBeFollowed = arraySocial;
            } else {
                pageSuggest = page;
                mSocialsSuggest = arraySocial;
            }
            listener.onResponse(type, arraySocial);
        }
    }

    /**
     * Removes the first cached be-followed entry with the same jid; an empty jid does nothing.
     */
    public void removeSocialBeRequested(SocialFriendInfo socialFriendInfo) {
        String socialJid = socialFriendInfo.getUserFriendJid();
        if (mSocialsBeFollowed == null || TextUtils.isEmpty(socialJid)) {
            return;
        }
        for (SocialFriendInfo socialFriend : mSocialsBeFollowed) {
            if (socialJid.equals(socialFriend.getUserFriendJid())) {
                mSocialsBeFollowed.remove(socialFriend);
                // Leaving the loop right after remove stops the for-each from continuing over a
                // modified list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Returns the live cached lists; an unknown type gets a fresh empty list, so changes made to
     * it are not kept.
     */
    public ArrayList<SocialFriendInfo> getSocialFriends(int type) {
        if (type == TYPE_SOCIAL_FRIEND) {
            return mSocialsFriend;
        } else if (type == TYPE_SOCIAL_BE_FOLLOWED) {
            return mSocialsBeFollowed;
        } else if (type == TYPE_SOCIAL_SUGGEST) {
            return mSocialsSuggest;
        }
        return new ArrayList<>();
    }

    /**
     * Only entries with user type 0 and a non-empty jid get a contact lookup; all others get a
     * null PhoneNumber, and the lookup itself may also return null when the jid is not a contact.
     */
    public void initPhoneNumberBeforeLoadData(ArrayList<SocialFriendInfo> arraySocial) {
        if (arraySocial != null && !arraySocial.isEmpty()) {
            for (SocialFriendInfo socialFriendInfo : arraySocial) {
                if (socialFriendInfo.getUserType() == 0) {
                    String jidNumber = socialFriendInfo.getUserFriendJid();
                    if (TextUtils.isEmpty(jidNumber)) {
                        socialFriendInfo.setPhoneNumber(null);
                    } else {
                        PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(jidNumber);
                        socialFriendInfo.setPhoneNumber(phoneNumber);
                    }
                } else {
                    socialFriendInfo.setPhoneNumber(null);
                }
            }
        }
    }

    /**
     * Turns each element of "data" into a SocialFriendInfo tagged with the requested type; a
     * missing or empty array gives an empty list. A non-array data field or a non-object element
     * throws, and the caller's catch handles it.
     */
    private ArrayList<SocialFriendInfo> parserSocialFriends(JsonObject jsonObject, int type) throws JsonSyntaxException {
        ArrayList<SocialFriendInfo> list = new ArrayList<>();

        if (jsonObject.has("data")) {
            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
            if (jsonArray != null && jsonArray.size() > 0) {
                for (JsonElement element : jsonArray) {
                    JsonObject object = element.getAsJsonObject();
                    SocialFriendInfo socialFriendInfo = new SocialFriendInfo();
                    socialFriendInfo.setJsonObject(object);
                    socialFriendInfo.setSocialType(type);
                    list.add(socialFriendInfo);
                }
            }
        }

        return list;
    }

    /**
     * Cancels a pending request from another user. An invalid account or a null info gives error
     * -1, and no network gives -2, before any request is made.
     */
    public void cancelSocialFriendRequest(final SocialFriendInfo socialFriendInfo, final int type,
                                          final onCancelSocialFriend listener) {
        mAcountBusiness = mApplication.getReengAccountBusiness();
        if (!mAcountBusiness.isValidAccount() || socialFriendInfo == null) {
            listener.onError(type, -1);
            return;
        }
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(type, -2);
            return;
        }
        // Fixed path on the configured media domain; the parameters travel as a POST form.
        String cancelRequestUrl = UrlConfigHelper.getInstance(mApplication).getDomainOnMedia()
                + "/onMediaBackendBiz/onmedia/relationship/receiver/cancelRequest";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, cancelRequestUrl, new Response
                .Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "response: " + response);
                JSONObject jsonObject;
                int code = -1;
                try {
                    jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code", -1);
                    if (code == 200) {
                        // On 200 the entry is removed from the cached list of that type with
                        // List.remove, so removal relies on SocialFriendInfo's equals; the
                        // listener receives the live list.
                        ArrayList<SocialFriendInfo> list = getSocialFriends(type);
                        if (list != null) {
                            list.remove(socialFriendInfo);
                        }
                        listener.onResponse(type, list);
                    } else {
                        listener.onError(type, code);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(type, -1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(type, -1);
                Log.e(TAG, "VolleyError", error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The timestamp and signature are made when Volley builds the body. The signature
                // covers account number + other number + token + timestamp, keyed by the token,
                // and is not URL-encoded here because Volley encodes form values.
                long timeStamp = TimeHelper.getCurrentTime();
                String other = socialFriendInfo.getUserFriendJid();
                String security = HttpHelper.encryptDataV2(mApplication, mAcountBusiness.getJidNumber() + other
                        + mAcountBusiness.getToken() + timeStamp, mAcountBusiness.getToken());

                HashMap<String, String> mRequestBody = new HashMap<>();
                mRequestBody.put("msisdn", mAcountBusiness.getJidNumber());
                mRequestBody.put("otherMsisdn", other);
                mRequestBody.put("timestamp", String.valueOf(timeStamp));
                mRequestBody.put("security", security);
                return mRequestBody;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG, false);
    }


    /************************** anonymous chat **********************************************/
    private void requestGetAnonymous(final String friendJid, final String appId) {

        // Best-effort lookup: it returns silently with no network, no account or an inactive
        // account, and reports nothing to its caller.
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null || !account.isActive()) {
            return;
        }

        String msisdn = HttpHelper.EncoderUrl(account.getJidNumber());
        String toMsisdn = HttpHelper.EncoderUrl(friendJid);
        String appIdUrl = HttpHelper.EncoderUrl(appId);
        long timeStamp = TimeHelper.getCurrentTime();

        // The signed text joins the raw own number, friend number, app id, token and timestamp,
        // while the URL gets the encoded forms.
        String security = HttpHelper.encryptDataV2(mApplication, account.getJidNumber() + friendJid + appId
                + account.getToken() + timeStamp, account.getToken());

        security = HttpHelper.EncoderUrl(security);

        String getAnonymousUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ANONYMOUS_DETAIL);

        // The configured template takes five arguments in this order: own number, friend number,
        // app id, timestamp and signature.
        getAnonymousUrl = String.format(getAnonymousUrl, msisdn, toMsisdn, appIdUrl, String.valueOf(timeStamp), security);
        Log.d(TAG, "requestGetAnonymous url: " + getAnonymousUrl);
        StringRequest requestGetAnonymous = new StringRequest(Request.Method.GET, getAnonymousUrl,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                // The body is decrypted with the current token before parsing; any error there
                // reaches the catch and is only logged.
                String responseResult = HttpHelper.decryptResponse(str, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "onResponse: decrypt: " + responseResult);
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    int errorCode = jsonObject.optInt("code", -1);
                    if (errorCode == 200) {
                        // lay duoc thong tin alias stranger thi update lai stranger
                        String toNickname = jsonObject.optString("to_nickname", null);
                        String to_lavatar = jsonObject.optString("to_lavatar", null);
                        String from_nickname = jsonObject.optString("from_nickname", null);
                        // The record is updated only when both nicknames are present, and the
                        // avatar is stored even when it is null.
                        if (!TextUtils.isEmpty(toNickname) && !TextUtils.isEmpty(from_nickname)) {
                            StrangerPhoneNumber strangerPhoneNumber = getExistStrangerPhoneNumberFromNumber(friendJid);
                            if (strangerPhoneNumber != null) {
                                strangerPhoneNumber.setFriendName(toNickname);
                                strangerPhoneNumber.setMyName(from_nickname);
                                strangerPhoneNumber.setFriendAvatarUrl(to_lavatar);
                                updateStrangerPhoneNumber(strangerPhoneNumber);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are only logged, and the record keeps its earlier values.
                Log.e(TAG, "VolleyError", volleyError);
            }
        });

        VolleyHelper.getInstance(mApplication).addRequestToQueue(requestGetAnonymous, TAG, false);
    }

    /**
     * Listener for getSocialFriendRequest. isLoadMoreFail is true when a load-more page came back
     * empty, and errorCode is -1, -2 or the server's code.
     */
    public interface onSocialFriendsRequestListener {
        void onLoadMoreResponse(int typeSocial, ArrayList<SocialFriendInfo> arraySocial, boolean isLoadMoreFail);

        void onResponse(int typeSocial, ArrayList<SocialFriendInfo> arraySocial);

        void onError(int typeSocial, int errorCode, boolean isLoadMore);
    }

    /**
     * Listener for cancelSocialFriendRequest; on success it receives the updated cached list.
     */
    public interface onCancelSocialFriend {
        void onResponse(int typeSocial, ArrayList<SocialFriendInfo> arraySocial);

        void onError(int typeSocial, int errorCode);
    }

    public interface onDeleteListStranger {
        public void onResponse(String msg);

        public void onError(int code);
    }

    /**
     * Listener for requestAcceptStranger; onError gets the server's errorCode or -1.
     */
    public interface onAcceptStrangeKeengListener {
        public void onResponse();

        public void onError(int code);
    }
}
