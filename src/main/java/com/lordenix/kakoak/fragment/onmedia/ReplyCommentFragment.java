/*
 * Shows one comment with its replies, loads more replies page by page as the list scrolls down,
 * and lets a signed-in user post a reply or like a reply. It runs in one of two modes. In feed
 * mode, built from a feed model, the comment comes from the host activity and is placed first in
 * the list. In URL mode, built from a sub-comment URL, the comment arrives with the first page of
 * replies. The comments list is shared with CommentAdapter: index 0 holds the comment being
 * replied to, and new local replies go in at index 1. A posted reply waits in a map under a
 * locally generated id until the server response supplies its row id, and on detach the host
 * activity is told about any like or reply.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.MentionAdapter;
import com.lordenix.kakoak.adapter.onmedia.CommentAdapter;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.CommentActionListener;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.FeedAction;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.HashUtils;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.tokenautocomplete.TagsCompletionView;
import com.lordenix.kakoak.ui.tokenautocomplete.TokenCompleteTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Serves as the tag click handler, the comment action listener and the item click listener handed
 * to CommentAdapter; item clicks, long clicks and removals do nothing here.
 */
public class ReplyCommentFragment extends Fragment  implements TagLordeNix.OnClickTag, CommentActionListener, ItemClickListener {
    public String tag = ReplyCommentFragment.class.getSimpleName();

    private Resources resources;
    private OnMediaActivityNew activity;
    private ApplicationController app;
    private Handler handler;

    private View loadMoreLayout;
    private View loadingFooter;
    private ProgressLoading progressLoading;

    private RecyclerView commentList;
    /**
     * Scroll bookkeeping that the scroll listener fills in and compares to decide when to ask for
     * the next page.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private DiscoveryManager tagHelper;
    private AlbumNavigator userActionHelper;

    /**
     * Stops one tag from opening a profile twice: OnClickUser clears it after opening a profile,
     * and onResume sets it again.
     */
    private boolean clickTagEnabled = true;
    /**
     * Set once a page comes back empty or null; the scroll listener and loadMoreComments then
     * request nothing more.
     */
    private boolean noMoreComments;
    /**
     * True while a request sent by loadComments waits for its success callback; the scroll
     * listener loads nothing while it is set.
     */
    private boolean loading;

    private CommentAdapter commentAdapter;
    private TextView originalPostView;

    /**
     * The comment being replied to: its row id is the parent id for likes and replies, and its
     * reply count grows with each send.
     */
    private FeedAction postAction;
    /**
     * Non-empty only in URL mode; when both it and data are set, data becomes the content URL for
     * likes and replies.
     */
    private String subCommentUrl;
    private String data;
    /**
     * Passed on when opening the original post; it is null in feed mode because that newInstance
     * stores no row_id.
     */
    private String rowId;

    private FeedModelOnMedia feedModel;
    private ArrayList<FeedAction> comments = new ArrayList<>();
    /**
     * Set by a like so that onDetach reports back even when no reply was sent.
     */
    private boolean actionChanged = false;
    private FeedActionRequest feedApi;

    /**
     * The latest reply added locally, handed to the activity on detach.
     */
    private FeedAction pendingAction;
    private TagsCompletionView inputText;
    private MentionAdapter mentionAdapter;
    private String tagsJson;
    private ContactManager contactManager;
    private ImageButton sendButton;
    private boolean showKeyboard;
    /**
     * Local replies still waiting for a server row id, keyed by their local id.
     */
    private HashMap<String, FeedAction> pendingComments = new HashMap<>();

    public ReplyCommentFragment() {
    }

    /**
     * Feed-mode factory: the comment itself is fetched from the activity in onCreate, and
     * showKeyboard opens the keyboard once the views are bound.
     */
    public static ReplyCommentFragment newInstance(FeedModelOnMedia feedModel, boolean showKeyboard) {
        ReplyCommentFragment fragment = new ReplyCommentFragment();

        Bundle args = new Bundle();
        args.putSerializable("feeds_data", feedModel);
        args.putSerializable("need_show_keyboard", showKeyboard);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * URL-mode factory: the replied-to comment comes from the first page loaded from
     * urlSubComment, and rowId is used to open the original post.
     */
    public static ReplyCommentFragment newInstance(String data, String urlSubComment, String rowId) {
        ReplyCommentFragment fragment = new ReplyCommentFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("url_sub_comment", urlSubComment);
        args.putSerializable("row_id", rowId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Fields are set only for an Activity context; the cast requires an OnMediaActivityNew
        // host and throws ClassCastException for any other activity.
        if (context instanceof Activity){
            this.activity = (OnMediaActivityNew) context;
            this.app = (ApplicationController) this.activity.getApplicationContext();
            resources = app.getResources();
            feedApi = new FeedActionRequest(app);

            this.handler = new Handler();
            tagHelper = app.getProfileManager();
            contactManager = app.getChatManager();
            userActionHelper = new AlbumNavigator(activity);
        }
        super.onAttach(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host toolbar is hidden because this layout has its own title bar with a close
        // button.
        if(activity.getToolBar()!=null) {
            activity.getToolBar().setVisibility(View.GONE);
        }
        if(getArguments() != null) {
            // The comment is fetched from the activity in both modes; in URL mode the first loaded
            // page replaces it.
            postAction = activity.onInviteRequested();
            this.feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
            subCommentUrl = getArguments().getString("url_sub_comment");
            data = getArguments().getString("data");
            rowId = getArguments().getString("row_id");
            showKeyboard = getArguments().getBoolean("need_show_keyboard");
            // Only feed mode puts the comment at index 0 here; URL mode adds it in the first load
            // callback, so either mode adds it once.
            if (postAction != null && feedModel != null){
                if (TextUtils.isEmpty(subCommentUrl)) {
                    comments.add(postAction);
                }
            }
        } else {
            // Without arguments no mode can be chosen, so the fragment closes itself and shows a
            // generic error.
            activity.onBackPressed();
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void onDetach() {
        if (activity != null) {
            // Reports when a like changed or a reply was added; pendingAction is null when only a
            // like changed.
            if (actionChanged || pendingAction != null) {
                activity.notifyCommentAction(pendingAction);
            }
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables tag clicks after returning from a profile opened by OnClickUser.
        clickTagEnabled = true;
        Logger.info(tag, "enableClickTag: " + clickTagEnabled);
    }

    @Override
    public void onStop() {
        // Hides the soft keyboard whenever the fragment stops, posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.hideKeyboard(activity);
            }
        });
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onmedia_comment_status, container, false);
        initViewState(rootView, inflater);
        bindViews(rootView, inflater, container);
        restoreState(savedInstanceState);
        // With no comment and no URL there is nothing to load, so the progress views are hidden
        // and an error is shown.
        if (this.postAction == null && TextUtils.isEmpty(subCommentUrl)) {
            progressLoading.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        } else {
            // Feed mode loads by the comment's row id and URL mode by the URL; an empty last row
            // id asks for the first page.
            String temp = TextUtils.isEmpty(subCommentUrl) ? this.postAction.getBase64RowId() : subCommentUrl;
            loadComments(temp, "");
        }
        setListeners();
        return rootView;
    }

    private void initViewState(View rootView, LayoutInflater inflater) {

    }
    private void bindViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        progressLoading = (ProgressLoading) rootView.findViewById(R.id.progress_comment);
        progressLoading.setVisibility(View.GONE);
        commentList = (RecyclerView) rootView.findViewById(R.id.list_comment_onmedia);
        commentList.setLayoutManager(new LinearLayoutManager(app));

        sendButton = (ImageButton) rootView.findViewById(R.id.person_chat_detail_send_reeng_text);
        sendButton.setVisibility(View.VISIBLE);

        // The like and overflow icons of the shared layout are hidden, and the same local variable
        // is reused for each icon.
        ImageView backButton = (ImageView) rootView.findViewById(R.id.img_like_content);
        backButton.setVisibility(View.GONE);
        backButton = (ImageView) rootView.findViewById(R.id.img_like_content_ab);
        backButton.setVisibility(View.GONE);
        backButton = (ImageView) rootView.findViewById(R.id.img_over_flow);
        backButton.setVisibility(View.GONE);

        TextView titleABar = (TextView) rootView.findViewById(R.id.ab_title);
        titleABar.setText(resources.getString(R.string.title_reply_comment));
        titleABar.setTextColor(ContextCompat.getColor(app, R.color.text_ab_title));
        titleABar.setTextSize(17);
        titleABar.setTypeface(titleABar.getTypeface(), Typeface.BOLD);
        titleABar.setOnClickListener(null);

        ImageView closeReplyButton = (ImageView) rootView.findViewById(R.id.ab_close);
        closeReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        inputText = (TagsCompletionView) rootView.findViewById(R.id.person_chat_detail_input_text);
        inputText.setHint(R.string.onmedia_hint_enter_comment);
        ArrayList<ContactModel> contacts = app.getChatManager().getContactList();
        // A null contact list falls back to an empty one, so MentionAdapter always gets a list.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        mentionAdapter = new MentionAdapter(app, contacts, inputText);
        inputText.setAdapter(mentionAdapter);
        if (showKeyboard) {
            // Posted on the fragment's handler with a 100 ms delay, so focus and the keyboard are
            // requested after onCreateView has returned.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardHelper.showKeyboard(activity, inputText);
                    inputText.requestFocus();
                }
            }, 100);
        }
        inputText.setThreshold(0);
        mentionAdapter.setOnChangeItemListener(new TokenCompleteTextView.OnChangeItemListener() {
            @Override
            public void onChangeItem(int itemCount) {
                Logger.info(tag, "onChangeItem: " +itemCount);
                // More than two suggestions cap the drop-down at the max_height_drop_down_tag
                // dimension; for example, three contacts get the fixed height, while two or fewer
                // wrap their content.
                if (itemCount > 2) {
                    int maxHeight = resources.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                    inputText.setDropDownHeight(maxHeight);
                } else {
                    inputText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });

        // The footer holds the load-more spinner and is appended after the comments by
        // HeaderFooterAdapter; its no-comment label stays hidden.
        loadingFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = loadingFooter.findViewById(R.id.load_more_layout);
        TextView noCommentsLabel = (TextView) loadingFooter.findViewById(R.id.layout_no_comment);
        noCommentsLabel.setVisibility(View.GONE);

        // The adapter gets the comments list itself, so later additions to it appear after a
        // notify call; this fragment handles tags, comment actions and item clicks.
        commentAdapter = new CommentAdapter(app, comments, this, this, this);
        commentAdapter.setReplyMode(true);
        HeaderFooterAdapter commentWithFooterAdapter = new HeaderFooterAdapter(commentAdapter);
        commentWithFooterAdapter.addFooter(loadingFooter);
        commentList.setAdapter(commentWithFooterAdapter);
        originalPostView = (TextView) rootView.findViewById(R.id.view_feed);
        // Link back to the original post; the first URL-mode load makes it visible.
        originalPostView.setText(Html.fromHtml(resources.getString(R.string.back_to_original_post)));
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    private void setListeners() {
        commentList.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling up never triggers a page load.
                if (dy > 0) { //check for scroll down
                    LinearLayoutManager layoutManager = (LinearLayoutManager) commentList.getLayoutManager();
                    if (layoutManager == null) {
                        Logger.error(tag, "null layoutManager");
                        return;
                    }
                    firstVisibleItem = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();
                    // The next page is requested once firstVisibleItem plus visibleItemCount
                    // reaches totalItemCount, for example 3 + 7 >= 10, unless a request is in
                    // flight or the last page was empty.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        if (!loading && !noMoreComments) {
                            Logger.info(tag, "needToLoad");
                            loadMoreComments();
                        }
                    }
                }
            }
        });

        KeyboardHelper.setupHideKeyboard(commentList,activity);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous accounts get the login popup instead of sending.
                if (app.getAccountManager().isAnonymousLogin()) {
                    activity.showLoginPopup();
                } else {
                    sendComment();
                }

            }
        });

        // The send icon starts gray and takes the accent color while the input has text;
        // sendComment still checks the text on its own.
        sendButton.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    sendButton.setColorFilter(ContextCompat.getColor(activity, R.color.bg_kakoak));
                } else {
                    sendButton.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        originalPostView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new host activity for the original post, passing the rowId given to
                // newInstance.
                Intent intent = new Intent(activity, OnMediaActivityNew.class);
                intent.putExtra("type_fragment", 9);
                intent.putExtra("show_preview", true);
                intent.putExtra("row_id", rowId);
                activity.openActivity(intent, true);
            }
        });
    }

    private void loadMoreComments() {
        // Pages by passing the row id of the last item in the list as the cursor for the next
        // request.
        if (!noMoreComments) {
            Logger.info(tag, "loaddata onLoadMore " + getLastCommentRowId());
            loadComments(postAction.getBase64RowId(), getLastCommentRowId());
        } else {
            Logger.info(tag, "loaddata onLoadMore nomorefeed");
            loadMoreLayout.setVisibility(View.GONE);
        }
    }

    private String getLastCommentRowId() {
        // An empty list gives an empty string, which loadComments treats as a first-page request.
        if (comments != null && !comments.isEmpty()) {
            FeedAction lastAction = comments.get(comments.size() - 1);
            return lastAction.getBase64RowId();
        } else {
            return "";
        }
    }

    @Override
    public void OnClickUser(String msisdn, String name) {
        Logger.info(tag, "enableClickTag: " + clickTagEnabled);
        // The flag toggles: a click while it is disabled only re-enables it, so the click after
        // that opens the profile.
        if (clickTagEnabled) { // must disable click after click
            if (app.getAccountManager().isAnonymousLogin()) {
                activity.showLoginPopup();
            } else {
                clickTagEnabled = false;
                Logger.info(tag, "msisdn: " + msisdn);

                // Builds a minimal UserInfo from the tag's msisdn and name, with fixed type and
                // state values.
                UserInfo user = new UserInfo();
                user.setMsisdn(msisdn);
                user.setName(name);
                user.setUser_type(0);
                user.setStateLordeNix(1);

                userActionHelper.openProfile(user);
            }

        } else { //then enable click
            clickTagEnabled = true;
        }
    }

    @Override
    public void onUserSelected(UserInfo selectedUser) {
        if (app.getAccountManager().isAnonymousLogin()) {
            activity.showLoginPopup();
        } else {
            // A null user is ignored.
            if (selectedUser != null) {
                userActionHelper.openProfile(selectedUser);
            }
        }
    }

    @Override
    public void onActionRemoved(FeedAction feedAction) {

    }

    @Override
    public void onItemUpdated(FeedAction feedAction, int adapterPosition, boolean loadImage) {
        // An item update is used as the reply trigger: the item's author is put into the input as
        // a mention.
        mentionUser(feedAction);
    }

    private void mentionUser(final FeedAction feedAction) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserInfo user = feedAction.getUserInfo();
                // The author is looked up in the contacts so the mention shows the saved name; an
                // unknown msisdn gets a contact built from the author's name.
                ContactModel contact = contactManager.getContact(user.getMsisdn());
                if (contact == null) {
                    contact = new ContactModel();
                    contact.setMsisdn(user.getMsisdn());
                    contact.setName(user.getName());
                    contact.setNickName(user.getName());
                    contact.setNameUnicode(user.getName());
                }
                // The input is cleared before the author is set and added as the token.
                inputText.clearText();
                inputText.setSelectedObject(contact);
                inputText.addContact(contact);
            }
        });
        // Runs 100 ms later on the handler, after the UI update above, and moves the cursor to the
        // end of the text so typing continues after the mention.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.showKeyboard(activity, inputText);
                int selection = inputText.getText().toString().length();
                Logger.info(tag, "selection: " + selection);
                inputText.setSelection(selection);
                inputText.requestFocus();
            }
        }, 100);
    }
    @Override
    public void onLikeClick(FeedAction feedAction, int adapterPosition) {
        if (app.getAccountManager().isAnonymousLogin()) {
            activity.showLoginPopup();
        } else {
            FeedModelOnMedia.ActionLogApp actionLogApp;
            // The like flag is read as it stands when the click arrives: 1 sends LIKE, any other
            // value sends UNLIKE.
            if (feedAction.getIsLike() == 1) {
                actionLogApp = FeedModelOnMedia.ActionLogApp.LIKE;
            } else {
                actionLogApp = FeedModelOnMedia.ActionLogApp.UNLIKE;
            }
            // Marks a change for onDetach and redraws the row before the request is sent, without
            // waiting for the server.
            actionChanged = true;
            commentAdapter.notifyItemChanged(adapterPosition);
            FeedContent content = null;
            // URL mode with data uses a new content that holds only the URL; otherwise the feed
            // content is cloned and the clone is changed below. A failed clone, including a null
            // feedModel, shows an error and returns.
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(subCommentUrl)) {
                content = new FeedContent();
                content.setUrl(data);
            } else {
                try {
                    content = feedModel.getFeedContent().clone();
                } catch (Exception e) {
                    Logger.error(tag, "CloneNotSupportedException", e);
                }
                if (content == null) {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                    return;
                }
            }

            content.setContentAction("COMMENT");
            // Compared with sendComment, this call leaves the body and tags empty and passes the
            // liked reply's row id instead.
            feedApi.postFeedAction(content.getUrl(), postAction.getBase64RowId(), content, actionLogApp, "", feedAction.getBase64RowId(), "", null, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.info(tag, "actionLike: onresponse: " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a code field equal to 200 counts as success; a missing field,
                        // another code or an unparsable body shows an error and leaves the redrawn
                        // row as it is.
                        if (jsonObject.has("code")) {
                            int code = jsonObject.getInt("code");
                            if (code != 200) {
                                activity.showToastResAsync(R.string.e601_error_but_undefined);
                            }
                        } else {
                            activity.showToastResAsync(R.string.e601_error_but_undefined);
                        }
                    } catch (Exception e) {
                        Logger.error(tag, "Exception", e);
                        activity.showToastResAsync(R.string.e601_error_but_undefined);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            });
        }
    }

    @Override
    public void onNumberLikeClick(FeedAction feedAction) {
        // Likers are listed only when the count is positive.
        if (feedAction.getNumberLike() > 0) {

            ChatNavigator.showListLike(activity, feedAction.getBase64RowId(), true);
        }
    }

    @Override
    public void onItemClick(View view, int pos, Object item) {

    }

    @Override
    public void onItemLongClick(View view, int pos, Object item) {

    }

    private void loadComments(final String url, final String lastRowId) {
        // Returns at once when the comment reports zero replies, so a known-empty thread sends no
        // request.
        if (postAction != null && postAction.getNumberCmt() == 0) {
            progressLoading.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
            return;
        }
        if (activity != null) {
            // When offline, a toast is shown, the progress views are hidden, and loading stays as
            // it was.
            if (!NetworkUtils.isConnected(activity)) {
                activity.showToastResAsync(R.string.no_connectivity_check_again);
                progressLoading.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.GONE);
                return;
            }

            // loading is set before the request so the scroll listener does not send a second one
            // meanwhile.
            loading = true;
            loadMoreLayout.setVisibility(View.VISIBLE);

            // A first-page request hides the inline progress view and leaves the footer spinner
            // showing.
            if (TextUtils.isEmpty(lastRowId)) {
                progressLoading.setVisibility(View.GONE);
            }
            Logger.info(tag,"loadComment fragment comment: " + toString()+" | " + Integer.toHexString(System.identityHashCode(this)));
            feedApi.getComments(url, lastRowId, new ConnectionFeedInterface.CommentsCallback() {
                @Override
                public void onCommentsLoaded(ArrayList<FeedAction> listComment, ArrayList<UserInfo> mentionList, FeedAction originFeed, long timestamp) {
                    loading = false;
                    // On the first URL-mode page, the server's origin comment becomes postAction
                    // and takes index 0 before the replies are appended after it.
                    if (TextUtils.isEmpty(lastRowId) && !TextUtils.isEmpty(subCommentUrl)) {
                        postAction = originFeed;
                        comments.add(postAction);
                        originalPostView.setVisibility(View.VISIBLE);
                    }
                    progressLoading.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);
                    showComments(listComment, lastRowId);

                }

                @Override
                public void onCommentsError(int errorCode, String msg) {
                }
            }, Integer.toHexString(System.identityHashCode(this)), true);
        }
    }

    private void showComments(ArrayList<FeedAction> listComment, String lastRowId) {
        loadMoreLayout.setVisibility(View.GONE);
        // A non-empty page is appended and clears noMoreComments; an empty or null page sets it,
        // which ends paging.
        if (listComment != null && !listComment.isEmpty()) {
            noMoreComments = false;
            comments.addAll(listComment);
            // The adapter refresh is posted to the handler, which was created on the main thread,
            // so it runs there after the callback returns.
            handler.post(new Runnable() {
                public void run() {
                    commentAdapter.setListComment(comments);
                    commentAdapter.notifyDataSetChanged();
                }
            });
            Logger.info(tag, "load data done: " + comments.size());
        } else {
            Logger.info(tag, "nomore feed");
            noMoreComments = true;
        }
    }

    private void sendComment() {
        String textWatcher = inputText.getText().toString();
        // Empty or whitespace-only text is dropped without a message.
        if (textWatcher.length() == 0 || TextUtils.isEmpty(textWatcher.trim())) {
            return;
        }

        if (!NetworkUtils.isConnected(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        Logger.info(tag, "send text: " + inputText.getText().toString());

        ArrayList<TagLordeNix> listTag;
        // Mentions in the input become tags and their JSON; ClipboardHelper then reduces the
        // tagged text to the raw body.
        listTag = tagHelper.getListTag(inputText.getUserInfo());
        tagsJson = tagHelper.getTagsJson(listTag);
        String rawValue = inputText.getTextTag();
        String body = ClipboardHelper.getRawText(rawValue);
        // isInvalidComment gets the body, the current list and the user's own msisdn; a rejected
        // body leaves the input text in place.
        if (tagHelper.isInvalidComment(body, comments, app.getAccountManager().getMsisdn())) {
            activity.showToastResAsync(R.string.comment_onmedia_fail);
            return;
        }
        inputText.clearText();

        Logger.info(tag, "text after getRaw: " + body);

        String text = body;
        // The local id hashes the user's msisdn together with the current time, giving a key that
        // the server's id_cmt_local can be matched against.
        String idCmtLocal = HashUtils.hash(app.getAccountManager().getMsisdn() + String.valueOf(System.currentTimeMillis()));
        // The reply is added to the list before the request content is built.
        addPendingComment(text, listTag, idCmtLocal);

        FeedContent content = null;
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(subCommentUrl)) {
            content = new FeedContent();
            content.setUrl(data);
        } else {
            try {
                content = feedModel.getFeedContent().clone();
            } catch (Exception e) {
                Logger.error(tag, "CloneNotSupportedException", e);
            }
            if (content == null) {
                activity.showToastResAsync(R.string.e601_error_but_undefined);
                return;
            }
        }
        content.setContentAction("COMMENT");
        // The local id goes along with the content so the response can name the pending reply it
        // belongs to.
        content.setIdCmtLocal(idCmtLocal);
        feedApi.postFeedAction(content.getUrl(), postAction.getBase64RowId(), content, FeedModelOnMedia.ActionLogApp.COMMENT, body, "", tagsJson, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.info(tag, "actionComment: onresponse: " + response);
                progressLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        // On success, the response's base64RowID goes to the pending reply matched
                        // by id_cmt_local, and the list redraws.
                        if (code != 200) {
                            activity.showToastResAsync(R.string.comment_not_success);
                        } else {
                            String base64RowId = jsonObject.optString("base64RowID");
                            String cmtLocalId = jsonObject.optString("id_cmt_local");
                            if (resolvePendingComment(cmtLocalId, base64RowId)) {
                                Logger.info(tag, "find comment success");
                                commentAdapter.notifyDataSetChanged();
                            } else {
                                Logger.error(tag, "cant find comment");
                            }
                        }
                    } else {
                        activity.showToastResAsync(R.string.comment_not_success);
                    }
                } catch (Exception e) {
                    Logger.error(tag, "Exception", e);
                    activity.showToastResAsync(R.string.comment_not_success);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.info(tag, "Response error" + error.getMessage());
                progressLoading.setVisibility(View.GONE);
                activity.showToastResAsync(R.string.comment_not_success);
            }
        });
    }

    private void addPendingComment(String body, ArrayList<TagLordeNix> listTag, String idCmtLocal) {
        String myMsisdn = app.getAccountManager().getMsisdn();
        FeedAction pendingComment = new FeedAction(myMsisdn, body, System.currentTimeMillis(), System.currentTimeMillis());
        pendingComment.setReplyCmt(true);
        pendingComment.setIdCmtLocal(idCmtLocal);
        if (!listTag.isEmpty()) {
            pendingComment.setListTag(listTag);
        }
        // Index 1 puts the newest reply right after the replied-to comment at index 0, so that
        // comment must already be in the list.
        comments.add(1, pendingComment);
        registerPendingComment(pendingComment);
        // Raises the local reply count, which also means loadComments no longer skips a comment
        // that had zero replies.
        postAction.setNumberCmt(postAction.getNumberCmt() + 1);
        pendingAction = pendingComment;
        commentAdapter.notifyDataSetChanged();
        // Posted on the list's queue so it runs after the data change above has been applied.
        commentList.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager lManager = (LinearLayoutManager) commentList.getLayoutManager();
                lManager.b(0, 0);
            }
        });
    }

    private void registerPendingComment(FeedAction pendingComment) {
        // Keyed by local id; a repeated id replaces the earlier entry.
        pendingComments.put(pendingComment.getIdCmtLocal(), pendingComment);
    }

    // Gives the locally added comment the row id returned by the server.
    private boolean resolvePendingComment(String idCmtLocal, String pendingBase64RowId) {
        // A missing key, such as the empty string optString returns when id_cmt_local is absent,
        // returns false and changes nothing.
        if (pendingComments.containsKey(idCmtLocal)) {
            FeedAction pendingComment = pendingComments.get(idCmtLocal);
            pendingComment.setBase64RowId(pendingBase64RowId);
            // Clearing the local id and removing the map entry means a repeated response with the
            // same id finds nothing.
            pendingComment.setIdCmtLocal("");
            pendingComments.remove(idCmtLocal);
            return true;
        } else {
            return false;
        }
    }
}
