/*
 * Runs the share flow for one object or a list of chat messages. The constructor reduces the
 * object to a link string or an image list, and a show method then opens a bottom sheet of
 * contacts filled by background tasks. Tapping a contact marks it pending behind an undo snackbar.
 * doSharing sends once the snackbar or the sheet closes, with per-contact state held in mapState
 * and copied onto list rows by updateState. A second sheet posts to the in-app feed after fetching
 * URL metadata or uploading images. One main-thread Handler runs the search debounce, keyboard
 * hiding and the delayed dismiss callback.
 */
package com.tallaren.superapp.module.share;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ChooseContactActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.model.PlayListModel;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.TransferFileBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieWatched;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.movie.model.MoviePagerModel;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.tallaren.superapp.module.share.adapter.ShareContentAdapter;
import com.tallaren.superapp.module.share.adapter.ShareImageOnSocialAdapter;
import com.tallaren.superapp.module.share.listener.GetAllContactsListener;
import com.tallaren.superapp.module.share.listener.SearchContactsListener;
import com.tallaren.superapp.module.share.listener.ShareBusinessListener;
import com.tallaren.superapp.module.share.listener.ShareContentListener;
import com.tallaren.superapp.module.share.listener.ShareImagesOnFacebookListener;
import com.tallaren.superapp.module.share.listener.ShareImagesOnOtherAppListener;
import com.tallaren.superapp.module.share.task.DownloadImagesForShareFacebookTask;
import com.tallaren.superapp.module.share.task.DownloadImagesForShareOtherAppTask;
import com.tallaren.superapp.module.share.task.GetAllContactsTask;
import com.tallaren.superapp.module.share.task.SearchContactsTask;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;
import com.tallaren.superapp.ui.snackbar.CustomSnackBar;
import com.tallaren.superapp.ui.snackbar.Gravity;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONObject;

/**
 * khi share tới bạn bè thì có 1 số công đoạn sau:
 * 1. tìm kiếm có cay time
 * 2. nhấn chọn thì share nhưng có 1 cái snackbar undo
 * 3. khi dismiss thì share.
 */
public final class ShareContentBusiness implements GetAllContactsListener,
        ShareContentListener,
        TransferFileBusiness.UploadImageSocialOnMediaListener, SearchContactsListener {
    private static final String TAG = ShareContentBusiness.class.getSimpleName();
    /**
     * Host for every dialog, layout inflation, toast and loading dialog; most entry points return
     * early when it is null or finishing, so nothing is shown on a closing screen.
     */
    private BaseSlidingFragmentActivity activity;
    private ApplicationController application;
    /**
     * Milliseconds between a sheet closing and runnableDismiss telling the listener. Every onShow
     * removes runnableDismiss, so moving from the contact sheet to the social sheet inside this
     * window produces no dismissal callback.
     */
    public static final int TIME_DELAY_DISMISS = 250;
    public static final int TYPE_SHARE_CONTENT = 1;
    public static final int TYPE_FORWARD_MESSAGE = 2;//forward message
    public static final int TYPE_SHARE_FROM_OTHER_APP = 3;
    public static final int TYPE_SHARE_FROM_DEEP_LINK = 4;
    public static final int TYPE_SHARE_TO_FRIEND = 5;
    public static final int TYPE_SHARE_FROM_IMAGE_PREVIEW = 6;
    /**
     * Created on the main looper in init because every runnable it carries touches views: the 300
     * ms search debounce, the keyboard hide, the delayed keyboard show and runnableDismiss.
     */
    private Handler handlerSharing;
    /**
     * Contact-picking sheet; each show method first dismisses the previous one and then builds a
     * new instance, so at most one is referenced at a time.
     */
    private ShareBottomDialog dialogChooseContacts;
    /**
     * Sheet for posting to the in-app feed, replaced in the same way by the two post popups.
     */
    private ShareBottomDialog dialogPostOnSocial;
    private ShareBusinessListener shareBusinessListener;
    /**
     * Width and height are read once in init. The larger one is the full peek height, half of it
     * is the collapsed portrait height, and the smaller one is the landscape height.
     */
    private int widthScreen;
    private int heightScreen;
    private boolean isLandscape;
    /**
     * True once the contact sheet sits at full height; the keyboard listener and the
     * STATE_EXPANDED callback only enlarge the sheet while this is false, so each enlarges it at
     * most once per show.
     */
    private boolean isMaxHeightPopup;
    /**
     * Mirrors the search field's focus; the keyboard listener grows the sheet only when the
     * keyboard opened for the search field, not for the status field.
     */
    private boolean isSearchViewFocus;
    /**
     * Chooses between the link layout and the text layout, and between fetching metadata and
     * filling the status text in the social popup. Computed from link in the first constructor and
     * again when a message is posted from the messages sheet.
     */
    private boolean isNetworkUrl;
    /**
     * Not read here except to be handed back through onDismissShareDialog when runnableDismiss
     * runs.
     */
    private boolean isPlayingState;
    private String titleDialogChooseContact;
    /**
     * Root of whichever sheet was inflated last, shared by both dialogs; the undo snackbar is
     * attached to it, so a snackbar made after the social popup opens attaches to that popup.
     */
    private View sheetView;
    private View loadingView;
    private View btnPostContent;
    private ReengSearchView searchView;
    private TagsCompletionView editStatus;
    /**
     * Feed item the social post sends. It is null until the metadata response or the image popup
     * builds it, and handlePostOnMedia creates a plain status item when it is still null at post
     * time.
     */
    private FeedContent currentFeedContent;
    private TextView tvTitleDialog;
    private TextView tvTitleContent;
    private ImageView ivCoverContent;
    /**
     * Toolbar of the current sheet. It is made visible once the sheet reaches full height and then
     * set to null, so later collapses no longer hide it.
     */
    private View layoutToolbar;
    private View previewContentView;
    /**
     * The object given to the first constructor; the forward, send and new-group paths test it for
     * ReengMessage, and it stays null with the list constructor.
     */
    private Object content;//object share
    /**
     * What gets shared: a URL, plain text, a local file path or an image URL, depending on the
     * content type resolved in the constructor. It is null when no branch matched.
     */
    private String link;
    /**
     * Trimmed search text written by the text watchers and read when the debounced runnable fires,
     * so the search always uses the latest key rather than the one current when it was posted.
     */
    private String keySearch;
    /**
     * Only given by the list constructor; decides whether the social section of the messages sheet
     * is visible.
     */
    private boolean hasPostOnSocial;
    /**
     * True when the content resolved to images. It switches the sheet layout, the social popup,
     * the Facebook and other-app buttons and the send path in doSharing.
     */
    private boolean isShareImage;
    /**
     * Set to "video" only for Video content and passed to ShareUtils.shareFacebook; null
     * otherwise.
     */
    private String serviceType;
    /**
     * Type of a ReengMessage given as content, null for any other content. showPopupForwardMessage
     * refuses to open without it, and doSharing and createNewGroup convert some types before
     * sending.
     */
    private ReengMessageConstant.MessageType messageType;
    /**
     * Chooser title for the share intents; defaults to the generic share string and is replaced
     * for Video content.
     */
    private String titleShare;
    private int typeSharing = 0;
    /**
     * Cleared while a metadata request is in flight so postContentOnSocial ignores taps; both the
     * response and the error handler set it back even when the popup has closed.
     */
    private boolean enablePostContent = true;
    /**
     * Last undo snackbar. Dismissing it when a new one appears fires its dismiss listener, so the
     * previous pending contact is sent at that moment instead of waiting seven seconds.
     */
    private CustomSnackBar oldSnackBar;
    //list contact
    private ShareContentAdapter adapter;
    /**
     * The list instance the adapter was given in init; it is cleared and refilled in place from
     * listContacts or search results so notifyDataSetChanged sees the new rows.
     */
    private ArrayList<ContactProvisional> data;
    /**
     * Full contact list from GetAllContactsTask. It refills data when the search box is emptied
     * and is the input SearchContactsTask filters.
     */
    private ArrayList<ContactProvisional> listContacts;
    /**
     * Contacts whose state changed, keyed by getKey; a second entry with the same key replaces the
     * first. It outlives list rebuilds so updateState can copy states onto the new row objects a
     * search returns.
     */
    private HashMap<String, ContactProvisional> mapState = new HashMap<>();
    /**
     * Running load task; cancelGetAllContacts detaches its listener before cancelling so a late
     * result cannot refill a closed sheet.
     */
    private GetAllContactsTask getAllContactsTask;
    private SearchContactsTask searchContactsTask;
    /**
     * The four comparators are fetched from SearchUtils in initComparatorSearchContacts before
     * every load and handed to both tasks.
     */
    private Comparator comparatorNameUnmark;
    private Comparator comparatorKeySearchUnmark;
    private Comparator comparatorContacts;
    private Comparator comparatorThreadMessages;
    //multi share to frind
    private ArrayList<ReengMessage> listMessages;
    /**
     * Images to share, built from an image message, from a feed item's image list or, on the
     * messages sheet, from local file paths of image messages.
     */
    private ArrayList<FeedContent.ImageContent> listImages;

    /**
     * Resolves the shared object into link by picking the right getter per type. Movie links pass
     * through swapDomainMovies, and music, playlist and most video links through swapDomainMusic.
     * Image content also fills listImages and sets isShareImage. An unrecognised type leaves link
     * null, and showPopupShareContent then shows nothing.
     */
    public ShareContentBusiness(BaseSlidingFragmentActivity activity, Object object) {
        Log.e(TAG, "ShareContentBusiness object: " + object);
        application = ApplicationController.self();
        this.activity = activity;
        this.content = object;
        link = null;
        serviceType = null;
        isShareImage = false;
        titleShare = activity.getResources().getString(R.string.share);
        if (object instanceof String) {
            link = (String) object;
        } else if (object instanceof Video) {
            Video video = (Video) object;
            link = video.getLink();
            // A Video flagged as a movie uses the movie domain config, any other Video the music
            // one.
            if (video.isMovie()) {
                link = swapDomainMovies(application, link);
            } else {
                link = swapDomainMusic(application, link);
            }
            titleShare = activity.getResources().getString(R.string.title_share_video_other);
            serviceType = "video";
        } else if (object instanceof PlayListModel) {
            link = ((PlayListModel) object).getUrl();
            link = swapDomainMusic(application, link);
        } else if (object instanceof AllModel) {
            link = ((AllModel) object).getUrl();
            link = swapDomainMusic(application, link);
        } else if (object instanceof Movie) {
            link = ((Movie) object).getLinkWap();
            link = swapDomainMovies(application, link);
        } else if (object instanceof MovieWatched) {
            link = ((MovieWatched) object).getLink();
            link = swapDomainMovies(application, link);
        } else if (object instanceof NewsModel) {
            NewsModel news = (NewsModel) object;
            // News links come from ShareUtils, with no domain swap.
            link = ShareUtils.getLinkShare(news);
        } else if (object instanceof MediaModel) {
            link = ((MediaModel) object).getUrl();
            link = swapDomainMusic(application, link);
        } else if (object instanceof ReengMessage) {
            ReengMessage reengMessage = (ReengMessage) object;
            // Kept for the forward popup, doSharing and createNewGroup, which decide layouts and
            // conversions from it.
            messageType = reengMessage.getMessageType();
            if (messageType == ReengMessageConstant.MessageType.text) {
                link = reengMessage.getContent();
            } else if (messageType == ReengMessageConstant.MessageType.image) {
                isShareImage = true;
                // The aspect ratio travels in the video content URI field of an image message. It
                // falls back to 1.0 when parsing fails: "1.5" gives 1.5, null or "abc" leaves 1.0.
                float ratio = 1.0f;
                try {
                    ratio = Float.parseFloat(reengMessage.getVideoContentUri());
                } catch (Exception e) {
                }
                // The direct media link is used for both the image and the thumbnail URL of the
                // single image.
                FeedContent.ImageContent imageContent = new FeedContent.ImageContent(
                        reengMessage.getFileId(), reengMessage.getDirectLinkMedia(),
                        reengMessage.getDirectLinkMedia(), ratio);
                imageContent.setFilePath(reengMessage.getFilePath());
                listImages = new ArrayList<>();
                listImages.add(imageContent);
                // link holds the local file path, which the forward sheet's other-app button
                // shares as an image file.
                link = reengMessage.getFilePath();
            } else if (messageType == ReengMessageConstant.MessageType.shareContact) {
                // Shared contacts become their content followed by a space and the file name
                // field.
                link = reengMessage.getContent() + " " + reengMessage.getFileName();
            } else if (messageType == ReengMessageConstant.MessageType.shareLocation) {
                // The config value is a template. The latitude replaces "latitude_param" and comes
                // from the file path field, while the longitude replaces "longitude_param" and
                // comes from the image URL field; for example a template
                // "q=latitude_param,longitude_param" with 10.5 and 20.7 gives "q=10.5,20.7".
                String configMap = application.getConfigBusiness().getContentConfigByKey("location.google.map.url");
                if (Utilities.notEmpty(configMap)) {
                    link = configMap.replace("latitude_param", reengMessage.getFilePath());
                    link = link.replace("longitude_param", reengMessage.getImageUrl());
                } else {
                    // Without a configured template the raw message content is shared.
                    link = reengMessage.getContent();
                }
            } else if (messageType == ReengMessageConstant.MessageType.inviteShareMusic) {
                // Both music and watch-video messages share the song model's URL; link stays null
                // when no model is found.
                MediaModel mediaModel = reengMessage.getSongModel(application.getMusicBusiness());
                if (mediaModel != null) {
                    link = mediaModel.getUrl();
                }
            } else if (messageType == ReengMessageConstant.MessageType.watch_video) {
                MediaModel mediaModel = reengMessage.getSongModel(application.getMusicBusiness());
                if (mediaModel != null) {
                    link = mediaModel.getUrl();
                }
            }
        } else if (object instanceof FeedModelOnMedia) {
            // For feed items the item type, and for "social" the subtype, choose which field
            // becomes the link; a null feed content or an unlisted type leaves link null.
            FeedContent feedContent = ((FeedModelOnMedia) object).getFeedContent();
            if (feedContent != null) {
                String type = feedContent.getItemType();
                String subType = feedContent.getItemSubType();
                if ("song".equals(type)
                        || "album".equals(type)
                        || "video".equals(type)
                        || "news".equals(type)
                        || "audio".equals(type)
                        || "film".equals(type)) {
                    link = feedContent.getLink();
                } else if ("image".equals(type)) {
                    // Plain image feed items share their URL as text, not through the image path.
                    link = feedContent.getUrl();
                } else if ("total".equals(type)) {
                    link = feedContent.getOpenLink();
                } else if ("banner".equals(type)) {
                    link = feedContent.getUrl();
                } else if ("profile_avatar".equals(type)) {
                    // The profile_avatar, profile_cover and profile_album branches below share the
                    // whole image list, with the first image's URL as link. An empty list leaves
                    // isShareImage false and link null.
                    if (Utilities.notEmpty(feedContent.getListImage())) {
                        isShareImage = true;
                        listImages = feedContent.getListImage();
                        FeedContent.ImageContent imageContent = listImages.get(0);
                        if (imageContent != null) {
                            link = imageContent.getImageUrl(application);
                        }
                    }
                } else if ("profile_cover".equals(type)) {
                    if (Utilities.notEmpty(feedContent.getListImage())) {
                        isShareImage = true;
                        listImages = feedContent.getListImage();
                        FeedContent.ImageContent imageContent = listImages.get(0);
                        if (imageContent != null) {
                            link = imageContent.getImageUrl(application);
                        }
                    }
                } else if ("profile_album".equals(type)) {
                    if (Utilities.notEmpty(feedContent.getListImage())) {
                        isShareImage = true;
                        listImages = feedContent.getListImage();
                        FeedContent.ImageContent imageContent = listImages.get(0);
                        if (imageContent != null) {
                            link = imageContent.getImageUrl(application);
                        }
                    }
                } else if ("profile_status".equals(type)) {
                    // Status posts share their description text, so isNetworkUrl is usually false
                    // and the text layout is used.
                    link = feedContent.getDescription();
                } else if ("social".equals(type)) {
                    // Most social subtypes share the content URL; social_status shares its status
                    // text and social_image behaves like the profile image types.
                    if ("social_audio".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_video".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_channel".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_film".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_link".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_status".equals(subType)) {
                        link = feedContent.getContentStatus();
                    } else if ("social_publish_video".equals(subType)) {
                        link = feedContent.getContentUrl();
                    } else if ("social_image".equals(subType)) {
                        if (Utilities.notEmpty(feedContent.getListImage())) {
                            isShareImage = true;
                            listImages = feedContent.getListImage();
                            FeedContent.ImageContent imageContent = listImages.get(0);
                            if (imageContent != null) {
                                link = imageContent.getImageUrl(application);
                            }
                        }
                    }
                }
            }
        } else if (object instanceof MoviePagerModel) {
            // The pager model is unwrapped only when it holds a Movie; other wrapped objects leave
            // link null.
            Object obj = ((MoviePagerModel) object).getObject();
            if (obj instanceof Movie) {
                link = ((Movie) obj).getLinkWap();
                link = swapDomainMovies(application, link);
            }
        }

        // URLUtil.isNetworkUrl is false for null, plain text and file paths, so only http or https
        // links get the link layout and the metadata fetch.
        isNetworkUrl = URLUtil.isNetworkUrl(link);
        // init must run last because it sets up the adapter and the handler that every show method
        // uses.
        init();
    }

    /**
     * Builds a sharer for several chat messages. link, content and messageType stay null, so
     * showPopupShareMessages is the popup that fits; hasPostOnSocial decides whether its social
     * section shows.
     */
    public ShareContentBusiness(BaseSlidingFragmentActivity activity, ArrayList<ReengMessage> listMessages, boolean hasPostOnSocial) {
        Log.e(TAG, "ShareContentBusiness listMsg: " + listMessages);
        application = ApplicationController.self();
        this.activity = activity;
        this.listMessages = listMessages;
        this.hasPostOnSocial = hasPostOnSocial;
        init();
    }

    /**
     * Shared setup for both constructors. The adapter gets the same list instance as data, and the
     * orientation is fixed from the size at construction time, so a rotation later does not change
     * layouts or heights.
     */
    private void init() {
        data = new ArrayList<>();
        widthScreen = ScreenManager.getWidth(activity);
        heightScreen = ScreenManager.getHeight(activity);
        isLandscape = widthScreen > heightScreen;
        adapter = new ShareContentAdapter(activity, isLandscape);
        adapter.setListener(this);
        adapter.setItems(data);
        // tvTitleDialog is only set once a sheet has been inflated, so the custom title is applied
        // here only when both it and the view already exist.
        if (tvTitleDialog != null && Utilities.notEmpty(titleDialogChooseContact)) {
            tvTitleDialog.setText(titleDialogChooseContact);
        }
        handlerSharing = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns an empty string instead of resolving when there is no activity or the id is not
     * positive.
     */
    private String getString(int resId) {
        if (activity == null || resId <= 0) return "";
        return activity.getString(resId);
    }

    /**
     * Closing the contact sheet this way still runs its dismiss listener, so pending contacts are
     * sent.
     */
    public void dismissAll() {
        dismissChooseContacts();
        dismissPostOnSocial();
    }

    /**
     * Stored only so runnableDismiss can hand it back to the listener.
     */
    public void setPlayingState(boolean playingState) {
        isPlayingState = playingState;
    }

    //show popup text or link
    public void showPopupShareContent() {
        // Opens the contact sheet for single content. Dismissing the previous sheet first cancels
        // its tasks, and its dismiss listener sends whatever was pending there.
        dismissChooseContacts();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Nothing opens without something to share: image mode needs at least one image, every
        // other mode a non-empty link.
        if (isShareImage) {
            if (Utilities.isEmpty(listImages)) {
                return;
            }
        } else {
            if (TextUtils.isEmpty(link)) {
                return;
            }
        }
        // A dismissal callback queued by an earlier sheet is dropped so the listener does not hear
        // about a close while a new sheet is opening.
        if (handlerSharing != null && runnableDismiss != null) {
            handlerSharing.removeCallbacks(runnableDismiss);
        }
        dialogChooseContacts = new ShareBottomDialog(activity);
        // The keyboard listener enlarges this sheet when the search field opens the keyboard.
        dialogChooseContacts.setKeyboardVisibilityListener(keyboardVisibilityListener);
        //show view sheet
        if (isShareImage) {
            // Six layouts are possible: image, link or text, each with a landscape variant chosen
            // by isLandscape.
            sheetView = activity.getLayoutInflater().inflate(isLandscape ?
                            R.layout.dialog_share_image_lordenix_land :
                            R.layout.dialog_share_image_lordenix,
                    null, false);
        } else {
            if (isNetworkUrl) {
                sheetView = activity.getLayoutInflater().inflate(isLandscape ?
                                R.layout.dialog_share_content_land :
                                R.layout.dialog_share_content,
                        null, false);
            } else {
                sheetView = activity.getLayoutInflater().inflate(isLandscape ?
                                R.layout.dialog_share_text_land :
                                R.layout.dialog_share_text,
                        null, false);
            }
        }
        // Buttons are looked up and null-checked because not every layout has them; the search
        // view and recycler are used unchecked, so every layout must contain them.
        layoutToolbar = sheetView.findViewById(R.id.layout_toolbar);
        tvTitleDialog = (TextView) sheetView.findViewById(R.id.tv_title);
        View btnClose = sheetView.findViewById(R.id.button_close);
        View btnNewGroup = sheetView.findViewById(R.id.button_new_group);
        View btnPostOnSocial = sheetView.findViewById(R.id.button_post_on_social);
        View btnCopyLink = sheetView.findViewById(R.id.button_copy_link);
        View btnShareFacebook = sheetView.findViewById(R.id.button_share_facebook);
        View btnShareWithOtherApp = sheetView.findViewById(R.id.button_share_with_other_app);
        searchView = (ReengSearchView) sheetView.findViewById(R.id.search_view);
        loadingView = sheetView.findViewById(R.id.loading);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
        //init view
        if (btnNewGroup != null) {
            btnNewGroup.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    createNewGroup();
                }
            });
        }
        if (btnPostOnSocial != null) {
            btnPostOnSocial.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Image content goes to the image post popup, anything else to the link or
                    // text post popup; both close this sheet first.
                    if (isShareImage) {
                        showPopupPostImageOnSocial();
                    } else {
                        showPopupPostContentOnSocial();
                    }
                }
            });
        }
        if (btnCopyLink != null) {
            btnCopyLink.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (activity != null) {
                        // The same link is copied in both cases, and isNetworkUrl only picks the
                        // toast wording.
                        TextHelper.copyToClipboard(activity, link);
                        activity.showToast(isNetworkUrl ? R.string.copy_link_successfully : R.string.copy_to_clipboard);
                        logClickCopy();
                    }
                    dismissChooseContacts();
                }
            });
        }
        if (btnShareFacebook != null) {
            btnShareFacebook.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickFacebook();
                    // Images are downloaded before the Facebook share, and this sheet closes only
                    // once the download completes; links are shared and the sheet closes at once.
                    if (isShareImage) {
                        downloadAndShareImageMochaOnFacebook();
                    } else {
                        ShareUtils.shareFacebook(activity, link, serviceType);
                        dismissChooseContacts();
                    }
                }
            });
        }
        if (btnShareWithOtherApp != null) {
            btnShareWithOtherApp.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickShareOther();
                    // Image content is downloaded and shared as file Uris; other content is shared
                    // as text through a chooser titled titleShare.
                    if (isShareImage) {
                        downloadAndShareImageMochaOnOtherApp();
                    } else {
                        ShareUtils.shareWithIntent(activity, link, titleShare);
                        dismissChooseContacts();
                    }
                }
            });
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickClosePopupChooseContact();
                    dismissChooseContacts();
                }
            });
        }
        searchView.setHint(R.string.hint_search_share_content);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The Done key only hides the keyboard. Returning false lets the view carry on with its
        // default handling.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
                return false;
            }
        });
        // Debounces the contact search. onTextChanged stores the trimmed text, and
        // afterTextChanged cancels any queued search, then either restores the full list for an
        // empty key or queues a new search 300 ms later. Typing "an" then "ann" within 300 ms runs
        // a single search, for "ann".
        searchView.addTextChangedListener(new TextWatcher() {
            // Per watcher: the key seen by the previous afterTextChanged, used to skip queuing a
            // search when trimming left the key unchanged.
            private String oldKeySearch;
            // Reads the keySearch field when it fires rather than capturing it, so it searches the
            // text present after the delay.
            private Runnable runnableSearch = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "runnableSearch run doSearch");
                    searchContact(keySearch);
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    keySearch = "";
                } else {
                    keySearch = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged keySearch= '" + keySearch + "', oldKeySearch= '" + oldKeySearch + "'");
                if (handlerSharing != null) {
                    handlerSharing.removeCallbacks(runnableSearch);
                }
                // An empty key needs no task: the full list is copied back at once.
                if (TextUtils.isEmpty(keySearch)) {
                    if (data != null) {
                        data.clear();
                        if (Utilities.notEmpty(listContacts)) {
                            data.addAll(listContacts);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (!keySearch.equals(oldKeySearch)) {
                    Log.i(TAG, "handlerSharing.postDelayed runnableSearch");
                    if (handlerSharing != null) {
                        handlerSharing.postDelayed(runnableSearch, 300L);
                    }
                }
                oldKeySearch = keySearch;
            }
        });
        // Feeds isSearchViewFocus, which the keyboard listener checks before enlarging the sheet.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "onFocusChange hasFocus: " + hasFocus);
                isSearchViewFocus = hasFocus;
            }
        });
        // Every non-edit view in the sheet hides the keyboard on touch.
        hideKeyboardWhenTouch(sheetView);
        // All sheets share one adapter and one data list, so a new sheet starts showing the rows
        // loaded for the previous one until getAllContacts refreshes them.
        BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
        recyclerView.setNestedScrollingEnabled(true);
        dialogChooseContacts.setContentView(sheetView);
        // Closing the sheet by any route sends every contact still at state 2, then queues
        // runnableDismiss. A sheet shown within TIME_DELAY_DISMISS removes it again.
        dialogChooseContacts.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d(TAG, "showPopupShareContent dialogChooseContacts onDismiss");
                isSearchViewFocus = false;
                doSharingWhenDismiss();
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                    handlerSharing.postDelayed(runnableDismiss, TIME_DELAY_DISMISS);
                }
            }
        });
        // This sheet opens at half height in portrait and is only enlarged when dragged up or when
        // the keyboard opens for the search field.
        dialogChooseContacts.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setHeightBottomDialog(dialogChooseContacts, false);
                logShowPopupChooseContact();
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                }
                if (shareBusinessListener != null) {
                    shareBusinessListener.onShowShareDialog();
                }
            }
        });
        // Showing comes before loading so onPrepareGetAllContacts has a visible loading view to
        // reveal.
        dialogChooseContacts.show();
        getAllContacts();
    }

    public void showPopupShareMessages() {
        // Opens the contact sheet for the message list with a single fixed layout; it does nothing
        // when the list is empty.
        dismissChooseContacts();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Utilities.isEmpty(listMessages)) {
            return;
        }
        if (handlerSharing != null && runnableDismiss != null) {
            handlerSharing.removeCallbacks(runnableDismiss);
        }
        dialogChooseContacts = new ShareBottomDialog(activity);
        dialogChooseContacts.setKeyboardVisibilityListener(keyboardVisibilityListener);
        //show view sheet
        sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_share_messages, null, false);
        tvTitleDialog = (TextView) sheetView.findViewById(R.id.tv_title);
        View btnClose = sheetView.findViewById(R.id.button_close);
        View btnNewGroup = sheetView.findViewById(R.id.button_new_group);
        View btnPostOnSocial = sheetView.findViewById(R.id.button_post_on_social);
        View layoutOnSocial = sheetView.findViewById(R.id.layout_on_social);
        searchView = (ReengSearchView) sheetView.findViewById(R.id.search_view);
        loadingView = sheetView.findViewById(R.id.loading);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
        //default state
        if (layoutOnSocial != null) {
            // The social row is shown only when the list constructor asked for it.
            layoutOnSocial.setVisibility(hasPostOnSocial ? View.VISIBLE : View.GONE);
        }
        //init view
        if (btnNewGroup != null) {
            btnNewGroup.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    createNewGroup();
                }
            });
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickClosePopupChooseContact();
                    dismissChooseContacts();
                }
            });
        }
        if (btnPostOnSocial != null) {
            btnPostOnSocial.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Posting to the feed supports one kind of message per share. The first
                    // message's file path becomes link, and a first message without a file path
                    // stops here.
                    if (activity == null || activity.isFinishing() || Utilities.isEmpty(listMessages)) {
                        return;
                    }
                    //only support share one
                    ReengMessage msg = listMessages.get(0);
                    if (msg == null || TextUtils.isEmpty(msg.getFilePath())) {
                        return;
                    }
                    // link and isNetworkUrl are replaced here so the content popup either fetches
                    // metadata for a URL or puts the text into the status field.
                    link = msg.getFilePath();
                    isNetworkUrl = URLUtil.isNetworkUrl(link);
                    // A text first message opens the content popup; an image first message
                    // collects images. Any other first type does nothing.
                    if (msg.getMessageType() == ReengMessageConstant.MessageType.text) {
                        // text
                        showPopupPostContentOnSocial();
                    } else if (msg.getMessageType() == ReengMessageConstant.MessageType.image) {
                        //image
                        listImages = new ArrayList<>();
                        // Only image messages are collected, each as an ImageContent holding just
                        // its local path, which postImageOnSocial later uploads.
                        for (ReengMessage reengMessage : listMessages) {
                            if (reengMessage != null && reengMessage.getMessageType() == ReengMessageConstant.MessageType.image) {
                                FeedContent.ImageContent imageContent = new FeedContent.ImageContent();
                                imageContent.setFilePath(reengMessage.getFilePath());
                                listImages.add(imageContent);
                            }
                        }
                        showPopupPostImageOnSocial();
                    }
                }
            });
        }
        //init search view
        searchView.setHint(R.string.hint_search_share_content);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            private String oldKeySearch;
            private Runnable runnableSearch = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "runnableSearch run doSearch keySearch= '" + keySearch + "'");
                    searchContact(keySearch);
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    keySearch = "";
                } else {
                    keySearch = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged keySearch= '" + keySearch + "', oldKeySearch= '" + oldKeySearch + "'");
                if (handlerSharing != null) {
                    handlerSharing.removeCallbacks(runnableSearch);
                }
                if (TextUtils.isEmpty(keySearch)) {
                    if (data != null) {
                        data.clear();
                        if (Utilities.notEmpty(listContacts)) {
                            data.addAll(listContacts);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (!keySearch.equals(oldKeySearch)) {
                    Log.i(TAG, "handlerSharing.postDelayed runnableSearch");
                    if (handlerSharing != null) {
                        handlerSharing.postDelayed(runnableSearch, 300L);
                    }
                }
                oldKeySearch = keySearch;
            }
        });
        hideKeyboardWhenTouch(sheetView);
        BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
        recyclerView.setNestedScrollingEnabled(true);
        dialogChooseContacts.setContentView(sheetView);
        dialogChooseContacts.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Unlike the single-content sheet, this one opens at full height.
                setHeightBottomDialog(dialogChooseContacts, true);
                logShowPopupChooseContact();
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                }
                if (shareBusinessListener != null) {
                    shareBusinessListener.onShowShareDialog();
                }
            }
        });
        dialogChooseContacts.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d(TAG, "showPopupForwardMessage dialogChooseContacts onDismiss");
                // Pending contacts are sent on close, exactly as in the single-content sheet.
                doSharingWhenDismiss();
                //dismiss
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                    handlerSharing.postDelayed(runnableDismiss, TIME_DELAY_DISMISS);
                }
            }
        });
        dialogChooseContacts.show();
        getAllContacts();
    }

    public void showPopupForwardMessage() {
        // Opens the contact sheet for forwarding one message. It needs ReengMessage content with a
        // known messageType; otherwise nothing opens, and a non-message content never gets past
        // the instanceof check.
        dismissChooseContacts();
        if (activity == null || activity.isFinishing() || messageType == null) {
            return;
        }
        if (content instanceof ReengMessage) {
            if (handlerSharing != null && runnableDismiss != null) {
                handlerSharing.removeCallbacks(runnableDismiss);
            }
            dialogChooseContacts = new ShareBottomDialog(activity);
            dialogChooseContacts.setKeyboardVisibilityListener(keyboardVisibilityListener);
            // These six types use the layout with social and other-app buttons; any other type
            // gets the layout without the social row.
            if (messageType == ReengMessageConstant.MessageType.text
                    || messageType == ReengMessageConstant.MessageType.image
                    || messageType == ReengMessageConstant.MessageType.shareContact
                    || messageType == ReengMessageConstant.MessageType.shareLocation
                    || messageType == ReengMessageConstant.MessageType.inviteShareMusic
                    || messageType == ReengMessageConstant.MessageType.watch_video) {
                //show view sheet
                sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_forward_message, null, false);
            } else {
                sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_forward_message_no_social, null, false);
            }
            tvTitleDialog = (TextView) sheetView.findViewById(R.id.tv_title);
            View btnClose = sheetView.findViewById(R.id.button_close);
            View btnNewGroup = sheetView.findViewById(R.id.button_new_group);
            View btnPostOnSocial = sheetView.findViewById(R.id.button_post_on_social);
            View btnShareWithOtherApp = sheetView.findViewById(R.id.button_share_with_other_app);
            searchView = (ReengSearchView) sheetView.findViewById(R.id.search_view);
            loadingView = sheetView.findViewById(R.id.loading);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            //init view
            if (btnNewGroup != null) {
                btnNewGroup.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        createNewGroup();
                    }
                });
            }
            if (btnPostOnSocial != null) {
                btnPostOnSocial.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Image messages open the image post popup and the five listed types open
                        // the content popup with link; other types do nothing on this button.
                        if (messageType == ReengMessageConstant.MessageType.text
                                || messageType == ReengMessageConstant.MessageType.shareContact
                                || messageType == ReengMessageConstant.MessageType.shareLocation
                                || messageType == ReengMessageConstant.MessageType.inviteShareMusic
                                || messageType == ReengMessageConstant.MessageType.watch_video) {
                            showPopupPostContentOnSocial();
                        } else if (messageType == ReengMessageConstant.MessageType.image) {
                            showPopupPostImageOnSocial();
                        }
                    }
                });
            }
            if (btnShareWithOtherApp != null) {
                btnShareWithOtherApp.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        logClickShareOther();
                        // For images link is the local file path, so the file itself is shared;
                        // other types share link as text. The sheet closes right after.
                        if (messageType == ReengMessageConstant.MessageType.image) {
                            ShareUtils.shareImageFileWithIntent(activity, link, titleShare);
                        } else {
                            ShareUtils.shareWithIntent(activity, link, titleShare);
                        }
                        dismissChooseContacts();
                    }
                });
            }
            if (btnClose != null) {
                btnClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        logClickClosePopupChooseContact();
                        dismissChooseContacts();
                    }
                });
            }
            //init search view
            searchView.setHint(R.string.hint_search_share_content);
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard();
                    }
                    return false;
                }
            });
            searchView.addTextChangedListener(new TextWatcher() {
                private String oldKeySearch;
                private Runnable runnableSearch = new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "runnableSearch run doSearch keySearch= '" + keySearch + "'");
                        searchContact(keySearch);
                    }
                };

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s)) {
                        keySearch = "";
                    } else {
                        keySearch = s.toString().trim();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.i(TAG, "afterTextChanged keySearch= '" + keySearch + "', oldKeySearch= '" + oldKeySearch + "'");
                    if (handlerSharing != null) {
                        handlerSharing.removeCallbacks(runnableSearch);
                    }
                    if (TextUtils.isEmpty(keySearch)) {
                        if (data != null) {
                            data.clear();
                            if (Utilities.notEmpty(listContacts)) {
                                data.addAll(listContacts);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else if (!keySearch.equals(oldKeySearch)) {
                        Log.i(TAG, "handlerSharing.postDelayed runnableSearch");
                        if (handlerSharing != null) {
                            handlerSharing.postDelayed(runnableSearch, 300L);
                        }
                    }
                    oldKeySearch = keySearch;
                }
            });
            hideKeyboardWhenTouch(sheetView);
            BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
            recyclerView.setNestedScrollingEnabled(true);
            dialogChooseContacts.setContentView(sheetView);
            dialogChooseContacts.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    setHeightBottomDialog(dialogChooseContacts, true);
                    logShowPopupChooseContact();
                    if (handlerSharing != null && runnableDismiss != null) {
                        handlerSharing.removeCallbacks(runnableDismiss);
                    }
                    if (shareBusinessListener != null) {
                        shareBusinessListener.onShowShareDialog();
                    }
                }
            });
            dialogChooseContacts.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Log.d(TAG, "showPopupForwardMessage dialogChooseContacts onDismiss");
                    doSharingWhenDismiss();
                    //dismiss
                    if (handlerSharing != null && runnableDismiss != null) {
                        handlerSharing.removeCallbacks(runnableDismiss);
                        handlerSharing.postDelayed(runnableDismiss, TIME_DELAY_DISMISS);
                    }
                }
            });
            dialogChooseContacts.show();
            getAllContacts();
        }
    }

    private void showPopupPostContentOnSocial() {
        // Both sheets are closed before the new one opens. Closing the contact sheet sends its
        // pending contacts.
        dismissChooseContacts();
        dismissPostOnSocial();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dialog dismiss callbacks arrive through a posted message, so the closed sheets may still
        // queue runnableDismiss after this point; the new sheet's onShow removes it again.
        if (handlerSharing != null && runnableDismiss != null) {
            handlerSharing.removeCallbacks(runnableDismiss);
        }
        // A new sheet holds the status field, a preview area filled from metadata, and the current
        // user's name and avatar.
        dialogPostOnSocial = new ShareBottomDialog(activity);
        dialogPostOnSocial.setKeyboardVisibilityListener(keyboardVisibilityListener);
        //show view sheet
        sheetView = activity.getLayoutInflater().inflate(isLandscape ?
                        R.layout.dialog_share_content_on_social_land :
                        R.layout.dialog_share_content_on_social,
                null, false);
        layoutToolbar = sheetView.findViewById(R.id.layout_toolbar);
        tvTitleDialog = (TextView) sheetView.findViewById(R.id.tv_title);
        View btnClose = sheetView.findViewById(R.id.button_close);
        btnPostContent = sheetView.findViewById(R.id.button_post);
        loadingView = sheetView.findViewById(R.id.loading);
        previewContentView = sheetView.findViewById(R.id.layout_preview_content);
        tvTitleContent = (TextView) sheetView.findViewById(R.id.tv_title_content);
        ivCoverContent = (ImageView) sheetView.findViewById(R.id.iv_cover_content);
        editStatus = (TagsCompletionView) sheetView.findViewById(R.id.edit_status);
        EllipsisTextView tvProfileName = (EllipsisTextView) sheetView.findViewById(R.id.tv_profile_name);
        TextView tvAvatar = (TextView) sheetView.findViewById(R.id.tv_contact_avatar);
        ImageView image_URL_avatar = (ImageView) sheetView.findViewById(R.id.iv_profile_avatar);
        //init view
        String nameProfile = "";
        if (image_URL_avatar != null) {
            // A real, non-anonymous account shows its name; one that never changed its avatar gets
            // the default icon, otherwise the avatar business loads it. Anonymous users get the
            // default icon and an empty name.
            ReengAccount myAccount = application.getReengAccountBusiness().getCurrentAccount();
            if (myAccount != null && !application.getReengAccountBusiness().isAnonymousLogin()) {
                nameProfile = myAccount.getName();
                String lastChange = myAccount.getLastChangeAvatar();
                if (TextUtils.isEmpty(lastChange)) {
                    image_URL_avatar.setVisibility(View.VISIBLE);
                    if (tvAvatar != null) {
                        tvAvatar.setVisibility(View.GONE);
                    }
                    ImageBusiness.setResource(image_URL_avatar, R.drawable.ic_user_v5);
                } else {
                    application.getAvatarBusiness().setMyAvatar(image_URL_avatar, tvAvatar, null, myAccount, null);
                }
            } else {
                image_URL_avatar.setVisibility(View.VISIBLE);
                if (tvAvatar != null) {
                    tvAvatar.setVisibility(View.GONE);
                }
                ImageBusiness.setResource(image_URL_avatar, R.drawable.ic_user_v5);
            }
        }
        if (tvProfileName != null) {
            tvProfileName.setText(nameProfile);
        }
        if (btnPostContent != null) {
            btnPostContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // postContentOnSocial ignores the tap while a metadata request is in flight.
                    postContentOnSocial();
                }
            });
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickClosePopupOnSocial();
                    dismissPostOnSocial();
                }
            });
        }
        dialogPostOnSocial.setContentView(sheetView);
        dialogPostOnSocial.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                }
                if (shareBusinessListener != null) {
                    shareBusinessListener.onShowShareDialog();
                }
                // The post sheet always opens fully expanded.
                setHeightBottomDialog(dialogPostOnSocial, true);
                if (dialogPostOnSocial != null && dialogPostOnSocial.isShowing()) {
                    if (handlerSharing != null) {
                        // The keyboard opens on the status field 300 ms after the sheet shows, and
                        // only if the sheet was still showing when onShow ran.
                        handlerSharing.postDelayed(() -> InputMethodUtils.showSoftKeyboardNew(activity, editStatus), 300);
                    }
                }
                logShowPopupOnSocial();
            }
        });
        dialogPostOnSocial.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing this sheet queues the same dismissal callback as the contact sheet.
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                    handlerSharing.postDelayed(runnableDismiss, TIME_DELAY_DISMISS);
                }
            }
        });
        dialogPostOnSocial.show();
        // A network URL is sent for metadata first. Other text goes straight into the status field
        // and is parsed as HTML, so e.g. "&amp;" shows as "&".
        if (isNetworkUrl) {
            // The metadata request clears currentFeedContent and fills it only on a successful
            // response.
            loadMetaDataUrl(link);
        } else {
            editStatus.setText(Html.fromHtml(link));
        }
    }

    private void showPopupPostImageOnSocial() {
        // Builds the image post sheet. A fresh social_image feed item receives every image in
        // listImages, and the same item is later filled with upload results before posting.
        dismissChooseContacts();
        dismissPostOnSocial();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (handlerSharing != null && runnableDismiss != null) {
            handlerSharing.removeCallbacks(runnableDismiss);
        }

        currentFeedContent = new FeedContent();
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_image");
        // The feed item's own list is cleared and refilled, so the adapter below shows these
        // images without holding listImages itself.
        if (Utilities.notEmpty(listImages)) {
            currentFeedContent.getListImage().clear();
            currentFeedContent.getListImage().addAll(listImages);
        }
        dialogPostOnSocial = new ShareBottomDialog(activity);
        dialogPostOnSocial.setKeyboardVisibilityListener(keyboardVisibilityListener);
        //show view sheet
        sheetView = activity.getLayoutInflater().inflate(isLandscape ?
                        R.layout.dialog_share_image_on_social_land :
                        R.layout.dialog_share_image_on_social,
                null, false);
        layoutToolbar = sheetView.findViewById(R.id.layout_toolbar);
        tvTitleDialog = (TextView) sheetView.findViewById(R.id.tv_title);
        View btnClose = sheetView.findViewById(R.id.button_close);
        btnPostContent = sheetView.findViewById(R.id.button_post);
        loadingView = sheetView.findViewById(R.id.loading);
        editStatus = (TagsCompletionView) sheetView.findViewById(R.id.edit_status);
        RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
        EllipsisTextView tvProfileName = (EllipsisTextView) sheetView.findViewById(R.id.tv_profile_name);
        TextView tvAvatar = (TextView) sheetView.findViewById(R.id.tv_contact_avatar);
        ImageView image_URL_avatar = (ImageView) sheetView.findViewById(R.id.iv_profile_avatar);
        //init view
        String nameProfile = "";
        BaseAdapter shareImageOnSocialAdapter = new ShareImageOnSocialAdapter(activity);
        shareImageOnSocialAdapter.setItems(currentFeedContent.getListImage());
        // The images scroll horizontally as a preview above the status field.
        BaseAdapter.setupHorizontalRecycler(activity, recyclerView, null, shareImageOnSocialAdapter, false);
        if (image_URL_avatar != null) {
            ReengAccount myAccount = application.getReengAccountBusiness().getCurrentAccount();
            if (myAccount != null && !application.getReengAccountBusiness().isAnonymousLogin()) {
                nameProfile = myAccount.getName();
                String lastChange = myAccount.getLastChangeAvatar();
                if (TextUtils.isEmpty(lastChange)) {
                    image_URL_avatar.setVisibility(View.VISIBLE);
                    if (tvAvatar != null) {
                        tvAvatar.setVisibility(View.GONE);
                    }
                    ImageBusiness.setResource(image_URL_avatar, R.drawable.ic_user_v5);
                } else {
                    application.getAvatarBusiness().setMyAvatar(image_URL_avatar, tvAvatar, null, myAccount, null);
                }
            } else {
                image_URL_avatar.setVisibility(View.VISIBLE);
                if (tvAvatar != null) {
                    tvAvatar.setVisibility(View.GONE);
                }
                ImageBusiness.setResource(image_URL_avatar, R.drawable.ic_user_v5);
            }
        }
        if (tvProfileName != null) {
            tvProfileName.setText(nameProfile);
        }
        if (btnPostContent != null) {
            btnPostContent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // link is passed as the image path; postImageOnSocial returns without posting
                    // when it is empty.
                    postImageOnSocial(link);
                }
            });
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    logClickClosePopupOnSocial();
                    dismissPostOnSocial();
                }
            });
        }
        dialogPostOnSocial.setContentView(sheetView);
        dialogPostOnSocial.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                }
                if (shareBusinessListener != null) {
                    shareBusinessListener.onShowShareDialog();
                }
                setHeightBottomDialog(dialogPostOnSocial, true);
                if (dialogPostOnSocial != null && dialogPostOnSocial.isShowing()) {
                    if (handlerSharing != null) {
                        // Same delayed keyboard show as the content popup, using the other
                        // InputMethodUtils method.
                        handlerSharing.postDelayed(() -> InputMethodUtils.showSoftKeyboard(activity, editStatus), 300);
                    }
                }
                logShowPopupOnSocial();
            }
        });
        dialogPostOnSocial.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handlerSharing != null && runnableDismiss != null) {
                    handlerSharing.removeCallbacks(runnableDismiss);
                    handlerSharing.postDelayed(runnableDismiss, TIME_DELAY_DISMISS);
                }
            }
        });
        dialogPostOnSocial.show();
    }

    //region function set state
    private void doSharing(final ContactProvisional contactProvisional) {
        // Sends the content to one contact. The state becomes 5 first so the row updates at once,
        // and the target thread comes from a ThreadMessage, or from a PhoneNumber's jid or a plain
        // number string through findExistingOrCreateNewThread. If no send reports success the
        // state becomes 4, which a later tap resends.
        if (activity == null || activity.isFinishing() || contactProvisional == null) {
            return;
        }
        contactProvisional.setState(5);
        // The map entry is refreshed so updateState and the dismiss handlers see state 5 and do
        // not send again.
        mapState.put(contactProvisional.getKey(), contactProvisional);
        updateState();
        MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
        ThreadMessage threadMessage = null;
        // A contact of any other type leaves the thread null, which counts as failure.
        if (contactProvisional.getContact() instanceof ThreadMessage) {
            threadMessage = (ThreadMessage) contactProvisional.getContact();
        } else if (contactProvisional.getContact() instanceof PhoneNumber) {
            PhoneNumber phone = (PhoneNumber) contactProvisional.getContact();
            threadMessage = messageBusiness.findExistingOrCreateNewThread(phone.getJidNumber());
        } else if (contactProvisional.getContact() instanceof String) {
            String phone = (String) contactProvisional.getContact();
            threadMessage = messageBusiness.findExistingOrCreateNewThread(phone);
        }

        boolean success = false;
        if (threadMessage != null) {
            // A message list is sent message by message; success means at least one of them went
            // out.
            if (Utilities.notEmpty(listMessages)) {
                //truong hop share messages
                for (ReengMessage reengMessage : listMessages) {
                    // File messages are resent as files, their type taken from the path's
                    // extension. For these, success rests on path, name and type detail all being
                    // non-empty, not on the send call itself.
                    if (reengMessage.getMessageType() == ReengMessageConstant.MessageType.file) {
                        //gui file
                        String filePath = reengMessage.getFilePath();
                        String fileName = reengMessage.getFileName();
                        String extension = FileHelper.getExtensionFile(filePath);
                        ReengMessageConstant.FileType fileType = ReengMessageConstant.FileType.fromString(extension);
                        String fileTypeDetail = fileType.toString();
                        messageBusiness.createAndSendMessageFile(activity, threadMessage, filePath, fileTypeDetail, fileName);
                        if (Utilities.notEmpty(filePath) && Utilities.notEmpty(fileName) && Utilities.notEmpty(fileTypeDetail)) {
                            success = true;
                        }
                    } else {
                        // Every other message type is sent through sendNewMessage, whose boolean
                        // result counts.
                        boolean sendText = messageBusiness.sendNewMessage(activity, threadMessage, reengMessage, null);
                        if (sendText) {
                            success = true;
                        }
                    }
                }
            } else {
                //truong hop hay nhap 1 message
                if (content instanceof ReengMessage) {
                    ReengMessage reengMessage = (ReengMessage) content;
                    // Music and watch-video messages are turned into text messages carrying link.
                    // The content object itself is changed, so it stays a text message for every
                    // later contact.
                    if (ReengMessageConstant.MessageType.watch_video == messageType ||
                            ReengMessageConstant.MessageType.inviteShareMusic == messageType) {
                        reengMessage.setContent(link);
                        reengMessage.setMessageType(ReengMessageConstant.MessageType.text);
                    }
                    // Messages flagged as forwarding go through the forwarding call; the others
                    // are sent as new messages.
                    if (reengMessage.isForwardingMessage()) {
                        success = messageBusiness.sendForwardingMessage(activity, threadMessage, reengMessage, null);
                    } else {
                        if (ReengMessageConstant.MessageType.image == messageType) {
                            reengMessage.setDirectLinkMedia(""); //khong load lai anh nghe
                        }
                        success = messageBusiness.sendNewMessage(activity, threadMessage, reengMessage, null);
                    }
                } else if (isShareImage) {
                    // Each image becomes its own forwarded image message; one successful image is
                    // enough for success.
                    for (FeedContent.ImageContent imageContent : listImages) {
                        ReengMessage imageMessage = new ReengMessage();
                        imageMessage.setForwardingMessage(true);
                        imageMessage.setMessageType(ReengMessageConstant.MessageType.image);
                        imageMessage.setChatMode(1);
                        imageMessage.setFileType("image");
                        // Absolute http or https URLs are used as they are; anything else gets a
                        // leading slash, so "abc.jpg" becomes "/abc.jpg".
                        if (imageContent.getImgUrl() != null
                                && (imageContent.getImgUrl().startsWith("http://")
                                || imageContent.getImgUrl().startsWith("https://"))) {
                            imageMessage.setDirectLinkMedia(imageContent.getImgUrl());
                        } else {
                            imageMessage.setDirectLinkMedia("/" + imageContent.getImgUrl());
                        }
                        imageMessage.setFileId(imageContent.getIdImage());
                        // The ratio is stored as text in the video content URI field, the same
                        // field the constructor parses for image messages.
                        imageMessage.setVideoContentUri(String.valueOf(imageContent.getRatioImage()));
                        imageMessage.setStatus(5);
                        boolean sent = messageBusiness.sendForwardingMessage(activity, threadMessage, imageMessage, null);
                        if (sent) {
                            success = true;
                        }
                    }
                } else {
                    // Text and link content is sent as a plain text message.
                    success = messageBusiness.sendMessageText(activity, threadMessage, link, null, null, false);
                }
            }
        }
        if (!success) {
            activity.showToast(R.string.msg_share_content_error);
            // Failure puts the contact at state 4 and refreshes the rows after the toast.
            contactProvisional.setState(4);
            mapState.put(contactProvisional.getKey(), contactProvisional);
            updateState();
        }

    }

    /**
     * Sends every contact still at state 2 when a contact sheet closes. Keys are copied first
     * because the loop removes entries and doSharing puts them back.
     */
    private void doSharingWhenDismiss() {
        if (mapState != null) {
            Set<String> keys = new CopyOnWriteArraySet<>(mapState.keySet());
            for (String key : keys) {
                try {
                    ContactProvisional contactProvisional = mapState.get(key);
                    // Only state 2 entries are sent. Each is removed before doSharing, which
                    // re-adds it as 5 or 4, so the snackbar's later dismiss finds no state 2 and
                    // does not send twice.
                    if (contactProvisional != null && contactProvisional.getState() == 2) {
                        mapState.remove(key);
                        doSharing(contactProvisional);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        }
    }

    /**
     * Copies each stored state onto every row with the same key, in both the full list and the
     * shown list, because search results may be different objects for the same contact. For
     * example, map key "k" at state 2 sets state 2 on any row keyed "k".
     */
    private void updateState() {
        if (mapState == null) return;
        //update map
        if (Utilities.notEmpty(listContacts)) {
            for (ContactProvisional contact : listContacts) {
                ContactProvisional sateTmp = mapState.get(contact.getKey());
                if (sateTmp != null) {
                    contact.setState(sateTmp.getState());
                }
            }
        }
        if (Utilities.notEmpty(data)) {
            //update list show
            for (int i = 0; i < data.size(); i++) {
                ContactProvisional contact = data.get(i);
                ContactProvisional sateTmp = mapState.get(contact.getKey());
                if (sateTmp != null) {
                    contact.setState(sateTmp.getState());
                }
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void setStateOpenChat(final ContactProvisional contactProvisional) {
        // Two seconds later the contact is set to 5 and the rows refreshed; the map itself is not
        // updated.
        if (handlerSharing != null && contactProvisional != null) {
            handlerSharing.postDelayed(() -> {
                if (contactProvisional != null) {
                    contactProvisional.setState(5);
                    updateState();
                }
            }, 2 * 1000);
        }
    }

    private void showSnackDoSharing(final ContactProvisional item) {
        // Dismissing the previous snackbar fires its listener, so a contact waiting there is sent
        // right away.
        if (oldSnackBar != null && oldSnackBar.isShown()) {
            oldSnackBar.dismiss();
        }
        // The snackbar attaches to the current sheet and stays for seven seconds unless undone or
        // replaced.
        final CustomSnackBar snackBar = CustomSnackBar.make(sheetView);
        snackBar.setDuration(7 * 1000);
        snackBar.setText(R.string.msg_sent_content);
        snackBar.setAction(R.string.btn_share_content_state_undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is switched off before dismissing so undo does not send; the
                // contact goes back to state 1 and the row can be tapped again.
                if (snackBar != null) {
                    snackBar.setEnableListener(false);
                    snackBar.dismiss();
                }
                item.setState(1);
                mapState.put(item.getKey(), item);
                updateState();
            }
        });
        snackBar.setEnableListener(true);
        snackBar.setOnSnackBarListener(new CustomSnackBar.OnSnackBarListener() {
            @Override
            public void onShowSnack() {
                Log.d(TAG, "onShowSnack");
            }

            @Override
            public void onDismissSnack() {
                Log.d(TAG, "onDismissSnack");
                try {
                    ContactProvisional contactProvisional = mapState.get(item.getKey());
                    // Sends only if the contact is still at state 2; an undo, or a sheet close
                    // that already sent it, changed the state first.
                    if (contactProvisional != null && contactProvisional.getState() == 2) {
                        // The entry is removed before sending so a sheet close in between cannot
                        // send it a second time.
                        mapState.remove(item.getKey());
                        doSharing(item);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        });
        snackBar.setGravity(Gravity.BOTTOM);
        oldSnackBar = snackBar;
        oldSnackBar.show();
    }
    //endregion

    //region create new group
    private void createNewGroup() {
        // Closing the contact sheet first sends any pending contacts, then ChooseContactActivity
        // is opened with the messages to auto-forward to a new group.
        dismissChooseContacts();
        if (application == null || activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ChooseContactActivity.class);
        Bundle bundle = new Bundle();
        // The request code passed to startActivityForResult matches this action type.
        bundle.putInt("action_type", 21);
        bundle.putInt("thread_id", -1);
        bundle.putBoolean("auto_forward", true);
        //add message
        ArrayList<ReengMessage> listShare = new ArrayList<>();
        // The message list is forwarded as given; otherwise a single content is turned into
        // messages the same way doSharing does.
        if (Utilities.notEmpty(listMessages)) {
            //send list message
            listShare.addAll(listMessages);
        } else {
            //send 1 message
            if (content instanceof ReengMessage) {
                ReengMessage reengMessage = (ReengMessage) content;
                // Forwarding messages are marked as sent and read; music and watch-video ones
                // first become text carrying link, which changes content itself.
                if (reengMessage.isForwardingMessage()) {
                    if (ReengMessageConstant.MessageType.watch_video == messageType ||
                            ReengMessageConstant.MessageType.inviteShareMusic == messageType) {
                        reengMessage.setContent(link);
                        reengMessage.setMessageType(ReengMessageConstant.MessageType.text);
                    }
                    reengMessage.setDirection(ReengMessageConstant.Direction.send);
                    reengMessage.setReadState(1);
                }
                listShare.add(reengMessage);
            } else if (isShareImage) {
                for (FeedContent.ImageContent imageContent : listImages) {
                    if (imageContent == null) {
                        continue;
                    }
                    ReengMessage forwardMessage = new ReengMessage();
                    forwardMessage.setForwardingMessage(true);
                    forwardMessage.setMessageType(ReengMessageConstant.MessageType.image);
                    forwardMessage.setChatMode(1);
                    forwardMessage.setFileType("image");
                    // Here the image path always gets a leading slash, whatever its scheme.
                    forwardMessage.setDirectLinkMedia("/" + imageContent.getImgUrl());
                    forwardMessage.setFileId(imageContent.getIdImage());
                    forwardMessage.setVideoContentUri(String.valueOf(imageContent.getRatioImage()));
                    forwardMessage.setStatus(5);
                    listShare.add(forwardMessage);
                }
            } else {
                // Text and link content travel as one new text message with status 6.
                ReengMessage newMessage = new ReengMessage();
                newMessage.setContent(link);
                newMessage.setMessageType(ReengMessageConstant.MessageType.text);
                newMessage.setStatus(6);
                listShare.add(newMessage);
            }
        }
        bundle.putSerializable("list_reeng_message", listShare);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 21, true);
    }
    //endregion

    //region post on social
    private void loadMetaDataUrl(String url) {
        // Fetches metadata for a shared URL. Posting is blocked and the preview hidden until a
        // reply comes back. A 200 reply whose content parses into a FeedContent fills the preview;
        // otherwise, or on a network error, the link goes into the status field as HTML and
        // posting goes ahead as plain status.
        if (application == null) {
            return;
        }
        // Cleared first so a failed parse leaves it null and handlePostOnMedia falls back to a
        // status item.
        currentFeedContent = null;
        enablePostContent = false;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (previewContentView != null) {
            previewContentView.setVisibility(View.GONE);
        }
        WSOnMedia wsOnMedia = new WSOnMedia(application);
        wsOnMedia.getMetaData(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                enablePostContent = true;
                // A reply after the popup closed only re-enables posting and touches no views.
                if (dialogPostOnSocial == null || !dialogPostOnSocial.isShowing()) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            String content = jsonObject.getString("content");
                            currentFeedContent = new Gson().fromJson(content, FeedContent.class);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
                if (currentFeedContent == null) {
                    if (editStatus != null) {
                        editStatus.setText(Html.fromHtml(link));
                    }
                } else {
                    // When the metadata gives no content URL, the item's URL is used as the
                    // content URL.
                    if (TextUtils.isEmpty(currentFeedContent.getContentUrl())) {
                        currentFeedContent.setContentUrl(currentFeedContent.getUrl());
                    }
                    if (previewContentView != null) {
                        previewContentView.setVisibility(View.VISIBLE);
                    }
                    ImageBusiness.setImageShareContent(ivCoverContent, currentFeedContent.getImageUrl());
                    if (tvTitleContent != null) {
                        tvTitleContent.setText(currentFeedContent.getItemName());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error);
                //loi lay du lieu thì vẫn share bình thường
                enablePostContent = true;
                if (dialogPostOnSocial == null || !dialogPostOnSocial.isShowing()) {
                    return;
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (editStatus != null) {
                    editStatus.setText(Html.fromHtml(link));
                }
            }
        }, true);
    }

    private void postContentOnSocial() {
        // Ignored while metadata is loading; otherwise it posts at once with whatever
        // currentFeedContent holds.
        if (activity == null || activity.isFinishing() || !enablePostContent) {
            return;
        }
        handlePostOnMedia();
    }

    private void postImageOnSocial(String imagePath) {
        // Chooses how images reach the feed. Local files from a message list, or from a message
        // that is not a forward, are uploaded first. A feed item that already holds images posts
        // directly. Non-image content uploads imagePath. Image content matching none of these does
        // nothing.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(imagePath)) {
            return;
        }
        hideKeyboard();
        // Without a connection only a toast is shown and the button stays enabled.
        if (!NetworkHelper.isConnectInternet(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        if (Utilities.notEmpty(listMessages) && Utilities.notEmpty(listImages)) {
            //gui nhieu image
            if (btnPostContent != null) {
                btnPostContent.setEnabled(false);
            }
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> paths = new ArrayList<>();
            // Images without a local path are skipped; the upload result comes back through
            // onUploadCompleted or onUploadFailed.
            for (FeedContent.ImageContent data : listImages) {
                if (data == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(data.getFilePath())) {
                    paths.add(data.getFilePath());
                }
            }
            application.getTransferFileBusiness().uploadImageSocialOnMedia(paths, this);
        } else if (content instanceof ReengMessage && !((ReengMessage) content).isForwardingMessage() && Utilities.notEmpty(listImages)) {
            //gui nhieu image
            if (btnPostContent != null) {
                btnPostContent.setEnabled(false);
            }
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> paths = new ArrayList<>();
            for (FeedContent.ImageContent data : listImages) {
                if (data == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(data.getFilePath())) {
                    paths.add(data.getFilePath());
                }
            }
            application.getTransferFileBusiness().uploadImageSocialOnMedia(paths, this);
        } else if (currentFeedContent != null && Utilities.notEmpty(currentFeedContent.getListImage())) {
            //da co list image roi thi post luon
            handlePostOnMedia();
        } else if (!isShareImage) {
            if (btnPostContent != null) {
                btnPostContent.setEnabled(false);
            }
            activity.showLoadingDialog("", R.string.processing);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(imagePath);
            application.getTransferFileBusiness().uploadImageSocialOnMedia(paths, this);
        }
    }

    private void handlePostContentSuccess() {
        // Builds the new post locally from currentFeedContent with the current user, zero like and
        // share flags and current timestamps. The share count is raised by one, so 3 becomes 4.
        // ListenerHelper then tells listeners about it before the popup closes.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FeedModelOnMedia feed = new FeedModelOnMedia();
        feed.setFeedContent(currentFeedContent);
        feed.setIsLike(0);
        feed.setIsShare(0);
        feed.setBase64RowId("");
        long share = feed.getFeedContent().getCountShare() + 1;
        feed.getFeedContent().setCountShare(share);
        UserInfo me = new UserInfo(application.getReengAccountBusiness().getJidNumber(), application.getReengAccountBusiness().getUserName());
        feed.setUserInfo(me);
        feed.setActionType(FeedModelOnMedia.ActionLogApp.POST);
        feed.getFeedContent().setUserInfo(me);
        feed.getFeedContent().setStamp(System.currentTimeMillis());
        feed.setTimeStamp(System.currentTimeMillis());
        feed.setTimeServer(System.currentTimeMillis());

        ListenerHelper.getInstance().onPostFeedSuccess(feed);
        activity.hideLoadingDialog();
        if (btnPostContent != null) {
            btnPostContent.setEnabled(true);
        }
        activity.showToast(R.string.share_content_successfully);
        dismissPostOnSocial();
    }

    private void handlePostContentFailed() {
        // The button is re-enabled and the popup stays open so the user can try again.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.hideLoadingDialog();
        if (btnPostContent != null) {
            btnPostContent.setEnabled(true);
        }
        activity.showToast(R.string.e601_error_but_undefined);
    }

    private void handlePostOnMedia() {
        // Sends the feed post through logAppV6. Tags come from the status field's selected users
        // and the text is trimmed before sending. A missing currentFeedContent becomes a
        // social_status item, and only a JSON reply with code 200 counts as success.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hideKeyboard();
        if (!NetworkHelper.isConnectInternet(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            // The loading dialog may already be showing from an upload, so it is hidden on the
            // no-network path too.
            activity.hideLoadingDialog();
            return;
        }
        if (btnPostContent != null) {
            // Disabled until success or failure re-enables it, so repeated taps cannot post twice.
            btnPostContent.setEnabled(false);
        }
        FeedBusiness feedBusiness = application.getFeedBusiness();
        ArrayList<TagLordeNix> listTag = FeedBusiness.getListTagFromListPhoneNumber(editStatus.getUserInfo());
        String status = TextHelper.trimTextOnMedia(editStatus.getTextTag());
        if (currentFeedContent == null) {
            currentFeedContent = new FeedContent();
            currentFeedContent.setItemType("social");
            currentFeedContent.setItemSubType("social_status");
        }
        // The same generated URL is sent as the request URL and stored on the item.
        String wsUrl = feedBusiness.generateUrlSocial();
        FeedModelOnMedia.ActionLogApp type = FeedModelOnMedia.ActionLogApp.POST;
        currentFeedContent.setContentStatus(status);
        currentFeedContent.setContentListTag(listTag);
        currentFeedContent.setUrl(wsUrl);
        activity.showLoadingDialog("", R.string.processing);
        WSOnMedia rest = new WSOnMedia(application);
        rest.logAppV6(wsUrl, "", currentFeedContent, type, "", "", "", null,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "logAppV6: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                                handlePostContentSuccess();
                                return;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e);
                        }
                        handlePostContentFailed();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(TAG, "Response error" + error.getMessage());
                        handlePostContentFailed();
                    }
                });
    }
    //endregion

    //region function dismiss & show keyboard
    private void dismissChooseContacts() {
        // Tasks are cancelled before the sheet closes so no late result refills it; the dismiss
        // itself then sends pending contacts through the dismiss listener.
        cancelGetAllContacts();
        cancelSearchContact();
        hideKeyboard();
        if (dialogChooseContacts != null) {
            dialogChooseContacts.dismiss();
        }
    }

    private void dismissPostOnSocial() {
        hideKeyboard();
        if (dialogPostOnSocial != null) {
            dialogPostOnSocial.dismiss();
        }
    }

    /**
     * Hides the keyboard from both input fields and the window, whichever of them holds it.
     */
    private Runnable hideKeyboard = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Runnable hideKeyboard");
            InputMethodUtils.hideSoftKeyboard(searchView, activity);
            InputMethodUtils.hideSoftKeyboard(editStatus, activity);
            InputMethodUtils.hideSoftKeyboard(activity);
        }
    };

    private void hideKeyboard() {
        Log.d(TAG, "hideKeyboard");
        if (handlerSharing != null) {
            // Posted rather than run inline, so it runs after the current event or dialog change
            // finishes.
            handlerSharing.post(hideKeyboard);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void hideKeyboardWhenTouch(View view) {
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                hideKeyboardWhenTouch(innerView);
            }
        }
    }

    private KeyboardVisibilityEventListener keyboardVisibilityListener = new KeyboardVisibilityEventListener() {
        @Override
        public void onVisibilityChanged(boolean isOpen) {
            Log.d(TAG, "KeyboardVisibilityEvent isOpen: " + isOpen);
            // Grows the contact sheet to full height the first time the keyboard opens for the
            // search field, showing the toolbar once and marking the sheet as full height.
            if (isOpen && isSearchViewFocus && !isMaxHeightPopup) {
                //bo sung thay doi chieu cao bottom sheet cho viec nhap text vao search
                if (dialogChooseContacts != null && dialogChooseContacts.isShowing()) {
                    BottomSheetBehavior bottomSheetBehavior = dialogChooseContacts.getBottomSheetBehavior();
                    if (bottomSheetBehavior != null) {
                        if (layoutToolbar != null) {
                            layoutToolbar.setVisibility(View.VISIBLE);
                            layoutToolbar = null;
                        }
                        bottomSheetBehavior.setPeekHeight(Math.max(widthScreen, heightScreen));
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    isMaxHeightPopup = true;
                }
            }
        }
    };
    //endregion

    //region set actionListener
    public void setShareBusinessListener(ShareBusinessListener shareBusinessListener) {
        // The listener is told when a sheet shows and, through runnableDismiss, when sharing UI
        // has closed.
        this.shareBusinessListener = shareBusinessListener;
    }
    //endregion

    //region set dialog height
    private void setHeightBottomDialog(final ShareBottomDialog dialog, boolean isFullHeight) {
        // Sets the sheet's peek height and starting state. Landscape uses the shorter side and
        // full-height sheets the longer side, both expanded. A portrait half sheet uses half the
        // longer side and starts collapsed: on 1080 by 1920 that is 960 collapsed, or 1080 in
        // landscape.
        isMaxHeightPopup = false;
        final BottomSheetBehavior behavior = dialog.getBottomSheetBehavior();
        if (behavior != null) {
            if (isLandscape) {
                behavior.setPeekHeight(Math.min(widthScreen, heightScreen));
                isMaxHeightPopup = true;
            } else {
                if (isFullHeight) {
                    behavior.setPeekHeight(Math.max(widthScreen, heightScreen));
                    isMaxHeightPopup = true;
                } else {
                    behavior.setPeekHeight(Math.max(widthScreen, heightScreen) / 2);
                    isMaxHeightPopup = false;
                }
            }
            //add lister chieu cao cho dialog
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Log.d(TAG, "bottomSheetBehavior onStateChanged newState: " + newState);
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        if (!isMaxHeightPopup) {
                            hideKeyboard();
                            if (layoutToolbar != null) {
                                layoutToolbar.setVisibility(View.VISIBLE);
                                layoutToolbar = null;
                            }
                            if (behavior != null) {
                                behavior.setPeekHeight(Math.max(widthScreen, heightScreen));
                            }
                            isMaxHeightPopup = true;
                        }
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissChooseContacts();
                        dismissPostOnSocial();
                    } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (layoutToolbar != null) {
                            layoutToolbar.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            // A full-height sheet shows its toolbar once and starts expanded; a half sheet starts
            // collapsed.
            if (isMaxHeightPopup) {
                if (layoutToolbar != null) {
                    layoutToolbar.setVisibility(View.VISIBLE);
                    layoutToolbar = null;
                }
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
    //endregion

    //region get all/search contact
    private void initComparatorSearchContacts() {
        // Comparators are rebuilt before every load so both tasks share the same instances.
        comparatorNameUnmark = SearchUtils.getComparatorNameForSearch();
        comparatorKeySearchUnmark = SearchUtils.getComparatorKeySearchForSearch();
        comparatorContacts = SearchUtils.getComparatorContactForSearch();
        comparatorThreadMessages = SearchUtils.getComparatorMessageForSearch();
    }

    private void getAllContacts() {
        // Any previous load is cancelled first. Anonymous users get no contact list, so the sheet
        // keeps whatever rows data already held.
        cancelGetAllContacts();
        initComparatorSearchContacts();
        if (application.getReengAccountBusiness().isAnonymousLogin()) {
            return;
        }
        getAllContactsTask = new GetAllContactsTask(application);
        getAllContactsTask.setComparatorContacts(comparatorContacts);
        getAllContactsTask.setComparatorThreadMessages(comparatorThreadMessages);
        getAllContactsTask.setListener(this);
        // The thread pool lets the load run alongside other AsyncTasks instead of queuing behind
        // them on the serial executor.
        getAllContactsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void cancelGetAllContacts() {
        // The listener is cleared before cancelling so a result already on its way is not
        // delivered.
        if (getAllContactsTask != null) {
            getAllContactsTask.setListener(null);
            getAllContactsTask.cancel(true);
            getAllContactsTask = null;
        }
    }

    @Override
    public void onPrepareGetAllContacts() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinishedGetAllContacts(ArrayList<ContactProvisional> listContactList) {
        // The loading view is hidden only while the contact sheet is showing; the list is stored
        // and shown whether or not it is.
        if (loadingView != null && dialogChooseContacts != null && dialogChooseContacts.isShowing()) {
            loadingView.setVisibility(View.GONE);
        }
        this.listContacts = listContactList;
        if (data != null) {
            data.clear();
            data.addAll(listContacts);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void searchContact(String keySearch) {
        // Filters listContacts with the typed key on the thread pool after cancelling any running
        // search; anonymous users get no search.
        cancelSearchContact();
        if (application.getReengAccountBusiness().isAnonymousLogin()) {
            return;
        }
        searchContactsTask = new SearchContactsTask(application);
        searchContactsTask.setComparatorContact(comparatorContacts);
        searchContactsTask.setComparatorMessage(comparatorThreadMessages);
        searchContactsTask.setComparatorKeySearch(comparatorKeySearchUnmark);
        searchContactsTask.setComparatorName(comparatorNameUnmark);
        searchContactsTask.setListener(this);
        searchContactsTask.setData(listContacts);
        searchContactsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keySearch);
    }

    private void cancelSearchContact() {
        if (searchContactsTask != null) {
            searchContactsTask.setListener(null);
            searchContactsTask.cancel(true);
            searchContactsTask = null;
        }
    }

    @Override
    public void onPrepareSearchContacts() {

    }

    @Override
    public void onFinishedSearchContacts(String originKeySearch, ArrayList<ContactProvisional> searchResult) {
        if (activity == null) {
            return;
        }
        if (data != null) {
            data.clear();
            data.addAll(searchResult);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    //endregion

    @Override
    public void onShareToContact(ContactProvisional contactProvisional, int position) {
        // Acts on the tapped row by its state. At 1 it becomes 2 and the undo snackbar shows. At 2
        // or 5 the chat opens and the sheet closes, which sends a still-pending row. At 4 the
        // content is resent at once. Other states are ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int state = contactProvisional.getState();
        if (state == 1) {
            //can share
            contactProvisional.setState(2);
            mapState.put(contactProvisional.getKey(), contactProvisional);
            updateState();
            //snackbar
            showSnackDoSharing(contactProvisional);
        } else if (state == 2 || state == 5) {
            if (contactProvisional.getContact() instanceof ThreadMessage) {
                NavigateActivityHelper.navigateToChatDetail(activity, (ThreadMessage) contactProvisional.getContact());
            } else if (contactProvisional.getContact() instanceof PhoneNumber) {
                PhoneNumber phone = (PhoneNumber) contactProvisional.getContact();
                MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
                // A phone contact opens its chat. When no thread can be found or created, its
                // contact details open instead.
                ThreadMessage threadMessage = messageBusiness.findExistingOrCreateNewThread(phone.getJidNumber());
                if (threadMessage == null) {
                    //chua chat lan nao
                    NavigateActivityHelper.navigateToContactDetail(activity, (PhoneNumber) contactProvisional.getContact());
                } else {
                    NavigateActivityHelper.navigateToChatDetail(activity, threadMessage);
                }
            } else if (contactProvisional.getContact() instanceof String) {
                MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
                ThreadMessage threadMessage = messageBusiness.findExistingOrCreateNewThread((String) contactProvisional.getContact());
                if (threadMessage != null) {
                    NavigateActivityHelper.navigateToChatDetail(activity, threadMessage);
                }
            }
            // Closing the sheet here sends every state 2 contact, including the one just tapped.
            dismissChooseContacts();
        } else if (state == 4) {
            doSharing(contactProvisional);
        }
    }

    //region use log
    private void logShowPopupChooseContact() {

    }

    private void logShowPopupOnSocial() {

    }

    private void logClickClosePopupChooseContact() {

    }

    private void logClickClosePopupOnSocial() {

    }

    private void logClickCopy() {

    }

    private void logClickFacebook() {

    }

    private void logClickShareOther() {

    }
    //endregion

    //region download image share other app
    private void downloadAndShareImageMochaOnOtherApp() {
        // Downloads the images to Uris on the thread pool behind a loading dialog, then shares
        // them through an intent and closes the sheet. An empty result only shows an error toast
        // and leaves the sheet open.
        if (application == null || activity == null || activity.isFinishing() || Utilities.isEmpty(listImages))
            return;
        DownloadImagesForShareOtherAppTask downloadTask = new DownloadImagesForShareOtherAppTask(application, listImages);
        downloadTask.setListener(new ShareImagesOnOtherAppListener() {
            @Override
            public void onPrepareDownload() {
                if (activity != null) {
                    activity.showLoadingDialog("", R.string.processing);
                }
            }

            @Override
            public void onCompletedDownload(ArrayList<Uri> mListUri) {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideLoadingDialog();
                    if (Utilities.isEmpty(mListUri)) {
                        activity.showToast(R.string.e601_error_but_undefined);
                    } else {
                        ShareUtils.shareImageWithIntent(activity, mListUri, titleShare);
                        dismissChooseContacts();
                    }
                }
            }
        });
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void downloadAndShareImageMochaOnFacebook() {
        // Same flow as the other-app share, but the images are downloaded as Bitmaps and handed to
        // the Facebook share.
        if (application == null || activity == null || activity.isFinishing() || Utilities.isEmpty(listImages))
            return;
        DownloadImagesForShareFacebookTask downloadTask = new DownloadImagesForShareFacebookTask(application, listImages);
        downloadTask.setListener(new ShareImagesOnFacebookListener() {
            @Override
            public void onPrepareDownload() {
                if (activity != null) {
                    activity.showLoadingDialog("", R.string.processing);
                }
            }

            @Override
            public void onCompletedDownload(ArrayList<Bitmap> mListBitmap) {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideLoadingDialog();
                    if (Utilities.isEmpty(mListBitmap)) {
                        activity.showToast(R.string.e601_error_but_undefined);
                    } else {
                        ShareUtils.shareImageBitmapToFacebook(activity, mListBitmap);
                        dismissChooseContacts();
                    }
                }
            }
        });
        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //endregion

    //region init url for share
    private static String swapDomainMovies(ApplicationController application, String url) {
        // Rewrites a movie URL's domain when config lists it. The original key holds domains
        // separated by "|", and the first exact match of the URL's domain is replaced once with
        // the swap domain. With original "x|y", swap "z" and domain "y", "y" becomes "z"; a
        // missing config or a null application leaves the URL unchanged.
        if (application == null) {
            return url;
        }
        String domain = TextHelper.getDomain(url);
        String domainOriginal = "";
        String domainSwap = "";
        if (Utilities.notEmpty(domain)) {
            ContentConfigBusiness contentConfigBusiness = application.getConfigBusiness();
            domainOriginal = contentConfigBusiness.getContentConfigByKey("domain.kmovies.sharing.original");
            domainSwap = contentConfigBusiness.getContentConfigByKey("domain.kmovies.sharing.swap");
            if (Utilities.notEmpty(domainOriginal) && Utilities.notEmpty(domainSwap)) {
                //truong  hop co config domain thi check domain de swap
                String[] arrays = domainOriginal.split("\\|");
                for (String key : arrays) {
                    Log.d(TAG, "swapDomainMovies domain: " + key);
                    if (domain.equals(key)) {
                        url = url.replaceFirst(domain, domainSwap);
                        break;
                    }
                }
            }
        }

        Log.e(TAG, "swapDomainMovies domain: " + domain + ", domainOriginal: " + domainOriginal + ", domainSwap: " + domainSwap
                + "\nresult: " + url);
        return url;
    }

    private static String swapDomainMusic(ApplicationController application, String url) {
        // Same rewrite as for movies with the music config keys, except that "-" in either value
        // also turns the swap off.
        if (application == null) {
            return url;
        }
        String domain = TextHelper.getDomain(url);
        String domainOriginal = "";
        String domainSwap = "";
        if (Utilities.notEmpty(domain)) {
            ContentConfigBusiness contentConfigBusiness = application.getConfigBusiness();
            domainOriginal = contentConfigBusiness.getContentConfigByKey("domain.kmusic.sharing.original");
            domainSwap = contentConfigBusiness.getContentConfigByKey("domain.kmusic.sharing.swap");
            if (Utilities.notEmpty(domainOriginal) && !"-".equals(domainOriginal)
                    && Utilities.notEmpty(domainSwap) && !"-".equals(domainSwap)) {
                //truong  hop co config domain thi check domain de swap
                String[] arrays = domainOriginal.split("\\|");
                for (String key : arrays) {
                    Log.d(TAG, "swapDomainMusic domain: " + key);
                    if (domain.equals(key)) {
                        url = url.replaceFirst(domain, domainSwap);
                        break;
                    }
                }
            }
        }

        Log.e(TAG, "swapDomainMusic domain: " + domain + ", domainOriginal: " + domainOriginal + ", domainSwap: " + domainSwap
                + "\nresult: " + url);
        return url;
    }
    //endregion

    @Override
    public void onUploadCompleted(ArrayList<String> results) {
        // Turns the upload replies into the feed item's images and posts them. Each reply is JSON
        // with desc, link, thumb and ratio; a missing thumb falls back to link. A reply that fails
        // to parse, or that lacks a numeric ratio, is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Utilities.notEmpty(results) && currentFeedContent != null) {
            // Local images are cleared first, so the post carries only the uploaded ones.
            currentFeedContent.getListImage().clear();
            for (int i = 0; i < results.size(); i++) {
                try {
                    String temp = results.get(i);
                    JSONObject object = new JSONObject(temp);
                    String desc = object.optString("desc");
                    String link = object.optString("link");
                    String thumb = object.optString("thumb");
                    if (TextUtils.isEmpty(thumb)) {
                        thumb = link;
                    }
                    double doubleRatio = object.getDouble("ratio");
                    // The ratio goes from double to float through BigDecimal, so 1.5 stays 1.5.
                    BigDecimal temp1 = BigDecimal.valueOf(doubleRatio);
                    float ratio = temp1.floatValue();
                    currentFeedContent.addImageContent(desc, link, thumb, ratio);
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
            // One parsed image is enough to post; otherwise, or when there was no feed item, the
            // button is re-enabled and an error shown.
            if (Utilities.notEmpty(currentFeedContent.getListImage())) {
                handlePostOnMedia();
                return;
            }
        }
        //loi post image
        if (btnPostContent != null) {
            btnPostContent.setEnabled(true);
        }
        activity.showToast(R.string.e601_error_but_undefined);
        activity.hideLoadingDialog();
    }

    @Override
    public void onUploadFailed(int httpCode, String url, ArrayList<String> files) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //loi post image
        if (btnPostContent != null) {
            btnPostContent.setEnabled(true);
        }
        activity.showToast(R.string.e601_error_but_undefined);
        activity.hideLoadingDialog();
    }

    public void setTitleDialogChooseContact(String titleDialogChooseContact) {
        // init runs from the constructors and applies this title only when a title view already
        // exists.
        this.titleDialogChooseContact = titleDialogChooseContact;
    }

    public void setTypeSharing(int typeSharing) {
        this.typeSharing = typeSharing;
    }

    /**
     * Queued after a sheet closes and removed by any sheet that shows, so the listener hears about
     * a close only when no new sheet appeared within TIME_DELAY_DISMISS.
     */
    private Runnable runnableDismiss = new Runnable() {
        @Override
        public void run() {
            if (shareBusinessListener != null) {
                shareBusinessListener.onDismissShareDialog(isPlayingState);
            }
        }
    };
}
