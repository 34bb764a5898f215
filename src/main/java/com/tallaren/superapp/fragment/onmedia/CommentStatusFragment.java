/*
 * Shows one media feed item with its comments, and lets the user post comments, like, share, reply
 * and drive a small music-player bar. onAttach gathers the application services, and onCreate
 * resolves the feed (mFeed) from the arguments, the FeedBusiness caches or a server request.
 * onCreateView then builds the views in findComponentViews, whose last step is the first
 * loadComment. Fetched comments become FeedAction items in datas, the list the adapter also holds,
 * and scrolling near the end asks for more through onLoadMore. A sent comment is inserted at once
 * as a local item, tracked in listCommentPosting under a generated id until the server answers.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.TagOnMediaAdapter;
import com.tallaren.superapp.adapter.onmedia.CommentOnMediaAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.event.CommentEvent;
import com.tallaren.superapp.base.event.EventHelper;
import com.tallaren.superapp.base.event.LikeEvent;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.controllers.PlayMusicController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedsModel;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.databinding.FragmentOnmediaCommentStatusBinding;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedAudioViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedChannelViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedImageAlbumViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedImageSingleViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedMovieViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedNewsViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedTotalViewHolder;
import com.tallaren.superapp.holder.onmedia.feeds.OMFeedVideoViewHolder;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.OnMediaCommentHolderListener;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.RCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.newui.eventbus.SwitchToAccountEvent;
import com.tallaren.superapp.newui.utils.ImageHelperNew;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.tokenautocomplete.FilteredArrayAdapter;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fragment passes itself as the listener for the comment adapter, the popup menus, the feed
 * REST callbacks, the seek bar and PlayMusicController, so most interface methods below are
 * callbacks from those objects.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CommentStatusFragment extends Fragment implements PlayMusicController.OnPlayMusicStateChange,
        ClickListener.IconListener, InitDataListener, FeedOnMediaListener,
        OnMediaCommentHolderListener, TagLordeNix.OnClickTag, RecyclerClickListener,
        SeekBar.OnSeekBarChangeListener, ErrorListener, OnMediaInterfaceListener.GetListFeedListener {
    private static final String TAG = CommentStatusFragment.class.getSimpleName();
    private static final long TIME_DELAY = 1000;
    /**
     * Set to true when a comment request is sent and back to false when its response arrives; the
     * scroll listener checks it so one load-more request is not stacked on another.
     */
    private boolean isLoading = false;
    /**
     * Comments in display order, with local posts inserted at index 0. loadCommentDone can replace
     * this reference with a new list, which is why it calls mAdapter.setDatas each time instead of
     * relying on the adapter sharing the old list.
     */
    private ArrayList<FeedAction> datas = new ArrayList<>();
    /**
     * Becomes true when a page comes back empty or getLastRowId finds no top-level comment; while
     * true, the scroll listener and onLoadMore send no further requests.
     */
    private boolean isNoMoreComment = false;
    /**
     * Read only for feed type 3, where getModelFeed uses it to pick the FeedBusiness lookup; -1
     * matches none of its cases, so mFeed is left unchanged.
     */
    private int feedFrom = -1;
    private OnMediaActivityNew mActivity;
    private ApplicationController mApplication;
    /**
     * These three scroll metrics are written by the scroll listener in initDataView on each
     * downward scroll.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private Resources mRes;
    private String urlAction;
    private RecyclerView mRecyclerViewComment;
    private TagOnMediaAdapter adapterUserTag;
    private CommentOnMediaAdapter mAdapter;
    private TagsCompletionView mEditText;
    private ImageButton mSend;
    private OnMediaInterfaceListener feedInterface;
    private LayoutInflater mLayoutInflater;
    private View mLayoutProgress;
    private TextView mLayoutNoCommnet;
    private View llContentNotFound;
    private ContactBusiness mContactBusiness;
    private ReengAccount mAccount;
    private TextView mTitle;
    private ProgressLoading mProgressBar;
    /**
     * mFeed is the feed shown and commented on; mFeedInList is the matching entry in the main feed
     * list, looked up by URL, so that comment and share counts changed here are written into both
     * objects.
     */
    private FeedModelOnMedia mFeed, mFeedInList;
    private FeedBusiness mFeedBusiness;
    /**
     * Header holders; each initHeader call assigns at most one of them, and drawPreviewFeed binds
     * the first non-null one in its own fixed order.
     */
    private OMFeedNewsViewHolder viewNews;
    private OMFeedAudioViewHolder viewAudio;
    private OMFeedChannelViewHolder viewChannel;
    private OMFeedImageSingleViewHolder viewImageSingle;
    private OMFeedImageAlbumViewHolder viewImageAlbum;
    private OMFeedVideoViewHolder viewVideo;
    private OMFeedMovieViewHolder viewMovie;
    private OMFeedTotalViewHolder viewTotal;
    /**
     * Wraps mAdapter with a header (the feed preview, added only when isShowPreview) and a footer
     * (load-more spinner and "no comment" text). The header takes adapter position 0, which is why
     * addStatus scrolls to position 1 in preview mode.
     */
    private HeaderAndFooterRecyclerViewAdapter mWrapperAdapter;
    /**
     * Remembered by onClickReply so that notifyDataListComment can later put the returned reply
     * next to the comment that was clicked.
     */
    private FeedAction currentCommentClick;
    private int currentPosClick;
    private String myPhoneNumber;
    private String myName;
    private EventOnMediaHelper eventOnMediaHelper;
    private int feedType;
    private int gaActionId;
    private int gaCategoryId;
    /**
     * True while the getFeedById request from onCreate is outstanding; onGetListFeedDone keeps the
     * first feed's user info only in that case, then clears the flag.
     */
    private boolean getFeedById;
    private boolean isPlayMusicKeeng;
    private boolean showMenuCopy = true;
    private boolean isShowPreview = false;
    /**
     * True while the feed itself is being fetched; loadComment returns at once and the scroll
     * listener skips load-more until a response or error clears it.
     */
    private boolean isLoadingFeedPreview = false;
    /**
     * Users shown as liking the feed; onClickLikeFeed keeps this list at no more than two entries.
     */
    private ArrayList<UserInfo> userLikesInComment = new ArrayList<>();
    /**
     * Set in onSaveInstanceState and cleared in onResume; onStop skips notifyNewFeed while it is
     * set.
     */
    private boolean isSaveInstance = false;
    /**
     * Cleared after opening the likes screen so a second tap cannot open it twice; onResume sets
     * it again.
     */
    private boolean enableClickListLike = true;
    /**
     * Set when the feed had to be requested from the server; onDataReady repeats the request if it
     * is still set, and a successful response clears it.
     */
    private boolean needGetData = false;
    private String rowId;
    /**
     * Toggled by OnClickUser: after one handled tag tap it is false, and the next tap only sets it
     * back to true. onResume resets it to true.
     */
    private boolean enableClickTag = true;
    /**
     * Chooses how a missing feed is fetched: by URL through getDataFeedFromUrl when true, by row
     * id through getDataFeedFromRowId otherwise.
     */
    private boolean needGetFromUrl = false;
    private TextView mTvwTime;
    private ProgressLoading mProgress;
    private SeekBar mSeekbar;
    private ImageView mImgPlay;
    private WSOnMedia rest;
    /**
     * True while the user drags the seek bar, so updateSeekBarProcess stops moving the thumb under
     * the user's finger.
     */
    private boolean isStartTrackingTouch = false;
    /**
     * Listener given to the header holder in drawPreviewFeed. The comment, like, share,
     * more-option and long-click handlers do nothing here, and initHeader also hides the header's
     * share/like/comment row.
     */
    private OnMediaHolderListener onMediaHolderListener = new OnMediaHolderListener() {
        @Override
        public void onClickButtonTotal(View view, FeedModelOnMedia feed) {
            eventOnMediaHelper.handleShareTotal(view, feed, gaCategoryId, gaActionId);
        }

        @Override
        public void onClickMediaItem(FeedModelOnMedia feed) {
            eventOnMediaHelper.handleClickMediaItem(feed, gaCategoryId, gaActionId, feedInterface, CommentStatusFragment.this);
        }

        @Override
        public void onClickCommentFeed(FeedModelOnMedia feed) {

        }

        @Override
        public void onClickLikeFeed(FeedModelOnMedia feed) {

        }

        @Override
        public void onClickShareFeed(FeedModelOnMedia feed) {

        }

        @Override
        public void onClickMoreOption(FeedModelOnMedia feed) {

        }

        @Override
        public void onClickImageItem(FeedModelOnMedia feedModel, int position) {
            eventOnMediaHelper.handleClickImage(mFeed, position, 2);
        }

        @Override
        public void onClickUser(UserInfo userInfo) {
            if (userInfo != null) {
                eventOnMediaHelper.processUserClick(userInfo);
            }
        }

        @Override
        public void onClickSuggestFriend(UserInfo userInfo) {
        }

        @Override
        public void onSubscribeChannel(FeedModelOnMedia feed, Channel channel) {

        }

        @Override
        public void onDeepLinkClick(FeedModelOnMedia feed, String link) {
            eventOnMediaHelper.handleDeeplink(feed, link);
        }

        @Override
        public void openPlayStore(FeedModelOnMedia feedModelOnMedia, String packageId) {
            NavigateActivityHelper.navigateToPlayStore(mActivity, packageId);
        }

        @Override
        public void openChannelInfo(FeedModelOnMedia feedModel) {
            // The conversion can return null, in which case no channel screen is opened.
            Channel channelInfo = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
            if (channelInfo == null) return;
            mApplication.getApplicationComponent().providesUtils().openChannelInfo(mActivity, channelInfo);
        }

        @Override
        public void onLongClickStatus(FeedModelOnMedia feedModel) {

        }
    };

    /**
     * Local comments still waiting for the server, keyed by their idCmtLocal. addComment puts an
     * entry in and updateComment takes it out. The values are the same objects held in datas, so
     * changing them changes the shown items.
     */
    private HashMap<String, FeedAction> listCommentPosting = new HashMap<>();

    /**
     * Public no-argument constructor that the fragment framework uses to re-create the fragment;
     * all inputs travel in the arguments bundle read by onCreate.
     */
    public CommentStatusFragment() {
        isNoMoreComment = false;
    }

    /**
     * Only "data" and "show_menu_copy" are set, so in onCreate show_preview reads false and
     * feed_type reads 0. Type 0 falls through to the final else, which looks the feed up by URL
     * with getFeedModelFromUrl.
     */
    public static CommentStatusFragment newInstance(String urlAction, boolean showMenuCopy) {
        CommentStatusFragment f = new CommentStatusFragment();

        Bundle args = new Bundle();
        args.putString("data", urlAction);
        args.putBoolean("show_menu_copy", showMenuCopy);
        f.setArguments(args);

        return f;
    }

    /**
     * No feed object or content is supplied, so onCreate must find the feed in the caches or fetch
     * it. feed_from is absent, so a feed type of 3 reads feed_from as 0 and getModelFeed takes its
     * case 0.
     */
    public static CommentStatusFragment newInstance(String urlAction,
                                                    boolean showPreview, String rowId, int feedType,
                                                    String deeplinkId, boolean isDetailFeed, boolean showMenuCopy) {
        CommentStatusFragment f = new CommentStatusFragment();

        Bundle args = new Bundle();
        args.putString("data", urlAction);
        args.putBoolean("show_preview", showPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", feedType);
        args.putString("action_type", deeplinkId);
        args.putBoolean("get_detail_url", isDetailFeed);
        args.putBoolean("show_menu_copy", showMenuCopy);
        f.setArguments(args);

        return f;
    }

    /**
     * content_data is used only for feed type 3, as the content of a new placeholder feed when
     * getModelFeed finds nothing cached.
     */
    public static CommentStatusFragment newInstance(String urlAction,
                                                    boolean showPreview, String rowId, int feedType, String deeplinkId,
                                                    FeedContent mFeedContent, int feedFrom, boolean isDetailFeed, boolean showMenuCopy) {
        CommentStatusFragment f = new CommentStatusFragment();

        Bundle args = new Bundle();
        args.putString("data", urlAction);
        args.putBoolean("show_preview", showPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", feedType);
        args.putString("action_type", deeplinkId);
        args.putSerializable("content_data", mFeedContent);
        args.putInt("feed_from", feedFrom);
        args.putBoolean("get_detail_url", isDetailFeed);
        args.putBoolean("show_menu_copy", showMenuCopy);

        f.setArguments(args);

        return f;
    }

    /**
     * feeds_data is read in preview mode when the row id is not cached, and for feed types 4, 7
     * and 8. is_play_song is what enables the music bar in findComponentViews.
     */
    public static CommentStatusFragment newInstance(String urlAction,
                                                    boolean showPreview, String rowId, int feedType, String deeplinkId,
                                                    FeedModelOnMedia feed, int feedFrom, boolean isDetailFeed, boolean showMenuCopy, boolean isPlaySong) {
        CommentStatusFragment f = new CommentStatusFragment();
        Bundle args = new Bundle();
        args.putString("data", urlAction);
        args.putBoolean("show_preview", showPreview);
        args.putString("row_id", rowId);
        args.putInt("feed_type", feedType);
        args.putString("action_type", deeplinkId);
        args.putSerializable("feeds_data", feed);
        args.putInt("feed_from", feedFrom);
        args.putBoolean("get_detail_url", isDetailFeed);
        args.putBoolean("show_menu_copy", showMenuCopy);
        args.putBoolean("is_play_song", isPlaySong);
        f.setArguments(args);

        return f;
    }

    /**
     * Confirms a pending local comment. For a known idCmtLocal it stores the row id, clears the
     * local id and drops the map entry, then returns true; an unknown or already confirmed id
     * changes nothing and returns false.
     */
    private boolean updateComment(String idCmtLocal, String rowId) {
        boolean result = false;
        if (listCommentPosting.containsKey(idCmtLocal)) {
            FeedAction cmtInhashMap = listCommentPosting.get(idCmtLocal);
            cmtInhashMap.setBase64RowId(rowId);
            cmtInhashMap.setIdCmtLocal("");
            listCommentPosting.remove(idCmtLocal);
            result = true;
        }
        return result;
    }

    private void addComment(FeedAction comment) {
        listCommentPosting.put(comment.getIdCmtLocal(), comment);
    }

    private boolean checkSpamComment(String text) {
        if (datas.size() < 1) return false;

        FeedAction comment = datas.get(0);
        String numberPhone = comment.getUserInfo().getMsisdn();
        boolean isTheSameNumber = myPhoneNumber.equals(numberPhone);

        return isTheSameNumber && comment.getComment().equals(text);
    }

    /**
     * Puts the new comment into the list before the server answers. The comment count is raised
     * only when mFeed has content: a count of 4 becomes 5, written both into mFeed and into
     * mFeedInList.
     */
    private void addStatus(String text, ArrayList<TagLordeNix> listTag, String idCmtLocal) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        FeedAction commentItem = new FeedAction(myNumber, text, System.currentTimeMillis(), System
                .currentTimeMillis());
        commentItem.setIdCmtLocal(idCmtLocal);
        // Tags are attached only when at least one user was tagged.
        if (!listTag.isEmpty()) {
            commentItem.setListTag(listTag);
        }
        datas.add(0, commentItem);
        addComment(commentItem);
        if (mFeed != null && mFeed.getFeedContent() != null) {
            long total = mFeed.getFeedContent().getCountComment();
            mFeed.getFeedContent().setCountComment(total + 1);
            if (mFeedInList != null) {
                mFeedInList.getFeedContent().setCountComment(total + 1);
            }
            mAdapter.notifyDataSetChanged();

            // Scrolling is posted so it runs after the adapter has applied the change. In preview
            // mode the header occupies position 0, so the new comment sits at position 1.
            mRecyclerViewComment.post(new Runnable() {
                @Override
                public void run() {
                    if (isShowPreview) {
                        ((LinearLayoutManager) mRecyclerViewComment.getLayoutManager()).
                                scrollToPositionWithOffset(1, 0);
                    } else {
                        ((LinearLayoutManager) mRecyclerViewComment.getLayoutManager()).
                                scrollToPositionWithOffset(0, 0);
                    }
                }
            });
        }
    }

    /**
     * Opens the likes screen for urlAction only when the feed has at least one like; with a count
     * of 0 it shows a toast instead.
     */
    private void navigateToListUserLike() {
        if (mFeed == null) return;
        if (!enableClickListLike) return;
        if (mFeed.getFeedContent().getCountLike() != 0) {
            NavigateActivityHelper.navigateToOnMediaLikeOrShare(mActivity, urlAction, true);
            enableClickListLike = false;
        } else {
            mActivity.showToast(R.string.onmedia_fisrt_like);
        }
    }

    private void handleWriteStatus(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.navigateToPostOnMedia(mActivity, feedModel.getFeedContent(), "", feedModel.getBase64RowId(),
                false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Menu ids 226 (copy) and 227 (reply) must match the cases in onIconClickListener. Reply is
     * offered only when the author is another user for whom isUserLordeNix holds. Copy is always
     * added, so the menu is never empty.
     */
    private void showPopupContextMenuLongClick(FeedAction feedAction) {
        ArrayList<ItemContextMenu> listMenu = new ArrayList<>();
        listMenu.add(new ItemContextMenu(mRes.getString(R.string.onmedia_copy_text), -1, feedAction, 226));
        if (feedAction.getUserInfo() != null && !feedAction.getUserInfo().getMsisdn().equals(myPhoneNumber) && feedAction.getUserInfo().isUserLordeNix()) {
            listMenu.add(new ItemContextMenu(mRes.getString(R.string.reply), -1, feedAction, 227));
        }
        if (!listMenu.isEmpty())
            PopupHelper.getInstance().showContextMenu(mActivity, null, listMenu, this);
    }

    /**
     * Runs on the UI thread because it changes the input field. When the author is not in the
     * contacts, a PhoneNumber is built from the comment's number and name so it can still be shown
     * as a tag.
     */
    private void handleReplyComment(final FeedAction stateModel) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = stateModel.getUserInfo();
                PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(userInfo.getMsisdn());
                if (phoneNumber == null) {
                    phoneNumber = new PhoneNumber();
                    phoneNumber.setJidNumber(userInfo.getMsisdn());
                    phoneNumber.setName(userInfo.getName());
                    phoneNumber.setNameUnicode(userInfo.getName());
                    phoneNumber.setNickName(userInfo.getName());
                }
                // Existing tags are cleared first, so the field ends up tagging only the user
                // being replied to.
                mEditText.resetObject();
                mEditText.setSelectedObject(phoneNumber);
                mEditText.addObject(phoneNumber);
            }
        });
    }

    /**
     * Set shareCount, isShared cho fragmentStatus
     *
     * @param feed
     * @param count --> 1 hoặc -1
     */
    private void setShareFeed(FeedModelOnMedia feed, int count) {
        // Does nothing unless the preview is shown. For example, a share count of 10 with count 1
        // becomes 11 and isShare 1, and the rollback call with -1 returns it to 10 and isShare 0.
        if (!isShowPreview) return;
        long total = feed.getFeedContent().getCountShare();
        feed.getFeedContent().setCountShare(total + count);
        if (mFeedInList != null) {
            mFeedInList.getFeedContent().setCountShare(total + count);
        }
        if (count == 1) {
            feed.setIsShare(1);
        } else {
            feed.setIsShare(0);
        }
    }

    /**
     * reduce total notification
     */
    private void reduceTotalNotify() {
        // The server's answer is only logged; failures do not affect the screen.
        rest.resetNotify(rowId, "onmedia", new Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "reduceTotalNotify response: " + response);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "err: " + error.toString());
            }
        });
    }

    /**
     * The adapter is built over datas and wrapped for header and footer. The wrapper is attached
     * to the list now only when mFeed exists; otherwise onLoadFeedDone attaches it once the feed
     * arrives.
     */
    private void initDataView() {
        datas.clear();
        mAdapter = new CommentOnMediaAdapter(mApplication, datas, this, this, this);
        mWrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        if (mFeed != null) {
            mRecyclerViewComment.setAdapter(mWrapperAdapter);
        }
        mRecyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) can trigger loading more.
                if (dy > 0) //check for scroll down
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewComment.getLayoutManager();
                    if (layoutManager == null) {
                        Log.e(TAG, "null layoutManager");
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Loads more when the last visible row is within three of the end. Example: 5
                    // visible rows starting at position 12 with 20 items gives 17 >= 17, so
                    // onLoadMore runs if no load is in progress and more comments may exist.
                    if (((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 3))) {
                        if (!isLoading && !isLoadingFeedPreview && !isNoMoreComment) {
                            Log.i(TAG, "needToLoad");
                            onLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks a header layout and holder from the feed content's type and subtype. An empty type is
     * handled first, which is what makes the later type.equals calls safe from a null type.
     * Content types not matched by any branch fall back to the news layout.
     */
    private void initHeader() {
        if (mFeed == null) return;
        FeedContent mFeedContent = mFeed.getFeedContent();
        if (mFeedContent == null) return;
        View headerView = null;
        String type = mFeedContent.getItemType();
        String subType = mFeedContent.getItemSubType();
        if (TextUtils.isEmpty(type)) {
            // container is the parent captured in onCreateView; inflating with attachToRoot false
            // only uses it for layout parameters.
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_news, container, false);
            viewNews = new OMFeedNewsViewHolder(headerView, mApplication);
            viewNews.initCommonView(headerView);
            viewNews.initViewMediaHolder(headerView);
        } else if (OnMediaHelper.isFeedViewAudio(mFeedContent)) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_audio, container, false);
            viewAudio = new OMFeedAudioViewHolder(headerView, mApplication, mActivity);
            viewAudio.initCommonView(headerView);
            viewAudio.initViewMediaHolder(headerView);
        } else if (OnMediaHelper.isFeedViewMovie(mFeedContent)) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_movie, container, false);
            viewMovie = new OMFeedMovieViewHolder(headerView, mApplication, mActivity);
            viewMovie.initCommonView(headerView);
        } else if (OnMediaHelper.isFeedViewVideo(mFeed)) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_video, container, false);
            viewVideo = new OMFeedVideoViewHolder(headerView, mApplication);
            viewVideo.initCommonView(headerView);
            viewVideo.initViewMediaHolder(headerView);
        } else if (type.equals("profile_avatar") ||
                type.equals("profile_cover")) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_image_single,
                    container, false);
            viewImageSingle = new OMFeedImageSingleViewHolder(headerView, mApplication);
            viewImageSingle.initCommonView(headerView);
        } else if (type.equals("profile_status") || (
                "social".equals(type) && "social_status".equals(subType))) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_news, container, false);
            viewNews = new OMFeedNewsViewHolder(headerView, mApplication);
            viewNews.initCommonView(headerView);
            viewNews.initViewMediaHolder(headerView);
        } else if (type.equals("profile_album") ||
                ("social".equals(type) && "social_image".equals(subType))) {
            // A profile album or social image feed with no images uses the news layout, one image
            // uses the single-image layout, and two or more use the album layout.
            if (mFeedContent.getListImage() == null || mFeedContent.getListImage().size() == 0) {
                headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_news, container, false);
                viewNews = new OMFeedNewsViewHolder(headerView, mApplication);
                viewNews.initCommonView(headerView);
                viewNews.initViewMediaHolder(headerView);
            } else if (mFeedContent.getListImage().size() == 1) {
                headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_image_single, container, false);
                viewImageSingle = new OMFeedImageSingleViewHolder(headerView, mApplication);
                viewImageSingle.initCommonView(headerView);
            } else {
                headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_image_album, container, false);
                viewImageAlbum = new OMFeedImageAlbumViewHolder(headerView, mApplication);
                viewImageAlbum.initCommonView(headerView);
            }
        } else if (type.equals("total")) {
            // The total holder is created without initCommonView, unlike the other holders.
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_total, container, false);
            viewTotal = new OMFeedTotalViewHolder(headerView, mApplication);
        } else if (OnMediaHelper.isFeedViewChannel(mFeedContent)) {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_channel, container, false);
            viewChannel = new OMFeedChannelViewHolder(headerView, mApplication, mActivity);
            viewChannel.initCommonView(headerView);
        } else {
            headerView = mLayoutInflater.inflate(R.layout.holder_onmedia_feeds_news, container, false);
            viewNews = new OMFeedNewsViewHolder(headerView, mApplication);
            viewNews.initCommonView(headerView);
            viewNews.initViewMediaHolder(headerView);
        }

        // Both views are hidden without a null check, so each layout inflated above must contain
        // both ids.
        View layoutFakeDivider = headerView.findViewById(R.id.layout_fake_divider);
        View layoutShareLikeCom = headerView.findViewById(R.id.item_share_like_com);
        layoutFakeDivider.setVisibility(View.GONE);
        layoutShareLikeCom.setVisibility(View.GONE);

        // Holders are created in every case, but they are bound and added to the list as a header
        // only in preview mode.
        if (isShowPreview) {
            drawPreviewFeed();
            mWrapperAdapter.addHeaderView(headerView);
        }
    }


    /**
     * Needs the view and container fields from onCreateView. It sets up the list, tag input,
     * player bar, title and footer, then calls initHeader, adds the footer and starts the first
     * comment load. initDataView must run before initHeader, because initHeader adds its header to
     * mWrapperAdapter.
     */
    private void findComponentViews(LayoutInflater inflater) {
        mRecyclerViewComment = view.findViewById(R.id.list_comment_onmedia);
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(mApplication));
        initDataView();

        mEditText = view.findViewById(R.id.person_chat_detail_input_text);
        ArrayList<PhoneNumber> listUserPoll;
        // Candidates for tagging in the input field; a null list is replaced with an empty one so
        // the adapter always gets a list.
        listUserPoll = mApplication.getContactBusiness().getListNumberUseLordeNix();
        if (listUserPoll == null) listUserPoll = new ArrayList<>();
        adapterUserTag = new TagOnMediaAdapter(mApplication, listUserPoll, mEditText);
        mEditText.setAdapter(adapterUserTag);
        mEditText.setThreshold(0);
        adapterUserTag.setListener(new FilteredArrayAdapter.OnChangeItem() {
            @Override
            public void onChangeItem(int count) {
                Log.i(TAG, "onChangeItem: " + count);
                // With more than two suggestions the drop-down is capped at a fixed height; with
                // fewer it wraps its content.
                if (count > 2) {
                    int maxHeight = mRes.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                    mEditText.setDropDownHeight(maxHeight);
                } else {
                    mEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });

        mSend = view.findViewById(R.id.person_chat_detail_send_reeng_text);
        // The send button stays hidden until the TextWatcher below sees text.
        mSend.setVisibility(View.GONE);
        mTitle = view.findViewById(R.id.ab_title);
        ImageView layoutLike = view.findViewById(R.id.img_like_content);
        layoutLike.setVisibility(View.GONE);
        CircleImageView avatarWhite = view.findViewById(R.id.avatar_white);
        AppCompatTextView tvAvatar = view.findViewById(R.id.tvAvatar);
        CircleImageView avatar = view.findViewById(R.id.avatar);

        ImageView overFlow = (ImageView) view.findViewById(R.id.img_over_flow);
        overFlow.setVisibility(View.GONE);

        mProgressBar = view.findViewById(R.id.progress_comment);
        mProgressBar.setVisibility(View.VISIBLE);

        mEditText.setHint(R.string.onmedia_hint_enter_comment_v2);

        ImageView mImgClose = view.findViewById(R.id.ab_close);

        View layoutFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLayoutProgress = layoutFooter.findViewById(R.id.load_more_layout);
        mLayoutNoCommnet = (TextView) layoutFooter.findViewById(R.id.layout_no_comment);
        mLayoutNoCommnet.setVisibility(View.GONE);

        llContentNotFound = view.findViewById(R.id.ll_content_not_found);
        llContentNotFound.setVisibility(View.GONE);

        view.findViewById(R.id.tvw_back_to_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        RelativeLayout mLayoutMedia = (RelativeLayout) view.findViewById(R.id.layout_media);
        mImgPlay = view.findViewById(R.id.media_play);
        mTvwTime = view.findViewById(R.id.media_duration);
        mProgress = view.findViewById(R.id.media_loading);
        mSeekbar = view.findViewById(R.id.media_buffer);
        mSeekbar.setPadding(0, 0, 0, 0);
        ImageView mImgClosePlay = view.findViewById(R.id.media_close);
        TextView mTvwName = (TextView) view.findViewById(R.id.media_name);
        CircleImageView mImgThumb = (CircleImageView) view.findViewById(R.id.media_thumb);

        // The player bar is shown only when is_play_song was passed and the feed is an audio feed;
        // every other case hides it.
        if (mFeed != null && mFeed.getFeedContent() != null && isPlayMusicKeeng) {
            if (OnMediaHelper.isFeedViewAudio(mFeed)) {
                mLayoutMedia.setVisibility(View.VISIBLE);
                // The music business is told whether the item is an album, and the title format
                // changes with it: an album shows a label and the name, other items show the name
                // with the singer.
                mApplication.getMusicBusiness().setListenAlbum("album".equals(mFeed.getFeedContent().getItemType()));
                if (mFeed.getFeedContent().getItemType().equals("album")) {
                    mTvwName.setText(mRes.getString(R.string.browser_title) + ": " +
                            mFeed.getFeedContent().getItemName());
                } else {
                    String reformedObj = mFeed.getFeedContent().getItemName();
                    String singer = mFeed.getFeedContent().getSinger();
                    mTvwName.setText(TextHelper.fromHtml(String.format(mRes.getString(R.string.media_title), reformedObj, singer)));
                }
                mTvwName.setSelected(true);
                mApplication.getAvatarBusiness().setSongAvatar(mImgThumb, mFeed.getFeedContent().getImageUrl());
                mApplication.getPlayMusicController().setStateRepeat(0);
                mApplication.getPlayMusicController().setStateShuffle(0);
                // The controls start in the controller's current state, so a song already playing
                // shows the right icon.
                setStateMediaPlayer(mApplication.getPlayMusicController().getStatePlaying());
            } else {
                mLayoutMedia.setVisibility(View.GONE);
            }
        } else {
            mLayoutMedia.setVisibility(View.GONE);
        }

        // The title shows the comment count from the feed content.
        if (mFeed != null && mFeed.getFeedContent() != null) {
            String fullString = mActivity.getResources().getString(R.string.number_comments_video, String.valueOf(mFeed.getFeedContent().getCountComment()));
            Spannable comments = new SpannableString(fullString);
            // The smaller 0.75 size covers the characters from index 8 to the end, so the
            // formatted resource text must be at least 8 characters long or setSpan throws.
            comments.setSpan(new RelativeSizeSpan(0.75f), 8, fullString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitle.setText(comments);
        }

        if (tvAvatar != null) {
            ImageHelperNew.getInstance().setMyAvatar(avatar,
                    mApplication.getReengAccountBusiness().getCurrentAccount(),
                    tvAvatar, avatarWhite, 35);
        }
        if (avatar != null) {
            // Tapping the avatar posts a SwitchToAccountEvent on the EventBus default bus.
            avatar.setOnClickListener(v -> EventBus.getDefault().post(new SwitchToAccountEvent()));
        }

        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous sessions get the login dialog instead of sending.
                if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                    mActivity.showDialogLogin();
                } else {
                    sendCommentStatus();
                }
            }
        });

        overFlow.setOnClickListener(v -> onClickOverflowMenu());

        initHeader();

        mWrapperAdapter.addFooterView(layoutFooter);

        if (mImgClose != null) {
            mImgClose.setOnClickListener(v -> mActivity.onBackPressed());
        }
        mSeekbar.setOnSeekBarChangeListener(this);
        mImgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplication.getPlayMusicController().toggleMusic();
            }
        });
        if (mImgClosePlay != null) {
            mImgClosePlay.setOnClickListener(v -> {
                mApplication.getPlayMusicController().closeMusic();
                mActivity.onBackPressed();
            });
        }
        // Starts gray; the watcher below recolors the button as soon as text appears.
        mSend.setColorFilter(ContextCompat.getColor(mActivity, R.color.gray));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace alone still shows the button; sendCommentStatus trims the text and
                // rejects blank input.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    mSend.setColorFilter(ContextCompat.getColor(mActivity, R.color.bg_kakoak));
                    mSend.setVisibility(View.VISIBLE);
                } else {
                    mSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // An empty lastRowId marks this as the first page, so loadCommentDone replaces the list
        // instead of appending.
        loadComment(urlAction, "");
    }

    /**
     * Steps in order: reject blank input and no network, build the tagged text, refuse a repeat of
     * my newest comment, insert it locally, tell video listeners the new count, then send it. On
     * success updateComment confirms the local item and a CommentEvent is posted.
     */
    private void sendCommentStatus() {
        String input = mEditText.getText().toString();
        if (input.length() == 0 || TextUtils.isEmpty(input.trim())) {
            return;
        }
        if (!NetworkHelper.isConnectInternet(mActivity)) {
            mActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        Log.i(TAG, "send text: " + mEditText.getText().toString());
        // Tag objects are built from the contacts selected in the input field, and the text sent
        // is the field's tagged text, trimmed.
        ArrayList<TagLordeNix> lstTagRingMes = FeedBusiness.getListTagFromListPhoneNumber(mEditText.getUserInfo());

        FeedBusiness.getTextTag(lstTagRingMes);
        String text = TextHelper.trimTextOnMedia(mEditText.getTextTag());

        if (checkSpamComment(text)) {
            mActivity.showToast(R.string.comment_onmedia_fail);
            return;
        }

        // The field is cleared only after the spam check, so a refused comment keeps its text for
        // editing.
        mActivity.hideKeyboard();

        mEditText.resetObject();
        Log.i(TAG, "text after getRaw: " + text);
        // The local id is the MD5 of my number plus the current time in milliseconds; it keys
        // listCommentPosting and is also stored on the cloned content sent below.
        String idCmtLocal = EncryptUtil.encryptMD5(mApplication.getReengAccountBusiness().getJidNumber() + System.currentTimeMillis());
        addStatus(text, lstTagRingMes, idCmtLocal);
        mLayoutNoCommnet.setVisibility(View.GONE);
        if(mFeed!= null && mFeed.getFeedContent()!= null){
            // Listeners receive a Video built from the feed content, carrying the count that
            // addStatus just raised.
            Video video = Video.convertFeedContentToVideo(mFeed.getFeedContent());
            video.setTotalComment(mFeed.getFeedContent().getCountComment());
            mApplication.getListenerUtils().notifyVideoCommentChangedData(video);
        }

        FeedContent feedContentSend = null;
        // The content is cloned so that setting the action and local id below does not change the
        // shared mFeed. A null mFeed or content surfaces here as a NullPointerException and ends
        // in an error toast.
        try {
            feedContentSend = mFeed.getFeedContent().clone();
        } catch (CloneNotSupportedException e) {
            Log.e(TAG, "CloneNotSupportedException", e);
        } catch (NullPointerException e) {
            Log.e(TAG, "NullPointerException", e);
        }
        if (feedContentSend == null) {
            mActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        feedContentSend.setContentAction("COMMENT");
        feedContentSend.setIdCmtLocal(idCmtLocal);

        Gson gson = new Gson();
        // The video and channel are sent as JSON objects with only their id, title or name and
        // avatar filled in.
        Video currentVideo = new Video();
        currentVideo.setId(feedContentSend.getItemId());
        currentVideo.setTitle(feedContentSend.getItemName());
        Channel currentChannelModel = new Channel();
        currentChannelModel.setId(feedContentSend.getChannel().getId());
        currentChannelModel.setName(feedContentSend.getChannel().getName());
        currentChannelModel.setUrlImage(feedContentSend.getChannel().getAvatarUrl());
        String currentVideoObject = gson.toJson(currentVideo);
        String currentChannelObject = gson.toJson(currentChannelModel);
        String userName = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String fullName = ApplicationController.self().getReengAccountBusiness().getUserName();
        // The user info sent is a JSON object with my number as "username" and my display name as
        // "name".
        JSONObject comment = new JSONObject();
        try {
            comment.put("username", userName);
            comment.put("name", fullName);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String userInfo = comment.toString();
        new RRetrofitClientInstance().commentVideo(text, feedContentSend.getItemId(), userInfo, currentVideoObject, currentChannelObject, new APICallBack<RRestCommentModel>() {
            @Override
            public void onError(Throwable error) {
                mProgressBar.setVisibility(View.GONE);
                mActivity.showToast(R.string.comment_not_success);
            }

            @Override
            public void onResponse(Response<RRestCommentModel> response) {
                mProgressBar.setVisibility(View.GONE);
                // A null response, an empty body or any code other than 200 counts as a failure
                // and shows a toast; the local comment is left in the list.
                if (response == null || response.body() == null || response.code() != 200) {
                    mActivity.showToast(R.string.comment_not_success);
                    return;
                }
                updateComment(idCmtLocal, "");

                EventHelper.getDefault().post(new CommentEvent());
            }
        });
    }

    /**
     * True when the list is null or empty, or when its first feed or that feed's content is null
     * or has an empty URL.
     */
    private boolean isFeedEmpty(ArrayList<FeedModelOnMedia> feeds) {
        if (feeds == null || feeds.isEmpty()) return true;
        FeedModelOnMedia firstFeed = feeds.get(0);
        return (firstFeed == null || firstFeed.getFeedContent() == null || TextUtils.isEmpty(firstFeed.getFeedContent().getUrl()));
    }

    /**
     * An empty or null page marks the end of the comments. Otherwise the items are preprocessed
     * for tags; an empty timeOrder replaces datas, and any other value appends to it. The adapter
     * update is posted through mHandler, created in onAttach.
     */
    private void loadCommentDone(ArrayList<FeedAction> listFeed, String timeOrder) {
        mLayoutProgress.setVisibility(View.GONE);
        if (listFeed == null || listFeed.isEmpty()) {
            Log.i(TAG, "no more feed");
            isNoMoreComment = true;
        } else {
            isNoMoreComment = false;
            ArrayList<FeedAction> listPreProcessing = mFeedBusiness.preProcessFeedActionListTag(listFeed);

            if (TextUtils.isEmpty(timeOrder)) {
                datas = listPreProcessing;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setDatas(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                datas.addAll(listPreProcessing);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setDatas(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            Log.i(TAG, "load data done: " + datas.size());
        }
    }

    /**
     * Scans from the end for the last top-level comment and returns its row id. Example: [c1, r1,
     * c2, r2] returns c2's id. When every item is a reply it sets isNoMoreComment and returns an
     * empty string.
     */
    private String getLastRowId() {
        String lastRowId = "";
        if (datas == null || datas.isEmpty()) return lastRowId;
        for (int i = datas.size() - 1; i >= 0; i--) {
            FeedAction item = datas.get(i);
            if (!item.isReplyCmt()) {
                lastRowId = item.getBase64RowId();
                return lastRowId;
            }
        }
        isNoMoreComment = true;
        return lastRowId;
    }

    /**
     * getLastRowId can set isNoMoreComment, so the flag is read after that call, not before it.
     */
    private void onLoadMore() {
        String timeOrder = getLastRowId();
        if (!isNoMoreComment) {
            Log.i(TAG, "loaddata onLoadMore " + timeOrder);
            loadComment(urlAction, timeOrder);
        } else {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Item ids 102 (copy link) and 217 (likes list) must match the cases in the listener below.
     * The copy item appears only when showMenuCopy is set.
     */
    private void onClickOverflowMenu() {
        ArrayList<ItemContextMenu> listMenu = new ArrayList<>();
        if (showMenuCopy) {
            listMenu.add(new ItemContextMenu(mRes.getString(R.string.web_pop_copylink), R.drawable.ic_bottom_copy_link,
                    null, 102));
        }
        listMenu.add(new ItemContextMenu(mRes.getString(R.string.onmedia_title_user_likes),
                R.drawable.ic_bottom_list_like, null, 217));
        BottomSheetMenu mBottomSheetMenu = new BottomSheetMenu(mActivity, true);
        mBottomSheetMenu.setListItem(listMenu)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onItemClick(int itemId, Object entry) {
                        switch (itemId) {
                            case 102:
                                TextHelper.copyToClipboard(mApplication, urlAction);
                                mActivity.showToast(R.string.copy_to_clipboard);
                                break;
                            case 217:
                                navigateToListUserLike();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * The first preprocessed feed becomes mFeed. The header is built, the adapter attached and the
     * preview bound in that order, and then urlAction is switched to the feed's own URL before the
     * first comment page loads.
     */
    private void onLoadFeedDone(ArrayList<FeedModelOnMedia> datas) {
        if (datas == null || datas.isEmpty()) {
            Log.i(TAG, "ko tim thay @@");
            onLoadDataEmpty();
        } else {
            ArrayList<FeedModelOnMedia> listPreProcessing = mFeedBusiness.preProcessListFeedModelListTag(datas);
            if (listPreProcessing.get(0) != null) {
                mFeed = listPreProcessing.get(0);
                mFeedInList = mFeedBusiness.getFeedModelFromUrl(mFeed.getFeedContent().getUrl());
                initHeader();
                mRecyclerViewComment.setAdapter(mWrapperAdapter);
                drawPreviewFeed();
                urlAction = mFeed.getFeedContent().getUrl();
                loadComment(urlAction, "");
                showMenuCopy = mFeedBusiness.checkFeedToShowMenuCopy(mFeed);
            }
        }
    }

    /**
     * Shows the not-found layout and stops the input field from taking focus or keeping the
     * keyboard.
     */
    private void onLoadDataEmpty() {
        llContentNotFound.setVisibility(View.VISIBLE);
        mEditText.setFocusable(false);
        InputMethodUtils.hideSoftKeyboard(mEditText, mActivity);
    }

    /**
     * Does nothing while the feed is being fetched. Without a feed or without network, it hides
     * the spinners and shows the "no comment" text. Otherwise it marks a load in progress and
     * requests comments for the feed's item id.
     */
    private void loadComment(String originUrl, String lastRowId) {
        if (isLoadingFeedPreview) return;

        if (mFeed == null) {
            mProgressBar.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
            mLayoutNoCommnet.setVisibility(View.VISIBLE);
            return;
        }
        if (mActivity != null) {
            if (!NetworkHelper.isConnectInternet(mActivity)) {
                mActivity.showToast(R.string.no_connectivity_check_again);
                mProgressBar.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                mLayoutNoCommnet.setVisibility(View.VISIBLE);
                return;
            }
            // isNoMoreComment is cleared because a new request may return more items.
            isLoading = true;
            isNoMoreComment = false;
            mLayoutProgress.setVisibility(View.VISIBLE);
            // For the first page the full-screen spinner is hidden and only the footer spinner
            // shows.
            if (TextUtils.isEmpty(lastRowId)) {
                mProgressBar.setVisibility(View.GONE);
            }
            Log.i(TAG, "loadComment fragment comment: " + this.toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
            if(mFeed.getFeedContent() == null || mFeed.getFeedContent().getItemId()== null) return;

            new RRetrofitClientInstance().getListComment(mFeed.getFeedContent().getItemId(), 0, new APICallBack<RRestCommentListModel>() {
                @Override
                public void onError(Throwable error) {

                }

                @Override
                public void onResponse(Response<RRestCommentListModel> response) {
                    isLoading = false;
                    mProgressBar.setVisibility(View.GONE);
                    mLayoutProgress.setVisibility(View.GONE);
                    ArrayList<FeedAction> result = new ArrayList<>();
                    ArrayList<UserInfo> userLikes = new ArrayList<>();
                    // Each server comment is mapped to a FeedAction with a new UserInfo holding
                    // only number and name. No likes are read from the response, so userLikes
                    // stays empty.
                    if (response != null && response.body() != null) {
                        for(RCommentModel comment : response.body().getData()){
                            FeedAction item = new FeedAction();
                            UserInfo userInfo = new UserInfo();
                            userInfo.setMsisdn(comment.getMsisdn());
                            userInfo.setName(comment.getName());
                            item.setUserInfo(userInfo);
                            item.setComment(comment.getContent());
                            item.setTimeServer(comment.getServerTime());
                            item.setTimeStamp(comment.getCommentAt());
                            result.add(item);
                        }
                    }
                    // lastRowId decides both replace versus append in loadCommentDone and whether
                    // the "no comment" text can show: it appears only when a first page comes back
                    // empty.
                    loadCommentDone(result, lastRowId);
                    if (TextUtils.isEmpty(lastRowId)) {
                        userLikesInComment = userLikes;

                        if (!result.isEmpty()) {
                            mLayoutNoCommnet.setVisibility(View.GONE);
                        } else {
                            mLayoutNoCommnet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mLayoutNoCommnet.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    /**
     * An empty row id returns at once without setting isLoadingFeedPreview. Any response code
     * other than 200, or an empty feed list, shows the not-found layout.
     */
    private void getDataFeedFromRowId(String rowId) {
        if (TextUtils.isEmpty(rowId)) {
            return;
        }
        isLoadingFeedPreview = true;
        rest.getFeedNotify(new OnMediaInterfaceListener.GetListFeedListener() {
            @Override
            public void onGetListFeedDone(RestAllFeedsModel response) {
                isLoadingFeedPreview = false;
                needGetData = false;
                if (mProgressBar != null)
                    mProgressBar.setVisibility(View.GONE);

                if (response.getCode() == 200) {
                    if (isFeedEmpty(response.getData())) {
                        onLoadDataEmpty();
                    } else {
                        onLoadFeedDone(response.getData());
                    }
                } else {
                    onLoadDataEmpty();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors of type k_2 show the connectivity toast; every error still hides the
                // spinner and clears isLoadingFeedPreview.
                if (error instanceof com.android.volley.k_2) {
                    mActivity.showToast(R.string.no_connectivity_check_again);
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                isLoadingFeedPreview = false;
                Log.e(TAG, error);
            }
        }, rowId);
    }

    /**
     * The result comes back through this fragment's own onGetListFeedDone and onErrorResponse.
     */
    private void getDataFeedFromUrl(String url) {
        isLoadingFeedPreview = true;
        rest.getDetailUrl(this, this, url, true);
    }

    /**
     * Feed-from values 0 to 3 each choose a FeedBusiness lookup; any other value, including the
     * default -1, leaves mFeed unchanged.
     */
    private void getModelFeed(String url) {
        switch (feedFrom) {
            case 0:
                mFeed = mFeedBusiness.getFeedModelFromUrl(url);
                break;
            case 2:
                mFeed = mFeedBusiness.getFeedProfileProcess();
                break;
            case 1:
                mFeed = mFeedBusiness.getFeedProfileFromUrl(url);
                break;
            case 3:
                Log.i(TAG, "getFeedFromhashmap");
                mFeed = mFeedBusiness.getFeedFromHashMap(url);
                break;
        }
    }
    /**
     * Without a feed it only hides the footer texts. Otherwise it binds the first non-null header
     * holder to mFeed, hides its top action area and routes its clicks and tag taps to this
     * fragment.
     */
    private void drawPreviewFeed() {
        if (mFeed == null) {
            mLayoutNoCommnet.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
            return;
        }
        if (viewNews != null) {
            viewNews.setOnMediaHolderListener(onMediaHolderListener);
            viewNews.setElement(mFeed);
            viewNews.setHideTopAction(true);
            viewNews.setOnClickTag(this);
        } else if (viewAudio != null) {
            viewAudio.setOnMediaHolderListener(onMediaHolderListener);
            viewAudio.setElement(mFeed);
            viewAudio.setHideTopAction(true);
            viewAudio.setOnClickTag(this);
        } else if (viewMovie != null) {
            viewMovie.setOnMediaHolderListener(onMediaHolderListener);
            viewMovie.setElement(mFeed);
            viewMovie.setHideTopAction(true);
            viewMovie.setOnClickTag(this);
        } else if (viewVideo != null) {
            viewVideo.setOnMediaHolderListener(onMediaHolderListener);
            viewVideo.setElement(mFeed);
            viewVideo.setHideTopAction(true);
            viewVideo.setOnClickTag(this);
        } else if (viewTotal != null) {
            viewTotal.setOnMediaHolderListener(onMediaHolderListener);
            viewTotal.setElement(mFeed);
            viewTotal.setHideTopAction(true);
            viewTotal.setOnClickTag(this);
        } else if (viewImageSingle != null) {
            viewImageSingle.setOnMediaHolderListener(onMediaHolderListener);
            viewImageSingle.setElement(mFeed);
            viewImageSingle.setHideTopAction(true);
            viewImageSingle.setOnClickTag(this);
        } else if (viewImageAlbum != null) {
            viewImageAlbum.setOnMediaHolderListener(onMediaHolderListener);
            viewImageAlbum.setElement(mFeed);
            viewImageAlbum.setHideTopAction(true);
            viewImageAlbum.setOnClickTag(this);
        } else if (viewChannel != null) {
            viewChannel.setOnMediaHolderListener(onMediaHolderListener);
            viewChannel.setElement(mFeed);
            viewChannel.setHideTopAction(true);
            viewChannel.setOnClickTag(this);
        }
    }


    /**
     * Updates the media controls for the given player state
     */
    public void setStateMediaPlayer(int state) {
        // States 2 and any unhandled state show the loading spinner and reset the seek bar; state
        // 5 shows the pause icon and state 6 the play icon, each hiding the spinner.
        switch (state) {
            case 2:
                mProgress.setVisibility(View.VISIBLE);
                mImgPlay.setVisibility(View.INVISIBLE);
                mSeekbar.setProgress(0);
                break;
            case 5:
                mProgress.setVisibility(View.INVISIBLE);
                mImgPlay.setVisibility(View.VISIBLE);
                mImgPlay.setImageResource(R.drawable.ic_voicemail_pause);
                break;
            case 6:
                mProgress.setVisibility(View.INVISIBLE);
                mImgPlay.setVisibility(View.VISIBLE);
                mImgPlay.setImageResource(R.drawable.ic_voicemail_play);
                break;
            default:
                mProgress.setVisibility(View.VISIBLE);
                mImgPlay.setVisibility(View.INVISIBLE);
                mSeekbar.setProgress(0);
                break;
        }
    }

    /**
     * When playing, any loading dialog is also dismissed.
     */
    public void updatePlayerStatePlaying(boolean isPlaying) {
        if (isPlaying) {
            mImgPlay.setImageResource(R.drawable.ic_voicemail_pause);
            mActivity.hideLoadingDialog();
        } else {
            mImgPlay.setImageResource(R.drawable.ic_voicemail_play);
        }
    }

    /**
     * update seekbar playing music
     *
     * @param progress
     * @param currentDuration
     */
    public void updateSeekBarProcess(int progress, int currentDuration) {
        // Updates are skipped while the user is dragging or when there is no player.
        if (mSeekbar == null || isStartTrackingTouch) return;
        if (mApplication.getPlayMusicController() == null || mApplication.getPlayMusicController().getMediaPlayer() == null)
            return;
        mSeekbar.setProgress(progress);
        long totalDuration = mApplication.getPlayMusicController().getMediaPlayer().getDuration();
        // The time text is left as it is when the duration exceeds 9,000,000 ms or is shorter than
        // the current position. Example: duration 200000 and position 45000 pass the check, and
        // the text shows 45000 ms formatted by milliSecondsToTimer.
        if (totalDuration > 9000000 || totalDuration < currentDuration) {
            return;
        }
        long remainingDuration = currentDuration;
        mTvwTime.setText(Utilities.milliSecondsToTimer(remainingDuration));
    }

    /**
     * The keyboard is raised only when no preview is shown, 300 ms after the call through
     * showKeyboardRunnable.
     */
    private void showKeyboard() {
        if (!isShowPreview && mEditText != null && showKeyboardRunnable != null) {
            mEditText.postDelayed(showKeyboardRunnable, 300);
        }
    }

    /**
     * Gathers every service the later callbacks use, so it must run before onCreate. The activity
     * must be an OnMediaActivityNew and an OnMediaInterfaceListener; otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG, "onAttach fragment comment: " + this.toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
        this.mActivity = (OnMediaActivityNew) activity;
        mApplication = (ApplicationController) mActivity.getApplication();
        rest = new WSOnMedia(mApplication);
        mRes = mApplication.getResources();
        mContactBusiness = mApplication.getContactBusiness();
        mAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        mFeedBusiness = mApplication.getFeedBusiness();
        myPhoneNumber = mAccount.getJidNumber();
        myName = mAccount.getName();
        // Used for posting adapter updates in loadCommentDone; onDetach removes anything still
        // queued on it.
        mHandler = new Handler();
        // Registered here and removed in onDetach, so player callbacks arrive only while attached.
        PlayMusicController.addPlayMusicStateChange(this);
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        try {
            feedInterface = (OnMediaInterfaceListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement ConnectionFeedInterface");
        }
    }

    /**
     * Resolves mFeed from the arguments. Without arguments it goes back and shows an error toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity.getToolBarView() != null)
            mActivity.getToolBarView().setVisibility(View.GONE);
        gaCategoryId = R.string.ga_category_onmedia;
        gaActionId = R.string.ga_onmedia_action_comment;
        eventOnMediaHelper = new EventOnMediaHelper(mActivity);
        if (getArguments() != null) {
            urlAction = getArguments().getString("data");
            isShowPreview = getArguments().getBoolean("show_preview");
            rowId = getArguments().getString("row_id");
            feedType = getArguments().getInt("feed_type");
            String actionType = getArguments().getString("action_type");
            needGetFromUrl = getArguments().getBoolean("get_detail_url");
            showMenuCopy = getArguments().getBoolean("show_menu_copy");
            isPlayMusicKeeng = getArguments().getBoolean("is_play_song", false);

            Log.i(TAG, "show preview: " + isShowPreview + " rowid: " + rowId + " actionType: "
                    + actionType + " needGetFromUrl: " + needGetFromUrl);
            isNoMoreComment = false;

            // Preview mode first tries the feed cached under the row id, then the serialized feed,
            // and finally requests it by id unless the feed type is 6.
            if (isShowPreview) {
                mFeed = mFeedBusiness.getFeedFromRowId(rowId);
                if (mFeed != null) {
                    mFeedInList = mFeedBusiness.getFeedModelFromUrl(mFeed.getFeedContent().getUrl());
                } else {
                    mFeed = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (mFeed == null && feedType != 6) {
                        getFeedById = true;
                        rest.getFeedById(rowId, this, this);
                    }
                }
                // A non-empty action type resets the server-side notification count and clears the
                // PREF_HAD_NOTIFY_TAB_HOT flag.
                if (!TextUtils.isEmpty(actionType)) {
                    reduceTotalNotify();
                    mPref.edit().putBoolean("PREF_HAD_NOTIFY_TAB_HOT", false).apply();
                }
                // In preview mode every feed type except 6 returns here, so the fallback fetch
                // below runs in preview mode only for type 6.
                if (feedType != 6) return;
            } else {
                if (feedType == 2) {
                    mFeed = mFeedBusiness.getFeedProfileProcess();
                } else if (feedType == 1) {
                    mFeed = mFeedBusiness.getFeedProfileFromUrl(urlAction);
                } else if (feedType == 3) {
                    // feed_from is read only here; when nothing is cached, a placeholder feed is
                    // built from content_data, or from just the URL when that is absent too.
                    feedFrom = getArguments().getInt("feed_from");
                    getModelFeed(urlAction);
                    if (mFeed == null) {
                        mFeed = new FeedModelOnMedia();
                        FeedContent mFeedContent = (FeedContent) getArguments().getSerializable("content_data");
                        if (mFeedContent == null) {
                            mFeedContent = new FeedContent();
                            mFeedContent.setUrl(urlAction);
                        }
                        mFeed.setFeedContent(mFeedContent);
                    }
                } else if (feedType == 4) {
                    // Types 4, 7 and 8 take the same path: the serialized feed, or a placeholder
                    // whose content holds only the URL.
                    mFeed = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (mFeed == null) {
                        mFeed = new FeedModelOnMedia();
                        FeedContent mFeedContent = new FeedContent();
                        mFeedContent.setUrl(urlAction);
                        mFeed.setFeedContent(mFeedContent);
                    }
                } else if (feedType == 7) {
                    mFeed = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (mFeed == null) {
                        mFeed = new FeedModelOnMedia();
                        FeedContent mFeedContent = new FeedContent();
                        mFeedContent.setUrl(urlAction);
                        mFeed.setFeedContent(mFeedContent);
                    }
                } else if (feedType == 5) {
                    mFeed = mFeedBusiness.getFeedPlayList();
                    if (mFeed != null) {
                        // For a playlist feed, urlAction is replaced by the feed's own URL, so
                        // later loads and the copy-link item use it.
                        urlAction = mFeed.getFeedContent().getUrl();
                    }
                } else if (feedType == 8) {
                    mFeed = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
                    if (mFeed == null) {
                        mFeed = new FeedModelOnMedia();
                        FeedContent mFeedContent = new FeedContent();
                        mFeedContent.setUrl(urlAction);
                        mFeed.setFeedContent(mFeedContent);
                    }
                } else {
                    mFeed = mFeedBusiness.getFeedModelFromUrl(urlAction);
                }
            }

            // When no feed was found and the application data is ready, the feed is fetched and
            // needGetData is set so onDataReady can repeat the fetch. When a feed is present,
            // showMenuCopy is recomputed from it.
            if (mFeed == null && mApplication.isDataReady()) {
                if (needGetFromUrl) {
                    getDataFeedFromUrl(urlAction);
                } else {
                    getDataFeedFromRowId(rowId);
                }
                needGetData = true;
            } else {
                needGetData = false;
                if (mFeed != null)
                    showMenuCopy = mFeedBusiness.checkFeedToShowMenuCopy(mFeed);
            }

        } else {
            mActivity.onBackPressed();
            mActivity.showToast(R.string.e601_error_but_undefined);
        }
    }

    FragmentOnmediaCommentStatusBinding binding;

    private View view;
    /**
     * Kept so initHeader and findComponentViews can inflate the header and footer against the same
     * parent.
     */
    ViewGroup container;

    /**
     * view and container must be stored before findComponentViews runs, since it reads both
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_onmedia_comment_status, container, false);
        mLayoutInflater = inflater;
        this.container = container;
        ListenerHelper.getInstance().addNotifyFeedOnMediaListener(this);
        findComponentViews(inflater);
        InputMethodUtils.hideKeyboardWhenTouch(mRecyclerViewComment, mActivity);

        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Tablets get IME_FLAG_NO_FULLSCREEN so the keyboard does not cover the screen in
        // landscape; phones use IME_ACTION_NONE.
        if (DeviceHelper.isTablet(mActivity)) {
            mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        } else {
            mEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }
        showKeyboard();
        return view;
    }

    private Handler mHandler;
    /**
     * Sends a down and an up touch event at (0, 0) to the input field so it takes focus, then asks
     * the input method to show the keyboard. It does nothing once the fragment is detached from
     * its activity.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (mEditText != null) {
                Activity activity = getActivity();
                if (activity != null) {
                    mEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock
                            .uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                    mEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock
                            .uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        }
    };

    /**
     * Removes the data-ready listener added in onResume, so onDataReady arrives only while the
     * fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodUtils.hideSoftKeyboard(mActivity);
        ListenerHelper.getInstance().removeInitDataListener(this);
    }

    private SharedPreferences mPref;

    @Override
    public void onResume() {
        super.onResume();
        enableClickTag = true;
        Log.i(TAG, "enableClickTag: " + enableClickTag);
        isSaveInstance = false;
        enableClickListLike = true;
        // The host toolbar is hidden again on each resume, as in onCreate.
        mActivity.getToolBarView().setVisibility(View.GONE);
        ListenerHelper.getInstance().addInitDataListener(this);
        Log.i(TAG, "onresume");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onsaveinstancestate");
        isSaveInstance = true;
    }

    /**
     * Unless an instance state was just saved, the feed list is told to refresh; the current mFeed
     * object is then posted on the EventBus default bus.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isSaveInstance) {
            Log.i(TAG, "onstop: notify");
            mFeedBusiness.notifyNewFeed(true, false);
        }
        if (mFeed != null) {
            EventBus.getDefault().post(mFeed);
        }
    }

    /**
     * Removes the feed listener registered in onCreateView.
     */
    @Override
    public void onDestroyView() {
        ListenerHelper.getInstance().removeNotifyFeedOnMediaListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PlayMusicController.removePlayMusicStateChange(this);
        mHandler.removeCallbacksAndMessages(null);
        Log.i(TAG, "onDetach fragment comment: " + this.toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
        // Pending Volley requests tagged with this fragment's identity-hash hex string are
        // cancelled, the same string written in the log lines.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(Integer.toHexString(System.identityHashCode(this)));
    }

    /**
     * The entry's type depends on the menu id: FeedAction for 226 and 227, FeedModelOnMedia for
     * 153, 135, 192 and 193. An entry of the wrong type throws a ClassCastException at the cast.
     */
    @Override
    public void onIconClickListener(View view, final Object entry, int menuId) {
        FeedModelOnMedia feed = null;
        switch (menuId) {
            case 153:
                feed = (FeedModelOnMedia) entry;
                OnMediaHelper.shareFacebookOnMedia(feed, mActivity);
                break;
            case 135:
                feed = (FeedModelOnMedia) entry;
                eventOnMediaHelper.handleClickPopupExitListenTogether(feed, feedInterface);
                break;
            case 226:
                FeedAction feedAction1 = (FeedAction) entry;
                // The copied text is rebuilt from the comment and its tag list, so tagged users
                // come out as text.
                String textTagCopy = FeedBusiness.getTextTagCopy(feedAction1.getComment(), feedAction1.getListTag());
                TextHelper.copyToClipboard(mActivity, textTagCopy);
                mActivity.showToast(R.string.copy_to_clipboard);
                break;
            case 227:
                FeedAction feedAction2 = (FeedAction) entry;
                handleReplyComment(feedAction2);
                break;
            case 192:
                feed = (FeedModelOnMedia) entry;
                handleShareLink(feed);
                break;
            case 193:
                feed = (FeedModelOnMedia) entry;
                handleWriteStatus(feed);
                break;
            default:
                break;
        }
    }

    /**
     * Raises the share count before the request and undoes it with setShareFeed(feed, -1) on a
     * non-200 code, a missing code, a parse error or a network error.
     */
    public void handleShareLink(final FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(mActivity)) {
            mActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        setShareFeed(feed, 1);
        // Feed type 4 reports the action as ringmevideo; every other type reports onmedia.
        FeedModelOnMedia.ActionFrom actionFrom = feedType == 4 ?
                FeedModelOnMedia.ActionFrom.ringmevideo : FeedModelOnMedia.ActionFrom.onmedia;
        rest.logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE,
                "", feed.getBase64RowId(), "", actionFrom, new Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "actionShare: onresponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            mActivity.showToast(R.string.onmedia_share_success);
                        } else {
                            setShareFeed(feed, -1);
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }
                    } else {
                        setShareFeed(feed, -1);
                        mActivity.showToast(R.string.e601_error_but_undefined);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    setShareFeed(feed, -1);
                    mActivity.showToast(R.string.e601_error_but_undefined);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setShareFeed(feed, -1);
                mActivity.showToast(R.string.e601_error_but_undefined);
            }
        });
    }

    @Override
    public void onAvatarClick(UserInfo userInfo) {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mActivity.showDialogLogin();
        } else {
            if (userInfo != null) {
                eventOnMediaHelper.processUserClick(userInfo);
            }
        }
    }

    /**
     * The action follows the comment's current isLike flag: 1 sends LIKE, anything else sends
     * UNLIKE. The row is redrawn before the request; failures only show a toast, and the flag is
     * not changed back.
     */
    @Override
    public void onClickLike(FeedAction commentObject, int Position) {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mActivity.showDialogLogin();
        } else {
            FeedModelOnMedia.ActionLogApp actionLogApp;
            if (commentObject.getIsLike() == 1) {
                actionLogApp = FeedModelOnMedia.ActionLogApp.LIKE;
            } else {
                actionLogApp = FeedModelOnMedia.ActionLogApp.UNLIKE;
            }
            mAdapter.notifyItemChanged(Position);
            FeedContent feedContentSend = null;
            try {
                // The feed content is cloned so setting the COMMENT action does not change mFeed.
                feedContentSend = mFeed.getFeedContent().clone();
            } catch (CloneNotSupportedException e) {
                Log.e(TAG, "CloneNotSupportedException", e);
            }
            if (feedContentSend == null) {
                mActivity.showToast(R.string.e601_error_but_undefined);
                return;
            }
            feedContentSend.setContentAction("COMMENT");
            FeedModelOnMedia.ActionFrom actionFrom = feedType == 4 ?
                    FeedModelOnMedia.ActionFrom.ringmevideo : FeedModelOnMedia.ActionFrom.onmedia;
            rest.logAppV6(feedContentSend.getUrl(), commentObject.getBase64RowId(), feedContentSend,
                    actionLogApp, "", commentObject.getBase64RowId(), "", actionFrom, new Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.i(TAG, "actionLike: onresponse: " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("code")) {
                                    int code = jsonObject.getInt("code");
                                    if (code != 200) {
                                        mActivity.showToast(R.string.e601_error_but_undefined);
                                    }
                                } else {
                                    mActivity.showToast(R.string.e601_error_but_undefined);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Exception", e);
                                mActivity.showToast(R.string.e601_error_but_undefined);
                            }
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }
                    });
        }
    }

    /**
     * position indexes datas directly, and only reply comments open the menu here; top-level
     * comments reach it through onLongClickItem.
     */
    @Override
    public void onLongClick(View convertView, int position, final Object object) {
        FeedAction commentObject = datas.get(position);
        if (commentObject != null && commentObject.isReplyCmt()) {
            showPopupContextMenuLongClick(commentObject);
        }
    }

    /**
     * Sends UNLIKE when the feed is liked and LIKE otherwise. Video listeners are told before the
     * request, using mFeed's current like flag. After a 200 response the local likers list is
     * updated and a LikeEvent with the new state is posted.
     */
    public void onClickLikeFeed(FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(mActivity)) {
            mActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        if (feed == null || feed.getFeedContent() == null) {
            Log.e(TAG, "null feed || feedcontent");
            mActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        final boolean isLiked = feed.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp actionLogApp = isLiked ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        Video video = Video.convertFeedContentToVideo(mFeed.getFeedContent());
        boolean like = mFeed.getIsLike() == 1;
        video.setLike(like);
        FeedModelOnMedia.ActionFrom actionFrom = feedType == 4 ?
                FeedModelOnMedia.ActionFrom.ringmevideo : FeedModelOnMedia.ActionFrom.onmedia;
        mApplication.getListenerUtils().notifyVideoLikeChangedData(video);
        rest.logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), actionLogApp,
                "", feed.getBase64RowId(), "", actionFrom, new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "actionLike: onresponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("code")) {
                                int code = jsonObject.getInt("code");
                                if (code != 200) {
                                    mActivity.showToast(R.string.e601_error_but_undefined);
                                } else {
                                    if (!isLiked) {
                                        userLikesInComment.add(0, new UserInfo(myPhoneNumber, myName));
                                        // Keeps at most two likers. Example: [A, B] plus me gives
                                        // [me, A, B], which is cut to [me, A].
                                        if (userLikesInComment.size() > 2) {
                                            ArrayList<UserInfo> temp = new ArrayList<>();
                                            temp.add(0, userLikesInComment.get(0));
                                            temp.add(1, userLikesInComment.get(1));
                                            userLikesInComment = temp;
                                        }
                                    } else {
                                        if (userLikesInComment.size() == 0) {
                                            Log.i(TAG, "Loi roi, size phai khac 0");
                                        } else if (userLikesInComment.size() == 1) {
                                            userLikesInComment.clear();
                                        } else if (userLikesInComment.size() == 2) {
                                            int index = -1;
                                            for (int i = 0; i < userLikesInComment.size(); i++) {
                                                if (userLikesInComment.get(i).getMsisdn().equals(myPhoneNumber)) {
                                                    index = i;
                                                    break;
                                                }
                                            }
                                            if (index != -1) {
                                                userLikesInComment.remove(index);
                                            }
                                        } else {
                                            Log.i(TAG, "Loi roi, size phai < 3");
                                        }
                                    }
                                    EventHelper.getDefault().post(new LikeEvent(!isLiked));
                                }
                            } else {
                                mActivity.showToast(R.string.e601_error_but_undefined);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            mActivity.showToast(R.string.e601_error_but_undefined);
                        }
                    }
                }, new ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mActivity.showToast(R.string.e601_error_but_undefined);
                    }
                });
    }

    @Override
    public void onLongClickItem(FeedAction commentItem) {
        if (commentItem != null) {
            showPopupContextMenuLongClick(commentItem);
        }
    }

    /**
     * For a reply, the parent is taken to be the item just above it: a reply clicked at position 5
     * opens the reply screen for datas[4]. The clicked item and position are saved for
     * notifyDataListComment.
     */
    @Override
    public void onClickReply(FeedAction commentObject, int position, boolean showVirtualKeyboard) {
        Log.i(TAG, "onClickReply");
        this.currentCommentClick = commentObject;
        this.currentPosClick = position;
        FeedAction feedParent = commentObject.isReplyCmt() ? datas.get(position - 1) : commentObject;
        mActivity.showReplyCommentFragment(feedParent, mFeed, showVirtualKeyboard);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.hideSoftKeyboard(mEditText, mActivity);
            }
        });
    }

    /**
     * Puts the returned reply right after the clicked comment. Example: a top-level comment
     * clicked at 3 puts the reply at 4, replacing any reply already there; a reply clicked at 4 is
     * itself replaced. A null reply only refreshes the list.
     */
    public void notifyDataListComment(FeedAction reply) {
        if (reply != null) {
            if (currentCommentClick != null && datas.size() > currentPosClick) {
                if (!currentCommentClick.isReplyCmt()) currentPosClick++;
                if (datas.size() > currentPosClick && datas.get(currentPosClick).isReplyCmt()) {
                    datas.remove(currentPosClick);
                }
                datas.add(currentPosClick, reply);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFeedOnMedia(boolean needRefresh, boolean isLocal) {

    }

    /**
     * The new post goes to the front of the feed and profile lists and to the end of the post
     * list.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia feedModel) {
        if (mFeedBusiness != null) {
            mFeedBusiness.getListFeed().add(0, feedModel);
            mFeedBusiness.getListPost().add(feedModel);
            mFeedBusiness.getListFeedProfile().add(0, feedModel);
        }
        if (mActivity != null) {
            mActivity.showToast(R.string.onmedia_share_success);
        }
    }

    /**
     * For results not fetched by id, the first feed's user info is cleared before display. Any
     * code other than 200 only clears the loading flags.
     */
    @Override
    public void onGetListFeedDone(RestAllFeedsModel response) {
        isLoadingFeedPreview = false;
        needGetData = false;
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);

        Log.i(TAG, "get feed success: code " + response.getCode());

        if (response.getCode() == 200) {
            if (response.getData() != null && !response.getData().isEmpty() && !getFeedById) {
                response.getData().get(0).setUserInfo(null);
            }
            getFeedById = false;
            onLoadFeedDone(response.getData());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        isLoadingFeedPreview = false;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        // Only errors of type k_2 show the connectivity toast; the loading flag and spinner are
        // cleared for every error.
        if (error instanceof com.android.volley.k_2) {
            mActivity.showToast(R.string.no_connectivity_check_again);
        }
        Log.e(TAG, "error: " + error);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isStartTrackingTouch = true;
    }

    /**
     * Converts the released thumb position to milliseconds of the current track and seeks there; a
     * negative duration or position skips the seek.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isStartTrackingTouch = false;
        if (mApplication.getPlayMusicController().getMediaPlayer() == null || mSeekbar == null)
            return;
        int totalDuration = mApplication.getPlayMusicController().getMediaPlayer().getDuration();
        int currentPosition = Utilities.progressToTimer(seekBar.getProgress(), totalDuration);
        if (totalDuration < 0 || currentPosition < 0) {
            return;
        }
        mApplication.getPlayMusicController().getMediaPlayer().seekTo(currentPosition);
    }

    /**
     * Player callbacks are moved to the UI thread before touching the views.
     */
    @Override
    public void onUpdateSeekBarProgress(final int progress, final int duration) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mSeekbar.setProgress(progress);
                Log.i(TAG, "update progess " + progress);
                updateSeekBarProcess(progress, duration);
                updatePlayerStatePlaying(mApplication.getPlayMusicController().isPlaying());
            }
        });
    }

    @Override
    public void onUpdateSeekBarBuffering(int bufferingPercent) {

    }

    @Override
    public void onChangeStateRepeat(int stateRepeat) {

    }

    @Override
    public void onChangeStatePlaying(final MediaModel currentSong) {


    }

    @Override
    public void onChangeStatePreparing(MediaModel currentSong) {

    }

    @Override
    public void onChangeStateNone() {

    }

    @Override
    public void onCloseMusic() {

    }

    @Override
    public void onChangeStateInfo(int duration) {

    }

    @Override
    public void onActionFromUser(MediaModel song) {

    }

    @Override
    public void onCallLoadDataFail(String message) {

    }

    @Override
    public void onUpdateData(MediaModel song) {

    }

    /**
     * Acts only when an earlier feed fetch was marked to repeat, running it on the UI thread with
     * the same URL-or-row-id choice as onCreate.
     */
    @Override
    public void onDataReady() {
        if (needGetData) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (needGetFromUrl) {
                        getDataFeedFromUrl(urlAction);
                    } else {
                        getDataFeedFromRowId(rowId);
                    }
                    needGetData = false;
                }
            });
        }
    }

    @Override
    public void onChangeStateGetData() {

    }

    @Override
    public void onClick(View v, int index, Object entry) {

    }

    /**
     * Handles a tap on a tagged user: anonymous sessions get the login dialog, otherwise a
     * UserInfo is built from the number and name and opened. After a handled tap, the next one
     * only re-enables handling.
     */
    @Override
    public void OnClickUser(String content, String friendName) {
        Log.i(TAG, "enableClickTag: " + enableClickTag);
        if (enableClickTag) {
            if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                mActivity.showDialogLogin();
            } else {
                enableClickTag = false;
                Log.i(TAG, "msisdn: " + content);
                UserInfo friend = new UserInfo();
                friend.setMsisdn(content);
                friend.setName(friendName);
                friend.setUser_type(0);
                friend.setStateLordeNix(1);
                eventOnMediaHelper.processUserClick(friend);
            }
        } else {
            enableClickTag = true;
        }
    }
}
