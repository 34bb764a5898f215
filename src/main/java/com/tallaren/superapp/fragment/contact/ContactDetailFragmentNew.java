/*
 * Shows the profile screen for one phone number inside ContactDetailActivity: a header with
 * avatar, name, age, status, album tiles and call, message and listen buttons, followed by that
 * number's feed in a paged RecyclerView. The number comes from the fragment arguments and resolves
 * to a saved contact (PhoneNumber) or an unsaved one (NonContact); drawPhoneNumberDetail reads
 * whichever exists, and a profile request refreshes the albums and the stored record. The feed
 * loads page by page through WSOnMedia, keyed by the last item's row id, and like, share and
 * channel events edit the shared listFeed before the adapter is told to redraw. Follow status is
 * fetched once and then driven by the header button, and listeners are registered and removed in
 * pairs across onCreateView/onDestroyView and onResume/onPause.
 */
package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.AlbumViewActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.adapter.onmedia.OMFeedAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Utilities;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.ProfileHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.PopupZodiac;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Serves as the listener for the feed adapter, its popup menus, contact and presence changes,
 * connectivity and channel events, so most public methods here are callbacks from other components
 * rather than entry points. It depends on onAttach having run first, because nearly every field it
 * uses, including mApplication and mParentActivity, is set there.
 */
public class ContactDetailFragmentNew extends Fragment implements ClickListener.IconListener,
        ContactChangeListener, XMPPConnectivityChangeListener, OnMediaHolderListener,
        FeedOnMediaListener, TagLordeNix.OnClickTag, OnChannelChangedDataListener {
    private final String TAG = ContactDetailFragmentNew.class.getSimpleName();
    private int maxHeight = 500;
    private int maxHeightDefaut = 500;
    /**
     * Scroll-position counters that the feed scroll listener refills on each downward scroll; they
     * hold no state between scrolls.
     */
    int pastVisiblesItems;
    int totalItemCount;
    /**
     * REST client for feed, unfollow, report and share-log calls, created in onAttach.
     */
    private WSOnMedia rest;
    /**
     * Created lazily in onResume and cleared in onDetach; contact and presence callbacks post
     * through it only while it exists, so events arriving before the first resume or after detach
     * are dropped.
     */
    private Handler mHandler;
    private ListenerUtils listenerUtils;
    private AvatarBusiness mAvatarBusiness;
    private ContactBusiness mContactBusiness;
    /**
     * Host activity cast to the interaction interface in onAttach; set to null in onDetach, so
     * every use checks it first except the zodiac send path.
     */
    private OnContactDetailInteractionListener mListener;
    private ReengAccountBusiness mAccountBusiness;
    private ReengAccount mReengAccount;
    private ApplicationController mApplication;
    private ImageProfileBusiness mImageProfileBusiness;
    /**
     * Album images from the last profile response; null until that response arrives, and cleared
     * and refilled on each later response.
     */
    private ArrayList<ImageProfile> mImageProfiles;
    private ImageLoaderManager mImageLoaderManager;
    int visibleItemCount;
    private OMFeedAdapter mFeedAdapter;
    private MusicBusiness mMusicBusiness;
    private ContactDetailActivity mParentActivity;
    private View vCall, vMessage, vListen, vPicProfile;
    private AspectRelativeLayout vPic1, vPic2, vPic3;
    private RecyclerView mRecyclerViewFeed;
    /**
     * The feed items the adapter shows; the first page replaces this reference and later pages
     * append to it, and the adapter is given the new list each time.
     */
    private ArrayList<FeedModelOnMedia> listFeed = new ArrayList<FeedModelOnMedia>();
    private FeedBusiness mFeedBusiness;
    /**
     * True while a timeline request is in flight; set in loadData and cleared in both its success
     * and error callbacks, so the scroll listener cannot start a second page at the same time.
     */
    private boolean isLoading = false;
    /**
     * Saved contact for this profile; when it is null, mNonContact may hold the unsaved record for
     * the same number.
     */
    private PhoneNumber mPhoneNumber;
    private NonContact mNonContact;
    /**
     * Raw number passed through the "number" argument, used when no saved contact is found by
     * phone id.
     */
    private String mPhoneNumberNonContact;
    /**
     * Number used for every server request, thread lookup and presence comparison in this screen;
     * taken from the contact when one is found by phone id, otherwise from the "number" argument.
     */
    private String jidNumber;
    private Resources mRes;
    private String mName;
    private View mHeaderView, mFooterView;
    private LinearLayout mLoadmoreFooterView;
    /**
     * Contact phone id from the "number_id" argument; empty when the fragment was built by
     * newInstanceNonContact.
     */
    private String mPhoneId;
    private ImageView mImgBack, mImgToolBarAvatar, icOption;
    private ImageView mImgHeaderBack, icHeaderOption;
    private ImageView mImgAvatar, mImgSex;
    private TextView mTvwAvatar, mTvwToolBarAvatar;
    private RoundTextView mTvwButtonProfile;
    private TextView mTvwProfileName, mTvwAge;
    private EllipsisTextView mTvwProfileStatus;
    private RelativeLayout rlToolbar;
    private NestedScrollView nScrollView;
    /**
     * urlAvatarTmp keeps the avatar URL built at the small avatar size and is passed along when
     * the full avatar opens; birthdayStr is the formatted birthday the age label toggles to.
     */
    private String urlAvatarTmp = "", birthdayStr;
    /**
     * old is the age computed from the birthday; widthBigAvatar and heightBigAvatar are not read
     * in this class.
     */
    private int old, widthBigAvatar, heightBigAvatar;
    /**
     * isNonContact records which branch drawPhoneNumberDetail last drew and decides where profile
     * albums are stored; isShowBirthday mirrors the record's birthday visibility flag.
     */
    private boolean isNonContact = false, isShowBirthday;
    /**
     * Set when a timeline page comes back empty, which stops further load-more calls; any
     * non-empty page clears it again.
     */
    private boolean noMoreFeed = false;
    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * Gate for tag clicks in OnClickUser: a handled click turns it off, the next call only turns
     * it back on, and onResume always re-arms it.
     */
    private boolean enableClickTag = false;
    /**
     * Follow relation from the social request; -2 before any response, which drawButtonFollow
     * treats as unknown and hides the button.
     */
    private int statusFollow = -2;
    /**
     * Row id of the pending social request, returned by the server and sent back with the next
     * follow or unfollow request.
     */
    private String rowIdRequestSocial = null;
    /**
     * Analytics category and action string ids passed to the media-click and share handlers.
     */
    private int gaCategoryId, gaActionId;
    /**
     * Points back at this fragment so the media-item handler can route popup choices to
     * onIconClickListener.
     */
    private ClickListener.IconListener iconListener;
    boolean colorWhite = true;
    /**
     * Host activity cast to the feed interface in onAttach; used for comments, share lists and the
     * listen-together popup.
     */
    private OnMediaInterfaceListener feedInterface;

    /**
     * Builds the fragment for a saved contact; getData reads the "number_id" argument to find the
     * PhoneNumber.
     */
    public static ContactDetailFragmentNew newInstance(String id) {
        ContactDetailFragmentNew fragment = new ContactDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString("number_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for a raw number; getData skips the phone-id lookup and resolves the
     * "number" argument instead.
     */
    public static ContactDetailFragmentNew newInstanceNonContact(String phoneNumber) {
        ContactDetailFragmentNew fragment = new ContactDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString("number", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onAttach, so mParentActivity is already set when the event helper is built here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategoryId = AppResources.string.ga_category_onmedia;
        gaActionId = AppResources.string.ga_onmedia_action_friend_profile;
        iconListener = this;
        eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(AppResources.layout.fragment_profile, container, false);
        // Views must be found before the adapter, listeners and drawing steps below use them.
        findComponentViews(rootView, inflater, container);
        // Registers for channel events; the matching removal is in onDestroyView.
        listenerUtils = mApplication.getApplicationComponent().providerListenerUtils();
        listenerUtils.addListener(this);
        mFeedAdapter = new OMFeedAdapter(mApplication, listFeed, this, this);
        mFeedAdapter.setActivity(mParentActivity);
        // Wraps the feed adapter so the profile header sits above the feed items and the loading
        // footer below them; the header therefore occupies position 0.
        HeaderAndFooterRecyclerViewAdapter headerFooterRecyclerViewAdapter = new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(
                mFeedAdapter);
        mRecyclerViewFeed.setLayoutManager(new LinearLayoutManager(mRecyclerViewFeed.getContext()));
        mRecyclerViewFeed.setAdapter(headerFooterRecyclerViewAdapter);
        headerFooterRecyclerViewAdapter.addFooterView(mFooterView);
        headerFooterRecyclerViewAdapter.addHeaderView(mHeaderView);
        setViewListeners();
        // getData must run before the steps below, since they read mPhoneNumber, mNonContact and
        // jidNumber that it fills.
        getData();
        initViewFeed();
        drawPhoneNumberDetail();
        getDetailFollow();
        if (mApplication.getConfigBusiness().isEnableOnMedia()) {
            // An empty row id asks for the first page, which onLoadDataDone treats as a
            // replacement of listFeed rather than an append.
            loadData("");
        }
        // Chooses the number for the profile request: the contact's jid when only a contact
        // exists, or the raw argument when an unsaved record exists; when neither is found the
        // request is skipped and an error is logged.
        String jid = "";
        if (mPhoneNumber != null && mNonContact == null) {
            jid = mPhoneNumber.getJidNumber();
        } else if (mNonContact != null) {
            jid = mPhoneNumberNonContact;
        }
        if (!TextUtils.isEmpty(jid)) {
            getInfoContactFromNumber(jid);
        } else {
            Log.e(TAG, "wtf ko lay dc jid");
        }
        // Paired with the removal in onDestroyView so contact changes stop reaching a fragment
        // without views.
        ListenerHelper.getInstance().addContactChangeListener(this);
        return rootView;
    }

    /**
     * Resolves the profile record from the arguments. With a phone id it looks up the contact; if
     * that fails, or if no phone id was given, it reads the "number" argument, looks the contact
     * up by number and, failing that, loads the existing unsaved record. jidNumber is set on every
     * path, and mNonContact is only set when no contact was found. A fragment built by newInstance
     * has no "number" argument, so its fallback reads null.
     */
    private void getData() {
        if (getArguments() != null) {
            mPhoneId = getArguments().getString("number_id");
            if (!TextUtils.isEmpty(mPhoneId)) {
                mPhoneNumber = mContactBusiness.getPhoneNumberFromPhoneId(mPhoneId);
                if (mPhoneNumber != null) {
                    jidNumber = mPhoneNumber.getJidNumber();
                } else {
                    mPhoneNumberNonContact = getArguments().getString("number");
                    mPhoneNumber = mContactBusiness.getPhoneNumberFromNumber(mPhoneNumberNonContact);
                    jidNumber = mPhoneNumberNonContact;
                    if (mPhoneNumber == null) {
                        mNonContact = mContactBusiness.getExistNonContact(mPhoneNumberNonContact);
                    }
                }
            } else {
                mPhoneNumberNonContact = getArguments().getString("number");
                mPhoneNumber = mContactBusiness.getPhoneNumberFromNumber(mPhoneNumberNonContact);
                jidNumber = mPhoneNumberNonContact;
                if (mPhoneNumber == null) {
                    mNonContact = mContactBusiness.getExistNonContact(mPhoneNumberNonContact);
                }
            }
        }
    }

    private void setBackgroundStatus() {
    }

    /**
     * Binds the toolbar, feed list and header views, inflates the header and loading footer for
     * the wrapping adapter, hides the footer until a page loads, and sizes the three album tiles.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        nScrollView = (NestedScrollView) rootView.findViewById(AppResources.id.nScrollView);
        rlToolbar = (RelativeLayout) rootView.findViewById(AppResources.id.rlToolbar);
        mRecyclerViewFeed = (RecyclerView) rootView.findViewById(AppResources.id.recycler_view);
        mRecyclerViewFeed.setHasFixedSize(true);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the header and feed together.
        mRecyclerViewFeed.setNestedScrollingEnabled(false);
        mImgToolBarAvatar = (ImageView) rootView.findViewById(AppResources.id.ivToolbarAvatar);
        mTvwToolBarAvatar = (TextView) rootView.findViewById(AppResources.id.tvToolbarAvatar);
        mFooterView = inflater.inflate(AppResources.layout.item_onmedia_loading_footer, container, false);
        mHeaderView = inflater.inflate(AppResources.layout.header_friend_profile_v2, container, false);
        mLoadmoreFooterView = (LinearLayout) mFooterView.findViewById(AppResources.id.layout_loadmore);
        mLoadmoreFooterView.setVisibility(View.GONE);
        mImgBack = (ImageView) rootView.findViewById(AppResources.id.ivBack);
        icOption = (ImageView) rootView.findViewById(AppResources.id.icOption);

        mImgAvatar = (ImageView) mHeaderView.findViewById(AppResources.id.ivAvatar);
        mTvwAvatar = (TextView) mHeaderView.findViewById(AppResources.id.tvAvatar);
        mTvwButtonProfile = (RoundTextView) mHeaderView.findViewById(AppResources.id.btnFriend);
        mTvwProfileName = (TextView) mHeaderView.findViewById(AppResources.id.tvw_profile_name);
        mImgHeaderBack = (ImageView) mHeaderView.findViewById(AppResources.id.ivHeaderBack);
        icHeaderOption = (ImageView) mHeaderView.findViewById(AppResources.id.icHeaderOption);
        mImgSex = (ImageView) mHeaderView.findViewById(AppResources.id.img_profile_sex);
        mTvwAge = (TextView) mHeaderView.findViewById(AppResources.id.tvw_profile_age);
        mTvwProfileStatus = (EllipsisTextView) mHeaderView.findViewById(AppResources.id.tvw_profile_status);
        vCall = mHeaderView.findViewById(AppResources.id.rlCall);
        vMessage = mHeaderView.findViewById(AppResources.id.rlMsg);
        vListen = mHeaderView.findViewById(AppResources.id.rlListen);
        vPicProfile = mHeaderView.findViewById(AppResources.id.vPicProfile);
        vPic1 = (AspectRelativeLayout) mHeaderView.findViewById(AppResources.id.rlPic1);
        vPic2 = (AspectRelativeLayout) mHeaderView.findViewById(AppResources.id.rlPic2);
        vPic3 = (AspectRelativeLayout) mHeaderView.findViewById(AppResources.id.rlPic3);
        //set size pic
        int w = (ScreenManager.getWidth(mParentActivity) - Utilities.dpToPx(mParentActivity, 28)) / 3;
        ViewGroup.LayoutParams layoutParams = vPic1.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w * 100 / 114;
        vPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = vPic2.getLayoutParams();
        layoutParams2.width = w;
        layoutParams2.height = w * 100 / 114;
        vPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = vPic3.getLayoutParams();
        layoutParams3.width = w;
        layoutParams3.height = w * 100 / 114;
        vPic3.setLayoutParams(layoutParams3);
    }

    /**
     * Wires every header and toolbar control once per view creation; the album tiles are wired
     * later, in setListImageSmall, only when images exist.
     */
    private void setViewListeners() {
        setAvatarImageClickListener();
        setListviewListener();
        setAbBackListener();
        setAbEditProfileListener();
        setOldClickListener();
        setHeaderButtonListener();
    }

    /**
     * Tapping the age label swaps between the age text and the formatted birthday, using the
     * current text to decide which one is showing.
     */
    private void setOldClickListener() {
        mTvwAge.setOnClickListener(view -> {
            if (mTvwAge.getText().equals(birthdayStr)) {
                mTvwAge.setText(String.format(mParentActivity.getString(AppResources.string.mc_profile_age), old));
            } else {
                mTvwAge.setText(birthdayStr);
            }
        });
    }

    /**
     * Wires the message, listen, call and follow buttons in the header.
     */
    private void setHeaderButtonListener() {
        vMessage.setOnClickListener(v -> handleSendMsg());
        vListen.setOnClickListener(v -> {
            String urlAvatar = null, friendMsisdn = null;
            // The avatar and number for the listen screen come from a contact that passes
            // isReeng() or from an unsaved record in state 1; otherwise both stay null and are
            // passed as null.
            if (mPhoneNumber != null && mPhoneNumber.isReeng()) {
                urlAvatar = mPhoneNumber.getLastChangeAvatar();
                friendMsisdn = mPhoneNumber.getJidNumber();
            } else if (mPhoneNumber == null && mNonContact != null && mNonContact.getState() == 1) {
                urlAvatar = mNonContact.getLAvatar();
                friendMsisdn = mNonContact.getJidNumber();
            }

            NavigateActivityHelper.navigateToSelectSongAndListenr(mApplication, mParentActivity, friendMsisdn, mName, urlAvatar);
        });
        vCall.setOnClickListener(v -> {
            // Calls go through a message thread, so one is found or created for jidNumber first.
            ThreadMessage mCurrentThread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
            mApplication.getCallBusiness().checkAndStartCall(mParentActivity, mCurrentThread);
        });
        // The follow button needs a connection; in state 3 it first offers an unfollow menu and a
        // confirmation, and in any other state it sends the follow request straight away.
        mTvwButtonProfile.setOnClickListener(v -> {
            if (NetworkHelper.isConnectInternet(mApplication)) {
                // 3: already friends
                if (statusFollow == 3)
                    showMenuUnFollow();
                else {
                    processFollow();
                }
            } else {
                mParentActivity.showToast(AppResources.string.error_internet_disconnect);
            }
        });
    }

    /**
     * Chooses how the message button acts. A contact that passes isReeng(), or one that passes the
     * other account-type check together with the current account, opens a chat; an unsaved record
     * that passes either check does the same. Otherwise a saved contact gets an invite popup with
     * its name, and a bare number gets one with the number used as the name. Nothing happens when
     * the listener is already detached.
     */
    private void handleSendMsg() {
        if (mListener != null) {
            if (mPhoneNumber != null && (mPhoneNumber.isReeng()
                    || mApplication.getReengAccountBusiness().isViettel() && mPhoneNumber.isViettel())) {
                mListener.navigateToReengChatActivity(mPhoneNumber.getJidNumber());
            } else if (mNonContact != null && (mNonContact.isReeng() || mNonContact.isViettel())) {
                mListener.navigateToReengChatActivity(mNonContact.getJidNumber());
            } else if (mPhoneNumber != null) {
                InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication, mParentActivity,
                        mPhoneNumber.getName(), mPhoneNumber.getJidNumber(), false);
            } else if (jidNumber != null) {
                InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication, mParentActivity,
                        jidNumber, jidNumber, false);
            }
        }
    }

    private void gotoAlbumPreview() {
        if (mImageProfiles == null) {
            mImageProfiles = new ArrayList<>();
        }
        Intent intent = new Intent(mApplication, AlbumViewActivity.class);
        intent.putExtra("list_image", mImageProfiles);
        intent.putExtra("name", mTvwProfileName.getText().toString());
        intent.putExtra("msisdn", jidNumber);
        mParentActivity.startActivity(intent);
    }

    /**
     * Each tile opens the image viewer at its own index; the third opens the host's full image
     * list when more than three images exist. Example: with 5 images the third tile calls
     * openListImage, with 3 images it opens index 2. All three do nothing but log when the album
     * list is empty.
     */
    private void setImageClickListener() {
        vPic1.setOnClickListener(v -> {
            if (mImageProfileBusiness != null && mImageProfiles != null && !mImageProfiles.isEmpty()) {
                eventOnMediaHelper.showImageDetail(mName, jidNumber, mImageProfiles, 0, "profile_album", -1);
            } else Log.d(TAG, "NULL CMNR");
        });
        vPic2.setOnClickListener(v -> {
            if (mImageProfileBusiness != null && mImageProfiles != null && !mImageProfiles.isEmpty()) {
                eventOnMediaHelper.showImageDetail(mName, jidNumber, mImageProfiles, 1, "profile_album", -1);
            } else Log.d(TAG, "NULL CMNR");
        });
        vPic3.setOnClickListener(v -> {
            if (mImageProfileBusiness != null && mImageProfiles != null && !mImageProfiles.isEmpty()) {
                if (mImageProfiles != null && mImageProfiles.size() > 3) {
                    if (mListener != null)
                        mListener.openListImage(mImageProfiles, mName, jidNumber);
                } else {
                    eventOnMediaHelper.showImageDetail(mName, jidNumber, mImageProfiles, 2, "profile_album", -1);
                }
            } else Log.d(TAG, "NULL CMNR");
        });
    }

    /**
     * Attaches the load-more listener to the feed list and the toolbar toggle to the outer scroll
     * view.
     */
    private void setListviewListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never triggers a page
                // load.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerViewFeed.getLayoutManager();
                    if (linearLayoutManager == null) return;
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Fires when the last item is on screen. Example: first visible position 10
                    // plus 5 visible children reaches 15 total items, so the next page is
                    // requested unless a load is running, the list is empty or the server has
                    // reported no more items.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLoading && !listFeed.isEmpty() && !noMoreFeed) {
                            Log.i(TAG, "needToLoad");
                            onLoadMore();
                        }
                    }
                }
            }
        };
        // The listener is wrapped by the application's pause-on-scroll listener before it is
        // attached.
        mRecyclerViewFeed.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(onScrollListener));
        // The compact toolbar appears once the page has scrolled more than 60 dp and hides again
        // above that offset.
        nScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > ViewUtils.dpToPx(60)) rlToolbar.setVisibility(View.VISIBLE);
            else rlToolbar.setVisibility(View.GONE);
        });
    }


    /**
     * Both the toolbar and the header option icons open the same menu, each anchored to the icon
     * that was tapped.
     */
    private void setAbEditProfileListener() {
        icOption.setOnClickListener(v -> processWhenClickOption(icOption));
        icHeaderOption.setOnClickListener(v -> processWhenClickOption(icHeaderOption));
    }

    /**
     * The header avatar and the toolbar avatar open the same full-size view.
     */
    private void setAvatarImageClickListener() {
        mImgAvatar.setOnClickListener(v -> processWhenClickAvatar());
        mImgToolBarAvatar.setOnClickListener(v -> processWhenClickAvatar());
    }

    private void setAbBackListener() {
        mImgBack.setOnClickListener(v -> mParentActivity.onBackPressed());
        mImgHeaderBack.setOnClickListener(v -> mParentActivity.onBackPressed());
    }

    /**
     * Collects the application's business objects and casts the host activity. The host must be a
     * ContactDetailActivity that also implements OnContactDetailInteractionListener and
     * OnMediaInterfaceListener; a failed cast throws ClassCastException and stops the attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (ContactDetailActivity) activity;
        mApplication = (ApplicationController) activity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
        mReengAccount = mAccountBusiness.getCurrentAccount();
        mImageProfileBusiness = mApplication.getImageProfileBusiness();
        mImageLoaderManager = ImageLoaderManager.getInstance(mApplication.getApplicationContext());
        mMusicBusiness = mApplication.getMusicBusiness();
        rest = new WSOnMedia(mApplication);
        mRes = mParentActivity.getResources();
        try {
            mListener = (OnContactDetailInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
        try {
            feedInterface = (OnMediaInterfaceListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString() + " must implement ConnectionFeedInterface");
        }
    }

    /**
     * Re-arms tag clicks, refreshes the displayed name, registers the connectivity and feed
     * listeners that onPause removes, creates the handler, and redraws a non-empty feed so changes
     * made while paused appear.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        enableClickTag = true;
        // Runs after onCreateView has drawn the header, so the title finally shows mName: the
        // contact's name, or the raw number for an unsaved record.
        notifyChangeNameContact();
        XMPPManager.addXMPPConnectivityChangeListener(this);
        ListenerHelper.getInstance().addNotifyFeedOnMediaListener(this);
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() != 0) {
            mFeedAdapter.notifyDataSetChanged();
            Log.i(TAG, "notify when resume");
        }
        super.onResume();
    }

    /**
     * Removes the two listeners added in onResume so a paused fragment gets no feed or
     * connectivity callbacks.
     */
    @Override
    public void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeNotifyFeedOnMediaListener(this);
        XMPPManager.removeXMPPConnectivityChangeListener(this);
    }

    /**
     * Closes any open overflow menu so it does not outlive the visible screen.
     */
    @Override
    public void onStop() {
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Drops the avatar bitmaps and removes the listeners registered in onCreateView before the
     * views go away.
     */
    @Override
    public void onDestroyView() {
        if (mImgAvatar != null) mImgAvatar.setImageBitmap(null);
        if (mImgToolBarAvatar != null) mImgToolBarAvatar.setImageBitmap(null);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        if (listenerUtils != null) {
            listenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Clearing the handler makes later contact and presence callbacks skip their posts.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mHandler = null;
    }

    /**
     * Requests the profile for a number. On a result the album list is replaced, the tiles are
     * redrawn, the albums are stored on whichever record this screen shows, the result is saved
     * through insertOrUpdateNonContact and the header is redrawn when the number matches
     * jidNumber. On a null result a placeholder record with this number and state 0 is saved
     * instead; on an error only a log line is written. Empty input returns at once.
     */
    public void getInfoContactFromNumber(final String jid) {
        if (TextUtils.isEmpty(jid)) return;
        Log.d(TAG, "getInfoContactFromNumber");
        ContactRequestHelper.getInstance(mApplication).getProfileFromNumber(jid, new ContactRequestHelper.onResponseProfileInfoListener() {
            @Override
            public void onResponse(PhoneNumber phoneNumber) {
                if (phoneNumber != null) {
                    if (mImageProfiles == null) mImageProfiles = new ArrayList<>();
                    mImageProfiles.clear();
                    mImageProfiles.addAll(phoneNumber.getAlbums());
                    setListImageSmall();
                    // isNonContact comes from the last drawPhoneNumberDetail run, so the albums
                    // land on the record that is actually on screen.
                    if (isNonContact && mNonContact != null) {
                        mNonContact.setImageProfile(phoneNumber.getAlbums());
                    } else if (mPhoneNumber != null) {
                        mPhoneNumber.setImageProfile(phoneNumber.getAlbums());
                    }
                    mContactBusiness.insertOrUpdateNonContact(phoneNumber, true, true);
                    onPresenceChange(phoneNumber);
                } else {
                    // With no profile returned, a bare record is built so the number is still
                    // stored, using the shorter insertOrUpdateNonContact overload.
                    Log.i(TAG, "phone null");
                    phoneNumber = new PhoneNumber();
                    phoneNumber.setJidNumber(jid);
                    phoneNumber.setState(0);
                    mContactBusiness.insertOrUpdateNonContact(phoneNumber, true);
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.e(TAG, "Error getInfoContactFromNumber: " + errorCode);
            }
        });

    }

    /**
     * Fills the header from the contact or the unsaved record. With neither present it closes the
     * host activity and returns. A contact wins when both exist is not possible from getData,
     * since mNonContact is only loaded when no contact was found; the contact branch additionally
     * requires mNonContact to be null.
     */
    private void drawPhoneNumberDetail() {
        if (mPhoneNumber == null && mNonContact == null) {
            mParentActivity.finish();
            return;
        }

        // The small avatar dimension is used both to draw the two avatars and to build
        // urlAvatarTmp.
        int sizeAvatar = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        if (mPhoneNumber != null && mNonContact == null) {
            Log.d(TAG, "mPhoneNumber" + mPhoneNumber.getJidNumber());
            isNonContact = false;
            mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, mPhoneNumber, sizeAvatar);
            mAvatarBusiness.setPhoneNumberAvatar(mImgToolBarAvatar, mTvwToolBarAvatar, mPhoneNumber, sizeAvatar);
            urlAvatarTmp = mAvatarBusiness.getAvatarUrl(mPhoneNumber.getLastChangeAvatar(), mPhoneNumber.getJidNumber(), sizeAvatar);
            mTvwProfileName.setText(mPhoneNumber.getName());
            String status = mPhoneNumber.getStatus();

            // Contacts that pass isReeng() get gender, age and status and always show call and
            // message; other contacts show no profile details, and call and message appear only
            // when both the number and the current account pass the other account-type check.
            if (mPhoneNumber.isReeng()) {
                // The gender icon is set but every branch leaves the view hidden.
                if (mPhoneNumber.getGender() == 0) {
                    mImgSex.setImageResource(AppResources.drawable.ic_v5_profile_female);
                    mImgSex.setVisibility(View.GONE);
                } else if (mPhoneNumber.getGender() == 1) {
                    mImgSex.setImageResource(AppResources.drawable.ic_v5_profile_male);
                    mImgSex.setVisibility(View.GONE);
                } else {
                    mImgSex.setVisibility(View.GONE);
                }
                // Age is computed from the birthday string; an age of zero or less hides the
                // label, and the formatted birthday is kept for the tap toggle.
                if (mPhoneNumber.isShowBirthday()) {
                    long birthday = TimeHelper.convertBirthdayStringToLong(mPhoneNumber.getBirthdayString());
                    old = TimeHelper.getOldFromBirthday(birthday);
                    birthdayStr = TimeHelper.formatTimeBirthday(birthday);

                    if (old <= 0) {
                        mTvwAge.setVisibility(View.GONE);
                    } else {
                        mTvwAge.setText(String.format(mParentActivity.getString(AppResources.string.mc_profile_age), old));
                        mTvwAge.setVisibility(View.VISIBLE);
                    }
                    isShowBirthday = true;
                } else {
                    isShowBirthday = false;
                    mTvwAge.setVisibility(View.GONE);
                }
                // The status text itself doubles as the key passed to the emoticon view, through
                // its hash code.
                if (! TextUtils.isEmpty(status)) {
                    mTvwProfileStatus.setVisibility(View.VISIBLE);
                    mTvwProfileStatus.setEmoticonStatus(mParentActivity, status, status.hashCode(), status);
                } else {
                    mTvwProfileStatus.setVisibility(View.GONE);
                }
                vCall.setVisibility(View.VISIBLE);
                vMessage.setVisibility(View.VISIBLE);
            } else if (!mPhoneNumber.isViettel()) {
                vCall.setVisibility(View.GONE);
                vMessage.setVisibility(View.GONE);
            } else {
                if (mApplication.getReengAccountBusiness().isViettel()) {
                    vCall.setVisibility(View.VISIBLE);
                    vMessage.setVisibility(View.VISIBLE);
                } else {
                    vCall.setVisibility(View.GONE);
                    vMessage.setVisibility(View.GONE);
                }
            }

        } else if (mNonContact != null) {
            // Unsaved records use the number-based avatar, and the name shows the nickname in
            // state 4 or the formatted raw number in any other state.
            isNonContact = true;
            mAvatarBusiness.setUnknownNumberAvatar(mImgAvatar, mTvwAvatar, mNonContact.getJidNumber(), sizeAvatar, null);
            mAvatarBusiness.setUnknownNumberAvatar(mImgToolBarAvatar, mTvwToolBarAvatar, mNonContact.getJidNumber(), sizeAvatar, null);
            urlAvatarTmp = mAvatarBusiness.getAvatarUrl(mNonContact.getLAvatar(), mNonContact.getJidNumber(), sizeAvatar);
            if (mNonContact.getState() == 4) {
                mTvwProfileName.setText(mNonContact.getNickName());
            } else {
                mTvwProfileName.setText(mNonContact.getRawNumber(mApplication));
            }
            String status = mNonContact.getStatus();

            // State 4 shows only the status and hides call and message; state 1 shows gender, age,
            // status, call and message like a full contact; every other state hides call and
            // message.
            if (mNonContact.getState() == 4) {
                if (TextUtils.isEmpty(status)) {
                    mTvwProfileStatus.setVisibility(View.GONE);
                } else {
                    mTvwProfileStatus.setVisibility(View.VISIBLE);
                    // For unsaved records the record's id is passed as the emoticon key instead of
                    // the status hash.
                    mTvwProfileStatus.setEmoticonStatus(mParentActivity, status, (int) mNonContact.getId(), mNonContact);
                }
                vCall.setVisibility(View.GONE);
                vMessage.setVisibility(View.GONE);
            } else if (mNonContact.getState() == 1) {
                if (mNonContact.getGender() == 0) {
                    mImgSex.setImageResource(AppResources.drawable.ic_sex_female);
                    mImgSex.setVisibility(View.GONE);
                } else if (mNonContact.getGender() == 1) {
                    mImgSex.setImageResource(AppResources.drawable.ic_sex_male);
                    mImgSex.setVisibility(View.GONE);
                } else {
                    mImgSex.setVisibility(View.GONE);
                }

                if (mNonContact.isShowBirthday()) {
                    long birthday = TimeHelper.convertBirthdayStringToLong(mNonContact.getBirthDayString());
                    old = TimeHelper.getOldFromBirthday(birthday);
                    birthdayStr = TimeHelper.formatTimeBirthday(birthday);
                    if (old <= 0) {
                        mTvwAge.setVisibility(View.GONE);
                    } else {
                        mTvwAge.setText(String.format(mParentActivity.getString(AppResources.string.mc_profile_age), old));
                        mTvwAge.setVisibility(View.VISIBLE);
                    }
                    isShowBirthday = true;
                } else {
                    isShowBirthday = false;
                    mTvwAge.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(status)) {
                    mTvwProfileStatus.setEmoticonStatus(mParentActivity, status, (int) mNonContact.getId(), mNonContact);
                    mTvwProfileStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvwProfileStatus.setVisibility(View.GONE);
                }
                vCall.setVisibility(View.VISIBLE);
                vMessage.setVisibility(View.VISIBLE);
            } else {
                vCall.setVisibility(View.GONE);
                vMessage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens the full avatar only for a contact that passes isReeng() or an unsaved record in state
     * 1, and only when that record has an avatar value.
     */
    private void processWhenClickAvatar() {

        String urlAvatar = null, friendMsisdn = null;
        if (mPhoneNumber != null && mPhoneNumber.isReeng()) {
            urlAvatar = mPhoneNumber.getLastChangeAvatar();
            friendMsisdn = mPhoneNumber.getJidNumber();
        } else if (mPhoneNumber == null && mNonContact != null && mNonContact.getState() == 1) {
            urlAvatar = mNonContact.getLAvatar();
            friendMsisdn = mNonContact.getJidNumber();
        }

        if (! TextUtils.isEmpty(urlAvatar)) {
            mAvatarBusiness.displayFullAvatar(friendMsisdn, urlAvatar, mName, null, urlAvatarTmp);
        }
    }

    /**
     * Builds a one-entry menu with id 118 whose label reads edit for a contact and add for an
     * unsaved record. On selection a contact is edited by its contact id, an unsaved record is
     * saved by its number, and with neither present the raw argument number is offered for saving.
     */
    private void processWhenClickOption(final View anchorView) {
        ArrayList<ItemContextMenu> menuList = new ArrayList<>();

        String contextText = "";
        if (mPhoneNumber != null && mNonContact == null) {
            Log.d(TAG, "mPhoneNumber" + mPhoneNumber.getJidNumber());
            contextText = mRes.getString(AppResources.string.edit_contact);
        } else if (mNonContact != null) {
            contextText = mRes.getString(AppResources.string.add_contact);
        }

        // 118: edit or add contact
        menuList.add(new ItemContextMenu(contextText, -1, null, 118));

        PopupHelper.getInstance().showOrHideOverFlowMenu(anchorView, (v, entry, menuItemId) -> {
            if (menuItemId == 118) {
                if (mListener != null) {
                    if (mPhoneNumber != null) mListener.editContact(mPhoneNumber.getContactId());
                    else if (mNonContact != null)
                        mListener.saveContact(mNonContact.getJidNumber(), null);
                    else mListener.saveContact(mPhoneNumberNonContact,null);
                }
            }
        }, menuList);
    }

    /**
     * Shows the footer spinner and asks for the page after the last loaded item; repeated calls
     * while a load runs or after the end was reached return early.
     */
    private void onLoadMore() {
        if (isLoading) {
            Log.i(TAG, "loaddata onLoadMore loading");
            return;
        }
        if (noMoreFeed) {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
            return;
        }
        mLoadmoreFooterView.setVisibility(View.VISIBLE);
        loadData(getLastRowId());
    }

    /**
     * Requests one timeline page for jidNumber. Offline it shows a toast, hides the footer and
     * sends nothing. The loading flag is raised before the call and lowered in both callbacks, and
     * only a 200 code passes the data on.
     */
    private void loadData(final String rowId) {
        if (mParentActivity == null) {
            return;
        }
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            mLoadmoreFooterView.setVisibility(View.GONE);
            return;
        }

        isLoading = true;
        rest.getUserTimeLine(jidNumber, rowId, response -> {
            Log.i(TAG, "onResponse: getUserTimeLine code " + response.getCode());
            isLoading = false;
            mLoadmoreFooterView.setVisibility(View.GONE);
            if (response.getCode() == 200) {
                long currentTime = System.currentTimeMillis();
                long serverTime = response.getCurrentTimeServer();
                // Stores the device clock minus the server clock, so later feed times can be shown
                // in server time. Example: a local reading 500 ms ahead of the server's gives a
                // delta of 500.
                mFeedBusiness.setDeltaTimeServer(currentTime - serverTime);
                onLoadDataDone(response.getData(), rowId);
            }
        }, error -> {
            mLoadmoreFooterView.setVisibility(View.GONE);
            isLoading = false;
            Log.i(TAG, "error");
        });
    }

    /**
     * Returns the base64 row id of the last feed item, or an empty string for an empty list, which
     * loadData then treats as a first-page request.
     */
    private String getLastRowId() {
        String lastRowId = "";
        if (listFeed != null && ! listFeed.isEmpty()) {
            FeedModelOnMedia last = listFeed.get(listFeed.size() - 1);
            lastRowId = last.getBase64RowId();
        }
        return lastRowId;
    }

    /**
     * Any non-empty page clears noMoreFeed and is preprocessed for tags; a page fetched with a row
     * id is appended, while a first page replaces listFeed and is handed to the adapter. An empty
     * or null page only sets noMoreFeed.
     */
    private void onLoadDataDone(ArrayList<FeedModelOnMedia> data, String rowId) {
        if (data != null && ! data.isEmpty()) {
            noMoreFeed = false;
            ArrayList<FeedModelOnMedia> tmp = mFeedBusiness.preProcessListFeedModelListTag(data);
            if (! TextUtils.isEmpty(rowId)) {
                listFeed.addAll(tmp);
            } else {
                listFeed = tmp;
            }
            Log.i(TAG, "load data done: " + listFeed.size());
            mFeedAdapter.setListFeed(listFeed);
            mFeedAdapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "nomore feed");
            noMoreFeed = true;
        }
    }

    /**
     * Opens comments through the host's feed interface when it is present.
     */
    public void displayCommentStatusFragment(FeedModelOnMedia feedModelOnMedia) {
        if (feedInterface != null) {
            feedInterface.navigateToComment(feedModelOnMedia);
        }
    }

    /**
     * Hides the album strip when there are no images; otherwise wires the tile clicks and draws up
     * to the three tiles.
     */
    private void setListImageSmall() {
        if (mImageProfiles == null || mImageProfiles.isEmpty()) {
            vPicProfile.setVisibility(View.GONE);
        } else {
            setImageClickListener();
            vPicProfile.setVisibility(View.VISIBLE);
            ProfileHelper.drawAlbum(mApplication, mImageProfiles, vPic1, vPic2, vPic3, false);
        }
    }

    /**
     * Sets mName and the title from the contact, or from the raw argument number when no contact
     * was resolved; the local jid is only logged.
     */
    private void initViewFeed() {
        String jid = "";
        if (mPhoneNumber != null) {
            jid = mPhoneNumber.getJidNumber();
            mName = mPhoneNumber.getName();
        } else {
            jid = mPhoneNumberNonContact;
            mName = mPhoneNumberNonContact;
        }
        Log.i(TAG, "phone: " + jid);
        mTvwProfileName.setText(mName);
    }

    /**
     * Adds valueChange to the share count of every listed item with the same content URL and sets
     * its shared flag to 1 for +1 and to 0 for any other value. Example: a count of 4 becomes 5
     * and shared on +1, and returns to 4 and not shared on -1.
     */
    private void setShareFeed(FeedModelOnMedia item, int valueChange) {
        String urlItem = item.getFeedContent().getUrl();
        for (int i = 0; i < listFeed.size(); i++) {
            FeedModelOnMedia tmp = listFeed.get(i);
            if (tmp.getFeedContent().getUrl().equals(urlItem)) {
                long curentCountShare = tmp.getFeedContent().getCountShare();
                curentCountShare += valueChange;
                listFeed.get(i).getFeedContent().setCountShare(curentCountShare);
                if (valueChange == 1) {
                    listFeed.get(i).setIsShare(1);
                } else {
                    listFeed.get(i).setIsShare(0);
                }
            }
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Clicks on the profile owner themselves are ignored, since their profile is already open.
     */
    @Override
    public void onClickUser(UserInfo info) {
        if (info == null || info.getMsisdn().equals(jidNumber)) {
            return;
        }
        eventOnMediaHelper.processUserClick(info);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia item) {
        eventOnMediaHelper.handleClickMoreOption(item, this);
    }

    /**
     * Sends an unfollow for the feed item's author. The reply must be JSON with a code of 200; a
     * missing code, another code or a parse failure all land in the catch and show the generic
     * error toast.
     */
    private void handleUnfollow(FeedModelOnMedia item) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            return;
        }
        rest.unFollowFriend(item.getUserInfo().getMsisdn(),
                response -> {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (! responseObject.has("code")) {
                            throw new Exception();
                        } else {
                            int responeCode = responseObject.optInt("code", 0);
                            if (responeCode != 200) {
                                throw new Exception();
                            } else {
                                mParentActivity.showToast(AppResources.string.onmedia_unfollow_success);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }, error -> mParentActivity.showToast(AppResources.string.e601_error_but_undefined));
    }

    /**
     * Reports the feed item with the same reply handling as handleUnfollow: only JSON carrying
     * code 200 counts as success.
     */
    private void handleReport(FeedModelOnMedia item) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            return;
        }
        rest.reportViolation(item,
                response -> {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (! responseObject.has("code")) {
                            throw new Exception();
                        } else {
                            int responeCode = responseObject.optInt("code", 0);
                            if (responeCode != 200) {
                                throw new Exception();
                            } else {
                                mParentActivity.showToast(AppResources.string.onmedia_action_success);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }, error -> mParentActivity.showToast(AppResources.string.e601_error_but_undefined));
    }

    /**
     * Opens the post screen prefilled with the item's content and row id, as a status written
     * about that item.
     */
    private void handleWriteStatus(FeedModelOnMedia item) {
        eventOnMediaHelper.navigateToPostOnMedia(mParentActivity, item.getFeedContent(), "", item.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Handles a tag click inside a status. A handled click turns enableClickTag off and the next
     * call only turns it back on, so two calls in a row produce one navigation. Tags pointing at
     * the profile owner do nothing beyond consuming the gate.
     */
    @Override
    public void OnClickUser(String friendNumberInfo, String friendName) {
        if (enableClickTag) {
            enableClickTag = false;
            Log.i(TAG, "msisdn: " + friendNumberInfo);
            if (!friendNumberInfo.equals(jidNumber)) {
                UserInfo info = new UserInfo();
                info.setMsisdn(friendNumberInfo);
                info.setName(friendName);
                info.setUser_type(0);
                info.setStateLordeNix(1);
                eventOnMediaHelper.processUserClick(info);
            }
        } else {
            enableClickTag = true;
        }
    }

    /**
     * Sets the liked flag and moves the like count by one on every listed item that shares the
     * content URL. Example: a liked item with 10 likes becomes 9 and not liked when isLike is
     * false. Items with no content or an empty URL are skipped.
     */
    private void setLikeFeed(FeedModelOnMedia current, boolean isLike) {
        if (current.getFeedContent() == null) {
            return;
        }
        String urlCurrent = current.getFeedContent().getUrl();
        if (TextUtils.isEmpty(urlCurrent)) {
            return;
        }
        for (int i = 0; i < listFeed.size(); i++) {
            FeedModelOnMedia feed = listFeed.get(i);
            if (feed.getFeedContent() == null) {
                continue;
            }

            if (urlCurrent.equals(feed.getFeedContent().getUrl())) {
                int delta;
                if (isLike) {
                    listFeed.get(i).setIsLike(1);
                    delta = 1;
                } else {
                    listFeed.get(i).setIsLike(0);
                    delta = -1;
                }
                long countLike = listFeed.get(i).getFeedContent().getCountLike();
                listFeed.get(i).getFeedContent().setCountLike(countLike + delta);
            }
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Posted to the handler so the re-read of the records and the header redraw run on the thread
     * that created it.
     */
    @Override
    public void onContactChange() {
        Log.d(TAG, "onContactChange");
        if (mHandler != null) mHandler.post(() -> {
            getData();
            drawPhoneNumberDetail();
        });
    }

    /**
     * Presence updates are posted through the handler and each updated number is checked against
     * this profile.
     */
    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> list) {
        Log.d(TAG, "onPresenceChange");
        if (mHandler != null) mHandler.post(() -> {
            for (PhoneNumber phoneNumber : list) {
                onPresenceChange(phoneNumber);
            }
        });
    }

    /**
     * Redraws the header only when the changed number equals jidNumber.
     */
    private void onPresenceChange(PhoneNumber phoneNumber) {
        Log.d(TAG, "onPresenceChange 1");
        if (!TextUtils.isEmpty(jidNumber) && jidNumber.equals(phoneNumber.getJidNumber())) {
            drawPhoneNumberDetail();
        }
    }

    @Override
    public void initListContactComplete(int sizeSupport) {

    }

    @Override
    public void onXMPPConnected() {

    }

    @Override
    public void onXMPPConnecting() {

    }

    @Override
    public void onXMPPDisconnected() {
    }

    @Override
    public void onRosterChange() {

    }

    /**
     * Title refresh used on resume; it ignores the unsaved record's nickname and falls back to the
     * raw argument number.
     */
    private void notifyChangeNameContact() {
        if (mPhoneNumber != null) mName = mPhoneNumber.getName();
        else mName = mPhoneNumberNonContact;
        mTvwProfileName.setText(mName);
    }


    /**
     * Actions the host activity carries out for this fragment: opening a chat, editing or saving a
     * contact, showing the full image list and opening a message thread.
     */
    public interface OnContactDetailInteractionListener {
        void navigateToReengChatActivity(String phoneNumber);

        void editContact(String contractId);

        void saveContact(String phone, String name);

        void openListImage(ArrayList<ImageProfile> mImageProfiles, String mName, String jidNumber);

        void navigateToThreadDetail(ThreadMessage message);
    }

    private void showPopupZodiac(String birthday, String birthdayNumber) {
        Object objInfo = mPhoneNumber == null ? mNonContact : mPhoneNumber;
        if (objInfo == null) objInfo = jidNumber;
        PopupZodiac popupZodiac = new PopupZodiac(mParentActivity, objInfo,
                birthday, birthdayNumber,
                new PopupZodiac.ZodiacListener() {
                    @Override
                    public void onError() {
                        mParentActivity.showToast(AppResources.string.file_not_found_exception);
                    }

                    @Override
                    public void onShare(Bitmap bitmap) {
                        Log.d(TAG, "onShare-");
                        mParentActivity.shareImageFacebook(bitmap, mRes.getString(AppResources.string.ga_facebook_label_share_zodiac));
                    }

                    @Override
                    public void onSend(String path) {
                        Log.d(TAG, "onSend-");
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(path);
                        ThreadMessage mCurrentThread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
                        mApplication.getMessageBusiness().createAndSendMessageImage(mParentActivity, mCurrentThread, pathList, true);
                        mListener.navigateToThreadDetail(mCurrentThread);
                    }
                });
        popupZodiac.show();
    }

    /**
     * A rotation closes the overflow menu and redraws a non-empty feed so item layouts follow the
     * new width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PopupHelper.getInstance().destroyOverFlowMenu();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mFeedAdapter != null && mFeedAdapter.getItemCount() > 0) {
                mFeedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows a single unfollow entry; choosing it opens a confirmation naming the profile, and OK
     * sends processFollow with the current state 3.
     */
    private void showMenuUnFollow() {
        ArrayList<ItemContextMenu> listMenu = new ArrayList<>();
        listMenu.add(new ItemContextMenu(mRes.getString(AppResources.string.contact_follow_menu_un_follow),
                -1, null, 225));
        PopupHelper.getInstance().showContextMenu(mParentActivity, null, listMenu, (v, entry, menuId) -> {
            String name = mTvwProfileName.getText().toString();
            String message = String.format(mRes.getString(AppResources.string.msg_confirm_social_unfriend), name);
            new DialogConfirm(mParentActivity, true).setLabel(null)
                    .setMessage(message)
                    .setNegativeLabel(mRes.getString(AppResources.string.cancel))
                    .setPositiveLabel(mRes.getString(AppResources.string.ok))
                    .setPositiveListener(result -> processFollow())
                    .show();

        });
    }

    /**
     * process follow or unfollow
     */
    private void processFollow() {
        // Blocks the screen with a loading dialog until the reply, since the reply replaces
        // statusFollow.
        mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
        String nameRequest = mTvwProfileName.getText().toString();
        // The server decides the new relation from the current statusFollow and the stored row id;
        // on success both are replaced and the button redrawn, and on error only a toast is shown
        // and the state stays.
        ContactRequestHelper.getInstance(mApplication).requestSocialFriend(jidNumber, nameRequest,
                1, statusFollow, rowIdRequestSocial, new ContactRequestHelper.onFollowResponse() {
                    @Override
                    public void onResponse(int statusTmp, String rowIdRequest) {
                        mParentActivity.hideLoadingDialog();
                        statusFollow = statusTmp;
                        rowIdRequestSocial = rowIdRequest;
                        drawButtonFollow();
                    }

                    @Override
                    public void onError(int error) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                });
    }

    /**
     * get follow status of this contact
     */
    private void getDetailFollow() {
        // Loads the current relation once at view creation; until it answers, statusFollow stays
        // -2 and the button stays hidden.
        ContactRequestHelper.getInstance(mApplication).getSocialDetail(jidNumber, new ContactRequestHelper.onFollowResponse() {
            @Override
            public void onResponse(int statusTmp, String rowIdRequest) {
                rowIdRequestSocial = rowIdRequest;
                statusFollow = statusTmp;
                drawButtonFollow();
            }

            @Override
            public void onError(int error) {
                Log.d(TAG, "getDetailFollow onError: " + error);
            }
        });
    }


    /**
     * Maps the follow state to the button label; states 0 to 2 use the filled style and state 3
     * the outlined style with a check icon, and any other value hides the button.
     */
    private void drawButtonFollow() {
        switch (statusFollow) {
            case 0:// khong la ban
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(AppResources.string.contact_follow_none);
                setBackgroundButtonProfile();
                break;
            case 1:// di follow
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(AppResources.string.contact_follow_followed);
                setBackgroundButtonProfile();
                break;
            case 2:// duoc follow
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(AppResources.string.contact_follow_be_followed);
                setBackgroundButtonProfile();
                break;
            case 3:// da la ban
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(AppResources.string.contact_follow_friend);
                setBackgroundButtonProfileFriend();
                break;
            default:
                mTvwButtonProfile.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Filled style: white text on the app colour with a pressed colour and no icon.
     */
    private void setBackgroundButtonProfile() {
        mTvwButtonProfile.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.white));
        mTvwButtonProfile.setStroke(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), 0);
        mTvwButtonProfile.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), ContextCompat.getColor(mApplication, AppResources.color.bg_toast));
        mTvwButtonProfile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Outlined style: transparent fill with a left check icon padded 5 dp from the label.
     */
    private void setBackgroundButtonProfileFriend() {
        mTvwButtonProfile.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.v5_text));
        mTvwButtonProfile.setStroke(ContextCompat.getColor(mApplication, AppResources.color.bg_kakoak), 0);
        mTvwButtonProfile.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, AppResources.color.transparent), ContextCompat.getColor(mApplication, AppResources.color.bg_toast));
        Drawable left = getResources().getDrawable(AppResources.drawable.ic_v5_check);
        mTvwButtonProfile.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        mTvwButtonProfile.setCompoundDrawablePadding(com.tallaren.superapp.util.Utilities.dpToPx(5.0F));
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feed) {
        displayCommentStatusFragment(feed);
    }

    @Override
    public void onDeepLinkClick(FeedModelOnMedia feedModelOnMedia, String url) {
        eventOnMediaHelper.handleDeeplink(feedModelOnMedia, url);
    }

    /**
     * Flips the like on screen at once and queues the like or unlike action with FeedBusiness. The
     * log action is chosen from the state before the tap, and setLikeFeed gets the opposite state.
     * Offline taps show a toast and change nothing.
     */
    @Override
    public void onClickLikeFeed(final FeedModelOnMedia item) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            return;
        }

        FeedModelOnMedia.ActionLogApp actionLog;
        boolean isLiked;
        if (item.getIsLike() == 1) {// da like
            actionLog = FeedModelOnMedia.ActionLogApp.UNLIKE;
            isLiked = true;
        } else {//chua like
            actionLog = FeedModelOnMedia.ActionLogApp.LIKE;
            isLiked = false;
        }
        setLikeFeed(item, !isLiked);
        mFeedBusiness.addUrlActionLike(item.getFeedContent().getUrl(), item.getBase64RowId(), actionLog, item.getFeedContent());
    }



    @Override
    public void onClickMediaItem(FeedModelOnMedia feedModelOnMedia) {
        eventOnMediaHelper.handleClickMediaItem(feedModelOnMedia, gaCategoryId, gaActionId, feedInterface, iconListener);
    }

    @Override
    public void onClickButtonTotal(View view, FeedModelOnMedia feedModelOnMedia) {
        eventOnMediaHelper.handleShareTotal(view, feedModelOnMedia, gaCategoryId, gaActionId);
    }

    /**
     * Routes popup menu and dialog ids to actions. Ids 206 and 205 only open confirmations, and
     * those dialogs are given ids 208 and 207, which this switch sends straight to the report and
     * unfollow requests. Cases cast the entry to FeedModelOnMedia without a type check, except 635
     * and 644; unknown ids do nothing.
     */
    @Override
    public void onIconClickListener(View convertView, Object entry, int itemId) {
        switch (itemId) {
            case 192:
                handleShareLink((FeedModelOnMedia) entry);
                break;
            case 102:
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                TextHelper.copyToClipboard(mParentActivity, feed.getFeedContent().getLink());
                mParentActivity.showToast(AppResources.string.copy_to_clipboard);
                break;
            case 193:
                handleWriteStatus((FeedModelOnMedia) entry);
                break;
            case 206:
                confirmReport((FeedModelOnMedia) entry);
                break;
            case 208:
                handleReport((FeedModelOnMedia) entry);
                break;
            case 205:
                confirmUnfollow((FeedModelOnMedia) entry);
                break;
            case 207:
                handleUnfollow((FeedModelOnMedia) entry);
                break;
            case 135:
                FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia)entry;
                eventOnMediaHelper.handleClickPopupExitListenTogether(feedModelOnMedia, feedInterface);
                break;
            case 215:
                feed = (FeedModelOnMedia) entry;
                if (feedInterface != null && !TextUtils.isEmpty(feed.getFeedContent().getUrl())) {
                    feedInterface.navigateToListShare(feed.getFeedContent().getUrl());
                }
                break;
            case 226:
                feed = (FeedModelOnMedia) entry;
                String statusCopy = FeedBusiness.getTextTagCopy(feed.getUserStatus(), feed.getListTag());
                TextHelper.copyToClipboard(mParentActivity, statusCopy);
                mParentActivity.showToast(AppResources.string.copy_to_clipboard);
                break;
            case 153:
                OnMediaHelper.shareFacebookOnMedia((FeedModelOnMedia) entry, mParentActivity);
                break;
            case 635:
                if (entry instanceof FeedModelOnMedia) {
                    ShareUtils.shareWithIntent(mParentActivity, (FeedModelOnMedia) entry);
                }
                break;
            case 644:
                if (entry instanceof FeedModelOnMedia) {
                    ShareUtils.sendToFriend(mParentActivity, (FeedModelOnMedia) entry);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongClickStatus(FeedModelOnMedia feedModelOnMedia) {
        if (feedModelOnMedia != null) {
            eventOnMediaHelper.showPopupContextMenuLongClick(feedModelOnMedia, this);
        }
    }

    @Override
    public void onClickShareFeed(FeedModelOnMedia feedModelOnMedia) {
        eventOnMediaHelper.showPopupContextMenuShare(feedModelOnMedia, this);
    }

    /**
     * Shares a feed item to the user's timeline. Items already shared or an offline device stop
     * with a toast. The count is raised before the request, and a missing code, a code other than
     * 200, a parse error or a network error undoes it with setShareFeed(feed, -1).
     */
    public void handleShareLink(FeedModelOnMedia feed) {
        if (feed.getIsShare() == 1) {
            mParentActivity.showToast(AppResources.string.onmedia_already_shared);
            return;
        }
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(AppResources.string.no_connectivity_check_again);
            return;
        }
        setShareFeed(feed, 1);

        rest.logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.SHARE, "", feed.getBase64RowId(), "", null,
                response -> {
                    Log.i(TAG, "actionShare: onresponse: " + response);
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (! responseObject.has("code")) {
                            setShareFeed(feed, -1);
                            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                        } else {
                            int responeCode = responseObject.getInt("code");
                            if (responeCode == 200) {
                                mParentActivity.showToast(AppResources.string.onmedia_share_success);
                            } else {
                                setShareFeed(feed, -1);
                                mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                        setShareFeed(feed, -1);
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                },
                error -> {
                    setShareFeed(feed, -1);
                    mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                });
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feed, int position) {
        eventOnMediaHelper.handleClickImage(feed, position, 2);
    }

    /**
     * Asks for confirmation and registers this fragment with id 208, the id routed to
     * handleReport.
     */
    private void confirmReport(FeedModelOnMedia feed) {
        String textLeft = mRes.getString(AppResources.string.ok);
        String textRight = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.onmedia_setting_report);
        String message = mRes.getString(AppResources.string.onmedia_message_report);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, message, textLeft, textRight,
                this, feed, 208);
    }

    /**
     * Asks for confirmation and registers this fragment with id 207, the id routed to
     * handleUnfollow.
     */
    private void confirmUnfollow(FeedModelOnMedia feed) {
        String textLeft = mRes.getString(AppResources.string.ok);
        String textRight = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.onmedia_setting_unfollow_text1);
        String message = mRes.getString(AppResources.string.onmedia_message_unfollow);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, message, textLeft, textRight,
                this, feed, 207);
    }

    /**
     * Puts the new post at the front of the FeedBusiness feed and profile lists and appends it to
     * the post list, then redraws this adapter; listFeed itself is not changed here.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia feed) {
        if (mFeedBusiness != null) {
            mFeedBusiness.getListFeed().add(0, feed);
            mFeedBusiness.getListPost().add(feed);
            mFeedBusiness.getListFeedProfile().add(0, feed);
        }
        if (mFeedAdapter != null) {
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Forwards feed notifications to notifyNewFeed, passing on only the scroll flag.
     */
    @Override
    public void notifyFeedOnMedia(boolean isReupdate, boolean scrollbottom) {
        Log.i(TAG, "notifyFeedOnMedia: " + isReupdate + " selection: " + scrollbottom);
        notifyNewFeed(scrollbottom);
    }

    /**
     * Copies share, comment and like counts and the liked flag from FeedBusiness's current profile
     * feed item onto every listed item with the same URL. The work runs on the UI thread because
     * it touches listFeed and the adapter. Position 1 is the first feed item, since position 0
     * holds the header.
     */
    public void notifyNewFeed(final boolean isScroll) {
        mParentActivity.runOnUiThread(() -> {
            Log.i(TAG, "notify nowwwwwwwwwwwwww");
            FeedModelOnMedia feedModel = mFeedBusiness.getFeedProfileProcess();
            if (feedModel == null || feedModel.getFeedContent() == null || TextUtils.isEmpty(feedModel.getFeedContent().getUrl())) {
                return;
            }
            for (int i = 0; i < listFeed.size(); i++) {
                FeedModelOnMedia tempFeed = listFeed.get(i);
                if (tempFeed == null || tempFeed.getFeedContent() == null || TextUtils.isEmpty(tempFeed.getFeedContent().getUrl())) {
                    // The scan stops at the first item lacking content or a URL, so items after it
                    // are not updated.
                    break;
                }

                if (tempFeed.getFeedContent().getUrl().equals(feedModel.getFeedContent().getUrl())) {
                    tempFeed.getFeedContent().setCountShare(feedModel.getFeedContent().getCountShare());
                    tempFeed.getFeedContent().setCountComment(feedModel.getFeedContent().getCountComment());
                    tempFeed.getFeedContent().setCountLike(feedModel.getFeedContent().getCountLike());
                    tempFeed.setIsLike(feedModel.getIsLike());
                }
            }
            mFeedAdapter.notifyDataSetChanged();
            if (isScroll) {
                mRecyclerViewFeed.scrollToPosition(1);
            }
        });
    }

    @Override
    public void onChannelCreate(Channel mChannel) {

    }

    @Override
    public void onChannelUpdate(Channel mChannel) {

    }

    /**
     * Copies the new follow flag and follower count onto every feed item whose channel id matches,
     * and redraws only when at least one item changed.
     */
    @Override
    public void onChannelSubscribeChanged(Channel mChannel) {
        if (mChannel != null) {
            if (mFeedAdapter != null) {
                boolean isChanged = false;
                int count = mFeedAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (mFeedAdapter.getItem(i) instanceof FeedModelOnMedia) {
                        FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia) mFeedAdapter.getItem(i);
                        FeedContent feedContent = feedModelOnMedia.getFeedContent();
                        if (feedContent != null) {
                            Channel channel = feedContent.getChannel();
                            if (channel != null) {
                                if (!TextUtils.isEmpty(feedContent.getChannel().getId()) && feedContent.getChannel().getId().equals(mChannel.getId())) {
                                    isChanged = true;
                                    channel.setFollow(mChannel.isFollow());
                                    channel.setNumFollow(mChannel.getNumFollow());
                                }
                            }
                        }
                    }
                }
                if (isChanged) {
                    mFeedAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClickSuggestFriend(UserInfo userInfo) {

    }

    /**
     * Converts the item's channel to the video-tab model and opens its info screen; a failed
     * conversion returns without action.
     */
    @Override
    public void openChannelInfo(FeedModelOnMedia feedModelOnMedia) {
        Channel channel = Channel.convertFromChannelOnMedia(feedModelOnMedia.getFeedContent().getChannel());
        if (channel == null)
            return;
        mApplication.getApplicationComponent().providesUtils().openChannelInfo(mParentActivity, channel);
    }

    /**
     * Notifies channel listeners first, then sends the subscribe or unsubscribe call using the
     * follow flag already set on the channel.
     */
    @Override
    public void onSubscribeChannel(FeedModelOnMedia feedModelOnMedia, Channel mChannel) {
        if (mChannel != null) {
            ApplicationController.self().getListenerUtils().notifyChannelSubscriptionsData(mChannel);
            ApplicationController.self().getApplicationComponent().providerChannelApi().callApiSubOrUnsubChannel(mChannel.getId(), mChannel.isFollow());
        }
    }

    /**
     * Opens the store page for the package named by the feed item.
     */
    @Override
    public void openPlayStore(FeedModelOnMedia feedModelOnMedia, String packageName) {
        NavigateActivityHelper.navigateToPlayStore(mParentActivity, packageName);
    }
}
