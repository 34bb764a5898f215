/*
 * Shows the signed-in account's own profile: a header with avatar, name, status, gender icon, age
 * and album thumbnails, above a paged list of the account's timeline posts. onAttach connects the
 * fragment to its ProfileActivity host and the application's business objects. onCreateView then
 * builds the header and footer views, installs the adapter and listeners, draws the profile and,
 * when the OnMedia feature is enabled, requests the first page. Paging state lives in isLoading
 * and noMoreFeed, and the loaded posts live in the FeedBusiness profile list, which the scroll,
 * like, share, delete and post handlers change before redrawing the adapter. Popup choices come
 * back through onIconClickListener, which dispatches on the menu id, while profile-change,
 * avatar-change and upload-end callbacks post their UI work to a Handler that exists from onResume
 * to onDetach.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.AlbumViewActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.adapter.onmedia.OMFeedAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.Utilities;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengAccount;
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
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.listeners.UploadImageListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own listener for the feed adapter, popup menus, tag clicks, profile and upload
 * events and channel changes, so every one of these callbacks works against the same views and
 * paging state held below.
 */
public class ProfileFragmentNew extends Fragment implements ProfileListener
        , ClickListener.IconListener, OnMediaHolderListener
        , UploadImageListener, FeedOnMediaListener, TagLordeNix.OnClickTag
        , ProfileHelper.ProfileHelperDrawAlbumListener
        , OnChannelChangedDataListener {

    private static final String TAG = ProfileFragmentNew.class.getSimpleName();
    private RecyclerView mRecyclerViewFeed;
    private ApplicationController mApplication;
    private Resources mRes;
    private ProfileActivity mParentActivity;
    /**
     * The host activity seen through the callback interface; set in onAttach and cleared in
     * onDetach, and most callers check it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created in onResume and cleared in onDetach; callbacks that post through it do nothing while
     * it is null.
     */
    private Handler mHandler;
    /**
     * Scroll distance, in pixels, over which getAlphaforActionBar ramps alpha from 0 to 255; both
     * values are set from the screen width and avatar ratio in findComponentViews, and the default
     * is used to restore maxHeight.
     */
    private int maxHeight = 500, maxHeightDefaut = 500;
    private OnMediaInterfaceListener feedInterface;
    private ImageView ivBack, mImgProfileAvatar;
    /**
     * Scratch values written by the scroll listener each time it checks whether the end of the
     * list has been reached.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private ReengAccountBusiness mAccountBusiness;
    private ReengAccount mReengAccount;
    private ImageView ivEditProfile;
    private FeedBusiness mFeedBusiness;
    private WSOnMedia rest;
    private AppCompatTextView tvPostContent;

    private AspectRelativeLayout vPic1, vPic2, vPic3;

    private TextView mTvwProfileName, mTvwAge;
    private EllipsisTextView mTvwProfileStatus;
    private ImageView mImgSex;
    private OMFeedAdapter mFeedAdapter;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private AppCompatTextView tvAddImage;
    /**
     * The post being edited; set by handleEditFeed and cleared by handleWriteStatus.
     */
    private FeedModelOnMedia feedEdit;
    private RoundedImageView mImgAvatarPostOM;
    private TextView mTvwAvatarPostOM;
    private ClickListener.IconListener iconListener;
    /**
     * String resource ids set in onCreate and passed with media and share clicks to the event
     * helper.
     */
    private int gaActionId, gaCategoryId;
    boolean colorWhite = true;
    private View mViewPostPhoto, mViewPostLink, vEditStatus;
    /**
     * Upload mode passed to the host's gallery and camera calls; onBtnUploadClicked sets it to 2,
     * and the album limit check in onIconClickListener applies only in that mode.
     */
    private int typeUploadImage = 0;
    /**
     * True while a timeline request is in flight; blocks a second page request from the scroll
     * listener and from onLoadMore.
     */
    private boolean isLoading = false;
    /**
     * Set true on attach; it is one of the conditions for refusing a gallery or camera upload once
     * the album is full.
     */
    private boolean uploadLimited = true;
    /**
     * Set when a response brings no posts and cleared when one brings posts; while it is set,
     * scrolling asks for no more pages.
     */
    private boolean noMoreFeed = false;
    private View mFooterView;
    private View mHeaderView;
    private LinearLayout mLoadmoreFooterView;
    private ImageProfileBusiness mImageProfileBusiness;
    /**
     * Toggle used by OnClickUser so that only alternate calls act; onResume sets it true again.
     */
    private boolean enableClickTag = false;
    /**
     * Pixel size computed for a large avatar: the screen width capped at 800, with the height
     * derived from the avatar ratio.
     */
    private int widthBigAvatar, heightBigAvatar;
    /**
     * Time of the last accepted tap on the edit button, used for the 500 ms debounce.
     */
    private long mLastClickTime = 0L;

    private View vPicProfile;
    private EventOnMediaHelper eventOnMediaHelper;
    private ListenerUtils listenerUtils;

    public ProfileFragmentNew() {
        // Required empty public constructor
    }

    /**
     * Asks the user to confirm a deletion; the dialog reports back through onIconClickListener,
     * with the post as its entry.
     */
    private void confirmDelete(final FeedModelOnMedia feedModel) {
        String okString = mRes.getString(R.string.ok);
        String cancelString = mRes.getString(R.string.cancel);
        String confirm = mRes.getString(R.string.delete);
        String msg = mRes.getString(R.string.onmedia_message_delete);
        // 209: delete feed menu id, handled in onIconClickListener
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, confirm, msg, okString, cancelString,
                this, feedModel, 209);

    }

    /**
     * Refreshes the album thumbnails; called at the end of drawProfile.
     */
    private void displayCoverAndProfile() {
        Log.i(TAG, "displayCoverAndProfile");
        setListImageSmall();
    }

    /**
     * Resolves views from the fragment layout and from a separately inflated header and footer,
     * sizes the three thumbnails and computes the avatar dimensions. mParentActivity and
     * mApplication must already be set by onAttach.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mRecyclerViewFeed = rootView.findViewById(R.id.recycler_view);
        ivBack = rootView.findViewById(R.id.ivBack);
        mFooterView = inflater.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mHeaderView = inflater.inflate(R.layout.header_my_profile, container, false);

        mLoadmoreFooterView = mFooterView.findViewById(R.id.layout_loadmore);
        // The load-more footer starts hidden; onLoadMore shows it while a page is being fetched.
        mLoadmoreFooterView.setVisibility(View.GONE);

        mImgProfileAvatar = mHeaderView.findViewById(R.id.ivAvatar);
        mTvwProfileName = mHeaderView.findViewById(R.id.tvw_profile_name);
        mTvwProfileStatus = mHeaderView.findViewById(R.id.tvw_profile_status);
        mImgSex = mHeaderView.findViewById(R.id.img_profile_sex);
        mTvwAge = mHeaderView.findViewById(R.id.tvw_profile_age);

        mImgAvatarPostOM = mHeaderView.findViewById(R.id.ivAvatarPost);
        mTvwAvatarPostOM = mHeaderView.findViewById(R.id.tvAvatarPost);
        mViewPostPhoto = mHeaderView.findViewById(R.id.llPostPicture);
        mViewPostLink = mHeaderView.findViewById(R.id.llEmotion);
        vEditStatus = mHeaderView.findViewById(R.id.llEditStatus);
        ivEditProfile = rootView.findViewById(R.id.ivEdit);

        tvPostContent = mHeaderView.findViewById(R.id.tvPostContent);

        vPicProfile = mHeaderView.findViewById(R.id.vPicProfile);
        vPicProfile = mHeaderView.findViewById(R.id.llPicture);

        tvAddImage = mHeaderView.findViewById(R.id.tvAddImage);
        tvAddImage.setVisibility(View.VISIBLE);

        vPic1 = mHeaderView.findViewById(R.id.rlPic1);
        vPic2 = mHeaderView.findViewById(R.id.rlPic2);
        vPic3 = mHeaderView.findViewById(R.id.rlPic3);


        // The three thumbnails share the screen width minus 28 dp of margins, and each is 100/114
        // as tall as it is wide. On a 1080-pixel screen where 28 dp converts to 84 px, w = (1080 -
        // 84) / 3 = 332 and h = 332 * 100 / 114 = 291 after integer division.
        int w = (ScreenManager.getWidth(mParentActivity) - Utilities.dpToPx(mParentActivity, 28)) / 3;
        ViewGroup.LayoutParams params1 = vPic1.getLayoutParams();
        params1.width = w;
        int h = w * 100 / 114;
        params1.height = h;
        vPic1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = vPic2.getLayoutParams();
        params2.width = w;
        params2.height = h;
        vPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = vPic3.getLayoutParams();
        params3.width = w;
        params3.height = h;
        vPic3.setLayoutParams(params3);


        // The ratio is read as a float resource. maxHeight uses the full screen width, while the
        // big avatar width is capped at 800. With a 1080-pixel screen and a ratio of 1.5,
        // maxHeight is 720 and the avatar is 800 by 533.
        int widthScreen = mApplication.getResources().getDisplayMetrics().widthPixels;
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.ratio_profile_avatar, typedValue, true);
        float ratio = typedValue.getFloat();
        widthBigAvatar = widthScreen;
        maxHeight = Math.round((float) widthScreen / ratio);
        maxHeightDefaut = maxHeight;
        if (widthBigAvatar > 800) widthBigAvatar = 800;
        heightBigAvatar = Math.round((float) widthBigAvatar / ratio);
        Log.i(TAG, "width avatar: " + widthBigAvatar + " height avatar: " + heightBigAvatar);

        ivBack.setOnClickListener(v -> mParentActivity.onBackPressed());
    }

    private void checkAndSetAlphaActionBar() {
    }

    private void setColorItemFakeToolbar(boolean colorWhite) {

    }

    /**
     * Maps a scroll offset to an action bar alpha between 0 and 255: past maxHeight it is opaque,
     * below zero it is transparent, and in between it is linear. With maxHeight 600 and scrollY
     * 150, 255 / 600 * 150 = 63.75, which truncates to 63.
     */
    private int getAlphaforActionBar(int scrollY) {
        int alpha = 0;
        // the alpha is computed against the height in effect before it is reset
        int currentMaxHeight = maxHeight;
        if (scrollY > currentMaxHeight) {
            alpha = 255;
        } else if (scrollY < 0) {
            alpha = 0;
        } else {
            // In the in-range branch maxHeight goes back to maxHeightDefaut for later calls.
            maxHeight = maxHeightDefaut;
            alpha = (int) (255.0 / (float) currentMaxHeight * (float) scrollY);
            alpha = Math.max(0, alpha);
        }
        return alpha;
    }

    private void setBackgroundStatus() {
    }

    /**
     * Returns the row id of the last loaded post, which loadData sends to get the next page. A
     * null or empty list gives an empty string, which loadData treats as a request for the first
     * page.
     */
    private String getLastRowId() {
        if (mFeedBusiness.getListFeedProfile() == null || mFeedBusiness.getListFeedProfile().isEmpty())
            return "";
        return mFeedBusiness.getListFeedProfile().get(mFeedBusiness.getListFeedProfile().size() - 1).getBase64RowId();
    }

    /**
     * Opens the album viewer with the account's full image list, name and number as extras.
     */
    private void gotoAlbumPreview() {
        Intent intent = new Intent(mApplication, AlbumViewActivity.class);
        intent.putExtra("list_image", mImageProfileBusiness.getImageProfileList());
        intent.putExtra("name", mReengAccount.getName());
        intent.putExtra("msisdn", mReengAccount.getJidNumber());
        mParentActivity.startActivity(intent);
    }

    /**
     * Deletes a post. With no connection it shows a toast and stops; otherwise it sends a delete
     * action to the server and removes the post from the local profile list right away, without
     * waiting for the reply.
     */
    private void handleDeleteFeed(final FeedModelOnMedia feedModel) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        rest.logAppV6(feedModel.getFeedContent().getUrl(),
                "",
                feedModel.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.DELETE,
                "", feedModel.getBase64RowId(), "",
                null,
                s -> {
                    Log.i(TAG, "DeleteFeed: onresponse: " + s);
                    // The reply counts as success only with a code of 200. Any other outcome,
                    // including text that can't be parsed, ends in the catch block, which only
                    // logs, so the local removal stands either way.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (!jsonObject.has("code")) throw new Exception();
                        int code = jsonObject.optInt("code", 0);
                        if (code != 200) {
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                },
                volleyError -> mParentActivity.showToast(R.string.e601_error_but_undefined));
        // delete feed local
        mParentActivity.runOnUiThread(() -> {
            // Runs on the UI thread because the adapter is notified right after the list changes.
            mFeedBusiness.getListFeedProfile().remove(feedModel);
            mFeedAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Opens the post editor for an existing post. A post without a row id can't be edited, so an
     * error toast is shown instead; otherwise the post is kept in feedEdit and the editor opens
     * with its current status text and the edit flag set.
     */
    private void handleEditFeed(FeedModelOnMedia feedModel) {
        if (TextUtils.isEmpty(feedModel.getBase64RowId())) {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        this.feedEdit = feedModel;
        eventOnMediaHelper.navigateToPostOnMedia(mParentActivity, feedModel.getFeedContent(),
                feedModel.getUserStatus(), feedModel.getBase64RowId(), true, null);
    }

    /**
     * Opens the post editor to write a new status about an existing post's content; feedEdit is
     * cleared, the status text is empty and the edit flag is off.
     */
    private void handleWriteStatus(FeedModelOnMedia feedModel) {
        this.feedEdit = null;
        eventOnMediaHelper.navigateToPostOnMedia(mParentActivity,
                feedModel.getFeedContent(), "",
                feedModel.getBase64RowId(), false, null);
    }

    /**
     * Builds the feed adapter around an empty list, wraps it so the header and footer views from
     * findComponentViews go with the posts, and attaches it with a vertical layout. The real list
     * is handed in later by onLoadDataDone and onPostFeed.
     */
    private void initData() {
        mFeedAdapter = new OMFeedAdapter(mApplication, new ArrayList<>(), this, this);
        mFeedAdapter.setActivity(mParentActivity);
        mRecyclerViewFeed.setLayoutManager(new LinearLayoutManager(mRecyclerViewFeed.getContext()));
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mFeedAdapter);
        mRecyclerViewFeed.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mHeaderAndFooterRecyclerViewAdapter.addFooterView(mFooterView);
        mHeaderAndFooterRecyclerViewAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Requests one page of the account's timeline: an empty rowId asks for the first page,
     * otherwise it asks for the page after that row. Without a connection it hides the footer and
     * returns without touching isLoading.
     */
    private void loadData(String rowId) {
        if (mParentActivity != null) {
            if (!NetworkHelper.isConnectInternet(mParentActivity)) {
                mParentActivity.showToast(R.string.no_connectivity_check_again);
                mLoadmoreFooterView.setVisibility(View.GONE);
                return;
            }
            // Set before the request so scroll events can't start another one; both callbacks
            // clear it and hide the footer.
            isLoading = true;
            rest.getUserTimeLine(mReengAccount.getJidNumber(), rowId,
                    response -> {
                        Log.i(TAG, "onResponse: getUserTimeLine code " + response.getCode());
                        isLoading = false;
                        mLoadmoreFooterView.setVisibility(View.GONE);
                        if (response.getCode() == 200) {
                            // Stores the difference between the local and server clocks; a local
                            // time of 1,000,500 against a server time of 1,000,000 stores 500.
                            mFeedBusiness.setDeltaTimeServer(System.currentTimeMillis() - response.getCurrentTimeServer());
                            // A code other than 200 leaves the list and noMoreFeed as they were.
                            onLoadDataDone(response.getData(), rowId);
                        }
                    }, volleyError -> {
                        isLoading = false;
                        mLoadmoreFooterView.setVisibility(View.GONE);
                        Log.i(TAG, "error");
                    });
        }
    }

    public static ProfileFragmentNew newInstance() {
        return new ProfileFragmentNew();
    }

    /**
     * Merges a page into the FeedBusiness profile list. Tags are preprocessed first; a first page
     * (empty rowId) replaces the list and later pages are appended. The adapter is then given the
     * list again and redrawn.
     */
    private void onLoadDataDone(ArrayList<FeedModelOnMedia> listFeed, String rowId) {
        if (listFeed != null && !listFeed.isEmpty()) {
            noMoreFeed = false;
            listFeed = mFeedBusiness.preProcessListFeedModelListTag(listFeed);
            if (TextUtils.isEmpty(rowId)) {
                mFeedBusiness.setListFeedProfile(listFeed);
            } else {
                mFeedBusiness.getListFeedProfile().addAll(listFeed);
            }
            Log.i(TAG, "load data done: " + mFeedBusiness.getListFeedProfile().size());
            mFeedAdapter.setListFeed(mFeedBusiness.getListFeedProfile());
            mFeedAdapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "nomore feed");
            noMoreFeed = true;
            if (TextUtils.isEmpty(rowId)) {
                mFeedBusiness.getListFeedProfile().clear();
                mFeedAdapter.setListFeed(mFeedBusiness.getListFeedProfile());
                mFeedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts the next page unless a request is running or the end has been reached. The footer is
     * shown first and is hidden again when loadData finishes or finds no connection.
     */
    private void onLoadMore() {
        if (isLoading) {
            Log.i(TAG, "loaddata onLoadMore isLoading");
            return;
        }
        if (!noMoreFeed) {
            mLoadmoreFooterView.setVisibility(View.VISIBLE);
            loadData(getLastRowId());
        } else {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
        }
    }

    /**
     * Forwards taps on the edit icon to the host but ignores any tap within 500 ms of the last
     * accepted one; a tap at 1,000 ms after one at 700 ms is dropped, and mLastClickTime stays at
     * 700.
     */
    private void setAbEditProfileListener() {
        ivEditProfile.setOnClickListener(v -> {
            if (System.currentTimeMillis() - mLastClickTime < 500L) return;
            mLastClickTime = System.currentTimeMillis();
            if (mListener != null) mListener.navigateToEditProfile();
        });
    }

    private void setAvatarImageClickListener() {
    }

    private void setEditStatusListener() {
    }

    /**
     * Sets the thumbnail taps: the first two open the image detail at index 0 and 1, and with an
     * empty album every tap only logs. Called from setListImageSmall, so each redraw replaces
     * these listeners.
     */
    private void setImageClickListener() {
        vPic1.setOnClickListener(v -> {
            if (mImageProfileBusiness.getImageProfileList().isEmpty()) {
                Log.d(TAG, "not data in imageprofile");
                return;
            }
            eventOnMediaHelper.showImageDetail(mReengAccount.getName(),
                    mReengAccount.getJidNumber(), null, 0, "profile_album", -1);
        });

        vPic2.setOnClickListener(v -> {
            if (mImageProfileBusiness.getImageProfileList().isEmpty()) {
                Log.d(TAG, "not data in imageprofile");
                return;
            }
            eventOnMediaHelper.showImageDetail(mReengAccount.getName(),
                    mReengAccount.getJidNumber(), null, 1, "profile_album", -1);

        });

        // With more than three images the third thumbnail opens the full album through the host;
        // with four images it shows the list, and with three it opens index 2.
        vPic3.setOnClickListener(v -> {
            if (mImageProfileBusiness.getImageProfileList().isEmpty()) {
                Log.d(TAG, "not data in imageprofile");
                return;
            }
            if (mImageProfileBusiness.getImageProfileList() != null &&
                    mImageProfileBusiness.getImageProfileList().size() > 3) {
                // mo album xem tat ca anh
                if (mListener != null) mListener.openListImage();
            } else {
                eventOnMediaHelper.showImageDetail(mReengAccount.getName(),
                        mReengAccount.getJidNumber(), null, 2, "profile_album", -1);

            }
        });
    }

    private void setImageUploadListener() {
        tvAddImage.setOnClickListener(v -> {
            onBtnUploadClicked();
        });
    }

    /**
     * Opens the full-size avatar only when the account has a recorded avatar change; otherwise the
     * tap does nothing.
     */
    private void setImgAvatarListener() {
        mImgProfileAvatar.setOnClickListener(v -> {
            if (mReengAccount != null && !TextUtils.isEmpty(mReengAccount.getLastChangeAvatar())) {
                mApplication.getAvatarBusiness().displayFullAvatar(mReengAccount.getJidNumber(),
                        mReengAccount.getLastChangeAvatar(), mReengAccount.getName()
                        , null, "");
            }
        });
    }

    /**
     * Applies a like or unlike locally to every loaded post that shares the given post's URL,
     * setting each one's like flag and changing its count by one. With isLike true and a count of
     * 4, each match becomes liked with 5. A post without content or URL is ignored.
     */
    private void setLikeFeed(FeedModelOnMedia feedModel, boolean isLike) {
        if (feedModel.getFeedContent() == null) return;
        String url = feedModel.getFeedContent().getUrl();
        if (TextUtils.isEmpty(url)) return;
        int indexFeedLike = -1;
        ArrayList<FeedModelOnMedia> list = mFeedBusiness.getListFeedProfile();
        for (int i = 0; i < list.size(); i++) {
            FeedModelOnMedia fm = list.get(i);
            if (fm.getFeedContent() != null) {
                if (url.equals(fm.getFeedContent().getUrl())) {
                    int delta = 0;
                    if (isLike) {
                        delta = 1;
                        fm.setIsLike(1);
                    } else {
                        fm.setIsLike(0);
                        // On unlike, an entry whose action type is LIKE is noted so it can be
                        // removed from the list; if several match, the last index wins.
                        if (fm.getActionType() == FeedModelOnMedia.ActionLogApp.LIKE) {
                            indexFeedLike = i;
                            Log.i(TAG, "indexFeedLike: " + indexFeedLike);
                        }
                        delta = -1;
                    }
                    long countLike = list.get(i).getFeedContent().getCountLike();
                    countLike += delta;
                    fm.getFeedContent().setCountLike(countLike);
                }
            }
        }
        // Removal waits until after the loop so indexes stay valid during iteration.
        if (indexFeedLike != -1) {
            list.remove(indexFeedLike);
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Installs a scroll listener, wrapped by the application's pause-on-scroll listener, that asks
     * for the next page when the user scrolls down to the end of the list.
     */
    private void setListviewListener() {
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                Log.d(TAG, "onScrollStateChanged " + scrollState);
                super.onScrollStateChanged(recyclerView, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkAndSetAlphaActionBar();
                if (dy > 0) { //check for scroll down
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewFeed.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // With 5 children visible, the first at position 20 and 25 items in all, 5 +
                    // 20 >= 25, so a page is requested, provided none is loading, posts exist and
                    // the end hasn't been reached.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        if (!isLoading && !mFeedBusiness.getListFeedProfile().isEmpty() &&
                                !noMoreFeed) {
                            Log.i(TAG, "needToLoad");
                            onLoadMore();
                        }
                    }
                }
            }
        };
        mRecyclerViewFeed.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(onScrollListener));
    }

    /**
     * Changes the share count by shareNumber for every loaded post with the same URL, and sets the
     * share flag to 1 when shareNumber is 1 and to 0 otherwise. handleShareLink calls it with 1 to
     * mark a share and with -1 to undo one, so a count of 7 goes to 8 and back to 7.
     */
    private void setShareFeed(FeedModelOnMedia feedModel, int shareNumber) {
        String url = feedModel.getFeedContent().getUrl();
        ArrayList<FeedModelOnMedia> list = mFeedBusiness.getListFeedProfile();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFeedContent().getUrl().equals(url)) {
                long countShare = list.get(i).getFeedContent().getCountShare();
                countShare += shareNumber;
                list.get(i).getFeedContent().setCountShare(countShare);
                if (shareNumber == 1) {
                    list.get(i).setIsShare(1);
                } else {
                    list.get(i).setIsShare(0);
                }
            }
        }
        mFeedAdapter.notifyDataSetChanged();
    }

    private void setOldClickListener() {

    }

    /**
     * Wires the header and toolbar controls; it must run after findComponentViews, because the
     * listeners are set on the views found there.
     */
    private void setViewListeners() {
        setEditStatusListener();
        setAvatarImageClickListener();
        setListviewListener();
        setImgAvatarListener();
        setImageUploadListener();
        setAbEditProfileListener();

        // The post prompt, the photo button and the link button all open the post screen with
        // type_fragment 10; only the photo button also adds action_type 1.
        tvPostContent.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            startActivity(intent);
        });

        mViewPostPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            intent.putExtra("action_type", 1);
            startActivity(intent);
        });
        mViewPostLink.setOnClickListener(view -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            startActivity(intent);
        });
        vEditStatus.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.navigateToEditStatus();
            }
        });
    }


    /**
     * Handles a tap on a tagged user name, acting only on alternate calls. With enableClickTag
     * true it opens that user, unless it is the signed-in account, and clears the flag; the next
     * call only sets the flag again. The user is opened as a record with type 0, built from the
     * tag's number and name.
     */
    @Override
    public void OnClickUser(String friendJid, String name) {
        if (enableClickTag) {
            enableClickTag = false;
            Log.i(TAG, "msisdn: " + friendJid);
            if (!friendJid.equals(mAccountBusiness.getJidNumber())) {
                UserInfo userInfo = new UserInfo();
                userInfo.setMsisdn(friendJid);
                userInfo.setName(name);
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);
                eventOnMediaHelper.processUserClick(userInfo);
            }
        } else {
            enableClickTag = true;
        }
    }

    /**
     * Shows the upload choices with the camera first and the gallery second. Their ids, 113 and
     * 112, come back to onIconClickListener, which reads the typeUploadImage value set beforehand.
     */
    private void showPopupUploadImage() {
        ArrayList<ItemContextMenu> listMenu = new ArrayList<>();
        ItemContextMenu subItem3 = new ItemContextMenu(mRes.getString(R.string.select_from_gallery),
                -1, null, 112);
        ItemContextMenu subItem4 = new ItemContextMenu(mRes.getString(R.string.capture_image),
                -1, null, 113);
        listMenu.add(subItem4);
        listMenu.add(subItem3);
        PopupHelper.getInstance().showContextMenu(mParentActivity, null, listMenu, this);
    }

    /**
     * Opens comments through the host's feed interface when one is attached.
     */
    public void displayCommentStatusFragment(FeedModelOnMedia feedModel) {
        if (feedInterface != null) {
            feedInterface.navigateToComment(feedModel);
        }
    }

    /**
     * Reloads the current account and redraws the header: both avatars, then status, name, gender
     * icon and age, and finally the album thumbnails. With no current account, only the thumbnails
     * are refreshed.
     */
    public void drawProfile() {
        Log.i(TAG, "drawProfile");
        // get Account
        mReengAccount = mAccountBusiness.getCurrentAccount();
        if (mReengAccount != null) {
            mApplication.getAvatarBusiness().setMyAvatar(mImgAvatarPostOM, mTvwAvatarPostOM, mTvwAvatarPostOM,
                    mApplication.getReengAccountBusiness().getCurrentAccount(), null);
            // avatar
            mApplication.getAvatarBusiness().setMyAvatar(mImgProfileAvatar, mReengAccount);
            String status = mReengAccount.getStatus();
            String name = mReengAccount.getName();

            // An empty status hides the line; otherwise the text is drawn with emoticons, passing
            // its hash code.
            if (TextUtils.isEmpty(status)) {
                mTvwProfileStatus.setVisibility(View.GONE);
            } else {
                mTvwProfileStatus.setVisibility(View.VISIBLE);
                mTvwProfileStatus.setEmoticonStatus(mParentActivity, status, status.hashCode(), status);
            }
            mTvwProfileName.setText(name);

            // Gender 0 shows the female icon; any other value shows the male icon.
            if (mReengAccount.getGender() == 0) {
                mImgSex.setImageResource(R.drawable.ic_v5_profile_female);
            } else {
                mImgSex.setImageResource(R.drawable.ic_v5_profile_male);
            }
            // Age comes from the birthday string when there is one, otherwise from the stored
            // birthday value. A failure there, or no birthday at all, leaves 0, and an age of 0 or
            // less hides the age line.
            int old = 0;
            if (!TextUtils.isEmpty(mReengAccount.getBirthdayString())) {
                long birthday = TimeHelper.convertBirthdayStringToLong(mReengAccount.getBirthdayString());
                old = TimeHelper.getOldFromBirthday(birthday);
            } else if (mReengAccount.getBirthday() != null) {
                try {
                    old = TimeHelper.getOldFromBirthday(mReengAccount.getBirthdayLong());
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    old = 0;
                }
            }
            if (old <= 0) {
                mTvwAge.setVisibility(View.GONE);
            } else {
                mTvwAge.setText(String.format(mParentActivity.getString(R.string.mc_profile_age), old));
                mTvwAge.setVisibility(View.VISIBLE);
            }

        }
        setBackgroundStatus();
        displayCoverAndProfile();
    }

    /**
     * Shares a post. A post already shared, or a missing connection, gets a toast and nothing
     * else. The share shows at once through setShareFeed(+1) and is undone with setShareFeed(-1)
     * if the reply has a code other than 200, has no code, can't be parsed, or the request fails.
     */
    public void handleShareLink(FeedModelOnMedia feedModel) {
        if (feedModel.getIsShare() == 1) {
            mParentActivity.showToast(R.string.onmedia_already_shared);
            return;
        } else if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        // update share state
        setShareFeed(feedModel, 1);
        rest.logAppV6(feedModel.getFeedContent().getUrl(),
                "",
                feedModel.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.SHARE,
                "", feedModel.getBase64RowId(), "",
                null,
                s -> {
                    Log.i(TAG, "actionShare: onresponse: " + s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("code")) {
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                mParentActivity.showToast(R.string.onmedia_share_success);
                            } else {
                                // reset last state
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
                },
                volleyError -> {
                    // reset last state
                    setShareFeed(feedModel, -1);
                    mParentActivity.showToast(R.string.e601_error_but_undefined);
                });
    }

    /**
     * Feed change notice from ListenerHelper; only the refresh flag is used, to decide whether to
     * scroll.
     */
    @Override
    public void notifyFeedOnMedia(boolean newFeed, boolean resfresh) {
        Log.i(TAG, "notifyFeedOnMedia: " + newFeed + " selection: " + resfresh);
        notifyNewFeed(resfresh);
    }


    /**
     * Posts to the UI thread before touching the adapter; with selection true it also scrolls to
     * adapter position 1.
     */
    public void notifyNewFeed(boolean selection) {
        mParentActivity.runOnUiThread(() -> {
            Log.i(TAG, "notify nowwwwwwwwwwwwww");
            mFeedAdapter.notifyDataSetChanged();
            if (selection) mRecyclerViewFeed.scrollToPosition(1);
        });
    }


    /**
     * A successful result for request code 1 redraws the header; other codes and cancelled results
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // ve lai man hinh profile
                drawProfile();
            }
        }

    }

    /**
     * Gathers the host and the application-wide business objects so every later step can rely on
     * them; onCreate and onCreateView run after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProfileActivity; any other activity fails this cast.
        mParentActivity = (ProfileActivity) getActivity();
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mReengAccount = mAccountBusiness.getCurrentAccount();
        mImageProfileBusiness = mApplication.getImageProfileBusiness();
        mRes = mApplication.getResources();
        uploadLimited = true;

        try {
            mListener = mParentActivity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(mParentActivity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        try {
            feedInterface = mParentActivity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(mParentActivity.toString() +
                    " must implement ConnectionFeedInterface");
        }
        mFeedBusiness = mApplication.getFeedBusiness();
        // A new web service client for each attach, used for the timeline, delete and share
        // requests.
        rest = new WSOnMedia(mApplication);
    }

    /**
     * Redraws both avatars from the current account on the handler; before onResume or after
     * onDetach the notice is dropped.
     */
    @Override
    public void onAvatarChange(final String status) {
        if (mHandler != null) {
            mHandler.post(() -> {
                mApplication.getAvatarBusiness().setMyAvatar(mImgAvatarPostOM,
                        mTvwAvatarPostOM,
                        mTvwAvatarPostOM,
                        mApplication.getReengAccountBusiness().getCurrentAccount(), null);
                mApplication.getAvatarBusiness()
                        .setMyAvatar(mImgProfileAvatar, mApplication.getReengAccountBusiness().getCurrentAccount());

            });
        }

    }

    @Override
    public void onBtnUploadClicked() {
        if (mImageProfileBusiness.getMaxAlbumImages() <= 0 && mImageProfileBusiness.getMaxAlbumImages() > 0) {
            mParentActivity.showToast(String.format(getString(
                    R.string.upload_image_maximum), mImageProfileBusiness.getMaxAlbumImages()), 1);
        } else {
            // The mode is set before the popup opens, so the gallery and camera handlers apply the
            // album limit check for this upload.
            typeUploadImage = 2;
            showPopupUploadImage();
        }
    }

    @Override
    public void onChannelCreate(Channel channel) {

    }

    /**
     * Copies the follow state and follower count into every loaded post whose channel id matches,
     * then redraws once if anything changed.
     */
    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        if (channel != null && mFeedAdapter != null) {
            int count = mFeedAdapter.getItemCount();
            boolean needNotify = false;
            for (int i = 0; i < count; i++) {
                if (mFeedAdapter.getItem(i) instanceof FeedModelOnMedia) {
                    FeedContent feedContent = ((FeedModelOnMedia) mFeedAdapter.getItem(i)).getFeedContent();
                    if (feedContent != null && feedContent.getChannel() != null && !TextUtils.isEmpty(feedContent.getChannel().getId())
                            && feedContent.getChannel().getId().equals(channel.getId())) {
                        feedContent.getChannel().setFollow(channel.isFollow());
                        feedContent.getChannel().setNumFollow(channel.getNumFollow());
                        needNotify = true;
                    }
                }
            }
            if (needNotify) {
                mFeedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onChannelUpdate(Channel channel) {

    }

    @Override
    public void onClickButtonTotal(View view, FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleShareTotal(view, feedModel, gaCategoryId, gaActionId);
    }

    @Override
    public void onClickCommentFeed(FeedModelOnMedia feedModel) {
        displayCommentStatusFragment(feedModel);
    }

    @Override
    public void onClickImageItem(FeedModelOnMedia feedModel, int position) {
        eventOnMediaHelper.handleClickImage(feedModel, position, 1);
    }

    /**
     * Toggles a like: the local state flips first through setLikeFeed, then the URL and action are
     * handed to FeedBusiness. A liked post (flag 1) sends UNLIKE; any other value sends LIKE.
     */
    @Override
    public void onClickLikeFeed(FeedModelOnMedia feedModel) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        boolean isLikeState = feedModel.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp action;
        if (isLikeState) {
            action = FeedModelOnMedia.ActionLogApp.UNLIKE;
        } else {
            action = FeedModelOnMedia.ActionLogApp.LIKE;
        }
        // update like state
        setLikeFeed(feedModel, !isLikeState);
        mFeedBusiness.addUrlActionLike(feedModel.getFeedContent().getUrl(),
                feedModel.getBase64RowId(),
                action,
                feedModel.getFeedContent());
    }

    @Override
    public void onClickMediaItem(FeedModelOnMedia feedModel) {
        // Passes the feed interface and this fragment as the icon listener, so menus opened from a
        // media item report back to onIconClickListener.
        eventOnMediaHelper.handleClickMediaItem(feedModel, gaCategoryId, gaActionId, feedInterface, iconListener);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia feedModel) {
        // The options menu reports its choice back to onIconClickListener.
        eventOnMediaHelper.handleClickMoreOption(feedModel, this);
    }

    @Override
    public void onClickShareFeed(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.showPopupContextMenuShare(feedModel, this);
    }

    @Override
    public void onClickSuggestFriend(UserInfo userInfo) {

    }

    /**
     * Opens another user's page; a null user or the account's own number is ignored.
     */
    @Override
    public void onClickUser(UserInfo userInfo) {
        if (userInfo != null && !userInfo.getMsisdn().equals(mAccountBusiness.getJidNumber())) {
            eventOnMediaHelper.processUserClick(userInfo);
        }
    }

    /**
     * On a switch to landscape or portrait, redraws the feed if it has any items.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) &&
                mFeedAdapter != null && mFeedAdapter.getItemCount() != 0) {
            mFeedAdapter.notifyDataSetChanged();
            Log.i(TAG, "notify when resume");
        }

        Log.d(TAG, "newConfig=" + newConfig.orientation);
    }

    @Override
    public void onCoverChange(String status) {

    }

    @Override
    public void onRequestFacebookChange(String name, String birthday, int gender) {

    }

    @Override
    public void onStartUpload() {

    }

    /**
     * Sets the resource ids and icon listener, and builds the event helper from the host set in
     * onAttach.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategoryId = R.string.ga_category_onmedia;
        gaActionId = R.string.ga_onmedia_action_my_profile;
        iconListener = this;
        eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
    }

    /**
     * Builds the screen in order: views, adapter, listeners and header, then the first page
     * request when the OnMedia feature is enabled. It registers for feed notices here, removed in
     * onStop, and with the listener utils, removed in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        ListenerHelper.getInstance().addNotifyFeedOnMediaListener(this);
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        findComponentViews(rootView, inflater, container);
        initData();
        setViewListeners();
        drawProfile();

        listenerUtils = mApplication.getApplicationComponent().providerListenerUtils();
        listenerUtils.addListener(this);
        // load feed
        if (mApplication.getConfigBusiness().isEnableOnMedia()) {
            loadData("");
        }
        return rootView;
    }


    @Override
    public void onDeepLinkClick(FeedModelOnMedia feedModel, String deeplink) {
        eventOnMediaHelper.handleDeeplink(feedModel, deeplink);
    }

    @Override
    public void onDestroyView() {
        if (listenerUtils != null) {
            listenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Drops the host and the handler, so later profile, avatar and upload-end callbacks that post
     * through the handler do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        mHandler = null;
    }

    /**
     * Single callback for every popup and dialog this screen opens: menuId picks the action, and
     * entry carries the post where one applies.
     */
    @Override
    public void onIconClickListener(final View view, final Object entry, final int menuId) {

        // The album size and limit are read up front for the two upload cases.
        int totalImages = mImageProfileBusiness.getCurrentAlbumSize();
        Log.d(TAG, "totalImages : " + totalImages);
        Log.d(TAG, "maxSizeUpload : " + mImageProfileBusiness.getMaxAlbumImages());
        Log.d(TAG, "" + (typeUploadImage == 2) + " , " + uploadLimited + " , " +
                (totalImages >= mImageProfileBusiness.getMaxAlbumImages()) + " , " + (mImageProfileBusiness.getMaxAlbumImages() > 0));

        switch (menuId) {
            case 112: // select from gallery
                // In upload mode 2, with limits on and a positive maximum, a full album shows the
                // limit toast instead of opening the picker; a maximum of zero or less skips this
                // check.
                if (typeUploadImage == 2 && uploadLimited &&
                        totalImages >= mImageProfileBusiness.getMaxAlbumImages() &&
                        mImageProfileBusiness.getMaxAlbumImages() > 0) {
                    mParentActivity.showToast(String.format(getString(R.string.upload_image_maximum),
                            mImageProfileBusiness.getMaxAlbumImages()), 1);
                } else {
                    // The picker may select at most 10 images and no more than the free slots: a
                    // maximum of 20 with 15 used allows 5, and a maximum of 30 with 2 used allows
                    // 10.
                    int maxSizeCanSelect = Math.min(10, mImageProfileBusiness.getMaxAlbumImages() - totalImages);
                    mListener.openGallery(typeUploadImage, maxSizeCanSelect);
                }
                break;
            case 113: // capture image
                // mo camera
                if (typeUploadImage == 2 && uploadLimited &&
                        totalImages >= mImageProfileBusiness.getMaxAlbumImages() &&
                        mImageProfileBusiness.getMaxAlbumImages() > 0) {
                    mParentActivity.showToast(String.format(getString(R.string.upload_image_maximum),
                            mImageProfileBusiness.getMaxAlbumImages()), 1);
                } else {
                    mListener.takeAPhoto(typeUploadImage);
                }
                break;
            // Menu id 100 asks for confirmation first; the dialog then reports back with 209,
            // which deletes.
            case 100:
                confirmDelete((FeedModelOnMedia) entry);
                break;
            case 209:
                handleDeleteFeed((FeedModelOnMedia) entry);
                break;
            case 153:
                OnMediaHelper.shareFacebookOnMedia((FeedModelOnMedia) entry, mParentActivity);
                break;
            case 102: // copy link
                FeedModelOnMedia feedModelOnMedia = (FeedModelOnMedia) entry;
                TextHelper.copyToClipboard(mParentActivity, feedModelOnMedia.getFeedContent().getLink());
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;
            case 226: // copy status text
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                String textCopy = FeedBusiness.getTextTagCopy(feedModel.getUserStatus(), feedModel.getListTag());
                TextHelper.copyToClipboard(mParentActivity, textCopy);
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;
            case 101:
                handleEditFeed((FeedModelOnMedia) entry);
                break;
            case 192:
                handleShareLink((FeedModelOnMedia) entry);
                break;
            case 193:
                handleWriteStatus((FeedModelOnMedia) entry);
                break;
            case 215: // show list share
                FeedModelOnMedia feedModelListShare = (FeedModelOnMedia) entry;
                if (feedInterface != null && !TextUtils.isEmpty(feedModelListShare.getFeedContent().getUrl())) {
                    feedInterface.navigateToListShare(feedModelListShare.getFeedContent().getUrl());
                }
                break;
            case 135:
                FeedModelOnMedia feedModel1 = (FeedModelOnMedia) entry;
                eventOnMediaHelper.handleClickPopupExitListenTogether(feedModel1, feedInterface);
                break;
            // These two cases act only when the entry is a post.
            case 644:
                if (entry instanceof FeedModelOnMedia)
                    ShareUtils.sendToFriend(mParentActivity, (FeedModelOnMedia) entry);
                break;
            case 635:
                if (entry instanceof FeedModelOnMedia)
                    ShareUtils.shareWithIntent(mParentActivity, (FeedModelOnMedia) entry);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongClickStatus(FeedModelOnMedia feedModel) {
        if (feedModel != null) {
            eventOnMediaHelper.showPopupContextMenuLongClick(feedModel, this);
        }
    }

    /**
     * Removes the profile and upload listeners added in onResume.
     */
    @Override
    public void onPause() {
        ListenerHelper.getInstance().removeProfileChangeListener(this);
        ListenerHelper.getInstance().removeUploadImageListener(this);
        Log.i(TAG, "onpause profile");
        super.onPause();
    }

    /**
     * Adds a new post to the front of the main feed and the profile list and to the end of the
     * post list. A post already in the main feed, compared by equals, is ignored.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia feedModel) {
        if (mFeedAdapter != null && mFeedBusiness != null
                && !mFeedBusiness.getListFeed().contains(feedModel)) {
            Log.i(TAG, "onPostFeed");
            mFeedBusiness.getListFeed().add(0, feedModel);
            mFeedBusiness.getListPost().add(feedModel);
            mFeedBusiness.getListFeedProfile().add(0, feedModel);
            mFeedAdapter.setListFeed(mFeedBusiness.getListFeedProfile());
            mFeedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the header through the handler; the notice is dropped while the handler is null.
     */
    @Override
    public void onProfileChange() {
        if (mHandler != null) {
            mHandler.post(() -> {
                Log.d(TAG, "onProfileChange");
                drawProfile();
            });
        }
    }


    /**
     * Re-enables tag clicks, creates the handler if needed, registers the profile and upload
     * listeners (removed in onPause), redraws the header and refreshes the wrapped adapter when
     * there are posts.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        enableClickTag = true;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        ListenerHelper.getInstance().addProfileChangeListener(this);
        ListenerHelper.getInstance().addUploadImageListener(this);
        drawProfile();
        if (mFeedAdapter != null && mFeedAdapter.getItemCount() != 0) {
            mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            Log.i(TAG, "notify when resume");
        }
    }

    /**
     * Removes the feed notice listener added in onCreateView.
     */
    @Override
    public void onStop() {
        Log.i(TAG, "onStop profile");
        ListenerHelper.getInstance().removeNotifyFeedOnMediaListener(this);
        super.onStop();
    }

    /**
     * Tells other listeners about the new follow state first, then calls the channel API with the
     * channel's follow flag.
     */
    @Override
    public void onSubscribeChannel(FeedModelOnMedia feedModelOnMedia, Channel channel) {
        if (channel != null) {
            ApplicationController.self().getListenerUtils().notifyChannelSubscriptionsData(channel);
            ApplicationController.self().getApplicationComponent()
                    .providerChannelApi()
                    .callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
        }
    }

    /**
     * Hides the loading dialog at once, then shows the outcome through the handler; if the handler
     * is null, nothing else happens. Type 3 with images refreshes the thumbnails and reports the
     * count, type 2 shows the server message, and any other type shows a generic failure.
     */
    @Override
    public void onUploadEnd(final int type, final ArrayList<ImageProfile> listImage, final String message) {
        Log.i(TAG, "type= " + type + ". onUploadEnd");
        mParentActivity.hideLoadingDialog();
        if (mHandler != null) {
            mHandler.post(() -> {
                // 3: multiple images added, 2: upload limit exceeded
                if (type == 3) {
                    if (listImage == null || listImage.isEmpty()) {
                        mParentActivity.showToast(R.string.upload_image_profile_success3);
                    } else {
                        // The thumbnails are refreshed here through a later handler post and again
                        // directly below.
                        if (mHandler != null) mHandler.post(this::setListImageSmall);
                        int size = listImage.size();
                        if (size > 1) {
                            mParentActivity.showToast(String.format(mParentActivity.getString(R.string.upload_image_profile_success),
                                    size), 1);
                        } else {
                            mParentActivity.showToast(String.format(mParentActivity.getString(R.string.upload_image_profile_success),
                                    size), 1);
                        }
                        setListImageSmall();
                    }
                } else {
                    if (type == 2) {
                        String mes = message;
                        try {
                            // The message's characters are turned back into ISO-8859-1 bytes and
                            // decoded as UTF-8, so UTF-8 text that was read as Latin-1 comes out
                            // as intended. If this throws, the original message is kept, and an
                            // empty result falls back to the failure string.
                            mes = new String(mes.getBytes(StandardCharsets.ISO_8859_1),
                                    StandardCharsets.UTF_8);
                        } catch (Exception e) {
                            Log.e(TAG, "onUploadExceeded Exception", e);
                        }
                        if (!TextUtils.isEmpty(mes)) {
                            mParentActivity.showToast(mes, 1);
                        } else {
                            mParentActivity.showToast(R.string.upload_image_profile_fail);
                        }
                    } else {
                        mParentActivity.showToast(R.string.upload_image_profile_fail);
                    }
                }
            });
        }

    }

    /**
     * Only closes the loading dialog; the outcome message comes with onUploadEnd.
     */
    @Override
    public void onUploadFail(ImageProfile imageFail) {
        Log.i(TAG, "onUploadFail");
        mParentActivity.hideLoadingDialog();
    }

    @Override
    public void onUploadSuccess(ImageProfile image) {
        Log.i(TAG, "onUploadSuccess");
    }

    /**
     * Converts the post's channel into the video channel model; if that gives null, nothing opens.
     */
    @Override
    public void openChannelInfo(FeedModelOnMedia feedModel) {
        Channel channel = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
        if (channel == null) return;
        mApplication.getApplicationComponent().providesUtils().openChannelInfo(mParentActivity, channel);
    }

    @Override
    public void openPlayStore(FeedModelOnMedia feedModel, String url) {
        NavigateActivityHelper.navigateToPlayStore(mParentActivity, url);
    }

    /**
     * Re-binds the thumbnail taps, then shows the album row and draws the images into the three
     * thumbnail views, or hides the row when the album is null or empty.
     */
    public void setListImageSmall() {
        setImageClickListener();
        if (mImageProfileBusiness.getImageProfileList() != null && !mImageProfileBusiness.getImageProfileList().isEmpty()) {
            vPicProfile.setVisibility(View.VISIBLE);
            ProfileHelper.drawAlbum(mApplication, mImageProfileBusiness.getImageProfileList(),
                    vPic1, vPic2, vPic3, false);
        } else {
            vPicProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Actions the fragment asks of its host. The gallery and camera calls carry typeUploadImage,
     * and the gallery call also carries how many images may be picked.
     */
    public interface OnFragmentInteractionListener {
        void navigateToEditProfile();

        void navigateToEditStatus();

        void openGallery(int typeUpload, int maxImages);

        void openListImage();

        void takeAPhoto(int typeUpload);
    }

}
