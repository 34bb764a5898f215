/*
 * Builds share links and sends content to sharing targets: Android chooser intents, the in-app
 * message sharing popup, and Facebook through FacebookHelper. Each public entry point takes the
 * hosting BaseSlidingFragmentActivity and returns silently when the activity or the payload is
 * null or empty. shareVideoV2 waits 500 ms, writes a share link into the video object, then calls
 * openShareMenu, which passes that link to shareWithIntent and pushes a share notification with
 * the current account name. Every intent-based method wraps its intent in a chooser titled by the
 * caller. All methods are static and the class holds no state.
 */
package com.tallaren.superapp.common.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.newui.adapter.video.RPushNotifyVideo;
import com.tallaren.superapp.newui.model.MovieMainHome;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.util.Utilities;

import java.io.File;
import java.util.ArrayList;

public class ShareUtils {

    /**
     * Returns "" when the item or its URL is missing. A relative URL such as "article/1", which
     * holds neither the site name nor "http:", gets the news-site prefix prepended; any other URL
     * is kept as is.
     */
    public static String getLinkShare(NewsModel item) {
        String result = "";
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            if (!item.getUrl().contains("news.example") && !item.getUrl().contains("http:")) {
                result = "http://news.example/" + item.getUrl();
            } else {
                result = item.getUrl();
            }
            // String.replace removes every occurrence of the marker, not just the first; a URL
            // without it is left unchanged.
            if (result.contains("?alias=app")) {
                result = result.replace("?alias=app", "");
            }
        }
        return result;
    }

    public static void openPeopleShareContent(BaseSlidingFragmentActivity mActivity, String I_ContentId) {
        if (mActivity == null || TextUtils.isEmpty(I_ContentId)) {
            return;
        }
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(mActivity, I_ContentId, false);
    }

    /**
     * Only Video and VideoMainHome objects are handled; any other type does nothing. The link must
     * already be set on the object, which shareVideoV2 does before calling here.
     */
    public static void openShareMenu(BaseSlidingFragmentActivity mActivity, Object object) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (object == null) return;
        if (object instanceof Video) {
            Video video = (Video) object;
            shareWithIntent(mActivity, video.getLink(), "Share");
            String name = ((ApplicationController)mActivity.getApplication()).getReengAccountBusiness().getCurrentAccount().getName();
            RPushNotifyVideo.pushNotify(name,video.getId(),"Share");
        }
        if (object instanceof VideoMainHome) {
            VideoMainHome video = (VideoMainHome) object;

            shareWithIntent(mActivity, video.getUrl(), "Share");
            String name = ((ApplicationController)mActivity.getApplication()).getReengAccountBusiness().getCurrentAccount().getName();
            // VideoMainHome ids are turned into text by concatenation, because pushNotify takes
            // the id as a String.
            RPushNotifyVideo.pushNotify(name,video.getId()+"","Share");
        }
    }

    /**
     * Builds a menu item whose label is read from string resource s; the third constructor
     * argument is passed as null.
     */
    private static ItemContextMenu providerContextMenu(BaseSlidingFragmentActivity mActivity,int s ,int id, int iconId) {
        ItemContextMenu mediaImage = new ItemContextMenu(mActivity.getString(s), id, null, iconId);
        return mediaImage;
    }

    /**
     * Wraps the link in a single text ReengMessage and opens the in-app popup for sending it to
     * contacts. The link goes into both the file path and the content, and the content starts with
     * a newline.
     */
    public  static void sendToFriend(BaseSlidingFragmentActivity mActivity, String link) {
        if (mActivity == null || TextUtils.isEmpty(link)) return;
        ReengMessage messages = new ReengMessage();
        messages.setFilePath(link);
        messages.setContent("\n" + link);
        messages.setMessageType(ReengMessageConstant.MessageType.text);
        ArrayList<ReengMessage> mListMessages = new ArrayList<>();
        mListMessages.add(messages);

        ShareContentBusiness shareContentBusiness = new ShareContentBusiness(mActivity, mListMessages, true);
        // The value 5 is passed to ShareContentBusiness as it stands; how it is read is decided
        // there.
        shareContentBusiness.setTypeSharing(5);
        shareContentBusiness.showPopupShareMessages();
    }

    public static void shareFacebook(BaseSlidingFragmentActivity mActivity, String link, String title) {
        if (mActivity == null || TextUtils.isEmpty(link)) return;

        FacebookHelper helper = new FacebookHelper(mActivity);
        // The activity's callback manager is passed so the Facebook share result is delivered back
        // to this activity; the three optional arguments are left null.
        helper.shareContentToFacebook(mActivity, mActivity.getCallbackManager(), link, null, null, null,title);
    }

    public static void shareImageBitmapToFacebook(BaseSlidingFragmentActivity mActivity, ArrayList<Bitmap> list) {
        if (mActivity == null || Utilities.isEmpty(list)) return;
        FacebookHelper helper = new FacebookHelper(mActivity);
        helper.shareImageBitmapToFacebook(mActivity, mActivity.getCallbackManager(), list);
    }

    /**
     * A single path is wrapped in a one-element list so the same list-based helper as the overload
     * taking a list can be used.
     */
    public static void shareImageFileToFacebook(BaseSlidingFragmentActivity mActivity, String path) {
        if (mActivity == null || TextUtils.isEmpty(path)) return;
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        FacebookHelper helper = new FacebookHelper(mActivity);
        helper.shareImageFileToFacebook(mActivity, mActivity.getCallbackManager(), list);
    }

    public static void shareImageFileWithIntent(BaseSlidingFragmentActivity mActivity, String filePath, String title) {
        if (mActivity == null || TextUtils.isEmpty(filePath)) return;
        final File shareFile = new File(filePath);
        // A path that does not exist or points to a directory shares nothing.
        if (shareFile.isFile()) {
            // FileProvider.getUriForFile throws if this authority does not match a provider
            // declared in the app manifest, and only files under that provider's configured paths
            // can be shared.
            final Uri shareUri = FileProvider.getUriForFile(mActivity, "com.tallaren.superapp.provider", shareFile);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // The receiving app gets temporary read access to the content URI; without this flag
            // it could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setType("image/*");
            mActivity.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * Sends several images in one intent; the caller must supply URIs the receiving app is allowed
     * to read.
     */
    public static void shareImageWithIntent(BaseSlidingFragmentActivity mActivity, ArrayList<Uri> uriList, String title) {
        if (mActivity == null || Utilities.isEmpty(uriList)) return;
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uriList);
        intent.setType("image/*");
        mActivity.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareLivestream(BaseSlidingFragmentActivity mActivity, String link, String title) {
        if (mActivity == null || TextUtils.isEmpty(link)) return;
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        mActivity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Changes only the local video: a video already marked shared just shows a toast. Otherwise it
     * is marked shared, its share count goes up by one, and listeners are notified so visible
     * lists refresh.
     */
    public static void shareVideo(BaseSlidingFragmentActivity mActivity, Video video) {
        if (mActivity == null || video == null) return;
        if (video.isShare()) {
            mActivity.showToast(AppResources.string.onmedia_already_shared);
        } else {
            mActivity.showToast(AppResources.string.onmedia_share_success);
            video.setShare(true);
            video.setTotalShare(video.getTotalShare() + 1);
            ListenerUtils listenerUtils = ApplicationController.self().getApplicationComponent().providerListenerUtils();
            ApplicationController.self().getApplicationComponent().providerVideoApi();
            listenerUtils.notifyVideoShareChangedData(video);
        }
    }

    /**
     * Each branch posts its work 500 ms later on a Handler bound to the calling thread's Looper,
     * so this must be called from a thread that has one, usually the main thread. The try only
     * guards scheduling; the posted code runs later, outside it.
     */
    public static void shareVideoV2(BaseSlidingFragmentActivity mActivity, Object object) {
        if (mActivity == null || mActivity.isFinishing()) return;
        if (object == null) return;

        try {
            if (object instanceof Video) {
                new Handler().postDelayed(() -> {
                    Video video = (Video) object;
                    // The link is built from the video id and stored on the object, because
                    // openShareMenu reads it back from there.
                    String link = "https://share.example/video?ref=" + video.getId();
                    video.setLink(link);
                    openShareMenu(mActivity, object);

                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_SHARE", video.getId() + "");

                }, 500);
            }
            if (object instanceof VideoMainHome) {
                new Handler().postDelayed(() -> {
                    VideoMainHome video = (VideoMainHome) object;
                    String link = "https://share.example/video?ref=" + video.getId();
                    video.setUrl(link);
                    openShareMenu(mActivity, object);
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_SHARE", video.getId() + "");
                }, 500);
            }
            // Movies skip openShareMenu, so no push notification or share event is logged for
            // them.
            if (object instanceof MovieMainHome) {
                new Handler().postDelayed(() -> {
                    MovieMainHome video = (MovieMainHome) object;
                    String link = "https://share.example/movie?ref=" + video.getId();
                    shareWithIntent(mActivity, link, "Share");
                }, 500);
            }
        } catch (Exception ignored) {
        }


    }


    public static void shareWithIntent(BaseSlidingFragmentActivity mActivity, String objectUrl, String title) {
        if (mActivity == null || TextUtils.isEmpty(objectUrl)) return;
        final Intent intent = new Intent(Intent.ACTION_SEND);
        if (URLUtil.isNetworkUrl(objectUrl))
            intent.setType("text/plain");
        else intent.setType("text/html");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, objectUrl);
        mActivity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * An empty feed link is filtered out by the overload taking a link string.
     */
    public static void sendToFriend(BaseSlidingFragmentActivity mActivity, FeedModelOnMedia feedModel) {
        if (mActivity == null || feedModel == null || feedModel.getFeedContent() == null) return;

        sendToFriend(mActivity,feedModel.getFeedContent().getLink());
    }

    public static void shareWithIntent(BaseSlidingFragmentActivity mActivity, FeedModelOnMedia feedModel) {
        if (mActivity == null || feedModel == null || feedModel.getFeedContent() == null) return;

        String title;
        // Feeds shown as video views get the video-specific chooser title; every other feed gets
        // the generic share title.
        if ( OnMediaHelper.isFeedViewVideo(feedModel)){
            title = mActivity.getResources().getString(AppResources.string.title_share_video_other);
        }else{
            title = mActivity.getResources().getString(AppResources.string.share);
        }

        shareWithIntent(mActivity,feedModel.getFeedContent().getLink(),title);
    }

    public static void shareImageFileToFacebook(BaseSlidingFragmentActivity mActivity, ArrayList<String> listImageUrl) {
        if (mActivity == null || Utilities.isEmpty(listImageUrl)) return;
        FacebookHelper helper = new FacebookHelper(mActivity);
        helper.shareImageFileToFacebook(mActivity, mActivity.getCallbackManager(), listImageUrl);
    }
}
