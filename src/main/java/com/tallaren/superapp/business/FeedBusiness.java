/*
 * Holds the in-memory state of a social feed: the main feed list, feeds pushed in through presence
 * stanzas, the user's own posts, a profile feed, notifications and discovery content. It also
 * resolves tag display names and saves lists as JSON in shared preferences. A presence update is
 * parsed with Gson and prepended to the presence list; it is merged into the main list only when
 * every pending presence feed belongs to the current user, otherwise listeners are just told that
 * new feeds exist. Like and unlike actions are buffered per URL and sent as one batch after a
 * quiet window run by a CountDownTimer. Notification counts reach the UI through
 * FeedBusinessInterface.
 */
package com.tallaren.superapp.business;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.onmedia.ContentDiscovery;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.NotificationModel;
import com.tallaren.superapp.database.model.onmedia.ObjectLikeTmp;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedsModel;
import com.tallaren.superapp.database.model.onmedia.SieuHaiModel;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.jivesoftware.smack.packet.Presence;

public class FeedBusiness {
    private static final String TAG = "FeedBusiness";

    /**
     * Main feed list; getListFeed returns this same instance, so callers read and change it
     * directly. setListFeed keeps the instance, but the presence merge and the preference load
     * replace it.
     */
    private ArrayList<FeedModelOnMedia> listFeed = new ArrayList<>();
    /**
     * Feeds received through presence stanzas, newest batch first; they stay here until merged
     * into listFeed.
     */
    private ArrayList<FeedModelOnMedia> listFeedPresence = new ArrayList<>();
    /**
     * The user's own posts waiting to be merged into listFeed by insertListPostToListFeed.
     */
    private ArrayList<FeedModelOnMedia> listPost = new ArrayList<>();
    /**
     * Keyed by the content URL exactly as given (not normalized), so one entry per URL and the
     * latest feed wins.
     */
    private HashMap<String, FeedModelOnMedia> hashMapFeedTmp = new HashMap<>();
    private ArrayList<NotificationModel> listNotification = new ArrayList<>();
    private ArrayList<FeedModelOnMedia> listFeedProfile = new ArrayList<>();
    private int totalNotify = 0;
    private boolean needToRefreshListNotify;
    private FeedModelOnMedia feedPlayList;
    private FeedModelOnMedia feedProfileProcess;
    /**
     * Pending like actions keyed by URL; a second action on the same URL replaces the first before
     * the batch is sent.
     */
    private HashMap<String, ObjectLikeTmp> hashMapActionLike = new HashMap<>();
    private ArrayList<ContentDiscovery> listContentDiscoveries = new ArrayList<>();
    private HashMap<String, ArrayList<ContentDiscovery>> hashMapDiscoveriesType = new HashMap<>();
    private ArrayList<Video> listSieuHai = new ArrayList<>();
    private WSOnMedia rest;
    private SharedPreferences mPref;
    /**
     * Cached server time offset; zero means "not loaded", so a stored offset of zero is re-read
     * from preferences on every call.
     */
    private long deltaTimeServer;
    private CountDownTimer timerActionLike;
    /**
     * True from timerActionLike.start until onFinish runs or the timer is cancelled.
     */
    private boolean isRunningCountDown;
    /**
     * Used as both the countdown length and the tick interval, in milliseconds, so the timer fires
     * onFinish once with no useful ticks.
     */
    private static int TIME_COUNTDOWN_ACTION_LIKE = 3000;
    private FeedBusinessInterface feedBusinessInterface;
    /**
     * JID number of the account current at construction; stays null if there was none, and later
     * tag resolution compares against this value.
     */
    private String myPhone;
    private ContactBusiness mContactBusiness;
    private ApplicationController mApplicationController;

    public FeedBusiness(ApplicationController app) {
        mApplicationController = app;
        mContactBusiness = mApplicationController.getContactBusiness();
        ReengAccount account = mApplicationController.getReengAccountBusiness().getCurrentAccount();
        if (account != null) {
            myPhone = account.getJidNumber();
        }
        // Mode 0 is Context.MODE_PRIVATE; the same preferences hold the time offset and the cached
        // feed and notification JSON.
        mPref = mApplicationController.getSharedPreferences("com.viettel.reeng.app", 0);

        rest = new WSOnMedia(mApplicationController);
        initCountDown();
    }

    public ArrayList<FeedModelOnMedia> getListFeed() {
        return listFeed;
    }

    /**
     * Copies into the existing list instead of replacing it, so references already handed out by
     * getListFeed keep seeing the new contents.
     */
    public void setListFeed(ArrayList<FeedModelOnMedia> list) {
        listFeed.clear();
        listFeed.addAll(list);
    }

    public ArrayList<FeedModelOnMedia> getListPost() {
        return listPost;
    }

    public ArrayList<Video> getListSieuHai() {
        return listSieuHai;
    }

    /**
     * Does nothing unless both lists are non-empty, so posts are never merged into an empty
     * listFeed.
     */
    public void insertListPostToListFeed() {
        if (Utilities.notEmpty(listPost) && Utilities.notEmpty(listFeed)) {
            Log.i(TAG, "deleteDuplicateTwoList size listPost: " + listPost.size() + ", listFeed: " + listFeed.size());
            Set<FeedModelOnMedia> set = new HashSet<>(listFeed);
            Set<FeedModelOnMedia> tmpSet = new HashSet<>(listPost);
            // The set difference relies on FeedModelOnMedia equals and hashCode; listPost becomes
            // only the posts not already in listFeed, and its order is lost through the HashSet.
            tmpSet.removeAll(set);
            listPost = new ArrayList<>(tmpSet);
            //insert listfeed
            for (FeedModelOnMedia media : listPost) {
                // Posts that are null or have an empty base64 row id stay in listPost but are not
                // added to listFeed.
                if (!(media == null || !Utilities.notEmpty(media.getBase64RowId()))) {
                    listFeed.add(media);
                }
            }
            // Re-sorts by the natural ordering of FeedModelOnMedia, so the merged posts take their
            // ordered place instead of staying at the end.
            Collections.sort(listFeed);
            Log.i(TAG, "after deleteDuplicateTwoList size listPost: " + listPost.size() + ", listFeed: " + listFeed.size());
        }
    }

    /**
     * Requires a non-null FeedContent; the URL is used raw, unlike the normalized URLs in
     * deleteDuplicateFeed.
     */
    public void addFeedToHashMap(FeedModelOnMedia feedModel) {
        hashMapFeedTmp.remove(feedModel.getFeedContent().getUrl());
        hashMapFeedTmp.put(feedModel.getFeedContent().getUrl(), feedModel);
    }

    public FeedModelOnMedia getFeedFromHashMap(String uri) {
        return hashMapFeedTmp.get(uri);
    }

    public void clearHashMapFeed() {
        hashMapFeedTmp.clear();
    }

    public void clearListFeedPresence() {
        listFeedPresence.clear();
    }

    public ArrayList<FeedModelOnMedia> getListFeedPresence() {
        return listFeedPresence;
    }

    private void deleteAndEditFeed(ArrayList<FeedModelOnMedia> list) {
        ArrayList<FeedModelOnMedia> listFeed = new ArrayList<>();
        HashMap<String, FeedModelOnMedia> hashMap = new HashMap<>();
        for (FeedModelOnMedia item : list) {
            if (!hashMap.containsKey(item.getBase64RowId())) {
                listFeed.add(item);
                hashMap.put(item.getBase64RowId(), item);
            }
        }
        Collections.sort(listFeed);
    }

    /**
     * Keeps the first item for each URL after TextHelper.replaceUrl normalization. Items whose
     * action is DELETE or UNLIKE are dropped and do not claim their URL, so for [A(url x, DELETE),
     * B(url x, LIKE)] the result is [B]. Every item needs a non-null FeedContent.
     */
    private ArrayList<FeedModelOnMedia> deleteDuplicateFeed(ArrayList<FeedModelOnMedia> list) {
        ArrayList<FeedModelOnMedia> newList = new ArrayList<>();
        HashMap<String, FeedModelOnMedia> hashMap = new HashMap<>();
        for (FeedModelOnMedia item : list) {
            String url = TextHelper.replaceUrl(item.getFeedContent().getUrl());
            if (!hashMap.containsKey(url) && item.getActionType() != FeedModelOnMedia.ActionLogApp.DELETE && item.getActionType() != FeedModelOnMedia.ActionLogApp.UNLIKE) {
                newList.add(item);
                hashMap.put(url, item);
            }
        }
        return newList;
    }

    public ArrayList<FeedModelOnMedia> getListFeedAfterDeleteDuplicate() {
        // list is listFeed itself, not a copy, so the presence feeds are inserted into listFeed.
        // Putting them first makes them win over older entries with the same URL in
        // deleteDuplicateFeed.
        ArrayList<FeedModelOnMedia> list = listFeed;
        list.addAll(0, listFeedPresence);
        deleteAndEditFeed(list);
        return deleteDuplicateFeed(list);
    }

    /**
     * Fills each tag's contact name in place, in this order: the account's user name for the
     * user's own number, then the phone-book name, then the name sent with the tag, then the
     * masked number, then "***". Each tag needs a non-null msisdn, because equals is called on it
     * before any check. The same list is returned.
     */
    public ArrayList<FeedAction> preProcessFeedActionListTag(ArrayList<FeedAction> list) {
        if (list != null && !list.isEmpty()) {
            PhoneNumber phoneNumber;
            for(FeedAction action : list) {
                ArrayList<TagLordeNix> listTag = action.getListTag();
                if (listTag != null && !listTag.isEmpty()) {
                    for (TagLordeNix item : listTag) {
                        String number = item.getMsisdn();
                        if (number.equals(myPhone)) {
                            item.setContactName(mApplicationController.getReengAccountBusiness().getUserName());
                            continue;
                        }
                        phoneNumber = mContactBusiness.getPhoneNumberFromNumber(number);
                        if (phoneNumber != null) {
                            item.setContactName(phoneNumber.getName());
                        } else if (!TextUtils.isEmpty(item.getName())) {
                            item.setContactName(item.getName());
                        } else if (!TextUtils.isEmpty(item.getMsisdn())) {
                            item.setContactName(Utilities.hidenPhoneNumber(item.getMsisdn()));
                        } else {
                            item.setContactName("***");
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Resolves names for both the feed-level tags and the tags inside the feed content through
     * processTag, changing the feed in place.
     */
    public FeedModelOnMedia preProcessFeedModelListTag(FeedModelOnMedia feed) {
        //tag lordenix
        ArrayList<TagLordeNix> listTag = feed.getListTag();
        if (listTag != null && !listTag.isEmpty()) {
            for (TagLordeNix item : listTag) {
                processTag(item);
            }
        }
        //tag in content
        if (feed.getFeedContent() != null && feed.getFeedContent().getContentListTag() != null && !feed.getFeedContent().getContentListTag().isEmpty()) {
            ArrayList<TagLordeNix> contentListTag = feed.getFeedContent().getContentListTag();
            for (TagLordeNix item : contentListTag) {
                processTag(item);
            }
        }
        return feed;
    }

    /**
     * Tags with a null or empty msisdn keep their current contact name; otherwise the same
     * priority order applies as in preProcessFeedActionListTag.
     */
    private void processTag(TagLordeNix item) {
        String number = item.getMsisdn();
        if (!TextUtils.isEmpty(number)) {
            if (number.equals(myPhone)) {
                item.setContactName(mApplicationController.getReengAccountBusiness().getUserName());
            } else {
                PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(number);
                if (phoneNumber != null) {
                    item.setContactName(phoneNumber.getName());
                } else if (!TextUtils.isEmpty(item.getName())) {
                    item.setContactName(item.getName());
                } else if (!TextUtils.isEmpty(item.getMsisdn())) {
                    item.setContactName(Utilities.hidenPhoneNumber(item.getMsisdn()));
                } else {
                    item.setContactName("***");
                }
            }
        }
    }

    /**
     * The list form of preProcessFeedModelListTag: every feed's own tags and content tags are
     * resolved in place, and the same list is returned.
     */
    public ArrayList<FeedModelOnMedia> preProcessListFeedModelListTag(ArrayList<FeedModelOnMedia> list) {
        if (list != null && !list.isEmpty()) {
            for (FeedModelOnMedia feed : list) {
                //tag lordenix
                ArrayList<TagLordeNix> listTag = feed.getListTag();
                if (listTag != null && !listTag.isEmpty()) {
                    for (TagLordeNix item : listTag) {
                        processTag(item);
                    }
                }
                //tag in content
                if (feed.getFeedContent() != null && feed.getFeedContent().getContentListTag() != null && !feed.getFeedContent().getContentListTag().isEmpty()) {
                    ArrayList<TagLordeNix> contentListTag = feed.getFeedContent().getContentListTag();
                    for (TagLordeNix item : contentListTag) {
                        processTag(item);
                    }
                }
            }
        }
        return list;
    }

    public boolean isNeedToRefreshListNotify() {
        return this.needToRefreshListNotify;
    }

    public void setNeedToRefreshListNotify(boolean needToRefreshListNotify) {
        this.needToRefreshListNotify = needToRefreshListNotify;
    }

    public ArrayList<NotificationModel> getListNotification() {
        return listNotification;
    }

    public void setListNotification(ArrayList<NotificationModel> list) {
        listNotification = list;
    }

    public void setFeedBusinessInterface(FeedBusinessInterface feedBusinessInterface) {
        synchronized (this) {
            this.feedBusinessInterface = feedBusinessInterface;
        }
    }

    public long getDeltaTimeServer() {
        // Lazy load: the first call with an unset offset reads "delta_time" from preferences,
        // defaulting to zero.
        if (this.deltaTimeServer == 0) {
            this.deltaTimeServer = this.mPref.getLong("delta_time", 0);
        }
        return this.deltaTimeServer;
    }

    public void setDeltaTimeServer(long value) {
        this.deltaTimeServer = value;
        // Stored in memory at once and written to preferences asynchronously through apply.
        this.mPref.edit().putLong("delta_time", value).apply();
    }

    /**
     * Linear scan of listFeed; returns the first feed whose base64 row id matches, or null for an
     * empty id or no match.
     */
    public FeedModelOnMedia getFeedFromRowId(String rowId) {
        if (TextUtils.isEmpty(rowId)) {
            return null;
        }
        for (FeedModelOnMedia item : listFeed) {
            if (rowId.equals(item.getBase64RowId())) {
                return item;
            }
        }
        return null;
    }

    public FeedModelOnMedia getFeedModelFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Both the argument and each feed URL go through TextHelper.replaceUrl, so different forms
        // of the same link match; feeds without content are skipped.
        url = TextHelper.replaceUrl(url);
        for (FeedModelOnMedia feedModelOnMedia : listFeed) {
            FeedContent feedContent = feedModelOnMedia.getFeedContent();
            if (feedContent != null && TextHelper.replaceUrl(feedContent.getUrl()).equals(url)) {
                return feedModelOnMedia;
            }
        }
        return null;
    }

    public void setListFeedProfile(ArrayList<FeedModelOnMedia> list) {
        listFeedProfile = list;
    }

    public ArrayList<FeedModelOnMedia> getListFeedProfile() {
        return listFeedProfile;
    }

    /**
     * Searches only the profile list; every profile feed must have a non-null row id, because
     * equals is called on it.
     */
    public FeedModelOnMedia getFeedProfileFromRowId(String rowId) {
        if (TextUtils.isEmpty(rowId)) {
            return null;
        }
        for (FeedModelOnMedia feed : listFeedProfile) {
            if (feed.getBase64RowId().equals(rowId)) {
                return feed;
            }
        }
        return null;
    }

    /**
     * Compares URLs exactly, without the replaceUrl normalization used by getFeedModelFromUrl;
     * feeds without content are skipped.
     */
    public FeedModelOnMedia getFeedProfileFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (FeedModelOnMedia feed : listFeedProfile) {
            if (feed.getFeedContent() == null) {
                continue;
            }
            if (feed.getFeedContent().getUrl().equals(url)) {
                return feed;
            }
        }
        return null;
    }

    public FeedModelOnMedia getFeedPlayList() {
        return feedPlayList;
    }

    public void setFeedPlayList(FeedModelOnMedia feedPlayList) {
        this.feedPlayList = feedPlayList;
    }

    public FeedModelOnMedia getFeedProfileProcess() {
        return feedProfileProcess;
    }

    public void setFeedProfileProcess(FeedModelOnMedia feedProfileProcess) {
        this.feedProfileProcess = feedProfileProcess;
    }

    /**
     * MD5 of "social_<jid>_<current millis>", so the value changes each millisecond, and two calls
     * within the same millisecond give the same key.
     */
    public String generateUrlSocial() {
        StringBuilder key = new StringBuilder();
        key.append("social").append("_").append(mApplicationController.getReengAccountBusiness().getJidNumber())
                .append("_")
                .append(System.currentTimeMillis());
        return EncryptUtil.encryptMD5(key.toString());
    }

    /**
     * The copy menu shows for feeds that OnMediaHelper treats as audio views, for the news, video,
     * audio and image types, and for social items only when their subtype is social_link. Null
     * feed or content gives false.
     */
    public boolean checkFeedToShowMenuCopy(FeedModelOnMedia feedOnMedia) {
        if (feedOnMedia == null) return false;
        FeedContent feedContent = feedOnMedia.getFeedContent();
        if (feedContent == null) return false;
        String itemType = feedContent.getItemType();
        String itemSubType = feedContent.getItemSubType();
        return OnMediaHelper.isFeedViewAudio(feedContent) || "news".equals(itemType)
                || "video".equals(itemType)
                || "audio".equals(itemType)
                || "image".equals(itemType)
                || ("social".equals(itemType)
                && "social_link".equals(itemSubType));
    }

    public void updateFeedAfterReceiverPresence(Presence presence) {
        // Only available presences are handled; every other presence type leaves the feed state
        // unchanged.
        if (presence.getType() == Presence.Type.available) {
            String feedString = presence.getFeed();
            Log.i(TAG, "feedString: " + feedString);
            Gson gson = new Gson();
            // The presence feed payload is expected to be JSON of a RestAllFeedsModel; its data
            // list holds the pushed feeds.
            RestAllFeedsModel feedsModel = gson.fromJson(feedString, RestAllFeedsModel.class);
            if (feedsModel.getData() != null) {
                Log.i(TAG, "feed presence size: " + feedsModel.getData().size());
                // Each batch goes in front, so the newest presence feeds come first.
                listFeedPresence.addAll(0, feedsModel.getData());
                Log.i(TAG, "listFeedPresence after add: " + listFeedPresence.size());
                // If every pending presence feed is the user's own, they are merged and
                // de-duplicated at once and listeners get isNewFeed true. Otherwise they stay
                // pending and listeners get isNewFeed false.
                if (hasOnlyMyFeed()) {
                    Log.i(TAG, "hasOnlyMyFeed notify nowwww");
                    listFeed = getListFeedAfterDeleteDuplicate();
                    clearListFeedPresence();
                    notifyNewFeed(true, false);
                } else {
                    Log.i(TAG, "wtf");
                    notifyNewFeed(false, false);
                }
            }
        }
    }

    /**
     * True when the presence list is empty or every feed's user msisdn equals myPhone. Each feed
     * needs user info with a msisdn.
     */
    private boolean hasOnlyMyFeed() {
        boolean isAllFeed = true;
        for (FeedModelOnMedia feed : listFeedPresence) {
            if (!feed.getUserInfo().getMsisdn().equals(myPhone)) {
                isAllFeed = false;
            }
        }
        return isAllFeed;
    }

    /**
     * Forwards both flags to the ListenerHelper singleton, which delivers the feed notification to
     * registered listeners.
     */
    public void notifyNewFeed(boolean isNewFeed, boolean scrollToFirst) {
        ListenerHelper.getInstance().onNotifyFeedOnMedia(isNewFeed, scrollToFirst);
    }

    public static ArrayList<TagLordeNix> getListTagFromListPhoneNumber(ArrayList<PhoneNumber> listContactSelected) {
        ArrayList<TagLordeNix> list = new ArrayList<>();
        if (listContactSelected != null && !listContactSelected.isEmpty()) {
            for (PhoneNumber phoneNumber : listContactSelected) {
                String tagName = phoneNumber.getNickName();
                if (TextUtils.isEmpty(tagName)) {
                    tagName = Utilities.hidenPhoneNumber(phoneNumber.getJidNumber());
                }
                if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(phoneNumber.getJidNumber())) {
                    TagLordeNix tag = new TagLordeNix("@" + tagName, tagName, phoneNumber.getJidNumber());
                    tag.setContactName(phoneNumber.getName());
                    list.add(tag);
                }
            }
        }
        return list;
    }

    /**
     * Serializes the tags as {"tags":[...]}. An empty list gives "", and so does a null list,
     * because the NullPointerException is caught by the Exception handler.
     */
    public static String getTextTag(ArrayList<TagLordeNix> listTag) {
        try {
            if (!listTag.isEmpty()) {
                JsonElement array = new GsonBuilder().create().toJsonTree(listTag).getAsJsonArray();
                Log.i(TAG, "jsonarray: " + array.toString());
                JsonObject object = new JsonObject();
                object.add("tags", array);
                Log.i(TAG, "jsonobject: " + object.toString());
                return object.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return "";
    }

    /**
     * Replaces, in list order, the first literal occurrence of each tag name with its contact
     * name. Pattern.quote keeps the tag name literal, but the contact name is a regex replacement,
     * so "$" and "\" in it follow Matcher replacement rules. Empty content or no tags returns the
     * content unchanged.
     */
    public static String getTextTagCopy(String content, ArrayList<TagLordeNix> listTag) {
        if (TextUtils.isEmpty(content) || listTag == null || listTag.isEmpty()) {
            return content;
        } else {
            String text = content;
            for (TagLordeNix tag : listTag) {
                text = text.replaceFirst(Pattern.quote(tag.getTagName()),
                        tag.getContactName());
            }
            return text;
        }
    }

    /**
     * Saves the whole of listFeed as JSON under "feeds_data"; a NoSuchMethodError during
     * serialization or the write is swallowed, and the cache is then not updated.
     */
    public void setListFeedToPref() {
        try {
            Gson gson = new Gson();
            String feedData = gson.toJson(listFeed);
            mPref.edit().putString("feeds_data", feedData).apply();
        } catch (NoSuchMethodError e) {
            // ignored
        }
    }

    /**
     * When the cache holds a non-empty list, listFeed is replaced with it as well as returned. A
     * missing key gives "", which Gson parses to null, so a fresh empty list comes back; the same
     * happens on a parse error, and listFeed is left unchanged in both cases.
     */
    public ArrayList<FeedModelOnMedia> getListFeedFromPref() {
        try {
            String savedFeeds = mPref.getString("feeds_data", "");
            Log.i(TAG, "Cache: " + savedFeeds);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<FeedModelOnMedia>>() {
            }.getType();
            ArrayList<FeedModelOnMedia> list = gson.fromJson(savedFeeds, listType);
            if (list != null && !list.isEmpty()) {
                listFeed = list;
                return list;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return new ArrayList<>();
    }

    /**
     * Same cache pattern for notifications under "notify_data", but any serialization exception
     * here reaches the caller.
     */
    public void setListNotifyToPref() {
        Gson gson = new Gson();
        String notify = gson.toJson(listNotification);
        mPref.edit().putString("notify_data", notify).apply();
    }

    /**
     * Non-empty cached notifications also replace listNotification; otherwise an empty list is
     * returned and the field is left as it was.
     */
    public ArrayList<NotificationModel> getListNotifyFromPref() {
        try {
            String savedFeeds = mPref.getString("notify_data", "");
            Log.i(TAG, "Cache: " + savedFeeds);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<NotificationModel>>() {
            }.getType();
            ArrayList<NotificationModel> list = gson.fromJson(savedFeeds, listType);
            if (list != null && !list.isEmpty()) {
                listNotification = list;
                return list;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return new ArrayList<>();
    }

    public ArrayList<ContentDiscovery> getListContentDiscoveries() {
        return listContentDiscoveries;
    }

    /**
     * Rebuilds the type index from scratch, grouping discovery items by video type and storing
     * each item's index in the full list as its position. For types [a, b, a] the result is a:[0,
     * 2] and b:[1]. The grouped lists share their items with listContentDiscoveries, and a null
     * type is a valid HashMap key.
     */
    public void initHashmapDiscover() {
        hashMapDiscoveriesType = new HashMap<>();
        if (listContentDiscoveries != null && !listContentDiscoveries.isEmpty()) {
            ArrayList<ContentDiscovery> list = null;
            int size = listContentDiscoveries.size();
            for (int i = 0; i < size; i++) {
                ContentDiscovery content = listContentDiscoveries.get(i);
                content.setPosition(i);
                String type = content.getVideoType();
                if (hashMapDiscoveriesType.containsKey(type)) {
                    list = hashMapDiscoveriesType.get(type);
                } else {
                    list = new ArrayList<>();
                    hashMapDiscoveriesType.put(type, list);
                }
                list.add(content);
            }
        }
    }

    /**
     * Returns the map's own list, not a copy, so changes to it change the index. A null info or an
     * unknown type gives a new empty list.
     */
    public ArrayList<ContentDiscovery> getListDiscoverSameType(ContentDiscovery info) {
        if (info != null) {
            if (!hashMapDiscoveriesType.isEmpty()) {
                if (hashMapDiscoveriesType.containsKey(info.getVideoType())) {
                    return hashMapDiscoveriesType.get(info.getVideoType());
                }
            }
        }
        return new ArrayList<>();
    }

    public int getTotalNotify() {
        return totalNotify;
    }

    /**
     * The new count is pushed to the registered interface, if any, on the calling thread.
     */
    public void setTotalNotify(int totalNotify) {
        this.totalNotify = totalNotify;
        if (feedBusinessInterface != null) {
            feedBusinessInterface.onUpdateNotifyFeed(totalNotify);
        }
    }

    public interface FeedBusinessInterface {
        void onUpdateNotifyFeed(int number);
    }

    /**
     * A one-shot debounce timer: onTick is empty and onFinish clears the running flag before
     * flushing the buffered actions.
     */
    private void initCountDown() {
        timerActionLike = new CountDownTimer(TIME_COUNTDOWN_ACTION_LIKE, TIME_COUNTDOWN_ACTION_LIKE) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onfinish, sendactionlike");
                isRunningCountDown = false;
                sendActionLike();
            }
        };
    }

    /**
     * Each call restarts the countdown, so the batch goes out only after
     * TIME_COUNTDOWN_ACTION_LIKE ms with no new action. For example, a like at 0 s and an unlike
     * of the same URL at 1 s send a single unlike at about 4 s. Empty URLs are ignored.
     */
    public void addUrlActionLike(final String url, final String rowId, final FeedModelOnMedia.ActionLogApp action, final FeedContent feedContent) {
        Log.i(TAG, "addUrlActionLike: " + url + " action: " + action);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (hashMapActionLike == null) {
            hashMapActionLike = new HashMap<>();
        }
        hashMapActionLike.remove(url);
        hashMapActionLike.put(url, new ObjectLikeTmp(rowId, action, feedContent));
        if (timerActionLike == null) {
            initCountDown();
        }
        // Cancel before restarting so that one onFinish fires for the combined burst, not one per
        // call.
        if (isRunningCountDown) {
            timerActionLike.cancel();
        }
        isRunningCountDown = true;
        timerActionLike.start();
    }

    /**
     * Sends every buffered action, then empties the map so that the next batch starts clean.
     */
    private void sendActionLike() {
        if (hashMapActionLike == null) {
            hashMapActionLike = new HashMap<>();
            return;
        }
        for (Map.Entry<String, ObjectLikeTmp> item : hashMapActionLike.entrySet()) {
            String url = item.getKey();
            ObjectLikeTmp objectLikeTmp = item.getValue();
            actionLikeFeed(url, objectLikeTmp.getRowId(), objectLikeTmp.getActionLogApp(), objectLikeTmp.getFeedContent());
        }
        hashMapActionLike.clear();
    }

    /**
     * Sends one action through the REST log call. The response is only logged and errors are
     * ignored, so failed actions are not retried.
     */
    private void actionLikeFeed(String url, String rowId, final FeedModelOnMedia.ActionLogApp action, FeedContent feedContent) {
        Log.i(TAG, "actionLikeFeed: " + url + " action: " + action);
        rest.logAppV6(url, "", feedContent, action, "", rowId, "", null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "action " + action.toString() + " response: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Marks the notification with this id as seen on the server under the "onmedia" type; success
     * and failure are only logged.
     */
    public void setNotifySeen(String id) {
        rest.resetNotify(id, "onmedia", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "reset notify ok");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "reset notify onErrorResponse");
            }
        });
    }

    /**
     * Compares only the action at index 0. It returns true when that action is by myNumber and has
     * exactly the same comment text. myNumber and each compared comment must be non-null.
     */
    public boolean checkSpamComment(String currentCmt, ArrayList<FeedAction> actions, String myNumber) {
        int size = actions.size();
        if (size < 1) {
            return false;
        } else {
            FeedAction action = actions.get(0);
            if (myNumber.equals(action.getUserInfo().getMsisdn()) && action.getComment().equals(currentCmt)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same check for replies, but against the action at index 1, so at least two actions are
     * needed.
     */
    public boolean checkSpamReplyComment(String currentCmt, ArrayList<FeedAction> actions, String myNumber) {
        int size = actions.size();
        if (size < 2) {
            return false;
        } else {
            FeedAction action = actions.get(1);
            if (myNumber.equals(action.getUserInfo().getMsisdn()) && action.getComment().equals(currentCmt)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Wraps a SieuHaiModel in a feed of item type "video" with an empty subtype and a fixed site.
     * The numeric id becomes the item id string. No row id, user info or tags are set, so lookups
     * by row id will not find this feed.
     */
    public FeedModelOnMedia convertSieuHaiToFeedOnMedia(SieuHaiModel sieuHaiModel) {
        if (sieuHaiModel == null) {
            return null;
        } else {
            Log.i(TAG, "sieuHaiModel: " + sieuHaiModel);
            FeedModelOnMedia feedModelOnMedia = new FeedModelOnMedia();
            FeedContent feedContent = new FeedContent();
            feedContent.setUrl(sieuHaiModel.getLink());
            feedContent.setItemType("video");
            feedContent.setItemSubType("");
            feedContent.setSite("sieuhai.tv");
            feedContent.setItemName(sieuHaiModel.getTitle());
            feedContent.setImageUrl(sieuHaiModel.getImageUrl());
            feedContent.setMediaUrl(sieuHaiModel.getVideoUrl());
            feedContent.setItemId(String.valueOf(sieuHaiModel.getId()));
            feedContent.setCountView(sieuHaiModel.getCountView());
            feedContent.setSite("sieuhai.tv");
            feedModelOnMedia.setFeedContent(feedContent);
            return feedModelOnMedia;
        }
    }
}
