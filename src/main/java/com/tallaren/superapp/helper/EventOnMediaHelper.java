/*
 * Turns user actions on feed items into screens: item taps, more-options and long-press menus,
 * image taps, user taps, horoscope sharing and post composition. Item taps are sorted by item
 * type, and playable movie, video, song and album items go through handleFeedItemClick. That
 * method checks the shared-listening session and the music player. It then either navigates at
 * once or sends the item to checkMusicTogether, which may show a confirmation before
 * handleClickPopupExitListenTogether stops music and navigates. Navigation goes through an
 * OnMediaInterfaceListener callback, a ClickListener.IconListener with code 135, or intents
 * started from the held activity, and getInstance shares one instance.
 */
package com.tallaren.superapp.helper;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.activity.OnMediaViewImageActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.view.floatingview.MusicFloatingView;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class EventOnMediaHelper {

    private final static String TAG = EventOnMediaHelper.class.getSimpleName();
    private final static String ADD_PREFIX = "://";
    private final static String PREFIX_HTTP = "http";

    /**
     * The application, its resources and the two business objects are resolved once in the
     * constructor from the activity's application; the activity is kept for starting activities
     * and anchoring popups.
     */
    public ApplicationController mApplication;
    public Resources mRes;
    public BaseSlidingFragmentActivity mParentActivity;
    public FeedBusiness mFeedBusiness;
    public MusicBusiness mMusicBusiness;
    /**
     * Shared instance made by getInstance; once set, it keeps the activity given by the first
     * caller.
     */
    private static EventOnMediaHelper mInstance;

    /**
     * The activity must be stored first because the application, and through it every other field,
     * is read from it; getApplication() is cast to ApplicationController, so any other Application
     * type throws ClassCastException.
     */
    public EventOnMediaHelper(BaseSlidingFragmentActivity activity) {
        mParentActivity = activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mRes = mApplication.getResources();
        mMusicBusiness = mApplication.getMusicBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
    }

    /**
     * Lazily creates the shared helper on the first call; the activity given on later calls is
     * ignored, so mParentActivity stays the first one. synchronized stops two threads from each
     * building an instance.
     */
    public static synchronized EventOnMediaHelper getInstance(BaseSlidingFragmentActivity activity) {
        if (mInstance == null)
            mInstance = new EventOnMediaHelper(activity);
        return mInstance;
    }

    /**
     * Stops the floating music view first when playback comes from the music source. A non-empty
     * friend number, or a wait for a stranger, shows a confirmation naming the friend or the
     * stranger label, with closeIcon, the item and code 135 handed to the dialog. With neither, it
     * goes straight to the exit-and-navigate step.
     */
    private void checkMusicTogether(FeedModelOnMedia item, ClickListener.IconListener closeIcon, OnMediaInterfaceListener callBack) {
        if (mMusicBusiness.isPlayFromKeengMusic()) {
            MusicFloatingView.stop(mApplication);
        }
        String friendJid = mMusicBusiness.getCurrentNumberFriend();
        MessageBusiness messageBusiness = mApplication.getMessageBusiness();
        // The friend check comes before the stranger check, so a session with a friend number
        // never reaches isWaitingStrangerMusic.
        if (!TextUtils.isEmpty(friendJid)) {
            String friendName = messageBusiness.getFriendName(friendJid);
            PopupHelper.getInstance().showDialogConfirm(mParentActivity, "",
                    String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia), friendName),
                    mRes.getString(R.string.ok),
                    mRes.getString(R.string.cancel),
                    closeIcon, item, 135);
        } else if (mMusicBusiness.isWaitingStrangerMusic()) {
            PopupHelper.getInstance().showDialogConfirm(mParentActivity, "",
                    String.format(mRes.getString(R.string.warning_quit_music_and_play_onmedia),
                            mRes.getString(R.string.stranger)),
                    mRes.getString(R.string.ok),
                    mRes.getString(R.string.cancel),
                    closeIcon, item, 135);
        } else {
            // With no dialog needed, callBack wins over closeIcon; closeIcon gets a null view, the
            // item and 135; if both are null nothing happens.
            if (callBack != null) {
                handleClickPopupExitListenTogether(item, callBack);
            } else if (closeIcon != null) {
                closeIcon.onIconClickListener(null, item, 135);
            }
        }
    }

    /**
     * Overload that takes analytics ids, which are only logged here. The type string picks the
     * route: song, album, movie and video views go to handleFeedItemClick, and news, audio and
     * image need a url, total an open link and social_link a content url before opening the web
     * view. Any other type uses the generic link. feedContent and itemType must be non-null, and
     * callBack must be non-null on the web and link routes.
     */
    public void handleClickMediaItem(final FeedModelOnMedia item, int gaCategoryId, int gaActionId,
                                     final OnMediaInterfaceListener callBack, ClickListener.IconListener closeIcon) {
        Log.i(TAG, "handleClickMediaItem: " + item + "\ngaCategoryId: " + gaCategoryId + "\ngaActionId: " + gaActionId);
        FeedContent feedContent = item.getFeedContent();
        String itemType = feedContent.getItemType();
        // equals is called on itemType, so a null item type throws NullPointerException here.
        if (itemType.equals("song") || itemType.equals("album")
                || OnMediaHelper.isFeedViewMovie(item) || OnMediaHelper.isFeedViewVideo(item)) {
            handleFeedItemClick(item, callBack, closeIcon);
        } else if (itemType.equals("news")) {
            // An empty url drops the click: unlike the three-argument overload, this overload
            // never falls back to getLink for news, audio, image, total or social_link items.
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
            }
        } else if (itemType.equals("audio")) {
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
            }
        } else if (itemType.equals("image")) {
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
            }
        } else if (itemType.equals("total")) {
            if (!TextUtils.isEmpty(feedContent.getOpenLink())) {
                callBack.navigateToWebView(item);
            }
        } else if ("social".equals(itemType) && "social_link".equals(feedContent.getItemSubType())) {
            if (!TextUtils.isEmpty(feedContent.getContentUrl())) {
                callBack.navigateToWebView(item);
            }
        } else {
            if (!TextUtils.isEmpty(item.getFeedContent().getLink())) {
                callBack.navigateToProcessLink(item);
            } else {
                Log.i(TAG, "Loi roi@@@@");
            }
        }
    }

    /**
     * Checks the OnMediaHelper view predicates before any type string, so song and album items
     * reach handleFeedItemClick only when isFeedViewAudio accepts them. Each web-view branch
     * returns after navigating; when its url is empty it falls through to the generic link.
     * Example: a news item with an empty url and a non-empty link reaches navigateToProcessLink.
     */
    public void handleClickMediaItem(final FeedModelOnMedia item, final OnMediaInterfaceListener callBack, ClickListener.IconListener closeIcon) {
        Log.i(TAG, "handleClickMediaItem: " + item);
        FeedContent feedContent = item.getFeedContent();
        String itemType = feedContent.getItemType();
        if (OnMediaHelper.isFeedViewVideo(item) || OnMediaHelper.isFeedViewMovie(item)
                || OnMediaHelper.isFeedViewAudio(item)) {
            handleFeedItemClick(item, callBack, closeIcon);
            return;
        }
        // itemType must be non-null, because equals is called on it.
        if (itemType.equals("news")) {
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
                return;
            }
        } else if (itemType.equals("audio")) {
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
                return;
            }
        } else if (itemType.equals("image")) {
            if (!TextUtils.isEmpty(feedContent.getUrl())) {
                callBack.navigateToWebView(item);
                return;
            }
        } else if (itemType.equals("total")) {
            if (!TextUtils.isEmpty(feedContent.getOpenLink())) {
                callBack.navigateToWebView(item);
                return;
            }
        } else if ("social".equals(itemType)
                && "social_link".equals(feedContent.getItemSubType())
                && !TextUtils.isEmpty(feedContent.getContentUrl())) {
            callBack.navigateToWebView(item);
            return;
        }
        // no direct web link handled above: fall back to the generic link
        if (!TextUtils.isEmpty(feedContent.getLink())) {
            callBack.navigateToProcessLink(item);
        } else {
            Log.i(TAG, "Loi roi@@@@");
        }
    }

    /**
     * Builds the options menu. The poster's own item gets delete (100); someone else's item gets
     * report (206) unless the poster has user type 2, 3 or 4. Copy link (102) is added for audio
     * and movie views, news, video, audio, image and social_link items. An official account's item
     * that matches no copy-link condition gets no popup.
     */
    public void handleClickMoreOption(final FeedModelOnMedia item, ClickListener.IconListener closeIcon) {
        ArrayList<ItemContextMenu> listContextMenu = new ArrayList<>();
        // Compares the poster's number with the signed-in account's number; item user info and its
        // msisdn must be non-null.
        if (item.getUserInfo().getMsisdn().equals(mApplication.getReengAccountBusiness().getJidNumber())) {
            listContextMenu.add(new ItemContextMenu(mRes.getString(R.string.delete), -1, item,
                    100));
        } else if (item.getUserInfo().getUser_type() != 2 &&
                item.getUserInfo().getUser_type() != 3 &&
                item.getUserInfo().getUser_type() != 4) {
            listContextMenu.add(new ItemContextMenu(mRes.getString(R.string.onmedia_setting_report), -1, item,
                    206));
        }
        String itemType = item.getFeedContent().getItemType();
        String itemSubType = item.getFeedContent().getItemSubType();
        if (OnMediaHelper.isFeedViewAudio(item) || OnMediaHelper.isFeedViewMovie(item) ||
                "news".equals(itemType) ||
                "video".equals(itemType)||
                "audio".equals(itemType) ||
                "image".equals(itemType) ||
                ("social".equals(itemType) && "social_link".equals(itemSubType))) {
            listContextMenu.add(new ItemContextMenu(mRes.getString(R.string.web_pop_copylink), -1, item,
                    102));
        }
        // With an empty list no popup is shown, so a tap can have no visible effect.
        if (!listContextMenu.isEmpty()) {
            PopupHelper.getInstance().showContextMenu(mParentActivity, null, listContextMenu, closeIcon);
        }
    }

    /**
     * show popup menu when long click to item
     *
     * @param feedModel
     */
    public void showPopupContextMenuLongClick(FeedModelOnMedia feedModel, ClickListener.IconListener closeIcon) {
        ArrayList<ItemContextMenu> listContextMenu = new ArrayList<>();
        // A single entry, copy text, whose item and code 226 go into the popup that gets closeIcon
        // as its listener.
        listContextMenu.add(new ItemContextMenu(mRes.getString(R.string.onmedia_copy_text), -1, feedModel,
                226));
        if (!listContextMenu.isEmpty()) {
            PopupHelper.getInstance().showContextMenu(mParentActivity, null, listContextMenu, closeIcon);
        }
    }

    public void showPopupContextMenuShare(FeedModelOnMedia item, ClickListener.IconListener closeIcon) {
        // Sharing runs entirely through ShareContentBusiness, created for the parent activity and
        // the item with sharing type 1; closeIcon does not take part.
        ShareContentBusiness shareBusiness = new ShareContentBusiness(mParentActivity, item);
        shareBusiness.setTypeSharing(1);
        shareBusiness.showPopupShareContent();
    }

    public void handleDeeplink(final FeedModelOnMedia item, String deeplink) {
        // The banner log under service ON_MEDIA is skipped when the application is null; the deep
        // link then opens from the parent activity either way.
        if(mApplication != null) {
            mApplication.getLogApi().logBanner(deeplink, LogApi.TypeService.ON_MEDIA, null);
        }
        DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, deeplink);
    }

    /**
     * Works out the name shown in the viewer. A non-zero user type uses the poster's info name.
     * For type 0, the signed-in user's own number gives the account username, a saved contact
     * gives the contact name, and anyone else gives the info name. It then maps every feed image
     * to an ImageProfile and opens the viewer at the given position. The poster here comes from
     * the feed content, not item.getUserInfo().
     */
    public void handleClickImage(FeedModelOnMedia item, int position, int feedFrom) {
        Log.i(TAG, "Click position image: " + position);
        UserInfo userInfo = item.getFeedContent().getUserInfo();
        if (userInfo == null) {
            return;
        }
        String name;
        int userType = userInfo.getUser_type();
        String userJid = userInfo.getMsisdn();
        if (userType != 0) {
            name = userInfo.getName();
        } else {
            // userJid must be non-null for type-0 users, because equals is called on it.
            if (userJid.equals(mApplication.getReengAccountBusiness().getJidNumber())) {
                name = mApplication.getReengAccountBusiness().getUserName();
            } else {
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(userJid);
                if (phoneNumber != null) {
                    name = phoneNumber.getName();
                } else {
                    name = userInfo.getName();
                }
            }
        }
        ArrayList<ImageProfile> mListImage = new ArrayList<>();
        // getListImage() must be non-null; an empty list still opens the viewer with no images,
        // and position is passed through unchecked.
        for (FeedContent.ImageContent image : item.getFeedContent().getListImage()) {
            ImageProfile object = new ImageProfile();
            // profile_cover items mark every image as type 1 and all other items mark them as type
            // 2; the test gives the same answer on each pass.
            if (item.getFeedContent().getItemType().equals("profile_cover")) {
                object.setTypeImage(1);
            } else {
                object.setTypeImage(2);
            }
            object.setIdServerString(image.getIdImage());
            object.setImageThumb(image.getThumbUrl(mApplication));
            object.setImageUrl(image.getImgUrl(mApplication));
            mListImage.add(object);
        }
        // For feedFrom 2 the item is stored in FeedBusiness as the profile feed being processed,
        // before the viewer starts.
        if (feedFrom == 2) {
            mFeedBusiness.setFeedProfileProcess(item);
        }
        showImageDetail(name, userJid, mListImage, position, item.getFeedContent().getItemType(), feedFrom);
    }

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to work. The list goes in through the Serializable overload of
     * putExtra, so its elements must serialize when the intent is sent. Only this variant adds
     * isOpenProfile.
     */
    public static void showImageDetail(ApplicationController application, String name, String jid, ArrayList<ImageProfile>
            listImageObject, int position, String itemType, int feedFrom, boolean isOpenProfile) {
        Log.i(TAG, "name: " + name + " | jid: " + jid + " | pos: " + position + " | itemType: " + itemType);
        Intent intent = new Intent(application, OnMediaViewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list_image", listImageObject);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("msisdn", jid);
        intent.putExtra("item_type", itemType);
        intent.putExtra("feed_from", feedFrom);
        intent.putExtra("isOpenProfile", isOpenProfile);
        application.startActivity(intent);
    }

    /**
     * Same extras as the variant above except isOpenProfile, which the viewer then does not
     * receive.
     */
    public static void showImageDetail(ApplicationController application, String name, String jid, ArrayList<ImageProfile>
            listImageObject, int position, String itemType, int feedFrom) {
        Log.i(TAG, "name: " + name + " | jid: " + jid + " | pos: " + position + " | itemType: " + itemType);
        Intent intent = new Intent(application, OnMediaViewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list_image", listImageObject);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("msisdn", jid);
        intent.putExtra("item_type", itemType);
        intent.putExtra("feed_from", feedFrom);
        application.startActivity(intent);
    }

    /**
     * Instance variant that starts the viewer from the held activity but still adds
     * FLAG_ACTIVITY_NEW_TASK, with the same extra keys as the static variants.
     */
    public void showImageDetail(String name, String jid, ArrayList<ImageProfile> listImageObject, int position,
                                String itemType, int feedFrom) {
        Log.i(TAG, "name: " + name + " | jid: " + jid + " | pos: " + position +
                " | itemType: " + itemType);
        Intent intent = new Intent(mParentActivity, OnMediaViewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("list_image", listImageObject);
        intent.putExtra("position", position);
        intent.putExtra("name", name);
        intent.putExtra("msisdn", jid);
        intent.putExtra("item_type", itemType);
        intent.putExtra("feed_from", feedFrom);
        mParentActivity.startActivity(intent);
    }

    /**
     * Paints the view's own background white, a change that stays after the call, then draws the
     * view into an RGB_565 bitmap of its current size. That format has no alpha, so the white fill
     * replaces areas that would otherwise be transparent. The view must be laid out: zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        view.setBackgroundColor(ContextCompat.getColor(mApplication, R.color.white));
        Log.i(TAG, "width: " + view.getWidth() + " height: " + view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Contact detail type 1 opens a saved contact by its id; phoneNumber and its id must be set,
     * which processUserClick checks first.
     */
    private void navigateToContactDetail(PhoneNumber phoneNumber) {
        Intent intent = new Intent(mParentActivity, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 1);
        bundle.putString("number_id", phoneNumber.getId());
        intent.putExtras(bundle);
        mParentActivity.startActivity(intent, true);
    }

    /**
     * Contact detail type 5 shows an official account from the id, name, avatar and user type
     * given.
     */
    private void navigateToOfficialProfile(String officialId, String officialName, String officialAvatar, int userType) {
        Intent intent = new Intent(mParentActivity, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 5);
        bundle.putString("official_id", officialId);
        bundle.putString("official_name", officialName);
        bundle.putString("official_avatar", officialAvatar);
        bundle.putInt("official_user_type", userType);
        intent.putExtras(bundle);
        mParentActivity.startActivity(intent, true);
    }

    /**
     * Contact detail type 4 shows a number that is not a saved contact; the fourth argument goes
     * under the key status, and processUserClick passes an empty string there.
     */
    private void navigateToStrangerDetail(String phone, String lcName, String lcAvatar, String avatarUrl) {
        Intent intent = new Intent(mParentActivity, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 4);
        bundle.putString("name", lcName);
        bundle.putString("lc_avatar", lcAvatar);
        bundle.putString("STRANGER_PHONE_NUMBER", phone);
        bundle.putString("status", avatarUrl);
        intent.putExtras(bundle);
        mParentActivity.startActivity(intent, true);
    }

    /**
     * Handles playable items in three branches: movie, video, and everything else (songs, albums,
     * audio). Each branch first sends the item to checkMusicTogether when a shared-listening
     * session exists. For a movie or video, a playing player is closed first and navigation
     * follows. A video opens the video detail when canMoveVideoDetail allows it and the web view
     * otherwise. For the rest, the current feed playlist is reused or a new one is started.
     */
    private void handleFeedItemClick(FeedModelOnMedia item, OnMediaInterfaceListener callBack, ClickListener.IconListener closeIcon) {
        Log.i(TAG, "handleFeedItemClick: " + item);
        FeedContent feedContent = item.getFeedContent();
        if (OnMediaHelper.isFeedViewMovie(item)) {
            // The shared-session check comes before the plain player check, so a session always
            // goes through checkMusicTogether, even while the player is also playing.
            if (mMusicBusiness.isExistListenMusic()) {
                checkMusicTogether(item, closeIcon, callBack);
            } else if (mApplication.getPlayMusicController().isPlaying()) {
                mApplication.getPlayMusicController().closeMusic();
                if (callBack != null) {
                    callBack.navigateToMovieView(item);
                } else if (closeIcon != null) {
                    closeIcon.onIconClickListener(null, item, 135);
                }
            } else {
                if (callBack != null)
                    callBack.navigateToMovieView(item);
                else if (closeIcon != null) {
                    closeIcon.onIconClickListener(null, item, 135);
                }
            }
        } else if (OnMediaHelper.isFeedViewVideo(item)) {
            if (mMusicBusiness.isExistListenMusic()) {
                checkMusicTogether(item, closeIcon, callBack);
            } else if (mApplication.getPlayMusicController().isPlaying()) {
                mApplication.getPlayMusicController().closeMusic();
                if (callBack != null) {
                    if (OnMediaHelper.canMoveVideoDetail(item)) {
                        callBack.navigateToVideoView(item);
                    } else {
                        callBack.navigateToWebView(item);
                    }
                } else if (closeIcon != null) {
                    closeIcon.onIconClickListener(null, item, 135);
                }
            } else {
                if (callBack != null) {
                    if (OnMediaHelper.canMoveVideoDetail(item)) {
                        callBack.navigateToVideoView(item);
                    } else {
                        callBack.navigateToWebView(item);
                    }
                } else if (closeIcon != null) {
                    closeIcon.onIconClickListener(null, item, 135);
                }
            }
        } else {
            // closeIcon is used in this branch only through checkMusicTogether; the album route
            // needs callBack.
            if (mMusicBusiness.isExistListenMusic()) {
                checkMusicTogether(item, closeIcon, callBack);
            } else if ((mApplication.getPlayMusicController().isPlayFromFeed())
                    && mApplication.getFeedBusiness().getFeedPlayList() != null) {
                FeedContent feedContentMedia = mApplication.getFeedBusiness()
                        .getFeedPlayList().getFeedContent();
                // Both urls must be non-null. Example: tapping the album already playing from the
                // feed only reopens it, with no reload; a different url restarts playback through
                // playSongAlbum.
                if (feedContent.getUrl().equals(feedContentMedia.getUrl())) {
                    if (callBack != null) callBack.navigateToAlbum(item);
                } else {
                    playSongAlbum(item, callBack);
                }
            } else {
                playSongAlbum(item, callBack);
            }
        }
    }

    /**
     * The order matters: stop the floating view, pause, reset the music session, load the media
     * model's list, log it, mark playback as coming from the feed, then navigate. The
     * play-from-feed flag is what later lets handleFeedItemClick spot the same-url case. mediaMode
     * must be non-null, because the log line reads its fields.
     */
    private void playSongAlbum(final FeedModelOnMedia item, OnMediaInterfaceListener callBack) {
        if (mMusicBusiness.isPlayFromKeengMusic()) {
            MusicFloatingView.stop(mApplication);
        }
        mApplication.getPlayMusicController().pauseMusic();
        mMusicBusiness.resetSessionMusic();
        FeedContent feedContent = item.getFeedContent();
        MediaModel mediaMode = feedContent.getMediaMode();
        mApplication.getPlayMusicController().getPlayingListDetail(mediaMode);
        mApplication.getKeengProfileBusiness().logListenTogether(mediaMode);
        Log.i(TAG, "mediamode: mediaurl: " + mediaMode.getMedia_url() + " itemid: " + mediaMode.getId() + " url: " + mediaMode.getUrl());
        mApplication.getPlayMusicController().setIsPlayFromFeed(true);
        if (callBack != null) callBack.navigateToAlbum(item);
    }

    /**
     * Runs after the confirmation, or directly from checkMusicTogether when none is needed. Movies
     * and videos pause the player, close the music session and cancel a remaining stranger room
     * before navigating. Audio keeps the current feed playback or loads the new list. A null
     * callBack still stops music; only the navigation is skipped.
     */
    public void handleClickPopupExitListenTogether(final FeedModelOnMedia item, OnMediaInterfaceListener callBack) {
        if (mMusicBusiness.isPlayFromKeengMusic()) {
            MusicFloatingView.stop(mApplication);
        }
        FeedContent feedContent = item.getFeedContent();
        if (OnMediaHelper.isFeedViewMovie(item)) {
            mApplication.getPlayMusicController().pauseMusic();
            mMusicBusiness.closeMusic();
            // The session id is read after closeMusic, so only an id still present at that point
            // is cancelled as a stranger room.
            if (!TextUtils.isEmpty(mMusicBusiness.getCurrentMusicSessionId())) {
                mMusicBusiness.cancelRoomStrangerRoom(mMusicBusiness.getCurrentMusicSessionId(), null, false);
            }
            //video movie
            if (OnMediaHelper.canMoveMovieDetailWithVideoView(item)) {
                //move to video view
                if (callBack != null) callBack.navigateToVideoView(item);
            } else {
                //move to movieview
                if (callBack != null) callBack.navigateToMovieView(item);
            }
            //video
        } else if (OnMediaHelper.isFeedViewVideo(item)) {
            mApplication.getPlayMusicController().pauseMusic();
            mMusicBusiness.closeMusic();
            if (!TextUtils.isEmpty(mMusicBusiness.getCurrentMusicSessionId())) {
                mMusicBusiness.cancelRoomStrangerRoom(mMusicBusiness.getCurrentMusicSessionId(), null, false);
            }
            // direct media, LordeNix video links and detail-capable videos open in the video view
            if (TextUtils.isEmpty(feedContent.getUrl())) {
                // A video with no url can only open the video view.
                if (callBack != null) callBack.navigateToVideoView(item);
            } else if (!TextUtils.isEmpty(feedContent.getMediaUrl()) || TextHelper.getInstant().isLinkLordeNixVideo(feedContent.getUrl()) ||
                    OnMediaHelper.canMoveVideoDetail(item)) {
                if (callBack != null) callBack.navigateToVideoView(item);
            } else {
                if (callBack != null) callBack.navigateToWebView(item);
            }
        } else {//audio
            // Becomes true only when the player already plays from the feed and the feed playlist
            // is absent or has the same url, so the current playback continues.
            boolean coninueCreateListenTogether = false;

            if (mApplication.getPlayMusicController().isPlayFromFeed()) {

                // A null feed playlist counts as a match. Example: the player plays from the feed
                // with no playlist stored, so nothing is reloaded; if the player does not play
                // from the feed, the list is always reloaded.
                if (mFeedBusiness.getFeedPlayList() == null ||
                        feedContent.getUrl().equals(mFeedBusiness.getFeedPlayList().getFeedContent().getUrl())) {
                    coninueCreateListenTogether = true;
                }
            }

            if (!coninueCreateListenTogether) {
                mApplication.getPlayMusicController().pauseMusic();
                mMusicBusiness.closeMusic();
                mApplication.getPlayMusicController().getPlayingListDetail(feedContent.getMediaMode());
                mApplication.getPlayMusicController().setIsPlayFromFeed(true);
            }
            if (callBack != null) callBack.navigateToAlbum(item);
            // Listen-together is logged after navigation, whether or not playback was reloaded.
            mApplication.getKeengProfileBusiness().logListenTogether(feedContent.getMediaMode());
        }
    }

    /**
     * handle share for horoscope
     *
     * @param root
     * @param item
     */
    public void handleShareTotal(View root, FeedModelOnMedia item, final int backendId, final int from) {
        // Only a total item with the horoscope subtype shares anything; the subtype must be
        // non-null once the type is total.
        if (item.getFeedContent().getItemType().equals("total")) {
            if (item.getFeedContent().getItemSubType().equals("horoscope")) {
                // root must contain layout_horoscope_share and the view must be laid out,
                // otherwise getBitmapFromView gets a null or zero-sized view.
                View viewShare = root.findViewById(R.id.layout_horoscope_share);
                Bitmap bitmapShare = getBitmapFromView(viewShare);
                // The rendered card goes to the activity's Facebook image share with the horoscope
                // share label.
                mParentActivity.shareImageFacebook(bitmapShare, mRes.getString(R.string.ga_facebook_label_share_horoscope));
            } else if (item.getFeedContent().getItemSubType().equals("luckywheel")) {
                // lucky wheel sharing is not handled
            } else {
                Log.i(TAG, "type total but not define subtype " + item.getFeedContent().getItemSubType());
            }
        } else {
            Log.i(TAG, "Item type must be total, not " + item.getFeedContent().getItemType());
        }
    }

    /**
     * Your own number opens your profile. A type-0 LordeNix user opens contact detail when they are
     * a saved contact with an id, otherwise stranger detail. A type-0 non-LordeNix user gets a
     * stranger chat thread, which is created and opened. Types 2, 3 and 4 open the official
     * profile, and any other type does nothing.
     */
    public void processUserClick(UserInfo user) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        String friendNumber = user.getMsisdn();
        // friendNumber must be non-null, because equals is called on it.
        if (friendNumber.equals(myNumber)) {
            NavigateActivityHelper.navigateToMyProfile(mParentActivity);
        } else {
            if (user.getUser_type() == 0) {
                if (user.isUserLordeNix()) {
                    PhoneNumber phoneNumber = mApplication.getContactBusiness()
                            .getPhoneNumberFromNumber(friendNumber);
                    // A saved contact without an id is treated like a stranger and opens stranger
                    // detail.
                    if (phoneNumber != null && phoneNumber.getId() != null) {
                        navigateToContactDetail(phoneNumber);
                    } else {
                        navigateToStrangerDetail(user.getMsisdn(), user.getName(), user.getAvatar(), "");
                    }
                } else {
                    // The stranger business creates or looks up the thread for this number, and
                    // the thread it returns opens the chat screen.
                    ThreadMessage mThreadMessage = mApplication.getStrangerBusiness().createLordeNixStrangerAndThread(
                            user.getMsisdn(), user.getName(), user.getAvatar(), "mocha_stranger", true);
                    NavigateActivityHelper.navigateToChatDetail(mParentActivity, mThreadMessage);
                }
            } else if (user.getUser_type() == 2 ||
                    user.getUser_type() == 3 ||
                    user.getUser_type() == 4) {
                navigateToOfficialProfile(user.getMsisdn(), user.getName(), user.getAvatar(), user.getUser_type());
            }
        }
    }

    /**
     * Opens fragment 10 with action type 1 and the image paths; the intent is built with the
     * application context but started from the held activity.
     */
    public void navigateToWriteStatusImage(ArrayList<String> imagePathlist) {
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        intent.putExtra("action_type", 1);
        intent.putStringArrayListExtra("list_image", imagePathlist);
        mParentActivity.startActivity(intent);
    }

    /**
     * Picks the content url first, then the url. If neither is set, it shows the error toast and
     * starts nothing. Example: an empty content url with a set url posts the url. The given
     * activity, not the held one, starts the screen, and the whole FeedContent goes under
     * content_data.
     */
    public void navigateToPostOnMedia(BaseSlidingFragmentActivity activity, FeedContent feedContent, String cateId, String cateName,
                                      boolean isCanEditFeed, FeedModelOnMedia.ActionFrom actionFrom) {
        String link;
        if (!TextUtils.isEmpty(feedContent.getContentUrl())) {
            link = feedContent.getContentUrl();
        } else if (!TextUtils.isEmpty(feedContent.getUrl())) {
            link = feedContent.getUrl();
        } else {
            activity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        Intent intent = new Intent(activity, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        intent.putExtra("edit_feed", isCanEditFeed);
        intent.putExtra("data", link);
        intent.putExtra("content_data", feedContent);
        activity.startActivity(intent);
    }

    public void getPreviewUrl(String link, int gaCategoryId, int gaActionId, FeedModelOnMedia.ActionFrom actionFrom) {
        // Delegates with a null response.
        getPreviewUrl(link, gaCategoryId, gaActionId, actionFrom, null);
    }

    /**
     * Callback type taken by the five-argument getPreviewUrl.
     */
    public interface ShareLinkResponse {
        void onSuccess();
    }

    public void getPreviewUrl(String link, int gaCategoryId, int gaActionId, FeedModelOnMedia.ActionFrom actionFrom,
                              ShareLinkResponse response) {
        // Opens fragment 10 with action type 2 and the link as data, from the held activity.
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        intent.putExtra("action_type", 2);
        intent.putExtra("data", link);
        mParentActivity.startActivity(intent);
    }

}
