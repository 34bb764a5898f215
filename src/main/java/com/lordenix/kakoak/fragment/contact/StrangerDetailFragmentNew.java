/*
 * Shows a profile page for a phone number outside the user's contacts: a header with avatar, name,
 * status, age, a three-photo album strip, a follow button and message and listen actions, above a
 * paged list of that user's feeds. onAttach takes its managers from the ApplicationController and
 * requires a ContactDetailActivity host that also implements FragmentInteractionListener and
 * ConnectionFeedInterface. onCreateView then finds the views, reads the arguments, draws the
 * header through drawKeengDetail or drawMochaDetail, registers listeners and requests the follow
 * state and the first timeline page. Contact info fetched by loadContactInfo fills the album and
 * redraws the header through handlePresence, the same path presence updates take. Like and share
 * change feedItems before the server answers, and a failed share is rolled back.
 */
package com.lordenix.kakoak.fragment.contact;

import android.app.Activity;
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
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.adapter.feed.FeedAdapter;
import com.lordenix.kakoak.api.AvatarRepository;
import com.lordenix.kakoak.api.ContactManager;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.api.OnMediaRepository;
import com.lordenix.kakoak.activity.ContactDetailActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ChatEventListener;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.callback.FeedActionListener;
import com.lordenix.kakoak.common.device.ItemActionHelper;
import com.lordenix.kakoak.common.device.PresenceCenter;
import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.base.utils.DimensionUtils;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.AlbumImage;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedsModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FeedOptionHelper;
import com.lordenix.kakoak.helper.ListenerRegistry;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhotoGridHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.autoplay.AspectRelativeLayout;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the presence, tag, feed, channel, menu-icon and chat listener interfaces so one
 * object receives every callback the screen uses: onCreateView registers it with ListenerRegistry
 * and the presence dispatcher, onResume with ChatConnection, and the FeedAdapter and dialogs
 * receive this instance as their listener.
 */
public class StrangerDetailFragmentNew extends Fragment implements PresenceCenter.XmppListener, TagLordeNix.OnClickTag,
        FeedActionListener, ChannelEventListener, AppManager.IconClickListener,
        ChatEventListener, ChannelChangeListener {
    private static final String TAG = "StrangerDetailFragmentNew";
    /**
     * Set only by the two factory methods, 3 from newInstance and 4 from newInstanceWithProfile;
     * loadArguments needs 3 for isOtherAppStranger to be true. It is a plain field, not an
     * argument, so it isn't part of the Bundle passed to setArguments.
     */
    protected int sourceType;
    private DiscoveryManager feedManager;

    private ConnectionFeedInterface feedConnection;

    private FeedAdapter adapter;

    private PresenceCenter.Dispatcher presenceManager;
    private AppManager.IconClickListener mediaListener;
    private int gaCategory;
    private int gaAction;
    private FragmentInteractionListener listener;
    private ContactDetailActivity contactActivity;
    private Resources resources;
    private ApplicationController application;
    private AvatarRepository contactDao;
    private ContactManager strangerDao;
    private Handler handler;
    private OnMediaRepository cacheManager;
    /**
     * Sends the share, unfollow, report and user-timeline requests made by this screen.
     */
    private FeedActionRequest shareApi;
    private AvatarInfo contact;
    private ContactInfo stranger;
    private String phoneNumber;
    private String displayName;
    private String avatarUrl;
    private String statusText;
    private String birthdayString;
    private int gender;
    private boolean isOtherAppStranger;

    /**
     * The list the adapter renders. appendFeeds replaces it with a fresh list on the first page
     * and appends on later pages, then hands it to adapter.setData, so the like, share and channel
     * updates below edit the same objects the adapter shows.
     */
    private ArrayList<FeedModelOnMedia> feedItems = new ArrayList<>();
    /**
     * True while a timeline request is in flight; loadMore and the scroll listener refuse to start
     * another page until the response or error handler clears it.
     */
    private boolean isLoading = false;
    private String avatarUrlFull = "";
    /**
     * Set when a page comes back empty and cleared when a page has items; once set, scrolling no
     * longer requests pages.
     */
    private boolean noMoreFeeds = false;
    /**
     * These two gate loadContactInfo in both draw methods. isLoadingContact is set as a fetch
     * starts and is cleared, with loadedFromCache set, only when the fetched contact arrives while
     * no stranger record was stored; in the other outcomes isLoadingContact stays true, so later
     * redraws don't fetch again.
     */
    private boolean loadedFromCache = false;
    private boolean isLoadingContact = false;
    /**
     * Armed by onResume and toggled by OnClickUser, which acts only on calls that find it true.
     */
    private boolean isClickingUser = false;
    private AlbumImage pendingAlbum;
    /**
     * Album images of the profile, null until loadContactInfo receives a contact; the three photo
     * tiles and their clicks use it, opening the album at index 0, 1 or 2.
     */
    private ArrayList<AlbumImage> albumItems;
    private AlbumNavigator mediaActions;
    /**
     * -2 matches no case in updateFollowButton, so the follow button stays hidden until
     * loadFollowState or requestFollow stores a state from the server, together with followToken,
     * which is sent back on the next follow change.
     */
    private int followState = -2;
    private String followToken = null;
    /**
     * The fetched contact kept when no stranger record was stored at fetch time; saveNonContact
     * writes it again before a chat starts.
     */
    private ContactModel pendingStranger = null;
    private int retryDelayMs = 500;
    private int loadDelayMs = 500;
    private View loadingFooter;
    private View headerView;
    private LinearLayout loadMoreLayout;
    private ImageView backButton;
    private ImageView optionButton;
    private ImageView headerBackButton;
    private ImageView headerOptionButton;
    private ImageView headerAvatar;
    private TextView headerAvatarText;
    private ImageView toolbarAvatar;
    private TextView toolbarAvatarText;
    private EllipsisTextView statusView;
    private TextView nameView;
    private ImageView sexIcon;
    private TextView ageView;
    private RoundTextView friendButton;
    private int age;
    private String ageText;
    private boolean hasAge;
    private View messageButton;
    private View listenButton;
    private View picSection;
    private AspectRelativeLayout pic1;
    private AspectRelativeLayout pic2;
    private AspectRelativeLayout pic3;
    private NestedScrollView scrollView;
    private RelativeLayout toolbarLayout;
    private RecyclerView recyclerView;
    /**
     * Written by the scroll listener each time it checks whether the end of the list is reached.
     */
    int visibleCount;
    int firstVisible;
    int totalCount;

    /**
     * Builds the fragment from a bare phone number and name; the rest of the profile then comes
     * from the stored records and from loadContactInfo.
     */
    public static StrangerDetailFragmentNew newInstance(String phone, String name) {
        StrangerDetailFragmentNew d = new StrangerDetailFragmentNew();
        Bundle b = new Bundle();
        b.putString("STRANGER_PHONE_NUMBER", phone);
        b.putString("name", name);
        d.setArguments(b);
        d.sourceType = 3;
        return d;
    }

    /**
     * Carries the profile details in the arguments so updateProfileInfo can show status, gender
     * and birthday when no stranger record is stored. With sourceType 4 the other-app stranger
     * path is never taken, even when the stored contact has that type.
     */
    public static StrangerDetailFragmentNew newInstanceWithProfile(String phone, String
            name, String avatar, String status, String backDay, int gender) {
        StrangerDetailFragmentNew d = new StrangerDetailFragmentNew();
        Bundle b = new Bundle();
        b.putString("STRANGER_PHONE_NUMBER", phone);
        b.putString("name", name);
        b.putString("lc_avatar", avatar);
        b.putString("status", status);
        b.putString("birthday_string", backDay);
        b.putInt("gender", gender);
        d.setArguments(b);
        d.sourceType = 4;
        return d;
    }

    /**
     * contactActivity is already set here because onAttach runs before onCreate. mediaListener is
     * this fragment, passed to showMoreOption so option menus call back into onIconClickListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategory = R.string.ga_category_onmedia;
        gaAction = R.string.ga_onmedia_action_stranger_profile;
        mediaListener = this;
        mediaActions = new AlbumNavigator(contactActivity);
    }

    /**
     * Order matters: views must be found before listeners are set, and loadArguments must fill
     * phoneNumber, contact and stranger before a draw method runs. The FeedAdapter is wrapped in a
     * HeaderFooterAdapter so the profile header scrolls as the first row and the loading footer as
     * the last. When the sticker manager isn't ready no first page is requested here, and the
     * scroll listener won't load more while feedItems is empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        initViews(rootView, inflater, container);
        setupListeners();
        ListenerRegistry.getInstance().register(this);
        loadArguments();
        if (isOtherAppStranger) {
            drawKeengDetail();
        } else {
            drawMochaDetail();
        }
        // Registered after the first draw; onDestroyView removes it again.
        presenceManager = application.getAppComponent().getPresenceDispatcher();
        presenceManager.addListener(this);
        loadFollowState();
        adapter = new FeedAdapter(application, feedItems, this, this);
        adapter.setActivity(contactActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        HeaderFooterAdapter mAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addFooter(loadingFooter);
        mAdapter.addHeader(headerView);
        if (application.getStickerManager().isReady()) {
            loadFeeds("");
        }
        return rootView;
    }

    /**
     * Re-arms OnClickUser and recreates the handler that onDetach clears; the ChatConnection
     * listener added here is removed in onPause. The adapter is refreshed only when it already
     * holds items.
     */
    @Override
    public void onResume() {
        Logger.info(TAG, "onResume");
        this.isClickingUser = true;
        ChatConnection.addConnectionListener(this);
        if (handler == null) handler = new Handler();
        if (adapter != null && adapter.getItemCount() != 0) {
            adapter.notifyDataSetChanged();

            Logger.debug(TAG, "notify when resume");
        }
        super.onResume();
    }

    /**
     * The plain cast to ContactDetailActivity throws first for any other host; the two checked
     * casts below rethrow with a message naming the interface the activity lacks. All managers
     * come from the ApplicationController, and the Handler is created here on the main thread,
     * where lifecycle callbacks run.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        contactActivity = (ContactDetailActivity) activity;
        application = (ApplicationController) contactActivity.getApplication();
        strangerDao = application.getChatManager();
        contactDao = application.getCacheManager();
        feedManager = application.getProfileManager();
        cacheManager = application.getEventManager();
        handler = new Handler();
        resources = contactActivity.getResources();
        shareApi = new FeedActionRequest(application);
        try {
            listener = (FragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        try {
            feedConnection = (ConnectionFeedInterface) activity;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement ConnectionFeedInterface");
        }
    }

    /**
     * Pairs with the ChatConnection registration in onResume.
     */
    @Override
    public void onPause() {
        ChatConnection.removeConnectionListener(this);
        super.onPause();
    }

    /**
     * Closes any DialogHelper popup still showing so it doesn't stay up after the fragment stops.
     */
    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissPopup();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Drops the avatar bitmaps and undoes the ListenerRegistry and presence registrations made in
     * onCreateView; the null check covers a view destroyed before the presence dispatcher was
     * fetched.
     */
    @Override
    public void onDestroyView() {
        if (headerAvatar != null) headerAvatar.setImageBitmap(null);
        if (toolbarAvatar != null) toolbarAvatar.setImageBitmap(null);
        ListenerRegistry.getInstance().unregister(this);
        if (presenceManager != null) presenceManager.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clearing handler makes onPresenceChange drop updates that arrive after detach, and clearing
     * listener makes onIconClickListener return at once.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        handler = null;
    }

    /**
     * Dispatches menu actions by menuId. Every case runs inside its own try and logs any
     * exception, so a wrong entry type or a feed without content ends the action quietly. Cases
     * 205 and 206 only ask for confirmation: confirmUnfollow and confirmReport hand this fragment
     * and the ids 207 and 208 to the dialog, and those ids are handled here by unfollowMedia and
     * reportMedia.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        if (listener == null) return;
        switch (menuId) {
            // Opens the content URL in the host's web view only when a URL is present.
            case 215:
                try {
                    FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                    if (feedConnection != null &&
                            !TextUtils.isEmpty(feed.getFeedContent().getUrl())) {
                        feedConnection.openWebView(feed.getFeedContent().getUrl());
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            // Copies the content link and confirms with a toast.
            case 102:
                try {
                    FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                    ClipboardHelper.copyToClipboard(contactActivity, feedModel.getFeedContent().getLink());
                    contactActivity.showToastResAsync(R.string.copy_to_clipboard);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 135:
                try {
                    FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                    mediaActions.handleFeedClick(feed, feedConnection);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 153:
                try {
                    FeedOptionHelper.handle((FeedModelOnMedia) entry, contactActivity);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 193:
                try {
                    FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                    openFeedDetail(feed);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            // Here entry is a ContactModel, not a feed; its number goes to the host as a profile
            // click.
            case 1001:
                try {
                    ContactModel contact = (ContactModel) entry;
                    String msisdn = contact.getMsisdn();
                    listener.onProfileClick(msisdn);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 192:
                try {
                    shareMedia((FeedModelOnMedia) entry);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 206:
                try {
                    confirmReport((FeedModelOnMedia) entry);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 205:
                try {
                    confirmUnfollow((FeedModelOnMedia) entry);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 207:
                try {
                    unfollowMedia((FeedModelOnMedia) entry);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 208:
                try {
                    reportMedia((FeedModelOnMedia) entry);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            // The instanceof checks in this case and the next skip entries that aren't feeds
            // instead of throwing.
            case 635:
                try {
                    if (entry instanceof FeedModelOnMedia) {
                        ItemActionHelper.handleFeedListen(contactActivity, (FeedModelOnMedia) entry);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            case 644:
                try {
                    if (entry instanceof FeedModelOnMedia) {
                        ItemActionHelper.handleFeedMenu(contactActivity, (FeedModelOnMedia) entry);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
            // Copies the user status rebuilt with its tags by DiscoveryManager.getStatusWithTag,
            // then confirms with a toast.
            case 226:
                try {
                    FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                    String status = DiscoveryManager.getStatusWithTag(feedModel.getUserStatus(), feedModel.getListTag());
                    ClipboardHelper.copyToClipboard(contactActivity, status);
                    contactActivity.showToastResAsync(R.string.copy_to_clipboard);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
                break;
        }
    }

    /**
     * Opens the feed detail for the feed's content and row id, with an empty string, false and the
     * onmedia action source as the other arguments.
     */
    private void openFeedDetail(FeedModelOnMedia feed){
        mediaActions.navigateToFeedDetail(contactActivity, feed.getFeedContent(), "", feed.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Shared redraw path for presence updates and for loadContactInfo. Entries for other numbers,
     * and every entry while phoneNumber is null, are ignored. A non-empty name replaces
     * displayName; on the non-other-app path the stranger record is read again so the redraw shows
     * what loadContactInfo just saved. Because loadContactInfo sets isLoadingContact before its
     * request, the redraw it triggers here doesn't start another fetch.
     */
    private void handlePresence(ContactModel e) {
        Logger.info(TAG, "onPresenceChange");
        if (phoneNumber == null || !phoneNumber.equals(e.getMsisdn()))
            return;

        if (!TextUtils.isEmpty(e.getName())) displayName = e.getName();
        if (isOtherAppStranger) {
            drawKeengDetail();
        } else {
            stranger = strangerDao.getNonContact(phoneNumber);
            drawMochaDetail();
        }
    }

    /**
     * Posts the work to the main-thread handler from onAttach, since the redraw touches views;
     * once onDetach has cleared the handler the update is dropped.
     */
    @Override
    public void onPresenceChange(ArrayList<ContactModel> contactEntries) {
        Logger.info(TAG, "onPresenceChange");
        if (handler != null) {
            handler.post(() -> handlePresenceList(contactEntries));
        }
    }

    /**
     * Each entry goes through handlePresence, which filters by phoneNumber, so a list with several
     * matching entries redraws once per match.
     */
    private void handlePresenceList(ArrayList<ContactModel> list) {
        for (ContactModel e : list) {
            handlePresence(e);
        }
    }

    @Override
    public void onXMPPConnected() {
        Logger.info(TAG, "onXMPPConnected");
    }

    @Override
    public void onXMPPDisconnected() {
        Logger.info(TAG, "onXMPPDisconnected");
    }

    /**
     * With no arguments every field stays unset and phoneNumber null, so handlePresence ignores
     * all updates and loadContactInfo returns at once. A missing gender reads as -1, which selects
     * no gender icon, and an empty name falls back to the phone number formatted by
     * ListUtils.getDisplayPhone.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("STRANGER_PHONE_NUMBER");
            displayName = getArguments().getString("name");
            avatarUrl = getArguments().getString("lc_avatar");
            statusText = getArguments().getString("status");
            birthdayString = getArguments().getString("birthday_string");
            gender = getArguments().getInt("gender", -1);
            Logger.debug(TAG, "getData mFriendGender =" + gender);

            // Looks up both stored records for the number; either can be null, and the draw,
            // listen and avatar methods choose their sources by which ones exist.
            contact = contactDao.getStranger(phoneNumber);
            stranger = strangerDao.getNonContact(phoneNumber);

            if (TextUtils.isEmpty(displayName)) displayName = ListUtils.getDisplayPhone(phoneNumber);

            // True only for a stored contact of type other_app_stranger opened through
            // newInstance; this flag picks drawKeengDetail over drawMochaDetail on every redraw.
            isOtherAppStranger = (contact != null && sourceType == 3 &&
                    contact.getStrangerType() == AvatarInfo.ContactType.other_app_stranger);
        }
    }

    /**
     * Header and footer are inflated apart from the root layout and are added to the
     * HeaderFooterAdapter in onCreateView. Nested scrolling is turned off on the RecyclerView
     * because the NestedScrollView around it does the scrolling.
     */
    private void initViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        scrollView = rootView.findViewById(R.id.nScrollView);
        toolbarLayout = rootView.findViewById(R.id.rlToolbar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        toolbarAvatar = rootView.findViewById(R.id.ivToolbarAvatar);
        toolbarAvatarText = rootView.findViewById(R.id.tvToolbarAvatar);
        // loading footer
        loadingFooter = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        headerView = inflater.inflate(R.layout.header_friend_profile_v2, container, false);
        loadMoreLayout = (LinearLayout) loadingFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);
        backButton = rootView.findViewById(R.id.ivBack);
        optionButton = rootView.findViewById(R.id.icOption);
        headerAvatar = headerView.findViewById(R.id.ivAvatar);
        headerAvatarText = headerView.findViewById(R.id.tvAvatar);
        headerBackButton = headerView.findViewById(R.id.ivHeaderBack);
        headerOptionButton = headerView.findViewById(R.id.icHeaderOption);
        friendButton = headerView.findViewById(R.id.btnFriend);
        nameView = headerView.findViewById(R.id.tvw_profile_name);
        sexIcon = headerView.findViewById(R.id.img_profile_sex);
        ageView = headerView.findViewById(R.id.tvw_profile_age);
        statusView = headerView.findViewById(R.id.tvw_profile_status);
        // The call action is hidden on this screen; only message and listen remain.
        headerView.findViewById(R.id.rlCall).setVisibility(View.GONE);
        messageButton = headerView.findViewById(R.id.rlMsg);
        listenButton = headerView.findViewById(R.id.rlListen);
        picSection = headerView.findViewById(R.id.vPicProfile);
        pic1 = headerView.findViewById(R.id.rlPic1);
        pic2 = headerView.findViewById(R.id.rlPic2);
        pic3 = headerView.findViewById(R.id.rlPic3);

        // Splits the screen width minus 28dp into three tiles whose height is 100/114 of the
        // width. For a 1080 px screen where 28dp is 84 px, each tile is (1080 - 84) / 3 = 332 px
        // wide and 332 * 100 / 114 = 291 px high after integer division.
        int width = ScreenUtils.getScreenWidth(contactActivity) - DimensionUtils.dpToPx(contactActivity, 28.0F);
        int size = width / 3;
        ViewGroup.LayoutParams params1 = pic1.getLayoutParams();
        params1.width = size;
        params1.height = size * 100 / 114;
        pic1.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = pic2.getLayoutParams();
        params2.width = size;
        params2.height = size * 100 / 114;
        pic2.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = pic1.getLayoutParams();
        params3.width = size;
        params3.height = size * 100 / 114;
        pic3.setLayoutParams(params3);
    }

    /**
     * Photo tile clicks aren't set here; updatePicSection sets them only once album images exist.
     */
    private void setupListeners() {
        setupAvatarClicks();
        setupBackClicks();
        setupOptionClicks();
        setupScrollListener();
        setupFriendButtons();
        setupAgeClick();
    }

    private void setupAgeClick() {
        ageView.setOnClickListener(v -> onAgeClick(v));
    }

    /**
     * Each tap swaps between the age string and the formatted birthday in ageText; both values
     * come from updateProfileInfo.
     */
    private void onAgeClick(View v) {
        if (ageView.getText().equals(ageText)) {
            ageView.setText(String.format(contactActivity.getString(R.string.mc_profile_age), age));
        } else ageView.setText(ageText);
    }

    private void setupFriendButtons() {
        friendButton.setOnClickListener(v -> onFriendButtonClick(v));
        messageButton.setOnClickListener(v -> onMessageClick(v));
        listenButton.setOnClickListener(v -> onListenClick(v));
    }

    /**
     * Needs a connection. In state 3, marked friend in updateFollowButton, a tap opens the
     * unfollow menu whose confirmation ends in requestFollow; every other state calls
     * requestFollow directly, sending the current state and token.
     */
    private void onFriendButtonClick(View v) {
        if (!NetworkUtils.isConnected(application)) {
            contactActivity.showToastResAsync(R.string.error_internet_disconnect);
            return;
        }
        if (followState == 3) showUnfollowMenu();
        else requestFollow();
    }

    private void onMessageClick(View v) {
        startChat();
    }

    /**
     * Chooses the avatar as openAvatar does: none for an other-app stranger; for another stored
     * contact the stranger's last avatar when its state is 1, otherwise the contact's URL; without
     * a contact the argument avatarUrl when no stranger record exists, or the last avatar when the
     * record's state is 1. Any other case passes null.
     */
    private void onListenClick(View v) {
        String avatar = null;
        if (contact != null) {
            if (contact.getStrangerType() != AvatarInfo.ContactType.other_app_stranger) {
                avatar = (stranger != null && stranger.getState() == 1) ? stranger.getLastAvatar() : contact.getAvatarUrl();
            }
        } else if (stranger == null) {
            avatar = avatarUrl;
        } else if (stranger.getState() == 1) avatar = stranger.getLastAvatar();
        ChatNavigator.startListenTogether(application, contactActivity, phoneNumber, displayName, avatar);
    }

    private void setupPicClicks() {
        pic1.setOnClickListener(v -> onPic1Click(v));
        pic2.setOnClickListener(v -> onPic2Click(v));
        pic3.setOnClickListener(v -> onPic3Click(v));
    }

    /**
     * Opens the album at the first image; the same guard in the next two handlers opens it at
     * index 1 and 2, and an empty or unset album only logs.
     */
    private void onPic1Click(View v) {
        if (cacheManager != null && albumItems != null && !albumItems.isEmpty())
            mediaActions.openAlbum(displayName, phoneNumber, albumItems, 0, "profile_album", -1);
        else Logger.info(TAG, "NULL CMNR");
    }

    private void onPic2Click(View v) {
        if (cacheManager != null && albumItems != null && !albumItems.isEmpty())
            mediaActions.openAlbum(displayName, phoneNumber, albumItems, 1, "profile_album", -1);
        else Logger.info(TAG, "NULL CMNR");
    }

    private void onPic3Click(View v) {
        if (cacheManager != null && albumItems != null && !albumItems.isEmpty())
            mediaActions.openAlbum(displayName, phoneNumber, albumItems, 2, "profile_album", -1);
        else Logger.info(TAG, "NULL CMNR");
    }

    private void refreshFriendStatus() {
        if (isOtherAppStranger) {
            AvatarInfo.AcceptStatus status = contact.getAcceptStatus();
            AvatarInfo.AcceptStatus notAccept = AvatarInfo.AcceptStatus.not_accept;
        }
    }

    /**
     * Draws the header from the stored stranger record when one exists, using its last avatar, and
     * otherwise from the stored contact plus the argument avatarUrl. avatarUrlFull is built at the
     * small avatar size and later passed to showFullAvatar. Status, age and album are then
     * refreshed, and contact info is fetched unless an earlier fetch settled the load flags.
     */
    private void drawMochaDetail() {
        Logger.debug(TAG, "drawStrangerMochaDetail");
        int avatarDimension = (int) resources.getDimension(R.dimen.avatar_small_size);

        refreshFriendStatus();
        nameView.setText(displayName);
        if (stranger != null) {
            application.getGroupStore().setAvatarView(headerAvatar, headerAvatarText, null, phoneNumber, displayName, stranger.getLastAvatar(), avatarDimension);
            application.getGroupStore().setAvatarView(toolbarAvatar, toolbarAvatarText, null, phoneNumber, displayName, stranger.getLastAvatar(), avatarDimension);
            avatarUrlFull = application.getGroupStore().getAvatarUrl(stranger.getLastAvatar(), phoneNumber, avatarDimension);
        } else {
            application.getGroupStore().setAvatarView(headerAvatar, headerAvatarText, contact, phoneNumber, displayName, avatarUrl, avatarDimension);
            application.getGroupStore().setAvatarView(toolbarAvatar, toolbarAvatarText, contact, phoneNumber, displayName, avatarUrl, avatarDimension);
            avatarUrlFull = application.getGroupStore().getAvatarUrl(avatarUrl, phoneNumber, avatarDimension);
        }

        updateProfileInfo();
        refreshViews();

        if (!loadedFromCache && !isLoadingContact) loadContactInfo(phoneNumber);
    }

    /**
     * Hides the photo strip until album images exist; otherwise attaches the tile clicks and binds
     * the images to the three tiles. It runs on every redraw, so the clicks are set again each
     * time.
     */
    private void updatePicSection() {
        if (albumItems == null || albumItems.isEmpty()) {
            picSection.setVisibility(View.GONE);
        } else {
            setupPicClicks();
            picSection.setVisibility(View.VISIBLE);
            PhotoGridHelper.bindProfilePhotos(application, albumItems, pic1, pic2, pic3, false);
        }
    }

    /**
     * Finishes the host activity when no stored contact exists, since name and avatar here come
     * only from contact. avatarUrlFull is the contact's URL as stored, not one rebuilt at a size.
     */
    private void drawKeengDetail() {
        Logger.debug(TAG, "drawStrangerKeengDetail");
        if (contact == null) {
            contactActivity.finish();
            return;
        }

        int avatarDimension = (int) resources.getDimension(R.dimen.avatar_small_size);

        refreshFriendStatus();
        nameView.setText(contact.getName());
        application.getGroupStore().setAvatarView(headerAvatar, headerAvatarText, contact, contact.getPhoneNumber(), null, null, avatarDimension);
        application.getGroupStore().setAvatarView(toolbarAvatar, toolbarAvatarText, contact, contact.getPhoneNumber(), null, null, avatarDimension);
        avatarUrlFull = contact.getAvatarUrl();
        Logger.debug(TAG, "drawStrangerKeengDetail urlAvatarTmp=" + avatarUrlFull);
        updateProfileInfo();
        refreshViews();

        if (!loadedFromCache && !isLoadingContact) loadContactInfo(phoneNumber);
    }

    public void refreshViews() {
        if (pendingAlbum != null) doNothing();
        updatePicSection();
    }

    /**
     * Chooses what the header shows from the stored stranger record. State 4 shows only the status
     * and makes the follow button INVISIBLE, which updateFollowButton can undo when a follow state
     * arrives later. State 1 uses the record's status, gender and birthday; with no record the
     * argument status, gender and birthdayString are used; any other state, such as the 0
     * loadContactInfo stores for an unknown number, makes the status INVISIBLE and leaves age and
     * gender as they were.
     */
    private void updateProfileInfo() {
        if (stranger != null && stranger.getState() == 4) {
            String status = stranger.getStatus();
            if (!TextUtils.isEmpty(status)) {
                statusView.setEmoticonStatus(contactActivity, status, status.hashCode(), status);
                statusView.setVisibility(View.VISIBLE);
            } else statusView.setVisibility(View.GONE);
            friendButton.setVisibility(View.INVISIBLE);
        } else if (stranger != null && stranger.getState() == 1) {
            String status = stranger.getStatus();
            if (!TextUtils.isEmpty(status)) {
                statusView.setEmoticonStatus(contactActivity, status, status.hashCode(), status);
                statusView.setVisibility(View.VISIBLE);
            } else statusView.setVisibility(View.GONE);

            if (stranger.getGender() == 0) {
                sexIcon.setImageResource(R.drawable.ic_v5_profile_female);
                sexIcon.setVisibility(View.GONE);
            } else if (stranger.getGender() == 1) {
                sexIcon.setImageResource(R.drawable.ic_v5_profile_male);
                sexIcon.setVisibility(View.GONE);
            } else sexIcon.setVisibility(View.GONE);

            // An age of zero or less hides the age view while hasAge is still set, and ageText
            // keeps the formatted birthday for the tap toggle.
            if (stranger.hasBirthday()) {
                long birdthday = TimeUtils.parseBirthday(stranger.getBirthdayString());
                age = TimeUtils.getAge(birdthday);
                ageText = TimeUtils.formatBirthday(birdthday);
                if (age <= 0) ageView.setVisibility(View.GONE);
                else {
                    ageView.setText(String.format(contactActivity.getString(R.string.mc_profile_age), age));
                    ageView.setVisibility(View.VISIBLE);
                }
                hasAge = true;
            } else {
                hasAge = false;
                ageView.setVisibility(View.GONE);
            }
        } else if (stranger == null) {
            if (!TextUtils.isEmpty(statusText)) {
                statusView.setEmoticonStatus(contactActivity, statusText, statusText.hashCode(), statusText);
                statusView.setVisibility(View.VISIBLE);
            } else statusView.setVisibility(View.GONE);
            if (gender == 0) {
                sexIcon.setImageResource(R.drawable.ic_sex_female);
                sexIcon.setVisibility(View.GONE);
            } else if (gender == 1) {
                sexIcon.setImageResource(R.drawable.ic_sex_male);
                sexIcon.setVisibility(View.GONE);
            } else sexIcon.setVisibility(View.GONE);
            //kiem tra contact
            if (contact != null) {
                // With a stored contact the birthday still comes from the arguments, computed the
                // same way as in the branch below.
                if (!TextUtils.isEmpty(birthdayString)) {
                    long birdthday = TimeUtils.parseBirthday(birthdayString);
                    age = TimeUtils.getAge(birdthday);
                    ageText = TimeUtils.formatBirthday(birdthday);
                    if (age <= 0) ageView.setVisibility(View.GONE);
                    else {
                        ageView.setText(String.format(contactActivity.getString(R.string.mc_profile_age), age));
                        ageView.setVisibility(View.VISIBLE);
                    }
                    hasAge = true;
                } else {
                    hasAge = false;
                    ageView.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(birthdayString)) {
                long birdthday = TimeUtils.parseBirthday(birthdayString);
                age = TimeUtils.getAge(birdthday);
                ageText = TimeUtils.formatBirthday(birdthday);
                if (age <= 0) ageView.setVisibility(View.GONE);
                else {
                    ageView.setText(String.format(contactActivity.getString(R.string.mc_profile_age), age));
                    ageView.setVisibility(View.VISIBLE);
                }
                hasAge = true;
            } else {
                hasAge = false;
                ageView.setVisibility(View.GONE);
            }
        } else {
            statusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Saves any pending fetched contact first. An other-app stranger that hasn't accepted gets an
     * accept request under a waiting dialog, and success only reloads the contact; no chat opens
     * in that call. An accepted other-app stranger and any other stored contact go to the host as
     * a profile click, and without a stored contact a stranger thread is created and handed to
     * onStrangerReady.
     */
    private void startChat() {
        saveNonContact();
        if (contact != null && isOtherAppStranger) {
            if (contact.getAcceptStatus() == AvatarInfo.AcceptStatus.not_accept) {
                contactActivity.showTitledDialog(null, resources.getString(R.string.waiting));
                // This local named listener shadows the field only inside this if block; the else
                // branch below uses the fragment's FragmentInteractionListener.
                AvatarRepository.Callback listener = new AvatarRepository.Callback() {
                    @Override
                    public void onSuccess() {
                        contactActivity.dismissLoadingDialog();
                        contact = contactDao.getStranger(phoneNumber);
                        refreshFriendStatus();
                        Logger.debug(TAG, "onResponse");
                    }

                    @Override
                    public void onError(int errorCode) {
                        contactActivity.dismissLoadingDialog();
                        contactActivity.showToastAsync(resources.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);

                    }
                };
                contactDao.requestAccept(contact.getPhoneNumber(), contact.getOtherAppId(), listener);
            } else {
                listener.onProfileClick(contact.getPhoneNumber());
            }
        } else if (contact != null) {
            listener.onProfileClick(contact.getPhoneNumber());
        } else {
            // The thread uses displayName and the argument avatarUrl, so a fragment built by
            // newInstance passes a null avatar here.
            ChatThread cm = application.getCacheManager().createStrangerThread(phoneNumber, displayName, avatarUrl, "mocha_stranger", true);
            listener.onStrangerReady(cm);
        }
    }

    /**
     * pendingStranger is set only by loadContactInfo when no stranger record was stored, so in
     * every other case this writes nothing.
     */
    private void saveNonContact() {
        if (pendingStranger != null) {
            Logger.info(TAG, "saveNonContactBeforeChat");
            strangerDao.updateNonContact(pendingStranger, true, true);
        }
    }

    private void onAvatarClick(View v) {
        openAvatar();
    }

    private void setupAvatarClicks() {
        headerAvatar.setOnClickListener(v -> onAvatarClick(v));
        toolbarAvatar.setOnClickListener(v -> onToolbarAvatarClick(v));
    }

    private void onToolbarAvatarClick(View v) {
        openAvatar();
    }

    /**
     * An other-app stranger supplies urlOA and everyone else urlMocha, picked as in onListenClick;
     * the full avatar opens only when one of them is non-empty, together with avatarUrlFull from
     * the last draw.
     */
    private void openAvatar() {
        String urlMocha = null;
        String urlOA = null;
        if (contact != null) {
            if (contact.getStrangerType() == AvatarInfo.ContactType.other_app_stranger) {
                urlOA = contact.getAvatarUrl();
            } else {
                urlMocha = (stranger != null && stranger.getState() == 1) ?
                        stranger.getLastAvatar() : contact.getAvatarUrl();
            }
        } else if (stranger == null) {
            urlMocha = avatarUrl;
        } else if (stranger.getState() == 1) urlMocha = stranger.getLastAvatar();
        if (!TextUtils.isEmpty(urlMocha) || !TextUtils.isEmpty(urlOA)) {
            application.getGroupStore().showFullAvatar(phoneNumber, urlMocha, displayName, urlOA, avatarUrlFull);
        }
    }

    private void onOptionClick(View v) {
        showPopupMenu(optionButton);
    }

    private void setupOptionClicks() {
        optionButton.setOnClickListener(v -> onOptionClick(v));
        headerOptionButton.setOnClickListener(v -> onHeaderOptionClick(v));
    }

    private void onHeaderOptionClick(View v) {
        showPopupMenu(headerOptionButton);
    }

    /**
     * The menu has one item, id 118 labelled save, which asks the host to add a contact with an
     * empty string as first argument and displayName as the name.
     */
    private void showPopupMenu(View anchor) {
        ArrayList<MenuItem2> watchList = new ArrayList<>();
        watchList.add(new MenuItem2(resources.getString(R.string.save), -1, null, 118));
        DialogHelper.getInstance().showPopupMenu(anchor, (view, entry, menuId) -> onPopupItemClick(view, entry, menuId), watchList);
    }

    private void onPopupItemClick(View view, Object entry, int menuId) {
        if (menuId == 118) {
            if (listener != null) listener.addContact("", displayName);
        }
    }

    private void onHeaderBackClick(View v) {
        contactActivity.onBackPressed();
    }

    /**
     * The toolbar back button and the header back button both go to onBackPressed.
     */
    private void setupBackClicks() {
        backButton.setOnClickListener(v -> onHeaderBackClick(v));
        headerBackButton.setOnClickListener(v -> onToolbarBackClick(v));
    }

    private void onToolbarBackClick(View v) {
        contactActivity.onBackPressed();
    }

    /**
     * Loads the next page only while scrolling down, when firstVisible plus visibleCount reaches
     * totalCount; for example 3 + 5 against 8 triggers it, while 2 + 5 against 8 doesn't. The call
     * is skipped while a page is loading, before the first page has items, or after an empty page.
     */
    private void setupScrollListener() {
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.info(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // if scroll down
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) StrangerDetailFragmentNew.this.recyclerView.getLayoutManager();
                    if (layoutManager == null) return;
                    firstVisible = layoutManager.A();
                    totalCount = layoutManager.G();
                    visibleCount = layoutManager.o();

                    if (firstVisible + visibleCount >= totalCount) {
                        if (isLoading
                                || feedItems.isEmpty()
                                || noMoreFeeds) return;

                        Logger.debug(TAG, "needToLoad");
                        loadMore();
                    }
                }
            }
        };
        recyclerView.a(application.wrapScrollListener(scrollListener));
        // The compact toolbar follows the outer NestedScrollView, which owns the scrolling.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * The compact toolbar shows only while scrollY is greater than 60dp converted to pixels by
     * PackageUtils.dpToPx, and hides again when the page scrolls back above that point.
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        toolbarLayout.setVisibility(scrollY > PackageUtils.dpToPx(60) ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses any popup placed for the old layout and rebinds the feed rows for either
     * orientation when the adapter has items.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // hide popup menu when change orientation
        DialogHelper.getInstance().dismissPopup();
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) && adapter != null && adapter.getItemCount()>0) {
            adapter.notifyDataSetChanged();
        }
        Logger.debug(TAG, "newConfig=" + newConfig.orientation);
    }

    /**
     * getIsLike() of 1 means the feed is liked now, so the click unlikes it. The local state
     * changes before the action is logged through feedManager, and nothing here reverts it. For a
     * liked feed with 10 likes, the entry becomes not liked with 9 and UNLIKE is logged.
     */
    @Override
    public void onClickLikeFeed(FeedModelOnMedia feed) {
        if (!NetworkUtils.isConnected(contactActivity)) {
            contactActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        boolean isUnlike = feed.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp local = isUnlike ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        updateLikeState(feed, !isUnlike); // update UI
        feedManager.logAppAction(feed.getFeedContent().getUrl(), feed.getBase64RowId(), local, feed.getFeedContent());
    }

    /**
     * Matches by content URL, so every entry with the same content is updated, and does nothing
     * for a feed without content or with an empty URL. Entries whose content is null are skipped.
     */
    private void updateLikeState(FeedModelOnMedia feed, boolean isLike) {
        if (feed.getFeedContent() == null) return;
        String id = feed.getFeedContent().getUrl();
        if (TextUtils.isEmpty(id)) return;
        for (int i = 0; i < feedItems.size(); i++) {
            if (feedItems.get(i).getFeedContent() != null
                    && id.equals(feedItems.get(i).getFeedContent().getUrl())) {
                int mark = 1;
                if (isLike) {
                    feedItems.get(i).setIsLike(1);
                } else {
                    mark = -1;
                    feedItems.get(i).setIsLike(0);
                }
                long countLike = feedItems.get(i).getFeedContent().getCountLike();
                feedItems.get(i).getFeedContent().setCountLike(countLike + mark);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickMediaItem(FeedModelOnMedia feedContent) {
        openMedia(feedContent);
    }

    public void openMedia(FeedModelOnMedia feedContent) {
        if (feedConnection != null) feedConnection.playMediaFeed(feedContent);
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feed) {
        mediaActions.openComment(feed, this);
    }

    /**
     * Clicks on this profile's own user are ignored so the same profile doesn't open again on top
     * of itself.
     */
    @Override
    public void onClickUserInfo(UserInfo userInfo) {
        if (userInfo != null && !userInfo.getMsisdn().equals(phoneNumber))
            mediaActions.openProfile(userInfo);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia feed) {
        mediaActions.showMoreOption(feed, gaCategory, gaAction, feedConnection, mediaListener);
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feed, int pos) {
        mediaActions.openImage(feed, pos, 2);
    }

    @Override
    public void onClickLikeCount(FeedModelOnMedia feed) {
        mediaActions.openListLike(feed, this);
    }

    @Override
    public void onClickShare(View view, FeedModelOnMedia feed) {
        mediaActions.showShareMenu(view, feed, gaCategory, gaAction);
    }

    @Override
    public void onClickShareCount(FeedModelOnMedia feed) {
        if (feed != null) mediaActions.openListShare(feed, this);
    }

    @Override
    public void onDeepLinkClick(FeedModelOnMedia feed, String urlPage) {
        mediaActions.openDeepLink(feed, urlPage);
    }

    /**
     * Channels that can't be converted are ignored.
     */
    @Override
    public void onClickChannel(FeedModelOnMedia feed) {
        Channel channel = Channel.convertFromChannelOnMedia(feed.getFeedContent().getChannel());
        if (channel == null) return;
        application.getAppComponent().getChannelNavigator().openChannel(contactActivity, channel);
    }

    @Override
    public void onClickHashTag(FeedModelOnMedia feed, String hashtagId) {
        ChatNavigator.openHashTag(contactActivity, hashtagId);
    }

    /**
     * Saves the channel with its new follow flag and broadcasts the change by channel id.
     */
    @Override
    public void onClickFollowChannel(FeedModelOnMedia feedModel, Channel channel) {
        if (channel != null) {
            ApplicationController.getInstance().getInjectedBusiness().updateChannel(channel);
            ApplicationController.getInstance().getAppComponent().getChannelFollowNotifier().notifyFollowChanged(channel.getId(), channel.isFollow());
        }
    }

    /**
     * Refuses a feed the user has already shared and needs a connection. The share count rises by
     * one before the request, and handleShareResponse or onShareError lower it again on failure.
     */
    public void shareMedia(FeedModelOnMedia feed) {
        if (feed.getIsShare() == 1) {
            contactActivity.showToastResAsync(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkUtils.isConnected(contactActivity)) {
            contactActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        updateShareCount(feed, 1); // update UI
        shareApi.shareFeed(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.SHARE, "", feed.getBase64RowId(),
                "", null,
                response -> handleShareResponse(feed, response),
                error -> onShareError(feed, error));
    }

    /**
     * Only a code of 200 counts as success; no code, another code or unparsable text undoes the
     * earlier increment. For a reply of {"code":500} the count drops back by one and the error
     * toast shows.
     */
    private void handleShareResponse(FeedModelOnMedia feed, String response) {
        Logger.debug(TAG, "actionShare: onresponse: " + response);
        try {
            JSONObject js = new JSONObject(response);
            if (js.has("code")) {
                int resutlCode = js.getInt("code");
                if (resutlCode == 200) {
                    contactActivity.showToastResAsync(R.string.onmedia_share_success);
                } else {
                    updateShareCount(feed, -1);
                    contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            } else {
                updateShareCount(feed, -1);
                contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            updateShareCount(feed, -1);
            contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onShareError(FeedModelOnMedia feed, VolleyError error) {
        updateShareCount(feed, -1);
        contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    /**
     * Adds amount to the share count of every entry with the same content URL and marks it shared
     * for +1, not shared for any other amount. Unlike updateLikeState, it expects every entry to
     * have content with a non-null URL.
     */
    private void updateShareCount(FeedModelOnMedia feedModel, int amount) {
        String id = feedModel.getFeedContent().getUrl();
        for (int i = 0; i < feedItems.size(); i++) {
            if (feedItems.get(i).getFeedContent().getUrl().equals(id)) {
                long countShare = feedItems.get(i).getFeedContent().getCountShare();
                feedItems.get(i).getFeedContent().setCountShare(countShare + amount);
                if (amount == 1) feedItems.get(i).setIsShare(1);
                else feedItems.get(i).setIsShare(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes id 207, the case in onIconClickListener that runs unfollowMedia.
     */
    private void confirmUnfollow(FeedModelOnMedia feed){
        String strOK = resources.getString(R.string.ok);
        String strCancel = resources.getString(R.string.cancel);
        String strTitle = resources.getString(R.string.onmedia_setting_unfollow_text1);
        String strMessage = resources.getString(R.string.onmedia_message_unfollow);
        DialogHelper.getInstance().showConfirmDialog(contactActivity, strTitle, strMessage, strOK, strCancel, this, feed, 207);
    }

    /**
     * Passes id 208, the case in onIconClickListener that runs reportMedia.
     */
    private void confirmReport(FeedModelOnMedia feed){
        String strOK = resources.getString(R.string.ok);
        String strCancel = resources.getString(R.string.cancel);
        String strTitle = resources.getString(R.string.onmedia_setting_report);
        String strMessage = resources.getString(R.string.onmedia_message_report);
        DialogHelper.getInstance().showConfirmDialog(contactActivity, strTitle, strMessage, strOK, strCancel, this, feed, 208);
    }

    /**
     * Unfollows the feed's author by number after a connection check; the feed list itself isn't
     * changed.
     */
    private void unfollowMedia(FeedModelOnMedia feed){
        if (!NetworkUtils.isConnected(contactActivity)) {
            contactActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        shareApi.unfollowUser(feed.getUserInfo().getMsisdn(),
                (Response.Listener<String>) response -> handleUnfollowResponse(response),
                error -> onUnfollowError(error));
    }

    /**
     * Any outcome but code 200, including an absent or non-numeric code that optInt turns into 0,
     * is thrown into the catch block so all failures share one error toast.
     */
    private void handleUnfollowResponse(String result){
        try {
            JSONObject objResult = new JSONObject(result);
            if (objResult.has("code")) {
                int resutlCode = objResult.optInt("code", 0);
                if (resutlCode == 200) {
                    contactActivity.showToastResAsync(R.string.onmedia_unfollow_success);
                } else {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }
        } catch (Exception ex) {
            Logger.error(TAG, "Exception", ex);
            contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onUnfollowError(VolleyError error){
        contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    /**
     * Reports the whole feed after a connection check; the list isn't changed afterwards.
     */
    private void reportMedia(FeedModelOnMedia feed){
        if (!NetworkUtils.isConnected(contactActivity)) {
            contactActivity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        shareApi.reportFeed(feed,
                response -> handleReportResponse(response),
                error -> onReportError(error));
    }

    /**
     * Same outcome rules as handleUnfollowResponse, with a success toast for code 200.
     */
    private void handleReportResponse(String result){
        try {
            JSONObject objResult = new JSONObject(result);
            if (objResult.has("code")) {
                int resutlCode = objResult.optInt("code", 0);
                if (resutlCode == 200) {
                    contactActivity.showToastResAsync(R.string.onmedia_action_success);
                } else {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }
        }catch (Exception ex){
            Logger.error(TAG, "Exception", ex);
            contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onReportError(VolleyError error){
        contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    /**
     * Acts only when isClickingUser is true and then clears it, so the next call only re-arms the
     * flag; onResume also re-arms it. A tag naming this profile's own number opens nothing; other
     * users open with user type 0 and state 1.
     */
    @Override
    public void OnClickUser(String userName, String name) {
        if (isClickingUser) {
            isClickingUser = false;
            Logger.debug(TAG, "msisdn: " + userName);
            if (!userName.equals(phoneNumber)) {
                UserInfo userInfo = new UserInfo();
                userInfo.setMsisdn(userName);
                userInfo.setName(name);
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);
                mediaActions.openProfile(userInfo);
            }
        } else isClickingUser = true;
    }

    private void doNothing() {
    }

    /**
     * The host activity must implement this, as onAttach checks: onStrangerReady gets the thread
     * made in startChat, addContact comes from the save menu item, and onProfileClick from
     * startChat and menu id 1001.
     */
    public interface FragmentInteractionListener {
        void onStrangerReady(ChatThread thread);

        void addContact(String phone, String name);

        void onProfileClick(String msisdn);
    }

    /**
     * An empty number returns without setting isLoadingContact. A found contact replaces
     * albumItems, reusing the list when it exists, and is stored as a non-contact; when no
     * stranger record existed it becomes pendingStranger and the load flags are settled.
     * handlePresence then redraws the header. An error only logs and leaves isLoadingContact true.
     */
    public void loadContactInfo(String msisdn) {
        if (TextUtils.isEmpty(msisdn)) {
            doNothing();
            return;
        }
        isLoadingContact = true;
        CallHelper.BlockApi.getInstance(application).getInfoContactFromNumber(msisdn, new CallHelper.BlockApi.ContactLoadCallback() {
            @Override
            public void onContactLoaded(final ContactModel contactEntry) {
                if (contactEntry != null) {
                    // save ref cache albumItems
                    if(albumItems == null){
                        albumItems = new ArrayList<>();
                    }else{
                        albumItems.clear();
                    }
                    albumItems.addAll(contactEntry.getAlbumImages());
                    strangerDao.updateNonContact(contactEntry, true, true);
                    if (stranger == null) {
                        loadedFromCache = true;
                        isLoadingContact = false;
                        pendingStranger = contactEntry;
                    }
                    handlePresence(contactEntry);
                } else {
                    // When nothing is found, a record with state 0 is stored for the number, so
                    // later redraws take the other-state branch of updateProfileInfo.
                    ContactModel ce = new ContactModel();
                    ce.setMsisdn(phoneNumber);
                    ce.setState(0);
                    strangerDao.insertNonContact(ce, true);
                }
            }

            @Override
            public void onError(int code) {
                Logger.error(TAG, "Error getInfoContactFromNumber: " + code);
            }
        });
    }

    /**
     * An empty lastFeed asks for the first page. Without a connection the footer is hidden and no
     * request is made; with a null activity nothing happens at all.
     */
    private void loadFeeds(String lastFeed) {
        if (contactActivity != null) {
            if (!NetworkUtils.isConnected(contactActivity)) {
                contactActivity.showToastResAsync(R.string.no_connectivity_check_again);
                loadMoreLayout.setVisibility(View.GONE);
                return;
            }
            isLoading = true;
            shareApi.getUserTimeline(phoneNumber, lastFeed,
                    (ConnectionFeedInterface.TimelineListener) response -> handleFeedsResponse(lastFeed, response),
                    error -> onFeedsError(error));
        }
    }

    /**
     * Both outcomes clear isLoading and hide the footer. Only code 200 changes data: the offset of
     * local time from server time is stored, for example local 1,000,500 ms against server
     * 1,000,000 ms gives 500 ms, and the page is added. Other codes leave the list and noMoreFeeds
     * as they were.
     */
    private void handleFeedsResponse(String lastFeed, RestAllFeedsModel response) {
        Logger.debug(TAG, "onResponse: getUserTimeLine code" + response.getCode());
        isLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        if (response.getCode() == 200) {
            long deltaTime = System.currentTimeMillis() - response.getCurrentTimeServer();
            feedManager.setDeltaTimeServer(deltaTime);
            appendFeeds(response.getData(), lastFeed);
        }
    }

    private void onFeedsError(VolleyError error) {
        isLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        Logger.debug(TAG, "error");
    }

    /**
     * Pages pass through feedManager.preprocessFeeds first. On the first page feedItems becomes
     * that new list, so setData is needed to point the adapter at it; later pages are appended. A
     * null or empty page sets noMoreFeeds instead.
     */
    private void appendFeeds(ArrayList<FeedModelOnMedia> data, String lastFeed) {
        if (data != null && !data.isEmpty()) {
            noMoreFeeds = false;
            ArrayList<FeedModelOnMedia> fixedList = feedManager.preprocessFeeds(data);
            if (TextUtils.isEmpty(lastFeed)) feedItems = fixedList;
            else feedItems.addAll(fixedList);
            Logger.debug(TAG, "load data done: " + feedItems.size());
            adapter.setData(feedItems);
            adapter.notifyDataSetChanged();
        } else {
            Logger.debug(TAG, "nomore feed");
            noMoreFeeds = true;
        }
    }

    /**
     * The cursor for the next page is the last feed's row id; an empty list gives the empty
     * string, which loadFeeds treats as the first page.
     */
    private String lastFeedRowId() {
        if (feedItems == null || feedItems.isEmpty()) return "";
        return feedItems.get(feedItems.size() - 1).getBase64RowId();
    }

    /**
     * Checks again for a page in flight or an exhausted timeline, then shows the footer while the
     * page loads.
     */
    private void loadMore() {
        if (isLoading) {
            Logger.debug(TAG, "loaddata onLoadMore isLoading");
            return;
        }
        if (noMoreFeeds) {
            Logger.debug(TAG, "loaddata onLoadMore nomorefeed");
            return;
        }
        loadMoreLayout.setVisibility(View.VISIBLE); // show loading footer
        loadFeeds(lastFeedRowId());
    }

    /**
     * Reads the follow state and token for this number; on error they stay at -2 and null and the
     * button stays hidden.
     */
    private void loadFollowState() {
        CallHelper.BlockApi.getInstance(application).getDetailFollow(phoneNumber, new CallHelper.BlockApi.FollowCallback() {
            @Override
            public void onFollowUpdated(int followState, String followToken) {
                StrangerDetailFragmentNew.this.followState = followState;
                StrangerDetailFragmentNew.this.followToken = followToken;
                updateFollowButton();
            }

            @Override
            public void onError(int code) {
                Logger.info(TAG, "getDetailFollow onError: " + code);
            }
        });
    }

    /**
     * Offers one item, id 225; choosing it opens a confirmation naming the profile by the text in
     * nameView, and confirming calls requestFollow with the current state 3 and token so the
     * server decides the new state.
     */
    private void showUnfollowMenu() {
        ArrayList<MenuItem2> watchList = new ArrayList<>();
        watchList.add(new MenuItem2(resources.getString(R.string.contact_follow_menu_un_follow),
                -1, null, 225));

        DialogHelper.getInstance().showContextMenu(contactActivity, null, watchList, (view, entry, menuId) -> {
            String name = nameView.getText().toString();
            String message = String.format(resources.getString(R.string.msg_confirm_social_unfriend), name);
            new ConfirmDialog(contactActivity, true)
                    .setLabel((String) null)
                    .setMessage(message)
                    .setNegativeLabel(resources.getString(R.string.cancel))
                    .setPositiveLabel(resources.getString(R.string.ok))
                    .setPositiveListener((DialogCallback2<Object>) confirmed -> {
                        requestFollow();
                    })
                    .show();
        });
    }

    /**
     * Sends 0, the current followState and followToken; the reply replaces both and restyles the
     * button. The waiting dialog closes on success and on error, and an error keeps the old state.
     */
    private void requestFollow() {
        contactActivity.showDialogWithMessageRes(null, R.string.waiting);
        String name = nameView.getText().toString();
        CallHelper.BlockApi.getInstance(application).changeFollow(phoneNumber, name, 0, followState, followToken, new CallHelper.BlockApi.FollowCallback() {
            @Override
            public void onFollowUpdated(int newFollowState, String newFollowToken) {
                contactActivity.dismissLoadingDialog();
                StrangerDetailFragmentNew.this.followState = newFollowState;
                StrangerDetailFragmentNew.this.followToken = newFollowToken;
                updateFollowButton();
            }

            @Override
            public void onError(int code) {
                contactActivity.dismissLoadingDialog();
                contactActivity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        });
    }

    /**
     * Cases 0, 1 and 2 share the filled style and 3 the friend style; -2 and any other value hide
     * the button.
     */
    private void updateFollowButton() {
        switch (followState) {
            case 0: // chua follow
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(R.string.contact_follow_none);
                styleFollowButtonNone();
                break;
            case 1: // minh follow
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(R.string.contact_follow_followed);
                styleFollowButtonNone();
                break;
            case 2: // minh bi follow
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(R.string.contact_follow_be_followed);
                styleFollowButtonNone();
                break;
            case 3: // friend
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(R.string.contact_follow_friend);
                styleFollowButtonFriend();
                break;
            default:
                friendButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Filled style: white text on the bg_kakoak color with no icon.
     */
    private void styleFollowButtonNone() {
        friendButton.setTextColor(ContextCompat.getColor(application, com.brirodor.R.color.white));
        friendButton.setStroke(ContextCompat.getColor(application, R.color.bg_kakoak), 0);
        friendButton.setBackgroundColorAndPress(ContextCompat.getColor(application, R.color.bg_kakoak),
                ContextCompat.getColor(application, R.color.bg_toast));
        friendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Friend style: transparent background, v5_text color and a check icon padded 5dp from the
     * text.
     */
    private void styleFollowButtonFriend() {
        friendButton.setTextColor(ContextCompat.getColor(application, R.color.v5_text));
        friendButton.setStroke(ContextCompat.getColor(application, R.color.bg_kakoak), 0);
        friendButton.setBackgroundColorAndPress(ContextCompat.getColor(application, com.brirodor.R.color.transparent),
                ContextCompat.getColor(application, R.color.bg_toast));
        friendButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_v5_check),
                null, null, null);
        friendButton.setCompoundDrawablePadding(ListUtils.dpToPx(5.0F));
    }

    /**
     * Copies the new follow flag and follower count into every feed whose content channel has the
     * same non-empty id, and refreshes the list only when at least one matched. It walks the
     * FeedAdapter's own items, so the header and footer rows aren't counted.
     */
    @Override
    public void onChannelFollowChanged(Channel channel) {
        if (channel != null && adapter != null){
            boolean isExistChannnel = false;
            for (int i = 0; i < adapter.getItemCount(); i++){
                if ( adapter.getItem(i) instanceof FeedModelOnMedia
                        && ((FeedModelOnMedia) adapter.getItem(i)).getFeedContent() != null
                        && ((FeedModelOnMedia) adapter.getItem(i)).getFeedContent().getChannel() != null
                        && !TextUtils.isEmpty(((FeedModelOnMedia) adapter.getItem(i)).getFeedContent().getChannel().getId())
                        && ((FeedModelOnMedia) adapter.getItem(i)).getFeedContent().getChannel().getId().equals(channel.getId())){
                    isExistChannnel = true;
                    FeedContent feedContent = ((FeedModelOnMedia) adapter.getItem(i)).getFeedContent();
                    feedContent.getChannel().setFollow(channel.isFollow());
                    feedContent.getChannel().setNumFollow(channel.getNumFollow());
                }
            }
            if (isExistChannnel)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * This and the following callbacks have empty bodies, so the events they receive change
     * nothing on this screen.
     */
    @Override
    public void onLoadCompleted() {

    }

    @Override
    public void onDeleteItem(int itemPos) {

    }

    @Override
    public void onRequestUpdate() {
    }

    @Override
    public void onClickUserAvatar(UserInfo userInfo) {

    }

    @Override
    public void onChannelCreated(Channel channel) {

    }

    @Override
    public void onChannelUpdated(Channel channel) {

    }

    @Override
    public void onDataCleared() {

    }
}
