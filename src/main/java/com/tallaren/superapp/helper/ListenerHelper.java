/*
 * Acts as a process-wide event bus. Components register listener objects in one of sixteen typed
 * lists, and producers call the matching dispatch method, which walks that list in registration
 * order and invokes the same callback on each listener. All state lives in one lazily created
 * instance reached through getInstance, so every caller shares the same lists. Each list is a
 * CopyOnWriteArrayList, so a listener may register or unregister from inside a callback without
 * breaking the loop in progress. Most dispatch methods log when nobody is listening, and
 * onConfigTabChanged also refreshes home tab data and disables shortcuts for tabs the config turns
 * off.
 */
package com.tallaren.superapp.helper;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.business.ContentConfigBusiness.OnConfigBannerChangeListener;
import com.tallaren.superapp.business.ContentConfigBusiness.OnConfigChangeListener;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper.UpdateListThread;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.GsmCallStateChange;
import com.tallaren.superapp.listeners.InitConfigDataListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.LoginFromAnonymousListener;
import com.tallaren.superapp.listeners.OfficerAccountChangeListener;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.listeners.SyncContactListner;
import com.tallaren.superapp.listeners.ThreadListChangeListener;
import com.tallaren.superapp.listeners.UpdateMessageListener;
import com.tallaren.superapp.listeners.UploadImageListener;
import com.tallaren.superapp.network.file.DownloadListener;
import com.tallaren.superapp.network.file.DownloadRequest;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerHelper {
    private static final String TAG = "ListenerHelper";
    /**
     * Holds the shared instance; it stays null until the first getInstance call creates it.
     */
    private static ListenerHelper mInstance;
    /**
     * Every list here is copy-on-write: each add or remove copies the backing array, while a
     * for-each loop walks the snapshot taken when it began. So a listener removed during a
     * dispatch still receives the current event, and a listener added during a dispatch first
     * hears the next one.
     */
    private CopyOnWriteArrayList<ContactChangeListener> mContactChangeListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<ProfileListener> mProfileChangeListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<InitDataListener> mInitDataListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<InitConfigDataListener> mInitConfigDataListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OfficerAccountChangeListener> mOfficerListeners = new CopyOnWriteArrayList<>();
    /**
     * Serves both onConfigBannerChanged and onConfigBannerCallChanged, so one registration
     * receives app banner and call banner updates alike.
     */
    private CopyOnWriteArrayList<OnConfigBannerChangeListener> mConfigBannerListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<UploadImageListener> mUploadImageListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<FeedOnMediaListener> mFeedOnMediaListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<GsmCallStateChange> gsmCallStateListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<DownloadListener> mDownloadListeners = new CopyOnWriteArrayList<>();
    /**
     * Unlike the other lists, this one starts null and is created by the first
     * addSyncContactListner call; removeSyncContactListner and syncContactNotify both handle the
     * null state.
     */
    private CopyOnWriteArrayList<SyncContactListner> mSyncContactListners;
    private CopyOnWriteArrayList<ThreadListChangeListener> mThreadsChangedListeners = new
            CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<UpdateMessageListener> mUpdateMessageListener = new
            CopyOnWriteArrayList<>();
    /**
     * Serves the background-header, sticky-banner and tab dispatchers, so a listener registered
     * here receives all three kinds of config change.
     */
    private CopyOnWriteArrayList<ContentConfigBusiness.OnConfigChangeListener> mConfigChangeList = new
            CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<UpdateListThread> mPrefixUpdateListThread = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<LoginFromAnonymousListener> mLoginAnonymousListener = new CopyOnWriteArrayList<>();

    /**
     * Private, so getInstance is the only way to reach the shared lists.
     */
    private ListenerHelper() {

    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build an instance and
     * end up registering listeners on different lists. Later calls still take the lock but only
     * return the stored object.
     */
    public static synchronized ListenerHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ListenerHelper();
        }
        return mInstance;
    }

    /**
     * Reads seven enable flags from the config business and disables the launcher shortcut of each
     * tab whose flag is off. The hot tab is tied to the OnMedia flag rather than to a tab flag of
     * its own. Nothing here turns a shortcut back on when a flag is re-enabled.
     */
    private void removeShortcut(ApplicationController application) {
        if (!application.getConfigBusiness().isEnableTabVideo()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_video), application);
        }
        if (!application.getConfigBusiness().isEnableTabMovie()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_movie), application);
        }
        if (!application.getConfigBusiness().isEnableTabMusic()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_music), application);
        }
        if (!application.getConfigBusiness().isEnableTabNews()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_news), application);
        }
        if (!application.getConfigBusiness().isEnableTabStranger()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_stranger), application);
        }
        if (!application.getConfigBusiness().isEnableOnMedia()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_hot), application);
        }
        if (!application.getConfigBusiness().isEnableTabTiin()) {
            LordeNixShortcutManager.disableShortcut(LordeNixShortcutManager.convertShortcutId(TabHomeHelper.HomeTab.tab_tiins), application);
        }
    }

    /**
     * Registration is idempotent: contains compares by equals, so adding the same listener twice
     * leaves one entry and it gets one callback per event. Every add method below follows this
     * pattern.
     */
    public void addConfigBannerListener(OnConfigBannerChangeListener l) {
        if (!mConfigBannerListeners.contains(l)) {
            mConfigBannerListeners.add(l);
        }
    }

    public void addConfigChangeListener(OnConfigChangeListener l) {
        if (!mConfigChangeList.contains(l)) {
            mConfigChangeList.add(l);
        }
    }

    public void addContactChangeListener(ContactChangeListener l) {
        if (!mContactChangeListeners.contains(l)) {
            mContactChangeListeners.add(l);
        }
    }

    public void addDownloadListener(DownloadListener downloadListener) {
        if (!mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.add(downloadListener);
        }
    }

    public void addGsmCallListener(GsmCallStateChange listener) {
        if (!gsmCallStateListeners.contains(listener)) {
            gsmCallStateListeners.add(listener);
        }
    }

    public void addInitConfigDataListener(InitConfigDataListener l) {
        if (!mInitConfigDataListeners.contains(l)) {
            mInitConfigDataListeners.add(l);
        }
    }

    public void addInitDataListener(InitDataListener l) {
        if (!mInitDataListeners.contains(l)) {
            mInitDataListeners.add(l);
        }
    }

    public void addLoginAnonymousListener(LoginFromAnonymousListener listener) {
        if (!mLoginAnonymousListener.contains(listener)) {
            mLoginAnonymousListener.add(listener);
        }
    }

    public void addNotifyFeedOnMediaListener(FeedOnMediaListener l) {
        if (!mFeedOnMediaListeners.contains(l)) {
            mFeedOnMediaListeners.add(l);
        }
    }

    public void addOfficerAccountListener(OfficerAccountChangeListener l) {
        if (!mOfficerListeners.contains(l)) {
            mOfficerListeners.add(l);
        }
    }

    public void addProfileChangeListener(ProfileListener l) {
        if (!mProfileChangeListeners.contains(l)) {
            mProfileChangeListeners.add(l);
        }
    }

    /**
     * Creates the list on first use, before the duplicate check runs against it.
     */
    public void addSyncContactListner(SyncContactListner listener) {
        if (mSyncContactListners == null) {
            mSyncContactListners = new CopyOnWriteArrayList<>();
        }
        if (!mSyncContactListners.contains(listener)) {
            mSyncContactListners.add(listener);
        }
    }

    public void addThreadsChangedListener(ThreadListChangeListener l) {
        if (!mThreadsChangedListeners.contains(l)) {
            mThreadsChangedListeners.add(l);
        }
    }

    public void addUpdateAllThreadListener(UpdateListThread updateListThread) {
        if (!mPrefixUpdateListThread.contains(updateListThread)) {
            mPrefixUpdateListThread.add(updateListThread);
        }
    }

    public void addUpdateMessageListener(UpdateMessageListener listener) {
        if (!mUpdateMessageListener.contains(listener)) {
            mUpdateMessageListener.add(listener);
        }
    }

    /**
     * The only add method that rejects null, so the upload list never holds a null entry.
     */
    public void addUploadImageListener(UploadImageListener listener) {
        if (listener != null && !mUploadImageListeners.contains(listener)) {
            mUploadImageListeners.add(listener);
        }
    }

    /**
     * Forwards the caller's code unchanged to each contact listener in registration order. As in
     * every dispatcher here, an exception thrown by one listener propagates to the caller, and the
     * listeners after it miss that event.
     */
    public void initContactListComplate(int what) {
        if (mContactChangeListeners != null && !mContactChangeListeners.isEmpty()) {
            for (ContactChangeListener c : mContactChangeListeners) {
                c.initListContactComplete(what);
            }
        } else {
            Log.i(TAG, "no listener for initContactListComplate");
        }
    }

    /**
     * Passes the new avatar URL as given to each profile listener, without checking it.
     */
    public void onAvatarChange(String urlAvatar) {
        if (mProfileChangeListeners != null && !mProfileChangeListeners.isEmpty()) {
            for (ProfileListener c : mProfileChangeListeners) {
                c.onAvatarChange(urlAvatar);
            }
        } else {
            Log.i(TAG, "no listener for onAvatar changed");
        }
    }

    /**
     * Uses the shared config-change list, so every config listener is asked to refresh the home
     * header background.
     */
    public void onConfigBackgroundHeaderHomeChanged() {
        if (mConfigChangeList != null && !mConfigChangeList.isEmpty()) {
            for (OnConfigChangeListener c : mConfigChangeList) {
                c.onConfigBackgroundHeaderHomeChange();
            }
        } else {
            Log.i(TAG, "no listener for onConfigBackgroundHeaderHomeChange");
        }
    }

    /**
     * Calls the call-banner callback on the banner list that onConfigBannerChanged also uses. Both
     * log the same text, so an empty-list log line does not tell which of the two events was
     * dropped.
     */
    public void onConfigBannerCallChanged(ArrayList<BannerLordeNix> bannerCaller) {
        if (mConfigBannerListeners != null && !mConfigBannerListeners.isEmpty()) {
            for (OnConfigBannerChangeListener c : mConfigBannerListeners) {
                c.onConfigBannerCallChanged(bannerCaller);
            }
        } else {
            Log.i(TAG, "no listener for onConfigBannerChanged");
        }
    }

    /**
     * The same list reference goes to every listener, so all of them receive one shared instance.
     */
    public void onConfigBannerChanged(final ArrayList<BannerLordeNix> bannerApp) {
        if (mConfigBannerListeners != null && !mConfigBannerListeners.isEmpty()) {
            for (OnConfigBannerChangeListener c : mConfigBannerListeners) {
                c.onConfigBannerChanged(bannerApp);
            }
        } else {
            Log.i(TAG, "no listener for onConfigBannerChanged");
        }
    }

    /**
     * Signals config readiness on its own list. It shares its log text with onDataReadyChange,
     * although the two use separate listener lists.
     */
    public void onConfigDataReadyChange() {
        if (mInitConfigDataListeners != null && !mInitConfigDataListeners.isEmpty()) {
            for (InitConfigDataListener c : mInitConfigDataListeners) {
                c.onConfigDataReady();
            }
        } else {
            Log.i(TAG, "no listener for load data complate");
        }
    }

    /**
     * Sticky-banner changes go to the same config-change listeners as tab and header changes.
     */
    public void onConfigStickyBannerChanged() {
        if (mConfigChangeList != null && !mConfigChangeList.isEmpty()) {
            for (OnConfigChangeListener c : mConfigChangeList) {
                c.onConfigStickyBannerChanged();
            }
        } else {
            Log.i(TAG, "no listener for onConfigStickyBannerChanged");
        }
    }

    /**
     * Rebuilds the home tab data before notifying, so listeners reacting to onConfigTabChange read
     * the updated tab set. Shortcuts are pruned only after every listener has run.
     */
    public void onConfigTabChanged(ApplicationController application) {
        TabHomeHelper.getInstant(application).initData();
        if (mConfigChangeList != null && !mConfigChangeList.isEmpty()) {
            for (OnConfigChangeListener c : mConfigChangeList) {
                c.onConfigTabChange();
            }
        } else {
            Log.i(TAG, "no listener for onConfigTabChanged");
        }
        // Runs last; if a listener throws, this step is skipped for that call.
        removeShortcut(application);
    }

    /**
     * Contact listeners also receive list-init, presence and roster events, so one registration
     * covers all four.
     */
    public void onContactChanged() {
        if (mContactChangeListeners != null && !mContactChangeListeners.isEmpty()) {
            for (ContactChangeListener c : mContactChangeListeners) {
                c.onContactChange();
            }
        } else {
            Log.i(TAG, "no listener for contacts changed");
        }
    }

    public void onCoverChange(String urlCover) {
        // Logs before the listener check, so the URL is recorded even when nobody is registered.
        Log.i(TAG, "onCoverChange=" + urlCover);
        if (mProfileChangeListeners != null && !mProfileChangeListeners.isEmpty()) {
            for (ProfileListener c : mProfileChangeListeners) {
                c.onCoverChange(urlCover);
            }
        } else {
            Log.i(TAG, "no listener for onCoverChange");
        }
    }

    /**
     * Notifies init-data listeners that data is ready; it logs the same text as
     * onConfigDataReadyChange when the list is empty.
     */
    public void onDataReadyChange() {
        if (mInitDataListeners != null && !mInitDataListeners.isEmpty()) {
            for (InitDataListener c : mInitDataListeners) {
                c.onDataReady();
            }
        } else {
            Log.i(TAG, "no listener for load data complate");
        }
    }

    /**
     * The three download dispatchers write no log when no listener is registered; the event is
     * simply dropped.
     */
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        if (mDownloadListeners != null && !mDownloadListeners.isEmpty()) {
            for (DownloadListener c : mDownloadListeners) {
                c.onDownloadComplete(downloadRequest);
            }
        }
    }

    /**
     * Passes the counters through untouched. For example, a request at 512 of 2048 bytes with
     * progress 25 reaches each listener as exactly those three values, and nothing is recomputed
     * here.
     */
    public void onDownloadProgress(DownloadRequest downloadRequest, long downloadedBytes, long totalBytes, int progress) {
        if (mDownloadListeners != null && !mDownloadListeners.isEmpty()) {
            for (DownloadListener c : mDownloadListeners) {
                c.onProgress(downloadRequest, downloadedBytes, totalBytes, progress);
            }
        }
    }

    /**
     * Calls onDownloadStarted on each registered download listener.
     */
    public void onDownloadStated(DownloadRequest downloadRequest) {
        if (mDownloadListeners != null && !mDownloadListeners.isEmpty()) {
            for (DownloadListener c : mDownloadListeners) {
                c.onDownloadStarted(downloadRequest);
            }
        }
    }

    /**
     * The state code and number go through unchanged; what they mean is defined by the producer
     * that calls this.
     */
    public void onGsmCallStateChanged(int state, String incomingNumber) {
        if (gsmCallStateListeners != null && !gsmCallStateListeners.isEmpty()) {
            for (GsmCallStateChange c : gsmCallStateListeners) {
                c.onCallGsmStateChanged(state, incomingNumber);
            }
        } else {
            Log.i(TAG, "no listener for GsmCallStateChange");
        }
    }

    /**
     * Logs at error level when empty, unlike the info-level logs of the other dispatchers.
     */
    public void onLoginFromAnonymous() {
        if (mLoginAnonymousListener != null && !mLoginAnonymousListener.isEmpty()) {
            for (LoginFromAnonymousListener c : mLoginAnonymousListener) {
                c.onLoginSuccess();
            }
        } else {
            Log.e(TAG, "no listener for mLoginAnonymousListener");
        }
    }

    /**
     * Both flags reach each feed listener together in a single call.
     */
    public void onNotifyFeedOnMedia(boolean isHasNotifyFeedOnMedia, boolean isHasNotify) {
        if (mFeedOnMediaListeners != null && !mFeedOnMediaListeners.isEmpty()) {
            for (FeedOnMediaListener c : mFeedOnMediaListeners) {
                c.notifyFeedOnMedia(isHasNotifyFeedOnMedia, isHasNotify);
            }
        } else {
            Log.i(TAG, "no listener for onNotifyFeedOnMedia");
        }
    }

    /**
     * Uses the same list as onNotifyFeedOnMedia, so a feed listener receives both the notify flags
     * and newly posted feeds.
     */
    public void onPostFeedSuccess(FeedModelOnMedia feedPostOnMedia) {
        if (mFeedOnMediaListeners != null && !mFeedOnMediaListeners.isEmpty()) {
            for (FeedOnMediaListener c : mFeedOnMediaListeners) {
                c.onPostFeed(feedPostOnMedia);
            }
        } else {
            Log.i(TAG, "no listener for onPostFeedSuccess");
        }
    }

    /**
     * The presence list goes by reference to each contact listener, so all of them see one shared
     * instance.
     */
    public void onPresenceChanged(ArrayList<PhoneNumber> listPresence) {
        if (mContactChangeListeners != null && !mContactChangeListeners.isEmpty()) {
            for (ContactChangeListener c : mContactChangeListeners) {
                c.onPresenceChange(listPresence);
            }
        } else {
            Log.i(TAG, "no listener for presence changed");
        }
    }

    /**
     * Signals a general profile change with no data, leaving listeners to reload what they need.
     */
    public void onProfileChange() {
        if (mProfileChangeListeners != null && !mProfileChangeListeners.isEmpty()) {
            for (ProfileListener c : mProfileChangeListeners) {
                c.onProfileChange();
            }
        } else {
            Log.i(TAG, "no listener for profile changed");
        }
    }

    /**
     * Forwards the URL, id and state code unchanged to profile listeners, which also receive
     * avatar, cover and profile events.
     */
    public void onRequestFacebookChange(String url, String idFacebook, int state) {
        if (mProfileChangeListeners != null && !mProfileChangeListeners.isEmpty()) {
            for (ProfileListener c : mProfileChangeListeners) {
                c.onRequestFacebookChange(url, idFacebook, state);
            }
        } else {
            Log.i(TAG, "no listener for onRequestFacebook changed");
        }
    }

    /**
     * Carries no data; listeners reload the roster themselves.
     */
    public void onRosterChanged() {
        if (mContactChangeListeners != null && !mContactChangeListeners.isEmpty()) {
            for (ContactChangeListener c : mContactChangeListeners) {
                c.onRosterChange();
            }
        } else {
            Log.i(TAG, "no listener for roster changed");
        }
    }

    /**
     * Upload dispatchers log on entry and again when the list is empty, so every upload event
     * leaves a trace in the log.
     */
    public void onStartUploadAlbumImage() {
        Log.i(TAG, "onStartUploadAlbumImage");
        if (mUploadImageListeners != null && !mUploadImageListeners.isEmpty()) {
            for (UploadImageListener c : mUploadImageListeners) {
                c.onStartUpload();
            }
        } else {
            Log.i(TAG, "no listener for onStartUploadAlbumImage");
        }
    }

    /**
     * Officer listeners are notified only through this method, which sends no data.
     */
    public void onStickyOfficerAccountChange() {
        if (mOfficerListeners != null && !mOfficerListeners.isEmpty()) {
            for (OfficerAccountChangeListener c : mOfficerListeners) {
                c.onStickyOfficerChange();
            }
        } else {
            Log.i(TAG, "no listener for onStickyOfficerAccountChange");
        }
    }

    /**
     * Writes no log when empty, as do onUpdateMessageDone and syncContactNotify.
     */
    public void onThreadsChanged() {
        if (mThreadsChangedListeners != null && !mThreadsChangedListeners.isEmpty()) {
            for (ThreadListChangeListener c : mThreadsChangedListeners) {
                c.onThreadsChanged();
            }
        }
    }

    /**
     * Hands the same set to each listener in turn, so a listener that changes it alters what later
     * listeners see.
     */
    public void onUpdateAllThread(HashSet<ThreadMessage> threadMessages) {
        if (mPrefixUpdateListThread != null && !mPrefixUpdateListThread.isEmpty()) {
            for (UpdateListThread updateListThread : mPrefixUpdateListThread) {
                updateListThread.onUpdateListThread(threadMessages);
            }
        } else {
            Log.i(TAG, "no listener for mPrefixUpdateListThread");
        }
    }

    /**
     * Notifies update-message listeners with no data and no log when the list is empty.
     */
    public void onUpdateMessageDone() {
        if (mUpdateMessageListener != null && !mUpdateMessageListener.isEmpty()) {
            for (UpdateMessageListener c : mUpdateMessageListener) {
                c.onUpdateMessageDone();
            }
        }
    }

    /**
     * Reports the success count, the failed images and the API URL together in one callback, so a
     * listener gets the whole batch result at once.
     */
    public void onUploadEnd(int numberUploadSuccess, ArrayList<ImageProfile> arrImageFail, String urlImageApi) {
        Log.i(TAG, "onUploadEnd");
        if (mUploadImageListeners != null && !mUploadImageListeners.isEmpty()) {
            for (UploadImageListener c : mUploadImageListeners) {
                c.onUploadEnd(numberUploadSuccess, arrImageFail, urlImageApi);
            }
        } else {
            Log.i(TAG, "no listener for onUploadEnd");
        }
    }

    /**
     * Reports a single failed image, as distinct from the batch summary in onUploadEnd.
     */
    public void onUploadFail(ImageProfile imageProfile) {
        Log.i(TAG, "onUploadFail");
        if (mUploadImageListeners != null && !mUploadImageListeners.isEmpty()) {
            for (UploadImageListener c : mUploadImageListeners) {
                c.onUploadFail(imageProfile);
            }
        } else {
            Log.i(TAG, "no listener for onUploadFail");
        }
    }

    /**
     * Reports each image that uploads, one call per image.
     */
    public void onUploadSuccess(ImageProfile imageProfile) {
        Log.i(TAG, "onUploadSuccess");
        if (mUploadImageListeners != null && !mUploadImageListeners.isEmpty()) {
            for (UploadImageListener c : mUploadImageListeners) {
                c.onUploadSuccess(imageProfile);
            }
        } else {
            Log.i(TAG, "no listener for onUploadSuccess");
        }
    }

    /**
     * Removing a listener that is not registered does nothing, and this holds for every remove
     * method below. Removal matches by equals, just as the add methods do when they detect
     * duplicates.
     */
    public void removeConfigBannerListener(OnConfigBannerChangeListener l) {
        if (mConfigBannerListeners.contains(l)) {
            mConfigBannerListeners.remove(l);
        }
    }

    public void removeConfigChangeListener(OnConfigChangeListener l) {
        if (mConfigChangeList.contains(l)) {
            mConfigChangeList.remove(l);
        }
    }

    public void removeContactChangeListener(ContactChangeListener l) {
        if (mContactChangeListeners.contains(l)) {
            mContactChangeListeners.remove(l);
        }
    }

    public void removeDownloadListener(DownloadListener downloadListener) {
        if (mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.remove(downloadListener);
        }
    }

    public void removeGsmCallListener(GsmCallStateChange listener) {
        if (gsmCallStateListeners.contains(listener)) {
            gsmCallStateListeners.remove(listener);
        }
    }

    public void removeInitConfigDataListener(InitConfigDataListener l) {
        if (mInitConfigDataListeners.contains(l)) {
            mInitConfigDataListeners.remove(l);
        }
    }

    public void removeInitDataListener(InitDataListener l) {
        if (mInitDataListeners.contains(l)) {
            mInitDataListeners.remove(l);
        }
    }

    public void removeLoginAnonymousListener(LoginFromAnonymousListener listener) {
        if (mLoginAnonymousListener.contains(listener)) {
            mLoginAnonymousListener.remove(listener);
        }
    }

    public void removeNotifyFeedOnMediaListener(FeedOnMediaListener l) {
        if (mFeedOnMediaListeners.contains(l)) {
            mFeedOnMediaListeners.remove(l);
        }
    }

    public void removeOfficerAcountListener(OfficerAccountChangeListener l) {
        if (mOfficerListeners.contains(l)) {
            mOfficerListeners.remove(l);
        }
    }

    public void removeProfileChangeListener(ProfileListener l) {
        if (mProfileChangeListeners.contains(l)) {
            mProfileChangeListeners.remove(l);
        }
    }

    /**
     * Omits the contains check used elsewhere, since remove alone does nothing for an absent
     * listener. The null guard covers the case where no sync listener was ever added.
     */
    public void removeSyncContactListner(SyncContactListner listener) {
        if (mSyncContactListners != null) {
            mSyncContactListners.remove(listener);
        }
    }

    public void removeThreadsChangedListener(ThreadListChangeListener l) {
        if (mThreadsChangedListeners.contains(l)) {
            mThreadsChangedListeners.remove(l);
        }
    }

    public void removeUpdateAllThreadListener(UpdateListThread updateListThread) {
        if (mPrefixUpdateListThread.contains(updateListThread)) {
            mPrefixUpdateListThread.remove(updateListThread);
        }
    }

    public void removeUpdateMessageListener(UpdateMessageListener listener) {
        if (mUpdateMessageListener.contains(listener)) {
            mUpdateMessageListener.remove(listener);
        }
    }

    /**
     * Ignores null, matching addUploadImageListener.
     */
    public void removeUploadImageListener(UploadImageListener listener) {
        if (listener != null && mUploadImageListeners.contains(listener)) {
            mUploadImageListeners.remove(listener);
        }
    }

    /**
     * Returns early while the list has never been created, that is, before the first
     * addSyncContactListner call. Once created, the list stays allocated even after its last
     * listener is removed, so the loop then runs zero times.
     */
    public void syncContactNotify() {
        if (mSyncContactListners == null) {
            return;
        }
        for (SyncContactListner listener : mSyncContactListners) {
            listener.onSyncCompleted();
        }
    }
}
