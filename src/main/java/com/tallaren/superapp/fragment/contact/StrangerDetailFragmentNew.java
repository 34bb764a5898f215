/*
 * Shows the profile of a phone number that is not a saved contact: a header with avatar, name,
 * status, age, follow button and album strip, above that user's paged feed timeline. A factory
 * method stores the number and optional profile fields in the arguments, and `getData` reads them
 * back together with any stored stranger or non-contact records. From those records it chooses
 * `drawStrangerKeengDetail` or `drawStrangerLordeNixDetail`. A one-off profile request and
 * presence callbacks feed back into the same draw method through `onPresenceChange`. `listFeed` is
 * shared with the adapter; loads, likes, shares and channel changes all edit it in place and then
 * notify the adapter.
 */
package com.tallaren.superapp.fragment.contact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AlbumViewActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.adapter.onmedia.OMFeedAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Utilities;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.Listener;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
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
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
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
 * Besides drawing the profile, the fragment is the callback target for feed rows, context-menu
 * icons, contact and XMPP changes, tag taps and channel changes. The host activity must be a
 * `ContactDetailActivity` that also implements `OnStrangerFragmentInteractionListener` and
 * `OnMediaInterfaceListener`, or attaching fails.
 */
public class StrangerDetailFragmentNew extends Fragment implements ClickListener.IconListener, XMPPConnectivityChangeListener, ContactChangeListener, OnMediaHolderListener, TagLordeNix.OnClickTag, Listener, OnChannelChangedDataListener {
    private static final String TAG = StrangerDetailFragmentNew.class.getSimpleName();
    /**
     * These three scroll metrics are rewritten on every downward scroll of the feed list and are
     * read only inside that scroll callback.
     */
    int pastVisiblesItems;
    int totalItemCount;
    /**
     * Set only by the factories: 3 from the two-argument one and 4 from the six-argument one.
     * `getData` takes the other-app path only when this is 3. The value is not stored in the
     * arguments, so an instance built any other way keeps 0.
     */
    protected int type;
    int visibleItemCount;
    private OnStrangerFragmentInteractionListener mListener;
    private ApplicationController mApplication;
    private ContactDetailActivity mParentActivity;
    private StrangerBusiness mStrangerBusiness;
    private ContactBusiness mContactBusiness;
    private FeedBusiness mFeedBusiness;
    private ImageProfileBusiness mImageProfileBusiness;
    private ClickListener.IconListener iconListener;
    private ListenerUtils listenerUtils;
    /**
     * Avatar URL worked out by the last draw method. `processWhenClickAvatar` passes it to
     * `displayFullAvatar` as its final argument.
     */
    private String urlAvatarTmp = "";
    private Handler mHandler;
    /**
     * Set to true when a timeline page comes back empty, which stops scroll-triggered loads. A
     * later non-empty page sets it back to false.
     */
    private boolean noMoreFeed = false;
    private TextView mTvwProfileName, mTvwAvatar, mTvwToolBarAvatar, mTvwAge;
    private EllipsisTextView mTvwProfileStatus;
    private RoundTextView mTvwButtonProfile;
    private View mHeaderView;
    private View mFooterView;
    private RecyclerView mRecyclerViewFeed;
    private LinearLayout mLoadmoreFooterView;
    private OMFeedAdapter mFeedAdapter;
    /**
     * Rows backing the feed adapter. A first-page load replaces this reference, and later pages
     * append to it. The like, share, comment-count and `notifyNewFeed` helpers change matching
     * entries in place.
     */
    private ArrayList<FeedModelOnMedia> listFeed = new ArrayList<>();
    private Resources mRes;
    private ImageView mImgBack, mImgAvatar, mImgToolBarAvatar, mImgHeaderBack, mImgSex;
    private NestedScrollView nScrollView;
    private RelativeLayout rlToolbar;
    private OnMediaInterfaceListener feedInterface;
    private boolean enableClickTag;
    /**
     * While true, a timeline request is in flight; the scroll listener and `onLoadMore` will not
     * start another. Both response callbacks clear it.
     */
    private boolean isLoading = false;
    /**
     * Together these two flags let the draw methods start `getInfoContactFromNumber` at most once
     * per instance; see the trace in that method.
     */
    private boolean getContact = false;
    private boolean isRequesting = false;
    private ArrayList<ImageProfile> mImageProfiles;
    private ImageProfile mImageCover;
    private ImageView icHeaderOption;
    private ImageView icOption;
    private WSOnMedia rest;
    private String mFriendJidNumber;
    private String mFriendName;
    private String mFriendChangeAvatar;
    private String mFriendStatus;
    private String mFriendBirthDay;
    private int mFriendGender;
    private StrangerPhoneNumber mStrangerPhoneNumber;
    private NonContact mNonContact;
    /**
     * Read and reset only by `getAlphaforActionBar`, which scales scroll distance against it.
     */
    private int maxHeight = 500, maxHeightDefaut = 500;
    private boolean isStrangerOtherApp;
    private int gaCategoryId, gaActionId;
    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * Follow status from the server. It stays -2 until `getDetailFollow` or `processFollow`
     * answers. `drawButtonFollow` hides the button for any value outside 0 to 3, and a value of 3
     * sends button taps to the unfollow menu.
     */
    private int statusFollow = -2;
    private View vMessage, vListen;
    /**
     * Row id returned with each follow-status answer. It is sent back with the next
     * `requestSocialFriend` call.
     */
    private String rowIdRequestSocial = null;
    /**
     * Age in years, computed from the birthday in `drawStatusAndGender` and shown by the age
     * label. The label switches between this and `birthdayStr`.
     */
    private int old;
    private String birthdayStr;
    private boolean isShowBirthday;
    private AspectRelativeLayout vPic1;
    private AspectRelativeLayout vPic2;
    private AspectRelativeLayout vPic3;
    private View vPicProfile;

    /**
     * Profile fetched by `getInfoContactFromNumber`, kept only when no stored non-contact existed
     * at response time. `saveNonContactBeforeChat` writes it again before chatting.
     */
    private PhoneNumber responseNumber = null;

    /**
     * Factory that carries only the number and name. It marks the instance as type 3, which lets
     * `getData` pick the other-app layout when a matching stranger record exists.
     */
    public static StrangerDetailFragmentNew newInstance(String phone, String name) {
        StrangerDetailFragmentNew fragment = new StrangerDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString("STRANGER_PHONE_NUMBER", phone);
        args.putString("name", name);
        fragment.setArguments(args);
        fragment.type = 3;
        return fragment;
    }

    /**
     * Factory that also carries avatar, status, birthday and gender, used when no stored record
     * may exist. Type 4 always leads to `drawStrangerLordeNixDetail`; the extra arguments fill in
     * the header when there is no non-contact record.
     */
    public static StrangerDetailFragmentNew newInstance(String phone, String name, String lcAvatar, String status, String birthday_string, int gender) {
        StrangerDetailFragmentNew fragment = new StrangerDetailFragmentNew();
        Bundle args = new Bundle();
        args.putString("STRANGER_PHONE_NUMBER", phone);
        args.putString("name", name);
        args.putString("lc_avatar", lcAvatar);
        args.putString("status", status);
        args.putString("birthday_string", birthday_string);
        args.putInt("gender", gender);
        fragment.setArguments(args);
        fragment.type = 4;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (ContactDetailActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplication();
        mContactBusiness = mApplication.getContactBusiness();
        mStrangerBusiness = mApplication.getStrangerBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
        mImageProfileBusiness = mApplication.getImageProfileBusiness();
        // This Handler binds to the looper of the thread running `onAttach`. `onPresenceChange`
        // posts list updates through it, and `onDetach` sets it to null again.
        mHandler = new Handler();
        mRes = mParentActivity.getResources();
        rest = new WSOnMedia(mApplication);
        try {
            mListener = (OnStrangerFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        try {
            feedInterface = (OnMediaInterfaceListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement ConnectionFeedInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategoryId = R.string.ga_category_onmedia;
        gaActionId = R.string.ga_onmedia_action_stranger_profile;
        iconListener = this;
        eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters. Views must be found before listeners and drawing use them, and
        // `getData` must fill the fields that choose and feed the draw method. The adapter is only
        // created afterwards, so nothing in the draw path may touch `mFeedAdapter`.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        findComponentViews(rootView, inflater, container);
        setViewListeners();
        // Each registration made here has a matching removal in `onDestroyView`, so the fragment
        // stops getting contact and listener-utility callbacks once its views are gone.
        ListenerHelper.getInstance().addContactChangeListener(this);
        getData();
        if (isStrangerOtherApp) {
            drawStrangerKeengDetail();
        } else {
            drawStrangerLordeNixDetail();
        }
        listenerUtils = mApplication.getApplicationComponent().providerListenerUtils();
        listenerUtils.addListener(this);
        // Fetches the follow status in the background. The header button stays as the earlier
        // drawing left it until `drawButtonFollow` runs in the callback.
        getDetailFollow();
        mFeedAdapter = new OMFeedAdapter(mApplication, listFeed, this, this);
        mFeedAdapter.setActivity(mParentActivity);
        mRecyclerViewFeed.setLayoutManager(new LinearLayoutManager(mRecyclerViewFeed.getContext()));
        // The feed adapter is wrapped so that the profile header and the loading footer scroll as
        // rows of the same list.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = new com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter(mFeedAdapter);
        mRecyclerViewFeed.setAdapter(headerAndFooterAdapter);
        headerAndFooterAdapter.addFooterView(mFooterView);
        headerAndFooterAdapter.addHeaderView(mHeaderView);
        // The first page is requested with an empty row id, which `onLoadDataDone` treats as a
        // fresh list. When OnMedia is disabled the feed stays empty and scroll paging never
        // starts, because the scroll listener requires a non-empty list.
        if (mApplication.getConfigBusiness().isEnableOnMedia()) {
            loadData("");
        }
        return rootView;
    }

    /**
     * Looks up the toolbar and list in the root layout and everything else in the separately
     * inflated header and footer. It also fixes the size of the three album tiles to a third of
     * the usable screen width.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        nScrollView = rootView.findViewById(R.id.nScrollView);
        rlToolbar = rootView.findViewById(R.id.rlToolbar);
        mRecyclerViewFeed = rootView.findViewById(R.id.recycler_view);
        mRecyclerViewFeed.setHasFixedSize(true);
        mRecyclerViewFeed.setNestedScrollingEnabled(false);
        mImgToolBarAvatar = rootView.findViewById(R.id.ivToolbarAvatar);
        mTvwToolBarAvatar = rootView.findViewById(R.id.tvToolbarAvatar);
        mFooterView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mHeaderView = inflater.inflate(R.layout.header_friend_profile_v2, container, false);
        mLoadmoreFooterView = mFooterView.findViewById(R.id.layout_loadmore);
        // The load-more footer stays hidden until `onLoadMore` shows it. `loadData` hides it again
        // on every outcome.
        mLoadmoreFooterView.setVisibility(View.GONE);
        mImgBack = rootView.findViewById(R.id.ivBack);
        icOption = rootView.findViewById(R.id.icOption);
        mImgAvatar = mHeaderView.findViewById(R.id.ivAvatar);
        mTvwAvatar = mHeaderView.findViewById(R.id.tvAvatar);
        mImgHeaderBack = mHeaderView.findViewById(R.id.ivHeaderBack);
        icHeaderOption = mHeaderView.findViewById(R.id.icHeaderOption);
        mTvwButtonProfile = mHeaderView.findViewById(R.id.btnFriend);
        mTvwProfileName = mHeaderView.findViewById(R.id.tvw_profile_name);
        mImgSex = mHeaderView.findViewById(R.id.img_profile_sex);
        mTvwAge = mHeaderView.findViewById(R.id.tvw_profile_age);
        mTvwProfileStatus = mHeaderView.findViewById(R.id.tvw_profile_status);

        // The call action is always hidden on this screen; only message and listen stay wired.
        mHeaderView.findViewById(R.id.rlCall).setVisibility(View.GONE);
        vMessage = mHeaderView.findViewById(R.id.rlMsg);
        vListen = mHeaderView.findViewById(R.id.rlListen);

        vPicProfile = mHeaderView.findViewById(R.id.vPicProfile);
        vPic1 = mHeaderView.findViewById(R.id.rlPic1);
        vPic2 = mHeaderView.findViewById(R.id.rlPic2);
        vPic3 = mHeaderView.findViewById(R.id.rlPic3);

        // item spacing plus page padding
        int spaceAndPadding = Utilities.dpToPx(mParentActivity, 28.0F);
        int screenWidth = ScreenManager.getWidth(mParentActivity);
        int widthWithoutSpace = screenWidth - spaceAndPadding;
        int itemWidth = widthWithoutSpace / 3;
        // Tiles keep a 114:100 width-to-height ratio. For example, a 1080 px screen at density 3
        // gives 28 dp = 84 px, so 996 / 3 = 332 px wide and 100 * 332 / 114 = 291 px high, with
        // integer division truncating each step.
        int itemHeight = 100 * itemWidth / 114;
        ViewGroup.LayoutParams mParam1 = vPic1.getLayoutParams();
        mParam1.width = itemWidth;
        mParam1.height = itemHeight;
        vPic1.setLayoutParams(mParam1);
        ViewGroup.LayoutParams mParam2 = vPic2.getLayoutParams();
        mParam2.width = itemWidth;
        mParam2.height = itemHeight;
        vPic2.setLayoutParams(mParam2);
        ViewGroup.LayoutParams mParam3 = vPic3.getLayoutParams();
        mParam3.width = itemWidth;
        mParam3.height = itemHeight;
        vPic3.setLayoutParams(mParam3);
    }

    /**
     * Each of these helpers attaches click or scroll handlers to fields set by
     * `findComponentViews`, so this must run after that method.
     */
    private void setViewListeners() {
        setImageAvatarListener();
        setBackListener();
        setAbEditProfileListener();
        setListviewListener();
        setHeaderButtonListener();
        setOldClickListener();
    }

    private void setOldClickListener() {
        // Each tap flips the age label. If it currently shows `birthdayStr`, it switches to the
        // formatted age `old`; otherwise it shows `birthdayStr`. Both values come from
        // `drawStatusAndGender`.
        mTvwAge.setOnClickListener(v -> {
            if (mTvwAge.getText().equals(birthdayStr)) {
                mTvwAge.setText(String.format(mParentActivity.getString(R.string.mc_profile_age), old));
            } else {
                mTvwAge.setText(birthdayStr);
            }
        });
    }

    private void setHeaderButtonListener() {
        // Requires a connection. At status 3 the tap opens the unfollow menu first; any other
        // status sends the follow request straight away with the current status.
        mTvwButtonProfile.setOnClickListener(view -> {
            if (!NetworkHelper.isConnectInternet(mApplication)) {
                mParentActivity.showToast(R.string.error_internet_disconnect);
                return;
            }
            if (statusFollow == 3) {
                showMenuUnFollow();
            } else {
                processFollow();
            }
        });

        vMessage.setOnClickListener(view -> handleSendMsg());

        // Picks the avatar to pass to the listen screen. A stranger from another app passes null.
        // Otherwise an accepted non-contact (state 1) supplies its own avatar, falling back to the
        // stranger record, or with no record at all, to the avatar argument. Navigation happens
        // even when the avatar stays null.
        vListen.setOnClickListener(view -> {
            String avatarSong = null;
            if (mStrangerPhoneNumber != null) {
                if (mStrangerPhoneNumber.getStrangerType() != StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    if (mNonContact != null && mNonContact.getState() == 1) {
                        avatarSong = mNonContact.getLAvatar();
                    } else {
                        avatarSong = mStrangerPhoneNumber.getFriendAvatarUrl();
                    }
                }
            } else {
                if (mNonContact == null) {
                    avatarSong = mFriendChangeAvatar;
                } else if (mNonContact.getState() == 1) {
                    avatarSong = mNonContact.getLAvatar();
                }
            }

            NavigateActivityHelper.navigateToSelectSongAndListenr(mApplication,
                    mParentActivity,
                    mFriendJidNumber,
                    mFriendName,
                    avatarSong);
        });
    }

    /**
     * The menu holds a single unfollow entry, and the callback ignores which entry was tapped. Any
     * selection opens the confirmation dialog, and confirming calls `processFollow` with the
     * current status.
     */
    private void showMenuUnFollow() {
        ArrayList<ItemContextMenu> list = new ArrayList<>();
        list.add(new ItemContextMenu(mRes.getString(R.string.contact_follow_menu_un_follow), -1, null, 225));
        PopupHelper.getInstance().showContextMenu(mParentActivity, null, list, (view, entry, position) -> {
            String friendName = mTvwProfileName.getText().toString();
            String msg = String.format(mRes.getString(R.string.msg_confirm_social_unfriend), friendName);
            DialogConfirm dialogConfirm = new DialogConfirm(mParentActivity, true)
                    .setLabel(null)
                    .setMessage(msg)
                    .setNegativeLabel(mRes.getString(R.string.cancel))
                    .setPositiveLabel(mRes.getString(R.string.ok))
                    .setPositiveListener(result -> processFollow());
            dialogConfirm.show();
        });
    }

    private void processFollow() {
        // Shows a blocking loading dialog that both callbacks dismiss. On error `statusFollow` and
        // `rowIdRequestSocial` stay unchanged, so a retry repeats the same request.
        mParentActivity.showLoadingDialog(null, R.string.waiting);
        String friendName = mTvwProfileName.getText().toString();
        ContactRequestHelper.getInstance(mApplication).requestSocialFriend(mFriendJidNumber,
                friendName, 0, statusFollow, rowIdRequestSocial, new ContactRequestHelper.onFollowResponse() {
                    @Override
                    public void onError(int errorCode) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(R.string.e601_error_but_undefined);
                    }

                    @Override
                    public void onResponse(int status, String rowId) {
                        mParentActivity.hideLoadingDialog();
                        statusFollow = status;
                        rowIdRequestSocial = rowId;
                        drawButtonFollow();
                    }
                });
    }

    /**
     * Adds paging to the feed list and shows the compact toolbar once the header has scrolled
     * away.
     */
    private void setListviewListener() {
        // load more feed when the list is scrolled to its end
        RecyclerView.OnScrollListener mOnScroll = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                Log.d(TAG, "onScrollStateChanged " + scrollState);
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(final RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Only downward scrolls (dy > 0) can trigger paging, so scrolling back up never
                // loads.
                if (dy > 0) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerViewFeed.getLayoutManager();
                    if (mLayoutManager == null)
                        return;
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // This fires when the last adapter position is on screen. The count includes
                    // the header and footer rows of the wrapper adapter. For example, 5 visible
                    // rows starting at position 16 with 21 items gives 16 + 5 = 21 >= 21.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        if (!isLoading && !listFeed.isEmpty() && !noMoreFeed) {
                            Log.i(TAG, "needToLoad");
                            onLoadMore();
                        }
                    }
                }
            }
        };

        // The raw listener is handed to the application's pause-on-scroll wrapper, and the wrapper
        // is what gets registered on the list.
        mRecyclerViewFeed.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(mOnScroll));

        // show the toolbar once the header is scrolled past 60dp
        nScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is converted from dp, so at density 3 the toolbar appears once the
            // scroll passes 180 px and hides again below it.
            if (scrollY > ViewUtils.dpToPx(60))
                rlToolbar.setVisibility(View.VISIBLE);
            else {
                rlToolbar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps scroll distance to an alpha from 0 to 255. With `maxHeight` at 500, a scroll of 250
     * gives (int)(255.0 / 500 * 250) = 127, and 600 returns 255 early. Negative scrolls give 0,
     * and only in-range values reset `maxHeight` to its default.
     */
    private int getAlphaforActionBar(int scrollY) {
        int currentMaxHeight = maxHeight;
        if (scrollY > currentMaxHeight) {
            return 255;
        }
        if (scrollY < 0) {
            return 0;
        }
        maxHeight = maxHeightDefaut;
        return Math.max((int) (255.0 / currentMaxHeight * scrollY), 0);
    }

    /**
     * Loads the page after the last feed row, using its row id as the cursor. The in-flight and
     * no-more checks repeat the scroll listener's own checks, so direct callers are guarded too.
     */
    private void onLoadMore() {
        if (isLoading) {
            Log.i(TAG, "loaddata onLoadMore isLoading");
        } else if (!noMoreFeed) {
            mLoadmoreFooterView.setVisibility(View.VISIBLE);
            loadData(getLastRowId());
        } else {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
        }
    }

    /**
     * Requests one timeline page. An empty `rowId` asks for the first page, and any other value
     * asks for the rows after it. Without a connection it only shows a toast and hides the footer,
     * leaving `isLoading` untouched.
     */
    private void loadData(final String rowId) {
        if (mParentActivity != null) {
            if (!NetworkHelper.isConnectInternet(mParentActivity)) {
                mParentActivity.showToast(R.string.no_connectivity_check_again);
                mLoadmoreFooterView.setVisibility(View.GONE);
            } else {
                isLoading = true;
                // `isLoading` is set before the call and cleared in both callbacks. A non-200
                // reply therefore only ends the loading state, and neither the list nor
                // `noMoreFeed` changes.
                rest.getUserTimeLine(mFriendJidNumber, rowId, model -> {
                    Log.i(TAG, "onResponse: getUserTimeLine code" + model.getCode());
                    isLoading = false;
                    mLoadmoreFooterView.setVisibility(View.GONE);

                    if (model.getCode() == 200) {
                        // Stores how far the local clock is ahead of the server clock, as local
                        // time minus server time, for use elsewhere in `FeedBusiness`.
                        mFeedBusiness.setDeltaTimeServer(System.currentTimeMillis() - model.getCurrentTimeServer());
                        onLoadDataDone(model.getData(), rowId);
                    }
                }, error -> {
                    isLoading = false;
                    mLoadmoreFooterView.setVisibility(View.GONE);
                    Log.i(TAG, "error");
                });
            }
        }
    }

    /**
     * Returns the base64 row id of the last loaded feed, which is the paging cursor. For an empty
     * list it returns "", which `loadData` treats as a first-page request.
     */
    private String getLastRowId() {
        if (listFeed != null && !listFeed.isEmpty()) {
            return listFeed.get(listFeed.size() - 1).getBase64RowId();
        } else {
            return "";
        }
    }

    /**
     * An empty or null page marks the end of the timeline and leaves the current rows untouched. A
     * non-empty page first goes through `preProcessListFeedModelListTag`, then replaces the list
     * for a first-page load or is appended for later pages.
     */
    private void onLoadDataDone(ArrayList<FeedModelOnMedia> data, String rowId) {
        if (data == null || data.isEmpty()) {
            Log.i(TAG, "nomore feed");
            noMoreFeed = true;
        } else {
            noMoreFeed = false;
            ArrayList<FeedModelOnMedia> models = mFeedBusiness.preProcessListFeedModelListTag(data);
            if (TextUtils.isEmpty(rowId)) {
                this.listFeed = models;
            } else {
                listFeed.addAll(models);
            }
            Log.i(TAG, "load data done: " + listFeed.size());
            // The list reference is handed to the adapter on every load, because a first-page load
            // swaps `listFeed` for a new list object.
            mFeedAdapter.setListFeed(listFeed);
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds `increase` to the comment count of every loaded feed whose content URL equals `url`, so
     * duplicates of one post stay equal. A count of 4 with increase 1 becomes 5. It does not
     * refresh the adapter.
     */
    private void addAllStatusOnProfile(String url, int increase) {
        for (FeedModelOnMedia feed : listFeed) {
            if (feed.getFeedContent().getUrl().equals(url)) {
                long countComment = feed.getFeedContent().getCountComment();
                feed.getFeedContent().setCountComment(countComment + increase);
            }
        }
    }

    private void setAbEditProfileListener() {
        icOption.setOnClickListener(v -> processWhenClickOption(icOption));
        icHeaderOption.setOnClickListener(v -> processWhenClickOption(icHeaderOption));
    }

    /**
     * Builds a one-item overflow menu with id 118. Choosing it calls `saveContact` with an empty
     * string first and `mFriendName` second. Nothing happens after `onDetach` has cleared the
     * listener.
     */
    private void processWhenClickOption(View view) {
        ArrayList<ItemContextMenu> list = new ArrayList<>();
        //add menu
        list.add(new ItemContextMenu(mRes.getString(R.string.save), -1, null, 118));

        PopupHelper.getInstance().showOrHideOverFlowMenu(view, (view1, entry, actionItemPos) -> {
            if (actionItemPos == 118 && mListener != null) {
                mListener.saveContact("", mFriendName);
            }
        }, list);
    }

    private void setBackListener() {
        mImgBack.setOnClickListener(view -> mParentActivity.onBackPressed());
        mImgHeaderBack.setOnClickListener(view -> mParentActivity.onBackPressed());
    }

    private void setImageAvatarListener() {
        mImgAvatar.setOnClickListener(v -> processWhenClickAvatar());
        mImgToolBarAvatar.setOnClickListener(v -> processWhenClickAvatar());
    }

    /**
     * Chooses which avatar to show full size. A stranger from another app uses its friend avatar
     * URL. Any other stranger uses the accepted non-contact's avatar or its own URL. With no
     * stranger record, only an accepted non-contact or a missing non-contact (falling back to the
     * avatar argument) yields a value.
     */
    private void processWhenClickAvatar() {
        String friendAvatarUrl = null;
        String lcAvatar = null;
        if (mStrangerPhoneNumber != null) {
            if (mStrangerPhoneNumber.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                friendAvatarUrl = mStrangerPhoneNumber.getFriendAvatarUrl();
            } else {
                if (mNonContact != null && mNonContact.getState() == 1) {
                    lcAvatar = mNonContact.getLAvatar();
                } else {
                    lcAvatar = mStrangerPhoneNumber.getFriendAvatarUrl();
                }
            }
        } else {
            if (mNonContact != null) {
                if (mNonContact.getState() == 1) {
                    lcAvatar = mNonContact.getLAvatar();
                }
            } else {
                lcAvatar = mFriendChangeAvatar;
            }
        }
        // Nothing opens when both candidates are null or empty, for example a non-contact whose
        // state is not 1 and no stranger record.
        if (!TextUtils.isEmpty(lcAvatar) || !TextUtils.isEmpty(friendAvatarUrl)) {
            mApplication.getAvatarBusiness().displayFullAvatar(mFriendJidNumber, lcAvatar, mFriendName, friendAvatarUrl, urlAvatarTmp);
        }
    }

    /**
     * Opens the album viewer with this user's images, name and number. An empty list is created
     * first, so the viewer never gets a null image list.
     */
    private void gotoAlbumPreview() {
        if (mImageProfiles == null) {
            mImageProfiles = new ArrayList<>();
        }
        Intent intent = new Intent(mApplication, AlbumViewActivity.class);
        intent.putExtra("list_image", mImageProfiles);
        intent.putExtra("name", mFriendName);
        intent.putExtra("msisdn", mFriendJidNumber);
        mParentActivity.startActivity(intent);
    }

    /**
     * Reads the arguments set by a factory and looks up any stored stranger or non-contact record
     * for the number. It computes `isStrangerOtherApp`, which every later draw and refresh uses to
     * choose between the two layouts. Without arguments every field stays at its default.
     */
    private void getData() {
        if (getArguments() != null) {
            mFriendJidNumber = getArguments()
                    .getString("STRANGER_PHONE_NUMBER");
            mFriendName = getArguments().getString("name");
            mFriendChangeAvatar = getArguments().getString("lc_avatar");
            mFriendStatus = getArguments().getString("status");
            mFriendBirthDay = getArguments().getString("birthday_string");
            // The factory without gender leaves this key out, so such instances get -1, which
            // `drawStatusAndGender` treats as no gender.
            mFriendGender = getArguments().getInt("gender", -1);
            Log.i(TAG, "getData mFriendGender =" + mFriendGender);
            mStrangerPhoneNumber = mStrangerBusiness.getExistStrangerPhoneNumberFromNumber(mFriendJidNumber);
            mNonContact = mContactBusiness.getExistNonContact(mFriendJidNumber);
            // When no name was passed, the number passed through `hidenPhoneNumber` is shown
            // instead.
            if (TextUtils.isEmpty(mFriendName)) {
                mFriendName = com.tallaren.superapp.util.Utilities.hidenPhoneNumber(mFriendJidNumber);
            }
            // The another-app path needs three things: a stored stranger record, type 3, and that
            // record's other_app_stranger type. Every other case draws the LordeNix layout.
            isStrangerOtherApp = mStrangerPhoneNumber != null && (type == 3) && (mStrangerPhoneNumber.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger);
        }
    }

    /**
     * Draws the header from the stored stranger record alone, without the name and avatar
     * arguments. Avatar, toolbar avatar and name all come from that record. It then draws status,
     * gender and albums and may start the one-off profile request.
     */
    private void drawStrangerKeengDetail() {
        Log.i(TAG, "drawStrangerKeengDetail");
        // khong lay dc thi thoat
        if (mStrangerPhoneNumber == null) {
            mParentActivity.finish();
            return;
        }
        // The same small avatar size is used for both the header and toolbar avatars and for the
        // URL kept in `urlAvatarTmp`.
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        setTextButtonSticky();
        mTvwProfileName.setText(mStrangerPhoneNumber.getFriendName());

        mApplication.getAvatarBusiness().setStrangerAvatar(
                mImgAvatar,
                mTvwAvatar,
                mStrangerPhoneNumber,
                mStrangerPhoneNumber.getPhoneNumber(),
                null,
                null,
                avatarSize);
        mApplication.getAvatarBusiness().setStrangerAvatar(
                mImgToolBarAvatar,
                mTvwToolBarAvatar,
                mStrangerPhoneNumber,
                mStrangerPhoneNumber.getPhoneNumber(),
                null,
                null,
                avatarSize);
        urlAvatarTmp = mStrangerPhoneNumber.getFriendAvatarUrl();
        Log.i(TAG, "drawStrangerKeengDetail urlAvatarTmp=" + urlAvatarTmp);
        // status and gender
        drawStatusAndGender();
        drawCoverAndAlbums();
        // Starts the profile request only while neither flag is set. This draw method runs again
        // from `onPresenceChange`, so without the guard each redraw would send another request.
        if ((getContact == false && isRequesting == false)) {
            getInfoContactFromNumber(mFriendJidNumber);
        }
    }

    /**
     * Draws the header from the stored non-contact when there is one; otherwise it uses the
     * arguments and any stranger record. `onPresenceChange` reloads `mNonContact` before calling
     * this again, so a fresh server profile changes which branch runs.
     */
    private void drawStrangerLordeNixDetail() {
        Log.i(TAG, "drawStrangerMochaDetail");
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        setTextButtonSticky();
        mTvwProfileName.setText(mFriendName);

        // A stored non-contact takes precedence, and its avatar field feeds both avatar views and
        // `urlAvatarTmp`. With no non-contact, the avatar argument and stranger record are used.
        if (mNonContact != null) {
            mApplication.getAvatarBusiness().setStrangerAvatar(
                    mImgAvatar,
                    mTvwAvatar,
                    null,
                    mFriendJidNumber,
                    mFriendName,
                    mNonContact.getLAvatar(),
                    avatarSize);
            mApplication.getAvatarBusiness().setStrangerAvatar(
                    mImgToolBarAvatar,
                    mTvwToolBarAvatar,
                    null,
                    mFriendJidNumber,
                    mFriendName,
                    mNonContact.getLAvatar(),
                    avatarSize);
            urlAvatarTmp = mApplication.getAvatarBusiness().getAvatarUrl(mNonContact.getLAvatar(), mFriendJidNumber, avatarSize);
        } else {
            mApplication.getAvatarBusiness().setStrangerAvatar(
                    mImgAvatar,
                    mTvwAvatar,
                    mStrangerPhoneNumber,
                    mFriendJidNumber,
                    mFriendName,
                    mFriendChangeAvatar,
                    avatarSize);
            mApplication.getAvatarBusiness().setStrangerAvatar(
                    mImgToolBarAvatar,
                    mTvwToolBarAvatar,
                    mStrangerPhoneNumber,
                    mFriendJidNumber,
                    mFriendName,
                    mFriendChangeAvatar,
                    avatarSize);
            urlAvatarTmp = mApplication.getAvatarBusiness().getAvatarUrl(mFriendChangeAvatar, mFriendJidNumber, avatarSize);
        }

        drawStatusAndGender();
        drawCoverAndAlbums();
        if ((getContact == false && isRequesting == false)) {
            getInfoContactFromNumber(mFriendJidNumber);
        }
    }

    /**
     * Fills status, gender icon and age according to the non-contact state. State 4 shows status
     * and hides the follow button. State 1 also fills gender and age from the record. With no
     * record, the arguments are used. Any other state leaves the status invisible.
     */
    private void drawStatusAndGender() {
        if (mNonContact != null && mNonContact.getState() == 4) {
            String nonStatus = mNonContact.getStatus();
            if (!TextUtils.isEmpty(nonStatus)) {
                mTvwProfileStatus.setEmoticonStatus(mParentActivity, nonStatus, nonStatus.hashCode(), nonStatus);
                mTvwProfileStatus.setVisibility(View.VISIBLE);
            } else {
                mTvwProfileStatus.setVisibility(View.GONE);
            }
            // The button becomes invisible here, but `drawButtonFollow` sets it visible again when
            // a follow status between 0 and 3 arrives later.
            mTvwButtonProfile.setVisibility(View.INVISIBLE);
        }
        else if (mNonContact != null && mNonContact.getState() == 1) {
            String nonStatus = mNonContact.getStatus();
            if (!TextUtils.isEmpty(nonStatus)) {
                mTvwProfileStatus.setEmoticonStatus(mParentActivity, nonStatus, nonStatus.hashCode(), nonStatus);
                mTvwProfileStatus.setVisibility(View.VISIBLE);
            } else {
                mTvwProfileStatus.setVisibility(View.GONE);
            }

            // Gender 0 and 1 load different icons, but all three branches leave the icon GONE.
            if (mNonContact.getGender() == 0) {
                mImgSex.setImageResource(R.drawable.ic_v5_profile_female);
                mImgSex.setVisibility(View.GONE);
            } else if (mNonContact.getGender() == 1) {
                mImgSex.setImageResource(R.drawable.ic_v5_profile_male);
                mImgSex.setVisibility(View.GONE);
            } else {
                mImgSex.setVisibility(View.GONE);
            }

            // The age shows only when the record allows the birthday and the computed age is above
            // zero. `birthdayStr` is still set when the age is hidden, and `isShowBirthday`
            // records which branch ran.
            if (mNonContact.isShowBirthday()) {
                long birthdayLong = TimeHelper.convertBirthdayStringToLong(mNonContact.getBirthDayString());
                old = TimeHelper.getOldFromBirthday(birthdayLong);
                birthdayStr = TimeHelper.formatTimeBirthday(birthdayLong);
                if (old <= 0) {
                    mTvwAge.setVisibility(View.GONE);
                } else {
                    mTvwAge.setText(String.format(mParentActivity.getString(R.string.mc_profile_age), old));
                    mTvwAge.setVisibility(View.VISIBLE);
                }
                isShowBirthday = true;
            } else {
                isShowBirthday = false;
                mTvwAge.setVisibility(View.GONE);
            }
        }
        else if (mNonContact == null) {
            // With no non-contact record, status, gender and birthday come from the factory
            // arguments. An instance from the two-argument factory has none of them, so status,
            // icon and age all stay hidden.
            if (!TextUtils.isEmpty(mFriendStatus)) {
                mTvwProfileStatus.setEmoticonStatus(mParentActivity, mFriendStatus, mFriendStatus.hashCode(), mFriendStatus);
                mTvwProfileStatus.setVisibility(View.VISIBLE);
            } else {
                mTvwProfileStatus.setVisibility(View.GONE);
            }
            if (mFriendGender == 0) {
                mImgSex.setImageResource(R.drawable.ic_sex_female);
                mImgSex.setVisibility(View.GONE);
            } else if (mFriendGender == 1) {
                mImgSex.setImageResource(R.drawable.ic_sex_male);
                mImgSex.setVisibility(View.GONE);
            } else {
                mImgSex.setVisibility(View.GONE);
            }


            if (mStrangerPhoneNumber != null) {
                if (!TextUtils.isEmpty(mFriendBirthDay)) {
                    long birthdayLong = TimeHelper.convertBirthdayStringToLong(mFriendBirthDay);
                    old = TimeHelper.getOldFromBirthday(birthdayLong);
                    birthdayStr = TimeHelper.formatTimeBirthday(birthdayLong);
                    if (old <= 0) {
                        mTvwAge.setVisibility(View.GONE);
                    } else {
                        mTvwAge.setText(String.format(mParentActivity.getString(R.string.mc_profile_age), old));
                        mTvwAge.setVisibility(View.VISIBLE);
                    }
                    isShowBirthday = true;
                } else {
                    isShowBirthday = false;
                    mTvwAge.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(mFriendBirthDay)) {
                    long birthdayLong = TimeHelper.convertBirthdayStringToLong(mFriendBirthDay);
                    old = TimeHelper.getOldFromBirthday(birthdayLong);
                    birthdayStr = TimeHelper.formatTimeBirthday(birthdayLong);
                    if (old <= 0) {
                        mTvwAge.setVisibility(View.GONE);
                    } else {
                        mTvwAge.setText(String.format(mParentActivity.getString(R.string.mc_profile_age), old));
                        mTvwAge.setVisibility(View.VISIBLE);
                    }
                    isShowBirthday = true;
                } else {
                    isShowBirthday = false;
                    mTvwAge.setVisibility(View.GONE);
                }
            }
        } else {
            mTvwProfileStatus.setVisibility(View.INVISIBLE);
        }
    }

    private void setTextButtonSticky() {
        if (isStrangerOtherApp) {
            mStrangerPhoneNumber.getState();
        }
    }

    /**
     * Filled style used for follow statuses 0 to 2: white text on the `bg_kakoak` color, with no
     * icon.
     */
    private void setBackgroundButtonProfile() {
        mTvwButtonProfile.setTextColor(ContextCompat.getColor(mApplication, R.color.white));
        mTvwButtonProfile.setStroke(ContextCompat.getColor(mApplication, R.color.bg_kakoak), 0);
        mTvwButtonProfile.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, R.color.bg_kakoak), ContextCompat.getColor(mApplication, R.color.bg_toast));
        mTvwButtonProfile.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Style used only for status 3: transparent fill, a check icon 5 dp from the text, and
     * `v5_text` coloring.
     */
    private void setBackgroundButtonProfileFriend() {
        mTvwButtonProfile.setTextColor(ContextCompat.getColor(mApplication, R.color.v5_text));
        mTvwButtonProfile.setStroke(ContextCompat.getColor(mApplication, R.color.bg_kakoak), 0);
        mTvwButtonProfile.setBackgroundColorAndPress(ContextCompat.getColor(mApplication, R.color.transparent), ContextCompat.getColor(mApplication, R.color.bg_toast));
        mTvwButtonProfile.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_v5_check), null, null, null);
        mTvwButtonProfile.setCompoundDrawablePadding(com.tallaren.superapp.util.Utilities.dpToPx(5.0F));
    }

    /**
     * Routes the message action. A stranger from another app that has not accepted must accept
     * first, and on success the record is reloaded but no chat opens. An accepted one opens chat
     * by number, as does any stranger record on the other path. With no record, a stranger thread
     * is created and opened.
     */
    private void handleSendMsg() {
        // Runs first so a profile fetched in this session is saved as a non-contact before any
        // chat screen opens.
        saveNonContactBeforeChat();
        if (mStrangerPhoneNumber != null && isStrangerOtherApp) {
            if (mStrangerPhoneNumber.getState() == StrangerPhoneNumber.StateAccept.not_accept) {
                mParentActivity.showLoadingDialog(null, mRes.getString(R.string.waiting));
                StrangerBusiness.onAcceptStrangeKeengListener o = new StrangerBusiness
                        .onAcceptStrangeKeengListener() {
                    @Override
                    public void onError(int errorCode) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(mRes.getString(R.string.e601_error_but_undefined), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onResponse() {
                        mParentActivity.hideLoadingDialog();
                        // Reloads the record after acceptance, so the next tap sees the new state
                        // and opens the chat.
                        mStrangerPhoneNumber = mStrangerBusiness.getExistStrangerPhoneNumberFromNumber(mFriendJidNumber);
                        setTextButtonSticky();
                        Log.i(TAG, "onResponse");
                    }
                };
                mStrangerBusiness.requestAcceptStranger(mStrangerPhoneNumber.getPhoneNumber(), mStrangerPhoneNumber.getMyName(), o);
            } else {
                mListener.navigateToReengChatActivity(mStrangerPhoneNumber
                        .getPhoneNumber());
            }
        } else {
            if (mStrangerPhoneNumber != null) {
                mListener.navigateToReengChatActivity(mStrangerPhoneNumber.getPhoneNumber());
            } else {
                // Without a stranger record, a LordeNix stranger and its thread are created from the
                // argument data.
                ThreadMessage thread = mApplication.getStrangerBusiness().createLordeNixStrangerAndThread(mFriendJidNumber, mFriendName, mFriendChangeAvatar, "mocha_stranger", true);
                mListener.navigateToThreadDetail(thread);
            }
        }
    }

    /**
     * Draws the cover when one is set and then the album strip. It runs from both draw methods, so
     * it also refreshes after each profile response.
     */
    public void drawCoverAndAlbums() {
        if (mImageCover != null) {
            setImageCover();
        }
        setListImageSmall();
    }

    private void setImageCover() {
    }

    /**
     * Hides the album strip when there are no images. Otherwise it wires the three tiles and shows
     * the strip, handing the list and tiles to `ProfileHelper.drawAlbum`.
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

    private void setImageClickListener() {
        // Each tile opens the image detail at its own index (0, 1 or 2) of `mImageProfiles`. Taps
        // are only logged when the business object is missing or the list is empty.
        vPic1.setOnClickListener(view -> {
            if (mImageProfileBusiness == null || mImageProfiles == null || mImageProfiles.isEmpty()) {
                Log.d(TAG, "NULL CMNR");
            } else {
                eventOnMediaHelper.showImageDetail(mFriendName, mFriendJidNumber, mImageProfiles, 0, "profile_album", -1);
            }
        });

        vPic2.setOnClickListener(view -> {
            if (mImageProfileBusiness == null || mImageProfiles == null || mImageProfiles.isEmpty()) {
                Log.d(TAG, "NULL CMNR");
            } else {
                eventOnMediaHelper.showImageDetail(mFriendName, mFriendJidNumber, mImageProfiles, 1, "profile_album", -1);
            }
        });

        vPic3.setOnClickListener(view -> {
            if (mImageProfileBusiness == null || mImageProfiles == null || mImageProfiles.isEmpty()) {
                Log.d(TAG, "NULL CMNR");
            } else {
                eventOnMediaHelper.showImageDetail(mFriendName, mFriendJidNumber, mImageProfiles, 2, "profile_album", -1);
            }
        });
    }

    private void showPopupZodiac(String title, String content) {
        // the popup is built from the non-contact, the stranger or the bare number, whichever exists first
        Object target = mNonContact;
        if (target == null) {
            target = mStrangerPhoneNumber;
            if (target == null) {
                target = mFriendJidNumber;
            }
        }
        // The popup gets whichever target was found, plus the title and content. Its callbacks
        // report a missing file by toast, send the generated image into a chat, or share the
        // bitmap.
        Dialog dialog = new PopupZodiac(mParentActivity, target, title, content, new PopupZodiac.ZodiacListener() {
            @Override
            public void onError() {
                mParentActivity.showToast(R.string.file_not_found_exception);
            }

            @Override
            public void onSend(String imagePath) {
                Log.d(TAG, "onSend-");
                ArrayList<String> list = new ArrayList<>();
                list.add(imagePath);
                ThreadMessage thread;
                // Reuses or creates a thread for a stored stranger. Without one, it creates a
                // stranger and thread from the arguments, as `handleSendMsg` does, then sends the
                // single image and opens that thread.
                if (mStrangerPhoneNumber != null) {
                    thread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(mStrangerPhoneNumber.getPhoneNumber());
                } else {
                    thread = mApplication.getStrangerBusiness().createLordeNixStrangerAndThread(mFriendJidNumber, mFriendName, mFriendChangeAvatar, "mocha_stranger", true);
                }
                mApplication.getMessageBusiness().createAndSendMessageImage(mParentActivity, thread, list, true);
                mListener.navigateToThreadDetail(thread);
            }

            @Override
            public void onShare(Bitmap bitmap) {
                Log.d(TAG, "onShare-");
                mParentActivity.shareImageFacebook(bitmap, mRes.getString(R.string.ga_facebook_label_share_zodiac));
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Fetches the server profile for the number and merges it into the local state. An empty
     * number only runs `setImageCover` and leaves both guard flags unchanged.
     */
    public void getInfoContactFromNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            setImageCover();
        } else {
            // Trace of the once-only rule. With no stored non-contact, the response sets
            // `getContact`; otherwise `isRequesting` stays true. On error it also stays true. In
            // each case the redraw that `onPresenceChange` triggers skips a second request.
            isRequesting = true;

            ContactRequestHelper.getInstance(mApplication).getProfileFromNumber(phoneNumber, new ContactRequestHelper.onResponseProfileInfoListener() {
                @Override
                public void onError(int errorCode) {
                    Log.e(TAG, "Error getInfoContactFromNumber: " + errorCode);
                }

                @Override
                public void onResponse(PhoneNumber info) {
                    // The album list is cleared and refilled rather than replaced when it exists,
                    // and the profile is stored as a non-contact with the two flags set.
                    if (info != null) {
                        if (mImageProfiles == null) {
                            mImageProfiles = new ArrayList<>();
                        } else {
                            mImageProfiles.clear();
                        }
                        mImageProfiles.addAll(info.getAlbums());
                        mContactBusiness.insertOrUpdateNonContact(info, true, true);
                        // The profile is kept in `responseNumber` only when no non-contact existed
                        // when the fragment loaded or last refreshed.
                        if (mNonContact == null) {
                            getContact = true;
                            isRequesting = false;

                            responseNumber = info;
                        }
                        // Sends the fetched profile through the same path as a presence update, so
                        // a matching number redraws the header with the new name, non-contact and
                        // albums.
                        onPresenceChange(info);
                    } else {
                        // A null profile is still recorded as a non-contact with state 0 for this
                        // number.
                        PhoneNumber temp = new PhoneNumber();
                        temp.setJidNumber(mFriendJidNumber);
                        temp.setState(0);
                        mContactBusiness.insertOrUpdateNonContact(temp, true);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        enableClickTag = true;
        XMPPManager.addXMPPConnectivityChangeListener(this);
        if (mHandler == null) mHandler = new Handler();
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() != 0) {
            mFeedAdapter.notifyDataSetChanged();
            Log.i(TAG, "notify when resume");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Undoes the XMPP registration made in `onResume`, keeping the two calls paired.
        XMPPManager.removeXMPPConnectivityChangeListener(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        // Closes any open overflow menu so it cannot outlive the visible screen.
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, clearing the listener makes `onIconClickListener` return at once, and
        // clearing the handler makes list presence updates be dropped.
        mListener = null;
        mHandler = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The overflow menu is closed on every configuration change. Rows are redrawn only for
        // landscape or portrait and only when the adapter has items.
        PopupHelper.getInstance().destroyOverFlowMenu();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mFeedAdapter != null && mFeedAdapter.getItemCount() > 0) {
                mFeedAdapter.notifyDataSetChanged();
            }
        }
        Log.i(TAG, "newConfig=" + newConfig.orientation);
    }

    @Override
    public void onDestroyView() {
        // The avatar bitmaps are released, and the two listener registrations made in
        // `onCreateView` are removed before the view hierarchy goes.
        if (mImgAvatar != null)
            mImgAvatar.setImageBitmap(null);
        if (mImgToolBarAvatar != null)
            mImgToolBarAvatar.setImageBitmap(null);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        if (listenerUtils != null)
            listenerUtils.removerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initListContactComplete(int type) {

    }

    @Override
    public void onContactChange() {

    }

    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
        Log.d(TAG, "onPresenceChange");
        if (mHandler != null) {
            mHandler.post(() -> {
                for (PhoneNumber phoneNumber : phoneNumbers) {
                    onPresenceChange(phoneNumber);
                }
            });
        }
    }

    /**
     * Acts only on the number this profile shows. A non-empty nickname replaces `mFriendName`. The
     * layout chosen in `getData` is then redrawn, and the LordeNix path reloads the stored
     * non-contact first.
     */
    private void onPresenceChange(PhoneNumber phoneNumber) {
        Log.d(TAG, "onPresenceChange");
        if (mFriendJidNumber != null
                && mFriendJidNumber.equals(phoneNumber.getJidNumber())) {
            // A non-empty nickname replaces mFriendName. Only the LordeNix path draws that name; the
            // another-app path shows the stranger record's name.
            if (!TextUtils.isEmpty(phoneNumber.getNickName())) {
                mFriendName = phoneNumber.getNickName();
            }
            if (isStrangerOtherApp) {
                drawStrangerKeengDetail();
            } else {
                mNonContact = mContactBusiness.getExistNonContact(mFriendJidNumber);
                drawStrangerLordeNixDetail();
            }
        }
    }

    @Override
    public void onXMPPConnecting() {

    }

    @Override
    public void onXMPPConnected() {
        Log.d(TAG, "onXMPPConnected");
    }

    @Override
    public void onXMPPDisconnected() {
        Log.d(TAG, "onXMPPDisconnected");
    }

    private void getDetailFollow() {
        // Loads the current follow state and row id. On error it only logs, so `statusFollow`
        // stays at its previous value and the button is not redrawn.
        ContactRequestHelper.getInstance(mApplication).getSocialDetail(mFriendJidNumber, new ContactRequestHelper.onFollowResponse() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "getDetailFollow onError: " + errorCode);
            }

            @Override
            public void onResponse(int status, String rowId) {
                statusFollow = status;
                rowIdRequestSocial = rowId;
                drawButtonFollow();
            }
        });
    }

    /**
     * Statuses 0, 1 and 2 show their own labels in the filled style, and 3 shows the friend label
     * in the check-icon style. Any other value, including the initial -2, hides the button.
     */
    private void drawButtonFollow() {
        switch (statusFollow) {
            case 0:
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(R.string.contact_follow_none);
                setBackgroundButtonProfile();
                break;
            case 1:
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(R.string.contact_follow_followed);
                setBackgroundButtonProfile();
                break;
            case 2:
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(R.string.contact_follow_be_followed);
                setBackgroundButtonProfile();
                break;
            case 3:
                mTvwButtonProfile.setVisibility(View.VISIBLE);
                mTvwButtonProfile.setText(R.string.contact_follow_friend);
                setBackgroundButtonProfileFriend();
                break;
            default:
                mTvwButtonProfile.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onSubscribeChannel(FeedModelOnMedia feedModel, Channel channel) {
        if (channel != null) {
            ApplicationController.self().getListenerUtils().notifyChannelSubscriptionsData(channel);
            ApplicationController.self().getApplicationComponent()
                    .providerChannelApi().callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        if (channel != null && mFeedAdapter != null) {
            boolean isNeedToNotify = false;
            int itemCount = mFeedAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                if (mFeedAdapter.getItem(i) instanceof FeedModelOnMedia) {
                    FeedModelOnMedia onMedia = (FeedModelOnMedia) mFeedAdapter.getItem(i);
                    FeedContent feedContent = onMedia.getFeedContent();
                    if (feedContent != null && feedContent.getChannel() != null &&
                            !TextUtils.isEmpty(feedContent.getChannel().getId()) &&
                            feedContent.getChannel().getId().equals(channel.getId())) {
                        feedContent.getChannel().setFollow(channel.isFollow());
                        feedContent.getChannel().setNumFollow(channel.getNumFollow());
                        isNeedToNotify = true;
                    }
                }
            }

            if (isNeedToNotify) {
                mFeedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onChannelCreate(Channel channel) {

    }

    @Override
    public void onChannelUpdate(Channel channel) {

    }

    @Override
    public void openPlayStore(FeedModelOnMedia feedModel, String packageName) {
        NavigateActivityHelper.navigateToPlayStore(mParentActivity, packageName);
    }

    @Override
    public void onRosterChange() {

    }

    @Override
    public void openChannelInfo(FeedModelOnMedia feedModel) {
        Channel channel = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
        if (channel == null) return;
        mApplication.getApplicationComponent().providesUtils().openChannelInfo(mParentActivity, channel);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        if (mListener == null) return;
        try {
            switch (menuId) {
            case 192:
                // share link now
                handleShareLink((FeedModelOnMedia) entry);
                break;

            case 102:
                // copy link
                FeedModelOnMedia modelLink = (FeedModelOnMedia) entry;
                TextHelper.copyToClipboard(mParentActivity, modelLink.getFeedContent().getLink());
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;

            case 215:
                // list of shares
                FeedModelOnMedia modelTotal = (FeedModelOnMedia) entry;
                if (feedInterface != null && !TextUtils.isEmpty(modelTotal.getFeedContent().getUrl())) {
                    feedInterface.navigateToListShare(modelTotal.getFeedContent().getUrl());
                }
                break;

            case 153:
                // share to Facebook
                OnMediaHelper.shareFacebookOnMedia((FeedModelOnMedia) entry, mParentActivity);
                break;

            case 226:
                // copy text with tags
                FeedModelOnMedia modelText = (FeedModelOnMedia) entry;
                String feedTagContent = FeedBusiness.getTextTagCopy(modelText.getUserStatus(), modelText.getListTag());
                TextHelper.copyToClipboard(mParentActivity, feedTagContent);
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;

            // This case and the next check the entry type before acting, so a non-feed entry is
            // skipped silently instead of reaching the catch block.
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
            case 193:
                // write status
                handleWriteStatus((FeedModelOnMedia) entry);
                break;

            case 206:
                // Id 206 opens a confirm dialog that is given this listener, the feed and id 208,
                // the id this switch routes to `handleReport`. Ids 205 and 207 pair up the same
                // way for unfollow.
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
            FeedModelOnMedia feedModelTgether = (FeedModelOnMedia) entry;
            eventOnMediaHelper.handleClickPopupExitListenTogether(feedModelTgether, feedInterface);
            break;

            case 1001:
            // Unlike the other cases, here the entry is a `PhoneNumber`, and its number opens a
            // chat.
            String phoneNumber = ((PhoneNumber) entry).getJidNumber();
            mListener.navigateToReengChatActivity(phoneNumber);

            break;

            default:
                break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    private void handleWriteStatus(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.navigateToPostOnMedia(mParentActivity, feedModel.getFeedContent(), "", feedModel.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Reports the feed after a connection check. Success needs a JSON string reply whose "code" is
     * 200. A missing code reads as 0 and, like any parse failure or transport error, shows the
     * generic error toast.
     */
    private void handleReport(FeedModelOnMedia feedModel) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        rest.reportViolation(feedModel, responseObject -> {
            try {
                JSONObject jsonObject = new JSONObject((String) responseObject);
                if (jsonObject.has("code")) {
                    int code = jsonObject.optInt("code", 0);
                    if (code != 200)
                        throw new Exception();
                } else
                    throw new Exception();
                mParentActivity.showToast(R.string.onmedia_action_success);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> mParentActivity.showToast(R.string.e601_error_but_undefined));
    }

    /**
     * Only shows the confirmation. The report itself runs when the dialog answers this listener
     * with id 208.
     */
    private void confirmReport(final FeedModelOnMedia feedModel) {
        String ok = mRes.getString(R.string.ok);
        String cancel = mRes.getString(R.string.cancel);
        String message = mRes.getString(R.string.onmedia_message_report);
        String title = mRes.getString(R.string.onmedia_setting_report);

        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, message,
                ok, cancel, this, feedModel, 208);
    }

    /**
     * Unfollows the author of the feed by its user info number. The reply is judged exactly as in
     * `handleReport`, and only the toast text differs on success.
     */
    private void handleUnfollow(final FeedModelOnMedia feedModel) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        rest.unFollowFriend(feedModel.getUserInfo().getMsisdn(), responseObject -> {
            try {
                JSONObject jsonObject = new JSONObject((String) responseObject);
                if (jsonObject.has("code")) {
                    int code = jsonObject.optInt("code", 0);
                    if (code != 200)
                        throw new Exception();
                } else
                    throw new Exception();
                mParentActivity.showToast(R.string.onmedia_unfollow_success);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> mParentActivity.showToast(R.string.e601_error_but_undefined));
    }

    /**
     * Only shows the confirmation. Unfollowing runs when the dialog answers with id 207.
     */
    private void confirmUnfollow(final FeedModelOnMedia feedModel) {
        String ok = mRes.getString(R.string.ok);
        String cancel = mRes.getString(R.string.cancel);
        String message = mRes.getString(R.string.onmedia_message_unfollow);
        String title = mRes.getString(R.string.onmedia_setting_unfollow_text1);

        PopupHelper.getInstance().showDialogConfirm(mParentActivity, title, message,
                ok, cancel, this, feedModel, 207);
    }

    /**
     * Shares a feed to the user's own timeline. Already-shared feeds and missing connectivity stop
     * early with a toast.
     */
    public void handleShareLink(FeedModelOnMedia feedModel) {
        if (feedModel.getIsShare() == 1) {
            mParentActivity.showToast(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        // The share count goes up before the request. Every failure path, whether a non-200 code,
        // a missing code, a parse error or a transport error, calls `setShareFeed` with -1 to take
        // it back, so success is the only path that keeps the increment.
        setShareFeed(feedModel, 1);
        rest.logAppV6(feedModel.getFeedContent().getUrl(), "", feedModel.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE, "", feedModel.getBase64RowId(), "", null, response -> {
            String responseObject = (String) response;
            Log.i(TAG, "actionShare: onresponse: " + responseObject);
            try {
                JSONObject jsonObject = new JSONObject(responseObject);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        mParentActivity.showToast(R.string.onmedia_share_success);
                    } else {
                        setShareFeed(feedModel, -1);
                        mParentActivity.showToast(R.string.e601_error_but_undefined);
                    }
                } else {
                    setShareFeed(feedModel, -1);
                    mParentActivity.showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                setShareFeed(feedModel, -1);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> {
            setShareFeed(feedModel, -1);
            mParentActivity.showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Adds `increase` to the share count of every loaded feed with the same URL and sets its
     * shared flag: 1 marks it shared and anything else clears it. For example, 7 shares with +1
     * becomes 7 + 1 = 8 shared, and a later -1 brings it back to 7 unshared.
     */
    private void setShareFeed(FeedModelOnMedia feedModel, int increase) {
        String urlCurrentProcess = feedModel.getFeedContent().getUrl();
        //update share count
        for (int i = 0; i < listFeed.size(); i++) {
            if (listFeed.get(i).getFeedContent().getUrl().equals(urlCurrentProcess)) {
                long currentComment = listFeed.get(i).getFeedContent().getCountShare();
                listFeed.get(i).getFeedContent().setCountShare(currentComment + increase);
                if (increase == 1) {
                    listFeed.get(i).setIsShare(1);
                } else {
                    listFeed.get(i).setIsShare(0);
                }
            }
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickShareFeed(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.showPopupContextMenuShare(feedModel, this);
    }

    @Override
    public void onClickButtonTotal(View view, FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleShareTotal(view, feedModel, gaCategoryId, gaActionId);
    }

    /**
     * Toggles the like locally and queues the matching action. The action is chosen from the state
     * before the toggle: a liked feed (1) sends UNLIKE and drops its count by one, while an
     * unliked feed sends LIKE and adds one.
     */
    @Override
    public void onClickLikeFeed(FeedModelOnMedia feedModel) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        boolean isLike = feedModel.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp action = isLike ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        setLikeFeed(feedModel, !isLike);
        mFeedBusiness.addUrlActionLike(feedModel.getFeedContent().getUrl(), feedModel.getBase64RowId(), action, feedModel.getFeedContent());
    }

    /**
     * Applies the like flag and a +1 or -1 count change to every loaded feed with the same URL.
     * For example, a count of 10 liked becomes 11. A feed without content or URL returns before
     * the adapter is notified.
     */
    private void setLikeFeed(FeedModelOnMedia feedContent, boolean isLike) {
        FeedContent feed = feedContent.getFeedContent();
        if (feed == null) return;
        String feedUrlProcess = feed.getUrl();
        if (TextUtils.isEmpty(feedUrlProcess)) return;
        int increase = 0;
        for (int i = 0; i < listFeed.size(); i++) {
            if (listFeed.get(i).getFeedContent() == null) continue;
            if (feedUrlProcess.equals(listFeed.get(i).getFeedContent().getUrl())) {
                if (isLike) {
                    increase = 1;
                    listFeed.get(i).setIsLike(1);
                } else {
                    increase = -1;
                    listFeed.get(i).setIsLike(0);
                }
                long countLike = listFeed.get(i).getFeedContent().getCountLike();
                listFeed.get(i).getFeedContent().setCountLike(countLike + increase);
            }
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickMediaItem(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleClickMediaItem(feedModel, gaCategoryId, gaActionId, feedInterface, iconListener);
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feedModel) {
        displayCommentStatusFragment(feedModel);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleClickMoreOption(feedModel, this);
    }

    @Override
    public void onDeepLinkClick(FeedModelOnMedia feed, String linkDeepLink) {
        eventOnMediaHelper.handleDeeplink(feed, linkDeepLink);
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feedModel, int position) {
        eventOnMediaHelper.handleClickImage(feedModel, position, 2);
    }

    @Override
    public void onLongClickStatus(FeedModelOnMedia feed) {
        if (feed != null) {
            eventOnMediaHelper.showPopupContextMenuLongClick(feed, this);
        }
    }

    @Override
    public void onClickUser(UserInfo userInfo) {
        if (userInfo != null && !userInfo.getMsisdn().equals(mFriendJidNumber))
            eventOnMediaHelper.processUserClick(userInfo);
    }

    @Override
    public void OnClickUser(String msisdn, String name) {
        if (enableClickTag) {
            enableClickTag = false;
            Log.i(TAG, "msisdn: " + msisdn);
            if (!msisdn.equals(mFriendJidNumber)) {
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
    public void onClickSuggestFriend(UserInfo userInfo) {

    }

    /**
     * Opens comments through the host activity's feed interface. Nothing happens when that
     * interface is null.
     */
    public void displayCommentStatusFragment(FeedModelOnMedia feedModel) {
        if (feedInterface != null)
            feedInterface.navigateToComment(feedModel);
    }

    /**
     * Writes the stored profile fetch back as a non-contact with the same flags
     * `getInfoContactFromNumber` used. It does nothing when no profile was kept.
     */
    private void saveNonContactBeforeChat() {
        if (responseNumber != null) {
            Log.d(TAG, "saveNonContactBeforeChat");
            mContactBusiness.insertOrUpdateNonContact(responseNumber, true, true);
        }
    }

    /**
     * Runs on the UI thread. It copies share, comment and like counts and the like flag from
     * `FeedBusiness`'s profile-process feed onto loaded rows with the same URL. It always redraws,
     * and when asked it scrolls to position 1.
     */
    public void notifyNewFeed(final boolean needToScrollTop) {
        mParentActivity.runOnUiThread(() -> {
            Log.i(TAG, "notify nowwwwwwwwwwwwww");
            FeedModelOnMedia feed = mFeedBusiness.getFeedProfileProcess();
            if (feed == null || feed.getFeedContent() == null || TextUtils.isEmpty(feed.getFeedContent().getUrl())) {
                return;
            }
            for (int i = 0; i < listFeed.size(); i++) {
                FeedModelOnMedia currentFeed = listFeed.get(i);
                if (currentFeed == null || currentFeed.getFeedContent() == null || TextUtils.isEmpty(currentFeed.getFeedContent().getUrl())) {
                    // The scan stops at the first row without content or URL, so rows after it are
                    // not updated.
                    break;
                }
                if (currentFeed.getFeedContent().getUrl().equals(feed.getFeedContent().getUrl())) {
                    currentFeed.getFeedContent().setCountShare(feed.getFeedContent().getCountShare());
                    currentFeed.getFeedContent().setCountComment(feed.getFeedContent().getCountComment());
                    currentFeed.getFeedContent().setCountLike(feed.getFeedContent().getCountLike());
                    currentFeed.setIsLike(feed.getIsLike());
                }
            }
            mFeedAdapter.notifyDataSetChanged();
            if (needToScrollTop) {
                mRecyclerViewFeed.scrollToPosition(1);
            }
        });
    }

    /**
     * Callbacks the host activity must provide; `onAttach` checks for them. The fragment calls
     * them to open a chat by number, save a contact, or open a thread it has created or found.
     */
    public interface OnStrangerFragmentInteractionListener {
        void navigateToReengChatActivity(String number);

        void saveContact(String friendName, String friendNumber);

        void navigateToThreadDetail(ThreadMessage threadMessage);
    }
}
