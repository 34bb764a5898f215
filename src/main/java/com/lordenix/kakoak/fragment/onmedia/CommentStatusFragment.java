/*
 * Shows one feed item with its comments: a like button and like summary in the top bar, a comment
 * box with friend mentions, and a mini player for music feeds. onAttach takes the shared managers
 * from the application. onCreate then resolves feedModel from the launch arguments, the repository
 * caches or a network fetch. onCreateView builds the views and requests the first comment page.
 * Scrolling near the end of the list pages in more comments, and a sent comment appears locally
 * before it is posted. Likes and shares change the counts at once and are undone when the server
 * does not reply with code 200.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.MentionAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.event.CommentSentEvent;
import com.lordenix.kakoak.base.event.EventPoster;
import com.lordenix.kakoak.base.event.LikeChangedEvent;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.FeedAction;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedsModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.CommentActionListener;
import com.lordenix.kakoak.listeners.FeedActionListener;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ActivityStateListener;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.FeedUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.DeviceHelper;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.ListenerCenter;
import com.lordenix.kakoak.helper.HashUtils;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedMovieViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedVideoViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedAudioViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedAlbumViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedImageSingleViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedNewsViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedTotalViewHolder;
import com.lordenix.kakoak.holder.onmedia.feeds.OMFeedChannelViewHolder;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.rVideo.model.CommentModel;
import com.lordenix.kakoak.module.rVideo.model.response.CommentResponse;
import com.lordenix.kakoak.module.rVideo.service.ApiCallback;
import com.lordenix.kakoak.module.rVideo.service.CommentService;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.tokenautocomplete.TagsCompletionView;
import com.lordenix.kakoak.ui.tokenautocomplete.TokenCompleteTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as its own listener for seek bar drags, Volley errors, feed list replies, tag
 * clicks, comment row actions, context menu picks and player events. Each of these arrives through
 * the overrides below instead of through separate objects.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CommentStatusFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, Response.ErrorListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, CommentActionListener, ConnectionFeedInterface.FeedListCallback, AppManager.IconClickListener
        , ActivityStateListener, ChatActionListener2, com.lordenix.kakoak.ui.recyclerview.ItemClickListener {
    private static final String TAG = "CommentStatusFragment";
    private View rootView;
    private LayoutInflater layoutInflater;
    /**
     * Kept from onCreateView so that createFeedHolder and setupViews can inflate header and footer
     * views with the container's layout params without attaching them.
     */
    ViewGroup parentContainer;
    /**
     * Created in onAttach and again in onCreateView if missing. appendComments posts adapter
     * refreshes through it, and onDetach removes every task still queued on it.
     */
    private Handler handler;
    private RecyclerView commentList;
    /**
     * Displays commentItems. The RecyclerView holds headerFooterAdapter, which wraps this adapter,
     * so list positions count any header and the footer too.
     */
    private com.lordenix.kakoak.adapter.comment.CommentAdapter commentAdapter;
    private com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter headerFooterAdapter;
    private OnMediaActivityNew mediaActivity;
    private DiscoveryManager feedRepository;
    private FeedActionRequest feedRequest;
    private AlbumNavigator feedActionHandler;
    private ConnectionFeedInterface connectionListener;
    /**
     * The feed item this screen is about. It is null until resolved, most actions check it first,
     * and applyFeedList replaces it when a fetched list arrives.
     */
    private FeedModelOnMedia feedModel;
    /**
     * The repository's URL-keyed copy of the same feed. Like, share and comment totals written to
     * feedModel are mirrored into it when it exists.
     */
    private FeedModelOnMedia cachedFeedModel;
    /**
     * True while a comment request is in flight. The scroll listener checks it so that no second
     * page load starts at the same time.
     */
    private boolean isFetchingComments = false;
    /**
     * Backing list shared with commentAdapter, with new local comments inserted at index 0.
     * appendComments may replace the list object, and the reply handlers assume that a reply row
     * sits directly after the comment it belongs to.
     */
    private ArrayList<FeedAction> commentItems = new ArrayList<>();
    /**
     * Set when onCreate started a fetch for a missing feed. onReloadRequested retries only while
     * it is true, and a finished fetch clears it.
     */
    private boolean needReload;
    /**
     * Picks the fetch used for a missing feed: loadFeedByUrl when true, loadFeedByRowId otherwise.
     */
    private boolean fetchFromUrl;
    /**
     * createFeedHolder sets one of these eight holders per call. bindFeedHolder binds the first
     * non-null one, checking news first and channel last.
     */
    private OMFeedTotalViewHolder totalHolder;
    private OMFeedImageSingleViewHolder singleImageHolder;
    private OMFeedNewsViewHolder newsHolder;
    private OMFeedAlbumViewHolder albumHolder;
    private OMFeedVideoViewHolder videoHolder;
    private OMFeedAudioViewHolder audioHolder;
    private OMFeedMovieViewHolder movieHolder;
    private OMFeedChannelViewHolder channelHolder;
    /**
     * Set when a page comes back empty, or by getLastCommentRowId when only reply rows remain.
     * While it is true the scroll listener never requests another page. loadComments resets it.
     */
    private boolean noMoreComments = false;
    /**
     * Filled by the scroll listener just before the near-end test.
     */
    int firstVisiblePosition, visibleItemCount, totalItemCount;
    private ContactManager contactRepository;
    private String feedUrl;
    private String myMsisdn;
    private String myName;
    /**
     * True only while the detail request that onCreate starts in preview mode is outstanding.
     * onGetListFeedDone keeps the returned item's user info when it is set and removes that info
     * otherwise.
     */
    private boolean feedFetchPending;
    /**
     * In preview mode the feed item becomes a list header, the keyboard is not opened
     * automatically, and share counts are updated.
     */
    private boolean showPreview;
    private ImageView likeButton;
    private TextView titleView;
    /**
     * Launch selector from the arguments. onCreate branches on it to find the feed. Value 4 makes
     * likes, shares and comment likes report the ringmevideo origin; any other value reports
     * onmedia.
     */
    private int feedType;
    /**
     * Read from the arguments only for feedType 3. loadFeedFromSource maps it to a cache lookup,
     * and the default -1 matches none.
     */
    private int feedFrom = -1;
    /**
     * Set by onReplyClick together with replyPosition. updateReplyItem reads both to decide where
     * a returned reply goes.
     */
    private FeedAction replyTarget;
    private ImageButton sendButton;
    private TagsCompletionView commentInput;
    private MentionAdapter suggestionAdapter;
    private SharedPreferences prefs;
    /**
     * Decides whether showMoreMenu offers the copy-link entry. It starts from the arguments and is
     * overwritten by canCopyLink once a feed is known.
     */
    private boolean showCopyMenu = true;
    private ApplicationController application;
    private int categoryResId;
    private int actionResId;
    private Resources resources;
    private ProgressLoading commentLoading;
    /**
     * True while a feed request (not a comment request) is running. loadComments refuses to start
     * until a reply or an error clears it.
     */
    private boolean isLoading = false;
    /**
     * Both views live in the single footer view added to headerFooterAdapter.
     */
    private View loadMoreLayout;
    private TextView noCommentView;
    /**
     * Users named in the like summary. toggleLike keeps the list at no more than two entries.
     */
    private ArrayList<UserInfo> likeUsers = new ArrayList<>();
    /**
     * Set in onSaveInstanceState and cleared in onResume. onStop skips the repository change
     * notice while it is true.
     */
    private boolean isSavedState = false;
    /**
     * Stops the like list from being opened twice. showLikeUsers clears it when it opens the list,
     * and onResume sets it again.
     */
    private boolean canShowLikeList = true;
    private String rowId;
    private UserProfile currentAccount;
    private ProgressLoading mediaLoading;
    private ImageView mediaPlayButton;
    private SeekBar mediaSeekBar;
    private TextView mediaDuration;
    private View notFoundLayout;
    /**
     * Alternates on tag clicks in OnClickUser: a click that opens a profile clears it, and the
     * next click only sets it again. onResume also sets it.
     */
    private boolean clickTagEnabled = true;
    /**
     * True while the user drags the seek bar. updatePlaybackProgress skips player progress during
     * a drag so the thumb is not moved under the finger.
     */
    private boolean isSeeking = false;
    /**
     * Read from the arguments. Only when it is set can the mini player appear, and then only for
     * music feeds.
     */
    private boolean isPlaySong = false;
    /**
     * Callbacks handed to whichever header holder is bound. Several entries are empty, so those
     * clicks do nothing on this screen.
     */
    private FeedActionListener feedActionListener = new FeedActionListener() {
        @Override
        public void onClickUser(UserInfo userInfo) {
            if (userInfo != null) {
                // A null user is ignored, so the click has no effect.
                feedActionHandler.openProfile(userInfo);
            }
        }

        @Override
        public void onClickShareFeed(FeedModelOnMedia feedModelOnMedia) {
            feedActionHandler.showShareOptions(feedModelOnMedia, categoryResId, actionResId, connectionListener, CommentStatusFragment.this);
        }

        @Override
        public void onClickImageItem(FeedModelOnMedia feed, int position) {
            // Opens this fragment's own feedModel at the clicked image position, whatever feed the
            // holder passed in.
            feedActionHandler.openImageDetail(feedModel, position, 2);
        }

        @Override
        public void onClickUserName(UserInfo info) {

        }

        @Override
        public void onClickMoreOption(View view, FeedModelOnMedia feed) {
            feedActionHandler.showMoreOptions(view, feed, categoryResId, actionResId);
        }

        @Override
        public void onClickFeedUrl(FeedModelOnMedia feedModelOnMedia, String msisdn1) {
            feedActionHandler.openFeedLink(feedModelOnMedia, msisdn1);
        }


        @Override
        public void onClickMediaItem(FeedModelOnMedia feedModelOnMedia) {

        }

        @Override
        public void onClickChannel(FeedModelOnMedia item) {
            // Converts the channel embedded in the feed content. A null result leaves the click
            // without effect.
            Channel channel = Channel.convertFromChannelOnMedia(item.getFeedContent().getChannel());
            if (channel == null) return;
            application.getAppComponent().getChannelBusiness().openChannel(mediaActivity, channel);
        }

        @Override
        public void onClickContact(FeedModelOnMedia feedModelOnMedia, String number) {
            ChatNavigator.openChat(mediaActivity, number);
        }


        @Override
        public void onClickVideoItem(FeedModelOnMedia item) {

        }

        @Override
        public void onChannelAction(FeedModelOnMedia feedModelOnMedia, Channel channel) {

        }

        @Override
        public void onClickCommentFeed(FeedModelOnMedia feedModelOnMedia) {

        }

        @Override
        public void onClickLikeFeed(FeedModelOnMedia item) {

        }

        @Override
        public void onClickSubscription(FeedModelOnMedia item) {

        }
    };
    /**
     * Adapter position of the row whose reply button was pressed. updateReplyItem uses it as the
     * insertion anchor.
     */
    private int replyPosition;
    /**
     * Local comments waiting for server confirmation, keyed by the hash stored as their
     * idCmtLocal. resolvePendingComment removes an entry once its post succeeds.
     */
    private HashMap<String, FeedAction> pendingComments = new HashMap<>();

    /**
     * Fragments need a public no-argument constructor so the system can re-create them. Every
     * input therefore travels in the argument Bundle built by newInstance.
     */
    public CommentStatusFragment() {
        noMoreComments = false;
    }

    /**
     * Minimal form carrying only the feed id under "data" and the copy-menu flag. With no
     * feed_type, getInt gives 0, so onCreate's non-preview branch falls through to getFeedByUrl
     * with this id.
     */
    public static CommentStatusFragment newInstance(String feedId, boolean shouldShowCopyMenu) {
        CommentStatusFragment fragment = new CommentStatusFragment();
        Bundle args = new Bundle();
        args.putString("data", feedId);
        args.putBoolean("show_menu_copy", shouldShowCopyMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds preview mode, row id, type and action. get_detail_url decides between URL fetching and
     * row-id fetching when the feed is missing.
     */
    public static CommentStatusFragment newInstance(String url, boolean isShowPreview, String rowId, int type, String action, boolean getDetailUrl, boolean shouldShowCopyMenu) {
        CommentStatusFragment fragment = new CommentStatusFragment();
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putBoolean("show_preview", isShowPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", type);
        args.putString("action_type", action);
        args.putBoolean("get_detail_url", getDetailUrl);
        args.putBoolean("show_menu_copy", shouldShowCopyMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also carries a FeedContent, which type 3 uses when no cached feed matches, and feed_from,
     * which picks the cache to search.
     */
    public static CommentStatusFragment newInstance(String url, boolean isShowPreview, String rowId, int type, String action, FeedContent feedContent, int from, boolean getDetailUrl, boolean shouldShowCopyMenu) {
        CommentStatusFragment fragment = new CommentStatusFragment();
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putBoolean("show_preview", isShowPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", type);
        args.putString("action_type", action);
        args.putSerializable("content_data", feedContent);
        args.putInt("feed_from", from);
        args.putBoolean("get_detail_url", getDetailUrl);
        args.putBoolean("show_menu_copy", shouldShowCopyMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries a whole feed under feeds_data plus the flag that allows the mini player. onCreate
     * reads feeds_data for types 4, 7 and 8, and in preview mode when the row id is not in the
     * cache.
     */
    public static CommentStatusFragment newInstance(String url, boolean isShowPreview, String rowId, int type, String action, FeedModelOnMedia feedModelOnMedia, int from, boolean getDetailUrl, boolean shouldShowCopyMenu, boolean isPlaySong) {
        CommentStatusFragment fragment = new CommentStatusFragment();
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putBoolean("show_preview", isShowPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", type);
        args.putString("action_type", action);
        args.putSerializable("feeds_data", feedModelOnMedia);
        args.putInt("feed_from", from);
        args.putBoolean("get_detail_url", getDetailUrl);
        args.putBoolean("show_menu_copy", shouldShowCopyMenu);
        args.putBoolean("is_play_song", isPlaySong);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.info(TAG, "onAttach fragment comment: " + toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
        mediaActivity = (OnMediaActivityNew) activity;

        application = (ApplicationController) mediaActivity.getApplication();
        feedRequest = new FeedActionRequest(application);
        resources = application.getResources();
        contactRepository = application.getContactManager();
        currentAccount = application.getAccountManager().getCurrentAccount();
        feedRepository = application.getDiscoveryManager();
        // The account's number and name are later used to recognise the user's own comments and
        // likes and to label them.
        myMsisdn = currentAccount.getMsisdn();
        myName = currentAccount.getName();

        handler = new Handler();
        // Registered here and removed in onDetach, so callbacks such as onReloadRequested can
        // arrive only while the fragment is attached.
        ActivityCallbackRegistry.addListener(this);
        prefs = application.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        try {
            // The host is also kept as a ConnectionFeedInterface, which the share helpers receive.
            connectionListener = (ConnectionFeedInterface) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement ConnectionFeedInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hidden because the fragment layout has its own title, like button and close button.
        // onResume hides the toolbar again.
        if (mediaActivity.getToolBar() != null)
            mediaActivity.getToolBar().setVisibility(View.GONE);

        categoryResId = R.string.ga_category_onmedia;
        actionResId = R.string.ga_onmedia_action_comment;
        feedActionHandler = new AlbumNavigator(mediaActivity);

        // Without arguments nothing can be shown. The else branch at the end closes the screen.
        if (getArguments() != null) {
            feedUrl = getArguments().getString("data", null);
            showPreview = getArguments().getBoolean("show_preview", false);
            rowId = getArguments().getString("row_id");
            feedType = getArguments().getInt("feed_type");
            String action = getArguments().getString("action_type");
            fetchFromUrl = getArguments().getBoolean("get_detail_url", false);
            showCopyMenu = getArguments().getBoolean("show_menu_copy");
            isPlaySong = getArguments().getBoolean("is_play_song", false);
            Logger.info(TAG, "show preview: " + showPreview + " rowid: " + rowId + " actionType: " + action + " needGetFromUrl: " + fetchFromUrl);
            noMoreComments = false;

            // Preview mode looks the feed up by row id. When it is found, the URL-keyed cached
            // copy is also fetched so that counts can be mirrored into it.
            if (showPreview) {
                feedModel = feedRepository.getFeedByRowId(rowId);
                if (feedModel != null) {
                    cachedFeedModel = feedRepository.getFeedByUrl(feedModel.getFeedContent().getUrl());
                } else {
                    // Falls back to a feed passed in the arguments. If there is none and the type
                    // is not 6, a detail request starts with this fragment as both success and
                    // error listener, and feedFetchPending marks it.
                    feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (feedModel == null && feedType != 6) {
                        feedFetchPending = true;
                        feedRequest.loadFeedDetail(rowId, this, this);
                    }
                }
                // A non-empty action type marks the notification as read on the server and clears
                // the stored PREF_HAD_NOTIFY_TAB_HOT flag.
                if (!TextUtils.isEmpty(action)) {
                    markNotificationRead();
                    prefs.edit().putBoolean("PREF_HAD_NOTIFY_TAB_HOT", false).apply();
                }

                // in preview mode only feed type 6 goes on to the lookup below
                if (feedType != 6)
                    return;

            } else {
                // Non-preview mode: each type reads a different repository source. Types 4, 7 and
                // 8 take a passed feed or build a stub holding only the URL, so feedModel is never
                // null for them.
                if (feedType == 2) {
                    feedModel = feedRepository.getFeedTotal();
                } else if (feedType == 1) {
                    feedModel = feedRepository.getFeedProfileByUrl(feedUrl);
                } else if (feedType == 3) {
                    // loadFeedFromSource may fill feedModel. If it does not, a stub is built from
                    // the passed FeedContent or, if that is absent, from the URL alone.
                    feedFrom = getArguments().getInt("feed_from");
                    loadFeedFromSource(feedUrl);
                    if (feedModel == null) {
                        feedModel = new FeedModelOnMedia();
                        FeedContent tmpFeedContent = (FeedContent) getArguments().getSerializable("content_data");
                        if (tmpFeedContent == null) {
                            tmpFeedContent = new FeedContent();
                            tmpFeedContent.setUrl(feedUrl);
                        }
                        feedModel.setFeedContent(tmpFeedContent);
                    }
                } else if (feedType == 4) {
                    feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (feedModel == null) {
                        feedModel = new FeedModelOnMedia();
                        FeedContent tmpFeedContent = new FeedContent();
                        tmpFeedContent.setUrl(feedUrl);
                        feedModel.setFeedContent(tmpFeedContent);
                    }
                } else if (feedType == 7) {
                    feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (feedModel == null) {
                        feedModel = new FeedModelOnMedia();
                        FeedContent tmpFeedContent = new FeedContent();
                        tmpFeedContent.setUrl(feedUrl);
                        feedModel.setFeedContent(tmpFeedContent);
                    }
                } else if (feedType == 5) {
                    // For type 5 the URL comes from the cached hashtag feed, overriding the
                    // argument, whenever that feed exists.
                    feedModel = feedRepository.getFeedHashtag();
                    if (feedModel != null)
                        feedUrl = feedModel.getFeedContent().getUrl();
                } else if (feedType == 8) {
                    feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (feedModel == null) {
                        feedModel = new FeedModelOnMedia();
                        FeedContent tmpFeedContent = new FeedContent();
                        tmpFeedContent.setUrl(feedUrl);
                        feedModel.setFeedContent(tmpFeedContent);
                    }
                } else {
                    // Types with no branch of their own, including 0 and 6, look the feed up by
                    // URL.
                    feedModel = feedRepository.getFeedByUrl(feedUrl);
                }
            }

            // Reached for every non-preview type and for preview type 6. A fetch starts only when
            // the feed is missing and the application data is ready. A missing feed with data not
            // ready starts nothing and leaves needReload false.
            if (feedModel == null && application.isDataReady()) {
                if (fetchFromUrl)
                    loadFeedByUrl(feedUrl);
                else
                    loadFeedByRowId(rowId);

                needReload = true;
            } else {
                needReload = false;
                if (feedModel != null)
                    showCopyMenu = feedRepository.canCopyLink(feedModel);
            }

        } else {
            // Without arguments the screen closes and a generic error toast appears.
            mediaActivity.onBackPressed();
            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void loadFeedByUrl(String feedUrl) {
        // isLoading stays true until this fragment's onGetListFeedDone or onErrorResponse clears
        // it. Comment loading is blocked in the meantime.
        isLoading = true;
        feedRequest.loadFeedByUrl(this, this, feedUrl, true);
    }

    /**
     * Fire-and-forget: the reply and any error are only logged.
     */
    private void markNotificationRead() {
        feedRequest.reduceTotalNotify(rowId, "onmedia",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Logger.info(TAG, "reduceTotalNotify response: " + s);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.info(TAG, "err: " + error.toString());
                    }
                });
    }

    private void loadFeedByRowId(String feedRowId) {
        // An empty row id means there is nothing to fetch, and isLoading is left as it was.
        if (TextUtils.isEmpty(feedRowId)) return;
        isLoading = true;
        // This callback works like onGetListFeedDone, but it also shows the not-found layout when
        // the code is not 200 or the first item has no URL.
        feedRequest.loadFeedByRowId(new ConnectionFeedInterface.FeedListCallback() {
            @Override
            public void onGetListFeedDone(RestAllFeedsModel response) {
                isLoading = false;
                needReload = false;

                if (commentLoading != null)
                    commentLoading.setVisibility(View.GONE);

                if (response.getCode() == 200) {
                    if (isFeedUrlMissing(response.getData()))
                        showNotFound();
                    else
                        applyFeedList(response.getData());
                } else
                    showNotFound();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a missing connection gets a toast. Every error is logged and the spinner is
                // hidden.
                if (error instanceof NoConnectionError)
                    mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);
                if (commentLoading != null)
                    commentLoading.setVisibility(View.GONE);
                isLoading = false;
                Logger.info(TAG, error);
            }
        }, feedRowId);
    }

    private boolean isFeedUrlMissing(ArrayList<FeedModelOnMedia> feedsData) {
        // Returns true when the list is null or empty, or when its first item, that item's content
        // or its URL is missing. Later items are not examined. Example: a list whose first feed
        // has URL "" gives true.
        if (feedsData == null || feedsData.isEmpty()) return true;
        FeedModelOnMedia feed = feedsData.get(0);
        if (feed == null || feed.getFeedContent() == null || TextUtils.isEmpty(feed.getFeedContent().getUrl())) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the screen with the not-found layout. It uses the view fields directly, so
     * setupViews must have run first. The input loses focus and the keyboard is hidden.
     */
    private void showNotFound() {
        notFoundLayout.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        commentInput.setFocusable(false);
        KeyboardHelper.hideKeyboard((EditText) commentInput, (Context) mediaActivity);
    }

    private void applyFeedList(ArrayList<FeedModelOnMedia> listFeed) {
        // Takes the first preprocessed feed as feedModel and rebuilds the header holder. It then
        // reattaches headerFooterAdapter, which setupCommentList skips while the feed is null, and
        // binds the holder. Last it requests the first comment page for the new URL.
        if (listFeed == null || listFeed.isEmpty()) {
            Logger.info(TAG, "ko tim thay @@");
            showNotFound();
            return;
        }
        ArrayList<FeedModelOnMedia> feedList = feedRepository.preprocessFeeds(listFeed);
        if (feedList.get(0) != null) {
            feedModel = feedList.get(0);
            cachedFeedModel = feedRepository.getFeedByUrl(feedModel.getFeedContent().getUrl());
            createFeedHolder();
            commentList.setAdapter(headerFooterAdapter);
            bindFeedHolder();
            feedUrl = feedModel.getFeedContent().getUrl();
            // An empty idLoad asks for the first page. Callers clear isLoading before calling
            // here, because loadComments returns early while it is true.
            loadComments(feedUrl, "");
            // The copy-link entry now depends on the loaded feed instead of the launch argument.
            showCopyMenu = feedRepository.canCopyLink(feedModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Per-visit guards are reset: tag clicks and the like list work again after returning to
        // this screen.
        clickTagEnabled = true;
        Logger.info(TAG, "enableClickTag: " + clickTagEnabled);
        isSavedState = false;
        canShowLikeList = true;
        mediaActivity.getToolBar().setVisibility(View.GONE);
        // This fragment is registered with ListenerCenter as a chat listener here, and onPause
        // removes it, so those callbacks arrive only between onResume and onPause.
        ListenerCenter.getInstance().addChatListener((ChatActionListener2) this);
        Logger.info(TAG, "onresume");
    }

    @Override
    public void onPause() {
        super.onPause();

        KeyboardHelper.hideSoftKeyboard(mediaActivity);
        ListenerCenter.getInstance().removeChatListener((ChatActionListener2) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are stored for the header inflation done later in
        // createFeedHolder and applyFeedList.
        rootView = inflater.inflate(R.layout.fragment_onmedia_comment_status, container, false);
        layoutInflater = inflater;
        parentContainer = container;

        // Registered as a state listener here and removed in onDestroyView.
        ListenerCenter.getInstance().addStateListener((ActivityStateListener) this);
        setupViews(inflater);
        KeyboardHelper.setupHideKeyboard(commentList, mediaActivity);

        if (handler == null)
            handler = new Handler();

        // In landscape the keyboard is kept out of full-screen extract mode. Portrait uses no
        // editor action.
        if (DeviceHelper.isLandscape(mediaActivity))
            commentInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        else
            commentInput.setImeOptions(EditorInfo.IME_ACTION_NONE);

        // Opens the keyboard after a short delay, except in preview mode.
        scheduleKeyboardShow();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        ListenerCenter.getInstance().removeStateListener((ActivityStateListener) this);
        super.onDestroyView();
    }

    private void setupViews(final LayoutInflater inflater) {
        // Order matters here. The list and both adapters are created first, because
        // createFeedHolder later adds the header to headerFooterAdapter and the final loadComments
        // needs the footer views.
        commentList = (RecyclerView) rootView.findViewById(R.id.list_comment_onmedia);
        commentList.setLayoutManager(new LinearLayoutManager(application));
        setupCommentList();

        commentInput = (TagsCompletionView) rootView.findViewById(R.id.person_chat_detail_input_text);
        // Mention suggestions come from the friend list. A null list is replaced by an empty one,
        // so the adapter always receives a list.
        ArrayList<ContactModel> friends = application.getContactManager().getListFriends();
        if (friends == null)
            friends = new ArrayList<>();
        suggestionAdapter = new MentionAdapter(application, friends, commentInput);
        commentInput.setAdapter(suggestionAdapter);
        commentInput.setThreshold(0);
        suggestionAdapter.setOnChangeItemListener(new TokenCompleteTextView.OnChangeItemListener() {
            @Override
            public void onChangeItem(int size) {
                Logger.info(TAG, "onChangeItem: " + size);
                // More than two suggestions cap the dropdown at the max_height_drop_down_tag
                // dimension, and two or fewer let it wrap its content. Example: size 5 gives the
                // fixed cap, size 2 gives wrap.
                if (size > 2) {
                    final int maxHeight = resources.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                    commentInput.setDropDownHeight(maxHeight);
                } else {
                    commentInput.setDropDownHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        });

        sendButton = (ImageButton) rootView.findViewById(R.id.person_chat_detail_send_reeng_text);
        sendButton.setVisibility(View.VISIBLE);

        titleView = (TextView) rootView.findViewById(R.id.ab_title);
        likeButton = (ImageView) rootView.findViewById(R.id.img_like_content_ab);
        likeButton.setVisibility(View.VISIBLE);

        // The layout's inline like button and overflow button are hidden, and likeButton in the
        // bar is used instead.
        ImageView topLikeButton = (ImageView) rootView.findViewById(R.id.img_like_content);
        topLikeButton.setVisibility(View.GONE);
        ImageView moreButton = (ImageView) rootView.findViewById(R.id.img_over_flow);
        moreButton.setVisibility(View.GONE);

        commentLoading = (ProgressLoading) rootView.findViewById(R.id.progress_comment);
        commentLoading.setVisibility(View.VISIBLE);
        commentInput.setHint(R.string.onmedia_hint_enter_comment);

        ImageView closeButton = (ImageView) rootView.findViewById(R.id.ab_close);
        // The footer holds the load-more spinner and the no-comment text. It is added after
        // createFeedHolder below, so any header comes before it.
        View loadingView = inflater.inflate(R.layout.item_onmedia_loading_footer, parentContainer, false);
        loadMoreLayout = loadingView.findViewById(R.id.load_more_layout);
        noCommentView = (TextView) loadingView.findViewById(R.id.layout_no_comment);
        noCommentView.setVisibility(View.GONE);

        notFoundLayout = rootView.findViewById(R.id.ll_content_not_found);
        notFoundLayout.setVisibility(View.GONE);

        rootView.findViewById(R.id.tvw_back_to_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaActivity.onBackPressed();
            }
        });

        RelativeLayout layoutMedia = (RelativeLayout) rootView.findViewById(R.id.layout_media);
        mediaPlayButton = (ImageView) rootView.findViewById(R.id.media_play);
        mediaDuration = (TextView) rootView.findViewById(R.id.media_duration);
        mediaLoading = (ProgressLoading) rootView.findViewById(R.id.media_loading);
        mediaSeekBar = (SeekBar) rootView.findViewById(R.id.media_buffer);
        mediaSeekBar.setPadding(0, 0, 0, 0);
        ImageView mediaClose = (ImageView) rootView.findViewById(R.id.media_close);
        TextView mediaTitle = (TextView) rootView.findViewById(R.id.media_name);
        CircleImageView mediaImage = (CircleImageView) rootView.findViewById(R.id.media_thumb);

        // The mini player needs a feed with content, the play flag, and a music feed. In every
        // other case the layout is hidden.
        if (feedModel != null && feedModel.getFeedContent() != null && isPlaySong) {
            if (FeedUtils.isMusicFeed(feedModel)) {
                layoutMedia.setVisibility(View.VISIBLE);
                // Albums get a browser_title prefix. Other items use the media_title format with
                // item name and singer, parsed as HTML.
                application.getCallLogManager().setPlayingAlbum("album".equals(feedModel.getFeedContent().getItemType()));
                if (feedModel.getFeedContent().getItemType().equals("album")) {
                    mediaTitle.setText(resources.getString(R.string.browser_title) + ": " + feedModel.getFeedContent().getItemName());
                } else {
                    String itemName = feedModel.getFeedContent().getItemName();
                    String artist = feedModel.getFeedContent().getSinger();
                    mediaTitle.setText(ClipboardHelper.fromHtml(String.format(resources.getString(R.string.media_title), itemName, artist)));
                }
                mediaTitle.setSelected(true);
                application.getGroupStore().displayThumbnail(mediaImage, feedModel.getFeedContent().getImageUrl());
                //update play state
                application.getBillingManager().setCurrentPosition(0);
                application.getBillingManager().setBufferPercent(0);
                updateMediaPlayState(application.getBillingManager().getPlayState());
            } else {
                layoutMedia.setVisibility(View.GONE);
            }
        } else {
            layoutMedia.setVisibility(View.GONE);
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous accounts get the login popup instead of a post.
                if (application.getAccountManager().isAnonymous()) {
                    mediaActivity.showLoginPopup();
                } else
                    sendComment();
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (application.getAccountManager().isAnonymous()) {
                    mediaActivity.showLoginPopup();
                } else {
                    // Clicks are ignored until a feed is known.
                    if (feedModel != null)
                        toggleLike(feedModel);
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLikeUsers();
            }
        });

        // The header is created first and the footer is added next, both into the same
        // headerFooterAdapter.
        createFeedHolder();
        headerFooterAdapter.addFooter(loadingView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaActivity.onBackPressed();
            }
        });

        // Placeholder title, shown until the first comment page replaces it with the like summary.
        titleView.setText(resources.getString(R.string.onmedia_fisrt_like));
        mediaSeekBar.setOnSeekBarChangeListener(this);

        mediaPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.getBillingManager().togglePlay();
            }
        });

        mediaClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.getBillingManager().stopMusic();
                mediaActivity.onBackPressed();
            }
        });

        // The send button starts grey and turns to the accent colour while the input has any text,
        // including whitespace-only text that sendComment would still reject.
        sendButton.setColorFilter(ContextCompat.getColor(mediaActivity, R.color.gray));

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    sendButton.setColorFilter(ContextCompat.getColor(mediaActivity, R.color.bg_kakoak));
                } else {
                    sendButton.setColorFilter(ContextCompat.getColor(mediaActivity, R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Requests the first page. If the feed is still missing, loadComments either returns
        // because isLoading is set or shows the no-comment text. applyFeedList requests the page
        // again once the feed arrives.
        loadComments(feedUrl, "");
    }

    public void updateMediaPlayState(int playState) {
        // State 5 shows the pause icon and state 6 the play icon. State 2 and any other value show
        // the spinner, hide the button and reset the seek bar to 0.
        switch (playState) {
            case 5:
                mediaLoading.setVisibility(View.INVISIBLE);
                mediaPlayButton.setVisibility(View.VISIBLE);
                mediaPlayButton.setImageResource(R.drawable.ic_voicemail_pause);
                break;
            case 6:
                mediaLoading.setVisibility(View.INVISIBLE);
                mediaPlayButton.setVisibility(View.VISIBLE);
                mediaPlayButton.setImageResource(R.drawable.ic_voicemail_play);
                break;
            case 2:
            default:
                mediaLoading.setVisibility(View.VISIBLE);
                mediaPlayButton.setVisibility(View.INVISIBLE);
                mediaSeekBar.setProgress(0);
                break;
        }
    }

    private void showMoreMenu() {
        // Builds a list dialog with an optional copy-link entry (id 102) and a like-list entry (id
        // 217). The click handler dispatches on those ids.
        ArrayList<com.lordenix.kakoak.database.model.MenuItem2> listMenu = new ArrayList<>();

        if (showCopyMenu) {
            com.lordenix.kakoak.database.model.MenuItem2 item = new com.lordenix.kakoak.database.model.MenuItem2(resources.getString(R.string.web_pop_copylink), R.drawable.ic_bottom_copy_link, null, 102);
            listMenu.add(item);
        }

        com.lordenix.kakoak.database.model.MenuItem2 item1 = new com.lordenix.kakoak.database.model.MenuItem2(resources.getString(R.string.onmedia_title_user_likes), R.drawable.ic_bottom_list_like, null, 217);
        listMenu.add(item1);

        new com.lordenix.kakoak.ui.dialog.ListDialog(mediaActivity, true).setListItem(listMenu).setListener(new com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int id, Object value) {
                switch (id) {
                    case 102:
                        // Copies feedUrl, which by this point follows the loaded feed when
                        // applyFeedList or type 5 replaced it.
                        ClipboardHelper.copyToClipboard((Context) application, feedUrl);
                        mediaActivity.showToastResAsync(R.string.copy_to_clipboard);
                        break;
                    case 217:
                        showLikeUsers();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Copy (226) is always offered. Reply (227) appears only for another user's comment whose user
     * isUserLordeNix. Both ids are handled in onIconClickListener.
     */
    private void showCommentMenu(FeedAction action) {
        ArrayList<com.lordenix.kakoak.database.model.MenuItem2> listMenu = new ArrayList<>();
        com.lordenix.kakoak.database.model.MenuItem2 item1 = new com.lordenix.kakoak.database.model.MenuItem2(resources.getString(R.string.onmedia_copy_text), -1, action, 226);
        listMenu.add(item1);
        if (action.getUserInfo() != null && !action.getUserInfo().getMsisdn().equals(myMsisdn)
                && action.getUserInfo().isUserLordeNix()) {
            com.lordenix.kakoak.database.model.MenuItem2 item2 = new com.lordenix.kakoak.database.model.MenuItem2(resources.getString(R.string.reply), -1, action, 227);
            listMenu.add(item2);
        }

        // This fragment is the menu listener, so the chosen id reaches onIconClickListener.
        if (!listMenu.isEmpty())
            DialogHelper.getInstance().showContextMenu(mediaActivity, null, listMenu, this);
    }

    private void createFeedHolder() {
        // Picks a layout and holder from the item type; the first match wins. The order is: empty
        // type, audio, movie, video, avatar or cover, status, album or social image, total,
        // channel, and news for anything else.
        View feedView = null, fakeDivider, likeCmtShare;
        if (feedModel != null) {
            FeedContent feedContent = feedModel.getFeedContent();
            if (feedContent != null) {
                String itemType = feedContent.getItemType();
                String itemSubType = feedContent.getItemSubType();

                if (TextUtils.isEmpty(itemType)) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_news, parentContainer, false);
                    newsHolder = new OMFeedNewsViewHolder(feedView, application);
                    newsHolder.initCommonView(feedView);
                    newsHolder.initSpecificView(feedView);
                } else if (FeedUtils.isAudioContent(feedContent)) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_audio, parentContainer, false);
                    audioHolder = new OMFeedAudioViewHolder(feedView, application, mediaActivity);
                    audioHolder.initCommonView(feedView);
                    audioHolder.initSpecificView(feedView);
                } else if (FeedUtils.isMovieContent(feedContent)) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_movie, parentContainer, false);
                    movieHolder = new OMFeedMovieViewHolder(feedView, application, mediaActivity);
                    movieHolder.initCommonView(feedView);
                } else if (FeedUtils.isVideoFeed(feedModel)) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_video, parentContainer, false);
                    videoHolder = new OMFeedVideoViewHolder(feedView, application);
                    videoHolder.initCommonView(feedView);
                    videoHolder.initSpecificView(feedView);
                } else if (itemType.equals("profile_avatar") || itemType.equals("profile_cover")) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_image_single, parentContainer, false);
                    singleImageHolder = new OMFeedImageSingleViewHolder(feedView, application);
                    singleImageHolder.initCommonView(feedView);
                } else if (itemType.equals("profile_status") ||
                        ("social".equals(itemType) && "social_status".equals(itemSubType))) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_news, parentContainer, false);
                    newsHolder = new OMFeedNewsViewHolder(feedView, application);
                    newsHolder.initCommonView(feedView);
                    newsHolder.initSpecificView(feedView);
                } else if (itemType.equals("profile_album") ||
                        ("social".equals(itemType) && "social_image".equals(itemSubType))) {
                    // The image count picks the template: 0 images gives news, 1 gives single
                    // image, 2 or more give album.
                    if (feedContent.getListImage() == null || feedContent.getListImage().size() == 0) {
                        //Need set template news when the image is disappeared
                        feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_news, parentContainer, false);
                        newsHolder = new OMFeedNewsViewHolder(feedView, application);
                        newsHolder.initCommonView(feedView);
                        newsHolder.initSpecificView(feedView);
                    } else if (feedContent.getListImage().size() == 1) {
                        feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_image_single, parentContainer, false);
                        singleImageHolder = new OMFeedImageSingleViewHolder(feedView, application);
                        singleImageHolder.initCommonView(feedView);
                    } else {
                        feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_image_album, parentContainer, false);
                        albumHolder = new OMFeedAlbumViewHolder(feedView, application);
                        albumHolder.initCommonView(feedView);
                    }
                } else if (itemType.equals("total")) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_total, parentContainer, false);
                    totalHolder = new OMFeedTotalViewHolder(feedView, application);
                } else if (FeedUtils.isChannelContent(feedContent)) {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_channel, parentContainer, false);
                    channelHolder = new OMFeedChannelViewHolder(feedView, application, mediaActivity);
                    channelHolder.initCommonView(feedView);
                } else {
                    feedView = layoutInflater.inflate(R.layout.holder_onmedia_feeds_news, parentContainer, false);
                    newsHolder = new OMFeedNewsViewHolder(feedView, application);
                    newsHolder.initCommonView(feedView);
                    newsHolder.initSpecificView(feedView);
                }

                // Each inflated layout is expected to contain both ids, because setVisibility
                // would throw on a missing view. The holder's own divider and action row are
                // hidden.
                fakeDivider = feedView.findViewById(R.id.layout_fake_divider);
                likeCmtShare = feedView.findViewById(R.id.item_share_like_com);
                fakeDivider.setVisibility(View.GONE);
                likeCmtShare.setVisibility(View.GONE);
                // In preview mode the holder is bound and added as the list header. Otherwise the
                // feed view never enters the list, and only the bar's like icon is set.
                if (showPreview) {
                    bindFeedHolder();
                    headerFooterAdapter.addHeader(feedView);
                } else {
                    if (feedModel.getIsLike() == 1) {
                        likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
                    } else
                        likeButton.setImageResource(R.drawable.ic_onmedia_like);
                }
            }
        }
    }

    private void bindFeedHolder() {
        // Binds only the first non-null holder, in the order news, audio, movie, video, total,
        // single image, album, channel. It uses detail mode, and this fragment handles tag clicks.
        if (feedModel != null) {
            if (newsHolder != null) {
                newsHolder.setFeedListener(feedActionListener);
                newsHolder.setElement(feedModel);
                newsHolder.setDetailMode(true);
                newsHolder.setTagClickListener(this);
            } else if (audioHolder != null) {
                audioHolder.setFeedListener(feedActionListener);
                audioHolder.setElement(feedModel);
                audioHolder.setDetailMode(true);
                audioHolder.setTagClickListener(this);
            } else if (movieHolder != null) {
                movieHolder.setFeedListener(feedActionListener);
                movieHolder.setElement(feedModel);
                movieHolder.setDetailMode(true);
                movieHolder.setTagClickListener(this);
            } else if (videoHolder != null) {
                videoHolder.setFeedListener(feedActionListener);
                videoHolder.setElement(feedModel);
                videoHolder.setDetailMode(true);
                videoHolder.setTagClickListener(this);
            } else if (totalHolder != null) {
                totalHolder.setFeedListener(feedActionListener);
                totalHolder.setElement(feedModel);
                totalHolder.setDetailMode(true);
                totalHolder.setTagClickListener(this);
            } else if (singleImageHolder != null) {
                singleImageHolder.setFeedListener(feedActionListener);
                singleImageHolder.setElement(feedModel);
                singleImageHolder.setDetailMode(true);
                singleImageHolder.setTagClickListener(this);
            } else if (albumHolder != null) {
                albumHolder.setFeedListener(feedActionListener);
                albumHolder.setElement(feedModel);
                albumHolder.setDetailMode(true);
                albumHolder.setTagClickListener(this);
            } else if (channelHolder != null) {
                channelHolder.setFeedListener(feedActionListener);
                channelHolder.setElement(feedModel);
                channelHolder.setDetailMode(true);
                channelHolder.setTagClickListener(this);
            }

            if (feedModel.getIsLike() == 1) {
                likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
            } else
                likeButton.setImageResource(R.drawable.ic_onmedia_like);
        } else {
            // With no feed the footer views are hidden and the like icon shows the unliked state.
            noCommentView.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
            likeButton.setImageResource(R.drawable.ic_onmedia_like);
        }
    }

    private void showLikeUsers() {
        // Needs a feed and the like-list guard. A non-zero like count opens the list and closes
        // the guard until the next onResume. A zero count only shows the first-like toast.
        if (feedModel == null) {
            return;
        }
        if (!canShowLikeList) return;
        if (feedModel.getFeedContent().getCountLike() != 0) {
            ChatNavigator.showListLike(mediaActivity, feedUrl, true);
            canShowLikeList = false;
        } else
            mediaActivity.showToastResAsync(R.string.onmedia_fisrt_like);
    }

    public void toggleLike(final FeedModelOnMedia feed) {
        // Optimistic toggle: updateLikeState changes the icon and count before the request, and
        // every failure path calls it with the opposite value to undo. Example: isLike 0 and count
        // 4 show liked with 5, and a non-200 reply restores 4.
        if (!NetworkUtils.isNetworkAvailable(mediaActivity)) {
            mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }

        if (feed == null || feed.getFeedContent() == null) {
            Logger.error(TAG, "null feed || feedcontent");
            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }

        // The action is a like whenever the feed is not currently liked, that is when isLike is
        // not 1.
        final boolean actionLike = feed.getIsLike() != 1;
        FeedModelOnMedia.ActionLogApp action = actionLike ? FeedModelOnMedia.ActionLogApp.LIKE :
                FeedModelOnMedia.ActionLogApp.UNLIKE;

        updateLikeState(feed, actionLike);

        // The video copy is built from feedModel, which is the same object the like button passes
        // in. Its like flag is read after the optimistic update, so it already reflects the new
        // state.
        Video mVideo = Video.convertFeedContentToVideo(feedModel.getFeedContent());
        mVideo.setLike(feedModel.getIsLike() == 1);
        FeedModelOnMedia.ActionFrom from;
        // Type 4 reports the ringmevideo origin, and any other type reports onmedia.
        if (feedType == 4) {
            from = FeedModelOnMedia.ActionFrom.ringmevideo;
        } else
            from = FeedModelOnMedia.ActionFrom.onmedia;
        application.getInjectedBusiness().updateLikeVideo(mVideo);

        // The request carries the feed URL, content, action, base64 row id and origin. The reply
        // is parsed in the listener below.
        feedRequest.logAction(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), action, "", feed.getBase64RowId(), "", from,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Logger.info(TAG, "actionLike: onresponse: " + s);
                        try {
                            JSONObject responseObject = new JSONObject(s);
                            if (responseObject.has("code")) {
                                int responseCode = responseObject.getInt("code");
                                if (responseCode == 200) {
                                    // Unlike: with one entry the list is cleared. With two entries
                                    // only the current user's entry is removed. Example: [me, A]
                                    // becomes [A]. Other sizes are only logged.
                                    if (!actionLike) {
                                        int globalIndex = -1;
                                        if (likeUsers.size() == 0) {
                                            Logger.info(TAG, "Loi roi, size phai khac 0");
                                        } else if (likeUsers.size() == 1)
                                            likeUsers.clear();
                                        else if (likeUsers.size() == 2) {
                                            for (int i = 0; i < likeUsers.size(); i++) {
                                                UserInfo info = likeUsers.get(i);
                                                if (info.getMsisdn().equals(myMsisdn)) {
                                                    globalIndex = i;
                                                    break;
                                                }
                                            }
                                            if (globalIndex != -1)
                                                likeUsers.remove(globalIndex);
                                        } else
                                            Logger.info(TAG, "Loi roi, size phai < 3");

                                    } else {
                                        // Like: the current user goes first and the list is cut to
                                        // two entries. Example: [A, B] becomes [me, A, B] and then
                                        // [me, A].
                                        UserInfo info = new UserInfo(myMsisdn, myName);
                                        likeUsers.add(0, info);
                                        if (likeUsers.size() > 2) {
                                            ArrayList<UserInfo> tmp = new ArrayList<>();
                                            tmp.add(0, likeUsers.get(0));
                                            tmp.add(1, likeUsers.get(1));
                                            likeUsers = tmp;
                                        }
                                    }
                                    // The title is rebuilt from the updated count and users, and
                                    // other screens learn about the change through
                                    // LikeChangedEvent.
                                    String likeString = FeedUtils.buildLikeText(feedModel.getFeedContent().getCountLike(), likeUsers, application, null);
                                    titleView.setText(ClipboardHelper.fromHtml(likeString));
                                    EventPoster.getInstance().post(new LikeChangedEvent(actionLike));
                                } else {
                                    // A non-200 code, a missing code field, a parse exception or a
                                    // network error all undo the optimistic change in the same
                                    // way.
                                    updateLikeState(feed, !actionLike);

                                    mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                                }
                            } else {
                                updateLikeState(feed, !actionLike);
                                mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, "Exception", e);
                            updateLikeState(feed, !actionLike);
                            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        updateLikeState(feed, !actionLike);
                        mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                });
    }

    private void updateLikeState(FeedModelOnMedia feed, boolean like) {
        // Sets isLike to 1 or 0 and adds +1 or -1 to the like count. The same total is written to
        // the cached copy. Calling it with true and then false returns the starting count.
        int dcLike;
        if (like) {
            dcLike = 1;
            feed.setIsLike(1);
            likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
        } else {
            dcLike = -1;
            feed.setIsLike(0);
            likeButton.setImageResource(R.drawable.ic_onmedia_like);
        }

        long newTotal = feed.getFeedContent().getCountLike() + dcLike;
        feed.getFeedContent().setCountLike(newTotal);

        //update cache model
        if (cachedFeedModel != null)
            cachedFeedModel.getFeedContent().setCountLike(newTotal);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(TAG, "onsaveinstancestate");
        // Marks that the state was saved. onStop reads the mark before onResume clears it.
        isSavedState = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unless onSaveInstanceState ran since the last onResume, the repository is told that its
        // feeds changed.
        if (!isSavedState) {
            Logger.info(TAG, "onstop: notify");
            feedRepository.notifyFeedChanged(true, false);
        }
        // Only reached with a non-null feedModel, so f never receives null from here.
        if (feedModel != null)
            org.greenrobot.eventbus.EventBus.getDefault().f(feedModel);
    }

    private void setupCommentList() {
        // Creates the comment adapter over commentItems with this fragment as its three listeners,
        // and wraps it in headerFooterAdapter.
        commentItems.clear();
        commentAdapter = new com.lordenix.kakoak.adapter.comment.CommentAdapter(application, commentItems, this, this, this);
        headerFooterAdapter = new com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter(commentAdapter);

        // The adapter is attached now only if a feed is known. Otherwise applyFeedList attaches it
        // when the feed arrives.
        if (feedModel != null)
            commentList.setAdapter(headerFooterAdapter);

        commentList.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) commentList.getLayoutManager();
                    if (layoutManager == null) {
                        Logger.error(TAG, "null layoutManager");
                        return;
                    }
                    firstVisiblePosition = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();

                    // load the next page when close to the end of the list
                    if (firstVisiblePosition + visibleItemCount < (totalItemCount - 3)) {
                        // Example: first 10, visible 5, total 20 gives 15 < 17, so no load. With
                        // total 18 the test is 15 < 15, which is false, so the next page is
                        // requested.
                        return;
                    }

                    // No page starts while comments or a feed are loading, or after the end of the
                    // list was reached.
                    if (!isFetchingComments && !isLoading && !noMoreComments) {
                        Logger.info(TAG, "needToLoad");
                        loadMoreComments();
                    }
                }
            }
        });
    }

    private void loadMoreComments() {
        // Finds the row id of the last non-reply comment to page from. getLastCommentRowId can set
        // noMoreComments while searching, so the flag is checked after the call.
        String idLoad;
        idLoad = getLastCommentRowId();
        if (!noMoreComments) {
            Logger.info(TAG, "loaddata onLoadMore " + idLoad);
            loadComments(feedUrl, idLoad);
        } else {
            Logger.info(TAG, "loaddata onLoadMore nomorefeed");
            loadMoreLayout.setVisibility(View.GONE);
        }
    }

    private void loadComments(String url, final String idLoad) {
        // Used for both the first page (empty idLoad) and later pages. It returns at once while a
        // feed request is running.
        if (isLoading) return;

        // With no feed, or with no network below, the spinners are hidden and the no-comment text
        // is shown.
        if (feedModel == null) {
            commentLoading.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
            noCommentView.setVisibility(View.VISIBLE);
            return;
        }

        if (mediaActivity != null) {
            if (!NetworkUtils.isNetworkAvailable(mediaActivity)) {
                mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);

                commentLoading.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
                noCommentView.setVisibility(View.VISIBLE);

                return;
            }

            // Reset before the request so that the scroll listener waits for this page.
            isFetchingComments = true;
            noMoreComments = false;
            loadMoreLayout.setVisibility(View.VISIBLE);
            // For the first page the full-screen spinner is hidden, and the footer spinner shows
            // while the request runs.
            if (TextUtils.isEmpty(idLoad))
                commentLoading.setVisibility(View.GONE);

            Logger.info(TAG, "loadComment fragment comment: " + toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
            // A request can only be made when the feed content has an item id. Otherwise the
            // method returns with isFetchingComments still true.
            if (feedModel.getFeedContent() == null || feedModel.getFeedContent().getItemId() == null) {
                return;
            }

            // idLoad is not part of the request. The callback uses it only to choose between
            // replacing the list and appending to it.
            new CommentService().getComments(feedModel.getFeedContent().getItemId(), 0, new ApiCallback<CommentResponse>() {
                @Override
                public void onSuccess(retrofit2.Response<CommentResponse> response) {
                    isFetchingComments = false;

                    commentLoading.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);

                    ArrayList<FeedAction> commentResult = new ArrayList<>();
                    ArrayList<UserInfo> loadedLikeUsers = new ArrayList<>();

                    if (response != null && response.body() != null) {
                        // Each server comment becomes a FeedAction with a fresh UserInfo holding
                        // number and name, plus the text and both time fields.
                        for (CommentModel comment : response.body().getComments()) {
                            FeedAction action = new FeedAction();
                            UserInfo userInfo = new UserInfo();
                            userInfo.setMsisdn(comment.getMsisdn());
                            userInfo.setName(comment.getName());
                            action.setUserInfo(userInfo);
                            action.setComment(comment.getComment());
                            action.setTimeServer(comment.getTimeServer());
                            action.setTimeStamp(comment.getTimeStamp());
                            commentResult.add(action);
                        }
                    }

                    appendComments(commentResult, idLoad);
                    if (TextUtils.isEmpty(idLoad)) {
                        // For the first page the like summary is rebuilt with loadedLikeUsers,
                        // which stays empty in this callback, together with the feed's like count.
                        likeUsers = loadedLikeUsers;

                        String likeString = FeedUtils.buildLikeText(feedModel.getFeedContent().getCountLike(), likeUsers, application, null);
                        titleView.setText(ClipboardHelper.fromHtml(likeString));

                        if (!commentResult.isEmpty()) {
                            noCommentView.setVisibility(View.GONE);
                        } else {
                            noCommentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noCommentView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // allow later loads after a failed request
                    isFetchingComments = false;
                    commentLoading.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void appendComments(ArrayList<FeedAction> comments, String loadType) {
        // An empty or null result sets noMoreComments. A non-empty one is preprocessed; the first
        // page replaces commentItems and later pages append to it.
        loadMoreLayout.setVisibility(View.GONE);

        if (comments == null || comments.isEmpty()) {
            Logger.info(TAG, "no more feed");
            noMoreComments = true;
        } else {
            noMoreComments = false;
            comments = feedRepository.preprocessComments(comments);
            if (TextUtils.isEmpty(loadType)) {
                // Replacing the list object means the adapter must receive the new list, which
                // setComments does in the posted task.
                commentItems = comments;
                // Refreshes are posted through handler, so they run on a later pass of its message
                // loop instead of inside this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        commentAdapter.setComments(commentItems);
                        commentAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                commentItems.addAll(comments);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        commentAdapter.setComments(commentItems);
                        commentAdapter.notifyDataSetChanged();
                    }
                });
            }

            Logger.info(TAG, "load data done: " + commentItems.size());
        }
    }

    private void addLocalComment(String content, ArrayList<TagLordeNix> listTagLordenix, String lastCmtTimeStamp) {
        // Inserts the user's new comment at index 0 with the current time in both time fields and
        // the local id used to find it in pendingComments. The comment count then rises by one,
        // for example 7 to 8.
        String msisdn = application.getAccountManager().getMsisdn();
        FeedAction entity = new FeedAction(msisdn, content, System.currentTimeMillis(), System.currentTimeMillis());
        entity.setIdCmtLocal(lastCmtTimeStamp);
        if (!listTagLordenix.isEmpty())
            entity.setListTag(listTagLordenix);
        commentItems.add(0, entity);
        cacheComment(entity);

        // Without feed content the local entry is still listed and cached, but the counts are not
        // changed and no refresh is triggered here.
        if (feedModel == null || feedModel.getFeedContent() == null)
            return;

        long newTotal = feedModel.getFeedContent().getCountComment() + 1;
        feedModel.getFeedContent().setCountComment(newTotal);

        //update cache model
        if (cachedFeedModel != null)
            cachedFeedModel.getFeedContent().setCountComment(newTotal);

        commentAdapter.notifyDataSetChanged();
        // Posted so that it runs after the list has handled the new item. In preview mode the
        // header takes position 0, so 1 is passed instead of 0.
        commentList.post(new Runnable() {
            @Override
            public void run() {
                if (showPreview)
                    ((LinearLayoutManager) commentList.getLayoutManager()).b(1, 0);
                else
                    ((LinearLayoutManager) commentList.getLayoutManager()).b(0, 0);
            }
        });
    }

    private void sendComment() {
        // Flow: reject empty or whitespace text, a missing network, or a repeat of the user's
        // newest comment. Then clear the input, add the local comment, update the video's comment
        // count, and post the text with user, video and channel JSON.
        String content = commentInput.getText().toString();
        if (content.length() == 0 || TextUtils.isEmpty(content.trim()))
            return;

        if (!NetworkUtils.isNetworkAvailable(mediaActivity)) {
            mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }

        Logger.info(TAG, "send text: " + commentInput.getText().toString());

        // Mentioned contacts become tags. The text from getRawText is used for the duplicate
        // check, the local entry and the request alike.
        ArrayList<TagLordeNix> listTagLordenix = DiscoveryManager.getListTagFromUser(commentInput.getUserInfo());
        DiscoveryManager.normalizeTags(listTagLordenix);
        final String text = ClipboardHelper.getRawText(commentInput.getTextTag());
        if (isDuplicateComment(text)) {
            mediaActivity.showToastResAsync(R.string.comment_onmedia_fail);
            return;
        }

        mediaActivity.hideKeyboardDelayed();
        commentInput.clear();

        Logger.info(TAG, "text after getRaw: " + text);
        // Local id: a hash of the user's number plus the current time in ms. It links the local
        // entry to this request's reply through pendingComments.
        final String lastCmtTimeStamp = HashUtils.hash(application.getAccountManager().getMsisdn() + System.currentTimeMillis());
        addLocalComment(text, listTagLordenix, lastCmtTimeStamp);
        noCommentView.setVisibility(View.GONE);

        if (feedModel != null && feedModel.getFeedContent() != null) {
            Video mVideo = Video.convertFeedContentToVideo(feedModel.getFeedContent());
            // The video copy takes the already incremented comment count from addLocalComment.
            mVideo.setTotalComment(feedModel.getFeedContent().getCountComment());
            application.getInjectedBusiness().updateCommentVideo(mVideo);
        }

        FeedContent feedContent = null;
        // The NullPointerException catch covers a null feedModel or content. Both catches leave
        // feedContent null, so the error toast appears after the local comment has already been
        // added.
        try {
            feedContent = feedModel.getFeedContent().clone();
        } catch (CloneNotSupportedException e) {
            Logger.error(TAG, "CloneNotSupportedException", e);
        } catch (NullPointerException e) {
            Logger.error(TAG, "NullPointerException", e);
        }

        if (feedContent == null) {
            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }

        feedContent.setContentAction("COMMENT");
        feedContent.setIdCmtLocal(lastCmtTimeStamp);

        // The channel must be non-null here; its id, name and avatar URL fill the channel JSON.
        // The video JSON holds the item id and name.
        Gson gson = new Gson();
        Video video = new Video();
        video.setId(feedContent.getItemId());
        video.setTitle(feedContent.getItemName());
        Channel channel = new Channel();
        channel.setId(feedContent.getChannel().getId());
        channel.setName(feedContent.getChannel().getName());
        channel.setUrlImage(feedContent.getChannel().getAvatarUrl());
        String sVideo = gson.toJson(video);
        String sChannel = gson.toJson(channel);

        String usernameUser = ApplicationController.getInstance().getAccountManager().getMsisdn();
        String nameUser = ApplicationController.getInstance().getAccountManager().getUserName();

        // User JSON with the keys username (the account number) and name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", usernameUser);
            jsonObject.put("name", nameUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String usernameModel = jsonObject.toString();

        CommentService commentRepository = new CommentService();
        commentRepository.postComment(text, feedContent.getItemId(), usernameModel, sVideo, sChannel, new ApiCallback<Object>() {
            @Override
            public void onSuccess(retrofit2.Response<Object> response) {
                commentLoading.setVisibility(View.GONE);
                // Only a 200 with a body counts as success, and the local entry is then resolved
                // with an empty row id. Any other result only shows a toast, and the local entry
                // stays in the list and in pendingComments.
                if (response != null && response.body() != null && response.code() == 200) {
                    resolvePendingComment(lastCmtTimeStamp, "");
                    EventPoster.getInstance().post(new CommentSentEvent());
                } else {
                    mediaActivity.showToastResAsync(R.string.comment_not_success);
                }
            }

            @Override
            public void onError(Throwable t) {
                commentLoading.setVisibility(View.GONE);
                mediaActivity.showToastResAsync(R.string.comment_not_success);
            }
        });
    }

    private boolean isDuplicateComment(String content) {
        // Compares only against commentItems[0], and only when the current user wrote it. Example:
        // if my newest comment is "hi", sending "hi" again is refused. If someone else's comment
        // is newest, the same text is allowed.
        if (commentItems.size() < 1)
            return false;

        FeedAction latestComment = commentItems.get(0);
        String cmtSender = latestComment.getUserInfo().getMsisdn();
        if (myMsisdn.equals(cmtSender) && latestComment.getComment().equals(content))
            return true;
        return false;
    }

    private String getLastCommentRowId() {
        // Walks from the end toward the start and returns the row id of the last non-reply
        // comment. If every item is a reply, reaching index 0 sets noMoreComments and "" is
        // returned. Example: [c1, r1, r2] gives c1's id.
        if (commentItems == null || commentItems.isEmpty())
            return "";

        String rowid = "";
        FeedAction comment;
        for (int i = commentItems.size() - 1; i >= 0; i--) {
            comment = commentItems.get(i);
            if (!comment.isReplyCmt()) {
                rowid = comment.getBase64RowId();
                break;
            } else if (i == 0)
                noMoreComments = true;
        }
        return rowid;
    }

    @Override
    public void onDetach() {
        // Undoes onAttach: the callback is unregistered, queued handler tasks are dropped, and
        // requests tagged with this fragment's identity hash are cancelled.
        super.onDetach();
        ActivityCallbackRegistry.removeListener(this);
        handler.removeCallbacksAndMessages(null);
        Logger.info(TAG, "onDetach fragment comment: " + toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
        RequestManager.getInstance(application).cancelPendingRequests(Integer.toHexString(System.identityHashCode(this)));
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // Dispatch for menu picks: 135 quick share, 153 FeedUtils click handling, 192 share with
        // logging, 193 open detail, 226 copy the comment, 227 start a mention. Each case casts
        // entry to the type it expects.
        switch (menuId) {
            case 135: {
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                feedActionHandler.quickShare(feed, connectionListener);
                break;
            }
            case 153:
                FeedUtils.handleFeedClick((FeedModelOnMedia) entry, mediaActivity);
                break;
            case 192:
                shareFeed((FeedModelOnMedia) entry);
                break;
            case 193:
                openFeedDetail((FeedModelOnMedia) entry);
                break;
            case 226: {
                FeedAction action = (FeedAction) entry;
                // The comment text and its tag list are combined by getTextWithTags before
                // copying.
                String result = DiscoveryManager.getTextWithTags(action.getComment(), action.getListTag());
                ClipboardHelper.copyToClipboard(mediaActivity, result);
                mediaActivity.showToastResAsync(R.string.copy_to_clipboard);
                break;
            }
            case 227:
                mentionUser((FeedAction) entry);
                break;
            default:
                break;
        }
    }

    private void mentionUser(final FeedAction entry) {
        // Runs on the UI thread. It clears the input and inserts the comment's author as a token.
        // The saved contact is used when one exists; otherwise a ContactModel is built from the
        // comment's number and name.
        mediaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = entry.getUserInfo();
                ContactModel contactModel = contactRepository.getContact(userInfo.getMsisdn());

                if (contactModel == null) {
                    contactModel = new ContactModel();
                    String driverPhone = userInfo.getMsisdn();
                    contactModel.setMsisdn(driverPhone);
                    contactModel.setName(userInfo.getName());
                    contactModel.setNickName(userInfo.getName());
                    contactModel.setNameUnicode(userInfo.getName());
                }
                commentInput.clear();
                commentInput.setSelectedObject(contactModel);
                commentInput.addObject(contactModel);
            }
        });
    }

    private void openFeedDetail(FeedModelOnMedia feed) {
        // Opens the feed detail with the onmedia origin and the feed's base64 row id.
        feedActionHandler.openDetailFeed(mediaActivity, feed.getFeedContent(), "", feed.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    public void shareFeed(final FeedModelOnMedia feed) {
        // Same optimistic pattern as toggleLike: the share count rises by 1 first and falls by 1
        // on any failure. updateShareCount does nothing outside preview mode.
        if (!NetworkUtils.isNetworkAvailable(mediaActivity)) {
            mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        updateShareCount(feed, 1);
        FeedModelOnMedia.ActionFrom from;
        if (feedType == 4) {
            from = FeedModelOnMedia.ActionFrom.ringmevideo;
        } else
            from = FeedModelOnMedia.ActionFrom.onmedia;

        feedRequest.logAction(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.SHARE, "", feed.getBase64RowId(), "", from, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Logger.info(TAG, "actionShare: onresponse: " + s);
                        try {
                            JSONObject responseObject = new JSONObject(s);
                            if (responseObject.has("code")) {
                                int responseCode = responseObject.getInt("code");
                                if (responseCode == 200) {
                                    mediaActivity.showToastResAsync(R.string.onmedia_share_success);
                                } else {
                                    updateShareCount(feed, -1);
                                    mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                                }
                            } else {
                                updateShareCount(feed, -1);
                                mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                            }

                        } catch (Exception e) {
                            Logger.error(TAG, "Exception", e);
                            updateShareCount(feed, -1);
                            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        updateShareCount(feed, -1);
                        mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                });
    }

    private void updateShareCount(FeedModelOnMedia feed, int share) {
        // Example: count 3 with share 1 gives 4 and isShare 1. A rollback with -1 then gives 3 and
        // isShare 0. The method returns at once outside preview mode.
        if (!showPreview) return;

        long newTotal = feed.getFeedContent().getCountShare() + share;
        feed.getFeedContent().setCountShare(newTotal);

        //update cache model
        if (cachedFeedModel != null)
            cachedFeedModel.getFeedContent().setCountShare(newTotal);

        if (share == 1)
            feed.setIsShare(1);
        else
            feed.setIsShare(0);
    }

    @Override
    public void OnClickUser(String msisdn, String name) {
        // The first click opens the tagged user's profile, with user type 0 and state 1, and
        // disables tag clicks. The next click only enables them again.
        Logger.info(TAG, "enableClickTag: " + clickTagEnabled);
        if (clickTagEnabled) {
            if (application.getAccountManager().isAnonymous()) {
                mediaActivity.showLoginPopup();
            } else {
                clickTagEnabled = false;
                Logger.info(TAG, "msisdn: " + msisdn);
                UserInfo userInfo = new UserInfo();
                userInfo.setMsisdn(msisdn);
                userInfo.setName(name);
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);
                feedActionHandler.openProfile(userInfo);
            }
        } else {
            clickTagEnabled = true;
        }
    }

    @Override
    public void onUserClick(UserInfo userInfo) {
        // Anonymous accounts get the login popup. A null user is ignored.
        if (application.getAccountManager().isAnonymous()) {
            mediaActivity.showLoginPopup();
        } else {
            if (userInfo != null)
                feedActionHandler.openProfile(userInfo);
        }
    }

    @Override
    public void onCommentMenuRequest(FeedAction action) {
        // A null action opens no menu.
        if (action != null)
            showCommentMenu(action);
    }

    private void loadFeedFromSource(String feedUrl) {
        // feedFrom values 0 to 3 each read a different cache. Any other value, including the
        // default -1, leaves feedModel unchanged.
        switch (feedFrom) {
            case 0:
                feedModel = feedRepository.getFeedByUrl(feedUrl);
                break;
            case 1:
                feedModel = feedRepository.getFeedProfileByUrl(feedUrl);
                break;
            case 2:
                feedModel = feedRepository.getFeedTotal();
                break;
            case 3:
                Logger.info(TAG, "getFeedFromhashmap");
                feedModel = feedRepository.getFeedFromHashMap(feedUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFeedShared(FeedModelOnMedia feed) {
        // The shared feed goes to the front of the main list and the own-feed list, and to the end
        // of the profile list. A success toast follows.
        if (feedRepository != null) {
            feedRepository.getListFeed().add(0, feed);
            feedRepository.getListFeedProfile().add(feed);
            feedRepository.getListMyFeed().add(0, feed);
        }
        if (mediaActivity != null)
            mediaActivity.showToastResAsync(R.string.onmedia_share_success);
    }

    @Override
    public void onReplyClick(FeedAction reply, int position, boolean hasMentionFriend) {
        Logger.info(TAG, "onClickReply");
        // Remembered so that updateReplyItem can place the reply when the reply screen returns it.
        replyTarget = reply;
        replyPosition = position;

        // For a reply row, the row at position - 1 is taken as its main comment. The reply screen
        // opens with that comment and the current feed.
        FeedAction maintTarget = reply.isReplyCmt() ? commentItems.get(position - 1) : reply;
        mediaActivity.showReplyFragment(maintTarget, feedModel, hasMentionFriend);

        mediaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.hideKeyboard((EditText) commentInput, (Context) mediaActivity);
            }
        });
    }

    @Override
    public void onCommentLikeClick(FeedAction action, int position) {
        // The action type follows the comment's current isLike flag: 1 gives LIKE, anything else
        // UNLIKE. The row is refreshed before the request is sent.
        if (application.getAccountManager().isAnonymous()) {
            mediaActivity.showLoginPopup();
        } else {
            FeedModelOnMedia.ActionLogApp actionType = action.getIsLike() == 1 ?
                    FeedModelOnMedia.ActionLogApp.LIKE : FeedModelOnMedia.ActionLogApp.UNLIKE;
            commentAdapter.notifyItemChanged(position);


            FeedContent feedContent = null;
            try {
                feedContent = feedModel.getFeedContent().clone();
            } catch (CloneNotSupportedException e) {
                Logger.error(TAG, "CloneNotSupportedException", e);
            }

            // When clone fails, feedContent stays null, a toast appears and nothing is sent.
            if (feedContent == null) {
                mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                return;
            }

            feedContent.setContentAction("COMMENT");

            FeedModelOnMedia.ActionFrom destFrom;
            if (feedType == 4) {
                destFrom = FeedModelOnMedia.ActionFrom.ringmevideo;
            } else
                destFrom = FeedModelOnMedia.ActionFrom.onmedia;

            // The comment's base64 row id is sent with a COMMENT-tagged copy of the feed content.
            // Failures only show a toast, and nothing local is restored.
            feedRequest.logAction(feedContent.getUrl(), action.getBase64RowId(), feedContent, actionType, "", action.getBase64RowId(), "", destFrom,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            Logger.info(TAG, "actionLike: onresponse: " + s);
                            try {
                                JSONObject responseObject = new JSONObject(s);
                                if (responseObject.has("code")) {
                                    int responseCode = responseObject.getInt("code");
                                    if (responseCode != 200) {
                                        mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                                    }
                                } else {
                                    mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                                }

                            } catch (Exception e) {
                                Logger.error(TAG, "Exception", e);
                                mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            mediaActivity.showToastResAsync(R.string.e601_error_but_undefined);
                        }
                    });
        }
    }

    @Override
    public void onCommentLikesClick(FeedAction action) {
        // Opens the like list for this comment only when it has at least one like.
        if (action.getNumberLike() > 0) {
            ChatNavigator.showListLike(mediaActivity, action.getBase64RowId(), true);
        }
    }

    @Override
    public void onReloadRequested() {
        // Retries the fetch from onCreate at most once: needReload is cleared on the UI thread
        // right after the new request starts.
        if (needReload) {
            mediaActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fetchFromUrl)
                        loadFeedByUrl(feedUrl);
                    else
                        loadFeedByRowId(rowId);
                    needReload = false;
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position, Object entry) {
    }

    @Override
    public void onReplyItemClick(View view, int position, Object entry) {
        // The position indexes commentItems directly. The menu opens only for reply rows.
        FeedAction action = commentItems.get(position);
        if (action != null && action.isReplyCmt())
            showCommentMenu(action);
    }

    public void updateReplyItem(FeedAction reply) {
        // For a main comment the slot is the next index. A reply already in that slot is replaced;
        // otherwise the reply is inserted there. Example: main comment at 3 means the reply goes
        // to 4.
        if (reply != null && replyTarget != null) {
            // When replyPosition is out of range nothing is inserted, but the list is refreshed in
            // either case.
            if (commentItems.size() > replyPosition) {
                if (!replyTarget.isReplyCmt())
                    replyPosition += 1;
                if (commentItems.size() > replyPosition && commentItems.get(replyPosition).isReplyCmt())
                    commentItems.remove(replyPosition);
                commentItems.add(replyPosition, reply);
            }
        }

        commentAdapter.notifyDataSetChanged();
    }

    private void cacheComment(FeedAction comment) {
        // Keyed by idCmtLocal, so a later comment with the same local id would replace the earlier
        // entry.
        pendingComments.put(comment.getIdCmtLocal(), comment);
    }

    //return false if there are no given pending comment
    private boolean resolvePendingComment(String timestamp, String rowId) {
        // Example: with key "h" present, the row id is set, the local id emptied and the entry
        // removed, and the result is true. A second call with "h" returns false.
        boolean foundTarget = false;
        if (pendingComments.containsKey(timestamp)) {
            foundTarget = true;
            FeedAction target = pendingComments.get(timestamp);
            target.setBase64RowId(rowId);
            target.setIdCmtLocal("");
            pendingComments.remove(timestamp);
        }
        return foundTarget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
        // Converts the bar progress to a player position with progressToPosition and seeks to it.
        // A negative duration or position skips the seek.
        if (application.getBillingManager().getMediaPlayer() != null && mediaSeekBar != null) {
            int mediaDuration = application.getBillingManager().getMediaPlayer().getDuration();
            int seekPosition = ListUtils.progressToPosition(seekBar.getProgress(), mediaDuration);
            if (mediaDuration < 0 || seekPosition < 0)
                return;
            application.getBillingManager().getMediaPlayer().seekTo(seekPosition);
        }
    }

    public void updatePlaybackProgress(int progress, int buffer) {
        // Skipped during a drag or when there is no player. onPlaybackProgress passes its duration
        // as buffer, so the text shows that value, and only when the player's duration is at most
        // 9000000 and not below buffer.
        if (mediaSeekBar == null || isSeeking || application.getBillingManager() == null
                || application.getBillingManager().getMediaPlayer() == null)
            return;

        mediaSeekBar.setProgress(progress);
        long duration = application.getBillingManager().getMediaPlayer().getDuration();
        if (duration <= 9000000 && duration >= buffer)
            mediaDuration.setText(ListUtils.formatDuration((long) buffer));
    }

    @Override
    public void onBufferChanged(int percent) {
    }

    @Override
    public void onMediaStarted(MediaModel media) {

    }

    @Override
    public void onMediaLoaded(MediaModel media) {

    }

    @Override
    public void onPlaybackStateChanged(boolean isPlaying, boolean hasMedia) {

    }

    @Override
    public void onMediaStateChanged(int state) {

    }

    @Override
    public void onPlaybackPaused() {

    }

    @Override
    public void onPlaybackStopped() {

    }

    @Override
    public void onPlaybackReset() {

    }

    @Override
    public void onPlaybackProgress(final int progress, final int duration) {
        // Updates are posted to the UI thread. The seek bar is set here even during a drag, and
        // then again through updatePlaybackProgress unless a drag is in progress.
        mediaActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaSeekBar.setProgress(progress);
                Logger.info(TAG, "update progess " + progress);
                updatePlaybackProgress(progress, duration);
                updatePlayButton(application.getBillingManager().isPlaying());
            }
        });
    }

    @Override
    public void onMediaRemoved(MediaModel media) {

    }

    @Override
    public void onMediaFinished(MediaModel media) {

    }

    @Override
    public void onMediaTitleChanged(String title) {

    }

    @Override
    public void onQueueIndexChanged(int index) {

    }

    public void updatePlayButton(boolean isPlayin) {
        // Playing shows the pause icon and closes the activity's loading dialog. Otherwise the
        // play icon is shown.
        if (isPlayin) {
            mediaPlayButton.setImageResource(R.drawable.ic_voicemail_pause);
            mediaActivity.dismissLoadingDialog();
        } else {
            mediaPlayButton.setImageResource(R.drawable.ic_voicemail_play);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error listener for the feed fetches started with this fragment as listener: it clears
        // isLoading and the spinner. Only no-connection errors get a toast.
        isLoading = false;
        if (commentLoading != null)
            commentLoading.setVisibility(View.GONE);

        if (error instanceof NoConnectionError)
            mediaActivity.showToastResAsync(R.string.no_connectivity_check_again);

        Logger.error(TAG, "error: " + error);
    }

    @Override
    public void onGetListFeedDone(RestAllFeedsModel response) {
        isLoading = false;
        needReload = false;

        if (commentLoading != null)
            commentLoading.setVisibility(View.GONE);

        Logger.info(TAG, "get feed success: code " + response.getCode());

        if (response.getCode() == 200) {
            // On code 200 the first item's user info is removed unless this reply answers the
            // pending preview detail fetch. The list then goes to applyFeedList.
            if (response.getData() != null && !response.getData().isEmpty())
                if (!feedFetchPending)
                    response.getData().get(0).setUserInfo(null);

            feedFetchPending = false;
            applyFeedList(response.getData());
        }
    }

    private void scheduleKeyboardShow() {
        // Opens the keyboard 300 ms after view creation, outside preview mode. showKeyboardTask is
        // a field set when the instance is constructed, so it is already non-null here.
        if (!showPreview && commentInput != null && showKeyboardTask != null)
            commentInput.postDelayed(showKeyboardTask, 300);
    }

    // focuses the comment input and opens the soft keyboard
    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            // A synthetic down and up tap at (0, 0) focuses the input before showSoftInput. The
            // task stops if the fragment is no longer attached to an activity.
            if (commentInput != null) {
                Activity activity = getActivity();
                if (activity == null)
                    return;
                commentInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0, 0, 0));
                commentInput.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0, 0, 0));

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(commentInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    };
}
