/*
 * Coordinates the app's shared listening sessions. A session can be with one friend, a group, a
 * room thread, or a stranger, and stranger music and confide rooms are listed, posted, accepted
 * and cancelled over HTTP. Session state is held in fields such as currentMusicSessionId,
 * currentNumberFriend, currentGroupId, currentRoomId and currentTimeStrangerMusic; the isExist...
 * checks read those fields to tell which kind of session is active, and the reset methods clear
 * different subsets of them. Stranger requests are signed with the account token, their responses
 * are decrypted with the same token, the in-memory lists are updated and the results go out to
 * static listeners. Ping and pong timers watch a one-to-one partner, and a countdown watches
 * song-change acknowledgements. init must run before top songs are inserted or deleted, or an
 * uncached media model is looked up, because it creates the data sources.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.view.floatingview.MusicFloatingView;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.datasource.MediaDataSource;
import com.tallaren.superapp.database.datasource.TopSongDataSource;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.StrangerSticky;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.SoloShareMusicMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.message.CountDownInviteManager;
import com.tallaren.superapp.helper.message.MessageConstants;
import com.tallaren.superapp.helper.message.PacketMessageId;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.jivesoftware.smack.packet.ReengMusicPacket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements XMPPConnectivityChangeListener only to be registered in init. Its three connectivity
 * callbacks change no state, so a dropped connection does not end a session here; sessions end
 * through the ping/pong timeouts or leave packets instead.
 */
public class MusicBusiness implements XMPPConnectivityChangeListener {

    /**
     * Volley tags for the stranger list requests. loadListStrangerMusic picks one of the four from
     * two flags (check-new or full list, confide or music) and passes it to cancelPendingRequests
     * before queueing. loadMoreStrangerMusic reuses the two list tags, so a load-more and a
     * refresh of the same kind are cancelled under the same tag.
     */
    private static final String TAG_MUSIC_STRANGER_LIST = "TAG_MUSIC_STRANGER_LIST";
    private static final String TAG_MUSIC_STRANGER_CHECK_NEWS = "TAG_MUSIC_STRANGER_CHECK_NEWS";
    private static final String TAG_CONFIDE_STRANGER_LIST = "TAG_CONFIDE_STRANGER_LIST";
    private static final String TAG_CONFIDE_STRANGER_CHECK_NEWS = "TAG_CONFIDE_STRANGER_CHECK_NEWS";
    private static final String TAG = MusicBusiness.class.getSimpleName();
    /**
     * Tags for the three video requests. Each video method cancels pending requests under its own
     * tag before it adds a new request under that tag.
     */
    public static final String TAG_GET_LIST_WATCH_VIDEO = "TAG_GET_LIST_WATCH_VIDEO";
    private static final String TAG_GET_DETAIL_WATCH_VIDEO = "TAG_GET_DETAIL_WATCH_VIDEO";
    public static final String TAG_SEARCH_VIDEO = "TAG_SEARCH_VIDEO";

    /**
     * Static, so it is shared by every instance. It is created lazily by the add and remove
     * methods. The notify loops iterate this ArrayList directly, so a listener that adds or
     * removes itself inside a callback gets a ConcurrentModificationException from the iterator.
     */
    private static ArrayList<OnLoadDataResponseListener> loadDataResponseListeners;

    /**
     * Same lazy, static, duplicate-free list pattern as loadDataResponseListeners, used for
     * song-change acknowledgements and their timeouts.
     */
    private static ArrayList<OnActionMusicResponseListener> actionMusicResponseListeners;
    private ApplicationController mApplication;
    private Resources mRes;
    private SharedPreferences mPref;
    /**
     * Refreshed from getCurrentAccount at the start of most HTTP methods. The request callbacks
     * and getParams read this field when they run, so they use whichever account the most recent
     * call stored. reInviteStrangerMusic reads it without refreshing, so it depends on an earlier
     * call having set it.
     */
    private ReengAccount account;
    /**
     * The displayed stranger music list. A full refresh replaces it, load-more appends to it, and
     * creating or cancelling one's own room edits it in place.
     */
    private ArrayList<StrangerMusic> strangerMusics;
    /**
     * Holds a list fetched by a check-new request. It is stored only when checkNotifyNewRoom finds
     * at least three newer rooms, so it can differ from strangerMusics until the UI adopts it.
     */
    private ArrayList<StrangerMusic> newStrangerMusics;
    private ArrayList<StrangerSticky> stickyStrangerMusics;
    private ArrayList<StrangerSticky> newStickyStrangerMusics;
    /**
     * Song list from the last room thread joined in processJoinRoomChat. stopEventRoomMusic reuses
     * it to resume the room playlist when an event ends.
     */
    private ArrayList<MediaModel> currentPlayList;
    private String descSongRoom;
    private String strangerMusicBannerUrl;

    /**
     * Session id of a one-to-one or stranger session. Together with currentNumberFriend it makes
     * isExistListenerSolo true. On its own, with currentTimeStrangerMusic set, it marks a room
     * this user posted and is still waiting on.
     */
    private String currentMusicSessionId;
    /**
     * Jid of the one-to-one partner. It is the target of ping, leave and change-song packets, so
     * it has to be read before resetSessionMusic clears it.
     */
    private String currentNumberFriend;
    private String currentFriendNameAccepted;
    /**
     * Server id of the room thread whose music is playing. A non-empty value is what
     * isExistListenerRoom checks.
     */
    private String currentRoomId;
    /**
     * Session id that a room's shared-song message carries in its image URL. processPlayRoomMusic
     * compares incoming messages against it so that a repeat of the same session does not restart
     * playback. It is null for playlist sessions.
     */
    private String currentRoomSessionId;
    private String currentGroupId;
    private MediaModel currentSong;
    /**
     * True once playback is actually running. It stays false while a one-to-one invite or a posted
     * stranger room is still waiting. The isShowPlayer checks and onStartMusic depend on this
     * distinction.
     */
    private boolean isOnRoom;

    /**
     * groupId the server returned when this user last posted a stranger room.
     * cancelRoomStrangerRoom sends it back. It is -1 until a post succeeds.
     */
    private int currentPosterGroupId;
    /**
     * Time the user's own stranger music room was created, used as a waiting marker. Any value
     * above 0 makes isWaitingStrangerMusic true, and -1 means not waiting. isExistListenMusic
     * clears it once TimeHelper reports it as timed out.
     */
    private long currentTimeStrangerMusic;
    /**
     * Group filter sent with list, create, accept and clear-history requests. It starts at -1 and
     * is overwritten by the "groupId" field of each successful list or load-more response.
     */
    private int mGroupFiler = -1;
    private ArrayList<StrangerMusic> strangerConfides;
    private ArrayList<StrangerMusic> newStrangerConfides;
    /**
     * Chooses which pair of lists, confide or music, is used by getStrangerList,
     * getNewStrangerList and setStrangerList.
     */
    private boolean isSelectedConfide;
    /**
     * Session id of the confide room this user posted. It makes isExistRoomConfide true until
     * resetRoomConfide clears it, either after a cancel or when
     * checkResetConfideSessionAndNotifyRefresh matches it.
     */
    private String currentConfideSession;
    private TopSongDataSource mTopSongDataSource;
    private MediaDataSource mMediaDataSource;
    /**
     * Cache from song id to MediaModel, created by initMedia. isDataReady only reports whether the
     * map exists, not whether it holds anything.
     */
    private ConcurrentHashMap<String, MediaModel> mCurrentHashMapMedia;

    /**
     * True when the room session is playing the room playlist rather than one shared song.
     * processPlayRoomListMusic and stopEventRoomMusic use it to avoid restarting a playlist that
     * is already playing.
     */
    private boolean isPlayList;
    /**
     * Last parsed top video list. getListWatchVideo seeds it from the raw response cached in
     * preferences, so it can be filled even when offline.
     */
    private ArrayList<MediaModel> listTopVideoDefault;

    private boolean listenAlbum;

    /**
     * Only one countdown exists at a time. Starting a new one cancels the previous one, so only
     * the most recently sent action can time out.
     */
    private CountDownTimer timerReceiveResponse;
    /**
     * Maps packet id to a sent music packet that is still awaiting confirmation. Entries leave
     * only through getMusicPacketFromListWaitingResponse. init replaces the map with an empty one,
     * which discards anything already waiting.
     */
    private ConcurrentHashMap<String, ReengMusicPacket> mWaitingResponseMusicAction;
    private boolean isPlayFromKeengMusic;

    private StrangerBusiness mStrangerBusiness;
    /**
     * Ping side of the partner watchdog. Each start creates a new Timer because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer mTimerPing;
    private TimerTask mTimerTaskPing;
    private Timer mTimerPong;
    private TimerTask mTimerTaskPong;
    /**
     * Number of pings sent since the last pong. onReceiveMusicPingAlarm raises it and
     * onReceivePongPacket resets it to 0.
     */
    private int musicPingFailCount;
    /**
     * Number of pong timer ticks since the partner last pinged with status available.
     * onReceivePingPacket resets it.
     */
    private int musicPongFailCount;

    /**
     * Builds empty lists and sets the -1 and false sentinels that the isExist... checks rely on.
     * The data sources, the XMPP listener registration and the waiting map are set up later in
     * init.
     */
    public MusicBusiness(ApplicationController app) {
        this.mApplication = app;
        this.mRes = mApplication.getResources();
        long timeInit = System.currentTimeMillis();
        strangerMusics = new ArrayList<>();
        newStrangerMusics = new ArrayList<>();
        stickyStrangerMusics = new ArrayList<>();
        newStickyStrangerMusics = new ArrayList<>();
        currentPosterGroupId = -1;
        isOnRoom = false;
        currentTimeStrangerMusic = -1;
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        strangerConfides = new ArrayList<>();
        newStrangerConfides = new ArrayList<>();
        isSelectedConfide = false;
        currentConfideSession = null;
        listTopVideoDefault = new ArrayList<>();
        isPlayFromKeengMusic = false;
        // reset music ping pong when the app starts
        stopPingPong();
        Log.d(TAG, "[] pref take: " + (System.currentTimeMillis() - timeInit));
    }

    /**
     * Registration is idempotent: contains uses equals, so a listener that is already present is
     * not added a second time and will not get callbacks twice.
     */
    public static void addActionMusicResponseListener(OnActionMusicResponseListener listener) {
        if (actionMusicResponseListeners == null) {
            actionMusicResponseListeners = new ArrayList<>();
        }
        if (!actionMusicResponseListeners.contains(listener)) {
            actionMusicResponseListeners.add(listener);
        }
    }

    public static void addLoadDataResponseListener(OnLoadDataResponseListener listener) {
        if (loadDataResponseListeners == null) {
            loadDataResponseListeners = new ArrayList<>();
        }
        if (!loadDataResponseListeners.contains(listener)) {
            loadDataResponseListeners.add(listener);
        }
    }

    /**
     * Decides whether a freshly fetched page is worth offering as new rooms. It counts the leading
     * entries whose roomId is greater than the top roomId of the current list and stops at the
     * first one that is not, which assumes both lists are ordered newest first. With a current top
     * of 50, a new list 55, 53, 51, 49 counts 3 and returns true, while 55, 53, 48 counts 2 and
     * returns false. An empty new list returns false and an empty current list returns true.
     */
    private boolean checkNotifyNewRoom(ArrayList<StrangerMusic> list, boolean isConfide) {
        int countNewRoom = 0;
        ArrayList<StrangerMusic> currentList;
        if (isConfide) {
            currentList = strangerConfides;
        } else {
            currentList = strangerMusics;
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (currentList == null || currentList.isEmpty()) {
            return true;
        }
        long topRoomIdOld = currentList.get(0).getRoomId();
        for (StrangerMusic smi : list) {
            long roomId = smi.getRoomId();
            if (roomId > topRoomIdOld) {
                countNewRoom++;
            } else {
                break;
            }
        }
        return countNewRoom >= 3;
    }

    /**
     * Returns true only when all six fields of oldMedia are non-null and equal to the matching
     * fields of newMedia. A field that is null on both sides therefore makes the result false.
     */
    private boolean compareMediaModel(MediaModel oldMedia, MediaModel newMedia) {
        String oldName = oldMedia.getName();
        String oldSinger = oldMedia.getSinger();
        String oldMediaUrl = oldMedia.getMedia_url();
        String oldImage = oldMedia.getImage();
        String oldCrbtCode = oldMedia.getCrbtCode();
        String oldCrbtPrice = oldMedia.getCrbtPrice();

        String newName = newMedia.getName();
        String newSinger = newMedia.getSinger();
        String newMediaUrl = newMedia.getMedia_url();
        String newImage = newMedia.getImage();
        String newCrbtCode = newMedia.getCrbtCode();
        String newCrbtPrice = newMedia.getCrbtPrice();

        return oldName != null && oldName.equals(newName)
                && oldSinger != null && oldSinger.equals(newSinger)
                && oldMediaUrl != null && oldMediaUrl.equals(newMediaUrl)
                && oldImage != null && oldImage.equals(newImage)
                && oldCrbtCode != null && oldCrbtCode.equals(newCrbtCode)
                && oldCrbtPrice != null && oldCrbtPrice.equals(newCrbtPrice);
    }

    /**
     * When checkAndShowDialogConfirmAnyWhere returns false, the playlist starts at once without a
     * prompt. When it returns true, playback waits for the positive callback, which casts the
     * result back to the song list passed in as the entry.
     */
    private void confirmPlayListMusicRoom(final ThreadMessage threadMessage, final ArrayList<MediaModel> songs, String content) {
        final String roomId = threadMessage.getServerId();
        if (!PopupHelper.getInstance().checkAndShowDialogConfirmAnyWhere(null, content, songs, new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                try {
                    playListMusicInRoom(roomId, (ArrayList<MediaModel>) result);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        })) {
            playListMusicInRoom(roomId, songs);
        }
    }

    /**
     * Same prompt-or-play pattern as confirmPlayListMusicRoom. Here the dialog entry is the room
     * message, and the positive callback casts it back before calling playMusicInRoom.
     */
    private void confirmPlayMusicRoom(final ThreadMessage threadMessage, final ReengMessage message, String content) {
        if (!PopupHelper.getInstance().checkAndShowDialogConfirmAnyWhere(null, content, message, new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                try {
                    playMusicInRoom(threadMessage, (ReengMessage) result);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
        })) {
            playMusicInRoom(threadMessage, message);
        }
    }

    /**
     * Puts the poster into the waiting state: stamping currentTimeStrangerMusic makes
     * isWaitingStrangerMusic true. currentNumberFriend is left as it is, so isExistListenerSolo
     * does not report a one-to-one session. isOnRoom stays false until a stranger accepts.
     */
    private void createSessionStrangerMusic(StrangerMusic room) {
        currentMusicSessionId = room.getSessionId();
        currentSong = room.getSongModel();
        currentTimeStrangerMusic = TimeHelper.getCurrentTime();
        isOnRoom = false;
        listenAlbum = false;
    }

    /**
     * Serialises the song for the create-room request. It returns null if building the JSON fails.
     * StringBuilder.append writes a null String as the text "null", so that text is what would
     * enter the signed string in createRoomStrangerMusic.
     */
    private String createSongInfoParams(MediaModel songModel) {
        try {
            JSONObject songInfo = new JSONObject();
            songInfo.put("id", songModel.getId());
            songInfo.put("name", songModel.getName());
            songInfo.put("singer", songModel.getSinger());
            songInfo.put("image", songModel.getImage());
            songInfo.put("url", songModel.getUrl());
            songInfo.put("mediaurl", songModel.getMedia_url());
            songInfo.put("crbt_code", songModel.getCrbtCode());
            songInfo.put("crbt_price", songModel.getCrbtPrice());
            return songInfo.toString();
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    private int getGroupFiler() {
        int groupFilter;
        groupFilter = mGroupFiler;
        return groupFilter;
    }

    /**
     * Builds the signed GET URL for one page of stranger rooms. filterLastRoomId is "-1" for the
     * first page or the last room id shown for load-more. account must be non-null, and every
     * caller checks that before calling.
     */
    private String getUrlGetListStrangerMusic(String filterLastRoomId, boolean isConfide) {
        StrangerFilterHelper strangerFilterHelper = StrangerFilterHelper.getInstance(mApplication);
        long time = TimeHelper.getCurrentTime();
        String jidEcoder = HttpHelper.EncoderUrl(account.getJidNumber());
        String regionCode = account.getRegionCode();
        String token = account.getToken();
        String groupFilter = String.valueOf(getGroupFiler());
        String filterSex = String.valueOf(strangerFilterHelper.getFilterSex());
        String filterLocationId = strangerFilterHelper.getFilterLocationId();
        String filterAgeMin = String.valueOf(strangerFilterHelper.getFilterAgeMin());
        String filterAgeMax = String.valueOf(strangerFilterHelper.getFilterAgeMax());
        int vipLogin = mApplication.getReengAccountBusiness().isVip() ? 1 : 0;
        String jidNumber = account.getJidNumber();
        String operator = mApplication.getReengAccountBusiness().getOperator();

        // The signature covers the raw values concatenated in exactly this order, with the status
        // fixed at "-1". Adding, dropping or reordering a value changes the security string that
        // the server receives.
        StringBuilder stringBuilder = new StringBuilder();
        // encrypt: msisdn, regionCode, groupId, sex, status, fromRoomId, locationId
        // ageMin, ageMax, vip, currOperator, token, timestamp
        stringBuilder.append(jidNumber).append(regionCode).append(groupFilter).append(filterSex)
                .append("-1").append(filterLastRoomId).append(filterLocationId).append(filterAgeMin)
                .append(filterAgeMax).append(vipLogin).append(operator).append(token)
                .append(time);
        // The jid and location id enter the signed text unencoded but go into the URL URL-encoded.
        // The single time value is used in both places so that the signature and the URL timestamp
        // agree.
        String encryptStr = stringBuilder.toString();
        String url;
        String security = HttpHelper.encryptDataV2(mApplication, encryptStr, token);
        // Both templates get the same arguments in the same order. The order has to match the
        // placeholders in the configured URL templates, since String.format fills them by
        // position.
        if (isConfide) {
            url = String.format(
                    UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_STRANGER_CONFIDE),
                    jidEcoder, regionCode, groupFilter, filterSex, "-1", filterLastRoomId,
                    HttpHelper.EncoderUrl(filterLocationId), filterAgeMin, filterAgeMax, String.valueOf(vipLogin),
                    String.valueOf(time), security, mApplication.getReengAccountBusiness().getOperator());
        } else {
            url = String.format(
                    UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_STRANGER_MUSIC),
                    jidEcoder, regionCode, groupFilter, filterSex, "-1", filterLastRoomId,
                    HttpHelper.EncoderUrl(filterLocationId), filterAgeMin, filterAgeMax, String.valueOf(vipLogin),
                    String.valueOf(time), security, mApplication.getReengAccountBusiness().getOperator());
        }
        Log.d(TAG, "getUrlGetListStrangerMusic: " + url);
        return url;
    }

    /**
     * Writes the local "you left the music room" notification into the thread with
     * currentNumberFriend. It reads currentNumberFriend and currentSong, so it must run before
     * resetSessionMusic, and onLeaveMusic calls it before the reset.
     */
    private ReengMessage insertMessageLeaveMusicBeforeSend(MessageBusiness messageBusiness, String jidNumber) {
        Resources res = mApplication.getResources();
        ThreadMessage threadMessage = messageBusiness.findExistingOrCreateNewThread(currentNumberFriend);
        ReengMessage message = new ReengMessage();
        message.setPacketId(PacketMessageId.getInstance().genMessagePacketIdDefault());
        message.setSender(jidNumber);
        message.setReceiver(currentNumberFriend);
        message.setThreadId(threadMessage.getId());
        message.setReadState(1);
        message.setChatMode(1);
        // The status is set twice. The later setStatus(4) is the value the message keeps when it
        // is inserted.
        message.setStatus(7);
        message.setDirection(ReengMessageConstant.Direction.send);
        message.setSize(1);
        message.setTime(new Date().getTime());
        message.setStatus(4);
        message.setMessageType(ReengMessageConstant.MessageType.notification);
        message.setFileName(MessageConstants.NOTIFY_TYPE.leaveMusic.name());
        // songId -2 together with the song model matches the other music notification and invite
        // messages built in this class.
        message.setSongId(-2L);
        message.setSongModel(currentSong);
        message.setContent(res.getString(R.string.left_music_room_you));
        messageBusiness.insertNewMessageBeforeSend(threadMessage, 0, message);
        return message;
    }

    /**
     * Shows a music notification in the one-to-one thread, such as a timeout or the partner being
     * unavailable. Like the leave message, it reads currentNumberFriend and currentSong, so
     * callers run it before resetting the session. It goes through notifyReengMessage rather than
     * insertNewMessageBeforeSend.
     */
    private void insertMessageNotifyMusic(MessageBusiness messageBusiness, ThreadMessage soloThread, String content) {
        String jidNumber = mApplication.getReengAccountBusiness().getJidNumber();
        ReengMessage message = new SoloShareMusicMessage(soloThread, currentNumberFriend, jidNumber);
        message.setPacketId(PacketMessageId.getInstance().genShareMusicPacketId(soloThread.getThreadType(), null));
        message.setStatus(4);
        message.setMessageType(ReengMessageConstant.MessageType.notification);
        message.setSongId(-2L);
        message.setSongModel(currentSong);
        message.setContent(content);
        messageBusiness.notifyReengMessage(mApplication, soloThread, message, soloThread.getThreadType());
    }

    /**
     * Ends whatever personal session would clash with a new room session. A one-to-one session is
     * left with a leave packet and message. A posted stranger music room is cancelled on the
     * server with empty callbacks and isConfide false. With neither, nothing happens.
     */
    private void leaveListenerSoloOrStrangerMusic() {
        if (isExistListenerSolo()) {
            onLeaveMusic(true);
        } else if (isWaitingStrangerMusic()) {
            cancelRoomStrangerRoom(getCurrentMusicSessionId(), new onCancelStrangeRoomListener() {
                @Override
                public void onResponse() {

                }

                @Override
                public void onError(int errorCode) {

                }
            }, false);
        }
    }

    /**
     * Fans a confirmed change-song packet out to every registered action listener. It returns
     * early while no listener has been registered.
     */
    private static void notifyActionMusicResponse(ReengMusicPacket packet) {
        if (actionMusicResponseListeners == null || actionMusicResponseListeners.isEmpty()) {
            return;
        }
        for (OnActionMusicResponseListener listener : actionMusicResponseListeners) {
            listener.onActionResponse(packet);
        }
    }

    /**
     * Same fan-out for a change-song packet whose confirmation did not arrive before the countdown
     * ended.
     */
    private static void notifyActionMusicTimeout(ReengMusicPacket packet) {
        if (actionMusicResponseListeners == null || actionMusicResponseListeners.isEmpty()) {
            return;
        }
        for (OnActionMusicResponseListener listener : actionMusicResponseListeners) {
            listener.onTimeOutRequest(packet);
        }
    }

    /**
     * Empties the displayed music list and the sticky list before notifying, so listeners that
     * re-read the getters after a filter error see no data. The confide lists are left untouched.
     */
    private void notifyFilterError(int errorCode) {
        strangerMusics = new ArrayList<>();
        stickyStrangerMusics = new ArrayList<>();
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onFilterDataError(errorCode);
        }
    }

    /**
     * listAll is the live field list, not a copy, and listAppend is only the page just fetched,
     * which may be empty. The isConfide flag chooses which of the two listener callbacks receives
     * them.
     */
    private static void notifyLoadMoreDataResponse(ArrayList<StrangerMusic> listAll, ArrayList<StrangerMusic> listAppend, boolean isConfide) {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        if (isConfide) {
            for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
                listener.onLoadMoreConfideResponse(listAll, listAppend);
                Log.d(TAG, "notify display load More: " + TimeHelper.getCurrentTime());
            }
        } else {
            for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
                listener.onLoadMoreMusicResponse(listAll, listAppend);
                Log.d(TAG, "notify display load More: " + TimeHelper.getCurrentTime());
            }
        }
    }

    /**
     * Reports the result of a check-new request. true is sent only after the new lists have been
     * stored.
     */
    private static void notifyNewRoomResponse(boolean hasNewRoom) {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onNotifyNewRoomResponse(hasNewRoom);
        }
    }

    /**
     * Passes the freshly replaced confide list and sticky banners to listeners after a full
     * refresh.
     */
    private static void notifyRefreshConfideDataResponse(ArrayList<StrangerMusic> confides, ArrayList<StrangerSticky> stickies) {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onRefreshDataConfideResponse(confides, stickies);
        }
    }

    /**
     * Used when a presence update changed a room in the displayed list, so listeners redraw from
     * the data they already hold.
     */
    private static void notifyRefreshData() {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onRefreshDataWhenReceiverPresence();
        }
    }

    /**
     * Music counterpart of notifyRefreshConfideDataResponse, fired after strangerMusics has been
     * replaced.
     */
    private static void notifyRefreshMusicDataResponse(ArrayList<StrangerMusic> list, ArrayList<StrangerSticky> stickies) {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onRefreshDataMusicResponse(list, stickies);
        }
    }

    /**
     * Public so that code outside the list requests can ask listeners to reload, as
     * checkResetConfideSessionAndNotifyRefresh does after a confide session ends.
     */
    public static void notifyReloadStrangerData() {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onReloadDataWhenEventMessage();
        }
    }

    /**
     * General failure callback. The codes are -2 for offline or no usable account, -1 for a
     * network error or unreadable response, or the server's code.
     */
    private static void notifyResponseError(int errorCode) {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onError(errorCode);
        }
    }

    /**
     * Fired just before a full list request is queued, but not for check-new requests, so silent
     * background checks show no loading state.
     */
    private static void notifyStarting() {
        if (loadDataResponseListeners == null || loadDataResponseListeners.isEmpty()) {
            return;
        }
        for (OnLoadDataResponseListener listener : loadDataResponseListeners) {
            listener.onStarting();
        }
    }

    /**
     * Runs on the java.util.Timer thread every 30 s, so it touches session state off the main
     * thread. Each tick sends a ping and raises the counter, and a pong resets the counter to 0.
     * With no pongs at all, the ticks at 0, 30, 60, 90 and 120 s send five pings and leave the
     * count at 5. The tick at 150 s then sees 5 > 4 and calls onTimeOutPingPong, which stops both
     * timers.
     */
    private void onReceiveMusicPingAlarm() {
        Log.d(TAG, "onReceivePingAlarm: count fail: > " + musicPingFailCount);
        if (musicPingFailCount > 4) {
            onTimeOutPingPong();
        } else {
            mApplication.getXmppManager().sendMusicPingPongPacket(currentNumberFriend, currentMusicSessionId, null, ReengMessagePacket.SubType.music_ping);
            musicPingFailCount++;
        }
    }

    /**
     * The counter is raised before it is checked, and the first tick fires immediately. Without an
     * available ping from the partner, the ticks at 0, 30, 60 and 90 s reach 4, and the tick at
     * 120 s reaches 5 and times out.
     */
    private void onReceiveMusicPongAlarm() {
        musicPongFailCount++;
        Log.d(TAG, "onReceivePongAlarm: count fail: > " + musicPongFailCount);
        if (musicPongFailCount > 4) {
            onTimeOutPingPong();
        }
    }

    /**
     * Parses the top video list. Each entry gets type 3 and its id, name, link and image. A
     * missing or empty "lstVideo" array yields an empty list, while unparsable JSON yields null.
     * getListWatchVideo checks for null before it stores or uses the result.
     */
    private ArrayList<MediaModel> parseJsonListVideo(String result) {
        try {
            JSONObject jOb = new JSONObject(result);
            JSONArray listVideo = jOb.optJSONArray("lstVideo");
            ArrayList<MediaModel> mediaModels = new ArrayList<>();
            if (listVideo != null && listVideo.length() > 0) {
                int sizeArray = listVideo.length();
                for (int i = 0; i < sizeArray; i++) {
                    JSONObject jsonLvl1 = listVideo.getJSONObject(i);
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setType(3);
                    mediaModel.setId(jsonLvl1.optString("id"));
                    mediaModel.setName(jsonLvl1.optString("name"));
                    mediaModel.setUrl(jsonLvl1.optString("link"));
                    mediaModel.setImage(jsonLvl1.optString("image"));
                    mediaModels.add(mediaModel);
                }
            }
            return mediaModels;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Walks grouped, then type, then the first element of groups, then doclist, then docs. Each
     * nested object is read with optString, which returns its JSON text, and is parsed again. Only
     * the first group is used. Any missing level or parse error gives an empty list, so callers
     * never get null.
     */
    private ArrayList<MediaModel> parseJsonListVideoFromSearch(String result) {
        try {
            JSONObject jOb = new JSONObject(result);
            String grouped = jOb.optString("grouped");
            if (!TextUtils.isEmpty(grouped)) {
                JSONObject jsonType = new JSONObject(grouped);
                String type = jsonType.optString("type");
                if (!TextUtils.isEmpty(type)) {
                    JSONObject jsonArr = new JSONObject(type);
                    JSONArray jsonGroups = jsonArr.optJSONArray("groups");
                    if (jsonGroups != null && jsonGroups.length() > 0) {
                        JSONObject jOb0 = jsonGroups.getJSONObject(0);
                        String doclist = jOb0.optString("doclist");
                        if (!TextUtils.isEmpty(doclist)) {
                            JSONObject docsUps = new JSONObject(doclist);
                            JSONArray dataArray = docsUps.optJSONArray("docs");
                            ArrayList<MediaModel> mediaModels = new ArrayList<>();
                            if (dataArray != null && dataArray.length() > 0) {
                                int sizeArray = dataArray.length();
                                for (int i = 0; i < sizeArray; i++) {
                                    JSONObject jsonLvl1 = dataArray.getJSONObject(i);
                                    MediaModel mediaModel = new MediaModel();
                                    mediaModel.setType(3);
                                    mediaModel.setId(jsonLvl1.optString("id"));
                                    mediaModel.setName(jsonLvl1.optString("name"));
                                    mediaModel.setUrl(jsonLvl1.optString("link"));
                                    mediaModel.setImage(jsonLvl1.optString("image"));
                                    mediaModels.add(mediaModel);
                                }
                            }
                            return mediaModels;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return new ArrayList<>();
    }

    /**
     * A missing "listStickyBanner" key gives an empty list. A non-object element makes
     * getJSONObject throw JSONException, which propagates to the response handler and is reported
     * as an error.
     */
    private ArrayList<StrangerSticky> parserStickyStrangerMusic(JSONObject response) throws JSONException {
        StrangerSticky stickyRoom;
        ArrayList<StrangerSticky> list = new ArrayList<>();
        int size;
        if (response.has("listStickyBanner")) {
            JSONArray listStickyRoom = response.getJSONArray("listStickyBanner");
            Log.d(TAG, "listStickyBanner" + listStickyRoom.toString());
            size = listStickyRoom.length();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject roomInfo = listStickyRoom.getJSONObject(i);
                    stickyRoom = new StrangerSticky();
                    stickyRoom.setJsonObject(roomInfo);
                    list.add(stickyRoom);
                }
            }
        }

        return list;
    }

    /**
     * Room entries come from "listRoom", and isConfide is passed on to each StrangerMusic so that
     * it reads the matching fields. A missing key gives an empty list.
     */
    private ArrayList<StrangerMusic> parserStrangerMusic(JSONObject response, boolean isConfide) throws JSONException {
        ArrayList<StrangerMusic> list = new ArrayList<>();
        int size;
        if (response.has("listRoom")) {
            JSONArray listRoom = response.getJSONArray("listRoom");
            size = listRoom.length();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject roomInfo = listRoom.getJSONObject(i);
                    StrangerMusic room = new StrangerMusic();
                    room.setJsonObject(roomInfo, isConfide);
                    list.add(room);
                }
            }
        }
        return list;
    }

    /**
     * The threadId parameter receives a room server id. createRoomMusic first ends any one-to-one
     * session or waiting stranger room. The room session id is null because a playlist has no
     * shared session to match later messages against. Playback starts at index 0 with repeat and
     * shuffle set to state 0.
     */
    private void playListMusicInRoom(String threadId, ArrayList<MediaModel> songs) {
        createRoomMusic(threadId, null);
        isOnRoom = true;
        isPlayList = true;
        currentRoomSessionId = null;
        // play media
        if (mApplication.getPlayMusicController() != null) {
            mApplication.getPlayMusicController().setPlayList(songs, 0);
            mApplication.getPlayMusicController().setStateRepeat(0);
            mApplication.getPlayMusicController().setStateShuffle(0);
        }
    }

    /**
     * A message without a song returns before any session state changes. The session id travels in
     * the message's image URL and becomes currentRoomSessionId, which processPlayRoomMusic later
     * uses to skip repeats of the same session.
     */
    private void playMusicInRoom(ThreadMessage threadMessage, ReengMessage message) {
        MediaModel song = message.getSongModel(this);
        if (song == null) return;
        String sessionId = message.getImageUrl();
        createRoomMusic(threadMessage.getServerId(), sessionId);
        isOnRoom = true;
        isPlayList = false;
        currentFriendNameAccepted = message.getSenderName();
        // play media
        setCurrentSong(song);
        if (mApplication.getPlayMusicController() != null) {
            mApplication.getPlayMusicController().getPlayingListDetail(song);
            mApplication.getPlayMusicController().setIsPlayFromFeed(false);
        }
        mApplication.getMessageBusiness().notifyReengMessage(mApplication, threadMessage, message, 3);
    }

    /**
     * Unlike the music path, accepting a confide room only opens the outgoing stranger thread with
     * the "talk_stranger" type. No listening session, playback or ping timer is started.
     */
    private ThreadMessage processAcceptStrangerConfide(StrangerMusic roomMusic) {
        Log.d(TAG, "processAcceptStrangerConfide: " + roomMusic.toString());
        return mApplication.getStrangerBusiness().processOutGoingStrangerMusic(
                roomMusic, "talk_stranger");
    }

    /**
     * Order matters here. The outgoing thread is opened first, and the accept message is inserted
     * and sent over XMPP. Then the poster jid is converted to the new number prefix when the
     * helper returns a value, and only after that are the session and ping timer started against
     * that jid.
     */
    private ThreadMessage processAcceptedStrangerMusic(StrangerMusic roomMusic) {
        Log.d(TAG, "processAcceptedStrangerMusic: " + roomMusic.toString());
        mStrangerBusiness = mApplication.getStrangerBusiness();
        ThreadMessage acceptThread = mStrangerBusiness.processOutGoingStrangerMusic(roomMusic);
        insertMessageAcceptedStrangeMusic(mApplication.getMessageBusiness(), acceptThread, roomMusic);
        // start music (setup)
        currentTimeStrangerMusic = -1;
        String numberJid = roomMusic.getPosterJid();
        String newNumberJid = PrefixChangeNumberHelper.getInstant(mApplication).convertNewPrefix(numberJid);
        if (newNumberJid != null) {
            numberJid = newNumberJid;
        }
        onAcceptAndPlayMusic(roomMusic.getSessionId(), numberJid, roomMusic.getSongModel());
        return acceptThread;
    }

    /**
     * Decides how a room playlist should start. An empty list ends a room session that is
     * currently playing. The off-in-room setting stops here. A playlist already playing for the
     * same room is left alone. Otherwise the user is prompted when a one-to-one session or a
     * waiting stranger room would be cut off, and the playlist starts directly when nothing would
     * be.
     */
    private void processPlayRoomListMusic(ThreadMessage threadMessage, ArrayList<MediaModel> songs) {
        if (songs == null || songs.isEmpty()) {
            if (currentRoomId != null && isOnRoom) {
                clearSessionAndNotifyMusic();
            }
            return;
        }
        //check setting
        if (SettingBusiness.getInstance(mApplication).getPrefOffMusicInRoom()) {
            return;
        }

        if (currentRoomId != null && currentRoomId.equals(threadMessage.getServerId()) && isPlayList) {
            return;
        }
        Resources res = mApplication.getResources();
        if (isExistListenerSolo()) {
            String numberFriend = mApplication.getMessageBusiness().getFriendName(currentNumberFriend);
            String message = String.format(res.getString(R.string.confirm_music_solo_in_room_playlist), numberFriend, threadMessage.getThreadName());
            confirmPlayListMusicRoom(threadMessage, songs, message);
        } else if (isWaitingStrangerMusic()) {
            String message = String.format(res.getString(R.string.confirm_music_stranger_in_room_playlist), threadMessage.getThreadName());
            confirmPlayListMusicRoom(threadMessage, songs, message);
        } else {
            playListMusicInRoom(threadMessage.getServerId(), songs);
        }
    }

    /**
     * Creating the list when it is null lets a removal run before any registration without a null
     * check. Removing a listener that is not present does nothing.
     */
    public static void removeActionMusicResponseListener(OnActionMusicResponseListener listener) {
        if (actionMusicResponseListeners == null) {
            actionMusicResponseListeners = new ArrayList<>();
        }
        if (actionMusicResponseListeners.contains(listener)) {
            actionMusicResponseListeners.remove(listener);
        }
    }

    public static void removeLoadDataResponseListener(OnLoadDataResponseListener listener) {
        if (loadDataResponseListeners == null) {
            loadDataResponseListeners = new ArrayList<>();
        }
        if (loadDataResponseListeners.contains(listener)) {
            loadDataResponseListeners.remove(listener);
        }
    }

    /**
     * Cancels any earlier ping timer and zeroes the fail count, then schedules a new Timer with
     * the first ping immediately and the next ones every 30000 ms.
     */
    private void startTimerPingMusic() {
        Log.d(TAG, "startTimerPingMusic");
        stopTimerPing();
        musicPingFailCount = 0;
        mTimerPing = new Timer();
        mTimerTaskPing = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "TimerTaskPingMusic: ");
                onReceiveMusicPingAlarm();
            }
        };
        mTimerPing.schedule(mTimerTaskPing, 0, 30000L);
    }

    /**
     * Timer.cancel may be called more than once without effect. The reference is kept, which is
     * why the start methods always build a new Timer.
     */
    private void stopTimerPing() {
        if (mTimerPing != null) mTimerPing.cancel();
    }

    private void stopTimerPong() {
        if (mTimerPong != null) mTimerPong.cancel();
    }

    private void updateGroupFilter(int groupFilter) {
        Log.d(TAG, "updateGroupFilter: " + groupFilter);
        mGroupFiler = groupFilter;
    }

    /**
     * Keeps one room per poster at the top of the list. The first entry with the same poster jid
     * is removed and the new room is inserted at index 0. For example, with [A, Me(old), B] and a
     * new room Me(new), the list becomes [Me(new), A, B]. Entries with a null poster jid are
     * skipped.
     */
    private void updateListStrangerAfterCreateRoom(StrangerMusic strangerRoom, boolean isConfide) {
        ArrayList<StrangerMusic> currentList;
        if (isConfide) {
            currentList = strangerConfides;
        } else {
            currentList = strangerMusics;
        }
        if (!currentList.isEmpty()) {
            int size = currentList.size();
            for (int i = 0; i < size; i++) {
                StrangerMusic stranger = currentList.get(i);
                String number = stranger.getPosterJid();
                if (number == null) continue;
                if (number.equals(strangerRoom.getPosterJid())) {
                    currentList.remove(i);
                    break;
                }
            }
            currentList.add(0, strangerRoom);
        } else {
            currentList.add(strangerRoom);
        }
    }

    /**
     * Called when an invite's countdown ends without an answer. The message is used if its type is
     * inviteShareMusic or its status is 7. Its countdown is stopped, it gets music state 3, status
     * 2 and the "not sent" text in both content and fileName, and it is both refreshed in the
     * thread and persisted.
     */
    private void updateMessageInviteFail(String packetId) {
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        ReengMessage message = messageBusiness.findMessageInMemByPacketId(packetId);
        if (message == null) return;
        if (message.getMessageType() == ReengMessageConstant.MessageType.inviteShareMusic || message.getStatus() == 7) {
            CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
            message.setMusicState(3);
            Resources res = mApplication.getResources();
            String messageContent = res.getString(R.string.invite_share_music_not_send);
            message.setContent(messageContent);
            message.setFileName(messageContent);
            message.setStatus(2);
            messageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
            messageBusiness.updateAllFieldsOfMessage(message);
        }
    }

    /**
     * Copies only the acceptor details and the state from a presence update. The poster details,
     * song and room id of the stored room are kept.
     */
    private void updateStranger(StrangerMusic strangerOld, StrangerMusic strangerNew) {
        strangerOld.setAcceptorName(strangerNew.getAcceptorName());
        strangerOld.setAcceptorJid(strangerNew.getAcceptorJid());
        strangerOld.setAcceptorLastAvatar(strangerNew.getAcceptorLastAvatar());
        strangerOld.setAcceptorGender(strangerNew.getAcceptorGender());
        strangerOld.setAcceptorBirthDay(strangerNew.getAcceptorBirthDay());
        strangerOld.setState(strangerNew.getState());
    }

    private boolean isOjectNull(Object object) {
        if (object == null) return true;
        return false;
    }

    /**
     * Accepts a stranger room on the server. callback must be non-null, because it is called
     * without a check. Codes reach onError as follows: -2 when offline or without an active
     * account, -1 for a network error, the server's code otherwise, and -1 when the response
     * cannot be parsed. On 200 the room gets the new session id, state 10 and this account as
     * acceptor, and then the confide or music accept flow creates the thread passed to onResponse.
     */
    public void acceptRoomStranger(StrangerMusic strangerRoom, final onAcceptStrangerRoomListener callback, final boolean isConfide) {
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null || !account.isActive()) {
            callback.onError(-2, strangerRoom.getPosterName(), isConfide);
            return;
        }

        String urlAcceptStranger;
        if (isConfide) {
            urlAcceptStranger = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ACCEPT_STRANGER_CONFIDE);
        } else {
            urlAcceptStranger = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.ACCEPT_STRANGER_MUSIC);
        }
        StringRequest request = new StringRequest(Request.Method.POST, urlAcceptStranger,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        Log.i(TAG, "response: " + responseEncode);
                        // The token comes from the account field when the response arrives, which
                        // is the account stored by the latest request-starting call.
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "acceptRoomStranger decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            code = responseObject.optInt("code", -1);
                            if (code == 200) {
                                strangerRoom.setSessionId(responseObject.optString("sessionId"));
                                strangerRoom.setState(10);
                                // set info acceptor
                                strangerRoom.setAcceptorJid(account.getJidNumber());
                                strangerRoom.setAcceptorName(account.getName());
                                strangerRoom.setAcceptorLastAvatar(account.getLastChangeAvatar());
                                ThreadMessage acceptThread;
                                if (isConfide) {
                                    acceptThread = processAcceptStrangerConfide(strangerRoom);
                                } else {
                                    acceptThread = processAcceptedStrangerMusic(strangerRoom);
                                }
                                callback.onResponse(acceptThread, strangerRoom, isConfide);
                            } else if (code == 100 || code == 0) {
                                // xoa cai hien tai
                                strangerMusics.remove(strangerRoom);
                                callback.onError(code, strangerRoom.getPosterName(), isConfide);
                            } else if (code == 205) {
                                JSONObject roomJson = responseObject.optJSONObject("roomInfo");
                                if (roomJson != null) {
                                    StrangerMusic mRoomOther = new StrangerMusic();
                                    mRoomOther.setJsonObject(roomJson, isConfide);
                                    strangerRoom.setSessionId(responseObject.optString("sessionId"));
                                    strangerRoom.setState(10);
                                    strangerRoom.setAcceptorJid(mRoomOther.getAcceptorJid());
                                    strangerRoom.setAcceptorName(mRoomOther.getAcceptorName());
                                    strangerRoom.setAcceptorLastAvatar(mRoomOther.getAcceptorLastAvatar());
                                    strangerRoom.setAcceptorStatus(mRoomOther.getAcceptorStatus());
                                    strangerRoom.setAcceptorBirthDay(mRoomOther.getAcceptorBirthDay());
                                }
                                callback.onError(code, strangerRoom.getPosterName(), isConfide);
                            } else {
                                callback.onError(code, strangerRoom.getPosterName(), isConfide);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "JSONException:", e);
                            callback.onError(code, strangerRoom.getPosterName(), isConfide);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                callback.onError(-1, strangerRoom.getPosterName(), isConfide);
            }
        }) {
            // Volley calls getParams when it sends the request. The signed text covers jid,
            // acceptor info, session id, region, group filter, token and time in that order, and
            // the session id is the room's value before any response arrives.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = TimeHelper.getCurrentTime();
                String userInfoParams = createUserInfoParams(account);
                int groupId = getGroupFiler();
                String jidNumber = account.getJidNumber();
                String sessionId = strangerRoom.getSessionId();
                String regionCode = account.getRegionCode();
                String token = account.getToken();

                StringBuilder stringBuilder = new StringBuilder();
                // encrypt: msisdn, acceptorInfo, sessionId, regionCode, groupId, token, timestamp
                stringBuilder.append(jidNumber).append(userInfoParams).append(sessionId)
                        .append(regionCode).append(groupId).append(token)
                        .append(time);
                String chipedData = stringBuilder.toString();
                String security = HttpHelper.encryptDataV2(mApplication, chipedData, account.getToken());

                // create params
                Map<String, String> params = new HashMap<>();
                params.put("acceptorInfo", userInfoParams);
                params.put("sessionId", strangerRoom.getSessionId());
                params.put("countryCode", account.getRegionCode());
                params.put("groupId", String.valueOf(groupId));
                params.put("timestamp", String.valueOf(time));
                params.put("security", security);
                Log.i(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Keyed by packet id, so putting a packet again, as the retry in showDialogTimeoutChangeSong
     * does, replaces the earlier entry instead of adding a second one.
     */
    public void addMusicPacketToWaitingResponse(ReengMusicPacket packet) {
        if (mWaitingResponseMusicAction == null) {
            mWaitingResponseMusicAction = new ConcurrentHashMap<>();
        }
        mWaitingResponseMusicAction.put(packet.getPacketID(), packet);
    }

    /**
     * Only thread type 0 is handled. The last sent invite must still be in music state 4, the
     * state whose countdown updateStateAndSessionMusicAfterRestartApp resumes. Clearing the
     * remembered thread first stops a restart from resuming it. The leave packet is sent before
     * resetSessionMusic because it needs the friend number and session id that the reset clears.
     */
    public void cancelLastMusicInviteMessage(ThreadMessage threadMessage) {
        if (threadMessage.getThreadType() != 0) return;
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        Resources res = mApplication.getResources();
        ReengMessage message = mApplication.getMessageBusiness().findLastMessageSendInviteMusic(threadMessage);
        if (message != null && message.getMusicState() == 4) {
            updatePrefSendInviteMusic(-1);
            message.setDuration(0);
            CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
            message.setMusicState(2);
            String cancelContent = res.getString(R.string.invite_share_music_canceled);
            // content gets the plain "you" text, while fileName gets the same sentence with "you"
            // in bold HTML. The other invite updates in this class fill the two fields the same
            // way.
            message.setContent(String.format(cancelContent, res.getString(R.string.you)));
            message.setFileName(String.format(cancelContent, TextHelper.textBoldWithHTML(res.getString(R.string.you))));
            messageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
            messageBusiness.updateAllFieldsOfMessage(message);
            mApplication.getXmppManager().sendLeaveMusic(currentNumberFriend, currentMusicSessionId, threadMessage);
            resetSessionMusic();
        }
    }

    /**
     * Cancels the user's own stranger room. callback must be non-null when offline, because that
     * early return calls it without a check, while the later paths do check for null. Codes 200
     * and 100 both count as success, with 100 being the not-found code, so a room that is already
     * gone still clears local state. Both the confide session and the stranger session are reset
     * whatever isConfide says, and the user's own unaccepted room is removed from the chosen list.
     */
    public void cancelRoomStrangerRoom(final String sessionId, final onCancelStrangeRoomListener callback, final boolean isConfide) {
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null || !account.isActive()) {
            callback.onError(-1);
            return;
        }
        String postCancel;
        if (isConfide) {
            postCancel = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CANCEL_STRANGER_CONFIDE);

        } else {
            postCancel = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.CANCEL_STRANGER_MUSIC);
        }
        StringRequest request = new StringRequest(Request.Method.POST, postCancel,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        Log.i(TAG, "response: " + responseEncode);
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject object = new JSONObject(response);
                            code = object.optInt("code", -1);
                            if (code == 200 || code == 100) {
                                resetRoomConfide();
                                resetSessionStranger();
                                updateListStrangerMusicAfterCancelRoom(account.getJidNumber(), isConfide);
                                if (callback != null) {
                                    callback.onResponse();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(code);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (callback != null) {
                                callback.onError(code);
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                if (callback != null) {
                    callback.onError(-1);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = TimeHelper.getCurrentTime();
                String jidNumber = account.getJidNumber();
                String sessionIdApi = sessionId;
                String regionCode = account.getRegionCode();
                // groupId comes from the last successful post, not from the current filter, so the
                // cancel names the group the room was posted in.
                int groupId = currentPosterGroupId;
                String token = account.getToken();

                StringBuilder stringBuilder = new StringBuilder();
                // encrypt : poster, sessionId, countryCode, groupId, token, timestamp
                stringBuilder.append(jidNumber).append(sessionIdApi).append(regionCode).append(groupId)
                        .append(token).append(time);
                String encryptStr = stringBuilder.toString();
                String security = HttpHelper.encryptDataV2(mApplication, encryptStr, account.getToken());

                Map<String, String> params = new HashMap<>();
                params.put("poster", account.getJidNumber());
                params.put("sessionId", sessionId);
                params.put("countryCode", account.getRegionCode());
                params.put("groupId", String.valueOf(currentPosterGroupId));
                params.put("timestamp", String.valueOf(time));
                params.put("security", security);
                Log.i(TAG, "param: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Replaces the session song and starts it through startPlayingMusic. No packet is sent;
     * sendActionChangeSong is the outgoing path.
     */
    public void changeSong(MediaModel song) {
        currentSong = song;
        startPlayingMusic();
    }

    /**
     * Ends the local confide session only when the incoming control session id matches it, and
     * then asks list listeners to reload.
     */
    public void checkResetConfideSessionAndNotifyRefresh(String sessionControl) {
        if (currentConfideSession == null) return;
        if (currentConfideSession.equals(sessionControl)) {
            resetRoomConfide();
            notifyReloadStrangerData();
        }
    }

    /**
     * Clears every session field and then closes the player.
     */
    public void clearSessionAndNotifyMusic() {
        Log.d(TAG, "reset session");
        resetSessionMusic();
        mApplication.getPlayMusicController().closeMusic();
    }

    /**
     * callback must be non-null when offline or when the account is invalid, because that path
     * calls it without a check. Unlike the other stranger calls, the response is parsed as plain
     * JSON without decryption, and a missing "code" leaves -1, which is reported as an error.
     */
    public void clearStrangerHistory(final onCancelStrangeRoomListener callback, final boolean isNearYou) {
        if (!NetworkHelper.isConnectInternet(mApplication) || !mApplication.getReengAccountBusiness().isValidAccount()) {
            callback.onError(-1);
            return;
        }
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String urlClearHistory = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.DELETE_STRANGER_HISTORY);
        StringRequest request = new StringRequest(Request.Method.POST, urlClearHistory,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "response: " + response);
                        int code = -1;
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("code")) {
                                code = object.getInt("code");
                            }
                            if (code == 200) {
                                if (callback != null) {
                                    callback.onResponse();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(code);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (callback != null) {
                                callback.onError(code);
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                if (callback != null) {
                    callback.onError(-1);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long currentTime = TimeHelper.getCurrentTime();
                int groupId;
                // The near-you history is cleared with group -1, while other history uses the
                // current group filter. The same groupId goes into both the signed text and the
                // params.
                if (isNearYou) {
                    groupId = -1;
                } else {
                    groupId = getGroupFiler();
                }
                String jidNumber = account.getJidNumber();
                String regionCode = account.getRegionCode();
                String token = account.getToken();

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(jidNumber).append(regionCode).append(groupId).append(token).append(currentTime);
                String security = HttpHelper.encryptDataV2(mApplication, stringBuilder.toString(), account.getToken());

                Map<String, String> params = new HashMap<>();
                params.put("posterMsisdn", account.getJidNumber());
                params.put("countryCode", account.getRegionCode());
                params.put("groupId", String.valueOf(groupId));
                params.put("timestamp", String.valueOf(currentTime));
                params.put("security", security);
                Log.d(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * onLeaveMusic(true) already sends the leave and resets the session. The second
     * resetSessionMusic runs after the pause-change flag is cleared, and then the floating player
     * view is stopped.
     */
    public void closeMusic() {
        Log.i(TAG, "onCloseMusic click quit in notify");
        listenAlbum = false;
        onLeaveMusic(true);
        mApplication.getPlayMusicController().setStatePauseChangeSong(false);
        resetSessionMusic();
        setPlayFromKeengMusic(false);
        MusicFloatingView.stop(mApplication);
    }

    /**
     * Ends any one-to-one session or waiting stranger room, then clears the one-to-one and group
     * fields and stores the room ids. isOnRoom is not set here; the callers set it right after.
     */
    public void createRoomMusic(String threadId, String sessionId) {
        leaveListenerSoloOrStrangerMusic();
        currentTimeStrangerMusic = -1;
        currentMusicSessionId = null;
        currentNumberFriend = null;
        currentGroupId = null;
        mApplication.getPlayMusicController().setStatePauseChangeSong(false);
        listenAlbum = false;
        setCurrentRoomId(threadId);
        setCurrentRoomSessionId(sessionId);
    }

    /**
     * Posts a confide room. callback must be non-null, because it is called without null checks.
     * On 200 a local room of type 3 in state 5 is built with this account as poster and placed at
     * the top of strangerConfides. Its session id becomes currentConfideSession. No waiting time
     * is stamped, so posting a confide room does not make isWaitingStrangerMusic true.
     */
    public void createRoomStrangerConfide(final String status, final onCreateStrangerRoomListener callback) {
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null
                || !account.isActive()) {
            callback.onError(-2);
            return;
        }
        String postConfide = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.POST_STRANGER_CONFIDE);
        StringRequest request = new StringRequest(Request.Method.POST, postConfide,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        Log.i(TAG, "response: " + responseEncode);
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject object = new JSONObject(response);
                            code = object.optInt("code", -1);
                            if (code == 200) {
                                StrangerMusic room = new StrangerMusic();
                                room.setTypeObj(3);
                                room.setPosterJid(account.getJidNumber());
                                room.setPosterName(account.getName());
                                room.setPosterLastAvatar(account.getLastChangeAvatar());
                                room.setPosterIsStar(0);
                                room.setState(5);
                                if (object.has("sessionId")) {
                                    String sessionId = object.getString("sessionId");
                                    room.setSessionId(sessionId);
                                    currentConfideSession = sessionId;
                                }
                                if (object.has("groupId")) {
                                    currentPosterGroupId = object.getInt("groupId");
                                }
                                if (object.has("roomId")) {
                                    room.setRoomId(object.getLong("roomId"));
                                }
                                room.setConfideStatus(status);
                                updateListStrangerAfterCreateRoom(room, true);
                                // The list handed to the callback is the live strangerConfides
                                // field, not a copy.
                                callback.onResponse(strangerConfides, true);
                            } else {
                                callback.onError(code);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "JSONException:", e);
                            callback.onError(code);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                callback.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = TimeHelper.getCurrentTime();
                // The signed text covers poster, poster info, status, country code, group filter,
                // token and time in that order, and the same status string is sent as a param.
                String userInfoParams = MusicBusiness.this.createUserInfoParams(account);
                int groupId = getGroupFiler();
                String jidNumber = account.getJidNumber();
                String regionCode = account.getRegionCode();
                String token = account.getToken();

                StringBuilder stringBuilder = new StringBuilder();
                // encrypt: poster, posterInfo, status, countryCode, groupId, token, timestamp
                stringBuilder.append(jidNumber).append(userInfoParams).append(status)
                        .append(regionCode).append(groupId).append(token).append(time);
                String chipedData = stringBuilder.toString();
                String security = HttpHelper.encryptDataV2(mApplication, chipedData, account.getToken());

                // create params
                Map<String, String> params = new HashMap<>();
                params.put("posterInfo", userInfoParams);
                params.put("status", status);
                params.put("countryCode", account.getRegionCode());
                params.put("groupId", String.valueOf(groupId));
                params.put("timestamp", String.valueOf(time));
                params.put("security", security);
                Log.i(TAG, "param: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Posts a stranger music room for the song. On 200 a local room of type 1 in state 5 goes to
     * the top of strangerMusics, and createSessionStrangerMusic puts the user into the waiting
     * state. The groupId returned by the server is kept for a later cancel.
     */
    public void createRoomStrangerMusic(final MediaModel song, final onCreateStrangerRoomListener callback) {
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null
                || !account.isActive()) {
            callback.onError(-2);
            return;
        }
        String urlCreateRoom = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.POST_STRANGER_MUSIC);
        StringRequest request = new StringRequest(Request.Method.POST, urlCreateRoom,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        Log.i(TAG, "response: " + responseEncode);
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject object = new JSONObject(response);
                            code = object.optInt("code", -1);
                            if (code == 200) {
                                StrangerMusic room = new StrangerMusic();
                                room.setTypeObj(1);
                                room.setPosterJid(account.getJidNumber());
                                room.setPosterName(account.getName());
                                room.setPosterLastAvatar(account.getLastChangeAvatar());
                                room.setPosterIsStar(0);
                                room.setState(5);
                                if (object.has("sessionId")) {
                                    room.setSessionId(object.getString("sessionId"));
                                }
                                if (object.has("groupId")) {
                                    currentPosterGroupId = object.getInt("groupId");
                                }
                                if (object.has("roomId")) {
                                    room.setRoomId(object.getLong("roomId"));
                                }
                                room.setSongModel(song);
                                updateListStrangerAfterCreateRoom(room, false);
                                createSessionStrangerMusic(room);
                                callback.onResponse(strangerMusics, false);
                            } else {
                                callback.onError(code);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "JSONException:", e);
                            callback.onError(code);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                callback.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = TimeHelper.getCurrentTime();
                String userInfoParams = createUserInfoParams(account);
                String songInfoParams = createSongInfoParams(song);
                int groupId = getGroupFiler();
                String jidNumber = account.getJidNumber();
                String regionCode = account.getRegionCode();
                String token = account.getToken();

                StringBuilder stringBuilder = new StringBuilder();
                // encrypt: poster, posterInfo, songInfo, countryCode, groupId, token, timestamp
                stringBuilder.append(jidNumber) // jid
                        .append(userInfoParams) // poster info
                        .append(songInfoParams) // songinfo
                        .append(regionCode) // countrycode
                        .append(groupId) // groupId
                        .append(token) // token
                        .append(time); // time
                String chipedData = stringBuilder.toString();
                String security = HttpHelper.encryptDataV2(mApplication, chipedData, account.getToken());

                // create params
                Map<String, String> params = new HashMap<>();
                params.put("posterInfo", userInfoParams);
                params.put("songInfo", songInfoParams);
                params.put("countryCode", account.getRegionCode());
                params.put("groupId", String.valueOf(groupId));
                params.put("timestamp", String.valueOf(time));
                params.put("security", security);
                Log.i(TAG, "param: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Builds the user info JSON sent with stranger room requests.
     *
     * @param account the current account
     */
    public String createUserInfoParams(ReengAccount account) {
        // Returns null when the account is missing, inactive or has no token. The request builders
        // append that result to the signed text, where a null String appears as "null".
        if (account == null || !account.isActive() || TextUtils.isEmpty(account.getToken())) return null;
        try {
            JSONObject posterInfoObject = new JSONObject();
            posterInfoObject.put("msisdn", account.getJidNumber());
            String accName = account.getName();
            // The name falls back to the jid, so the poster info always carries a non-empty name
            // when the account passed the checks above.
            accName = TextUtils.isEmpty(accName) ? account.getJidNumber() : accName;
            posterInfoObject.put("name", accName);
            if (!TextUtils.isEmpty(account.getLastChangeAvatar())) {
                posterInfoObject.put("lastChangeAvatar", account.getLastChangeAvatar());
            }
            if (!TextUtils.isEmpty(account.getBirthdayString())) {
                posterInfoObject.put("birthdayStr", account.getBirthdayString());
            }
            if (!TextUtils.isEmpty(account.getStatus())) {
                posterInfoObject.put("status", account.getStatus());
            }
            posterInfoObject.put("gender", account.getGender());
            // hideStrangleHistory is always sent as 0, and a null operator is sent as an empty
            // string rather than left out.
            posterInfoObject.put("hideStrangleHistory", 0);
            posterInfoObject.put("locationId", mApplication.getReengAccountBusiness().getLocationId());
            String operator = mApplication.getReengAccountBusiness().getOperator();
            posterInfoObject.put("currOperator", operator == null ? "" : operator);
            String posterInfo = posterInfoObject.toString();
            return posterInfo;
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * Requires init to have set mTopSongDataSource, because it is used here without a null check.
     */
    public void deleteTopSongFromDb() {
        mTopSongDataSource.deleteAllTable();
    }

    public String getCurrentConfideSession() {
        return currentConfideSession;
    }

    public String getCurrentFriendNameAccepted() {
        return currentFriendNameAccepted;
    }

    public String getCurrentGroupId() {
        return currentGroupId;
    }

    public String getCurrentMusicSessionId() {
        return currentMusicSessionId;
    }

    public String getCurrentNumberFriend() {
        return currentNumberFriend;
    }

    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public MediaModel getCurrentSong() {
        return currentSong;
    }

    /**
     * Estimates the sender's clock: local time plus the offset stored by
     * updatePrefReceiveInviteMusic. That offset is sender time minus local time at receipt. For
     * example, a packet stamped 10,000 received at local 9,400 stores 600, and a later local time
     * of 20,000 returns 20,600. The default is 1 when nothing has been stored.
     */
    public long getCurrentTimeAfterDifferenceTime() {
        if (mPref == null) {
            mPref = mApplication.getSharedPreferences(
                    "com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        long difference = mPref.getLong(
                "pref_receive_music_difference_time", 1);
        return TimeHelper.getCurrentTime() + difference;
    }

    public long getCurrentTimeStrangerMusic() {
        return currentTimeStrangerMusic;
    }

    public String getDescSongRoom() {
        return descSongRoom;
    }

    /**
     * listener must be non-null for the offline path. On 200 the playable URL from "result" is
     * written into the mediaModel passed in, which is changed in place, and an empty URL is
     * reported as error 0. Parse and network failures are also reported as 0, while other server
     * codes are passed through.
     */
    public void getDetailWatchVideo(final OnGetDetailWatchVideoListener listener, final MediaModel mediaModel) {
        if (!NetworkHelper.isConnectInternet(mApplication) || !mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError(-1, "");
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_GET_DETAIL_WATCH_VIDEO);
        String serverPath = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_DETAIL_VIDEO);
        String url = String.format(serverPath, mediaModel.getId(), HttpHelper.EncoderUrl(mApplication.getReengAccountBusiness().getJidNumber()));
        Log.i(TAG, "url getDetailWatchVideo: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "response: " + response);
                        int code = -1;
                        try {
                            JSONObject jODetail = new JSONObject(response);
                            if (jODetail.has("code")) {
                                code = jODetail.getInt("code");
                            }
                            if (code == 200) {
                                if (listener != null && mediaModel != null) {
                                    mediaModel.setMedia_url(jODetail.optString("result"));
                                    if (!TextUtils.isEmpty(mediaModel.getMedia_url())) {
                                        listener.onResponse(mediaModel);
                                    } else {
                                        listener.onError(0, "");
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(code, "");
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (listener != null) {
                                listener.onError(0, "");
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                if (listener != null) {
                    listener.onError(0, "");
                }
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_GET_DETAIL_WATCH_VIDEO, false);
    }

    /**
     * The response is not checked for a code. The parser returns an empty list instead of
     * throwing, so a malformed reply usually reaches onResponse as an empty list rather than
     * onError.
     */
    public void getListSearchVideo(final OnGetListWatchVideoListener listener, String searchKey) {
        if (!NetworkHelper.isConnectInternet(mApplication) || !mApplication.getReengAccountBusiness().isValidAccount()) {
            if (listener != null) {
                listener.onError(-1, "");
            }
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_SEARCH_VIDEO);
        String serverPath = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.SEARCH_VIDEO);
        String url = String.format(serverPath, HttpHelper.EncoderUrl(searchKey));
        Log.i(TAG, "url getListSearchVideo: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "response: " + response);
                        if (listener != null) {
                            try {
                                ArrayList<MediaModel> videos = parseJsonListVideoFromSearch(response);
                                listener.onResponse(videos);
                            } catch (Exception e) {
                                Log.e(TAG, "Exception", e);
                                listener.onError(0, "");
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                if (listener != null) {
                    listener.onError(0, "");
                }
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SEARCH_VIDEO, false);
    }

    /**
     * Returns an empty list instead of failing when init has not yet created the data source.
     */
    public ArrayList<MediaModel> getListTopSongFromDb() {
        if (mTopSongDataSource == null) return new ArrayList<>();
        return mTopSongDataSource.getListTopSong();
    }

    public ArrayList<MediaModel> getListTopVideoDefault() {
        return listTopVideoDefault;
    }

    /**
     * The cached list is seeded from preferences before the network check, so
     * getListTopVideoDefault can return data even when this call then reports -1. listener must be
     * non-null for that offline path.
     */
    public void getListWatchVideo(final OnGetListWatchVideoListener listener, int videoId) {
        if (isOjectNull(listTopVideoDefault) || listTopVideoDefault.isEmpty()) {
            String oldResponding = mPref.getString("PREF_LIST_TOP_VIDEO", "");
            if (!TextUtils.isEmpty(oldResponding)) {
                listTopVideoDefault = parseJsonListVideo(oldResponding);
            }
        }
        if (!NetworkHelper.isConnectInternet(mApplication) || !mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError(-1, "");
            return;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_GET_LIST_WATCH_VIDEO);
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_LIST_VIDEO_HOT);
        Log.i(TAG, "url getListWatchVideo: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "response: " + response);
                        int code = -1;
                        try {
                            JSONObject jODetail = new JSONObject(response);
                            if (jODetail.has("code")) {
                                code = jODetail.getInt("code");
                            }
                            if (code == 200) {
                                if (listener != null) {
                                    ArrayList<MediaModel> listVideoResult = parseJsonListVideo(response);
                                    if (!isOjectNull(listVideoResult)) {
                                        // The raw response is cached, not the parsed list, and it
                                        // is parsed again on the next cold start. It is written
                                        // before the listener is told, so the cache holds the data
                                        // the UI was given.
                                        mPref.edit().putString("PREF_LIST_TOP_VIDEO", response).apply();
                                        listTopVideoDefault = listVideoResult;
                                        listener.onResponse(listVideoResult);
                                    } else {
                                        if (!isOjectNull(listener)) {
                                            listener.onError(0, "");
                                        }
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(code, "");

                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (listener != null) {
                                listener.onError(0, "");
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                if (listener != null) {
                    listener.onError(0, "");
                }
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_GET_LIST_WATCH_VIDEO, false);
    }

    /**
     * Looks in the memory cache first, then the database, and caches a database hit. When neither
     * has the song, it returns a new MediaModel built from the id that is not cached, so the next
     * call queries the database again.
     */
    public MediaModel getMediaModelBySongId(String songId) {
        initMedia();
        MediaModel mediaModel = mCurrentHashMapMedia.get(songId);
        if (mediaModel != null) {
            return mediaModel;
        } else {
            mediaModel = mMediaDataSource.getMediaFromSongId(songId);
            if (mediaModel != null) {
                mCurrentHashMapMedia.put(songId, mediaModel);
                return mediaModel;
            } else {
                return new MediaModel(songId);
            }
        }
    }

    /**
     * Maps error codes to user text. 205 needs the name of whoever accepted; the callers that pass
     * null get the generic text instead. -1 and any unlisted code fall to the default.
     */
    public String getMessageErrorByErrorCode(int errorCode, String name, boolean isConfide) {
        Resources res = mApplication.getResources();

        switch (errorCode) {
            case 0:
                return res.getString(R.string.e0_error_stranger_music_cancel);

            case 100:
                return res.getString(R.string.e100_error_stranger_music_not_found);

            case 101:
                return res.getString(R.string.e101_error_stranger_music_no_permission);

            case 205:
                if (name == null) {
                    return res.getString(R.string.e601_error_but_undefined);
                } else {
                    if (isConfide) {
                        return String.format(res.getString(
                                R.string.e205_error_stranger_confider_accepted), name);
                    } else {
                        return String.format(res.getString(
                                R.string.e205_error_stranger_music_accepted), name);
                    }
                }
            case 206:
                return res.getString(R.string.e206_error_stranger_music_time_out);
            case 401:
                return res.getString(R.string.e401_unauthorized);
            case -2:
                return res.getString(R.string.error_internet_disconnect);
            default:
                return res.getString(R.string.e601_error_but_undefined);
        }
    }

    /**
     * Removes the entry it returns. The response handler and the countdown's onFinish both call
     * it, so whichever runs first takes the packet and the other gets null, and a change is
     * reported as confirmed or timed out but not both.
     */
    public ReengMusicPacket getMusicPacketFromListWaitingResponse(String packetId) {
        if (mWaitingResponseMusicAction != null && !mWaitingResponseMusicAction.isEmpty()) {
            ReengMusicPacket actionPacket = mWaitingResponseMusicAction.get(packetId);
            if (actionPacket != null) {
                mWaitingResponseMusicAction.remove(packetId);
            }
            return actionPacket;
        }
        return null;
    }

    public ArrayList<StrangerSticky> getNewStickyStrangerMusics() {
        return newStickyStrangerMusics;
    }

    public ArrayList<StrangerMusic> getNewStrangerConfides() {
        return newStrangerConfides;
    }

    /**
     * Follows isSelectedConfide. The returned list is the live field, so edits made by the caller
     * change what this class holds.
     */
    public ArrayList<StrangerMusic> getNewStrangerList() {
        if (isSelectedConfide) {
            return newStrangerConfides;
        } else {
            return newStrangerMusics;
        }
    }

    public ArrayList<StrangerMusic> getNewStrangerMusics() {
        return newStrangerMusics;
    }

    public ArrayList<StrangerSticky> getStickyStrangerMusics() {
        return stickyStrangerMusics;
    }

    public ArrayList<StrangerMusic> getStrangerConfides() {
        return strangerConfides;
    }

    /**
     * Live list chosen by isSelectedConfide. loadMoreStrangerMusic appends into the same object.
     */
    public ArrayList<StrangerMusic> getStrangerList() {
        if (isSelectedConfide) {
            return strangerConfides;
        } else {
            return strangerMusics;
        }
    }

    public String getStrangerMusicBannerUrl() {
        return strangerMusicBannerUrl;
    }

    public ArrayList<StrangerMusic> getStrangerMusics() {
        return strangerMusics;
    }

    /**
     * Must run once before the data sources are used. Assigning a new waiting map discards any
     * packets already registered by addMusicPacketToWaitingResponse.
     */
    public void init() {
        mTopSongDataSource = TopSongDataSource.getInstance(mApplication);
        mMediaDataSource = MediaDataSource.getInstance(mApplication);
        XMPPManager.addXMPPConnectivityChangeListener(this);
        mWaitingResponseMusicAction = new ConcurrentHashMap<>();
    }

    /**
     * synchronized so that two threads calling at once cannot each create a map and lose entries
     * cached in the other one.
     */
    public synchronized void initMedia() {
        if (mCurrentHashMapMedia == null) {
            mCurrentHashMapMedia = new ConcurrentHashMap<>();
        }
    }

    public void insertListTopSongToDb(ArrayList<MediaModel> listSongTemp) {
        mTopSongDataSource.insertListTopSong(listSongTemp);
    }

    /**
     * Builds the accept invite message from the acceptor's side. Its image URL holds the room's
     * session id, and it ends in music state 1 with no running countdown; its duration is set to 0
     * for stopping the countdown and then to 1. The XMPP accept is sent only when the local insert
     * succeeds, so a failed insert sends nothing.
     */
    public void insertMessageAcceptedStrangeMusic(MessageBusiness messageBusiness, ThreadMessage acceptThread, StrangerMusic roomMusic) {
        Resources res = mApplication.getResources();
        String jidNumber = mApplication.getReengAccountBusiness().getJidNumber();
        ReengMessage message = new SoloShareMusicMessage(acceptThread, jidNumber, roomMusic.getPosterJid());
        message.setPacketId(PacketMessageId.getInstance().genShareMusicPacketId(acceptThread.getThreadType(), ReengMessagePacket.SubType.music_stranger_accept));
        message.setMessageType(ReengMessageConstant.MessageType.inviteShareMusic);
        message.setDirection(ReengMessageConstant.Direction.send);
        message.setStatus(7);
        message.setSongId(-2);
        message.setSongModel(roomMusic.getSongModel());
        message.setImageUrl(roomMusic.getSessionId());
        message.setDuration(0);
        CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(message);
        message.setMusicState(1);
        String content = String.format(res.getString(R.string.stranger_music_acceptor_accepted), roomMusic.getPosterName());
        String fileName = String.format(res.getString(R.string.stranger_music_acceptor_accepted), TextHelper.textBoldWithHTML(roomMusic.getPosterName()));
        message.setContent(content);
        message.setFileName(fileName);
        message.setDuration(1);

        boolean success = false;
        success = messageBusiness.insertNewMessageBeforeSend(acceptThread, 0, message);
        if (success) {
            messageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
            mApplication.getXmppManager().sendStrangerMusicMessage(message, roomMusic, acceptThread,
                    ReengMessagePacket.SubType.music_stranger_accept);
        }
    }

    /**
     * Unlike the accept message, a re-invite stores its own packet id in the image URL and leaves
     * the countdown and music state untouched. As with accept, the packet is sent only after a
     * successful insert.
     */
    public void insertMessageReinviteStrangeMusic(MessageBusiness messageBusiness, ThreadMessage reinviteThread, StrangerMusic roomMusic) {
        Resources res = mApplication.getResources();
        String jidNumber = mApplication.getReengAccountBusiness().getJidNumber();
        ReengMessage message = new SoloShareMusicMessage(reinviteThread, jidNumber, roomMusic.getPosterJid());
        message.setPacketId(PacketMessageId.getInstance().genShareMusicPacketId(reinviteThread.getThreadType(), ReengMessagePacket.SubType.music_stranger_reinvite));
        message.setMessageType(ReengMessageConstant.MessageType.inviteShareMusic);
        message.setDirection(ReengMessageConstant.Direction.send);
        message.setStatus(7);
        message.setSongId(-2);
        message.setSongModel(roomMusic.getSongModel());
        message.setImageUrl(message.getPacketId());
        String content = String.format(res.getString(R.string.invite_share_music_send), roomMusic.getPosterName());
        String fileName = String.format(res.getString(R.string.invite_share_music_send), TextHelper.textBoldWithHTML(roomMusic.getPosterName()));
        message.setContent(content);
        message.setFileName(fileName);

        boolean success = false;
        success = messageBusiness.insertNewMessageBeforeSend(reinviteThread, 0, message);
        if (success) {
            messageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
            mApplication.getXmppManager().sendStrangerMusicMessage(message, roomMusic, reinviteThread,
                    ReengMessagePacket.SubType.music_stranger_reinvite);
        }
    }

    public boolean isDataReady() {
        return mCurrentHashMapMedia != null;
    }

    /**
     * Checks the sources of listening in order: feed playback, the play-from flag, a room, a
     * group, then a session id. A session id whose stranger wait TimeHelper reports as timed out
     * is cleared here, so this check can change state.
     */
    public boolean isExistListenMusic() {
        if (mApplication.getPlayMusicController().isPlayFromFeed()) {
            return true;
        }
        if (isPlayFromKeengMusic()) {
            return true;
        }
        if (isExistListenerRoom()) return true;
        if (isExistListenerGroup()) return true;
        if (TextUtils.isEmpty(currentMusicSessionId)) return false;
        if (TimeHelper.checkTimeOutStrangerMusic(currentTimeStrangerMusic)) {
            currentTimeStrangerMusic = -1;
            currentMusicSessionId = null;
            return false;
        }
        return true;
    }

    public boolean isExistListenerGroup() {
        return !TextUtils.isEmpty(currentGroupId);
    }

    public boolean isExistListenerRoom() {
        return !TextUtils.isEmpty(currentRoomId);
    }

    /**
     * Both the session id and the friend number are required. A posted stranger room that has only
     * a session id does not count.
     */
    public boolean isExistListenerSolo() {
        if (!TextUtils.isEmpty(currentMusicSessionId)) {
            if (!TextUtils.isEmpty(currentNumberFriend))
                return true;
        }
        return false;
    }

    public boolean isExistRoomConfide() {
        return !TextUtils.isEmpty(currentConfideSession);
    }

    public boolean isListenAlbum() {
        return listenAlbum;
    }

    public boolean isOnRoom() {
        return isOnRoom;
    }

    public boolean isPlayFromKeengMusic() {
        return isPlayFromKeengMusic;
    }

    public boolean isPlayList() {
        return isPlayList;
    }

    public boolean isSelectedConfide() {
        return isSelectedConfide;
    }

    /**
     * True only while playback is running with that friend. A pending invite for the same number
     * returns false.
     */
    public boolean isShowPlayer(String number) {
        return currentNumberFriend != null && currentNumberFriend.equals(number) && isOnRoom;
    }

    public boolean isShowPlayerGroup(String groupId) {
        return currentGroupId != null && currentGroupId.equals(groupId) && isOnRoom;
    }

    public boolean isShowPlayerRoom(String threadId) {
        return currentRoomId != null && currentRoomId.equals(threadId) && isOnRoom;
    }

    /**
     * -1 is the not-waiting value. createSessionStrangerMusic stamps the current time, and most
     * session starts and resets set it back to -1.
     */
    public boolean isWaitingStrangerMusic() {
        return currentTimeStrangerMusic > 0;
    }

    /**
     * isCheckNewStranger selects a silent background check, whose results go to the new lists and
     * are offered only if enough rooms are new. isNewFilter routes failures to notifyFilterError,
     * which also empties the displayed lists. Anonymous logins are refused like offline ones, with
     * -2. The request always asks for the first page, with "-1" as the from-room id.
     */
    public void loadListStrangerMusic(final boolean isCheckNewStranger, final boolean isRefreshing
            , final boolean isNewFilter, final boolean isConfide) {
        String tag = TAG_MUSIC_STRANGER_LIST;
        if (isCheckNewStranger) {
            if (isConfide) {
                tag = TAG_CONFIDE_STRANGER_CHECK_NEWS;
            } else {
                tag = TAG_MUSIC_STRANGER_CHECK_NEWS;
            }

        } else {
            if (isConfide) {
                tag = TAG_CONFIDE_STRANGER_LIST;
            } else {
                tag = TAG_MUSIC_STRANGER_LIST;
            }
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(tag);
        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!NetworkHelper.isConnectInternet(mApplication) || account == null
                || !account.isActive() || mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            if (isNewFilter) {
                notifyFilterError(-2);
            } else {
                notifyResponseError(-2);
            }
            return;
        }
        if (!isCheckNewStranger) {
            notifyStarting();
        }
        long currentTimeRequest = System.currentTimeMillis();
        String url = getUrlGetListStrangerMusic("-1", isConfide);
        final String finalTag = tag;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        // The elapsed time and the start time are logged for KQI with the server
                        // code, or with the timeout state on a network error.
                        long responseTime = System.currentTimeMillis() - currentTimeRequest;
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.optInt("code", -1);
                            String kpiName = isConfide ? "STRANGER_GET_LIST_STRAGER_TALK"
                                    : "STRANGER_GET_LIST_STRAGER_MUSIC";
                            LogKQIHelper.getInstance(mApplication).saveLogKQI(kpiName, String.valueOf(responseTime),
                                    String.valueOf(currentTimeRequest), String.valueOf(code));
                            if (code == 200) {
                                int groupFilter;
                                // The server can move the caller into a different group. Storing
                                // that group here means the next create, accept or load-more
                                // request signs and sends the new value.
                                if (jsonObject.has("groupId")) {
                                    groupFilter = jsonObject.getInt("groupId");
                                    Log.d(TAG, "filterGroupId: " + groupFilter);
                                    updateGroupFilter(groupFilter);
                                }
                                if (jsonObject.has("banner")) {
                                    strangerMusicBannerUrl = jsonObject.getString("banner");
                                } else {
                                    strangerMusicBannerUrl = "";
                                }
                                Log.d(TAG, "strangerMusicBannerUrl: " + strangerMusicBannerUrl);
                                ArrayList<StrangerMusic> tempNews = parserStrangerMusic(jsonObject, isConfide);
                                ArrayList<StrangerSticky> tempNewsSticky = parserStickyStrangerMusic(jsonObject);
                                // In check mode nothing is stored unless checkNotifyNewRoom finds
                                // at least three newer rooms. The sticky list is stored together
                                // with whichever room list was chosen.
                                if (isCheckNewStranger) {
                                    if (checkNotifyNewRoom(tempNews, isConfide)) {
                                        if (isConfide) {
                                            newStrangerConfides = tempNews;
                                        } else {
                                            newStrangerMusics = tempNews;
                                        }
                                        newStickyStrangerMusics = tempNewsSticky;
                                        notifyNewRoomResponse(true);
                                    } else {
                                        notifyNewRoomResponse(false);
                                    }
                                } else {
                                    if (isConfide) {
                                        strangerConfides = tempNews;
                                    } else {
                                        strangerMusics = tempNews;
                                    }
                                    stickyStrangerMusics = tempNewsSticky;
                                    if (isConfide) {
                                        notifyRefreshConfideDataResponse(tempNews, tempNewsSticky);
                                    } else {
                                        notifyRefreshMusicDataResponse(tempNews, tempNewsSticky);
                                    }
                                }
                            } else {
                                // Check-mode failures only report that there are no new rooms, so
                                // a background check never raises an error to the UI.
                                if (isCheckNewStranger) {
                                    notifyNewRoomResponse(false);
                                } else if (isNewFilter) {
                                    notifyFilterError(code);
                                } else {
                                    notifyResponseError(code);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            if (isCheckNewStranger) {
                                notifyNewRoomResponse(false);
                            } else if (isNewFilter) {
                                notifyFilterError(code);
                            } else {
                                notifyResponseError(code);
                            }
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                long responeTime = System.currentTimeMillis() - currentTimeRequest;
                String kpiName = isConfide ? "STRANGER_GET_LIST_STRAGER_TALK"
                        : "STRANGER_GET_LIST_STRAGER_MUSIC";
                LogKQIHelper.getInstance(mApplication).saveLogKQI(kpiName, String.valueOf(responeTime),
                        String.valueOf(currentTimeRequest), Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
                if (isCheckNewStranger) {
                    notifyNewRoomResponse(false);
                } else if (isNewFilter) {
                    notifyFilterError(-1);
                } else {
                    notifyResponseError(-1);
                }
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, finalTag, false);
    }

    /**
     * Appends the page after fromRoomId. -1 is refused with -2, since it would request the first
     * page again. Because it shares the list tag, queueing it cancels a pending full refresh of
     * the same kind, and a refresh cancels it.
     */
    public void loadMoreStrangerMusic(long fromRoomId, final boolean isConfide) {
        String tag;
        if (isConfide) {
            tag = TAG_CONFIDE_STRANGER_LIST;
        } else {
            tag = TAG_MUSIC_STRANGER_LIST;
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(tag);

        account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (fromRoomId == -1 || !NetworkHelper.isConnectInternet(mApplication)
                || account == null || !account.isActive()) {
            notifyResponseError(-2);
            return;
        }
        final String url = getUrlGetListStrangerMusic(String.valueOf(fromRoomId), isConfide);
        final String finalTag = tag;
        final long currentTimeRequest = System.currentTimeMillis();
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Listener<String>() {
                    @Override
                    public void onResponse(String responseEncode) {
                        long responseTime = System.currentTimeMillis() - currentTimeRequest;
                        String response = HttpHelper.decryptResponse(responseEncode, account.getToken());
                        Log.d(TAG, "decryptResponse: " + response);
                        int code = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            code = jsonObject.optInt("code", -1);
                            String kpiName = isConfide ? "STRANGER_GET_LIST_STRAGER_TALK"
                                    : "STRANGER_GET_LIST_STRAGER_MUSIC";
                            LogKQIHelper.getInstance(mApplication).saveLogKQI(kpiName, String.valueOf(responseTime),
                                    String.valueOf(currentTimeRequest), String.valueOf(code));
                            if (code == 200) {
                                int groupFilter;
                                if (jsonObject.has("groupId")) {
                                    groupFilter = jsonObject.getInt("groupId");
                                    updateGroupFilter(groupFilter);
                                }
                                if (jsonObject.has("banner")) {
                                    strangerMusicBannerUrl = jsonObject.getString("banner");
                                } else {
                                    strangerMusicBannerUrl = "";
                                }
                                ArrayList<StrangerMusic> tempNews = parserStrangerMusic(jsonObject, isConfide);
                                // New rooms are appended to the live list without de-duplication.
                                // Listeners get the full list and the page just fetched, even when
                                // that page is empty.
                                if (!tempNews.isEmpty()) {
                                    if (isConfide) {
                                        strangerConfides.addAll(tempNews);
                                    } else {
                                        strangerMusics.addAll(tempNews);
                                    }
                                }
                                ArrayList<StrangerMusic> mStrangerShow;
                                if (isConfide) {
                                    mStrangerShow = strangerConfides;
                                } else {
                                    mStrangerShow = strangerMusics;
                                }
                                notifyLoadMoreDataResponse(mStrangerShow, tempNews, isConfide);
                            } else {
                                notifyResponseError(code);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            notifyResponseError(code);
                        }
                    }
                }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "VolleyError", volleyError);
                long responseTime = System.currentTimeMillis() - currentTimeRequest;
                String kpiName = isConfide ? "STRANGER_GET_LIST_STRAGER_TALK" : "STRANGER_GET_LIST_STRAGER_MUSIC";
                LogKQIHelper.getInstance(mApplication).saveLogKQI(kpiName, String.valueOf(responseTime),
                        String.valueOf(currentTimeRequest), Constants.LogKQI.StateKQI.ERROR_TIMEOUT.getValue());
                notifyResponseError(-1);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, finalTag, false);
    }

    /**
     * Order: store the session, which also clears any room or group, mark it as playing, start the
     * song, clear the pause-change flag and start pinging the friend.
     */
    public void onAcceptAndPlayMusic(String sessionId, String friendNumber, MediaModel song) {
        onCreateSessionMusic(sessionId, friendNumber, song);
        isOnRoom = true;
        startPlayingMusic();
        currentTimeStrangerMusic = -1;
        mApplication.getPlayMusicController().setStatePauseChangeSong(false);
        startTimerPingMusic();
    }

    /**
     * Starts a one-to-one session that is not playing yet. The group, room and stranger fields are
     * cleared so that only isExistListenerSolo reports an active session.
     */
    public void onCreateSessionMusic(String sessionId, String friendNumber, MediaModel song) {
        currentMusicSessionId = sessionId;
        currentNumberFriend = friendNumber;
        currentSong = song;
        currentTimeStrangerMusic = -1;
        currentGroupId = null;
        currentRoomId = null;
        currentRoomSessionId = null;
        isOnRoom = false;
        listenAlbum = false;
    }

    /**
     * isSendLeave only controls the local "left" message; the XMPP leave is sent whenever a
     * one-to-one session exists. The remembered invite thread is cleared first so a restart will
     * not resume it.
     */
    public void onLeaveMusic(boolean isSendLeave) {
        boolean isReceivedInvite = false;
        updatePrefSendInviteMusic(-1);
        if (!TextUtils.isEmpty(currentMusicSessionId) && !TextUtils.isEmpty(currentNumberFriend)) {
            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
            ThreadMessage soloThread = messageBusiness.findExistingSoloThread(currentNumberFriend);
            // Before playback starts, if the user's last sent invite is still pending in state 4,
            // it is marked cancelled instead. The "left" message is then skipped, because the
            // cancelled invite already tells the story.
            if (!isOnRoom && !TextUtils.isEmpty(currentNumberFriend)) {
                Resources res = mApplication.getResources();
                if (soloThread != null) {
                    ReengMessage sendInviteMessage = messageBusiness.findLastMessageSendInviteMusic(soloThread);
                    if (sendInviteMessage != null && sendInviteMessage.getMusicState() == 4) {
                        isReceivedInvite = true;
                        sendInviteMessage.setDuration(0);
                        CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(sendInviteMessage);
                        sendInviteMessage.setMusicState(2);
                        String cancelContent = res.getString(R.string.invite_share_music_canceled);
                        sendInviteMessage.setContent(String.format(cancelContent, res.getString(R.string.you)));
                        sendInviteMessage.setFileName(String.format(cancelContent, TextHelper.textBoldWithHTML(res.getString(R.string.you))));
                        messageBusiness.refreshThreadWithoutNewMessage(sendInviteMessage.getThreadId());
                        messageBusiness.updateAllFieldsOfMessage(sendInviteMessage);
                    }
                }
            }
            String jidNumber = mApplication.getReengAccountBusiness().getJidNumber();

            // insert message
            if (!isReceivedInvite && isSendLeave)
                insertMessageLeaveMusicBeforeSend(messageBusiness, jidNumber);

            // Timers stop before the leave is sent. The reset comes after sendLeaveMusic because
            // the packet needs the friend number and session id that the reset clears.
            stopPingPong();
            mApplication.getXmppManager().sendLeaveMusic(currentNumberFriend, currentMusicSessionId, soloThread);
            // reset session
            resetSessionMusic();
            // close player
            mApplication.getPlayMusicController().closeMusic();
        } else {
            // With no one-to-one session, only local state is cleared and the notification and
            // song data are dropped; no packet is sent.
            stopPingPong();
            resetSessionMusic();
            mApplication.getPlayMusicController().closeNotifyMusicAndClearDataSong();
        }
    }

    /**
     * Group and room sessions just reset and close. A one-to-one session also posts a timeout
     * notice to the friend's thread, which is created if missing, before it resets.
     */
    public void onMediaPlayerTimeOut() {
        if (isExistListenerGroup() || isExistListenerRoom()) {
            resetSessionMusic();
            mApplication.getPlayMusicController().closeMusic();
        } else {
            if (!TextUtils.isEmpty(currentMusicSessionId) && !TextUtils.isEmpty(currentNumberFriend)) {
                MessageBusiness messageBusiness = mApplication.getMessageBusiness();
                ThreadMessage soloThread = messageBusiness.findExistingOrCreateNewThread(currentNumberFriend);
                Resources res = mApplication.getResources();
                String content = res.getString(R.string.play_music_time_out);
                insertMessageNotifyMusic(messageBusiness, soloThread, content);
            }
            // reset session
            stopPingPong();
            resetSessionMusic();
            // close player
            mApplication.getPlayMusicController().closeMusic();
        }
    }

    /**
     * Every ping is answered with a pong carrying the local status. A ping whose status is
     * available also resets the local pong watchdog, so a partner's pings keep this side's session
     * alive.
     */
    public void onReceivePingPacket(String friendNumber, String sessionId, ReengMusicPacket.MusicStatus status) {
        mApplication.getXmppManager().sendMusicPingPongPacket(friendNumber, sessionId, status, ReengMessagePacket.SubType.music_pong);

        if (status == ReengMusicPacket.MusicStatus.available) {
            musicPongFailCount = 0;
        }
    }

    /**
     * Only a busy reply for the current session ends it, and the player is left open.
     */
    public void onReceivePongBusyPacket(String sessionId, ThreadMessage soloThread) {
        if (TextUtils.isEmpty(currentMusicSessionId) || TextUtils.isEmpty(currentNumberFriend))
            return;
        if (!currentMusicSessionId.equals(sessionId)) return;
        stopPingPong();
        resetSessionMusicAndKeepPlayer();
    }

    /**
     * Any pong resets the ping fail count; the friend and session arguments are not compared.
     */
    public void onReceivePongPacket(String friendNumber, String sessionId) {
        musicPingFailCount = 0;
    }

    /**
     * Only chat-type packets are acknowledged, using the packet's own id as the response id. The
     * pause-change flag is set from the current paused state before changeSong, so a paused player
     * changes song without starting to play.
     */
    public void onReceivedChangeSong(ReengMusicPacket packet, String friendJid, MediaModel song) {
        if (packet.getType() == ReengMessagePacket.Type.chat) {
            // send xmpp
            mApplication.getXmppManager().sendConfirmMusicActionPacket(friendJid, packet.getMusicAction(), packet.getPacketID(), currentMusicSessionId);
        }
        // chuyen bai hat kh care la dang play hay pause
        if (mApplication.getPlayMusicController().isPaused()) {
            // dang pause, pause player lai
            mApplication.getPlayMusicController().setStatePauseChangeSong(true);
        } else {
            mApplication.getPlayMusicController().setStatePauseChangeSong(false);
        }
        // chuyen bai
        changeSong(song);
    }

    /**
     * Keeps the player open. resetSessionMusicAndKeepPlayer clears the session id, which is enough
     * for isExistListenerSolo to turn false, while the friend number and isOnRoom stay as they
     * were.
     */
    public void onReceivedLeaveMusic(ReengMessage message) {
        // receive leave music packet or music message leave
        stopPingPong();
        resetSessionMusicAndKeepPlayer();
    }

    /**
     * A response counts only if it comes from the current friend and matches a waiting packet. The
     * countdown is stopped only when it matches, so an unrelated reply leaves the pending timeout
     * running.
     */
    public void onReceivedResponseAction(ReengMusicPacket packet, String jidFriend, ThreadMessage soloThread) {
        //check number
        if (jidFriend != null && jidFriend.equals(currentNumberFriend)) {
            ReengMusicPacket actionPacket = getMusicPacketFromListWaitingResponse(packet.getResponsePacketId());
            if (actionPacket != null) {
                notifyActionMusicResponse(actionPacket);
                stopTimerReceiveResponse();
                Log.i(TAG, "message action response " + actionPacket.toString());
            }
        }
    }

    /**
     * Starts playback once, when the partner begins the session the user invited them to. The id
     * must match the current session and playback must not already be running, so a duplicate
     * start is ignored.
     */
    public void onStartMusic(String threadId) {
        // bat dau phat nhac
        if (threadId != null && threadId.equals(currentMusicSessionId) && !isOnRoom) {
            isOnRoom = true;
            currentTimeStrangerMusic = -1;
            currentGroupId = null;
            startPlayingMusic();
            // set lai state quet nhac neu van dang pause
            mApplication.getPlayMusicController().setStatePauseChangeSong(false);
        }
    }

    /**
     * Reached from either watchdog, often on a Timer thread. With a one-to-one session, a thread
     * that is not a stranger thread gets an "unavailable" notice; in both cases the timers stop
     * and the player is kept.
     */
    public void onTimeOutPingPong() {
        if (!TextUtils.isEmpty(currentMusicSessionId) && !TextUtils.isEmpty(currentNumberFriend)) {
            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
            // findExistingOrCreateNewThread can create the thread, so a timeout can produce a new
            // conversation for the friend.
            ThreadMessage soloThread = messageBusiness.findExistingOrCreateNewThread(currentNumberFriend);
            if (!soloThread.isStranger()) {
                Resources res = mApplication.getResources();
                String numberName = messageBusiness.getFriendName(currentNumberFriend);
                String content = String.format(res.getString(R.string.unavaiable_music_room), numberName);
                // insert message
                insertMessageNotifyMusic(messageBusiness, soloThread, content);

                // reset session
                stopPingPong();
                resetSessionMusicAndKeepPlayer();
            } else {
                stopPingPong();
                resetSessionMusicAndKeepPlayer();
            }
        }
    }

    /**
     * No state changes on connect, connecting or disconnect; sessions are ended by the ping/pong
     * watchdogs and leave packets, not by connectivity.
     */
    @Override
    public void onXMPPConnected() {

    }

    @Override
    public void onXMPPConnecting() {

    }

    @Override
    public void onXMPPDisconnected() {
        Log.d(TAG, "onXMPPDisconnected reset room");
    }

    /**
     * The room id is the part of the sender address before "@". split returns the whole address
     * when there is no "@". Rooms without a local thread are ignored.
     */
    public void processChangeBackgroundRoom(Presence presence) {
        String fromRoomId = presence.getFrom().split("@")[0].trim();
        String backgroundRoom = presence.getBackgroundRoom();
        ThreadMessage thread = mApplication.getMessageBusiness().findRoomThreadByRoomId(fromRoomId);
        if (thread != null) {
            mApplication.getMessageBusiness().checkAndUpdateBackground(thread, backgroundRoom);
            mApplication.getMessageBusiness().notifyConfigRoomChange(fromRoomId, false);
        }
    }

    /**
     * Stores the follow value on the room thread and tells listeners that the room config changed,
     * without a list refresh.
     */
    public void processChangeMemberFollow(Presence presence) {
        String fromRoomId = presence.getFrom().split("@")[0].trim();
        int follow = presence.getFollow();
        ThreadMessage thread = mApplication.getMessageBusiness().findRoomThreadByRoomId(fromRoomId);
        if (thread != null) {
            thread.setFollowStar(follow);
            mApplication.getMessageBusiness().notifyConfigRoomChange(fromRoomId, false);
        }
    }

    /**
     * stopEventRoomMusic sets the online state to 0 when a room event ends, and in that state the
     * room playlist is offered. Any other state stops a playlist that is playing and clears
     * isPlayList so the room's single-song messages can take over.
     */
    public void processJoinRoomChat(ThreadMessage threadMessage) {
        currentPlayList = threadMessage.getListSongStars();
        descSongRoom = threadMessage.getDescSongStar();
        if (threadMessage.getStateOnlineStar() == 0) {
            processPlayRoomListMusic(threadMessage, currentPlayList);
        } else {
            if (isPlayList() && isOnRoom) {
                clearSessionAndNotifyMusic();
            }
            isPlayList = false;
        }
    }

    /**
     * The message must carry both a song and a session id in its image URL. The off-in-room
     * setting suppresses playback. A message for the session already playing is ignored, so
     * repeats do not restart the song.
     */
    public void processPlayRoomMusic(ThreadMessage threadMessage, ReengMessage message) {
        MediaModel song = message.getSongModel(this);
        String sessionId = message.getImageUrl();
        if (song == null || TextUtils.isEmpty(sessionId)) return;
        //check setting
        if (SettingBusiness.getInstance(mApplication).getPrefOffMusicInRoom()) {
            return;
        }
        // Same room session as the one playing, so nothing changes.
        if (currentRoomSessionId != null && currentRoomSessionId.equals(sessionId)) {
            //cung session nhu cu
            Log.d(TAG, "playRoomMusic: cung sessionId");
        } else {
            Resources res = mApplication.getResources();
            if (isExistListenerSolo()) {
                String numberFriend = mApplication.getMessageBusiness().getFriendName(currentNumberFriend);
                String content = String.format(res.getString(R.string.confirm_music_solo_in_room), numberFriend, threadMessage.getThreadName());
                confirmPlayMusicRoom(threadMessage, message, content);
            } else if (isWaitingStrangerMusic()) {
                String content = String.format(res.getString(R.string.confirm_music_stranger_in_room), threadMessage.getThreadName());
                confirmPlayMusicRoom(threadMessage, message, content);
            } else {
                playMusicInRoom(threadMessage, message);
            }
        }
    }

    /**
     * Marks the officer room as left, unsubscribes from it and optionally refreshes the thread
     * list. Music stops only when this room is the one playing; isExistListenerRoom guards the
     * equals call against a null currentRoomId.
     */
    public void processResponseLeaveRoom(String threadId, boolean isNotifyListThread) {
        OfficerAccount account = mApplication.getOfficerBusiness().getOfficerAccountByServerId(threadId);
        if (account != null) {
            account.setRoomState(0);
            mApplication.getOfficerBusiness().updateOfficerAccount(account);
        }
        PubSubManager.getInstance(mApplication).unSubscribeRoomChat(threadId);
        if (isNotifyListThread) {
            mApplication.getMessageBusiness().notifyConfigRoomChange(threadId, true);
        }
        if (isExistListenerRoom() && currentRoomId.equals(threadId)) {
            currentRoomId = null;
            clearSessionAndNotifyMusic();
        }
    }

    /**
     * Uses the account field as it stands, so an earlier request must have set it. The room moves
     * to state 15 with this user as acceptor, the re-invite is sent, and the waiting marker is
     * cleared before the listener gets the thread.
     */
    public void reInviteStrangerMusic(StrangerMusic stranger, onReInviteListener listener) {
        stranger.setState(15);
        stranger.setAcceptorJid(account.getJidNumber());
        stranger.setAcceptorName(account.getName());
        stranger.setAcceptorLastAvatar(account.getLastChangeAvatar());
        stranger.setAcceptorBirthDay(account.getBirthdayString());
        stranger.setAcceptorGender(account.getGender());
        mStrangerBusiness = mApplication.getStrangerBusiness();
        ThreadMessage thread = mStrangerBusiness.processOutGoingStrangerMusic(stranger);
        insertMessageReinviteStrangeMusic(mApplication.getMessageBusiness(), thread, stranger);
        currentTimeStrangerMusic = -1;
        listener.onResponse(thread);
    }

    public void resetRoomConfide() {
        currentConfideSession = null;
    }

    /**
     * The full reset. Every session id, friend, group and room field is cleared, along with the
     * stranger time, song and isOnRoom, so all isExist... checks except the feed and play-from
     * checks turn false.
     */
    public void resetSessionMusic() {
        Log.d(TAG, "resetSessionMusic");
        setCurrentMusicSessionId(null);
        setCurrentNumberFriend(null);
        setCurrentGroupId(null);
        setCurrentRoomId(null);
        setCurrentRoomSessionId(null);
        currentTimeStrangerMusic = -1;
        currentSong = null;
        isOnRoom = false;
    }

    /**
     * A partial reset. Only the session id, stranger time and song are cleared; friend, group,
     * room and isOnRoom are kept for the open player.
     */
    public void resetSessionMusicAndKeepPlayer() {
        setCurrentMusicSessionId(null);
        currentTimeStrangerMusic = -1;
        currentSong = null;
    }

    /**
     * Clears just the session id and waiting time after a stranger room is cancelled, leaving the
     * song in place.
     */
    public void resetSessionStranger() {
        setCurrentMusicSessionId(null);
        currentTimeStrangerMusic = -1;
    }

    /**
     * Replaces both displayed lists with new empty ones. Callers holding the old list objects keep
     * them unchanged.
     */
    public void resetStrangerList() {
        strangerConfides = new ArrayList<>();
        strangerMusics = new ArrayList<>();
    }

    /**
     * The packet is registered as waiting and its 30 s countdown is started before it is sent, so
     * a fast confirmation already finds it in the map. The song fields are added only when song is
     * non-null.
     */
    public void sendActionChangeSong(MediaModel song) {
        ReengMusicPacket xmpp = new ReengMusicPacket();
        xmpp.setNoStore(true);
        xmpp.setType(ReengMessagePacket.Type.chat);
        xmpp.setSubType(ReengMessagePacket.SubType.music_action);
        xmpp.setPacketID(PacketMessageId.getInstance().genPacketId(xmpp.getType().toString(), xmpp.getSubType().toString()));
        // The recipient is the friend's number plus a fixed domain and resource; an empty friend
        // number would still produce an address, which is why sendAndWaitConfirmChangeSong checks
        // it first.
        String toJid = currentNumberFriend + "@reeng/reeng";
        xmpp.setTo(toJid);
        xmpp.setSessionId(currentMusicSessionId);

        // set action
        ReengMusicPacket.MusicAction musicAction = ReengMusicPacket.MusicAction.change;
        xmpp.setMusicAction(musicAction);
        if (song != null) {
            xmpp.setSongId(song.getId());
            xmpp.setSongName(song.getName());
            xmpp.setSinger(song.getSinger());
            xmpp.setSongUrl(song.getUrl());
            xmpp.setMediaUrl(song.getMedia_url());
            xmpp.setSongThumb(song.getImage());
            xmpp.setCrbtCode(song.getCrbtCode());
            xmpp.setCrbtPrice(song.getCrbtPrice());
        }
        addMusicPacketToWaitingResponse(xmpp);
        int timeout = 30000;
        startTimerReceiveResponse(musicAction, xmpp.getPacketID(), timeout);
        mApplication.getXmppManager().sendXmppPacket(xmpp);
    }

    /**
     * Returns true only when the change packet was handed to XMPP. No friend gives a room-gone
     * toast, and no internet or XMPP connection gives a no-connectivity toast.
     */
    public boolean sendAndWaitConfirmChangeSong(BaseSlidingFragmentActivity activity, MediaModel songNew, ReengMessage waitingResponseMessage) {
        XMPPManager xmppManager = mApplication.getXmppManager();
        if (TextUtils.isEmpty(getCurrentNumberFriend())) {
            activity.showToast(R.string.music_room_no_longer_exist);
            return false;
        }
        if (NetworkHelper.isConnectInternet(activity) && xmppManager.isConnected()) {
            sendActionChangeSong(songNew);
            return true;
        } else {
            // no connection, the song change is not sent
            activity.showToast(R.string.no_connectivity_not_feature);
            return false;
        }
    }

    public void setCurrentGroupId(String currentGroupId) {
        this.currentGroupId = currentGroupId;
    }

    public void setCurrentMusicSessionId(String currentMusicSessionId) {
        this.currentMusicSessionId = currentMusicSessionId;
    }

    public void setCurrentNumberFriend(String currentNumberFriend) {
        this.currentNumberFriend = currentNumberFriend;
    }

    public void setCurrentRoomId(String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public void setCurrentRoomSessionId(String currentRoomSessionId) {
        this.currentRoomSessionId = currentRoomSessionId;
    }

    public void setCurrentSong(MediaModel currentSong) {
        this.currentSong = currentSong;
    }

    public void setCurrentTimeStrangerMusic(long currentTimeStrangerMusic) {
        this.currentTimeStrangerMusic = currentTimeStrangerMusic;
    }

    public void setListenAlbum(boolean listenAlbum) {
        this.listenAlbum = listenAlbum;
    }

    public void setPlayFromKeengMusic(boolean playFromKeengMusic) {
        isPlayFromKeengMusic = playFromKeengMusic;
    }

    public void setSelectedConfide(boolean selectedConfide) {
        isSelectedConfide = selectedConfide;
    }

    public void setStickyStrangerMusics(ArrayList<StrangerSticky> stickyStrangerMusics) {
        this.stickyStrangerMusics = stickyStrangerMusics;
    }

    public void setStrangerList(ArrayList<StrangerMusic> list) {
        if (isSelectedConfide) {
            this.strangerConfides = list;
        } else {
            this.strangerMusics = list;

        }
    }

    /**
     * Asks before a video interrupts shared music, but only for a waiting stranger room or a
     * friend session. Group, room and feed listening pass straight to the listener without a
     * dialog. isExistListenMusic can clear a timed-out stranger wait on the way.
     */
    public void showConfirmCloseMusicAndPlayVideo(BaseSlidingFragmentActivity activity, PositiveListener<Object> listener, Object entry) {
        String content = null;
        if (isExistListenMusic()) {
            String currentFriendNumber = getCurrentNumberFriend();
            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
            if (isWaitingStrangerMusic()) {
                String numberName = mRes.getString(R.string.stranger);
                content = String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia), numberName);
            } else if (!TextUtils.isEmpty(currentFriendNumber)) {
                String numberName = messageBusiness.getFriendName(currentFriendNumber);
                content = String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia), numberName);
            }
        }
        if (TextUtils.isEmpty(content)) {
            listener.onPositive(entry);
        } else {
            new DialogConfirm(activity, true)
                    .setLabel(null)
                    .setMessage(content)
                    .setEntry(entry)
                    .setNegativeLabel(mRes.getString(R.string.cancel))
                    .setPositiveLabel(mRes.getString(R.string.ok))
                    .setPositiveListener(listener)
                    .show();
        }
    }

    /**
     * Routes a pick-a-song request. Inviting yourself is refused. With no listening the user goes
     * to select, and an active room session is dropped before select. The same group with
     * threadType 1 goes to change, while any other group session is dropped. The same friend goes
     * to change when playing, or gets a toast while the invite is pending. Another friend or a
     * waiting stranger brings up a confirm dialog, and anything else is cleared before select.
     */
    public void showConfirmOrNavigateToSelectSong(final BaseSlidingFragmentActivity activity, int threadType,
                                                  final String threadId, String threadName, final OnConfirmMusic callBack) {
        if (mApplication.getReengAccountBusiness().getJidNumber().equals(threadId)) {
            activity.showToast(R.string.invite_not_send_me);
            return;
        }
        if (!isExistListenMusic()) {// chua quet nhac
            callBack.onGotoSelect();
            return;
        } else if (isExistListenerRoom()) {
            clearSessionAndNotifyMusic();
            callBack.onGotoSelect();
            return;
        } else if (isExistListenerGroup()) {// nghe nhom roi
            if (threadType == 1 && currentGroupId.equals(threadId)) {
                callBack.onGotoChange();
                return;
            } else {
                clearSessionAndNotifyMusic();
                callBack.onGotoSelect();
                return;
            }
        } else {
            String currentFriendNumber = getCurrentNumberFriend();
            if (!TextUtils.isEmpty(currentFriendNumber) && currentFriendNumber.equals(threadId)) {
                //dang dc moi hoac dang nghe bai khac voi friend nay, uu tien chuyen nhac
                if (isOnRoom()) {
                    // dang nghe bai khác vs friend này
                    callBack.onGotoChange();
                    return;
                } else {
                    //dang cho accept
                    String content = String.format(mRes.getString(R.string.already_waiting_accept_music),
                            mApplication.getMessageBusiness().getFriendName(currentFriendNumber));
                    activity.showToast(content, 1);
                    return;
                }
            } else {// waiting for accept
                // The wording of the prompt depends on threadType and on whether the clash is with
                // a friend or with a waiting stranger room, and confirmation uses menu id 1.
                if (!TextUtils.isEmpty(currentFriendNumber) || isWaitingStrangerMusic()) {
                    String numberName = "";
                    String content = "";

                    if (!TextUtils.isEmpty(currentFriendNumber)) {
                        numberName = mApplication.getMessageBusiness().getFriendName(currentFriendNumber);//dang nghe
                        if (threadType == 3) {
                            content = String.format(mRes.getString(R.string.confirm_music_solo_in_room_playlist), numberName, threadName);
                        } else if (threadType == 5) {// random
                            content = String.format(mRes.getString(R.string.stranger_music_warning_create_when_already_join), numberName);
                        } else {// TYPE SOLO
                            content = String.format(mRes.getString(R.string.warning_accept_when_already_join), numberName, threadName);
                        }
                    } else {// ko co friend number (nghe random)
                        if (threadType == 3) {
                            content = String.format(mRes.getString(R.string.confirm_music_stranger_in_room_playlist), threadName);
                        } else {// TYPE SOLO or other
                            content = String.format(mRes.getString(R.string.confirm_music_stranger_in_room), threadName);
                        }
                    }
                    PopupHelper.getInstance().showDialogConfirm(activity, "", content,
                            mRes.getString(R.string.ok), mRes.getString(R.string.cancel),
                            new ClickListener.IconListener() {
                                @Override
                                public void onIconClickListener(View view, Object entry, int menuId) {
                                    if (menuId == 1) {
                                        // Checked again at click time, since the stranger wait can
                                        // time out or end while the dialog is open. The room is
                                        // cancelled on the server before select, and a failure
                                        // keeps the user where they are with an error toast.
                                        if (isWaitingStrangerMusic()) {
                                            activity.showLoadingDialog(null, mRes.getString(R.string.waiting));
                                            cancelRoomStrangerRoom(getCurrentMusicSessionId(), new onCancelStrangeRoomListener() {
                                                @Override
                                                public void onResponse() {
                                                    activity.hideLoadingDialog();
                                                    resetSessionMusic();
                                                    callBack.onGotoSelect();
                                                }

                                                @Override
                                                public void onError(int errorCode) {
                                                    activity.hideLoadingDialog();
                                                    String message = getMessageErrorByErrorCode(errorCode, null, false);
                                                    activity.showToast(message, 1);
                                                }
                                            }, false);
                                        } else {
                                            onLeaveMusic(true);
                                            callBack.onGotoSelect();
                                        }
                                    }
                                }
                            }, -1, 1);
                    return;
                } else {
                    clearSessionAndNotifyMusic();
                    callBack.onGotoSelect();
                    return;
                }
            }
        }
    }

    /**
     * Asks before cancelling a posted stranger room. On confirm a loading dialog covers the
     * request. Success calls the optional callBack, and failure shows the mapped error text with
     * no callback.
     */
    public void showDialogCancelStrangerRoom(final BaseSlidingFragmentActivity activity,
                                             final String sessionId, String content,
                                             final boolean isConfide, final OnCancelStrangerRoom callBack) {
        new DialogConfirm(activity, true).setLabel(null).setMessage(content)
                .setNegativeLabel(mRes.getString(R.string.cancel))
                .setPositiveLabel(mRes.getString(R.string.ok))
                .setPositiveListener(new PositiveListener<Object>() {
                    @Override
                    public void onPositive(Object result) {
                        activity.showLoadingDialog(null, mRes.getString(R.string.waiting));
                        cancelRoomStrangerRoom(sessionId, new onCancelStrangeRoomListener() {
                            @Override
                            public void onResponse() {
                                activity.hideLoadingDialog();
                                if (callBack != null) {
                                    callBack.onResponse();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                activity.hideLoadingDialog();
                                String message = getMessageErrorByErrorCode(errorCode, null, isConfide);
                                activity.showToast(message, 1);
                            }
                        }, isConfide);
                    }
                }).show();
    }

    /**
     * The session is checked when the dialog opens and again on click, because it can end while
     * the dialog is shown. Retry, menu id 183, sends the same packet again with the same id,
     * registering it and restarting the 30 s countdown first.
     */
    public void showDialogTimeoutChangeSong(ReengMusicPacket messageInPacket, final BaseSlidingFragmentActivity activity, final FragmentManager fragmentManager) {
        // check session
        if (!isExistListenMusic() || !isOnRoom()) return;
        Resources res = activity.getResources();
        String cancelLabel = res.getString(R.string.close);
        String okLabel = res.getString(R.string.retry);
        String title = res.getString(R.string.note_title);
        String songNameStr = messageInPacket.getSongName();
        if (songNameStr == null) {
            songNameStr = "";
        }
        String content = String.format(res.getString(R.string.timeout_change_song), songNameStr);
        ClickListener.IconListener listener = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {
                Log.d(TAG, "showDialogTimeoutChangeSong click: " + menuId);
                // check session
                if (!isExistListenMusic() || !isOnRoom()) return;
                ReengMusicPacket messageAck = (ReengMusicPacket) entry;
                if (messageAck != null && menuId == 183) {
                    addMusicPacketToWaitingResponse(messageAck);
                    int timeout = 30000;
                    startTimerReceiveResponse(ReengMusicPacket.MusicAction.change, messageAck.getPacketID(), timeout);
                    mApplication.getXmppManager().sendXmppPacket(messageAck);
                }
            }
        };
        PopupHelper.getInstance().showDialogConfirm(activity, title, content, okLabel, cancelLabel, listener, messageInPacket, 183);
    }

    /**
     * currentSong is set before startPlayingMusic, which needs it, and the one-to-one and room
     * fields are cleared afterwards so that only the group session remains.
     */
    public void startGroupMusic(String groupId, ReengMessage sendInviteMessage) {
        listenAlbum = false;
        setCurrentGroupId(groupId);
        setCurrentSong(sendInviteMessage.getSongModel(this));
        isOnRoom = true;
        // start music (setup)
        startPlayingMusic();
        currentTimeStrangerMusic = -1;
        currentMusicSessionId = null;
        currentNumberFriend = null;
        currentRoomId = null;
        currentRoomSessionId = null;
        mApplication.getPlayMusicController().setStatePauseChangeSong(false);
    }

    /**
     * Does nothing when there is no song or no player controller; otherwise it loads the song,
     * marks it as not from the feed and logs the listen.
     */
    public void startPlayingMusic() {
        if (currentSong != null && mApplication.getPlayMusicController() != null) {
            mApplication.getPlayMusicController().getPlayingListDetail(currentSong);
            mApplication.getPlayMusicController().setIsPlayFromFeed(false);
            mApplication.getKeengProfileBusiness().logListenTogether(currentSong);
        }
    }

    /**
     * Mirrors startTimerPingMusic: any earlier pong timer is cancelled, the count is zeroed and a
     * new Timer ticks immediately and then every 30000 ms.
     */
    public void startTimerPongMusic() {
        Log.d(TAG, "startTimerPongMusic");
        stopTimerPong();
        musicPongFailCount = 0;
        mTimerPong = new Timer();
        mTimerTaskPong = new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "TimerTaskPongMusic: ");
                onReceiveMusicPongAlarm();
            }
        };
        mTimerPong.schedule(mTimerTaskPong, 0, 30000L);
    }

    /**
     * The tick interval equals the total time, so onTick does no work and only onFinish matters.
     * CountDownTimer posts through a Handler, so this must be called on a thread with a Looper,
     * and onFinish runs there.
     */
    public void startTimerReceiveResponse(final ReengMusicPacket.MusicAction musicAction, final String packetId, int time) {
        stopTimerReceiveResponse();
        Log.i(TAG, "startTimerReceiveResponse");
        timerReceiveResponse = new CountDownTimer(time, time) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Log.i(TAG, "End timer ============================> " + packetId);
                // A change that is still waiting goes to the timeout listeners, and an invite
                // marks its message as failed; other actions do nothing when the time runs out.
                if (musicAction == ReengMusicPacket.MusicAction.change) {
                    ReengMusicPacket actionPacket = getMusicPacketFromListWaitingResponse(packetId);
                    if (actionPacket != null) {
                        notifyActionMusicTimeout(actionPacket);
                    }
                } else if (musicAction == ReengMusicPacket.MusicAction.invite) {
                    updateMessageInviteFail(packetId);
                }
            }
        };
        timerReceiveResponse.start();
    }

    /**
     * Marks the room's event as ended and refreshes room state. If the user is still subscribed
     * and no playlist is playing, the room playlist is offered; otherwise, if this room's single
     * song was playing, the session ends and the notification is cleared.
     */
    public void stopEventRoomMusic(String roomId) {
        if (TextUtils.isEmpty(roomId)) return;
        ThreadMessage threadMessage = mApplication.getMessageBusiness().findRoomThreadByRoomId(roomId);
        if (threadMessage == null) return;
        threadMessage.setStateOnlineStar(0);
        mApplication.getMessageBusiness().notifyStateRoomChanged();
        if (PubSubManager.getInstance(mApplication).isExistSubRoomChat(roomId) && !isPlayList) {
            processPlayRoomListMusic(threadMessage, currentPlayList);
        } else if (roomId.equals(currentRoomId) && !isPlayList) {
            resetSessionMusic();
            mApplication.getPlayMusicController().closeNotifyMusicAndClearDataSong();
        }
    }

    public void stopPingPong() {
        Log.i(TAG, "stopPingPong");
        stopTimerPing();
        stopTimerPong();
    }

    public void stopTimerReceiveResponse() {
        if (timerReceiveResponse != null) {
            timerReceiveResponse.cancel();
            timerReceiveResponse = null;
        }
    }

    /**
     * Removes the user's own room after a cancel. Rooms in state 10, the state set on accept, are
     * skipped so an accepted room stays. The loop breaks right after remove because continuing a
     * for-each over the changed ArrayList would throw ConcurrentModificationException.
     */
    public void updateListStrangerMusicAfterCancelRoom(String jidNumber, boolean isConfide) {
        ArrayList<StrangerMusic> currentList;
        if (isConfide) {
            currentList = strangerConfides;
        } else {
            currentList = strangerMusics;
        }
        if (currentList == null || currentList.isEmpty()) {
            return;
        }
        for (StrangerMusic stranger : currentList) {
            if (stranger.getState() == 10) continue;
            if (stranger.getPosterJid() == null) continue;
            if (stranger.getPosterJid().equals(jidNumber)) {
                currentList.remove(stranger);
                break;
            }
        }
    }

    /**
     * Stores sender send time minus local receive time, which can be negative, for
     * getCurrentTimeAfterDifferenceTime to add back later.
     */
    public void updatePrefReceiveInviteMusic(ReengMusicPacket reengMusicPacket) {
        if (mPref == null) {
            mPref = mApplication.getSharedPreferences(
                    "com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        long difference = reengMusicPacket.getTimeSend() - TimeHelper.getCurrentTime();
        mPref.edit().putLong(
                "pref_receive_music_difference_time", difference).apply();
    }

    /**
     * Remembers which thread has a pending sent invite; -1 means none, and
     * updateStateAndSessionMusicAfterRestartApp then does nothing.
     */
    public void updatePrefSendInviteMusic(int threadId) {
        if (mPref == null) {
            mPref = mApplication.getSharedPreferences(
                    "com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        mPref.edit().putInt(
                "pref_send_music_last_thread_id", threadId).apply();
    }

    /**
     * Restores a pending invite after a restart. An invite sent 30,000 ms ago has difference
     * 30,000, which is within 119,000, so its countdown restarts with 89,000 ms left. One sent
     * 130,000 ms ago is marked timed out and any session is cleared. The message is saved in both
     * cases.
     */
    public void updateStateAndSessionMusicAfterRestartApp() {
        if (mPref == null) {
            mPref = mApplication.getSharedPreferences(
                    "com.viettel.reeng.app", Context.MODE_PRIVATE);
        }
        int threadId = mPref.getInt("pref_send_music_last_thread_id", -1);

        if (threadId != -1) {
            MessageBusiness messageBusiness = mApplication.getMessageBusiness();
            ThreadMessage thread = messageBusiness.findThreadByThreadId(threadId);
            if (thread != null) {
                ReengMessage sendInviteMessage = messageBusiness.findLastMessageSendInviteMusic(thread);
                if (sendInviteMessage != null && sendInviteMessage.getMusicState() == 4) {
                    MediaModel mediaModel = sendInviteMessage.getSongModel(this);
                    long difference = TimeHelper.getCurrentTime() - sendInviteMessage.getTime();
                    if (mediaModel != null && difference <= 119000L) {
                        int duration = 119000 - (int) difference;
                        sendInviteMessage.setDuration(duration);
                        CountDownInviteManager.getInstance(mApplication).startCountDownMessage(sendInviteMessage);
                        // The session is rebuilt only when nothing else is playing. Its id is the
                        // invite's packet id, the same value re-invites store as their session.
                        if (!isExistListenMusic()) {
                            // reset state and start session
                            currentMusicSessionId = sendInviteMessage.getPacketId();
                            currentNumberFriend = sendInviteMessage.getReceiver();
                            currentSong = mediaModel;
                            isOnRoom = false;
                            listenAlbum = false;
                        }
                    } else {
                        messageBusiness.updateSendInviteMessageTimeout(sendInviteMessage);
                        CountDownInviteManager.getInstance(mApplication).stopCountDownMessage(sendInviteMessage);
                        if (!TextUtils.isEmpty(currentMusicSessionId)) {
                            resetSessionMusic();
                        }
                    }
                    messageBusiness.updateAllFieldsOfMessage(sendInviteMessage);
                }
            }
        }
    }

    /**
     * Only music_info and confide_accepted presences are used, with confide_accepted selecting the
     * confide lists. The room is matched by roomId in both the new and the displayed list, and
     * only a match in the displayed list triggers a listener refresh. Parse errors are logged and
     * ignored.
     */
    public void updateStrangerMusicAfterReceiverPresence(Presence presence, Presence.SubType subType) {
        String musicInfo = presence.getMusicInfo();
        if (TextUtils.isEmpty(musicInfo)) return;
        boolean isConfide = false;
        if (subType == Presence.SubType.music_info || subType == Presence.SubType.confide_accepted) {
            if (subType == Presence.SubType.confide_accepted) {
                isConfide = true;
            }
            try {
                StrangerMusic roomNew = new StrangerMusic();
                JSONObject jsonObject = new JSONObject(musicInfo);
                if (jsonObject.has("info")) {
                    ArrayList<StrangerMusic> listNews;
                    ArrayList<StrangerMusic> listCurrent;
                    if (isConfide) {
                        listNews = newStrangerConfides;
                    } else {
                        listNews = newStrangerMusics;
                    }
                    if (isConfide) {
                        listCurrent = strangerConfides;
                    } else {
                        listCurrent = strangerMusics;
                    }
                    roomNew.setJsonObject(jsonObject.getJSONObject("info"), isConfide);

                    if (listNews != null) {
                        for (StrangerMusic roomOld : listNews) {
                            if (roomOld.getRoomId() == roomNew.getRoomId()) {
                                updateStranger(roomOld, roomNew);
                                break;
                            }
                        }
                    }

                    if (listCurrent != null) {
                        for (StrangerMusic roomOld : listCurrent) {
                            if (roomOld.getRoomId() == roomNew.getRoomId()) {
                                updateStranger(roomOld, roomNew);
                                notifyRefreshData();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "Exception", e);
            }
        }
    }

    /**
     * Implemented by screens waiting on a song change. They are told when the partner confirms it
     * or when the 30 s countdown runs out first.
     */
    public interface OnActionMusicResponseListener {
        void onActionResponse(ReengMusicPacket packet);

        void onTimeOutRequest(ReengMusicPacket packet);
    }

    /**
     * Callbacks for stranger list loading. A full refresh uses onStarting followed by
     * onRefreshData... or onError. A filtered load fails through onFilterDataError. A check-new
     * request only gets onNotifyNewRoomResponse.
     */
    public interface OnLoadDataResponseListener {
        void onError(int errorCode);

        void onNotifyNewRoomResponse(boolean hasNewRoom);

        void onFilterDataError(int errorCode);

        void onStarting();

        void onLoadMoreMusicResponse(ArrayList<StrangerMusic> listAll, ArrayList<StrangerMusic> listAppend);

        void onLoadMoreConfideResponse(ArrayList<StrangerMusic> listAll, ArrayList<StrangerMusic> listAppend);

        void onRefreshDataMusicResponse(ArrayList<StrangerMusic> listMusic, ArrayList<StrangerSticky> listStrangerSticky);

        void onRefreshDataConfideResponse(ArrayList<StrangerMusic> listMusic, ArrayList<StrangerSticky> listStrangerSticky);

        void onRefreshDataWhenReceiverPresence();

        void onReloadDataWhenEventMessage();
    }

    public interface OnCancelStrangerRoom {
        void onResponse();
    }

    /**
     * errorCode is -1 offline, 0 for parse, network or empty-URL failures, or the server code;
     * description is always empty here.
     */
    public interface OnGetDetailWatchVideoListener {
        void onResponse(MediaModel mediaModel);

        void onError(int errorCode, String description);
    }

    public interface OnGetListWatchVideoListener {
        void onResponse(ArrayList<MediaModel> videos);

        void onError(int errorCode, String description);
    }

    /**
     * onGotoChange means switching the song in the session already running, and onGotoSelect means
     * starting fresh after any clashing session has been ended.
     */
    public interface OnConfirmMusic {
        void onGotoChange();

        void onGotoSelect();
    }

    /**
     * onError receives the poster's name as the message argument, which getMessageErrorByErrorCode
     * uses for the already-accepted text.
     */
    public interface onAcceptStrangerRoomListener {
        void onResponse(ThreadMessage threadMessage, StrangerMusic stranger, boolean isConfide);

        void onError(int errorCode, String messsage, boolean isConfide);
    }

    public interface onCancelStrangeRoomListener {
        void onResponse();

        void onError(int errorCode);
    }

    /**
     * On success the list is the live displayed list with the new room already at its top.
     */
    public interface onCreateStrangerRoomListener {
        void onResponse(ArrayList<StrangerMusic> list, boolean isConfide);

        void onError(int errorCode);
    }

    public interface onReInviteListener {
        void onResponse(ThreadMessage thread);
    }
}
