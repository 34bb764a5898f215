/*
 * Shows one person's profile: a header with avatar, name, age, status, up to three album photos
 * and a follow button, above a paged list of that person's feed posts. The fragment arguments name
 * the person by contact id or by number. getDataFromArguments turns them into either a saved
 * contact (mContactSocial) or a non-contact record (mNonContact), and drawProfile and most click
 * handlers branch on which one is set. onAttach must run first, because it fills the managers and
 * the activity reference that onCreate and onCreateView use. Network callbacks for timeline pages,
 * contact info and follow state then update mListFeedFriend, the album or the follow button, and
 * redraw them.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.lordenix.kakoak.business.AvatarLoader;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OnMediaRepository;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.activity.ContactDetailActivity;
import com.lordenix.kakoak.adapter.onmedia.FeedAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.DimensionUtils;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.common.helper.event.EventBus;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.common.helper.ScreenUtils;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedsModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.FeedActionListener;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.listeners.ChannelEventListener;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatEventListener;
import com.lordenix.kakoak.listeners.ActivityStateListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.FeedUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.PhotoGridHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.autoplay.AspectRelativeLayout;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The host must be a ContactDetailActivity that also implements ProfileNavigationListener and
 * ConnectionFeedInterface, because onAttach casts the context to all three. The listener
 * interfaces let feed rows, chat events, presence changes and channel events call back into this
 * fragment. Several of their callbacks are left empty.
 */
public class ContactDetailFragmentNew extends Fragment implements TagLordeNix.OnClickTag, FeedActionListener,
        ChannelEventListener, AppManager.IconClickListener, ChatEventListener,
        ActivityStateListener, ChannelChangeListener {

    private final String TAG = ContactDetailFragmentNew.class.getSimpleName();
    private ContactManager mContactBusiness;
    /**
     * Number used for the timeline, follow, call and album requests. getDataFromArguments sets it
     * to the saved contact's jid number, or otherwise to the raw number argument.
     */
    private String mJidNumber;
    private String mContactName;
    private ApplicationController mApplication;
    private UserAccount accountRepository;
    private UserProfile mMyProfile;
    private AvatarLoader avatarLoader;
    private RecyclerView recyclerView;
    private FeedAdapter mAdapter;
    private ContactModel mContactSocial;
    private ImageLoader mImageLoader;
    private MusicRoomManager mListenerBusiness;
    /**
     * Backs the feed adapter. handleResultRequestServer replaces it on the first page and appends
     * to it on later pages. The like, share and changed-feed updates edit its entries in place and
     * then notify the adapter.
     */
    private ArrayList<FeedModelOnMedia> mListFeedFriend = new ArrayList<>();
    private FeedActionRequest feedApi;
    /**
     * True from the moment a timeline request is sent until onResponse or onError runs. While it
     * is true, onLoadMore and the scroll trigger send no second request.
     */
    private boolean mIsLoading = false;
    /**
     * Raw number taken from ARG_NUMBER. It is only read from the arguments when no id was given or
     * the id matched no saved contact.
     */
    private String number;
    /**
     * Set only when no saved contact matches the number. drawProfile treats a non-null value as a
     * stranger profile.
     */
    private ContactInfo mNonContact;
    private String mIdNumber;
    private int maxWidth = 500;
    private int maxHeight = 500;
    private LinearLayout loadMoreLayout;
    private View loadingFooter;
    private View headerView;
    private Handler mHandler;
    private OnMediaRepository mOnMediaBusiness;
    private AlbumNavigator mActionHandler;

    private ImageView toolbarAvatar;
    private TextView toolbarAvatarText;
    private RelativeLayout toolbarLayout;
    private AspectRelativeLayout pictureOne;
    private AspectRelativeLayout pictureTwo;
    private AspectRelativeLayout pictureThree;
    /**
     * Null until getInfoContactFromNumber returns a contact. After that the same list is cleared
     * and refilled on each response. The three picture click handlers require it to be non-empty.
     */
    private ArrayList<AlbumImage> albumPhotos;
    /**
     * Set when a page comes back null or empty, which stops further load-more requests. The next
     * non-empty page clears it again.
     */
    private boolean noMoreFeeds = false;
    private EventBus listenerRegistry;
    private ImageView backButton;
    private ImageView optionButton;
    private ImageView headerAvatar;
    private TextView headerAvatarText;
    private ImageView headerBackButton;
    private ImageView headerOptionButton;
    private TextView nameText;
    private TextView ageText;
    private EllipsisTextView statusText;
    private ImageView sexIcon;
    private View messageButton;
    private View listenButton;
    private View callButton;
    private NestedScrollView scrollView;
    private ContactDetailActivity activity;
    private View picProfileView;
    /**
     * Computed by drawProfile from the avatar change stamp, the number and the small avatar size.
     * showFullAvatar passes it on.
     */
    private String avatarUrl = "";
    /**
     * Set by drawProfile. getInfoContactFromNumber reads it to decide which model receives the
     * profile images.
     */
    private boolean isStranger = false;
    /**
     * OnClickUser acts only while this is true and clears it as it does so. A call made while it
     * is false only sets it back. onResume resets it to true.
     */
    private boolean clickPending = false;
    private ConnectionFeedInterface connectionFeed;
    private Resources resources;
    private ProfileNavigationListener listener;
    private RoundTextView followButton;
    /**
     * Starts at -2, which drawFollowButton treats like any status outside 0 to 3. getDetailFollow
     * and changeFollow overwrite it with the status the server returns.
     */
    private int followStatus = -2;
    /**
     * Token from the last follow response. changeFollow sends it back; until the first response
     * arrives it is null.
     */
    private String followToken = null;
    boolean isFirstLoaded = true;
    /**
     * Argument key holding the raw number. getDataFromArguments reads it.
     */
    private static final String ARG_NUMBER = "number";
    /**
     * Argument key holding the contact id. getDataFromArguments tries it before the number.
     */
    private static final String ARG_CONTACT_ID = "number_id";
    private DiscoveryManager feedManager;
    /**
     * Holds this fragment. onClickMoreOption passes it to showMoreOption as the icon click
     * listener.
     */
    private AppManager.IconClickListener changeListener;
    /**
     * String resource id assigned in onCreate. It is passed with mGaAction to the more-option and
     * feed-action handlers.
     */
    private int mGaCategory;
    private int mGaAction;

    /**
     * Stores only the id. If the id matches no contact, getDataFromArguments reads ARG_NUMBER,
     * which this factory does not set, so number stays null.
     */
    public static ContactDetailFragmentNew newInstanceById(String id) {

        ContactDetailFragmentNew fragment = new ContactDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the number. getDataFromArguments looks up a saved contact and then a non-contact
     * record for it.
     */
    public static ContactDetailFragmentNew newInstanceByNumber(String number) {

        ContactDetailFragmentNew fragment = new ContactDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onAttach, so the activity is already set when the AlbumNavigator is built around
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGaCategory = R.string.ga_category_onmedia;
        mGaAction = R.string.ga_onmedia_action_friend_profile;
        changeListener = this;
        mActionHandler = new AlbumNavigator(activity);
    }

    /**
     * The order of the steps matters. bindViews must create the list, header and footer before the
     * adapter is built. The footer is added before the header. getDataFromArguments must run
     * before initContactName, drawProfile and getDetailFollow, because those read mContactSocial,
     * mNonContact and mJidNumber.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        bindViews(rootView, inflater, container);
        // Registration on the app component's event bus. onDestroyView undoes it.
        listenerRegistry = mApplication.getAppComponent().getEventBus();
        listenerRegistry.register(this);
        // The adapter wraps mListFeedFriend. handleResultRequestServer later hands it a
        // replacement list through setListFeed.
        mAdapter = new FeedAdapter(mApplication, mListFeedFriend, this, this);
        mAdapter.setActivity(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(mAdapter);
        recyclerView.setAdapter(headerFooterAdapter);
        headerFooterAdapter.addFooter(loadingFooter);
        headerFooterAdapter.addHeader(headerView);
        bindAllListeners();
        getDataFromArguments();
        initContactName();
        drawProfile();
        getDetailFollow();
        // Loads the first page (empty row id) only when the sticker manager reports its data
        // ready. Otherwise this method starts no timeline request.
        if (mApplication.getStickerManager().isDataReady()) {
            loadUserTimeline("");
        }
        // A saved contact supplies its jid number and a non-contact supplies the raw argument
        // number. If both are null the string stays empty, an error is logged and no contact-info
        // request is sent.
        String jidNumber = "";
        if (mContactSocial != null && mNonContact == null) {
            jidNumber = mContactSocial.getJidNumber();
        } else if (mNonContact != null) {
            jidNumber = number;
        }
        if (!TextUtils.isEmpty(jidNumber)) {
            getInfoContactFromNumber(jidNumber);
        } else {
            Logger.error(TAG, "wtf ko lay dc jid");
        }
        // Chat listener on the helper event bus. It is removed in onDestroyView.
        com.lordenix.kakoak.helper.EventBus.getInstance().addChatListener((ChatEventListener) this);
        return rootView;
    }

    /**
     * The cast to ContactDetailActivity runs outside the try blocks and throws directly for any
     * other activity. The two interface casts are logged and rethrown with a message naming the
     * missing interface. All managers come from the application controller, so they are available
     * before onCreate and onCreateView use them.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (ContactDetailActivity) context;
        mApplication = (ApplicationController) activity.getApplicationContext();
        accountRepository = mApplication.getAccountManager();
        avatarLoader = mApplication.getSessionManager();
        mContactBusiness = mApplication.getChatManager();
        feedManager = mApplication.getProfileManager();
        mMyProfile = accountRepository.getMyProfile();
        mOnMediaBusiness = mApplication.getEventManager();
        mImageLoader = ImageLoader.getInstance(mApplication.getApplicationContext());
        mListenerBusiness = mApplication.getCallLogManager();
        feedApi = new FeedActionRequest(mApplication);
        resources = activity.getResources();
        try {
            listener = (ProfileNavigationListener) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        try {
            connectionFeed = (ConnectionFeedInterface) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement ConnectionFeedInterface");
        }
    }

    /**
     * Registers the connection and state listeners, which onPause removes. It refreshes the name
     * and redraws the feed rows if the adapter already holds items.
     */
    @Override
    public void onResume() {
        Logger.info(TAG, "onResume");

        // Re-arms OnClickUser so the first user tap after returning to the screen is acted on.
        clickPending = true;
        updateContactName();
        ChatConnection.addListener(this);
        com.lordenix.kakoak.helper.EventBus.getInstance().addStateListener((ActivityStateListener) this);
        // Created on the main thread with its looper, so the runnables posted by onContactChange
        // and onPresenceChange run on the UI thread. onDetach clears it, and after that those
        // events are dropped.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mAdapter != null && mAdapter.getItemCount() != 0) {
            mAdapter.notifyDataSetChanged();
            Logger.debug(TAG, "notify when resume");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.lordenix.kakoak.helper.EventBus.getInstance().removeStateListener((ActivityStateListener) this);
        ChatConnection.removeListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Closes every dialog held by the DialogHelper singleton, so no popup outlives the visible
     * fragment.
     */
    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissAll();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears both avatar bitmaps. It then unregisters the chat and event-bus listeners added in
     * onCreateView, before the views go away.
     */
    @Override
    public void onDestroyView() {
        if (headerAvatar != null)
            headerAvatar.setImageBitmap(null);
        if (toolbarAvatar != null)
            toolbarAvatar.setImageBitmap(null);
        com.lordenix.kakoak.helper.EventBus.getInstance().removeChatListener((ChatEventListener) this);
        if (listenerRegistry != null) {
            listenerRegistry.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Nulling listener makes onClickMessage, onClickOptionItem and onClickThirdPicture do nothing
     * after detach. Nulling mHandler makes contact and presence events get dropped.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        mHandler = null;
    }

    /**
     * Handles menu picks by id. Most branches cast entry to FeedModelOnMedia without a check; only
     * the detail and original branches test it with instanceof. The unfollow and report branches
     * first show confirm dialogs that receive this fragment and ids 207 and 208. Those ids are
     * handled further down in this switch. Ids not listed do nothing.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 102:
                FeedModelOnMedia feedCopyLink = (FeedModelOnMedia) entry;
                ClipboardHelper.copyToClipboard(activity, feedCopyLink.getFeedContent().getLink());
                activity.showToast(R.string.copy_to_clipboard);
                break;
            case 192:
                FeedModelOnMedia feedModelNormal = (FeedModelOnMedia) entry;
                shareFeed(feedModelNormal);
                break;
            case 193:
                openShareFeed((FeedModelOnMedia) entry);
                break;
            case 226:
                FeedModelOnMedia feedContent = (FeedModelOnMedia) entry;
                // Copies the share text built from the poster's status and tag list, not the feed
                // link as the earlier branch does.
                String shortLink = DiscoveryManager.getShareText(feedContent.getUserStatus(), feedContent.getListTag());
                ClipboardHelper.copyToClipboard(activity, shortLink);
                activity.showToast(R.string.copy_to_clipboard);
                break;
            case 205:
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                confirmUnfollow(feed);
                break;
            case 206:
                FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia) entry;
                confirmReport(feedModelOnMedia);
                break;
            case 207:
                FeedModelOnMedia feed1 = (FeedModelOnMedia) entry;
                unfollowUser(feed1);
                break;
            case 208:
                FeedModelOnMedia feedModelSendTag = (FeedModelOnMedia) entry;
                reportFeed(feedModelSendTag);
                break;
            case 644:
                if (entry instanceof FeedModelOnMedia) {
                    ItemActionHelper.openFeedDetail(activity, (FeedModelOnMedia) entry);
                }
                break;
            case 635:
                if (entry instanceof FeedModelOnMedia) {
                    ItemActionHelper.openFeedOriginal(activity, (FeedModelOnMedia) entry);
                }
                break;
            case 215:
                FeedModelOnMedia feedContentLink = (FeedModelOnMedia) entry;
                // Navigates only when the host interface is present and the content URL is
                // non-empty.
                if (connectionFeed != null && !TextUtils.isEmpty(feedContentLink.getFeedContent().getUrl()))
                    connectionFeed.navigateToUrl(feedContentLink.getFeedContent().getUrl());
                break;
            case 153:
                FeedModelOnMedia feedModelChat = (FeedModelOnMedia) entry;
                FeedUtils.sendFeedToChat(feedModelChat, activity);
                break;

            case 135:
                FeedModelOnMedia feedChannelFollow = (FeedModelOnMedia) entry;
                // Passes the host interface along with the feed so the navigator can follow the
                // channel.
                mActionHandler.followChannel(feedChannelFollow, connectionFeed);
                break;
        }
    }

    /**
     * Opens the share screen for the feed content. It passes an empty string, the feed's base64
     * row id, false and the onmedia action source.
     */
    private void openShareFeed(FeedModelOnMedia feed) {
        mActionHandler.openShareContent(activity, feed.getFeedContent(), "", feed.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * The header and loading footer are inflated on their own rather than taken from the root
     * view. onCreateView adds them to the HeaderFooterAdapter. The load-more row starts hidden and
     * only onLoadMore shows it.
     */
    private void bindViews(View view, LayoutInflater inflater, ViewGroup container) {
        scrollView = view.findViewById(R.id.nScrollView);
        toolbarLayout = view.findViewById(R.id.rlToolbar);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        toolbarAvatar = view.findViewById(R.id.ivToolbarAvatar);
        toolbarAvatarText = view.findViewById(R.id.tvToolbarAvatar);
        loadingFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        headerView = inflater.inflate(R.layout.header_friend_profile_v2, container, false);
        loadMoreLayout = loadingFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);

        backButton = view.findViewById(R.id.ivBack);
        optionButton = view.findViewById(R.id.icOption);

        headerAvatar = headerView.findViewById(R.id.ivAvatar);
        headerAvatarText = headerView.findViewById(R.id.tvAvatar);
        followButton = headerView.findViewById(R.id.btnFriend);
        nameText = headerView.findViewById(R.id.tvw_profile_name);
        headerBackButton = headerView.findViewById(R.id.ivHeaderBack);
        headerOptionButton = headerView.findViewById(R.id.icHeaderOption);
        sexIcon = headerView.findViewById(R.id.img_profile_sex);
        ageText = headerView.findViewById(R.id.tvw_profile_age);
        statusText = headerView.findViewById(R.id.tvw_profile_status);

        callButton = headerView.findViewById(R.id.rlCall);
        messageButton = headerView.findViewById(R.id.rlMsg);
        listenButton = headerView.findViewById(R.id.rlListen);

        picProfileView = headerView.findViewById(R.id.vPicProfile);
        pictureOne = headerView.findViewById(R.id.rlPic1);
        pictureTwo = headerView.findViewById(R.id.rlPic2);
        pictureThree = headerView.findViewById(R.id.rlPic3);
        // Splits the screen width, minus 28dp, into three picture tiles. The height is 100/114 of
        // the width, using integer division. Example: a 1080 px screen at density 3 gives (1080 -
        // 84) / 3 = 332 px wide and 100 * 332 / 114 = 291 px high.
        int maxWidth = (ScreenUtils.getScreenWidth(activity) - DimensionUtils.dpToPx(activity, 28.0F)) / 3;
        ViewGroup.LayoutParams layoutParams = pictureOne.getLayoutParams();
        layoutParams.width = maxWidth;
        int maxHeight = 100 * maxWidth / 114;
        layoutParams.height = maxHeight;
        pictureOne.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = pictureTwo.getLayoutParams();
        layoutParams2.width = maxWidth;
        layoutParams2.height = maxHeight;
        pictureTwo.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = pictureOne.getLayoutParams();
        layoutParams3.width = maxWidth;
        layoutParams3.height = maxHeight;
        pictureThree.setLayoutParams(layoutParams3);

    }

    /**
     * Closes the activity when neither a saved contact nor a non-contact record was resolved.
     * Otherwise it fills the avatars, name, age, status and the call and message buttons. A saved
     * contact is drawn from its own fields. A non-contact is drawn by its type: type 4 shows the
     * nickname and never offers call or message, type 1 gets the same detail as a saved contact,
     * and any other type hides call and message.
     */
    private void drawProfile() {
        if (mContactSocial == null && mNonContact == null) {
            activity.finish();
        } else {
            int avatarSize = (int) resources.getDimension(R.dimen.avatar_small_size);
            if (mContactSocial != null && mNonContact == null) {
                Logger.info(TAG, "mPhoneNumber" + mContactSocial.getJidNumber());
                isStranger = false;
                avatarLoader.setContactAvatar(headerAvatar, headerAvatarText, mContactSocial, avatarSize);
                avatarLoader.setContactAvatar(toolbarAvatar, toolbarAvatarText, mContactSocial, avatarSize);
                // avatarUrl is kept so that showFullAvatar can open the same image later.
                avatarUrl = avatarLoader.getAvatarUrl(mContactSocial.getLastChangeAvatar(), mContactSocial.getJidNumber(), avatarSize);
                nameText.setText(mContactSocial.getName());
                String status = mContactSocial.getStatus();
                // Contacts that fail isReeng show call and message only if they can call out and
                // the account has call-out enabled. Otherwise both buttons are hidden.
                if (mContactSocial.isReeng()) {
                    // set gender
                    if (mContactSocial.getGender() == 0) {
                        sexIcon.setImageResource(R.drawable.ic_v5_profile_female);
                        sexIcon.setVisibility(View.GONE);
                    } else if (mContactSocial.getGender() == 1) {
                        sexIcon.setImageResource(R.drawable.ic_v5_profile_male);
                        sexIcon.setVisibility(View.GONE);
                    } else {
                        sexIcon.setVisibility(View.GONE);
                    }

                    if (mContactSocial.isShowBirthday()) {
                        // age and ageDisplay are kept for toggleAge. An age of zero or less hides
                        // the label instead of showing it.
                        long birthdayDate = TimeUtils.parseBirthday(mContactSocial.getBirthdayString()); // timestamp
                        age = TimeUtils.getAge(birthdayDate);
                        ageDisplay = TimeUtils.formatBirthday(birthdayDate);
                        if (age <= 0) ageText.setVisibility(View.GONE);
                        else {
                            ageText.setText(String.format(activity.getString(R.string.mc_profile_age), age));
                            ageText.setVisibility(View.VISIBLE);
                        }

                        showAge = true;
                    } else {
                        showAge = false;
                        ageText.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(status)) {
                        statusText.setVisibility(View.VISIBLE);
                        // The status hash code is passed as the key for a saved contact. The
                        // non-contact branches pass the record id and the record itself instead.
                        statusText.setEmoticonStatus(activity, status, status.hashCode(), status);
                    } else {
                        statusText.setVisibility(View.GONE);
                    }
                    callButton.setVisibility(View.VISIBLE);
                    messageButton.setVisibility(View.VISIBLE);
                } else if (!mContactSocial.canCallOut()) {
                    callButton.setVisibility(View.GONE);
                    messageButton.setVisibility(View.GONE);
                } else {
                    if (mApplication.getAccountManager().isCallOutEnabled()) {
                        callButton.setVisibility(View.VISIBLE);
                        messageButton.setVisibility(View.VISIBLE);
                    } else {
                        callButton.setVisibility(View.GONE);
                        messageButton.setVisibility(View.GONE);
                    }
                }
            } else if (mNonContact != null) {
                isStranger = true;
                avatarLoader.setNumberAvatar(headerAvatar, headerAvatarText, mNonContact.getJidNumber(), avatarSize, null);
                avatarLoader.setNumberAvatar(toolbarAvatar, toolbarAvatarText, mNonContact.getJidNumber(), avatarSize, null);
                avatarUrl = avatarLoader.getAvatarUrl(mNonContact.getLastChangeAvatar(), mNonContact.getJidNumber(), avatarSize);
                // Type 4 records show their nickname. Other types use the name the record derives
                // through the application.
                if (mNonContact.getType() == 4) {
                    nameText.setText(mNonContact.getNickName());
                } else {
                    nameText.setText(mNonContact.getName(mApplication));
                }

                String status = mNonContact.getStatus();
                if (mNonContact.getType() == 4) {
                    if (TextUtils.isEmpty(status)) {
                        statusText.setVisibility(View.GONE);
                    } else {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setEmoticonStatus(activity, status, (int) mNonContact.getId(), mNonContact);
                    }
                    // ko cho call call 1-1
                    callButton.setVisibility(View.GONE);
                    messageButton.setVisibility(View.GONE);
                } else if (mNonContact.getType() == 1) {
                    // set gender
                    if (mNonContact.getGender() == 0) {
                        sexIcon.setImageResource(R.drawable.ic_sex_female);
                        sexIcon.setVisibility(View.GONE);
                    } else if (mNonContact.getGender() == 1) {
                        sexIcon.setImageResource(R.drawable.ic_sex_male);
                        sexIcon.setVisibility(View.GONE);
                    } else {
                        sexIcon.setVisibility(View.GONE);
                    }
                    if (mNonContact.isShowBirthday()) { // show age
                        // Same age handling as for saved contacts. A computed age of zero or less
                        // hides the label.
                        long birthdayDate = TimeUtils.parseBirthday(mNonContact.getBirthdayString()); // timestamp
                        age = TimeUtils.getAge(birthdayDate);
                        ageDisplay = TimeUtils.formatBirthday(birthdayDate);
                        if (age <= 0) ageText.setVisibility(View.GONE);
                        else {
                            ageText.setText(String.format(activity.getString(R.string.mc_profile_age), age));
                            ageText.setVisibility(View.VISIBLE);
                        }
                        showAge = true;
                    } else {
                        showAge = false;
                        ageText.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(status)) {
                        statusText.setEmoticonStatus(activity, status, (int) mNonContact.getId(), mNonContact);
                        statusText.setVisibility(View.VISIBLE);
                    } else {
                        statusText.setVisibility(View.GONE);
                    }
                    callButton.setVisibility(View.VISIBLE);
                    messageButton.setVisibility(View.VISIBLE);
                } else {
                    // khong cho call khong cho nhan tin
                    callButton.setVisibility(View.GONE);
                    messageButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resolves the person. If an id is present, it looks up the saved contact by id; if that fails
     * it falls back to the number argument. With the number, it tries a saved contact first and
     * then a non-contact record. mJidNumber becomes the contact's jid when the id lookup succeeds,
     * or the raw number otherwise. mNonContact is assigned only when no saved contact is found,
     * and with no arguments nothing is set.
     */
    private void getDataFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            mIdNumber = args.getString(ARG_CONTACT_ID);
            if (!TextUtils.isEmpty(mIdNumber)) {
                mContactSocial = mContactBusiness.getContactById(mIdNumber);
                if (mContactSocial != null) {
                    mJidNumber = mContactSocial.getJidNumber();
                } else {
                    number = args.getString(ARG_NUMBER);
                    mContactSocial = mContactBusiness.getContactByNumber(number);
                    mJidNumber = number;
                    if (mContactSocial == null) {
                        mNonContact = mContactBusiness.getNonContactByNumber(number);
                    }
                }
            } else {
                number = args.getString(ARG_NUMBER);
                mContactSocial = mContactBusiness.getContactByNumber(number);
                mJidNumber = number;
                if (mContactSocial == null) {
                    mNonContact = mContactBusiness.getNonContactByNumber(number);
                }
            }
        }
    }

    /**
     * Shows the saved contact's name or, without one, the raw number, before drawProfile runs. The
     * local number variable is only used for logging.
     */
    private void initContactName() {
        String number;
        if (mContactSocial != null) {
            number = mContactSocial.getJidNumber();
            mContactName = mContactSocial.getName();
        } else {
            number = this.number;
            mContactName = number;
        }
        Logger.debug(TAG, "phone: " + number);
        nameText.setText(mContactName);
    }

    /**
     * Called from onResume. It writes the saved contact's name, or otherwise the raw number, over
     * whatever nameText holds.
     */
    private void updateContactName() {
        if (mContactSocial != null) {
            mContactName = mContactSocial.getName();
        } else {
            mContactName = number;
        }
        nameText.setText(mContactName);
    }

    /**
     * An empty row id asks for the first page; a base64 row id asks for the page after that post.
     * With no connectivity it shows a toast, hides the load-more row and returns without setting
     * mIsLoading. The response lambda captures row_id so that onResponse knows whether to replace
     * or append.
     */
    private void loadUserTimeline(String row_id) {
        if (activity != null) {
            if (!NetworkUtils.isConnectivityAvailable(activity)) {
                activity.showToast(R.string.no_connectivity_check_again);
                loadMoreLayout.setVisibility(View.GONE);
                return;
            }
            mIsLoading = true;
            feedApi.getUserTimeline(mJidNumber, row_id,
                    (ConnectionFeedInterface.FeedListCallback) model -> onResponse(row_id, model), this::onError);
        }
    }

    /**
     * Every response clears mIsLoading and hides the footer, but only code 200 is processed. It
     * stores the gap between the local clock and the server time from the response in the
     * discovery manager, then hands the data on.
     */
    private void onResponse(String row_id, RestAllFeedsModel restAllFeedsModel) {
        Logger.debug(TAG, "onResponse: getUserTimeLine code " + restAllFeedsModel.getCode());
        mIsLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        if (restAllFeedsModel.getCode() == 200) {
            long timeDiff = System.currentTimeMillis() - restAllFeedsModel.getCurrentTimeServer();
            feedManager.setDeltaTimeServer(timeDiff);
            ArrayList<FeedModelOnMedia> feedTemp = restAllFeedsModel.getData();
            handleResultRequestServer(feedTemp, row_id);
        }
    }

    /**
     * Only resets the loading flag and hides the footer. The list and noMoreFeeds are left
     * unchanged, so a later scroll can retry.
     */
    private void onError(VolleyError volleyError) {
        mIsLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        Logger.debug(TAG, "error");
    }

    /**
     * Example: the first page of 10 posts replaces the list. A later page of 10 appends, which
     * gives 20 items, and the adapter is notified. A null or empty page sets noMoreFeeds and
     * leaves the list and adapter untouched. Every batch goes through preprocessFeeds before use.
     */
    private void handleResultRequestServer(ArrayList<FeedModelOnMedia> listFeedTemp, String row_id) {
        if (listFeedTemp != null && !listFeedTemp.isEmpty()) {
            noMoreFeeds = false;
            ArrayList<FeedModelOnMedia> listNewTimeline = feedManager.preprocessFeeds(listFeedTemp);
            if (TextUtils.isEmpty(row_id)) {
                mListFeedFriend = listNewTimeline;
            } else {
                mListFeedFriend.addAll(listNewTimeline);
            }

            Logger.debug(TAG, "load data done: " + mListFeedFriend.size());
            mAdapter.setListFeed(mListFeedFriend);
            mAdapter.notifyDataSetChanged();
        } else {
            Logger.debug(TAG, "nomore feed");
            noMoreFeeds = true;
        }
    }

    /**
     * Returns the base64 row id of the last post, or an empty string when the list is empty.
     * loadUserTimeline treats an empty string as a first-page request.
     */
    private String getLastRowIdFeedExist() {
        String lastId = "";
        if (mListFeedFriend != null && !mListFeedFriend.isEmpty()) {
            lastId = mListFeedFriend.get(mListFeedFriend.size() - 1).getBase64RowId();
        }
        return lastId;
    }

    /**
     * Shows the load-more row and requests the page after the last post. It does this only when no
     * request is running and the last page was not empty.
     */
    private void onLoadMore() {
        if (mIsLoading) {
            Logger.debug(TAG, "loaddata onLoadMore loading");
        } else if (!noMoreFeeds) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            loadUserTimeline(getLastRowIdFeedExist());
        } else {
            Logger.debug(TAG, "loaddata onLoadMore nomorefeed");
        }
    }

    /**
     * Checks apply in this order. A saved contact opens chat if it passes isReeng, or if the
     * account has call-out enabled and the contact can call out. A non-contact opens chat if it
     * passes isReeng or canChat. Otherwise the non-member handler is called with the contact's
     * name, or with the number used as both name and number. Nothing happens while the fragment is
     * detached.
     */
    private void onClickMessage() {
        if (listener != null) {
            if (mContactSocial != null && (mContactSocial.isReeng()
                    || (mApplication.getAccountManager().isCallOutEnabled() && mContactSocial.canCallOut()))) {
                listener.openChat(mContactSocial.getJidNumber());
            } else if (mNonContact != null && (mNonContact.isReeng() || mNonContact.canChat())) {
                listener.openChat(mNonContact.getJidNumber());
            } else if (mContactSocial != null) {
                CallHelper.getInstance().handleNonMember(mApplication, activity, mContactSocial.getName(), mContactSocial.getJidNumber(), false);
            } else if (mJidNumber != null) {
                CallHelper.getInstance().handleNonMember(mApplication, activity, mJidNumber, mJidNumber, false);
            }
        }
    }

    /**
     * Album tap listeners are not set here; drawAlbum sets them once photos exist.
     */
    private void bindAllListeners() {
        setAvatarListeners();
        setScrollListeners();
        setBackListeners();
        setOptionListeners();
        setAgeListener();
        setActionListeners();
    }

    private void setActionListeners() {
        messageButton.setOnClickListener(view -> onClickMessage());
        listenButton.setOnClickListener(view -> onClickListen());
        callButton.setOnClickListener(view -> onClickCall());
        followButton.setOnClickListener(view -> onClickFollow());
    }

    /**
     * Supplies a number and avatar only for a saved contact that passes isReeng or a type 1
     * non-contact. In every other case both arguments stay null, while mContactName is always
     * passed.
     */
    private void onClickListen() {
        String phoneNumber = null;
        String avatarPath = null;
        if (mContactSocial != null && mContactSocial.isReeng()) {
            avatarPath = mContactSocial.getLastChangeAvatar();
            phoneNumber = mContactSocial.getJidNumber();
        } else if (mContactSocial == null && mNonContact != null && mNonContact.getType() == 1) {
            avatarPath = mNonContact.getLastChangeAvatar();
            phoneNumber = mNonContact.getJidNumber();
        }
        ChatNavigator.inviteListenTogether(mApplication, activity, phoneNumber, mContactName, avatarPath);
    }

    /**
     * Looks up the chat thread for mJidNumber and hands it to the call business as it is, even if
     * no thread was found.
     */
    private void onClickCall() {
        ChatThread threadMessage = mApplication.getMessageManager().findThreadByNumber(mJidNumber);
        mApplication.getCallBusiness().startCall(activity, threadMessage);
    }

    /**
     * Checks connectivity first. Status 3 is the friend state drawn by setFollowButtonFriend, and
     * only it opens the unfollow menu. Every other status, including the initial -2, calls
     * changeFollow directly.
     */
    private void onClickFollow() {
        if (!NetworkUtils.isConnectivityAvailable(mApplication)) {
            activity.showToast(R.string.error_internet_disconnect);
            return;
        }
        if (followStatus == 3) {
            showUnfollowMenu();
        } else {
            changeFollow();
        }
    }

    /**
     * drawAlbum calls this each time a non-empty album is drawn. Setting the listeners again
     * replaces the earlier ones.
     */
    private void setAlbumListeners() {
        pictureOne.setOnClickListener(view -> onClickFirstPicture(view));
        pictureTwo.setOnClickListener(view -> onClickSecondPicture(view));
        pictureThree.setOnClickListener(view -> onClickThirdPicture(view));
    }

    /**
     * Opens the album viewer at index 0. Nothing opens until getInfoContactFromNumber has filled
     * albumPhotos.
     */
    private void onClickFirstPicture(View v) {
        if (mOnMediaBusiness != null && albumPhotos != null && !albumPhotos.isEmpty()) {
            mActionHandler.openAlbum(mContactName, mJidNumber, albumPhotos, 0, "profile_album", -1);
        } else {
            Logger.info(TAG, "NULL CMNR");
        }
    }

    /**
     * Same as the first picture but opens the viewer at index 1.
     */
    private void onClickSecondPicture(View v) {
        if (mOnMediaBusiness != null && albumPhotos != null && !albumPhotos.isEmpty()) {
            mActionHandler.openAlbum(mContactName, mJidNumber, albumPhotos, 1, "profile_album", -1);
        } else {
            Logger.info(TAG, "NULL CMNR");
        }
    }

    /**
     * With more than three photos, the third tile opens the full album through the host listener.
     * Example: 5 photos go to listener.openAlbum, while 3 photos open the viewer at index 2.
     */
    private void onClickThirdPicture(View v) {
        if (mOnMediaBusiness != null && albumPhotos != null && !albumPhotos.isEmpty()) {
            if (albumPhotos != null && albumPhotos.size() > 3) {
                if (listener != null)
                    listener.openAlbum(albumPhotos, mContactName, mJidNumber);
            } else {
                mActionHandler.openAlbum(mContactName, mJidNumber, albumPhotos, 2, "profile_album", -1);
            }
        } else {
            Logger.info(TAG, "NULL CMNR");
        }
    }

    private void setOptionListeners() {
        optionButton.setOnClickListener(view -> showOptionMenu(optionButton));
        headerOptionButton.setOnClickListener(view -> showOptionMenu(headerOptionButton));
    }

    /**
     * The menu always has one item with id 118. Its label is edit for a saved contact and add for
     * a non-contact. When neither is set, the label stays the empty string.
     */
    private void showOptionMenu(View anchorView) {
        ArrayList<MenuItem2> listMenuItems = new ArrayList<>();
        String contentOfBtnMenu = "";
        if (mContactSocial != null && mNonContact == null) {
            Logger.info(TAG, "mPhoneNumber" + mContactSocial.getJidNumber());
            contentOfBtnMenu = resources.getString(R.string.edit_contact);
        } else if (mNonContact != null) {
            contentOfBtnMenu = resources.getString(R.string.add_contact);

        }
        listMenuItems.add(new MenuItem2(contentOfBtnMenu, -1, null, 118));
        DialogHelper.getInstance().showPopupMenu(anchorView, (view1, entry, menuId) -> onClickOptionItem(view1, entry, menuId), listMenuItems);
    }

    /**
     * A saved contact opens editing by contact id. A non-contact is added by its jid number, and
     * with neither set the raw number is added. The name passed is null.
     */
    private void onClickOptionItem(View view1, Object entry, int menuId) {
        switch (menuId) {
            case 118:
                if (listener != null) {
                    if (mContactSocial != null) {
                        listener.editContact(mContactSocial.getContactId());
                    } else if (mNonContact != null) {
                        listener.addContact(mNonContact.getJidNumber(), null);
                    } else {
                        listener.addContact(number, null);
                    }
                }

                break;
        }
    }

    private void setBackListeners() {
        backButton.setOnClickListener(view -> activity.onBackPressed());
        headerBackButton.setOnClickListener(view -> activity.onBackPressed());
    }

    private void setAvatarListeners() {
        headerAvatar.setOnClickListener(v -> showFullAvatar());
        toolbarAvatar.setOnClickListener(v -> showFullAvatar());
    }

    /**
     * Opens the full avatar only for a saved contact that passes isReeng, or a type 1 non-contact,
     * and only if its avatar change path is non-empty. Other profiles ignore the tap.
     */
    private void showFullAvatar() {
        String phoneNumber = null;
        String imagePath = null;
        if (mContactSocial != null && mContactSocial.isReeng()) {
            imagePath = mContactSocial.getLastChangeAvatar();
            phoneNumber = mContactSocial.getJidNumber();
        } else if (mContactSocial == null && mNonContact != null && mNonContact.getType() == 1) {
            imagePath = mNonContact.getLastChangeAvatar();
            phoneNumber = mNonContact.getJidNumber();
        }
        if (!TextUtils.isEmpty(imagePath)) {
            avatarLoader.showFullAvatar(phoneNumber, imagePath, mContactName, null, avatarUrl);
        }
    }

    /**
     * Set by drawProfile from the parsed birthday. toggleAge formats it into the age label.
     */
    private int age;

    private void setAgeListener() {
        ageText.setOnClickListener(view -> toggleAge());
    }

    /**
     * Formatted birthday set by drawProfile. toggleAge compares the label text against it to
     * decide which form to show next.
     */
    private String ageDisplay;
    private boolean showAge;

    // switches the age label between the age and the formatted birthday
    private void toggleAge() {
        // drawProfile first shows the age string, which does not equal ageDisplay, so the first
        // tap shows the birthday and the second tap shows the age again.
        if (ageText.getText().equals(ageDisplay)) {
            ageText.setText(String.format(activity.getString(R.string.mc_profile_age), age));
        } else {
            ageText.setText(ageDisplay);
        }
    }


    /**
     * Written by the scroll listener on each downward scroll and read only inside it.
     */
    int firstVisibleItem, totalItemCount, visibleCount;

    /**
     * The list listener only acts on downward scrolls (dy greater than 0). It calls onLoadMore
     * when firstVisibleItem plus visibleCount reaches totalItemCount, no request is running, the
     * list is non-empty and noMoreFeeds is false. The application wraps the listener before it is
     * attached.
     */
    private void setScrollListeners() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ContactDetailFragmentNew.this.recyclerView.getLayoutManager();
                    if (linearLayoutManager == null) {
                        return;
                    }
                    firstVisibleItem = linearLayoutManager.A();
                    totalItemCount = linearLayoutManager.G();
                    visibleCount = linearLayoutManager.o();
                    if (firstVisibleItem + visibleCount >= totalItemCount && !mIsLoading && !mListFeedFriend.isEmpty() && !noMoreFeeds) {
                        Logger.debug(TAG, "needToLoad");
                        onLoadMore();
                    }
                }
            }
        };
        recyclerView.a(mApplication.wrapScrollListener(onScrollListener));

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Shows the compact toolbar once the outer scroll passes 60dp and hides it again above
            // that. Example: at density 3 the switch point is 180 px.
            toolbarLayout.setVisibility(scrollY > PackageUtils.dpToPx(60) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * With photos, it sets the tap listeners, shows the picture strip and fills the three tiles.
     * An empty or null album hides the strip.
     */
    private void drawAlbum() {
        if (albumPhotos != null && !albumPhotos.isEmpty()) {
            setAlbumListeners();
            picProfileView.setVisibility(View.VISIBLE);
            PhotoGridHelper.displayAlbum(mApplication, albumPhotos, pictureOne, pictureTwo, pictureThree, false);
        } else {
            picProfileView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses open dialogs. On a portrait or landscape change it redraws the feed rows if the
     * adapter holds any.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogHelper.getInstance().dismissAll();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The callback may arrive off the UI thread, so the reload is posted to mHandler. It is
     * dropped if the handler is null.
     */
    @Override
    public void onContactChange() {
        Logger.info(TAG, "onContactChange");
        if (mHandler != null)
            mHandler.post(this::reloadContact);
    }

    /**
     * Re-resolves the person from the arguments and redraws the header. The timeline, album and
     * follow state are not reloaded.
     */
    private void reloadContact() {
        getDataFromArguments();
        drawProfile();
    }

    @Override
    public void onContactsReloaded() {

    }

    /**
     * Redraws the header only when the changed contact's jid number equals mJidNumber. Presence
     * changes for other numbers are ignored.
     */
    private void checkPresence(ContactModel contact) {
        Logger.info(TAG, "onPresenceChange 1");
        if (!TextUtils.isEmpty(mJidNumber) && mJidNumber.equals(contact.getJidNumber())) {
            drawProfile();
        }
    }

    @Override
    public void onPresenceChange(final ArrayList<ContactModel> contactList) {
        Logger.info(TAG, "onPresenceChange");
        if (mHandler != null)
            mHandler.post(() -> handlePresenceChange(contactList));
    }

    private void handlePresenceChange(ArrayList contactList) {
        for (ContactModel contact : (ArrayList<ContactModel>) contactList) {
            checkPresence(contact);
        }
    }

    @Override
    public void onRoomStateChanged(int stateRoom) {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {

    }

    /**
     * Updates the row before the server call and does not roll it back on failure. A feed with
     * isLike 1 sends UNLIKE and is set to not liked; any other value sends LIKE.
     */
    @Override
    public void onClickLikeFeed(FeedModelOnMedia feed) {
        if (!NetworkUtils.isConnectivityAvailable(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        boolean isLike = feed.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp actionLog = isLike ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia
                .ActionLogApp.LIKE;
        updateLikeFeed(feed, !isLike);
        feedManager.sendActionFeed(feed.getFeedContent().getUrl(), feed.getBase64RowId(), actionLog, feed.getFeedContent());

    }

    /**
     * Every entry whose content URL equals the feed's URL is updated, not only the first. Example:
     * a liked count of 10 becomes 9 on unlike, and 11 on like. Feeds without content or URL change
     * nothing.
     */
    private void updateLikeFeed(FeedModelOnMedia feed, boolean like) {
        if (feed.getFeedContent() == null) return;
        String id = feed.getFeedContent().getUrl();
        if (TextUtils.isEmpty(id)) return;

        for (int i = 0; i < mListFeedFriend.size(); i++) {
            if (mListFeedFriend.get(i).getFeedContent() != null && id.equals(mListFeedFriend.get(i).getFeedContent().getUrl())) {
                int point = 1;
                if (like) {
                    mListFeedFriend.get(i).setIsLike(1);
                } else {
                    point = -1;
                    mListFeedFriend.get(i).setIsLike(0);
                }
                long num = mListFeedFriend.get(i).getFeedContent().getCountLike();
                mListFeedFriend.get(i).getFeedContent().setCountLike(num + point);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feed) {
        openComment(feed);
    }

    /**
     * Opens comments through the host interface. Nothing happens if that interface is null.
     */
    public void openComment(FeedModelOnMedia feed) {
        if (connectionFeed != null) {
            connectionFeed.navigateToComment(feed);
        }
    }

    @Override
    public void onClickFeedMedia(FeedModelOnMedia feed) {
        mActionHandler.openFeedMedia(feed, this);
    }

    /**
     * Does not open a profile for the number this screen already shows.
     */
    @Override
    public void onClickUserProfile(UserInfo userInfo) {
        if (userInfo != null && !userInfo.getMsisdn().equals(mJidNumber))
            mActionHandler.openProfile(userInfo);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia feed) {
        mActionHandler.showMoreOption(feed, mGaCategory, mGaAction, connectionFeed, changeListener);
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feed, int tabId) {
        // Opens the image viewer for the feed at the tapped index, always passing the constant 2.
        mActionHandler.openImage(feed, tabId, 2);
    }

    @Override
    public void onClickFeedItem(FeedModelOnMedia feed) {
        mActionHandler.openFeedItem(feed, this);
    }

    @Override
    public void onClickFeedAction(View view, FeedModelOnMedia entry) {
        mActionHandler.showFeedAction(view, entry, mGaCategory, mGaAction);
    }

    @Override
    public void onClickFeedVideo(FeedModelOnMedia feed) {
        if (feed != null) {
            mActionHandler.openFeedVideo(feed, this);
        }
    }

    @Override
    public void onClickLink(FeedModelOnMedia feed, String url) {
        mActionHandler.openLink(feed, url);
    }

    /**
     * Converts the feed's channel to the video-tab model. It stops when the conversion gives null.
     */
    @Override
    public void onClickChannel(FeedModelOnMedia feed) {
        Channel channel = Channel.convertFromChannelOnMedia(feed.getFeedContent().getChannel());
        if (channel == null) return;
        mApplication.getAppComponent().getChannelNavigator().openChannel(activity, channel);
    }

    @Override
    public void onClickSendMessage(FeedModelOnMedia feed, String msisdn) {
        ChatNavigator.openChatWith(activity, msisdn);
    }

    /**
     * Updates the stored channel and then sends subscribe or unsubscribe according to the
     * channel's current follow flag.
     */
    @Override
    public void onSubscribeChannel(FeedModelOnMedia feed, Channel channel) {
        if (channel != null) {
            ApplicationController.getInstance().getInjectedBusiness().updateChannel(channel);
            ApplicationController.getInstance().getAppComponent().getChannelApi().subscribeChannel(channel.getId(), channel.isFollow());
        }
    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Refuses feeds already marked shared. It adds one share to matching rows before the request.
     * onShareResponse and onShareError take the share back off when the request does not succeed.
     */
    public void shareFeed(FeedModelOnMedia feed) {
        if (feed.getIsShare() == 1) {
            activity.showToast(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkUtils.isConnectivityAvailable(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        updateShareFeed(feed, 1);
        feedApi.shareFeed(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE, "", feed
                .getBase64RowId(), "", null, response -> onShareResponse(feed, response), volleyError -> onShareError(feed, volleyError));
    }

    /**
     * Only a JSON body with code 200 keeps the share. A missing code, any other code or a parse
     * error subtracts it again and shows the generic error toast.
     */
    private void onShareResponse(FeedModelOnMedia feed, String response) {
        Logger.debug(TAG, "actionShare: onresponse: " + response);
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("code")) {
                if (object.getInt("code") == 200) {
                    activity.showToast(R.string.onmedia_share_success);
                } else {
                    updateShareFeed(feed, -1);
                    activity.showToast(R.string.e601_error_but_undefined);
                }
            } else {
                updateShareFeed(feed, -1);
                activity.showToast(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            updateShareFeed(feed, -1);
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    private void onShareError(FeedModelOnMedia feed, VolleyError volleyError) {
        updateShareFeed(feed, -1);
        activity.showToast(R.string.e601_error_but_undefined);
    }

    /**
     * Adjusts the share count of every entry with the same content URL. Example: 4 becomes 5 with
     * point 1 and is marked shared; on rollback it becomes 4 again and unshared. Entries are read
     * without null checks on content or URL.
     */
    private void updateShareFeed(FeedModelOnMedia feed, int point) {
        String id = feed.getFeedContent().getUrl();
        for (int i = 0; i < mListFeedFriend.size(); i++) {
            if (mListFeedFriend.get(i).getFeedContent().getUrl().equals(id)) {
                long num = mListFeedFriend.get(i).getFeedContent().getCountShare();
                mListFeedFriend.get(i).getFeedContent().setCountShare(num + point);
                if (point == 1) {
                    mListFeedFriend.get(i).setIsShare(1);
                } else {
                    mListFeedFriend.get(i).setIsShare(0);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog receives this fragment and id 207. A confirm returns through onIconClickListener
     * to unfollowUser.
     */
    private void confirmUnfollow(FeedModelOnMedia feed) {
        String positive = resources.getString(R.string.ok);
        String negative = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.onmedia_setting_unfollow_text1);
        String msg = resources.getString(R.string.onmedia_message_unfollow);
        DialogHelper.getInstance().showConfirmDialog(activity, title, msg, positive, negative, this, feed, 207);
    }

    /**
     * Same pattern as confirmUnfollow, with id 208, which leads to reportFeed.
     */
    private void confirmReport(FeedModelOnMedia feed) {
        String positive = resources.getString(R.string.ok);
        String negative = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.onmedia_setting_report);
        String msg = resources.getString(R.string.onmedia_message_report);
        DialogHelper.getInstance().showConfirmDialog(activity, title, msg, positive, negative, this, feed, 208);
    }

    /**
     * Unfollows the feed's author by their msisdn, not the person shown on this screen.
     */
    private void unfollowUser(FeedModelOnMedia feed) {
        if (!NetworkUtils.isConnectivityAvailable(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        feedApi.unfollowUser(feed.getUserInfo().getMsisdn(), this::onUnfollowResponse, this::onUnfollowError);
    }

    /**
     * A missing code and a non-200 code are both thrown, so they reach the same error toast as a
     * parse failure.
     */
    private void onUnfollowResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (!responseObject.has("code")) throw new Exception();
            if (responseObject.optInt("code", 0) == 200) {
                activity.showToast(R.string.onmedia_unfollow_success);
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {
            Logger.error(TAG, "Exception", ex);
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    private void onUnfollowError(VolleyError volleyError) {
        activity.showToast(R.string.e601_error_but_undefined);
    }

    private void reportFeed(FeedModelOnMedia feed) {
        if (!NetworkUtils.isConnectivityAvailable(activity)) {
            activity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        feedApi.reportFeed(feed, this::onReportResponse, this::onReportError);
    }

    /**
     * Same response handling as onUnfollowResponse, with the generic success toast on code 200.
     */
    private void onReportResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (!responseObject.has("code")) throw new Exception();
            if (responseObject.optInt("code", 0) == 200) {
                activity.showToast(R.string.onmedia_action_success);
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {
            Logger.error(TAG, "Exception", ex);
            activity.showToast(R.string.e601_error_but_undefined);
        }
    }

    private void onReportError(VolleyError volleyError) {
        activity.showToast(R.string.e601_error_but_undefined);

    }

    /**
     * The reload flag is only logged; isSelected decides whether the list scrolls after the
     * update.
     */
    @Override
    public void notifyFeedOnMedia(boolean reload, boolean isSelected) {
        Logger.debug(TAG, "notifyFeedOnMedia: " + reload + " selection: " + isSelected);
        notifyFeed(isSelected);
    }

    /**
     * Inserts the new post into the discovery manager's home, new and own feed lists, not into
     * mListFeedFriend. The adapter is only asked to redraw.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia feed) {
        if (feedManager != null) {
            feedManager.getListHomeFeed().add(0, feed);
            feedManager.getListNewFeed().add(feed);
            feedManager.getListMyFeed().add(0, feed);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Hops to the UI thread because the update edits the adapter's list and redraws it.
     */
    public void notifyFeed(boolean isScrollToTop) {
        activity.runOnUiThread(() -> updateFeedChanged(isScrollToTop));
    }

    /**
     * Copies share, comment and like counts and the like flag from the manager's changed feed into
     * entries with the same URL. The scan stops at the first entry that lacks content or URL, so
     * later entries are not updated. The adapter is notified even when nothing matched.
     */
    private void updateFeedChanged(boolean isScrollToTop) {
        Logger.debug(TAG, "notify nowwwwwwwwwwwwww");
        FeedModelOnMedia feed = feedManager.getFeedChanged();
        if (feed == null || feed.getFeedContent() == null || TextUtils.isEmpty(feed.getFeedContent().getUrl())) return;
        for (int i = 0; i < mListFeedFriend.size(); i++) {
            FeedModelOnMedia entry = mListFeedFriend.get(i);
            if (entry == null || entry.getFeedContent() == null || TextUtils.isEmpty(entry.getFeedContent().getUrl())) {
                break;
            }
            if (mListFeedFriend.get(i).getFeedContent().getUrl().equals(feed.getFeedContent().getUrl())) {
                mListFeedFriend.get(i).getFeedContent().setCountShare(feed.getFeedContent().getCountShare());
                mListFeedFriend.get(i).getFeedContent().setCountComment(feed.getFeedContent().getCountComment());
                mListFeedFriend.get(i).getFeedContent().setCountLike(feed.getFeedContent().getCountLike());
                mListFeedFriend.get(i).setIsLike(feed.getIsLike());
            }
        }
        mAdapter.notifyDataSetChanged();
        if (isScrollToTop) recyclerView.a(1);
    }

    /**
     * Builds a minimal UserInfo from the tapped msisdn and name, with user type 0 and state 1, and
     * opens that profile. A tap on the number this screen already shows is ignored after
     * clickPending has been cleared.
     */
    @Override
    public void OnClickUser(String msisdn, String name) {
        if (clickPending) {
            clickPending = false;
            Logger.debug(TAG, "msisdn: " + msisdn);
            if (msisdn.equals(mJidNumber)) return;
            UserInfo userInfo = new UserInfo();
            userInfo.setMsisdn(msisdn);
            userInfo.setName(name);
            userInfo.setUser_type(0);
            userInfo.setStateLordeNix(1);
            mActionHandler.openProfile(userInfo);
        } else {
            clickPending = true;
        }
    }

    /**
     * On a contact response it refills albumPhotos and redraws the album. It copies the images
     * onto the stranger record or the saved contact, stores the contact through the manager and
     * redraws the header if the number matches. A null contact inserts a new non-contact record
     * for the number with state 0. Errors are only logged.
     */
    public void getInfoContactFromNumber(final String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return;
        Logger.info(TAG, "getInfoContactFromNumber");
        BlockApi.getInstance(mApplication).getInfoContact(phoneNumber, new BlockApi.ContactLoadCallback() {
            @Override
            public void onResponse(ContactModel contact) {
                if (contact != null) {
                    if (albumPhotos == null) {
                        albumPhotos = new ArrayList<>();
                    } else {
                        albumPhotos.clear();
                    }
                    albumPhotos.addAll(contact.getImageProfile());
                    drawAlbum();
                    if (isStranger && mNonContact != null) {
                        mNonContact.setImageProfile(contact.getImageProfile());
                    } else if (mContactSocial != null) {
                        mContactSocial.setImageProfile(contact.getImageProfile());
                    }
                    mContactBusiness.updateContact(contact, true, true);
                    checkPresence(contact);
                } else {
                    Logger.debug(TAG, "phone null");
                    ContactModel newContact = new ContactModel();
                    newContact.setJidNumber(phoneNumber);
                    newContact.setState(0);
                    mContactBusiness.insertNonContact(newContact, true);
                }
            }

            @Override
            public void onError(int errorCode) {
                Logger.error(TAG, "Error getInfoContactFromNumber: " + errorCode);
            }
        });
    }

    /**
     * Stores the server's follow status and token and redraws the button. On error the button
     * keeps its previous state, which at startup is hidden.
     */
    private void getDetailFollow() {
        BlockApi.getInstance(mApplication).getDetailFollow(mJidNumber, new BlockApi.FollowCallback() {
            @Override
            public void onResponse(int status, String token) {
                ContactDetailFragmentNew.this.followToken = token;
                ContactDetailFragmentNew.this.followStatus = status;
                drawFollowButton();
            }

            @Override
            public void onError(int errorCode) {
                Logger.info(TAG, "getDetailFollow onError: " + errorCode);
            }
        });
    }

    /**
     * One item with id 225. The selection callback ignores the id and always goes on to the
     * confirm dialog.
     */
    private void showUnfollowMenu() {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        MenuItem2 item = new MenuItem2(
                resources.getString(R.string.contact_follow_menu_un_follow),
                -1,
                null,
                225);
        menuItems.add(item);
        DialogHelper.getInstance().showContextMenu(activity, null, menuItems, (view, entry, menuId) -> confirmUnfriend(view, entry, menuId));
    }

    /**
     * The confirm message inserts the name currently shown in nameText, not mContactName.
     */
    private void confirmUnfriend(View v, Object entry, int menuId) {
        String key = nameText.getText().toString();
        String msg = String.format(resources.getString(R.string.msg_confirm_social_unfriend), key);
        new ConfirmDialog(activity, true)
                .setLabel((String) null)
                .setMessage(msg)
                .setNegativeLabel(resources.getString(R.string.cancel))
                .setPositiveLabel(resources.getString(R.string.ok))
                .setPositiveListener((DialogCallback2<Object>) result -> onConfirmUnfriend(result)).show();
    }

    private void onConfirmUnfriend(Object entry) {
        changeFollow();
    }

    /**
     * Sends the current status and token, with the shown name and the constant 1. The loading
     * dialog is hidden on both outcomes. Success replaces the status and token and redraws the
     * button; an error only shows a toast and keeps the old state.
     */
    private void changeFollow() {
        activity.showLoadingDialog(null, R.string.waiting);
        String msg = nameText.getText().toString();
        BlockApi.getInstance(mApplication).changeFollow(mJidNumber, msg, 1, followStatus,
                followToken, new BlockApi.FollowCallback() {
                    @Override
                    public void onResponse(int status, String token) {
                        activity.hideLoadingDialog();
                        followStatus = status;
                        followToken = token;
                        drawFollowButton();
                    }

                    @Override
                    public void onError(int errorCode) {
                        activity.hideLoadingDialog();
                        activity.showToast(R.string.e601_error_but_undefined);
                    }
                });
    }

    /**
     * Statuses 0 to 2 show their own label in the normal style, and 3 shows the friend label with
     * the check icon. Any other value hides the button, including the initial -2.
     */
    private void drawFollowButton() {
        switch (followStatus) {
            case 0:
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.contact_follow_none);
                setFollowButtonNormal();
                break;
            case 1:
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.contact_follow_followed);
                setFollowButtonNormal();
                break;
            case 2:
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.contact_follow_be_followed);
                setFollowButtonNormal();
                break;
            case 3:
                followButton.setVisibility(View.VISIBLE);
                followButton.setText(R.string.contact_follow_friend);
                setFollowButtonFriend();
                break;
            default:
                followButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Filled button with white text. The compound drawables are removed so that a button coming
     * from the friend state loses its check icon.
     */
    private void setFollowButtonNormal() {
        followButton.setTextColor(ContextCompat.getColor(mApplication, com.brirodor.R.color.white));
        followButton.setStroke(ContextCompat.getColor(mApplication, R.color.bg_kakoak), 0);
        followButton.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, R.color.bg_kakoak),
                ContextCompat.getColor(mApplication, R.color.bg_toast));
        followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Transparent button with the check icon on the left and 5dp padding beside it.
     */
    private void setFollowButtonFriend() {
        followButton.setTextColor(ContextCompat.getColor(mApplication, R.color.v5_text));
        followButton.setStroke(ContextCompat.getColor(mApplication, R.color.bg_kakoak), 0);
        followButton.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, com.brirodor.R.color.transparent),
                ContextCompat.getColor(mApplication, R.color.bg_toast));
        followButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_v5_check), null, null, null);
        followButton.setCompoundDrawablePadding(ListUtils.dpToPx(5.0F));
    }

    /**
     * Walks all adapter items and copies the follow flag and follower count into every feed whose
     * channel id matches. The adapter is notified only if at least one feed changed.
     */
    @Override
    public void onChannelSubscribeChanged(Channel channel) {// update channel of all feeds of user
        if (channel != null && mAdapter != null) {
            int size = mAdapter.getItemCount();
            boolean isChange = false;
            for (int i = 0; i < size; i++) {
                if (mAdapter.getItem(i) instanceof FeedModelOnMedia) {
                    FeedContent feedContent = ((FeedModelOnMedia) mAdapter.getItem(i)).getFeedContent();
                    if (feedContent != null && feedContent.getChannel() != null && !TextUtils.isEmpty(feedContent.getChannel().getId()) && feedContent.getChannel().getId().equals(channel.getId())) {
                        feedContent.getChannel().setFollow(channel.isFollow());
                        feedContent.getChannel().setNumFollow(channel.getNumFollow());
                        isChange = true;
                    }
                }
            }
            if (isChange) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onContactsCleared() {

    }

    @Override
    public void onChannelCreated(Channel channel) {

    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

    /**
     * Navigation calls the host activity must provide; onAttach enforces this with a cast. Every
     * use in this fragment first checks that the reference is non-null.
     */
    public interface ProfileNavigationListener {
        void openChat(String number);

        void editContact(String contactId);

        void addContact(String number, String name);

        void openAlbum(ArrayList<AlbumImage> albumPhotos, String contactName, String mPhoneNumber);
    }

}
