/*
 * Shows the current account's own profile screen: a header with avatar, name, status, gender icon,
 * age and up to three profile pictures, above a paged list of that account's timeline posts. The
 * host must be a ProfileActivity that implements ProfileActionListener and
 * ConnectionFeedInterface, and picking, camera and edit actions are handed to it. Pages are
 * fetched through OnMediaRestClient, keyed by the row id of the last loaded feed, and stored in
 * the profile feed list of the application's FeedBusiness, which FeedAdapter renders inside a
 * HeaderFooterAdapter. Like and share change that list at once and then call the server, share
 * being rolled back on failure. Listeners are added and removed in pairs across the lifecycle, and
 * profile or avatar updates are posted through a Handler that exists from onResume until onDetach.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lordenix.kakoak.business.AccountBusiness;
import com.lordenix.kakoak.business.FeedBusiness;
import com.lordenix.kakoak.business.ImageProfileBusiness;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.activity.ProfileActivity;
import com.lordenix.kakoak.adapter.onmedia.FeedAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.UnitUtils;
import com.lordenix.kakoak.common.utils.FeedMediaHelper;
import com.lordenix.kakoak.common.utils.ScreenUtils;
import com.lordenix.kakoak.common.utils.listener.ListenerManager;
import com.lordenix.kakoak.database.model.AccountInfo;
import com.lordenix.kakoak.database.model.ItemContextMenu;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedsModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.AvatarChangeListener;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.listeners.FeedOnMediaListener;
import com.lordenix.kakoak.listeners.OnMediaHolderListener;
import com.lordenix.kakoak.listeners.ProfileChangeListener;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FeedActionHelper;
import com.lordenix.kakoak.helper.FeedReportHelper;
import com.lordenix.kakoak.helper.HashtagHelper;
import com.lordenix.kakoak.helper.ImageProfileHelper;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.helper.NetworkHelper;
import com.lordenix.kakoak.helper.TimeHelper;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.restful.OnMediaRestClient;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.autoplay.AspectRelativeLayout;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One object serves every callback on this screen: the adapter's holder clicks, context-menu and
 * confirm-dialog choices through onIconClickListener, tag clicks through OnClickUser, and
 * broadcasts about the profile, avatar, posted feeds and channel follow state.
 */
public class ProfileFragmentNew extends Fragment implements TagLordeNix.OnClickTag, OnMediaHolderListener, ProfileChangeListener, AvatarChangeListener, AppManager.IconClickListener, FeedOnMediaListener, ChannelChangeListener {

    private final String TAG = ProfileFragmentNew.class.getSimpleName();
    private ApplicationController appController;
    private ProfileActivity activity;
    /**
     * Re-read in drawProfile for the current account, and its msisdn is compared with clicked
     * users so the own profile is never reopened.
     */
    private AccountBusiness userSession;
    /**
     * Owns the profile, posted and new feed lists that this fragment changes in place; the adapter
     * is handed the same profile list object.
     */
    private FeedBusiness feedManager;
    private OnMediaRestClient feedApi;
    /**
     * Supplies the profile picture list and the upload limit used by the pick checks and the three
     * picture tiles.
     */
    private ImageProfileBusiness mediaStore;
    private AccountInfo userProfile;
    private ProfileActionListener actionListener;
    private FeedAdapter feedAdapter;
    private ConnectionFeedInterface connectionListener;
    /**
     * Wraps feedAdapter so the profile header sits above the feeds and the loading footer below
     * them; the RecyclerView is given this wrapper, not feedAdapter.
     */
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * Spinner row inside loadingFooter, shown while a further page is requested and hidden on
     * every outcome of loadFeeds.
     */
    private LinearLayout loadMoreLayout;
    private ImageView backButton;
    private EllipsisTextView statusText;
    private RecyclerView recyclerView;
    private View loadingFooter;
    private android.view.View headerView;
    private TextView nameText;
    private TextView ageText;
    private ImageView sexIcon;
    private ImageView avatarImage;
    private RoundedImageView avatarPostImage;
    private TextView avatarPostText;
    private ImageView editButton;
    private View postPictureLayout, emotionLayout, editStatusLayout;
    private Resources resources;
    /**
     * Set to the feed opened for editing in editFeed and cleared when a feed is forwarded.
     */
    private FeedModelOnMedia pendingMedia;
    /**
     * Computed once in initViews from the screen width and the ratio_profile_avatar dimension,
     * with the width capped at 800 px.
     */
    private int avatarWidth;
    private int avatarHeight;
    private ListenerManager eventBus;

    private AppCompatTextView postContentText;
    private View pictureLayout;
    private AppCompatTextView addImageText;
    private AspectRelativeLayout pic1Layout;
    private AspectRelativeLayout pic2Layout;
    private AspectRelativeLayout pic3Layout;
    /**
     * Created in onResume and nulled in onDetach; profile and avatar broadcasts are dropped while
     * it is null.
     */
    private Handler handler;
    boolean visible = true;
    /**
     * Scratch values written and read only inside the downward-scroll branch of the scroll
     * listener.
     */
    int visibleItemCount;
    int firstVisibleItem ;
    int totalItemCount;
    /**
     * Equals this; handed to showShareOptions as the AppManager.IconClickListener for the share
     * menu.
     */
    AppManager.IconClickListener feedListener;
    /**
     * Starts at 0 and becomes 2 in openImagePicker; passed to the host with each pick or camera
     * request and tested by the upload-limit check.
     */
    private int uploadMode = 0;
    /**
     * String resource ids set in onCreate and passed along with share and more-option menus.
     */
    private int categoryStringRes, actionStringRes;
    /**
     * True from the moment a timeline request is sent until its response or error arrives; blocks
     * overlapping page loads.
     */
    private boolean isLoading = false;
    /**
     * Reset to true on attach; the upload-limit check only blocks a pick while this is true.
     */
    private boolean canUpload = true;
    /**
     * Set when a page comes back empty and cleared when one has data; while set, scrolling to the
     * end loads nothing.
     */
    private boolean noMoreFeeds = false;
    /**
     * Toggled by OnClickUser so only every other call acts; onResume sets it back to true.
     */
    private boolean userClickPending = false;
    /**
     * Both start at 500 and are replaced in initViews with the screen width divided by the avatar
     * ratio, before the 800 px cap.
     */
    private int maxAvatarSize = 500;
    private int defaultAvatarSize = 500;
    /**
     * Time of the last edit click that was acted on; 0 lets the first click through.
     */
    private long lastEditClickTime = 0;

    /**
     * feed helper actions
     */
    private FeedActionHelper feedActionHelper;

    /**
     * Takes no arguments; everything the fragment needs is read from the host activity in
     * onAttach.
     */
    public static ProfileFragmentNew newInstance() {
        ProfileFragmentNew fragment = new ProfileFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryStringRes = R.string.ga_category_onmedia;
        actionStringRes = R.string.ga_onmedia_action_my_profile;
        feedListener = this;
        // onAttach runs before onCreate, so activity is already set when the helper is built here.
        feedActionHelper = new FeedActionHelper(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView");
        // Registered here and removed in onStop, so posted-feed broadcasts reach this fragment
        // from view creation until it stops.
        ListenerHelper.getInstance().addListener((FeedOnMediaListener) this);
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // Order matters: initViews finds the views and sizes the tiles, setupProfileLoad needs
        // recyclerView, header and footer, and the listeners and drawProfile need the header
        // views.
        initViews(view, inflater, container);
        setupProfileLoad();
        initListeners();
        drawProfile();
        // The event bus delivers channel changes; removed in onDestroyView.
        eventBus = appController.getAppComponent().getListenerManager();
        eventBus.addListener(this);

        // The first page, with empty row id, is requested only when the sticker manager reports
        // its data ready; otherwise this method starts no load.
        if (appController.getStickerManager().isDataReady()) {
            loadFeeds("");
        }
        return view;
    }

    private void setupProfileLoad() {
        // Starts with an empty list; appendFeeds and onPostFeed later hand it the profile list
        // through setFeeds.
        feedAdapter = new FeedAdapter(appController, new ArrayList<>(), this, this);
        feedAdapter.setActivity(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        headerFooterAdapter = new HeaderFooterAdapter(feedAdapter);
        recyclerView.setAdapter(headerFooterAdapter);
        // Footer and header belong to the wrapper, so feedAdapter positions count feeds only.
        headerFooterAdapter.addFooter(loadingFooter);
        headerFooterAdapter.addHeader(headerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProfileActivity; the cast throws before either check below if it is
        // not.
        activity = (ProfileActivity) getActivity();
        appController = (ApplicationController) activity.getApplicationContext();
        userSession = appController.getAccountManager();
        userProfile = userSession.getCurrentAccount();
        mediaStore = appController.getEventManager();
        resources = appController.getResources();
        canUpload = true;
        try {
            // Missing interfaces fail fast at attach time with a ClassCastException instead of
            // failing on the first click.
            actionListener = (ProfileActionListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

        try {
            connectionListener = (ConnectionFeedInterface) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement ConnectionFeedInterface");
        }

        // The profile feed list used everywhere in this class comes from this manager.
        feedManager = appController.getProfileManager();
        feedApi = new OnMediaRestClient(appController);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        // Makes the first OnClickUser call after resuming act, whatever state the toggle was left
        // in.
        userClickPending = true;
        if (handler == null)
            handler = new Handler();
        // Profile and avatar broadcasts are only wanted while visible; both are removed in
        // onPause.
        ListenerHelper.getInstance().addListener((ProfileChangeListener) this);
        ListenerHelper.getInstance().addListener((AvatarChangeListener) this);
        drawProfile();
        // Items may have changed while paused, so the wrapper is refreshed when any feed exists.
        if (feedAdapter != null && feedAdapter.getItemCount() != 0) {
            headerFooterAdapter.notifyDataSetChanged();
            Logger.debug(TAG, "notify when resume");
        }
    }

    @Override
    public void onPause() {
        // Matches the registration in onResume so no update arrives for a paused screen.
        ListenerHelper.getInstance().removeListener((ProfileChangeListener) this);
        ListenerHelper.getInstance().removeListener((AvatarChangeListener) this);
        Logger.debug(TAG, "onpause profile");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.debug(TAG, "onStop profile");
        // Pairs with the addListener in onCreateView.
        ListenerHelper.getInstance().removeListener((FeedOnMediaListener) this);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK redraws; other results are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            drawProfile();
        }
    }

    @Override
    public void onDestroyView() {

        // eventBus is null if onCreateView did not get that far.
        if (eventBus != null) {
            eventBus.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach no action can reach the host, and a null handler makes later profile or
        // avatar broadcasts be dropped.
        actionListener = null;
        handler = null;
    }

    @Override
    public void onProfileUpdated() {
        // Broadcasts may come from any thread; posting to the handler, created on the thread
        // running onResume, moves the redraw onto that looper.
        if (handler != null) {
            handler.post(() -> onProfileChange());
        }
    }

    private void onProfileChange() {
        Logger.info(TAG, "onProfileChange");
        drawProfile();
    }

    @Override
    public void onAvatarUpdated(String url) {
        if (handler != null) {
            handler.post(() -> onAvatarChange());
        }
    }

    private void onAvatarChange() {
        // Both the small post avatar and the large header avatar are redrawn from the current
        // account, not from the url argument.
        appController.getGroupStore().displayPostAvatar( avatarPostImage, avatarPostText, avatarPostText, appController.getAccountManager().getCurrentAccount(), null);
        appController.getGroupStore().displayAvatar(avatarImage, appController.getAccountManager().getCurrentAccount());
    }

    /**
     * Implemented by the host activity, as onAttach enforces; the fragment delegates picking,
     * camera capture, profile editing and the too-many-images case through it.
     */
    public interface ProfileActionListener {
        void onFragmentAction(int code);

        void onSelectFromGallery();

        void onEditProfile();

        void onMaxImagesReached();

        void onPickImages(int uploadMode, int numImagesCanPick);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int clickType) {
        FeedModelOnMedia current;

        // Read before the switch because both image cases compare it with the upload limit.
        int totalImages = mediaStore.getTotalImages();
        Logger.info(TAG, "totalImages : " + totalImages);
        Logger.info(TAG, "maxSizeUpload : " + mediaStore.getMaxSizeUpload());
        Logger.info(TAG, "" + (uploadMode == 2) + " , " + canUpload
                + " , " + (totalImages >= mediaStore.getMaxSizeUpload())
                + " , " + (mediaStore.getMaxSizeUpload() > 0));
        switch (clickType) {
            // Report, feed action, detail, delete, edit, copy, share, forward, download and save
            // choices all arrive here with their id as clickType; unknown ids do nothing.
            case 153:
                FeedReportHelper.reportFeed((FeedModelOnMedia) entry, activity);
                break;
            case 135:
                current = (FeedModelOnMedia) entry;
                feedActionHelper.handleFeedAction(current, connectionListener);
                break;
            case 112://pick image from gallery
                // Blocks a pick only in mode 2 with a positive limit already reached: with a limit
                // of 9 and 9 images a toast shows the limit, with 8 images the pick goes ahead.
                if (uploadMode == 2 && canUpload
                        && totalImages >= mediaStore.getMaxSizeUpload()
                        && mediaStore.getMaxSizeUpload() > 0) {
                    activity.showToastAsync(String.format(getString(R.string.upload_image_maximum), mediaStore.getMaxSizeUpload()), Toast.LENGTH_LONG);
                } else {
                    // The count allowed is capped at MAX_IMAGE_SELECT: limit 20 with 2 images
                    // gives min(10, 18) = 10, limit 9 with 4 images gives 5.
                    actionListener.onPickImages(uploadMode, Math.min(MAX_IMAGE_SELECT, mediaStore.getMaxSizeUpload() - totalImages));
                }
                break;
            case 113://take image from camera
                if (uploadMode == 2 && canUpload
                        && totalImages >= mediaStore.getMaxSizeUpload()
                        && mediaStore.getMaxSizeUpload() > 0) {
                    activity.showToastAsync(String.format(getString(R.string.upload_image_maximum), mediaStore.getMaxSizeUpload()), Toast.LENGTH_LONG);
                } else {
                    // Camera capture passes the same upload mode to the host, which performs the
                    // capture.
                    actionListener.onFragmentAction(uploadMode);
                }
                break;
            case 215://open detail
                current = (FeedModelOnMedia) entry;
                // Opens the content url only when the host connection listener exists and the url
                // is not empty.
                if (connectionListener != null && !TextUtils.isEmpty(current.getFeedContent().getUrl())) {
                    connectionListener.openUrl(current.getFeedContent().getUrl());
                }
                break;
            case 209: //delete_feed
                deleteFeed((FeedModelOnMedia) entry);
                break;
            case 100://confirm delete feed
                // The confirm dialog is given id 209 and this fragment as listener, so confirming
                // ends in the delete case above.
                confirmDeleteFeed((FeedModelOnMedia) entry);
                break;
            case 101: //edit feed
                editFeed((FeedModelOnMedia) entry);
                break;
            case 226://copy status
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                // Copies the status text with its tags put back in through
                // FeedBusiness.getTextWithTags.
                String textCopy = FeedBusiness.getTextWithTags(feed.getUserStatus(), feed.getListTag());
                ClipboardHelper.copyToClipboard(activity, textCopy);
                activity.showToastResAsync(R.string.copy_to_clipboard);
                break;
            case 102://copy link
                FeedModelOnMedia feedLink = (FeedModelOnMedia) entry;
                ClipboardHelper.copyToClipboard(activity, feedLink.getFeedContent().getLink());
                activity.showToastResAsync(R.string.copy_to_clipboard);
                break;
            case 192://share
                shareFeed((FeedModelOnMedia) entry);
                break;
            case 193://forward
                forwardFeed((FeedModelOnMedia) entry);
                break;
            case 635:
                // The instanceof test makes a non-feed entry a no-op for download and save.
                if (entry instanceof FeedModelOnMedia) {
                    FeedMediaHelper.downloadMedia(activity, (FeedModelOnMedia) entry);
                }
                break;
            case 644:
                if (entry instanceof FeedModelOnMedia) {
                    FeedMediaHelper.saveMedia(activity, (FeedModelOnMedia) entry);
                }
                break;
            default:
                break;
        }
    }

    private void editFeed(FeedModelOnMedia msgModel) {
        FeedModelOnMedia item = msgModel;
        // Editing needs the server row id; without it a generic error toast is shown and nothing
        // opens.
        if (TextUtils.isEmpty(item.getBase64RowId())) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        pendingMedia = item;
        // Opens the status editor filled with the feed's content and text; true marks edit, unlike
        // forwardFeed.
        feedActionHelper.openWriteStatus(activity, item.getFeedContent(), item.getUserStatus(), item.getBase64RowId(), true, null);
    }

    private void forwardFeed(FeedModelOnMedia feed) {
        pendingMedia = null;
        // Forwarding reuses the editor with an empty status and false, and clears pendingMedia so
        // no edit stays pending.
        feedActionHelper.openWriteStatus(activity, feed.getFeedContent(), "", feed.getBase64RowId(), false, null);
    }

    private void initViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        backButton = (ImageView) rootView.findViewById(R.id.ivBack);
        // Footer and header are inflated separately with the container only for layout params,
        // since the adapter attaches them later.
        loadingFooter = (View) inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        headerView = (android.view.View) inflater.inflate(R.layout.header_my_profile, container, false);
        // Hidden until loadMore shows it.
        loadMoreLayout = (LinearLayout) loadingFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);
        avatarImage = (ImageView) headerView.findViewById(R.id.ivAvatar);
        nameText = (TextView) headerView.findViewById(R.id.tvw_profile_name);
        statusText = (EllipsisTextView) headerView.findViewById(R.id.tvw_profile_status);
        sexIcon = (ImageView) headerView.findViewById(R.id.img_profile_sex);
        ageText = (TextView) headerView.findViewById(R.id.tvw_profile_age);

        avatarPostImage = (RoundedImageView) headerView.findViewById(R.id.ivAvatarPost);
        avatarPostText = (TextView) headerView.findViewById(R.id.tvAvatarPost);
        postPictureLayout = headerView.findViewById(R.id.llPostPicture);
        emotionLayout = headerView.findViewById(R.id.llEmotion);
        editStatusLayout = headerView.findViewById(R.id.llEditStatus);
        editButton = (ImageView) rootView.findViewById(R.id.ivEdit);
        postContentText = (AppCompatTextView) headerView.findViewById(R.id.tvPostContent);
        View mPicProfile = headerView.findViewById(R.id.vPicProfile);
        pictureLayout = headerView.findViewById(R.id.llPicture);
        addImageText = (AppCompatTextView) headerView.findViewById(R.id.tvAddImage);
        addImageText.setVisibility(View.VISIBLE);
        pic1Layout = (AspectRelativeLayout) headerView.findViewById(R.id.rlPic1);
        pic2Layout = (AspectRelativeLayout) headerView.findViewById(R.id.rlPic2);
        pic3Layout = (AspectRelativeLayout) headerView.findViewById(R.id.rlPic3);

        // Three tiles share the screen width minus 28 dp of margins: on a 1080 px screen at
        // density 3, (1080 - 84) / 3 = 332 px each.
        int width = (ScreenUtils.getScreenWidth(activity) - UnitUtils.dpToPx(activity, 28.0F)) / 3;

        ViewGroup.LayoutParams params = pic1Layout.getLayoutParams();
        params.width = width;
        // Integer math keeps a 114:100 width to height ratio: 332 * 100 / 114 = 291 px.
        int height = (width * 100/114);
        params.height = height;
        pic1Layout.setLayoutParams(params);

        // Each tile gets the same width and height computed above.
        ViewGroup.LayoutParams params2 = pic2Layout.getLayoutParams();
        params2.width = width;
        params2.height = height;
        pic2Layout.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = pic1Layout.getLayoutParams();
        params3.width = width;
        params3.height = height;
        pic3Layout.setLayoutParams(params3);

        // With a 1080 px screen and a ratio of 2.0, maxAvatarSize becomes 540, avatarWidth is
        // capped to 800 and avatarHeight becomes 400.
        int sWidth = appController.getResources().getDisplayMetrics().widthPixels;
        TypedValue value = new TypedValue();
        getResources().getValue(R.dimen.ratio_profile_avatar, value, true);
        float ratio = value.getFloat();
        avatarWidth = sWidth;
        // Derived from the uncapped width, so on wide screens it is larger than avatarHeight.
        maxAvatarSize = Math.round(avatarWidth / ratio);
        defaultAvatarSize = maxAvatarSize;
        if (avatarWidth > 800) {
            avatarWidth = 800;
        }
        avatarHeight = Math.round(avatarWidth / ratio);
        Logger.debug(TAG, "width avatar: " + avatarWidth + " height avatar: " + avatarHeight);

        backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    private void initListeners() {
        setupToolbar();

        setupProfileLayout();

        setupScrollListener();

        setupAvatarClick();

        setupAddImageClick();

        setupEditClick();
        // Post content, post picture and emotion rows all open OnMediaActivityNew; only the
        // picture row adds action_type.
        postContentText.setOnClickListener(v -> openMyFeeds(v));

        postPictureLayout.setOnClickListener(v -> openOnMediaPost(v));

        emotionLayout.setOnClickListener(v -> openOnMedia(v));

        editStatusLayout.setOnClickListener(v -> onEditStatusClick(v));
    }

    private void openMyFeeds(View view) {
        // Uses the application context, so startActivity comes from the fragment rather than from
        // the intent's context.
        Intent intent = new Intent(appController, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        startActivity(intent);
    }

    private void openOnMediaPost(View view) {
        Intent intent = new Intent(appController, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        intent.putExtra("action_type", 1);
        startActivity(intent);
    }

    private void openOnMedia(View view) {
        Intent intent = new Intent(appController, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        startActivity(intent);
    }

    private void onEditStatusClick(View view) {
        if (actionListener != null) {
            // The status row passes the tap to the host's onSelectFromGallery, guarded because
            // actionListener is null after detach.
            actionListener.onSelectFromGallery();
        }
    }

    private void setupPictureClicks() {
        pic1Layout.setOnClickListener(v -> onPic1Click(v));

        pic2Layout.setOnClickListener(v -> onPic2Click(v));

        pic3Layout.setOnClickListener(v -> onPic3Click(v));
    }

    private void onPic1Click(View view) {
        // With no profile images the tiles are hidden, so a tap only logs and returns.
        if (mediaStore.getImageProfiles().isEmpty()) {
            Logger.info(TAG, "not data in imageprofile");
            return;
        }
        // Opens the profile album at index 0; the second and third tiles use 1 and 2.
        feedActionHelper.openAlbumImage(userProfile.getName(), userProfile.getMsisdn(), null, 0, "profile_album", -1);
    }

    private void onPic2Click(View view) {
        if (mediaStore.getImageProfiles().isEmpty()) {
            Logger.info(TAG, "not data in imageprofile");
            return;
        }
        feedActionHelper.openAlbumImage(userProfile.getName(), userProfile.getMsisdn(), null, 1, "profile_album", -1);
    }

    private void onPic3Click(View view) {
        if (mediaStore.getImageProfiles().isEmpty()) {
            Logger.info(TAG, "not data in imageprofile");
            return;
        }
        // With more than three images the third tile passes the tap to the host instead: 5 images
        // call onMaxImagesReached, exactly 3 open index 2.
        if (mediaStore.getImageProfiles() != null && mediaStore.getImageProfiles().size() > 3) {
            if (actionListener != null) {
                actionListener.onMaxImagesReached();
            }
        } else {
            feedActionHelper.openAlbumImage(userProfile.getName(), userProfile.getMsisdn(), null, 2, "profile_album", -1);
        }
    }

    private void setupToolbar() {
    }

    private void setupProfileLayout() {
    }

    private void setupFeedList() {
    }

    private void setupEditClick() {
        editButton.setOnClickListener(v -> onEditClick(v));
    }

    private void onEditClick(View view) {
        // ignore repeated clicks within 500 ms
        if (System.currentTimeMillis() - lastEditClickTime < 500) {
            return;
        }
        lastEditClickTime = System.currentTimeMillis();
        if (actionListener != null) {
            actionListener.onEditProfile();
        }
    }

    /**
     * Upper bound on how many images one pick may return, whatever the remaining upload allowance.
     */
    private static final int MAX_IMAGE_SELECT = 10;

    private void setupAddImageClick() {
        addImageText.setOnClickListener(v -> onAddImageClick(v));
    }

    private void onAddImageClick(View view) {
        openImagePicker();
    }

    public void openImagePicker() {

        if (mediaStore.getMaxSizeUpload() <= 0 && mediaStore.getMaxSizeUpload() > 0) {
            activity.showToastAsync(String.format(getString(R.string.upload_image_maximum), mediaStore.getMaxSizeUpload()), Toast.LENGTH_LONG);
        } else {
            // Mode 2 must be set before the dialog's choice arrives, because the limit test in
            // onIconClickListener checks for it.
            uploadMode = 2;
            showImagePickDialog();
        }
    }

    private void setupAvatarClick() {
        avatarImage.setOnClickListener(v -> onAvatarClick(v));
    }

    private void onAvatarClick(View view) {
        // No preview without an account or with an empty avatar url.
        if (userProfile == null || TextUtils.isEmpty(userProfile.getAvatar())) {
            return;
        } else {
            appController.getGroupStore().openAvatarPreview(userProfile.getMsisdn(), userProfile.getAvatar(), userProfile.getName(), null, "");
        }
    }

    private void setupFooter() {
    }

    private void setupScrollListener() {
        // Drives paging: reaching the end of the loaded list while scrolling down requests the
        // next page.
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setupFeedList();
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    LinearLayoutManager llm = (LinearLayoutManager) ProfileFragmentNew.this.recyclerView
                            .getLayoutManager();
                    if (llm == null) {
                        return;
                    }

                    firstVisibleItem = llm.A();
                    totalItemCount = llm.G();
                    visibleItemCount = llm.o();


                    // With firstVisibleItem 8, visibleItemCount 4 and totalItemCount 12, 8 + 4 >=
                    // 12 loads, unless a load is running, no feed is loaded yet, or the last page
                    // was empty.
                    if ((firstVisibleItem + visibleItemCount)
                            >= totalItemCount && !isLoading && !feedManager.getProfileFeeds().isEmpty() && !noMoreFeeds) {
                        Logger.debug(TAG, "needToLoad");
                        loadMore();
                    }
                }
            }

        };
        // The listener is registered after being wrapped by the application controller.
        recyclerView.a(appController.wrapScrollListener(onScrollListener));
    }

    private void loadMore() {
        // Second guard beside the scroll test, so any caller while a request is running is
        // ignored.
        if (isLoading) {
            Logger.debug(TAG, "loaddata onLoadMore isLoading");
        } else {
            if (!noMoreFeeds) {
                loadMoreLayout.setVisibility(View.VISIBLE);
                // The last loaded feed's row id is the paging cursor; the server returns what
                // follows it.
                loadFeeds(lastFeedRowId());
            } else {
                Logger.debug(TAG, "loaddata onLoadMore nomorefeed");
            }
        }
    }

    private String lastFeedRowId() {
        // Empty string means first page, which appendFeeds treats as replace instead of append.
        if (feedManager.getProfileFeeds() == null || feedManager.getProfileFeeds().isEmpty()) {
            return "";
        }
        return feedManager.getProfileFeeds().get(feedManager.getProfileFeeds().size() - 1).getBase64RowId();
    }

    private void showImagePickDialog() {
        ArrayList<ItemContextMenu> listEntry = new ArrayList<>();

        // Menu ids 112 and 113 match the cases in onIconClickListener; camera is listed first,
        // then gallery.
        ItemContextMenu gallery = new ItemContextMenu(resources.getString(R.string.select_from_gallery), -1, null, 112);
        listEntry.add(new ItemContextMenu(resources.getString(R.string.capture_image), -1, null, 113));
        listEntry.add(gallery);

        // This fragment receives the chosen item through onIconClickListener.
        DialogHelper.getInstance().showContextMenu(activity, null, listEntry, ProfileFragmentNew.this);
    }

    public void drawProfile() {
        Logger.debug(TAG, "drawProfile");
        // Re-read each time so edits made elsewhere show up on resume and after broadcasts.
        userProfile = userSession.getCurrentAccount();
        String name = "";
        if (userProfile != null) {
            appController.getGroupStore().displayPostAvatar(avatarPostImage, avatarPostText, avatarPostText, appController.getAccountManager().getCurrentAccount(), null);
            appController.getGroupStore().displayAvatar(avatarImage, userProfile);
            String status = userProfile.getStatus();
            name = userProfile.getName();
            // An empty status hides the line rather than leaving a blank row.
            if (TextUtils.isEmpty(status)) {
                statusText.setVisibility(View.GONE);
            } else {
                statusText.setVisibility(View.VISIBLE);
                statusText.setEmoticonStatus(activity, status, status.hashCode(), status);
            }
            nameText.setText(name);
            // Gender 0 shows the female icon; any other value shows the male one.
            if (userProfile.getGender() == 0) {
                sexIcon.setImageResource(R.drawable.ic_v5_profile_female);
            } else {
                sexIcon.setImageResource(R.drawable.ic_v5_profile_male);
            }
            int age = 0;
            // The birthday string wins when present; otherwise the stored birthday time is used,
            // and a failure there only logs and leaves age 0.
            if (!TextUtils.isEmpty(userProfile.getBirthdayString())) {
                age = TimeHelper.getAge(TimeHelper.parseBirthday(userProfile.getBirthdayString()));
            } else {
                if (userProfile.getBirthday() != null) {
                    try {
                        age = TimeHelper.getAge(userProfile.getBirthdayTime());
                    } catch (Exception e) {
                        Logger.error(TAG, "Exception", e);
                    }
                }
            }
            // Zero or negative ages, including unknown ones, hide the age line.
            if (age <= 0) {
                ageText.setVisibility(View.GONE);
            } else {
                ageText.setText(String.format(activity.getString(R.string.mc_profile_age), age));
                ageText.setVisibility(View.VISIBLE);
            }
        }

        setupFooter();

        // Runs even without an account, so the picture tiles are refreshed on every call.
        displayCoverAndProfile();


    }

    private void displayCoverAndProfile() {
        Logger.debug(TAG, "displayCoverAndProfile");
        refreshProfileImages();
    }

    public void refreshProfileImages() {
        // Click listeners are set again on each refresh; setting them twice just replaces the
        // earlier ones.
        setupPictureClicks();

        // No images hides the whole picture row, matching the early return in the tile handlers.
        if (mediaStore.getImageProfiles() == null || mediaStore.getImageProfiles().isEmpty()) {
            pictureLayout.setVisibility(View.GONE);
        } else {
            pictureLayout.setVisibility(View.VISIBLE);
            ImageProfileHelper.displayImages(appController, mediaStore.getImageProfiles(), pic1Layout, pic2Layout, pic3Layout, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Notifies feedAdapter directly on either orientation once feeds exist.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
                && feedAdapter != null && feedAdapter.getItemCount() != 0) {
            feedAdapter.notifyDataSetChanged();
            Logger.debug(TAG, "notify when resume");
        }
        Logger.info(TAG, "newConfig=" + newConfig.orientation);
    }

    private void loadFeeds(String feedRowId) {
        // Nothing is requested before attach; offline it toasts, hides the footer and leaves
        // isLoading false so a later scroll can retry.
        if (activity != null) {
            if (!NetworkHelper.isConnected((activity))) {
                activity.showToastResAsync(R.string.no_connectivity_check_again);
                loadMoreLayout.setVisibility(View.GONE);
                return;
            }
            // Set before the request so scroll events during it do not start a second one.
            isLoading = true;

            // Both callbacks carry the requested row id or error back so the result can be told
            // apart as first page or later page.
            feedApi.getUserTimeline(userProfile.getMsisdn(), feedRowId,
                    (ConnectionFeedInterface.UserTimelineListener) response -> onFeedsResponse(feedRowId, response),
                    (VolleyError error) -> onFeedsError(error));
        }
    }

    private void onFeedsResponse(String feedRowId, RestAllFeedsModel response) {
        Logger.debug(TAG, "onResponse: getUserTimeLine code " + response.getCode());
        // Cleared for every code, so a non-200 reply just leaves the list unchanged and allows
        // another try.
        isLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        if (response.getCode() == 200) {
            // Stores local time minus server time so post times can be shown relative to the
            // server clock.
            feedManager.setDeltaTime(System.currentTimeMillis() - response.getCurrentTimeServer());
            appendFeeds(response.getData(), feedRowId);
        }
    }

    private void onFeedsError(VolleyError error) {
        // A network error behaves like an empty outcome for paging state, but noMoreFeeds keeps
        // its value, so scrolling can retry.
        isLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        Logger.debug(TAG, "error");
    }

    /**
     * add feed from server to memory
     */
    private void appendFeeds(ArrayList<FeedModelOnMedia> data, String feedRowId) {
        // An empty page ends paging; if it was the first page the list is cleared, so a profile
        // with no posts shows just the header.
        if (data == null || data.isEmpty()) {
            Logger.debug(TAG, "nomore feed");
            noMoreFeeds = true;
            if (TextUtils.isEmpty(feedRowId)) {
                feedManager.getProfileFeeds().clear();
                feedAdapter.setFeeds(feedManager.getProfileFeeds());
                feedAdapter.notifyDataSetChanged();
            }
        } else {
            noMoreFeeds = false;
            // Data passes through filterFeeds first; a first page replaces the list, later pages
            // are appended in order.
            ArrayList<FeedModelOnMedia> list = feedManager.filterFeeds(data);
            if (TextUtils.isEmpty(feedRowId)) {
                feedManager.setProfileFeeds(list);
            } else {
                feedManager.getProfileFeeds().addAll(list);
            }
            Logger.debug(TAG, "load data done: " + feedManager.getProfileFeeds().size());
            // The adapter is given the manager's list again because setProfileFeeds may have
            // replaced the list object.
            feedAdapter.setFeeds(feedManager.getProfileFeeds());
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLongClickUser(UserInfo userInfo) {

    }

    @Override
    public void onClickUserInfo(UserInfo userInfo) {
        // Null users and the account's own msisdn are deliberately no-ops; only other users'
        // profiles open.
        if (userInfo == null) ;
        else if (userInfo.getMsisdn().equals(userSession.getMsisdn())) ;
        else {
            feedActionHelper.openFriendProfile(userInfo);
        }
    }

    @Override
    public void onClickLikeFeed(FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnected(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        // The action sent is the opposite of the current state: a liked feed sends UNLIKE.
        boolean liked = feed.getIsLike() == 1;//check status current
        FeedModelOnMedia.ActionLogApp actionLike = liked ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        // The local list changes before the request, so the icon and count flip at once.
        updateLikeState(feed, !liked);
        feedManager.sendLikeAction(feed.getFeedContent().getUrl(), feed.getBase64RowId(), actionLike, feed.getFeedContent());
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feed) {
        openFeedDetail(feed);
    }

    @Override
    public void onClickMediaItem(FeedModelOnMedia feed) {
        feedActionHelper.openMediaItem(feed, this);
    }

    @Override
    public void onClickShareFeed(FeedModelOnMedia feed) {
        // Share options get the analytics ids and feedListener, so choices can come back through
        // onIconClickListener.
        feedActionHelper.showShareOptions(feed, categoryStringRes, actionStringRes, connectionListener, feedListener);
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feed, int adapterPosition) {
        feedActionHelper.openImageItem(feed, adapterPosition, 1);
    }

    @Override
    public void onClickFeedStatistics(FeedModelOnMedia feed) {
        feedActionHelper.openLikeList(feed, ProfileFragmentNew.this);
    }

    @Override
    public void onClickMoreOption(View anchorView, FeedModelOnMedia feed) {
        feedActionHelper.showMoreOptions(anchorView, feed, categoryStringRes, actionStringRes);
    }

    @Override
    public void onLongClickFeed(FeedModelOnMedia feed) {
        if (feed != null) {
            feedActionHelper.showLongClickMenu(feed, this);
        }
    }

    @Override
    public void onClickLink(FeedModelOnMedia feed, String url) {
        feedActionHelper.openLink(feed, url);
    }

    @Override
    public void onClickChannel(FeedModelOnMedia feed) {
        // A feed whose channel cannot be converted opens nothing.
        Channel channel = Channel.convertFromChannelOnMedia(feed.getFeedContent().getChannel());
        if (channel == null) return;
        appController.getAppComponent().getChannelNavigator().openChannel(activity, channel);
    }

    @Override
    public void onCoverUpdated(String s) {

    }

    @Override
    public void onClickHashtag(FeedModelOnMedia feed, String content) {
        HashtagHelper.openHashtag(activity, content);
    }

    @Override
    public void onSubscribeChannel(FeedModelOnMedia feed, Channel channel) {
        // Updates the channel manager and the data source with the channel's own follow flag.
        if (channel != null) {
            ApplicationController.getSelf().getChannelManager().updateChannelFollow(channel);
            ApplicationController.getSelf().getAppComponent().getChannelDataSource().setFollow(channel.getId(), channel.isFollow());
        }
    }

    @Override
    public void onChannelCreated(Channel channel) {

    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

    @Override
    public void onChannelFollowChanged(Channel channel) {
        // Walks every adapter item, copies follow flag and follower count into each feed of the
        // same channel id, and notifies once.
        if (null == channel || feedAdapter == null) return;
        int count = feedAdapter.getItemCount();
        boolean isChangedData = false;
        for (int i = 0; i < count; i++) {
            if (feedAdapter.getItem(i) instanceof FeedModelOnMedia) {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) feedAdapter.getItem(i);
                FeedContent feedContent = feedModel.getFeedContent();
                // Items without content, channel or channel id are skipped, so a null id never
                // reaches equals.
                if ((null != feedContent)
                        && (null != feedContent.getChannel())
                        && (!TextUtils.isEmpty(feedContent.getChannel().getId()))
                        && (feedContent.getChannel().getId().equals(channel.getId()))) {
                    feedContent.getChannel().setFollow(channel.isFollow());
                    feedContent.getChannel().setNumFollow(channel.getNumFollow());
                    // Flag only; it ensures a single notify after the loop however many feeds
                    // matched.
                    if (!isChangedData) {
                        isChangedData = true;
                    }
                }
            }
        }
        if (isChangedData) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnClickUser(String msisdn, String name) {
        // every second call is ignored
        if (userClickPending) {
            // Clearing the flag lets this call through and makes the next call take the else
            // branch.
            userClickPending = false;
        } else {
            userClickPending = true;
            return;
        }
        Logger.debug(TAG, "msisdn: " + msisdn);
        if (!msisdn.equals(userSession.getMsisdn())) {//ko mo chinh no trong profile
            // The UserInfo is built from just the msisdn and name the tag supplies.
            UserInfo userInfo = new UserInfo();
            userInfo.setMsisdn(msisdn);
            userInfo.setName(name);
            userInfo.setUser_type(0);
            userInfo.setStateLordeNix(1);
            feedActionHelper.openFriendProfile(userInfo);
        }
    }

    private void updateLikeState(FeedModelOnMedia feed, boolean isLike) {
        // Feeds without content or url are left alone, since url is the match key below.
        if (feed.getFeedContent() == null) return;
        String cUrl = feed.getFeedContent().getUrl();
        if (TextUtils.isEmpty(cUrl)) return;
        ArrayList<FeedModelOnMedia> sourceData = feedManager.getProfileFeeds();
        int countLike = 0;
        int indexFeedLike = -1;
        // Every item with the same content url changes, since one content can appear several times
        // in the list.
        for (int i = 0; i < sourceData.size(); i++) {
            FeedModelOnMedia item = sourceData.get(i);
            if (item.getFeedContent() == null) continue;
            if (cUrl.equals(item.getFeedContent().getUrl())) {
                if (isLike) {
                    countLike = 1;
                    sourceData.get(i).setIsLike(1);
                } else {
                    countLike = -1;
                    sourceData.get(i).setIsLike(0);
                    // On unlike, the last matching item whose action type is LIKE is noted for
                    // removal after the loop.
                    if (item.getActionType() == FeedModelOnMedia.ActionLogApp.LIKE) {
                        Logger.debug(TAG, "indexFeedLike: " + i);
                        indexFeedLike = i;
                    }
                }
                // Adjusts that item's own count: with 5 likes, like gives 6 and unlike gives 4 for
                // each match.
                long loveCount = sourceData.get(i).getFeedContent().getCountLike();
                item.getFeedContent().setCountLike(loveCount + countLike);
            }
        }
        // Removal happens after the loop so indexes are not shifted during it.
        if (indexFeedLike != -1) {
            sourceData.remove(indexFeedLike);//remove feed if it is action like
        }
        feedAdapter.notifyDataSetChanged();
    }

    public void openFeedDetail(FeedModelOnMedia feed) {
        // Opening details is handed to the host; without it nothing happens.
        if (connectionListener != null) {
            connectionListener.showFeedDetail(feed);
        }
    }

    public void shareFeed(FeedModelOnMedia feed) {
        // A feed already shared only shows a toast; no second share request is sent.
        if (feed.getIsShare() == 1) {
            activity.showToastResAsync(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkHelper.isConnected(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        // Counted up before the request; each failure path below takes it back down.
        updateShareCount(feed, 1);
        feedApi.logAction(feed.getFeedContent().getUrl(), "",
                feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE, "", feed.getBase64RowId(), "", null,
                response -> onShareResponse(feed, response),
                error -> onShareError(feed, error));
    }

    private void onShareResponse(FeedModelOnMedia feed, String response) {
        Logger.debug(TAG, "actionShare: onresponse: " + response);
        try {
            // Success needs a JSON body with code 200; a missing code, another code or a parse
            // error all roll back.
            JSONObject js = new JSONObject(response);
            if (js.has("code")) {
                if (js.getInt("code") == 200) {
                    activity.showToastResAsync(R.string.onmedia_share_success);
                } else {
                    updateShareCount(feed, -1);
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            } else {
                updateShareCount(feed, -1);
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            updateShareCount(feed, -1);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onShareError(FeedModelOnMedia feed, VolleyError error) {
        // Network errors roll back the same way as a failed reply.
        updateShareCount(feed, -1);
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    private void updateShareCount(FeedModelOnMedia feedModelOnMedia, int action) {
        // Matches by content url, so all copies of the content shift together; each listed item
        // must have content with a url.
        String cUrl = feedModelOnMedia.getFeedContent().getUrl();
        ArrayList<FeedModelOnMedia> sourceData = feedManager.getProfileFeeds();
        for (int i = 0; i < sourceData.size(); i++) {
            if (sourceData.get(i).getFeedContent().getUrl().equals(cUrl)) {
                long shareCount = sourceData.get(i).getFeedContent().getCountShare();
                sourceData.get(i).getFeedContent().setCountShare(shareCount + action);
                // 1 marks the items shared, -1 clears the mark: count 3 goes to 4 and back to 3 if
                // the request fails.
                if (action == 1) {
                    sourceData.get(i).setIsShare(1);
                } else {
                    sourceData.get(i).setIsShare(0);
                }
            }
        }
        feedAdapter.notifyDataSetChanged();
    }

    private void confirmDeleteFeed(FeedModelOnMedia msg) {
        final String ok = resources.getString(R.string.ok);
        final String cancel = resources.getString(R.string.cancel);
        final String title = resources.getString(R.string.delete);
        final String content = resources.getString(R.string.onmedia_message_delete);
        // The dialog answers with id 209 and the feed, which onIconClickListener routes to
        // deleteFeed.
        DialogHelper.getInstance().showConfirmDialog(activity, title, content, ok, cancel, ProfileFragmentNew.this, msg, 209);
    }

    private void deleteFeed(FeedModelOnMedia msg) {
        // Offline the request is not sent and the feed stays.
        if (!NetworkHelper.isConnected(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        feedApi.logAction(msg.getFeedContent().getUrl(), "",
                msg.getFeedContent(), FeedModelOnMedia.ActionLogApp.DELETE, "", msg.getBase64RowId(), "", null,
                response -> onDeleteResponse(response),
                error -> onDeleteError(error));

        // Local removal does not wait for the server reply, and neither delete callback puts the
        // feed back.
        activity.runOnUiThread(() -> removeFeed(msg));
    }

    private void onDeleteResponse(String response) {
        Logger.debug(TAG, "DeleteFeed: onresponse: " + response);
        try {
            JSONObject js = new JSONObject(response);
            // Any reply without code 200 is only logged; the user sees nothing.
            if (!js.has("code")) throw new Exception();
            int proxyCode = js.optInt("code", 0);
            if (proxyCode != 200) {
                throw new Exception();
            }

        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    private void onDeleteError(VolleyError error) {
        // Network failure shows a generic error while the feed stays removed locally.
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    private void removeFeed(FeedModelOnMedia msg) {
        // Removes by the equality FeedModelOnMedia defines, taking out the first equal item.
        feedManager.getProfileFeeds().remove(msg);
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyFeedOnMedia(boolean dataChanged, boolean scrollToTop) {
        Logger.debug(TAG, "notifyFeedOnMedia: " + dataChanged + " selection: " + scrollToTop);
        // Only scrollToTop is acted on; dataChanged is logged but not used.
        refreshFeeds(scrollToTop);
    }

    /**
     * Refreshes the feed list on the UI thread.
     */
    public void refreshFeeds(boolean scrollToTop) {
        // Broadcasts may arrive off the main thread, so the adapter is touched only inside
        // runOnUiThread.
        activity.runOnUiThread(() -> notifyAdapter(scrollToTop));
    }

    private void notifyAdapter(boolean scrollToTop) {
        Logger.debug(TAG, "notify nowwwwwwwwwwwwww");
        feedAdapter.notifyDataSetChanged();
        // Only when scrollToTop is true is the list view given the extra call after the notify.
        if (scrollToTop) {
            recyclerView.a(1);
        }
    }

    @Override
    public void onItemStatusChanged(String url, String channelId, int status) {

    }

    @Override
    public void onPostFeed(FeedModelOnMedia feed) {
        // Ignores posts arriving before the adapter or manager exist.
        if (feedAdapter == null || feedManager == null) return;
        // contains guards against the same feed being broadcast twice and showing twice.
        if (!feedManager.getPostedFeeds().contains(feed)) {
            Logger.debug(TAG, "onPostFeed");//add feed to first
            // A new post goes first in the posted and profile lists and is appended to the new
            // feeds list.
            feedManager.getPostedFeeds().add(0, feed);
            feedManager.getNewFeeds().add(feed);
            feedManager.getProfileFeeds().add(0, feed);
            feedAdapter.setFeeds(feedManager.getProfileFeeds());
            feedAdapter.notifyDataSetChanged();
        }
    }
}
