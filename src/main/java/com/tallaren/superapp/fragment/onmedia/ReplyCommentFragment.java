/*
 * Shows a comment thread on a feed post and lets the user reply to it. The parent comment sits at
 * the top of the list and its replies follow, fetched one page at a time. One of two factory
 * methods picks the data source: a serialized feed, with the parent comment taken from the host
 * activity, or a URL pair plus a row id, where the first server page supplies the parent. Loading
 * runs from onCreateView to loadComment and then loadCommentDone, and scrolling to the list end
 * calls onLoadMore, which asks for the page after the last row id. Sending shows a local comment
 * at once, keyed by a local id in listCommentPosting, and the server reply later fills in its real
 * row id. onAttach must run before onCreate and onCreateView, because both use the activity,
 * resources, handler and services that onAttach sets.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.TagOnMediaAdapter;
import com.tallaren.superapp.adapter.onmedia.CommentOnMediaAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.encrypt.EncryptUtil;
import com.tallaren.superapp.listeners.OnMediaCommentHolderListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tokenautocomplete.FilteredArrayAdapter;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the listener for tag clicks, comment-row events and recycler clicks, so the adapter
 * built in findComponentViews is given this fragment three times.
 */
public class ReplyCommentFragment extends Fragment implements TagLordeNix.OnClickTag, OnMediaCommentHolderListener, RecyclerClickListener {

    /**
     * Log tag; it is a public, non-final instance field rather than a constant.
     */
    public String TAG = ReplyCommentFragment.class.getSimpleName();
    private OnMediaActivityNew mActivity;
    /**
     * The comment being replied to. It is element 0 of datas once known, and its comment count
     * lets loadComment skip the request when it is zero.
     */
    private FeedAction commentParent;
    /**
     * Most recent reply posted from this screen, handed to the activity in onDetach; it stays null
     * if nothing was sent.
     */
    private FeedAction lastComment;
    private TextView viewFeed;
    private TagsCompletionView mEditText;
    private ImageButton mSend;
    private View mFooterView;
    private ProgressLoading mProgressBar;
    private RecyclerView mRecyclerViewComment;
    private ApplicationController mApplication;
    private CommentOnMediaAdapter mAdapter;
    private Resources mRes;
    private WSOnMedia rest;
    private FeedBusiness mFeedBusiness;
    private ContactBusiness mContactBusiness;
    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * List backing the adapter. Index 0 holds the parent comment and replies follow, which is why
     * addStatus inserts new replies at index 1.
     */
    private ArrayList<FeedAction> datas = new ArrayList<>();
    private String textTag;
    /**
     * Set when a page request goes out and cleared in the success callback; the scroll listener
     * requests no new page while it is true.
     */
    private boolean isLoading;
    /**
     * Becomes true when a page comes back null or empty, and stops further paging from both the
     * scroll listener and onLoadMore.
     */
    private boolean isNoMoreComment;
    private View mLayoutProgress;
    /**
     * Scroll metrics written by the scroll listener each time it measures the list; they are kept
     * as fields but only read inside that listener.
     */
    int pastVisiblesItems;
    private TagOnMediaAdapter adapterUserTag;
    /**
     * Read from the "data" argument. When both this and urlComment are set, sending and liking
     * build a fresh FeedContent with this URL instead of cloning mFeed's content.
     */
    private String urlParent;
    /**
     * Read from "url_sub_comment"; when non-empty it is the parent id for the first page, and that
     * page's response provides commentParent.
     */
    private String urlComment;
    /**
     * Read from "row_id" and passed on when the user opens the original post.
     */
    private String rowid;
    private FeedModelOnMedia mFeed;
    /**
     * Guards OnClickUser so a click while it is false only re-arms it; onResume also sets it back
     * to true.
     */
    private boolean enableClickTag = true;
    //key: idCmtLocal
    private HashMap<String, FeedAction> listCommentPosting = new HashMap<>();
    /**
     * Set by any like or unlike on this screen, so onDetach tells the activity to refresh even if
     * no reply was posted.
     */
    private boolean didClickLike = false;
    /**
     * Read from "need_show_keyboard"; false in the URL variant because that factory never sets it.
     */
    private boolean needShowKeyboard;
    int visibleItemCount;
    int totalItemCount;

    /**
     * Created in onAttach on the calling thread's looper; it is used for delayed keyboard work and
     * for adapter refreshes.
     */
    private Handler mHandler;

    public ReplyCommentFragment() {
    }

    /**
     * Feed variant: the parent comment itself is not in the bundle but is read from the activity
     * in onCreate. The boolean is stored as a Serializable and read back with getBoolean.
     */
    public static ReplyCommentFragment newInstance(FeedModelOnMedia data, boolean needShowKeyboard) {
        ReplyCommentFragment fragment = new ReplyCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("feeds_data", data);
        args.putSerializable("need_show_keyboard", needShowKeyboard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * URL variant: all three strings go in as Serializables and are read back with getString.
     * "feeds_data" is absent, so mFeed stays null and sending or liking must use the URL branch.
     */
    public static ReplyCommentFragment newInstance(String data, String urlSubComment, String rowid) {
        ReplyCommentFragment fragment = new ReplyCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("url_sub_comment", urlSubComment);
        args.putSerializable("row_id", rowid);
        fragment.setArguments(args);
        return fragment;
    }

    // findComponentViews with view was inflated in onCreateView(...)
    private void findComponentViews(View parentView, LayoutInflater inflater, ViewGroup container) {
        // The central progress bar starts hidden; loading state is shown mainly through the
        // footer's mLayoutProgress.
        mProgressBar = (ProgressLoading) parentView.findViewById(R.id.progress_comment);
        mProgressBar.setVisibility(View.GONE);
        mRecyclerViewComment = (RecyclerView) parentView.findViewById(R.id.list_comment_onmedia);
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(mApplication));
        mSend = (ImageButton) parentView.findViewById(R.id.person_chat_detail_send_reeng_text);
        mSend.setVisibility(View.VISIBLE);

        // The shared layout carries like and overflow buttons that this screen does not use, so
        // all three are hidden.
        ImageView mImgButton = (ImageView) parentView.findViewById(R.id.img_like_content);
        mImgButton.setVisibility(View.GONE);
        mImgButton = (ImageView) parentView.findViewById(R.id.img_like_content_ab);
        mImgButton.setVisibility(View.GONE);
        mImgButton = (ImageView) parentView.findViewById(R.id.img_over_flow);
        mImgButton.setVisibility(View.GONE);

        TextView actionBarTitle = (TextView) parentView.findViewById(R.id.ab_title);
        actionBarTitle.setText(mRes.getString(R.string.title_reply_comment));
        actionBarTitle.setTextColor(ContextCompat.getColor(mApplication, R.color.text_ab_title));
        actionBarTitle.setTextSize(17f);
        actionBarTitle.setTypeface(actionBarTitle.getTypeface(), Typeface.BOLD);
        actionBarTitle.setOnClickListener(null);
        ImageView imgClose = (ImageView) parentView.findViewById(R.id.ab_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        mEditText = (TagsCompletionView) parentView.findViewById(R.id.person_chat_detail_input_text);
        mEditText.setHint(R.string.onmedia_hint_enter_comment);

        // A null contact list is replaced by an empty one, so the tag adapter always gets a list.
        ArrayList<PhoneNumber> listUser = mApplication.getContactBusiness().getListNumberUseLordeNix();

        if (listUser == null) {
            listUser = new ArrayList<>();
        }
        adapterUserTag = new TagOnMediaAdapter(mApplication, listUser, mEditText);
        mEditText.setAdapter(adapterUserTag);
        //edittext request focus and show keyboard
        if (needShowKeyboard) {
            // Delayed by 100 ms instead of called directly, so it runs after onCreateView has
            // returned the view.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodUtils.showSoftKeyboard(mActivity, mEditText);
                    mEditText.requestFocus();
                }
            }, 100);
        }
        mEditText.setThreshold(0);
        adapterUserTag.setListener(new FilteredArrayAdapter.OnChangeItem() {
            @Override
            public void onChangeItem(int size) {
                Log.i(TAG, "onChangeItem: " + size);
                // With more than two suggestions the drop-down is capped at the
                // max_height_drop_down_tag dimension; with two or fewer, for example two, it wraps
                // its content.
                if (size > 2) {
                    int dimen = getAppResources(ReplyCommentFragment.this).getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                    mEditText.setDropDownHeight(dimen);
                } else {
                    mEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        // footer loadmore
        mFooterView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLayoutProgress = mFooterView.findViewById(R.id.load_more_layout);
        TextView mTvNoComment = (TextView) mFooterView.findViewById(R.id.layout_no_comment);
        mTvNoComment.setVisibility(View.GONE);

        mAdapter = new CommentOnMediaAdapter(mApplication, datas, this, this, this);
        mAdapter.setReplyFragment(true);

        // The wrapper appends the footer after the comment rows, so the layout manager's item
        // count is one more than datas.size(); the scroll check in setListener counts that extra
        // row.
        HeaderAndFooterRecyclerViewAdapter mAdapterWrapper = new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mAdapterWrapper.addFooterView(mFooterView);
        mRecyclerViewComment.setAdapter(mAdapterWrapper);

        viewFeed = (TextView) parentView.findViewById(R.id.view_feed);
        // The label is HTML-formatted text. It stays hidden until a first page in URL mode makes
        // it visible.
        viewFeed.setText(Html.fromHtml(mRes.getString(R.string.back_to_original_post)));
    }

    // initDataView with savedInstanceState was saved onSaveInstanceState(...)
    private void initDataView(Bundle savedInstanceState) {

    }

    // setActionBar with view was inflated in onCreateView(...)
    private void setActionBar(View view, LayoutInflater inflater) {
    }

    /**
     * Asks for the page after the last loaded row, always keyed by commentParent's row id; once
     * isNoMoreComment is set it only hides the footer spinner.
     */
    private void onLoadMore() {
        if (!isNoMoreComment) {
            Log.i(TAG, "loaddata onLoadMore " + getLastRowId());
            // retrieve data
            loadComment(commentParent.getBase64RowId(), getLastRowId());
        } else {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    /**
     * An empty string means "first page" to loadComment. Because the parent sits at index 0, a
     * list holding only the parent returns the parent's own row id. For [parent, r1, r2] the
     * result is r2's id.
     */
    private String getLastRowId() {
        if (datas == null || datas.isEmpty()) {
            return "";
        } else {
            return datas.get(datas.size() - 1).getBase64RowId();
        }
    }

    /**
     * parentRowId is the parent's row id, or urlComment in URL mode. An empty lastRowId marks the
     * first page, which decides whether the response's parent is taken over.
     */
    private void loadComment(String parentRowId, final String lastRowId) {
        // A known parent with zero comments has nothing to fetch, so both spinners are hidden and
        // no request is made.
        if (commentParent != null && commentParent.getNumberCmt() == 0) {
            mProgressBar.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
            return;
        }
        if (mActivity != null) {
            // Offline: a toast is shown and both spinners are hidden. isLoading is left unchanged,
            // so scrolling can try again later.
            if (!NetworkHelper.isConnectInternet(mActivity)) {
                mActivity.showToast(R.string.no_connectivity_check_again);
                mProgressBar.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
                return;
            }
            isLoading = true;
            mLayoutProgress.setVisibility(View.VISIBLE);
            // On the first page the central bar is hidden and only the footer spinner shows
            // progress.
            if (TextUtils.isEmpty(lastRowId)) {
                mProgressBar.setVisibility(View.GONE);
            }

            Log.i(TAG, "loadComment fragment comment: " + this.toString() + " | " + Integer.toHexString(System.identityHashCode(this)));
            // The request is tagged with this fragment's identity hash, the same value logged just
            // above.
            rest.getListComment(parentRowId, lastRowId, new OnMediaInterfaceListener.GetListComment() {
                @Override
                public void onGetListCommentSuccess(ArrayList<FeedAction> listComment, ArrayList<UserInfo> listTag, FeedAction parent, long lastTime) {
                    isLoading = false;
                    // Only the first page in URL mode takes over the parent from the response and
                    // puts it at index 0. In feed mode onCreate already added it, so adding it
                    // here would list it twice.
                    if (TextUtils.isEmpty(lastRowId) && !TextUtils.isEmpty(urlComment)) {
                        commentParent = parent;
                        datas.add(commentParent);
                        viewFeed.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    mLayoutProgress.setVisibility(View.GONE);
                    loadCommentDone(listComment, lastRowId);
                }

                @Override
                public void onGetListCommentError(int errorCode, String description) {

                }
            }, Integer.toHexString(System.identityHashCode(this)), true);
        }
    }

    /**
     * Appends a non-empty page and refreshes the adapter. A null or empty page only marks the end
     * of the thread and leaves datas unchanged.
     */
    private void loadCommentDone(ArrayList<FeedAction> listComment, String lastRowId) {
        mLayoutProgress.setVisibility(View.GONE);
        if (listComment != null && !listComment.isEmpty()) {
            isNoMoreComment = false;
            datas.addAll(listComment);
            // The adapter refresh is posted to the handler instead of run inline, so it runs as a
            // later message on that handler's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setDatas(datas);
                    mAdapter.notifyDataSetChanged();
                }
            });
            Log.i(TAG, "load data done: " + datas.size());
        } else {
            Log.i(TAG, "nomore feed");
            isNoMoreComment = true;
        }
    }

    // onCreateView
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Views must be found before loading starts, because loadComment and its callbacks touch
        // the progress views and viewFeed.
        View rootView = inflater.inflate(R.layout.fragment_onmedia_comment_status, container, false);
        setActionBar(rootView, inflater);
        findComponentViews(rootView, inflater, container);
        initDataView(savedInstanceState);

        // With neither a parent comment nor a sub-comment URL there is nothing to load, so an
        // error toast replaces the request.
        if (commentParent == null && TextUtils.isEmpty(urlComment)) {
            mProgressBar.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
            mActivity.showToast(R.string.e601_error_but_undefined);
        } else {
            // In URL mode the URL itself is passed where the parent row id would otherwise go.
            loadComment(TextUtils.isEmpty(urlComment) ? commentParent.getBase64RowId() : urlComment, "");
        }

        setListener();

        return rootView;
    }

    /**
     * This and the following package-level static methods give the anonymous listeners and other
     * package classes access to private state. Each one reads or writes a single field, or
     * forwards to a private method.
     */
    static Resources getAppResources(ReplyCommentFragment object) {
        return object.mRes;
    }

    static ImageButton getSendButton(ReplyCommentFragment object) {
        return object.mSend;
    }

    static String getRowId(ReplyCommentFragment object) {
        return object.rowid;
    }

    static TextView getViewFeed(ReplyCommentFragment object) {
        return object.viewFeed;
    }

    static String getUrlComment(ReplyCommentFragment object) {
        return object.urlComment;
    }

    static void setCommentParent(ReplyCommentFragment object, FeedAction commentParent) {
        object.commentParent = commentParent;
    }

    static FeedAction getCommentParent(ReplyCommentFragment object) {
        return object.commentParent;
    }

    static OnMediaActivityNew getOnMediaActivity(ReplyCommentFragment object) {
        return object.mActivity;
    }

    static ContactBusiness getContactBusiness(ReplyCommentFragment object) {
        return object.mContactBusiness;
    }

    static ApplicationController getApplicationController(ReplyCommentFragment object) {
        return object.mApplication;
    }

    /**
     * Returns the live list as a raw ArrayList, so callers can change what the adapter shows.
     */
    static ArrayList getDatas(ReplyCommentFragment object) {
        return object.datas;
    }

    static boolean isNoMoreComment(ReplyCommentFragment object) {
        return object.isNoMoreComment;
    }

    static boolean isLoading(ReplyCommentFragment object) {
        return object.isLoading;
    }

    static RecyclerView getRecyclerViewComment(ReplyCommentFragment object) {
        return object.mRecyclerViewComment;
    }

    static TagsCompletionView getEditText(ReplyCommentFragment object) {
        return object.mEditText;
    }

    static View getLayoutProgress(ReplyCommentFragment object) {
        return object.mLayoutProgress;
    }

    static ProgressLoading getProgressBar(ReplyCommentFragment object) {
        return object.mProgressBar;
    }

    static void setLoading(ReplyCommentFragment object, boolean isLoading) {
        object.isLoading = isLoading;
    }

    static CommentOnMediaAdapter getCommentAdapter(ReplyCommentFragment object) {
        return object.mAdapter;
    }

    /**
     * Forwards to loadCommentDone, which appends a page or marks the end of the thread.
     */
    static void applyLoadedComments(ReplyCommentFragment replyCommentFragment, ArrayList<FeedAction> listComment, String lastRowId) {
        replyCommentFragment.loadCommentDone(listComment, lastRowId);
    }

    /**
     * Forwards to onLoadMore, which performs the same end-of-thread check.
     */
    static void triggerLoadMore(ReplyCommentFragment replyCommentFragment) {
        replyCommentFragment.onLoadMore();
    }

    /**
     * Wires paging on scroll, keyboard hiding on list touch, send, send-button tint and the link
     * back to the original post; onCreateView calls it once after the first load has started.
     */
    private void setListener() {
        mRecyclerViewComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward and horizontal
                // moves are ignored.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewComment.getLayoutManager();
                    if (layoutManager == null) {
                        Log.e(TAG, "null layoutManager");
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // The last visible position has reached the end. For example, 5 visible
                    // children starting at position 10 with 15 items gives 10 + 5 >= 15, so the
                    // next page is requested unless one is in flight or the thread has ended.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLoading && !isNoMoreComment) {
                            Log.i(TAG, "needToLoad");
                            // neu to load
                            onLoadMore();
                        }
                    }
                }
            }
        });
        InputMethodUtils.hideKeyboardWhenTouch(mRecyclerViewComment, mActivity);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gui comment
                if (getApplicationController(ReplyCommentFragment.this).getReengAccountBusiness().isAnonymousLogin()) {
                    getOnMediaActivity(ReplyCommentFragment.this).showDialogLogin();
                } else {
                    sendCommentStatus();
                }
            }
        });
        // The send icon starts gray and, through the watcher below, takes the accent color while
        // the field holds any text.
        mSend.setColorFilter(ContextCompat.getColor(mActivity, R.color.gray));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    getSendButton(ReplyCommentFragment.this).setColorFilter(ContextCompat.getColor(
                            getOnMediaActivity(ReplyCommentFragment.this), R.color.bg_kakoak));
                } else {
                    getSendButton(ReplyCommentFragment.this).setColorFilter(ContextCompat.getColor(
                            getOnMediaActivity(ReplyCommentFragment.this), R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens a new host activity showing the original post, identified by the row id from the
        // arguments.
        viewFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getOnMediaActivity(ReplyCommentFragment.this), OnMediaActivityNew.class);
                intent.putExtra("type_fragment", 9);
                intent.putExtra("show_preview", true);
                intent.putExtra("row_id", getRowId(ReplyCommentFragment.this));
                getOnMediaActivity(ReplyCommentFragment.this).startActivity(intent, true);
            }
        });
    }

    /**
     * Posts the typed reply. It validates the text, checks connectivity, gathers tags, runs the
     * spam check, shows the reply locally, then reports it to the server. The server reply turns
     * the local entry into a real comment.
     */
    private void sendCommentStatus() {
        String text = mEditText.getText().toString();
        // Empty or whitespace-only input returns silently, with no toast.
        if (text.length() == 0 || TextUtils.isEmpty(text.trim())) {
            return;
        } else {
            if (!NetworkHelper.isConnectInternet(mActivity)) {
                mActivity.showToast(R.string.no_connectivity_check_again);
                return;
            }
            Log.i(TAG, "send text: " + mEditText.getText().toString());

            // Tags come from the users selected as tokens in the field, and textTag is their text
            // form sent with the request.
            ArrayList<TagLordeNix> listTagResult = FeedBusiness.getListTagFromListPhoneNumber(mEditText.getUserInfo());
            textTag = FeedBusiness.getTextTag(listTagResult);

            // The text actually sent is the tag-aware text from the field, trimmed by the helper,
            // not the plain getText value logged above.
            final String textAfterRemoveSpace = TextHelper.trimTextOnMedia(mEditText.getTextTag());
            // The spam check sees the current thread and the user's own number; a positive result
            // shows a failure toast and nothing is posted or cleared.
            boolean spam = mFeedBusiness.checkSpamReplyComment(textAfterRemoveSpace, datas, mApplication.getReengAccountBusiness().getJidNumber());
            if (spam) {
                mActivity.showToast(R.string.comment_onmedia_fail);
            } else {
                // The field is cleared before the request is sent.
                mEditText.resetObject();
                Log.i(TAG, "text after getRaw: " + textAfterRemoveSpace);
                // Local id is an MD5 hash of the user's number and the current time in
                // milliseconds. The server echoes it back as "id_cmt_local" so the reply can be
                // matched to the local entry.
                String idCmtLocal = EncryptUtil.encryptMD5(mApplication.getReengAccountBusiness().getJidNumber() + String.valueOf(System.currentTimeMillis()));
                // The reply appears in the list before the request is made, so the user sees it at
                // once.
                addStatus(textAfterRemoveSpace, listTagResult, idCmtLocal);
                //gui API
                FeedContent feedContent;
                // URL mode sends a new FeedContent holding only the parent URL. Feed mode clones
                // the feed's content, so the fields set below do not change mFeed. A failed clone
                // ends the send with an error toast.
                if (!TextUtils.isEmpty(urlParent) && !TextUtils.isEmpty(urlComment)) {
                    feedContent = new FeedContent();
                    feedContent.setUrl(urlParent);
                } else {
                    feedContent = null;
                    try {
                        feedContent = (FeedContent) mFeed.getFeedContent().clone();
                    } catch (Exception e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                    }
                    if (feedContent == null) {
                        mActivity.showToast(R.string.e601_error_but_undefined);
                        return;
                    }
                }
                feedContent.setContentAction("COMMENT");
                feedContent.setIdCmtLocal(idCmtLocal);
                // Reports a COMMENT action against the parent's row id with the trimmed text and
                // tag text; the local id travels inside feedContent.
                rest.logAppV6(feedContent.getUrl(), commentParent.getBase64RowId(),
                        feedContent, FeedModelOnMedia.ActionLogApp.COMMENT, textAfterRemoveSpace, "", textTag, null, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, "actionComment: onresponse: " + response);
                                mProgressBar.setVisibility(View.GONE);
                                try {
                                    JSONObject responseModel = new JSONObject(response);
                                    if (responseModel.has("code")) {
                                        int code = responseModel.getInt("code");
                                        // On code 200 the server's row id is attached to the local
                                        // reply whose id matches "id_cmt_local"; any other code, a
                                        // missing code or unparsable JSON only shows a toast.
                                        if (code == 200) {
                                            String base64RowId = responseModel.optString("base64RowID");
                                            String idCmtLocal = responseModel.optString("id_cmt_local");
                                            if (updatePostedComment(ReplyCommentFragment.this, idCmtLocal, base64RowId)) {
                                                Log.i(TAG, "find comment success");
                                                getCommentAdapter(ReplyCommentFragment.this).notifyDataSetChanged();
                                            } else {
                                                Log.e(TAG, "cant find comment");
                                            }
                                        } else {
                                            //show error
                                            getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.comment_not_success);
                                        }
                                    } else {
                                        //show error
                                        getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.comment_not_success);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception", e);
                                    getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.comment_not_success);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.i(TAG, "Response error" + error.getMessage());
                                mProgressBar.setVisibility(View.GONE);
                                getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.comment_not_success);
                            }
                        });
            }
        }
    }

    /**
     * Builds the user's own reply with both timestamps set to now, marks it as a reply and keeps
     * its local id for matching. It inserts it under the parent, bumps the parent's count,
     * remembers it for onDetach and scrolls to the top.
     */
    private void addStatus(String text, ArrayList<TagLordeNix> list, String idCmtLocal) {
        String number = mApplication.getReengAccountBusiness().getJidNumber();
        FeedAction feedStatus = new FeedAction(number, text, System.currentTimeMillis(), System.currentTimeMillis());
        feedStatus.setReplyCmt(true);
        feedStatus.setIdCmtLocal(idCmtLocal);
        // An empty tag list is not stored, so the reply keeps whatever tag list FeedAction starts
        // with.
        if (!list.isEmpty()) {
            feedStatus.setListTag(list);
        }
        // Index 1 places the reply right below the parent and needs datas to hold at least the
        // parent; an empty list would throw IndexOutOfBoundsException.
        datas.add(1, feedStatus);
        addComment(feedStatus);
        // Raising the count also keeps loadComment's zero-comment shortcut from firing for this
        // parent afterwards.
        commentParent.setNumberCmt(commentParent.getNumberCmt() + 1);
        lastComment = feedStatus;
        mAdapter.notifyDataSetChanged();
        // Posted to the view so the scroll runs after the adapter change has been laid out.
        mRecyclerViewComment.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewComment.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    /**
     * Keyed by local id. A second comment with the same id replaces the earlier entry.
     */
    private void addComment(FeedAction commentStatus) {
        listCommentPosting.put(commentStatus.getIdCmtLocal(), commentStatus);
    }

    //return true if find comment
    private boolean updateComment(String idCmtLocal, String base64RowId) {
        // On a match the comment gets its server row id, its local id is cleared and its entry
        // removed, so a second reply carrying the same id returns false.
        if (listCommentPosting.containsKey(idCmtLocal)) {
            //find comment, update
            FeedAction feedAction = listCommentPosting.get(idCmtLocal);
            feedAction.setBase64RowId(base64RowId);
            feedAction.setIdCmtLocal("");
            listCommentPosting.remove(idCmtLocal);
            return true;
        } else {
            return false;
        }
    }

    static boolean updatePostedComment(ReplyCommentFragment replyCommentFragment, String idCmtLocal, String base64RowId) {
        return replyCommentFragment.updateComment(idCmtLocal, base64RowId);
    }

    static void triggerSendComment(ReplyCommentFragment replyCommentFragment) {
        replyCommentFragment.sendCommentStatus();
    }

    @Override
    public void onDetach() {
        // Tells the activity to refresh its comment list if anything changed here; lastComment is
        // null when only likes were clicked.
        if (mActivity != null && (didClickLike || lastComment != null)) {
            mActivity.notifyAdapterListComment(lastComment);
        }
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host activity is not OnMediaActivityNew. A
        // non-Activity context leaves every field null, which later lifecycle calls do not handle.
        if (context instanceof Activity) {
            mActivity = (OnMediaActivityNew) context;
            mApplication = (ApplicationController) context.getApplicationContext();
            mRes = mApplication.getResources();
            rest = new WSOnMedia(mApplication);
            mHandler = new Handler();
            mFeedBusiness = mApplication.getFeedBusiness();
            mContactBusiness = mApplication.getContactBusiness();
            eventOnMediaHelper = new EventOnMediaHelper(mActivity);
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's own toolbar is hidden because this layout draws its own action bar.
        if (mActivity.getToolBarView() != null) {
            mActivity.getToolBarView().setVisibility(View.GONE);
        }
        if (getArguments() != null) {
            // In feed mode the parent comment is read from the activity, not from the bundle.
            commentParent = mActivity.getFeedAction();
            mFeed = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");

            urlComment = getArguments().getString("url_sub_comment");
            urlParent = getArguments().getString("data");
            rowid = getArguments().getString("row_id");
            needShowKeyboard = getArguments().getBoolean("need_show_keyboard");
            // Only feed mode, with a parent and a feed but no sub-comment URL, puts the parent at
            // index 0 now; URL mode waits for the first page.
            if (commentParent != null && mFeed != null && TextUtils.isEmpty(urlComment)) {
                datas.add(commentParent);
            }
        } else {
            // Without arguments the screen cannot load anything, so it closes itself and shows an
            // error.
            mActivity.onBackPressed();
            mActivity.showToast(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms tag clicks on return, for example after the profile opened by OnClickUser is
        // closed.
        enableClickTag = true;
        Log.i(TAG, "enableClickTag: " + enableClickTag);
    }

    @Override
    public void onClick(View view, int pos, Object object) {

    }

    @Override
    public void onLongClick(View view, int pos, Object object) {

    }

    @Override
    public void onAvatarClick(UserInfo userInfo) {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mActivity.showDialogLogin();
        } else if (userInfo != null) {
            eventOnMediaHelper.processUserClick(userInfo);
        }
    }

    /**
     * Likes or unlikes a comment row. The row is refreshed at once and the action is logged to the
     * server; server failures only show a toast.
     */
    @Override
    public void onClickLike(FeedAction feed, final int pos) {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            mActivity.showDialogLogin();
        } else {
            FeedModelOnMedia.ActionLogApp actionLogApp;
            // The action follows the like flag already on the item: 1 sends LIKE, anything else
            // sends UNLIKE.
            if (feed.getIsLike() == 1) {
                actionLogApp = FeedModelOnMedia.ActionLogApp.LIKE;
            } else {
                actionLogApp = FeedModelOnMedia.ActionLogApp.UNLIKE;
            }
            didClickLike = true;
            mAdapter.notifyItemChanged(pos);
            FeedContent feedContent;
            // Same choice as in sendCommentStatus: the parent URL in URL mode, otherwise a clone
            // of the feed content, and an error toast if neither is available.
            if (!TextUtils.isEmpty(urlParent) && !TextUtils.isEmpty(urlComment)) {
                feedContent = new FeedContent();
                feedContent.setUrl(urlParent);
            } else {
                feedContent = null;
                try {
                    feedContent = (FeedContent) mFeed.getFeedContent().clone();
                } catch (Exception e) {
                    Log.e(TAG, "CloneNotSupportedException", e);
                }
                if (feedContent == null) {
                    mActivity.showToast(R.string.e601_error_but_undefined);
                    return;
                }
            }
            feedContent.setContentAction("COMMENT");
            // The liked comment's row id goes in the slot where sendCommentStatus passes an empty
            // string, and no text or tag is sent.
            rest.logAppV6(feedContent.getUrl(), commentParent.getBase64RowId(),
                    feedContent, actionLogApp, "", feed.getBase64RowId(), "", null, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.i(TAG, "actionLike: onresponse: " + response);
                            try {
                                JSONObject responseModel = new JSONObject(response);
                                if (responseModel.has("code")) {
                                    int code = responseModel.getInt("code");
                                    // Success needs no further work because the row was updated
                                    // before the request.
                                    if (code == 200) {
                                    } else {
                                        getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.e601_error_but_undefined);
                                    }
                                } else {
                                    //show error
                                    getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.e601_error_but_undefined);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Exception", e);
                                getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.e601_error_but_undefined);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            getOnMediaActivity(ReplyCommentFragment.this).showToast(R.string.e601_error_but_undefined);
                        }
                    });
        }
    }

    @Override
    public void onClickListLike(FeedAction feed) {
        // The likers list opens only when the comment has at least one like.
        if (feed.getNumberLike() > 0) {
            NavigateActivityHelper.navigateToOnMediaLikeOrShare(mActivity, feed.getBase64RowId(), true);
        }
    }

    @Override
    public void onLongClickItem(FeedAction item) {

    }

    @Override
    public void OnClickUser(String msisdn, String name) {
        Log.i(TAG, "enableClickTag: " + enableClickTag);
        // Clicks toggle: a click while armed opens the profile and disarms, and the next click
        // while disarmed only re-arms. For example, two quick taps open one profile.
        if (enableClickTag) {
            if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                mActivity.showDialogLogin();
            } else {
                enableClickTag = false;
                Log.i(TAG, "msisdn: " + msisdn);
                // A minimal UserInfo is built from the tag's number and name with fixed type and
                // state values before the shared click handler takes over.
                UserInfo userInfo = new UserInfo();
                userInfo.setMsisdn(msisdn);
                userInfo.setName(name);
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);

                eventOnMediaHelper.processUserClick(userInfo);
            }
        } else {
            enableClickTag = true;
        }
    }

    @Override
    public void onClickReply(FeedAction cmt, int pos, boolean reply) {
        handleReplyComment(cmt);
    }

    /**
     * Starts a reply to a given comment by making its author the only tag in the input field, then
     * focusing the field with the caret at the end.
     */
    private void handleReplyComment(final FeedAction cmt) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = cmt.getUserInfo();
                PhoneNumber phoneNumber = getContactBusiness(ReplyCommentFragment.this).getPhoneNumberFromNumber(userInfo.getMsisdn());
                // Authors not found in contacts get a PhoneNumber built from the comment's user
                // info, with the name copied into all three name fields.
                if (phoneNumber == null) {
                    phoneNumber = new PhoneNumber();
                    phoneNumber.setJidNumber(userInfo.getMsisdn());
                    phoneNumber.setName(userInfo.getName());
                    phoneNumber.setNameUnicode(userInfo.getName());
                    phoneNumber.setNickName(userInfo.getName());
                }
                // Existing tokens are cleared so the field holds only this author.
                getEditText(ReplyCommentFragment.this).resetObject();
                getEditText(ReplyCommentFragment.this).setSelectedObject(phoneNumber);
                getEditText(ReplyCommentFragment.this).addObject(phoneNumber);
            }
        });

        // Delayed 100 ms so the token added above is in the text before the caret is moved to its
        // end.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.showSoftKeyboard(mActivity, mEditText);
                int selection = getEditText(ReplyCommentFragment.this).getText().toString().length();
                Log.i(TAG, "selection: " + selection);
                getEditText(ReplyCommentFragment.this).setSelection(selection);
                getEditText(ReplyCommentFragment.this).requestFocus();
            }
        }, 100);

    }

    @Override
    public void onStop() {
        // The keyboard is hidden when the screen stops, so it does not stay open over the next
        // screen.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.hideSoftKeyboard(mActivity);
            }
        });
        super.onStop();
    }
}
