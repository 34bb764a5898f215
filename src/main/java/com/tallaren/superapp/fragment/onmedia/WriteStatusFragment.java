/*
 * Composes an OnMedia post. The fragment reads its launch arguments to choose a start: an existing
 * feed to edit, a shared item to preview, picked photos, or a link to fetch. It then shows one
 * preview card (news, video, movie, audio or channel) or a horizontal image strip under a text box
 * that supports contact tagging. currentFeedContent is the state every path writes into, and each
 * preview method stamps its item type and sub-type on it and enables Post. Posting sends the text
 * and content through logAppV6 at once, or, for the social_image sub-type, uploads the picked
 * images first and posts from the upload callback. On success the resulting feed model is passed
 * to ListenerHelper and the host activity finishes.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.ListImageOnMediaAdapter;
import com.tallaren.superapp.adapter.TagOnMediaAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.TransferFileBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.database.model.DocumentClass;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.ChannelOnMedia;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.helper.video.Video;
import com.tallaren.superapp.listeners.FilePickerListener;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogEditText;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the file picker callbacks so photos picked in the host activity arrive in
 * transferPickedPhoto. It implements the upload callbacks so image upload results drive the final
 * post, and the image list change callback so removing the last picked image drops the image
 * content.
 */
public class WriteStatusFragment extends Fragment implements FilePickerListener,
        TransferFileBusiness.UploadImageSocialOnMediaListener, ListImageOnMediaAdapter.OnListImageChange {
    private static final String TAG = WriteStatusFragment.class.getSimpleName();
    private static final String PREFIX_HTTP = "http";
    private static final String ADD_PREFIX = "://";
    /**
     * Launch mode read from the arguments when no content is given: 1 opens on image picking and 2
     * on link attaching; any other value starts with plain text only.
     */
    private int actionWriteStatus;
    /**
     * Image paths from the list-image factory. getActionWriteStatus overwrites this with the
     * argument value, so it becomes null when that key is absent.
     */
    private ArrayList<String> listImg = new ArrayList<>();

    private ApplicationController mApp;
    private OnMediaActivityNew mActivity;
    private Resources mRes;
    private Handler mHandler;
    /**
     * Mirrors whether Post is enabled. setEnablePost keeps the flag and the button in step, the
     * Post click ignores taps while it is false, and canBackPress treats true as content worth
     * confirming before leaving.
     */
    private boolean enabledPost = true;
    /**
     * Turned off after the first URL found in the text, whether typed and followed by a space or
     * pasted, so only one automatic metadata lookup happens; nothing in this class turns it back
     * on.
     */
    private boolean enableAutoDetect = true;
    private FeedBusiness mFeedBusiness;
    private TagsCompletionView mEdtStatus;
    private RoundedImageView mImgAvatar;
    private TextView mTvwAvatar;
    private TextView mTvwName;
    private View viewAttachImage;
    private View viewAttachLink;
    /**
     * Content that will be posted: a cloned argument, server metadata, or a fresh social_image or
     * social_status item. Null means a plain text post.
     */
    private FeedContent currentFeedContent;
    /**
     * Feed being edited, from the feeds_data argument. Its presence switches posting to the EDIT
     * action and reuses its URL and row id.
     */
    private FeedModelOnMedia currentFeedEdit;
    private View itemNews;
    private View itemVideo;
    private View itemMovie;
    private View itemAudio;
    private View itemChannel;
    private RecyclerView itemListImage;
    private ListImageOnMediaAdapter adapter;
    private TagOnMediaAdapter adapterUserTag;
    private ImageView mImgClearItemPreview;
    private ProgressLoading mProgressLoadItem;
    //action bar
    private TextView mTvwAbTitle;
    private TextView mImgBack;
    private TextView mTvwAbPost;

    private WSOnMedia wsOnMedia;

    /**
     * Used to share an item or a link. action_type selects the mode; data holds a link fetched in
     * mode 2 when no content is given; content_data is a serializable FeedContent to preview.
     */
    public static WriteStatusFragment newInstance(int actionWriteStatus, String link, FeedContent feedContent) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionWriteStatus);
        args.putString("data", link);
        args.putSerializable("content_data", feedContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens in image mode (action 1) with paths already picked, so the picker is skipped and the
     * paths go straight into the image strip.
     */
    public static WriteStatusFragment newInstance(ArrayList<String> listImg) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        int actionWriteStatus = 1;
        args.putInt("action_type", actionWriteStatus);
        args.putStringArrayList("list_image", listImg);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens to edit an existing feed. Its FeedContent drives the preview, and handlePostOnMedia
     * sends EDIT instead of POST.
     */
    public static WriteStatusFragment newInstance(int actionWriteStatus, FeedModelOnMedia feedsEdit) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionWriteStatus);
        args.putSerializable("feeds_data", feedsEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are set up only when the context is an Activity, and the cast requires an
        // OnMediaActivityNew. Registering as its file picker listener is how picked photos reach
        // transferPickedPhoto.
        if (context instanceof Activity) {
            mActivity = (OnMediaActivityNew) context;
            mApp = (ApplicationController) mActivity.getApplication();
            mRes = mApp.getResources();
            wsOnMedia = new WSOnMedia(mApp);
            mFeedBusiness = mApp.getFeedBusiness();
            mActivity.setFilePickerListener(this);
            // Created during attach on the main thread, so the delayed runnables posted through it
            // in getActionWriteStatus run on the UI thread.
            mHandler = new Handler();
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onmedia_write_status, container, false);
        // Order matters here. The toolbar views must exist before setListener attaches handlers to
        // them, and all views must be found before getActionWriteStatus shows previews or fills
        // the image strip.
        setActionBar(inflater);
        findComponentViews(rootView, inflater, container);
        initDataView(savedInstanceState);
        setListener();
        getActionWriteStatus();
        return rootView;
    }

    /**
     * Decides the starting content from the arguments. An edit feed's content wins over
     * content_data. News items and social_link items become a link preview, and other content goes
     * through the OnMediaHelper checks to the matching preview. With no content, the action type
     * opens the picker or the link dialog. Each preview branch clones the content and zeroes the
     * like, comment and share counts, so the post starts fresh without changing the caller's
     * object; if cloning fails it falls back to the original.
     */
    private void getActionWriteStatus() {
        String link = "";
        FeedContent feedContent = null;
        if (getArguments() != null) {
            actionWriteStatus = getArguments().getInt("action_type");
            link = getArguments().getString("data");
            feedContent = (FeedContent) getArguments().getSerializable("content_data");
            currentFeedEdit = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
            // Overwrites the field even when the key is missing, which leaves listImg null; the
            // null check in the image branch covers that case.
            listImg = getArguments().getStringArrayList("list_image");
            Log.i(TAG, "url: " + link);
        }
        // When editing, the stored feed's content replaces any content_data argument.
        if (currentFeedEdit != null) {
            feedContent = currentFeedEdit.getFeedContent();
        }
        if (feedContent != null) {
            String itemType = feedContent.getItemType();
            String itemSubType = feedContent.getItemSubType();
            String contentUrl = feedContent.getLink();
            if (itemType.equals("news") || (itemType.equals("social") && itemSubType.equals("social_link"))) {
                try {
                    currentFeedContent = feedContent.clone();
                } catch (CloneNotSupportedException e) {
                    Log.e(TAG, "CloneNotSupportedException", e);
                    currentFeedContent = feedContent;
                }
                // The link was read from the original before cloning and is set as the copy's
                // content URL, so the post points at the shared item's link.
                currentFeedContent.setContentUrl(contentUrl);
                currentFeedContent.setCountLike(0);
                currentFeedContent.setCountComment(0);
                currentFeedContent.setCountShare(0);
                showPreviewFeedNews();
            } else {
                if (OnMediaHelper.isFeedViewVideo(feedContent)) {
                    try {
                        currentFeedContent = feedContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                        currentFeedContent = feedContent;
                    }
                    currentFeedContent.setContentUrl(contentUrl);
                    currentFeedContent.setCountLike(0);
                    currentFeedContent.setCountComment(0);
                    currentFeedContent.setCountShare(0);
                    showPreviewFeedVideo();
                } else if (OnMediaHelper.isFeedViewMovie(feedContent)) {
                    try {
                        currentFeedContent = feedContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                        currentFeedContent = feedContent;
                    }
                    currentFeedContent.setContentUrl(contentUrl);
                    currentFeedContent.setCountLike(0);
                    currentFeedContent.setCountComment(0);
                    currentFeedContent.setCountShare(0);
                    showPreviewFeedMovie();
                } else if (OnMediaHelper.isFeedViewAudio(feedContent)) {
                    try {
                        currentFeedContent = feedContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                        currentFeedContent = feedContent;
                    }
                    currentFeedContent.setContentUrl(contentUrl);
                    currentFeedContent.setCountLike(0);
                    currentFeedContent.setCountComment(0);
                    currentFeedContent.setCountShare(0);
                    showPreviewFeedAudio();
                } else if (OnMediaHelper.isFeedViewChannel(feedContent)) {
                    try {
                        currentFeedContent = feedContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                        currentFeedContent = feedContent;
                    }
                    currentFeedContent.setContentUrl(contentUrl);
                    currentFeedContent.setCountLike(0);
                    currentFeedContent.setCountComment(0);
                    currentFeedContent.setCountShare(0);
                    showPreviewFeedChannel();
                } else {
                    // Content that matches no preview type is not attached: currentFeedContent
                    // stays null, only the URL is logged, and the post becomes plain text.
                    if (!TextUtils.isEmpty(contentUrl)) {
                        Log.d(TAG, "contentUrl: " + contentUrl);
                    }
                }
            }
        } else {
            if (actionWriteStatus == 1) {
                if (listImg != null && !listImg.isEmpty()) {
                    transferPickedPhoto(listImg);
                } else {
                    // Opening the picker is deferred by 400 ms through the main-thread handler
                    // instead of running during view creation. The empty list means no image is
                    // preselected.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> list = new ArrayList<>();
                            mActivity.dispatchPickPictureIntent(list);
                        }
                    }, 400);
                }
            } else if (actionWriteStatus == 2) {
                // In mode 2 with no link, the URL dialog opens after the same 400 ms delay; a link
                // that was given is checked and fetched right away.
                if (TextUtils.isEmpty(link)) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleAttachLink();
                        }
                    }, 400);
                } else {
                    checkUrlAndGetMetaData(link);
                }
            }
        }
    }

    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mImgAvatar = rootView.findViewById(R.id.img_onmedia_avatar);
        mTvwAvatar = rootView.findViewById(R.id.tvw_onmedia_avatar);
        mTvwName = rootView.findViewById(R.id.tvw_my_name);
        mEdtStatus = rootView.findViewById(R.id.edt_write_status);
        itemNews = rootView.findViewById(R.id.view_feed_news);
        itemVideo = rootView.findViewById(R.id.view_feed_video);
        itemMovie = rootView.findViewById(R.id.view_feed_movie);
        itemAudio = rootView.findViewById(R.id.view_feed_audio);
        itemChannel = rootView.findViewById(R.id.view_feed_channel);
        itemListImage = rootView.findViewById(R.id.recycler_view_list_img);
        // Horizontal strip of picked images; the adapter reports removals back through
        // onRemoveImage on this fragment.
        itemListImage.setLayoutManager(new LinearLayoutManager(mApp, RecyclerView.HORIZONTAL, false));
        adapter = new ListImageOnMediaAdapter(mApp, this);
        itemListImage.setAdapter(adapter);
        mProgressLoadItem = rootView.findViewById(R.id.progress_load_item);
        mImgClearItemPreview = rootView.findViewById(R.id.img_clear_item);
        viewAttachImage = rootView.findViewById(R.id.view_attach_image);
        viewAttachLink = rootView.findViewById(R.id.view_attach_link);
        // Contacts offered for tagging in the status box. A null result is replaced by an empty
        // list, so the tag adapter is built with a list either way.
        ArrayList<PhoneNumber> listNumberUseLordeNix = mApp.getContactBusiness().getListNumberUseLordeNix();
        if (listNumberUseLordeNix == null) {
            listNumberUseLordeNix = new ArrayList<>();
        }
        adapterUserTag = new TagOnMediaAdapter(mApp, listNumberUseLordeNix, mEdtStatus);
        mEdtStatus.setAdapter(adapterUserTag);
        mEdtStatus.setThreshold(0);
        // Fills the header with the current account's avatar and user name.
        mApp.getAvatarBusiness().setMyAvatar(mImgAvatar, mTvwAvatar, mTvwAvatar, mApp.getReengAccountBusiness().getCurrentAccount(), null);
        mTvwName.setText(mApp.getReengAccountBusiness().getUserName());
    }

    private void handleAttachLink() {
        String urlClipboard = TextHelper.getTextFromClipboard(mApp).trim();
        Log.i(TAG, "urlClipboard: " + urlClipboard);
        if (!urlClipboard.startsWith(PREFIX_HTTP)) {
            urlClipboard = "http://" + urlClipboard;
        }
        if (!Patterns.WEB_URL.matcher(urlClipboard).matches()) {
            urlClipboard = "";
        }
        String label = mRes.getString(R.string.title_enter_url);
        String hint = mRes.getString(R.string.hint_enter_url);
        String negative = mRes.getString(R.string.cancel);
        String positive = mRes.getString(R.string.ok);
        String oldContent = urlClipboard;
        DialogEditText dialog = new DialogEditText(mActivity, true);
        dialog.setCheckEnable(false)
                .setLabel(label)
                .setTextHint(hint)
                .setNegativeLabel(negative)
                .setPositiveLabel(positive)
                .setOldContent(oldContent)
                .setMaxLength(-1)
                .setPositiveListener(new PositiveListener<String>() {
                    @Override
                    public void onPositive(String result) {
                        String url = result;
                        Log.i(TAG, "url: " + url);
                        checkUrlAndGetMetaData(url);
                    }
                })
                .setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
        // The dialog is not shown once the activity is finishing, which can happen by the time the
        // 400 ms delayed call runs.
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    private void checkUrlAndGetMetaData(String urlClipboard) {
        if (!urlClipboard.startsWith(PREFIX_HTTP)) {
            urlClipboard = "http://" + urlClipboard;
        }
        if (URLUtil.isValidUrl(urlClipboard)) {
            handleGetMetaData(urlClipboard);
        } else {
            mActivity.showToast(R.string.onmedia_invalid_url);
        }
    }

    /**
     * Fetches server metadata for a URL while the progress indicator shows. Only a response whose
     * code parses to 200 and that has a content field is used. That content is Gson-parsed into a
     * FeedContent that replaces currentFeedContent, and its url is copied into the content URL.
     * The video, movie, audio and channel checks then pick the preview, with news as the fallback.
     * Any other response, parse error or network error just hides the progress and keeps the
     * earlier content.
     */
    private void handleGetMetaData(String url) {
        mProgressLoadItem.setVisibility(View.VISIBLE);
        wsOnMedia.getMetaData(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mProgressLoadItem.setVisibility(View.GONE);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.has("code")) {
                        // The code is read as a string and then parsed, so both 200 and "200"
                        // work; a non-numeric value throws and lands in the catch below.
                        int code = Integer.parseInt(responseObject.getString("code"));
                        if (code == 200 && responseObject.has("content")) {
                            String data = responseObject.getString("content");
                            Log.i(TAG, "content: " + data);
                            FeedContent feedContentFromString = new Gson().fromJson(data, FeedContent.class);
                            if (feedContentFromString != null) {
                                Log.i(TAG, "feedcontent: " + "ok");
                                currentFeedContent = feedContentFromString;
                                currentFeedContent.setContentUrl(feedContentFromString.getUrl());
                                if (OnMediaHelper.isFeedViewVideo(currentFeedContent)) {
                                    showPreviewFeedVideo();
                                } else if (OnMediaHelper.isFeedViewMovie(currentFeedContent)) {
                                    showPreviewFeedMovie();
                                } else if (OnMediaHelper.isFeedViewAudio(currentFeedContent)) {
                                    showPreviewFeedAudio();
                                } else if (OnMediaHelper.isFeedViewChannel(currentFeedContent)) {
                                    showPreviewFeedChannel();
                                } else {
                                    showPreviewFeedNews();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getMetaDataFromServer parse error", e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                mProgressLoadItem.setVisibility(View.GONE);
            }
        }, true);
    }

    private void setListener() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        viewAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchPickPictureIntent();
            }
        });
        viewAttachLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAttachLink();
            }
        });
        // Taps are ignored while Post is disabled. Image posts (social_image) first upload the
        // strip's images and disable Post, and the post itself then happens in onUploadCompleted.
        // Every other case posts at once, including plain text with no content.
        mTvwAbPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enabledPost) {
                    return;
                }
                if (currentFeedContent != null) {
                    if (currentFeedContent.getItemSubType().equals("social_image")) {
                        // The loading dialog stays up through the upload; handlePostOnMedia shows
                        // it again and hides it when the server answers.
                        mActivity.showLoadingDialog("", R.string.text_uploading);
                        mApp.getTransferFileBusiness().uploadImageSocialOnMedia(adapter.getListImg(), WriteStatusFragment.this);
                        setEnablePost(false);
                    } else {
                        handlePostOnMedia();
                    }
                } else {
                    handlePostOnMedia();
                }
            }
        });
        // Clearing the preview hides every preview view and drops the content; Post stays enabled
        // only if the text box still holds non-blank text.
        mImgClearItemPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgClearItemPreview.setVisibility(View.GONE);
                itemListImage.setVisibility(View.GONE);
                itemVideo.setVisibility(View.GONE);
                itemNews.setVisibility(View.GONE);
                itemMovie.setVisibility(View.GONE);
                itemAudio.setVisibility(View.GONE);
                itemChannel.setVisibility(View.GONE);
                currentFeedContent = null;
                if (!validPostStatus()) {
                    setEnablePost(false);
                }
            }
        });
        mEdtStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change re-evaluates Post: it is enabled when the text is non-blank or
                // content is attached. URL auto-detection runs only on this enabled path, so blank
                // text never triggers a lookup.
                if (validPostStatus() || currentFeedContent != null) {
                    setEnablePost(true);
                    if (enableAutoDetect) {
                        checkTextToGetMetadata(s.toString());
                    }
                } else {
                    setEnablePost(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // After a paste, the whole box is looked up only when the entire text matches
        // Patterns.WEB_URL; text that mixes words and a link is left to checkTextToGetMetadata
        // once a space is typed.
        mEdtStatus.setTextMenuSelect(new TagsCompletionView.TextMenuSelect() {
            @Override
            public void onMenuPaste() {
                Log.i(TAG, "onMenuPaste: " + mEdtStatus.getText().toString());
                if (enableAutoDetect) {
                    if (mEdtStatus.getText() != null) {
                        String textPaste = mEdtStatus.getText().toString();
                        if (!TextUtils.isEmpty(textPaste)) {
                            if (Patterns.WEB_URL.matcher(textPaste).matches()) {
                                enableAutoDetect = false;
                                handleGetMetaData(textPaste);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Non-blank check: whitespace-only text counts as empty, so '  ' trims to '' and returns
     * false.
     */
    private boolean validPostStatus() {
        String text = mEdtStatus.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();
        }
        return !TextUtils.isEmpty(text);
    }

    /**
     * Runs only once the text ends in a space, meaning a word has just been finished. The text is
     * split on whitespace, and the first token matching Patterns.WEB_URL starts a lookup and turns
     * auto-detection off. For 'see example.com ' the tokens are 'see' and 'example.com', and the
     * second one starts the fetch.
     */
    private void checkTextToGetMetadata(String text) {
        if (text.endsWith(" ")) {
            try {
                String[] listString = text.split("\\s+");
                if (listString.length > 0) {
                    for (String item : listString) {
                        if (Patterns.WEB_URL.matcher(item).matches()) {
                            enableAutoDetect = false;
                            handleGetMetaData(item);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * Builds and sends the post. Tags come from the users chosen in the status box and the text
     * from its tagged form. With no content, a social_status item is created. An edit reuses the
     * feed's URL and base64 row id with EDIT, and a new post gets a generated social URL with POST
     * and an empty row id. The button is disabled and a loading dialog shown until the reply; only
     * code 200 leads to handlePostSuccess.
     */
    private void handlePostOnMedia() {
        // runOnUiThread lets this method be reached from the upload callback as well as from a
        // click; on the UI thread the runnable runs at once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodUtils.hideSoftKeyboard(mActivity);
            }
        });
        // When offline, it returns with only a toast, before any content or button state is
        // changed.
        if (!NetworkHelper.isConnectInternet(mActivity)) {
            mActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        Log.i(TAG, "send text: " + mEdtStatus.getText().toString());
        final ArrayList<TagLordeNix> listTag = FeedBusiness.getListTagFromListPhoneNumber(mEdtStatus.getUserInfo());
        final String text = TextHelper.trimTextOnMedia(mEdtStatus.getTextTag());
        if (currentFeedContent == null) {
            currentFeedContent = new FeedContent();
            currentFeedContent.setItemType("social");
            currentFeedContent.setItemSubType("social_status");
        }
        String url;
        final FeedModelOnMedia.ActionLogApp action;
        final String rowId;
        if (currentFeedEdit != null) {
            url = currentFeedEdit.getFeedContent().getUrl();
            action = FeedModelOnMedia.ActionLogApp.EDIT;
            rowId = currentFeedEdit.getBase64RowId();
        } else {
            url = mFeedBusiness.generateUrlSocial();
            action = FeedModelOnMedia.ActionLogApp.POST;
            rowId = "";
        }
        currentFeedContent.setContentStatus(text);
        currentFeedContent.setContentListTag(listTag);
        currentFeedContent.setUrl(url);
        // For an edit, the stored feed takes the updated content so handlePostSuccess can report
        // it.
        if (currentFeedEdit != null) {
            currentFeedEdit.setFeedContent(currentFeedContent);
        }
        Log.i(TAG, "text after getRaw: " + text);
        mTvwAbPost.setEnabled(false);
        mActivity.showLoadingDialog("", R.string.loading);
        wsOnMedia.logAppV6(url, "", currentFeedContent,
                action, "", rowId, "", null,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "handlePostOnMedia: " + "onresponse: " + response);
                        mActivity.hideLoadingDialog();
                        mTvwAbPost.setEnabled(true);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.has("code")) {
                                // getInt accepts a number or a numeric string. A missing or
                                // non-200 code and an unparsable body all end in the same generic
                                // error toast.
                                int code = responseObject.getInt("code");
                                if (code == 200) {
                                    handlePostSuccess();
                                } else {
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
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i(TAG, "Response error" + error.getMessage());
                        mActivity.hideLoadingDialog();
                        mTvwAbPost.setEnabled(true);
                        mActivity.showToast(R.string.e601_error_but_undefined);
                    }
                });
    }

    /**
     * Builds the feed model reported to listeners. An edit with a URL removes the cached entry for
     * that URL from the feed list and reports the edited model as EDIT. Otherwise a new model
     * wraps the content, owned by the current account, not liked or shared, with an empty row id
     * and its share count raised by one (the zeroed count of a shared item becomes 1), marked
     * POST. Both kinds get the current time as timestamp and server time before the activity
     * finishes.
     */
    private void handlePostSuccess() {
        FeedModelOnMedia feedModelSuccess;
        if (currentFeedEdit != null && currentFeedContent != null && !TextUtils.isEmpty(currentFeedContent.getUrl())) {
            FeedModelOnMedia existFeed = mFeedBusiness.getFeedModelFromUrl(currentFeedContent.getUrl());
            if (existFeed != null) {
                mFeedBusiness.getListFeed().remove(existFeed);
            }
            feedModelSuccess = currentFeedEdit;
            feedModelSuccess.setActionType(FeedModelOnMedia.ActionLogApp.EDIT);
        } else {
            feedModelSuccess = new FeedModelOnMedia();
            feedModelSuccess.setFeedContent(currentFeedContent);
            feedModelSuccess.setIsLike(0);
            feedModelSuccess.setIsShare(0);
            feedModelSuccess.setBase64RowId("");
            long countShare = feedModelSuccess.getFeedContent().getCountShare();
            feedModelSuccess.getFeedContent().setCountShare(countShare + 1);
            UserInfo userInfo = new UserInfo(mApp.getReengAccountBusiness().getJidNumber(), mApp.getReengAccountBusiness().getUserName());
            feedModelSuccess.setUserInfo(userInfo);
            feedModelSuccess.setActionType(FeedModelOnMedia.ActionLogApp.POST);
            feedModelSuccess.getFeedContent().setUserInfo(userInfo);
            feedModelSuccess.getFeedContent().setStamp(System.currentTimeMillis());
        }
        feedModelSuccess.setTimeStamp(System.currentTimeMillis());
        feedModelSuccess.setTimeServer(System.currentTimeMillis());
        ListenerHelper.getInstance().onPostFeedSuccess(feedModelSuccess);
        mActivity.finish();
    }

    /**
     * Changes the button only when the state actually flips; for example, a call with true while
     * already enabled returns at once.
     */
    private void setEnablePost(boolean enable) {
        if (enable && enabledPost) {
            return;
        }
        if (!enable && !enabledPost) {
            return;
        }
        enabledPost = enable;
        mTvwAbPost.setEnabled(enabledPost);
    }

    /**
     * When the last picked image is removed, the image content is dropped so a later post becomes
     * plain text, and Post is disabled too if the text is blank.
     */
    @Override
    public void onRemoveImage() {
        if (adapter.getListImg() == null || adapter.getListImg().isEmpty()) {
            currentFeedContent = null;
            if (!validPostStatus()) {
                setEnablePost(false);
            }
        }
    }

    /**
     * upload image
     */
    @Override
    public void onUploadCompleted(ArrayList<String> listUrl) {
        // Each entry is a JSON string with desc, link, thumb and ratio; a missing thumb falls back
        // to link. The post goes out only if at least one image was added to the content,
        // otherwise an error toast is shown.
        if (listUrl == null || listUrl.isEmpty()) {
            return;
        }
        Log.i(TAG, "response upload: " + listUrl.size());
        for (int i = 0; i < listUrl.size(); i++) {
            try {
                String jsonReponse = listUrl.get(i);
                JSONObject json = new JSONObject(jsonReponse);
                String desc = json.optString("desc");
                String link = json.optString("link");
                String thumb = json.optString("thumb");
                if (TextUtils.isEmpty(thumb)) {
                    thumb = link;
                }
                // getDouble throws when ratio is missing or not numeric, and the catch then skips
                // that image.
                float ratio = BigDecimal.valueOf(json.getDouble("ratio")).floatValue();
                currentFeedContent.addImageContent(desc, link, thumb, ratio);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        if (!currentFeedContent.getListImage().isEmpty()) {
            handlePostOnMedia();
        } else {
            mActivity.showToast(R.string.e601_error_but_undefined);
        }
    }

    @Override
    public void onUploadFailed(int errorCode, String msg, ArrayList<String> listUrl) {
        Log.e(TAG, "onUploadFailed: " + errorCode + " " + msg);
    }

    /**
     * show preview feed
     */
    private void showPreviewFeedChannel() {
        // Like the other preview methods, this rewrites the item type to social with its own
        // sub-type, shows only its own card plus the clear button, fills the card and enables
        // Post.
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_channel");
        itemNews.setVisibility(View.GONE);
        itemVideo.setVisibility(View.GONE);
        itemMovie.setVisibility(View.GONE);
        itemAudio.setVisibility(View.GONE);
        itemChannel.setVisibility(View.VISIBLE);
        itemListImage.setVisibility(View.GONE);
        mImgClearItemPreview.setVisibility(View.VISIBLE);
        ChannelOnMedia channel = currentFeedContent.getChannel();
        if (channel != null) {
            TextView tvNameChannel = (TextView) itemChannel.findViewById(R.id.tv_title_channel);
            tvNameChannel.setText(channel.getName());

            TextView tvFollowChannel = (TextView) itemChannel.findViewById(R.id.tv_number_follow_channel);
            // The follower count is hidden for zero or negative values; otherwise it is shortened
            // by Utilities.shortenLongNumber and put into the subscription text.
            if (channel.getNumFollow() <= 0) {
                tvFollowChannel.setVisibility(View.INVISIBLE);
                tvFollowChannel.setText("");
            } else {
                tvFollowChannel.setVisibility(View.VISIBLE);
                String tvFollow = String.format(getString(R.string.people_subscription), Utilities.shortenLongNumber(channel.getNumFollow()));
                tvFollowChannel.setText(tvFollow);
            }
            ImageView ivAvatarChannel = (ImageView) itemChannel.findViewById(R.id.iv_avatar_channel);
            ImageBusiness.setAvatarChannelOnFeed(ivAvatarChannel, channel.getAvatarUrl());
            ImageView ivCoverChannel = (ImageView) itemChannel.findViewById(R.id.iv_cover_channel);
            ImageBusiness.setCoverChannelOnFeed(ivCoverChannel, channel.getCoverUrl());
        }
        setEnablePost(true);
    }

    private void showPreviewFeedAudio() {
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_audio");
        itemNews.setVisibility(View.GONE);
        itemVideo.setVisibility(View.GONE);
        itemMovie.setVisibility(View.GONE);
        itemAudio.setVisibility(View.VISIBLE);
        itemChannel.setVisibility(View.GONE);
        itemListImage.setVisibility(View.GONE);
        mImgClearItemPreview.setVisibility(View.VISIBLE);
        ImageView ivCoverAudio = itemAudio.findViewById(R.id.iv_cover_audio);
        ImageBusiness.setImageBlur(ivCoverAudio, currentFeedContent.getImageUrl());
        TextView tvTitle = itemAudio.findViewById(R.id.tv_title_audio);
        tvTitle.setText(currentFeedContent.getItemName());
        ImageView ivAudio = itemAudio.findViewById(R.id.iv_avatar_audio);
        // Square song thumb: the same dimension serves as width and height.
        int sizeThumb = mRes.getDimensionPixelSize(R.dimen.size_thumb_song);
        ImageLoaderManager.getInstance(mActivity).setImageFeedsSong(ivAudio, currentFeedContent.getImageUrl(), sizeThumb, sizeThumb);
        setEnablePost(true);
    }

    private void showPreviewFeedMovie() {
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_film");
        itemNews.setVisibility(View.GONE);
        itemVideo.setVisibility(View.GONE);
        itemMovie.setVisibility(View.VISIBLE);
        itemAudio.setVisibility(View.GONE);
        itemChannel.setVisibility(View.GONE);
        itemListImage.setVisibility(View.GONE);
        mImgClearItemPreview.setVisibility(View.VISIBLE);
        ImageView ivCover = itemMovie.findViewById(R.id.iv_cover_movie);
        int widthThumb = ScreenManager.getWidth(mActivity);
        // 16:9 cover at full screen width: 1080 px gives 1080*9/16 = 607 px, because integer
        // division drops the .5.
        int heightThumb = widthThumb * 9 / 16;
        ImageLoaderManager.getInstance(mActivity).setImageFeeds(ivCover, currentFeedContent.getImageUrl(), widthThumb, heightThumb);
        TextView tvTitle = itemMovie.findViewById(R.id.tv_title_movie);
        tvTitle.setText(currentFeedContent.getItemName());
        ImageView ivAvatar = itemMovie.findViewById(R.id.iv_poster_movie);
        ImageBusiness.setPosterMovie(currentFeedContent.getPosterUrl(), ivAvatar);
        setEnablePost(true);
    }

    private void showPreviewFeedNews() {
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_link");
        itemNews.setVisibility(View.VISIBLE);
        itemVideo.setVisibility(View.GONE);
        itemMovie.setVisibility(View.GONE);
        itemAudio.setVisibility(View.GONE);
        itemChannel.setVisibility(View.GONE);
        itemListImage.setVisibility(View.GONE);
        mImgClearItemPreview.setVisibility(View.VISIBLE);
        ImageView ivCover = itemNews.findViewById(R.id.iv_cover_news);
        TextView tvTitle = itemNews.findViewById(R.id.tv_title_news);
        TextView tvDescription = itemNews.findViewById(R.id.tv_site_news);
        String image = currentFeedContent.getImageUrl();
        String title = currentFeedContent.getItemName();
        String description = currentFeedContent.getSite();
        // With no title, the site name is shown as the title as well as on the site line.
        if (TextUtils.isEmpty(title)) {
            title = description;
        }
        tvTitle.setMaxLines(mRes.getInteger(R.integer.max_line_title_onmedia));
        int widthThumb = mRes.getDimensionPixelOffset(R.dimen.width_thumb_news);
        int heightThumb = mRes.getDimensionPixelOffset(R.dimen.height_thumb_news);
        ImageLoaderManager.getInstance(mActivity).setImageFeeds(ivCover, image, widthThumb, heightThumb);
        tvTitle.setText(title);
        tvDescription.setText(description);
        setEnablePost(true);
    }

    private void showPreviewFeedVideo() {
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_video");
        itemNews.setVisibility(View.GONE);
        itemVideo.setVisibility(View.VISIBLE);
        itemMovie.setVisibility(View.GONE);
        itemAudio.setVisibility(View.GONE);
        itemChannel.setVisibility(View.GONE);
        itemListImage.setVisibility(View.GONE);
        mImgClearItemPreview.setVisibility(View.VISIBLE);
        ImageView ivCover = itemVideo.findViewById(R.id.iv_cover_video);
        int widthThumb = ScreenManager.getWidth(mActivity);
        // Same 16:9 sizing as the movie cover.
        int heightThumb = widthThumb * 9 / 16;
        ImageLoaderManager.getInstance(mActivity).setImageFeeds(ivCover, currentFeedContent.getImageUrl(), widthThumb, heightThumb);
        TextView tvTitle = itemVideo.findViewById(R.id.tv_title_video);
        tvTitle.setText(currentFeedContent.getItemName());
        setEnablePost(true);
    }

    /**
     * file pick listener
     */
    @Override
    public void transferSelectedContact(String contactName, String contactNumber) {

    }

    @Override
    public void transferSelectedDocument(DocumentClass document) {

    }

    @Override
    public void transferShareLocation(String shareContent, String lat, String lng) {

    }

    @Override
    public void transferTakenVideo1(String path, String realPath, int width, int height, Video video) {

    }

    @Override
    public void transferTakenPhoto(String imagePath) {

    }

    @Override
    public void transferPickedFile(final String path, String mimeType, String contentUri) {

    }

    /**
     * Called by the activity with picked paths, and directly for paths from the arguments. It
     * replaces the strip's list, shows only the strip and hides the clear button, since images are
     * removed inside the strip. It also starts a fresh social_image content, which drops any link
     * preview.
     */
    @Override
    public void transferPickedPhoto(final ArrayList<String> arrayImagePath) {
        Log.i(TAG, "size file: " + arrayImagePath.size());
        mImgClearItemPreview.setVisibility(View.GONE);
        itemListImage.setVisibility(View.VISIBLE);
        itemNews.setVisibility(View.GONE);
        itemVideo.setVisibility(View.GONE);
        itemMovie.setVisibility(View.GONE);
        itemAudio.setVisibility(View.GONE);
        itemChannel.setVisibility(View.GONE);
        adapter.setListImg(arrayImagePath);
        adapter.notifyDataSetChanged();
        currentFeedContent = new FeedContent();
        currentFeedContent.setItemType("social");
        currentFeedContent.setItemSubType("social_image");
        setEnablePost(true);
    }

    /**
     * action bar
     */

    public void setActionBar(LayoutInflater inflater) {
        // Inflates the custom toolbar into the activity and keeps its back, title and post views.
        // Because enabledPost starts true, the final setEnablePost(false) does switch the button
        // off, so Post starts disabled.
        View customView = inflater.inflate(R.layout.app_bar_onmedia_status, null);
        mActivity.setCustomViewToolBar(customView);
        mActivity.getToolBarView().setVisibility(View.VISIBLE);
        View abView = mActivity.getToolBarView();
        mImgBack = abView.findViewById(R.id.tvBack);
        mTvwAbTitle = abView.findViewById(R.id.tv_title);
        mTvwAbTitle.setText(mRes.getString(R.string.new_posts));
        mTvwAbPost = abView.findViewById(R.id.tvPost);
        int color = R.color.text_color_purple;
        mTvwAbPost.setTextColor(ContextCompat.getColorStateList(mApp, color));
        mTvwAbPost.setTypeface(mTvwAbPost.getTypeface(), Typeface.BOLD);
        mTvwAbPost.setText(mRes.getString(R.string.post_cap));
        setEnablePost(false);
    }

    /**
     * check before on back press
     */

    public boolean canBackPress() {
        // Returns true to allow leaving when Post is disabled, meaning there is nothing to keep.
        // Otherwise it shows a confirmation and returns false, and only the positive answer
        // finishes the activity.
        Log.i(TAG, "canBackPress");
        if (!enabledPost) {
            return true;
        } else {
            String negative = mRes.getString(R.string.cancel);
            String positive = mRes.getString(R.string.ok);
            String message = mRes.getString(R.string.onmedia_alert_save_content);
            String label = null;
            DialogConfirm dialog = new DialogConfirm(mActivity, true);
            dialog.setLabel(label).setMessage(message).setNegativeLabel(negative).setPositiveLabel(positive)
                    .setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            mActivity.finish();
                        }
                    }).show();
            return false;
        }
    }

    /**
     * Passes the strip's current list so the picker can start from those images; the result comes
     * back through transferPickedPhoto, which replaces the list.
     */
    public void dispatchPickPictureIntent() {
        ArrayList<String> listPath = adapter.getListImg();
        mActivity.dispatchPickPictureIntent(listPath);
    }

    /**
     * init data
     */

    private void initDataView(Bundle savedInstanceState) {

    }
}
