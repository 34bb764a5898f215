/*
 * Fetches video banner ads and caches them in SharedPrefs, and holds a static event hub for
 * hide-ad notifications. Constructing the client runs getAdsInfo at once. That method first turns
 * the previously cached banner's channel filter into per-channel flags, then requests fresh ads
 * for a qualifying account. The reply only updates the cache, so flags from a new banner appear on
 * a later run. LordeNixAdsEvent is a separate process-wide listener registry that forwards a
 * category string to each registered listener.
 */
package com.tallaren.superapp.common.api;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import com.tallaren.superapp.util.Utilities;

import java.util.concurrent.CopyOnWriteArrayList;

public class LordeNixAdsClient extends BaseApi {
    /**
     * SharedPrefs key prefix: a channel id is appended for per-channel flags, and the bare key
     * flags a banner whose filter lists no channels.
     */
    public static final String CHANNEL_BANNER_VIDEO = "ChannelBannerVideo";
    public static final String BANNER_VIDEO = "BannerVideo";
    /**
     * SharedPrefs key holding the time in milliseconds of the last successful ads response.
     */
    public static final String TIME_BANNER_VIDEO = "TimeBannerVideo";

    public LordeNixAdsClient() {
        super(ApplicationController.self());
        getAdsInfo();
    }

    /**
     * When TimeHelper.checkTimeInDay accepts the stored fetch time, the method returns before
     * touching the cache flags or the network.
     */
    private void getAdsInfo() {
        boolean checkGetDay = TimeHelper.checkTimeInDay(SharedPrefs.getInstance().get(TIME_BANNER_VIDEO, Long.class));
        if (checkGetDay) {
            return;
        }
        BannerVideo bannerVideo = SharedPrefs.getInstance().get(BANNER_VIDEO, BannerVideo.class);
        if (bannerVideo != null) {
            BannerVideo.Filter filter = bannerVideo.getFilter();
            if (filter != null) {
                if (Utilities.notEmpty(filter.getChannelId())) {
                    // Example: channel ids "a" and "b" set ChannelBannerVideoa and
                    // ChannelBannerVideob to 1. A list that Utilities.notEmpty rejects sets the
                    // bare ChannelBannerVideo key instead.
                    for (String channel : filter.getChannelId()) {
                        SharedPrefs.getInstance().put(CHANNEL_BANNER_VIDEO + channel, 1);
                    }
                } else {
                    SharedPrefs.getInstance().put(CHANNEL_BANNER_VIDEO, 1);
                }
            }
        }
        // The request is made only when the account business, its current account and its
        // account-type check all pass; otherwise only the cached flags above are written.
        if (getReengAccountBusiness() != null && getReengAccountBusiness().getCurrentAccount() != null
                && getReengAccountBusiness().isViettel()) {
            ReengAccount reengAccount = getReengAccount();
            if (reengAccount == null) return;
            String timestamp = String.valueOf(System.currentTimeMillis());
            String domain = getDomainLordeNixVideo();
            String domainParam = convertDomainToDomainParam(domain);
            // vipString feeds both the signed input and the vip parameter, so the two always
            // agree.
            String vipString = getReengAccountBusiness().isVip() ? "VIP" : "NOVIP";
            // Signed input order is phone number, domain param, VIP flag, gender, birthday, client
            // type, revision, token, timestamp, with the token also used as the key.
            String security = HttpHelper.encryptDataV2(application, reengAccount.getJidNumber() +
                            domainParam
                            + vipString
                            + reengAccount.getGender()
                            + reengAccount.getBirthdayString()
                            + "Android"
                            + "16187"
                            + reengAccount.getToken() + timestamp,
                    reengAccount.getToken());

            get(domain, "/onMediaBackendBiz/onmedia/video/getAds")
                    .putParameter("msisdn", reengAccount.getJidNumber())
                    .putParameter("domain", domainParam)
                    .putParameter("vip", vipString)
                    .putParameter("gender", String.valueOf(reengAccount.getGender()))
                    .putParameter("birthday", String.valueOf(reengAccount.getBirthdayString()))
                    .putParameter("clientType", "Android")
                    .putParameter("revision", "16187")
                    .putParameter("timestamp", timestamp)
                    .putParameter("security", security)
                    .withCallBack(new HttpCallBack() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                        }

                        @Override
                        public void onSuccess(String data) throws Exception {
                            // The fetch time is saved before parsing, so a reply that fails to
                            // parse still updates TIME_BANNER_VIDEO.
                            SharedPrefs.getInstance().put(TIME_BANNER_VIDEO, System.currentTimeMillis());
                            BannerVideo bannerVideo = ApplicationController.self().getGson().fromJson(data, BannerVideo.class);
                            if (bannerVideo != null) {
                                // A null parse result, such as Gson gives for empty input, leaves
                                // the earlier cached banner in place.
                                SharedPrefs.getInstance().put(BANNER_VIDEO, bannerVideo);
                            }
                        }
                    })
                    .execute();
        }
    }

    public static class LordeNixAdsEvent {
        /**
         * Created eagerly when the class loads, so getInstance never returns null and all callers
         * share one listener list.
         */
        private static final LordeNixAdsEvent ourInstance = new LordeNixAdsEvent();

        public static LordeNixAdsEvent getInstance() {
            return ourInstance;
        }

        private LordeNixAdsEvent() {
        }

        /**
         * Copy-on-write list: notifyHideAdsBy iterates a snapshot, so listeners may add or remove
         * themselves during a callback without affecting the loop in progress.
         */
        private CopyOnWriteArrayList<OnLordeNixAdsListener> onLordeNixAdsListeners = new CopyOnWriteArrayList<>();

        public void addListener(OnLordeNixAdsListener onLordeNixAdsListener) {
            // Duplicates are detected by equals, so registering the same listener twice still
            // delivers one call per notification.
            if (onLordeNixAdsListeners != null && !onLordeNixAdsListeners.contains(onLordeNixAdsListener)) {
                onLordeNixAdsListeners.add(onLordeNixAdsListener);
            }
        }

        public void notifyHideAdsBy(String category) {
            if (Utilities.notEmpty(onLordeNixAdsListeners)) {
                for (OnLordeNixAdsListener lordeNixAdsListener : onLordeNixAdsListeners) {
                    // A null listener can be stored once by addListener; it is skipped here rather
                    // than called.
                    if (lordeNixAdsListener != null) {
                        lordeNixAdsListener.onHideAdsBy(category);
                    }
                }
            }
        }

        public void removeListener(OnLordeNixAdsListener onLordeNixAdsListener) {
            // Removes one matching entry; removing a listener that was never added does nothing.
            if (onLordeNixAdsListeners != null) onLordeNixAdsListeners.remove(onLordeNixAdsListener);
        }

        public interface OnLordeNixAdsListener {
            void onHideAdsBy(String category);
        }
    }

}
