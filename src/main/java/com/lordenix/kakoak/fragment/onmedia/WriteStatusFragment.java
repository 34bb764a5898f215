/*
 * Builds the screen for writing a new social feed post or editing an existing one: status text
 * with friend mentions plus at most one attachment, either picked images or a preview of a link,
 * video, movie, audio item or channel. onAttach captures the host activity and services.
 * onCreateView then wires the toolbar, views and listeners and applies the factory arguments,
 * which may open the image picker or the link dialog. The shared feedContent field holds the
 * attachment, and each preview method stamps its type and subtype. Posting either uploads images
 * first and submits from the upload callback, or submits at once; on success the saved model goes
 * to EventBus and the activity finishes.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lordenix.kakoak.business.ImageUploader;
import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.MentionAdapter;
import com.lordenix.kakoak.adapter.ListImageAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.DocumentData;
import com.lordenix.kakoak.database.model.onmedia.ChannelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.listeners.FilePickerListener;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.FeedUtils;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.image.ImageHelper;
import com.lordenix.kakoak.helper.upload.VideoUploadParams;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.InputDialog2;
import com.lordenix.kakoak.ui.dialog.DismissCallback;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.tokenautocomplete.TagsCompletionView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the upload listener for image uploads, as the change listener of its own image adapter,
 * and as the activity's file picker listener, registered in onAttach. Only the image selection,
 * upload and clear callbacks carry logic.
 */
public class WriteStatusFragment extends Fragment implements ImageUploader.UploadListener, ListImageAdapter.OnChangeListener, FilePickerListener {
    private static final String TAG = WriteStatusFragment.class.getSimpleName();

    /**
     * Cast from the attached context, so the host must be an OnMediaActivityNew; any other
     * Activity makes the cast in onAttach throw ClassCastException.
     */
    private OnMediaActivityNew activity;
    /**
     * Created in onAttach and used only to delay the automatic opening of the image picker or link
     * dialog until after onCreateView returns.
     */
    private Handler handler;
    private ApplicationController appController;
    private FeedActionRequest restClient;
    private Resources resources;
    /**
     * Comes from getProfileManager and supplies the mention tag list, the user's own feed URL and
     * the cached feed list that finishAfterSave edits.
     */
    private DiscoveryManager dataManager;

    private RoundedImageView avatarView;
    private TextView avatarTextView;
    private TextView nameView;
    private TagsCompletionView statusEditor;
    private View feedNewsView, feedVideoView, feedMovieView, feedAudioView, feedChannelView;
    private TextView backView, titleView, postView;
    private View attachImageView, attachLinkView;
    private RecyclerView imageRecyclerView;
    private ImageView clearImageView;
    private ListImageAdapter imageAdapter;
    private ProgressLoading progressLoading;
    private MentionAdapter tagAdapter;

    /**
     * The attachment, which becomes the payload that is sent. Null means a text-only post, and
     * submitPost then creates a social_status content. It is replaced by onImagesSelected,
     * fetchMetaData and initFromArguments, and cleared by the clear button or onImagesCleared.
     */
    private FeedContent feedContent;
    /**
     * Non-null only when the fragment was built with newInstanceWithFeed. In that case submitPost
     * sends an EDIT for that feed's row instead of a POST.
     */
    private FeedModelOnMedia feedModel;
    /**
     * Read from the arguments. Without any old content, 1 starts the image flow and 2 starts the
     * link flow; other values do nothing extra.
     */
    private int actionType;
    /**
     * Mirrors the enabled state of the post button. It starts true so that the first
     * setPostEnabled(false) in setupToolbar gets past that method's early-return guard and really
     * disables the button.
     */
    private boolean canPost = true;
    /**
     * Cleared as soon as a URL from typed or pasted text is sent to fetchMetaData. It is never set
     * back to true in this class, so only the first detected URL gets a preview.
     */
    private boolean autoDetectUrl = true;
    /**
     * Replaced in initFromArguments by the list_image argument, which is null when that key is
     * absent. This happens with the other two factories.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Used to share or edit existing content. The data string is a URL, used only when content is
     * null and actionType is 2; content_data is ignored if feeds_data is also present.
     */
    public static WriteStatusFragment newInstanceWithContent(int actionType, String data, FeedContent content) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putString("data", data);
        args.putSerializable("content_data", content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixes the action type to 1 and passes the images, so initFromArguments shows them at once
     * instead of opening the picker.
     */
    public static WriteStatusFragment newInstanceWithImages(ArrayList<String> listImages) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", 1);
        args.putStringArrayList("list_image", listImages);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The feed's own content becomes the old content in initFromArguments, and its presence turns
     * the later submit into an edit.
     */
    public static WriteStatusFragment newInstanceWithFeed(int actionType, FeedModelOnMedia data) {
        WriteStatusFragment fragment = new WriteStatusFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putSerializable("feeds_data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields are set only when the context is an Activity; all later setup reads activity,
     * appController and resources from here. Registering this fragment with the activity routes
     * picker results to onImagesSelected.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof Activity) {
            activity = (OnMediaActivityNew) context;
            appController = (ApplicationController) activity.getApplication();
            resources = appController.getResources();
            restClient = new FeedActionRequest(appController);
            dataManager = appController.getProfileManager();
            activity.setFilePickerListener(this);
            handler = new Handler();
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Order matters: setupToolbar finds backView and postView, which bindListeners needs.
     * initFromArguments runs last because it may show previews or images in views that bindViews
     * found.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onmedia_write_status, container, false);

        setupToolbar(inflater);
        bindViews(rootView, inflater, container);
        onRestoreState(savedInstanceState);
        bindListeners();
        initFromArguments();
        return rootView;
    }

    /**
     * Resolves the starting state. The feed model's content wins over content_data, and either one
     * wins over the action type. For example, newInstanceWithFeed for a video feed runs
     * showVideoPreview and never looks at actionType.
     */
    private void initFromArguments() {
        // Kiểm tra xem trong args có tin cũ ko, nếu có là edit hoặc share từ lordenix
        FeedContent oldContent = null;
        String url = "";
        if (getArguments() != null) {
            actionType = getArguments().getInt("action_type");
            url = getArguments().getString("data");
            oldContent = (FeedContent) getArguments().getSerializable("content_data");
            feedModel = (FeedModelOnMedia) getArguments().getSerializable("feeds_data");
            imageList = getArguments().getStringArrayList("list_image");
            Logger.d(TAG, "url: " + url);
        }
        // When editing, the feed model's content replaces anything given as content_data.
        if (feedModel != null) {
            oldContent = feedModel.getFeedContent();
        }
        // Kiểm tra xem mình có được content từ các fragment o mediafrm ko
        if (oldContent != null) {
            String typeContent = oldContent.getItemType();
            String subTypeContent = oldContent.getItemSubType();
            String contentUrl = oldContent.getLink(); // link share ban đầu
            // News items and social links share the link preview. Every branch clones the old
            // content so that the zeroed counters and the type rewrite in the preview methods
            // leave the caller's object untouched; if cloning fails, the original object itself is
            // changed.
            if (typeContent.equals("news") ||
                    (typeContent.equals("social") && subTypeContent.equals("social_link"))) {
                // neu la news or LINK
                try {
                    feedContent = oldContent.clone();
                } catch (CloneNotSupportedException e) {
                    Logger.e(TAG, "CloneNotSupportedException", e);
                    feedContent = oldContent;
                }
                // The clone keeps the original shared link as its content URL, and its like,
                // comment and share counters start at zero for the new post.
                feedContent.setContentUrl(contentUrl);
                feedContent.setCountLike(0);
                feedContent.setCountComment(0);
                feedContent.setCountShare(0);
                showLinkPreview();
            } else {
                if (FeedUtils.isVideo(oldContent)) {
                    // neu la video
                    try {
                        feedContent = oldContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Logger.e(TAG, "CloneNotSupportedException", e);
                        feedContent = oldContent;
                    }
                    feedContent.setContentUrl(contentUrl);
                    feedContent.setCountLike(0);
                    feedContent.setCountComment(0);
                    feedContent.setCountShare(0);
                    showVideoPreview();
                } else if (FeedUtils.isMovie(oldContent)) {
                    // neu la movie
                    try {
                        feedContent = oldContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Logger.e(TAG, "CloneNotSupportedException", e);
                        feedContent = oldContent;
                    }
                    feedContent.setContentUrl(contentUrl);
                    feedContent.setCountLike(0);
                    feedContent.setCountComment(0);
                    feedContent.setCountShare(0);
                    showMoviePreview();
                } else if (FeedUtils.isAudio(oldContent)) {
                    // neu la audio
                    try {
                        feedContent = oldContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Logger.e(TAG, "CloneNotSupportedException", e);
                        feedContent = oldContent;
                    }
                    feedContent.setContentUrl(contentUrl);
                    feedContent.setCountLike(0);
                    feedContent.setCountComment(0);
                    feedContent.setCountShare(0);
                    showAudioPreview();
                } else if (FeedUtils.isChannel(oldContent)) {
                    // neu la chanel
                    try {
                        feedContent = oldContent.clone();
                    } catch (CloneNotSupportedException e) {
                        Logger.e(TAG, "CloneNotSupportedException", e);
                        feedContent = oldContent;
                    }
                    feedContent.setContentUrl(contentUrl);
                    feedContent.setCountLike(0);
                    feedContent.setCountComment(0);
                    feedContent.setCountShare(0);
                    showChannelPreview();
                } else if (!TextUtils.isEmpty(contentUrl)) {
                    Logger.i(TAG, "contentUrl: " + contentUrl);
                }
            }
        } else if (actionType == 1) {
            // Tải ảnh từ thư viện
            if (imageList == null || imageList.isEmpty()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.pickImages(new ArrayList<String>());
                    }
                }, 400);
            } else {
                // Images came in the arguments, so the strip and image content are set up right
                // away.
                onImagesSelected(imageList);
            }
        } else if (actionType == 2) {
            if (TextUtils.isEmpty(url)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLinkDialog();
                    }
                }, 400);
            } else {
                loadUrl(url);
            }
        }
    }

    /**
     * Finds the content views, sets up the image strip and mention adapter, and fills in the
     * current user's avatar and name.
     */
    private void bindViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        avatarView = (RoundedImageView) rootView.findViewById(R.id.img_onmedia_avatar);
        avatarTextView = (TextView) rootView.findViewById(R.id.tvw_onmedia_avatar);
        nameView = (TextView) rootView.findViewById(R.id.tvw_my_name);
        statusEditor = (TagsCompletionView) rootView.findViewById(R.id.edt_write_status);
        feedNewsView = rootView.findViewById(R.id.view_feed_news);
        feedVideoView = rootView.findViewById(R.id.view_feed_video);
        feedMovieView = rootView.findViewById(R.id.view_feed_movie);
        feedAudioView = rootView.findViewById(R.id.view_feed_audio);
        feedChannelView = rootView.findViewById(R.id.view_feed_channel);
        imageRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_list_img);
        // The picked images scroll horizontally in one row.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(appController, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ListImageAdapter(appController, this);
        imageRecyclerView.setAdapter(imageAdapter);
        progressLoading = (ProgressLoading) rootView.findViewById(R.id.progress_load_item);

        clearImageView = (ImageView) rootView.findViewById(R.id.img_clear_item);
        attachImageView = rootView.findViewById(R.id.view_attach_image);
        attachLinkView = rootView.findViewById(R.id.view_attach_link);

        // A null friend list from the chat manager is replaced by an empty one, so the mention
        // adapter always gets a list.
        ArrayList<ContactModel> listFriend = appController.getChatManager().getListFriends();
        if (listFriend == null) listFriend = new ArrayList<>();
        tagAdapter = new MentionAdapter(appController, listFriend, statusEditor);
        statusEditor.setAdapter(tagAdapter);
        statusEditor.setThreshold(0); // Tự hiển thị ds tag

        // The account's avatar and avatar text are drawn into the header; the final null argument
        // is passed as is.
        appController.getGroupStore().setMyAvatar(avatarView, avatarTextView,
                avatarTextView, appController.getAccountManager().getCurrentAccount(), null);

        String name = appController.getAccountManager().getUserName();
        nameView.setText(name);
    }

    /**
     * Relies on backView and postView, which setupToolbar sets, so it must run after that method.
     */
    private void bindListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        attachImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        attachLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkDialog();
            }
        });

        // Ignored while posting is disabled. Image posts are uploaded first through the contact
        // manager with this fragment as listener; the status text is sent later from
        // onImagesUploaded. The button is disabled during the upload so a second tap cannot start
        // another upload.
        postView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canPost) return;
                // Only onImagesSelected sets the social_image subtype, so this branch runs only
                // when the attachment is picked images.
                if (feedContent != null && feedContent.getItemSubType().equals("social_image")) {
                    activity.showDialogWithMessageRes("", R.string.text_uploading);
                    ArrayList<String> list = imageAdapter.getListImage();
                    appController.getContactManager().uploadImages(list, WriteStatusFragment.this);
                    setPostEnabled(false);
                } else {
                    submitPost();
                }
            }
        });

        // Hides every preview and the image strip and drops the attachment. The adapter's image
        // list is not emptied, so openImagePicker later passes those paths again. Posting stays
        // enabled only if text remains.
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearImageView.setVisibility(View.GONE);
                imageRecyclerView.setVisibility(View.GONE);
                feedVideoView.setVisibility(View.GONE);
                feedNewsView.setVisibility(View.GONE);
                feedMovieView.setVisibility(View.GONE);
                feedAudioView.setVisibility(View.GONE);
                feedChannelView.setVisibility(View.GONE);
                feedContent = null;

                if (!hasTextContent()) {
                    setPostEnabled(false);
                }
            }
        });

        // Keeps the post button in step with the content. URL detection runs only when there is
        // text or an attachment.
        statusEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: empty text with a link preview attached leaves feedContent non-null, so
                // the button stays enabled; empty text and no attachment disables it.
                if (!hasTextContent() && feedContent == null) {
                    setPostEnabled(false);
                } else {
                    setPostEnabled(true);
                    if (autoDetectUrl) {
                        checkTextForUrl(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // After a paste, the whole editor text must match WEB_URL. Text mixing words with a URL is
        // left to checkTextForUrl on the next trailing space.
        statusEditor.setTextMenuSelect(new TagsCompletionView.OnTextMenuSelect() {
            @Override
            public void onPaste() {
                Logger.d(TAG, "onMenuPaste: " + statusEditor.getText().toString());
                if (autoDetectUrl && statusEditor.getText() != null) {
                    String text = statusEditor.getText().toString();
                    if (!TextUtils.isEmpty(text)
                            && Patterns.WEB_URL.matcher(text).matches()) {
                        autoDetectUrl = false;
                        fetchMetaData(text);
                    }
                }
            }
        });
    }

    private void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Passes the images already in the strip to the activity's picker; the result comes back
     * through onImagesSelected.
     */
    public void openImagePicker() {
        ArrayList<String> listImagePath = imageAdapter.getListImage();
        activity.pickImages(listImagePath);
    }

    /**
     * Runs only when the text ends with a space, meaning a word has just been finished. It splits
     * on runs of whitespace and fetches the first word that matches WEB_URL. For example, typing a
     * word, a URL and then a space gives two words, and the second is fetched if it matches.
     * autoDetectUrl is cleared first so later edits do not fetch again.
     */
    private void checkTextForUrl(String s) {
        if (s.endsWith(" ")) {
            try {
                String[] words = s.split("\\s+");
                if (words.length > 0) {
                    for (String aWord : words) {
                        if (Patterns.WEB_URL.matcher(aWord).matches()) {
                            autoDetectUrl = false;
                            fetchMetaData(aWord);
                            return; // lấy url đầu tiên thì thoát
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Exception", e);
            }
        }
    }

    // dialog nhập link ảnh, video, link...
    private void showLinkDialog() {
        String urlClipboard = ClipboardHelper.getTextFromClipboard(appController);
        urlClipboard = urlClipboard.trim();
        Logger.d(TAG, "urlClipboard: " + urlClipboard);
        if (!urlClipboard.startsWith("http")) {
            urlClipboard = "http://" + urlClipboard;
        }
        if (!Patterns.WEB_URL.matcher(urlClipboard).matches()) {
            urlClipboard = "";
        }

        // The user's entry goes to loadUrl, which adds the prefix and checks the URL again,
        // because the user may have edited the prefilled text.
        InputDialog2 dialog = new InputDialog2(activity, true)
                .setMultiLine(false)
                .setLabel(resources.getString(R.string.title_enter_url))
                .setHint(resources.getString(R.string.hint_enter_url))
                .setNegativeLabel(resources.getString(R.string.cancel))
                .setPositiveLabel(resources.getString(R.string.ok))
                .setOldContent(urlClipboard)
                .setInputType(-1)
                .setPositiveListener(new DialogCallback2<String>() {
                    @Override
                    public void onPositive(String result) {
                        Logger.d(TAG, "url: " + result);
                        loadUrl(result);
                    }
                }).setDismissListener(new DismissCallback() {
                    @Override
                    public void onDismiss() {
                    }
                });

        // Showing a dialog on a finishing activity is avoided; in that case the dialog is built
        // but never shown.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    private void loadUrl(String url) {
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        if (URLUtil.isValidUrl(url)) {
            fetchMetaData(url);
        } else {
            activity.showToast(R.string.onmedia_invalid_url);
        }
    }

    /**
     * Builds the final content and sends it. It is reached from the post button for non-image
     * posts, and from onImagesUploaded once the image links are known.
     */
    private void submitPost() {

        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.hideKeyboard(activity);
            }
        });

        // Without a connection nothing is built or sent, and only a toast is shown.
        if (!NetworkUtils.isConnected(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        Logger.d(TAG, "send text: " + statusEditor.getText().toString());

        // Mention tags come from the users chosen in the editor, and the raw text is derived from
        // the editor's tagged text, so both describe the same mentions.
        ArrayList<TagLordeNix> listTagString = dataManager.getListTag(statusEditor.getUserInfo());
        String text = ClipboardHelper.getRawText(statusEditor.getTextTag());
        // With no attachment, the text goes out as a plain social_status item.
        if (feedContent == null) {
            feedContent = new FeedContent();
            feedContent.setItemType("social");
            feedContent.setItemSubType("social_status");
        }

        String realm;
        FeedModelOnMedia.ActionLogApp actionLog;
        String base64RowId;
        // Editing targets the existing feed's URL with EDIT and its row id. A new post targets the
        // user's own feed URL with POST and an empty row id.
        if (feedModel != null) {
            realm = feedModel.getFeedContent().getUrl();
            actionLog = FeedModelOnMedia.ActionLogApp.EDIT;
            base64RowId = feedModel.getBase64RowId();
        } else {
            realm = dataManager.getMyFeedUrl();
            actionLog = FeedModelOnMedia.ActionLogApp.POST;
            base64RowId = "";
        }

        feedContent.setContentStatus(text);
        feedContent.setContentListTag(listTagString);
        // The content URL is overwritten with the target feed URL, so a shared link survives only
        // in contentUrl, which the preview paths set.
        feedContent.setUrl(realm);

        // The edited model carries the new content, so finishAfterSave can publish it unchanged.
        if (feedModel != null) {
            feedModel.setFeedContent(feedContent);
        }

        Logger.d(TAG, "text after getRaw: " + text);
        // The button is disabled directly rather than through setPostEnabled, so canPost keeps its
        // value; both response callbacks enable the button again.
        postView.setEnabled(false);
        activity.showDialogWithMessageRes("", R.string.loading);
        restClient.postOnMedia(realm, "",
                feedContent,
                actionLog, "", base64RowId, "", null, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.d(TAG, "handlePostOnMedia: onresponse: " + response);
                        activity.dismissLoadingDialog();
                        postView.setEnabled(true);
                        try {
                            // Success is only a JSON body whose code is 200. A missing code, any
                            // other code or a parse failure shows the same generic error toast and
                            // keeps the screen open.
                            JSONObject responseObject = new JSONObject(response);
                            if (responseObject.has("code")) {
                                int code = responseObject.getInt("code");
                                if (code == 200) {
                                    finishAfterSave();
                                } else {
                                    activity.showToast(R.string.e601_error_but_undefined);
                                }
                            } else {
                                activity.showToast(R.string.e601_error_but_undefined);
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "Exception", e);
                            activity.showToast(R.string.e601_error_but_undefined);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d(TAG, "Response error" + error.getMessage());
                        activity.dismissLoadingDialog();
                        postView.setEnabled(true);
                        activity.showToast(R.string.e601_error_but_undefined);
                    }
                });
    }

    // kết thúc bài viết
    private void finishAfterSave() {
        FeedModelOnMedia model;
        FeedModelOnMedia feedModelOnTop = null;
        if (feedModel == null || feedContent == null || TextUtils.isEmpty(feedContent.getUrl())) {
            model = new FeedModelOnMedia();
            model.setFeedContent(feedContent);
            model.setIsLike(0);
            model.setIsShare(0);
            model.setBase64RowId("");
            long countShare = model.getFeedContent().getCountShare();
            model.getFeedContent().setCountShare(countShare + 1);
            UserInfo userInfo = new UserInfo(appController.getAccountManager().getJidNumber(),
                    appController.getAccountManager().getUserName());
            model.setUserInfo(userInfo);
            model.setActionType(FeedModelOnMedia.ActionLogApp.POST);
            model.getFeedContent().setUserInfo(userInfo);
            model.getFeedContent().setStamp(System.currentTimeMillis());
        } else {
            // The lookup is by content URL, which submitPost set to the edited feed's URL, so it
            // finds the cached copy of the feed being edited.
            feedModelOnTop = dataManager.getFeedByUrl(feedContent.getUrl());
            if (feedModelOnTop != null) {
                dataManager.getListFeed().remove(feedModelOnTop);
            }
            model = feedModel;
            model.setActionType(FeedModelOnMedia.ActionLogApp.EDIT);
        }
        // Both timestamps are set to the same local clock value for either branch.
        model.setTimeStamp(System.currentTimeMillis());
        model.setTimeServer(System.currentTimeMillis());
        EventBus.getInstance().post(model);
        activity.finish();
    }

    /**
     * Puts this screen's custom view into the activity toolbar and finds its back, title and post
     * views. The post button starts disabled until there is text or an attachment.
     */
    public void setupToolbar(LayoutInflater inflater) {
        activity.setCustomViewToolBar(inflater.inflate(R.layout.app_bar_onmedia_status, null));
        activity.getToolBar().setVisibility(View.VISIBLE);
        View customNav = activity.getToolBar();
        backView = (TextView) customNav.findViewById(R.id.tvBack);
        titleView = (TextView) customNav.findViewById(R.id.tv_title);
        titleView.setText(resources.getString(R.string.new_posts));
        postView = (TextView) customNav.findViewById(R.id.tvPost);
        postView.setTextColor(ContextCompat.getColorStateList(appController, R.color.text_color_purple));
        postView.setTypeface(postView.getTypeface(), Typeface.BOLD);
        postView.setText(resources.getString(R.string.post_cap));
        setPostEnabled(false);
    }

    /**
     * Does nothing when the value already equals canPost, so repeated calls from the text watcher
     * cost nothing. For example, with canPost true, setPostEnabled(true) returns at once;
     * setPostEnabled(false) updates both the flag and the button.
     */
    private void setPostEnabled(boolean value) {
        if (value && canPost) return;
        if (!value && !canPost) return; // check cho đỡ tốn công thao tác
        canPost = value;
        postView.setEnabled(value);
    }

    /**
     * Asks the server for metadata about a URL while the progress view is shown. On a code of 200
     * with a content field, the content JSON is parsed by Gson into a new FeedContent that
     * replaces the attachment, and FeedUtils decides which preview to show, with the link preview
     * as the fallback. Errors and parse failures only hide the progress view or log.
     */
    private void fetchMetaData(String url) {
        progressLoading.setVisibility(View.VISIBLE);
        restClient.getMetaData(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressLoading.setVisibility(View.GONE);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.has("code")) {
                        // The code is read as a string and parsed, so a non-numeric code throws
                        // and lands in the catch block.
                        int code = Integer.parseInt(responseObject.getString("code"));
                        if (code == 200 && responseObject.has("content")) {
                            String contentString = responseObject.getString("content");
                            Logger.d(TAG, "content: " + contentString);
                            Gson gson = new Gson();
                            // This local variable shadows the field, which is why the field is
                            // reached through WriteStatusFragment.this.
                            FeedContent feedContent = gson.fromJson(contentString, FeedContent.class);
                            if (feedContent != null) {
                                Logger.d(TAG, "feedcontent: ok");
                                WriteStatusFragment.this.feedContent = feedContent;
                                // The content URL is copied from the parsed url before submitPost
                                // overwrites url with the target feed URL.
                                WriteStatusFragment.this.feedContent.setContentUrl(feedContent.getUrl()); // link share ban đầu
                                if (FeedUtils.isVideo(WriteStatusFragment.this.feedContent)) {
                                    showVideoPreview();
                                } else if (FeedUtils.isMovie(WriteStatusFragment.this.feedContent)) {
                                    showMoviePreview();
                                } else if (FeedUtils.isAudio(WriteStatusFragment.this.feedContent)) {
                                    showAudioPreview();
                                } else if (FeedUtils.isChannel(WriteStatusFragment.this.feedContent)) {
                                    showChannelPreview();
                                } else {
                                    showLinkPreview();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "getMetaDataFromServer parse error", e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "VolleyError", error);
                progressLoading.setVisibility(View.GONE);
            }
        }, true);
    }

    /**
     * Forces the content to social/social_link whatever the metadata said, shows only the
     * news-style card and the clear button, and enables posting. The title falls back to the site
     * name when the item has no name.
     */
    private void showLinkPreview() {
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_link");
        feedNewsView.setVisibility(View.VISIBLE);
        feedVideoView.setVisibility(View.GONE);
        feedMovieView.setVisibility(View.GONE);
        feedAudioView.setVisibility(View.GONE);
        feedChannelView.setVisibility(View.GONE);
        imageRecyclerView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.VISIBLE);

        ImageView imgCoverView = (ImageView) feedNewsView.findViewById(R.id.iv_cover_news);
        TextView nameNewsView = (TextView) feedNewsView.findViewById(R.id.tv_title_news);
        TextView siteNameView = (TextView) feedNewsView.findViewById(R.id.tv_site_news);

        String cover = feedContent.getImageUrl();
        String name = feedContent.getItemName();
        String sitename = feedContent.getSite();
        if (TextUtils.isEmpty(name)) name = sitename;

        nameNewsView.setMaxLines(resources.getInteger(R.integer.max_line_title_onmedia));


        // The cover is requested at the news thumbnail size from dimension resources.
        int itemW = resources.getDimensionPixelOffset(R.dimen.width_thumb_news);
        int itemH = resources.getDimensionPixelOffset(R.dimen.height_thumb_news);
        ImageHelper.getInstance(activity).displayImage(imgCoverView, cover, itemW, itemH);

        nameNewsView.setText(name);
        siteNameView.setText(sitename);
        setPostEnabled(true);
    }

    /**
     * Marks the content as social_video and shows only the video card. The cover spans the screen
     * width at 16:9 with integer division, for example 1080 px wide gives 1080 * 9 / 16 = 607 px
     * high.
     */
    private void showVideoPreview() {
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_video");
        feedNewsView.setVisibility(View.GONE);
        feedVideoView.setVisibility(View.VISIBLE);
        feedMovieView.setVisibility(View.GONE);
        feedAudioView.setVisibility(View.GONE);
        feedChannelView.setVisibility(View.GONE);
        imageRecyclerView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.VISIBLE);

        ImageView imgCoverView = (ImageView) feedVideoView.findViewById(R.id.iv_cover_video);
        int w = ScreenUtils.getWidthPixels(activity);
        int h = w * 9 / 16;
        ImageHelper.getInstance(activity).displayImage(imgCoverView, feedContent.getImageUrl(), w, h);

        ((TextView) feedVideoView.findViewById(R.id.tv_title_video)).setText(feedContent.getItemName());
        setPostEnabled(true);
    }

    /**
     * Marks the content as social_film and shows the movie card with a 16:9 full-width cover,
     * computed as in the video preview, plus a separate poster image.
     */
    private void showMoviePreview() {
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_film");
        feedNewsView.setVisibility(View.GONE);
        feedVideoView.setVisibility(View.GONE);
        feedMovieView.setVisibility(View.VISIBLE);
        feedAudioView.setVisibility(View.GONE);
        feedChannelView.setVisibility(View.GONE);
        imageRecyclerView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.VISIBLE);

        ImageView imgCoverView = (ImageView) feedMovieView.findViewById(R.id.iv_cover_movie);
        int w = ScreenUtils.getWidthPixels(activity);
        int h = w * 9 / 16;
        ImageHelper.getInstance(activity).displayImage(imgCoverView, feedContent.getImageUrl(), w, h);

        ((TextView) feedMovieView.findViewById(R.id.tv_title_movie)).setText(feedContent.getItemName());

        imgCoverView = (ImageView) feedMovieView.findViewById(R.id.iv_poster_movie);
        ImageLoader.loadPoster(feedContent.getPosterUrl(), imgCoverView);
        setPostEnabled(true);
    }

    /**
     * Marks the content as social_audio. The same image URL feeds both the cover and the round
     * avatar, which is drawn at the square song thumbnail size.
     */
    private void showAudioPreview() {
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_audio");
        feedNewsView.setVisibility(View.GONE);
        feedVideoView.setVisibility(View.GONE);
        feedMovieView.setVisibility(View.GONE);
        feedAudioView.setVisibility(View.VISIBLE);
        imageRecyclerView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.VISIBLE);

        ImageView imgCoverView = (ImageView) feedAudioView.findViewById(R.id.iv_cover_audio);
        ImageLoader.loadCover(imgCoverView, feedContent.getImageUrl());

        ((TextView) feedAudioView.findViewById(R.id.tv_title_audio)).setText(feedContent.getItemName());

        ImageView imgAvatarView = (ImageView) feedAudioView.findViewById(R.id.iv_avatar_audio);
        int iconSize = resources.getDimensionPixelSize(R.dimen.size_thumb_song);
        ImageHelper.getInstance(activity).displayRoundImage(imgAvatarView, feedContent.getImageUrl(), iconSize, iconSize);
        setPostEnabled(true);
    }

    /**
     * Marks the content as social_channel. When the content has no channel object, only the
     * visibility changes are made and the card keeps whatever it showed before.
     */
    private void showChannelPreview() {
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_channel");
        feedNewsView.setVisibility(View.GONE);
        feedVideoView.setVisibility(View.GONE);
        feedMovieView.setVisibility(View.GONE);
        feedAudioView.setVisibility(View.GONE);
        feedChannelView.setVisibility(View.VISIBLE);
        imageRecyclerView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.VISIBLE);

        ChannelOnMedia channelContent = feedContent.getChannel();
        if (channelContent != null) {
            ((TextView) feedChannelView.findViewById(R.id.tv_title_channel)).setText(channelContent.getName());
            TextView tvNumFollow = (TextView) feedChannelView.findViewById(R.id.tv_number_follow_channel);
            // A follower count of zero or less is hidden with INVISIBLE, which keeps the layout
            // space; otherwise the formatted count is inserted into the subscription string.
            if (channelContent.getNumFollow() <= 0) {
                tvNumFollow.setVisibility(View.INVISIBLE);
                tvNumFollow.setText("");
            } else {
                tvNumFollow.setVisibility(View.VISIBLE);
                String numFollow = String.format(getString(R.string.people_subscription), ListUtils.formatCount(channelContent.getNumFollow()));
                tvNumFollow.setText(numFollow);
            }

            ImageView imgAvatarView = (ImageView) feedChannelView.findViewById(R.id.iv_avatar_channel);
            ImageLoader.loadChannelAvatar(imgAvatarView, channelContent.getAvatarUrl());

            imgAvatarView = (ImageView) feedChannelView.findViewById(R.id.iv_cover_channel);
            ImageLoader.loadChannelCover(imgAvatarView, channelContent.getCoverUrl());
        }
        setPostEnabled(true);
    }

    /**
     * Returns true when there is nothing to post, so the caller may go back at once. Otherwise it
     * asks for confirmation and returns false, and only the positive button finishes the activity.
     * Because canPost is false during an image upload, backing out then skips the dialog.
     */
    public boolean confirmDiscard() {
        Logger.d(TAG, "canBackPress");
        if (!canPost) {
            return true;
        } else {
            new ConfirmDialog(activity, true).setLabel(null)
                    .setMessage(resources.getString(R.string.onmedia_alert_save_content))
                    .setNegativeLabel(resources.getString(R.string.cancel))
                    .setPositiveLabel(resources.getString(R.string.ok))
                    .setPositiveListener(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object data) {
                            activity.finish();
                        }
                    }).show();
        }
        return false;
    }

    /**
     * Whitespace-only text counts as empty; for example "   " trims to "" and gives false.
     */
    private boolean hasTextContent() {
        String text = statusEditor.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();
        }
        return (!TextUtils.isEmpty(text));
    }

    @Override
    public void onDataSelected(DocumentData data) {

    }

    // chon xong tat ca anh
    @Override
    public void onImagesSelected(ArrayList<String> listImages) {
        Logger.d(TAG, "size file: " + listImages.size());
        clearImageView.setVisibility(View.GONE);
        imageRecyclerView.setVisibility(View.VISIBLE);
        feedNewsView.setVisibility(View.GONE);
        feedVideoView.setVisibility(View.GONE);
        feedMovieView.setVisibility(View.GONE);
        feedAudioView.setVisibility(View.GONE);
        imageAdapter.setListImage(listImages);
        imageAdapter.notifyDataSetChanged();

        feedContent = new FeedContent();
        feedContent.setItemType("social");
        feedContent.setItemSubType("social_image");

        setPostEnabled(true);
    }

    // trong vong lap upload anh
    @Override
    public void onImagesUploaded(ArrayList<String> listResponse) {
        // A null or empty response list returns without submitting or showing a toast.
        if (listResponse == null || listResponse.isEmpty()) return;
        Logger.d(TAG, "response upload: " + listResponse.size());
        for (int j = 0; j < listResponse.size(); j++) {
            try {
                String res = listResponse.get(j);
                JSONObject jo = new JSONObject(res);
                String desc = jo.optString("desc");
                String link = jo.optString("link");
                String thumb = jo.optString("thumb");
                if (TextUtils.isEmpty(thumb)) {
                    thumb = link;
                }
                // BigDecimal.valueOf uses the double's string form before narrowing it to a float.
                float ratio = BigDecimal.valueOf(jo.getDouble("ratio")).floatValue();
                feedContent.addImageContent(desc, link, thumb, ratio);

            } catch (Exception e) {
                Logger.e(TAG, "Exception", e);
            }
        }
        if (!feedContent.getListImage().isEmpty()) {
            submitPost();
        } else {
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    /**
     * Only logs; the loading dialog and the disabled post button set by the post click are left as
     * they are.
     */
    @Override
    public void onUploadFailed(int code, String msg, ArrayList<String> listFailedPath) {
        Logger.e(TAG, "onUploadFailed: " + code + " " + msg);
    }

    /**
     * Called by the image adapter. Once its list is null or empty, the image attachment is dropped
     * and posting is disabled unless text remains.
     */
    @Override
    public void onImagesCleared() {
        if (imageAdapter.getListImage() == null || imageAdapter.getListImage().isEmpty()) {
            feedContent = null;
            if (!hasTextContent()) {
                setPostEnabled(false);
            }
        }
    }

    @Override
    public void onPairSelected(String path, String filterName) {

    }

    @Override
    public void onValueChanged(String value) {

    }

    @Override
    public void onTripleChanged(String value1, String value2, String value3) {

    }

    @Override
    public void onTripleSelected(String value1, String value2, String value3) {

    }

    @Override
    public void onOptionsSelected(String path, String thumbnail, int progress, int duration, VideoUploadParams params) {

    }
}
