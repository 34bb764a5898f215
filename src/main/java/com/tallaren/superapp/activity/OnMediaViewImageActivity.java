/*
 * Shows a swipeable full-screen pager of profile or feed images and, for the selected image,
 * fetches its feed detail to show like, comment and share counts and the posting time. Input comes
 * from the launching intent or a saved-state bundle in getData. drawView builds the adapter, and
 * every page selection (plus onCreate for the first page) calls getImageDetail, whose response
 * getModelFeed turns into mFeedModel before drawFeedContent renders it. Like, comment, share,
 * download and delete handlers all read listImage at currentPosition, so those two fields are the
 * state every action depends on.
 */
package com.tallaren.superapp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.PreviewImageProfileAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.UserApi;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.RestAllFeedContent;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.module.tab_home.utils.ImageBusiness;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissCallback;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissRelativeLayout;
import com.tallaren.superapp.ui.DragDismiss.SystemChromeFader;
import com.tallaren.superapp.ui.PreviewPager;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen xem chi tiết ảnh trên onmedia
 */

public class OnMediaViewImageActivity extends BaseSlidingFragmentActivity implements
        ClickListener.IconListener, InitDataListener, FeedOnMediaListener, UserApi.AvatarCallback, UserApi.RemoveAvatarCallback {
    /**
     * Tag used for every log line written by this screen.
     */
    private static final String TAG = OnMediaViewImageActivity.class.getSimpleName();
    /**
     * Used only by handleWriteStatus to open the post composer for a feed.
     */
    private EventOnMediaHelper eventOnMediaHelper;
    private ReengAccountBusiness mAccountBusiness;
    private ApplicationController mApplication;
    private Resources mRes;

    //component
    private PreviewPager mViewPager;
    private ImageView mImgBack, mImgOverFlow, mImgDownload, mImgLike, mImgComment, mImgShare;
    private TextView mTvwName, mTvwNumberImage, mTvwTime, mTvwPeopleLike, mTvwLike, mTvwComment, mTvwShare;

    //ab
    private View mLayoutAb, mLayoutLikeShare;

    //data
    private int currentPosition = 0;
    private ArrayList<ImageProfile> listImage = new ArrayList<>();
    private PreviewImageProfileAdapter mPreviewImageProfileAdapter;
    private ImageProfileBusiness imageProfileBusiness;
    /**
     * mMsisdn is compared to the account jid to decide whether these are the user's own images,
     * and it is sent with every getImageDetail call; itemType is sent there too and stamped onto
     * each returned FeedContent.
     */
    private String mMsisdn, mName, itemType;
    /**
     * True while the action bar and the like/share bar are hidden; a single tap on an image flips
     * it through showStatusBar or hideStatusBar.
     */
    private boolean isHideStatus = false;
    /**
     * Controls both the overflow icon's visibility in drawView and whether initBottomSheet adds
     * the delete entry.
     */
    private boolean showRemoveButton = false;
    /**
     * Read from the bundle or intent, both with a default of 0, so it stays at -1 only if neither
     * is read. A value of 0 or more makes drawView disable the adapter's own-image mode, selects
     * the lookup in getModelFeed and is forwarded to the comment screen.
     */
    private int feedFrom = -1;
    /**
     * Set only when mMsisdn equals the account jid; never reset to false afterwards.
     */
    private boolean isViewMyImageProfile;
    /**
     * Read only from the launching intent, not from the saved bundle; when true, deletion goes
     * through UserApi.removeAvatar instead of the album removal.
     */
    private boolean isOpenProfile = false;
    private Animation animFadeIn;
    private Animation animFadeOut;
    /**
     * Latest FeedContent from getImageDetail; set to null on each page change, so the like-list
     * link does nothing until the new response arrives.
     */
    private FeedContent currentFeedContent;
    private FeedModelOnMedia mFeedModel;
    /**
     * At most two likers are shown in the like title; setLikeFeed edits this list locally so the
     * title updates without a new request.
     */
    private ArrayList<UserInfo> currentListUserLike = new ArrayList<>();
    private FeedBusiness mFeedBusiness;
    private Handler mHandler;
    private WSOnMedia rest;
    private ElasticDragDismissRelativeLayout dragDismissLayout;
    /**
     * Collects the UserApi requests (avatars, avatar removal, album removal) so onDestroy can
     * dispose them together.
     */
    private CompositeDisposable compositeDisposable;

    //xu ly feed
    private boolean needAddToHashMap = false;
    /**
     * Rebuilt from scratch by initBottomSheet on every overflow tap.
     */
    private ArrayList<ItemContextMenu> mOverFlowItems = new ArrayList<>();

    /**
     * Registers for feed notifications while in the foreground; onPause removes the listener, so
     * notifyFeedOnMedia is called only between these two.
     */
    @Override
    public void onResume() {
        super.onResume();
        ListenerHelper.getInstance().addNotifyFeedOnMediaListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ListenerHelper.getInstance().removeNotifyFeedOnMediaListener(this);
    }


    /**
     * Order matters: initBusiness creates the business objects getData needs, getData fills
     * listImage that drawView reads, and drawView creates the adapter that setViewListener
     * attaches its click listener to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getData because getData may call getAvatars, which adds its request to
        // this container.
        compositeDisposable = new CompositeDisposable();
        setContentView(AppResources.layout.activity_view_image_onmedia);
        changeStatusBar(true);
        initBusiness();
        getData(savedInstanceState);
        // When the application data is not loaded yet, a loading dialog stays up until onDataReady
        // hides it.
        if (mApplication.isDataReady()) {
            initData();
        } else {
            ListenerHelper.getInstance().addInitDataListener(this);
            showLoadingDialog(null, AppResources.string.loading);
        }
        setViewComponent();
        drawView();
        setViewListener();

        //call api get detail img và draw ra
        rest.getImageDetail(listImage.get(currentPosition).getIdServerString(), mMsisdn, itemType, new Response.Listener<RestAllFeedContent>() {
            @Override
            public void onResponse(RestAllFeedContent response) {
                Log.i(TAG, "onResponse");
                currentFeedContent = response.getFeedContent();

                // A null feed content leaves mFeedModel unset, so tapping like or comment then
                // only shows the generic error toast.
                if (currentFeedContent == null) return;

                currentFeedContent.setItemType(itemType);
                currentListUserLike = response.getUserLikes();
                // Must run before drawFeedContent, which reads mFeedModel rather than the response
                // object.
                getModelFeed(response);
                drawFeedContent(currentListUserLike);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors are only logged; the counts and the time label stay empty.
                Log.i(TAG, "onErrorResponse");
            }
        });
        // Clears the translucent status flag and lets the window draw system bar backgrounds so
        // that the black colour set next is actually painted.
        Window window = OnMediaViewImageActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(OnMediaViewImageActivity.this.getApplicationContext(), AppResources.color.black));
    }

    /**
     * Binds every view used later; the time label starts hidden and is shown only by
     * drawFeedContent when the feed has a nonzero stamp.
     */
    private void setViewComponent() {
        mViewPager = (PreviewPager) findViewById(AppResources.id.viewpager_preview_image);
        mLayoutAb = findViewById(AppResources.id.layout_ab_view_img);
        mLayoutLikeShare = findViewById(AppResources.id.layout_view_image_like_share);
        mImgBack = (ImageView) findViewById(AppResources.id.img_ab_back);
        mImgDownload = (ImageView) findViewById(AppResources.id.img_ab_download);
        mImgOverFlow = (ImageView) findViewById(AppResources.id.img_ab_overflow);
        mTvwName = (TextView) findViewById(AppResources.id.tvw_ab_title);
        mTvwNumberImage = (TextView) findViewById(AppResources.id.tvw_ab_number_image);
        mTvwTime = (TextView) findViewById(AppResources.id.tvw_ab_time);
        mTvwTime.setVisibility(View.GONE);
        mTvwPeopleLike = (TextView) findViewById(AppResources.id.tvw_title_like);
        mTvwLike = (TextView) findViewById(AppResources.id.tvw_number_like);
        mTvwComment = (TextView) findViewById(AppResources.id.tvw_number_comment);
        mTvwShare = (TextView) findViewById(AppResources.id.tvw_number_share);
        mImgLike = (ImageView) findViewById(AppResources.id.img_like_feed);
        mImgComment = (ImageView) findViewById(AppResources.id.img_comment_feed);
        mImgShare = (ImageView) findViewById(AppResources.id.img_share_feed);
        dragDismissLayout = (ElasticDragDismissRelativeLayout) findViewById(AppResources.id.drag_dissmiss_layout);
        mTvwTime.setVisibility(View.GONE);
    }

    /**
     * Wires the page listener, the toolbar and action buttons, the single-tap toggle and the
     * drag-to-dismiss callbacks.
     */
    private void setViewListener() {
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mImgOverFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anonymous users get the login dialog instead of the menu.
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                    return;
                }
                // Rebuilding the items on each tap keeps the delete entry in step with the current
                // showRemoveButton value.
                initBottomSheet();
                if (!Utilities.notEmpty(listImage)) return;
                // Captured when the menu opens, so the share-list entry uses this image's id even
                // if the page changes while the sheet is shown.
                final ImageProfile imageProfile = listImage.get(currentPosition);

                new BottomSheetMenu(OnMediaViewImageActivity.this, true)
                        .setListItem(mOverFlowItems)
                        .setListener((code, entry) -> {
                            switch (code) {
                                // Code 241 is the delete entry that initBottomSheet adds only when
                                // showRemoveButton is true. The actual removal waits for the
                                // confirmation dialog, which answers through onIconClickListener
                                // with type 204.
                                case 241:
                                    if (currentPosition > listImage.size() || listImage.get(currentPosition) == null)
                                        return;
                                    // In the opened-profile avatar mode the last remaining avatar
                                    // cannot be deleted.
                                    if (isOpenProfile && listImage.size() == 1) {
                                        showToast(AppResources.string.must_keep_one_avatar);
                                        return;
                                    }
                                    String strYes = getString(AppResources.string.yes);
                                    String strNo = getString(AppResources.string.no);
                                    String title = getString(AppResources.string.remove_image_profile_title);
                                    String messageContent = getString(AppResources.string.remove_image_profile_msg);
                                    PopupHelper.getInstance().showDialogConfirm(OnMediaViewImageActivity.this, title, messageContent, strYes, strNo, OnMediaViewImageActivity.this, null, 204);
                                    break;
                                // Code 248 is the people-who-shared entry; it passes false to
                                // navigateToOnMediaLikeOrShare with the image id, while the like
                                // title passes true with the feed url.
                                case 248:
                                    Log.i(TAG, "onItemClick: list people share");
                                    NavigateActivityHelper.navigateToOnMediaLikeOrShare(OnMediaViewImageActivity.this, imageProfile.getIdServerString(), false);
                                    break;
                            }

                        })
                        .show();
            }
        });
        // A single tap on the image toggles both bars, using isHideStatus to pick the direction.
        mPreviewImageProfileAdapter.setImageClickListener(new PreviewImageProfileAdapter.ImageClickListener() {
            @Override
            public void isOneClick() {
                Log.i(TAG, "isonclick");
                if (isHideStatus) {
                    showStatusBar();
                } else {
                    hideStatusBar(true);
                }
            }
        });
        // The like button is disabled between a page change and the arrival of that page's detail,
        // through setEnableImageAction.
        mImgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "click like");
                onClickLikeFeed();
            }
        });

        mImgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "click commnt");
                onClickCommentFeed();
            }
        });

        // Sharing: an image with a local file is shared straight from that path; otherwise
        // downloadImageAndShare first fetches it into a cache file and then opens the same share
        // popup.
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                    return;
                }
                // Bounds are checked here because currentPosition can change on any page swipe or
                // deletion.
                if (Utilities.notEmpty(listImage)) {
                    if (currentPosition >= 0 && currentPosition < listImage.size()) {
                        final ImageProfile imageProfile = listImage.get(currentPosition);
                        if (imageProfile != null) {
                            if (Utilities.notEmpty(imageProfile.getImagePathLocal())) {
                                ReengMessage message = new ReengMessage();
                                message.setMessageType(ReengMessageConstant.MessageType.image);
                                message.setFilePath(imageProfile.getImagePathLocal());
                                message.setForwardingMessage(false);
                                ShareContentBusiness shareContentBusiness = new ShareContentBusiness(OnMediaViewImageActivity.this, message);
                                shareContentBusiness.setTypeSharing(6);
                                shareContentBusiness.setTitleDialogChooseContact(getString(AppResources.string.share));
                                shareContentBusiness.showPopupShareContent();
                            } else {
                                downloadImageAndShare(imageProfile);
                            }
                        }
                    }
                }
            }
        });

        // Works only after detail has arrived, since currentFeedContent is null until
        // getImageDetail answers and again after each page change.
        mTvwPeopleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //chuyen qua man hinh xem ai da like cai anh nay
                if (currentFeedContent != null && !TextUtils.isEmpty(currentFeedContent.getUrl())) {
                    NavigateActivityHelper.navigateToOnMediaLikeOrShare(OnMediaViewImageActivity.this, currentFeedContent.getUrl(), true);
                }
            }
        });

        // Both overrides only forward to the base callback and add no behaviour of their own;
        // SystemChromeFader is registered as a second listener next.
        dragDismissLayout.addListener(new ElasticDragDismissCallback() {
            @Override
            public void onDrag(float elasticOffset, float elasticOffsetPixels, float rawOffset, float rawOffsetPixels) {
                super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels);
            }

            @Override
            public void onDragDismissed() {
                super.onDragDismissed();
            }
        });
        dragDismissLayout.addListener(new SystemChromeFader(this));

        // Download: no url gives an error toast, a local file is copied into the gallery folder,
        // otherwise ImageBusiness downloads the url.
        mImgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share handler, this reads listImage without a bounds check.
                ImageProfile imageProfile = listImage.get(currentPosition);
                if (imageProfile == null || TextUtils.isEmpty(imageProfile.getImageUrl())) {
                    showToast(AppResources.string.e601_error_but_undefined);
                } else if (!TextUtils.isEmpty(imageProfile.getImagePathLocal())) {
                    saveImageToGallery(imageProfile.getImagePathLocal());
                } else {
                    String imageUrl = listImage.get(currentPosition).getImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageBusiness.downloadImagePreview(OnMediaViewImageActivity.this, imageUrl);
                    }
                }
            }
        });

    }


    /**
     * Posts through mHandler, which was created on the thread running onCreate, so the dialog and
     * initData run on that thread; nothing happens if initBusiness has not yet created the
     * handler.
     */
    @Override
    public void onDataReady() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog();
                    initData();
                }
            });
        }
    }

    @Override
    public void onPostFeed(FeedModelOnMedia entry) {

    }

    /**
     * isPost is only logged; any feed change just redraws the current image's counts from
     * mFeedModel.
     */
    @Override
    public void notifyFeedOnMedia(boolean isPost, boolean isFinish) {
        Log.i(TAG, "notifyFeedOnMedia: " + isPost + " selection: " + isFinish);
        notifyNewFeed(isFinish);
    }

    private void initData() {
    }

    @Override
    public void onGetAvatarCompleted() {

    }

    /**
     * Replaces the list only when the server returns more than one avatar; with zero or one, the
     * list from the intent stays.
     */
    @Override
    public void onGetAvatarSuccess(ArrayList<ImageProfile> imageProfiles) {
        if (mApplication != null && imageProfiles != null && imageProfiles.size() > 1) {
            listImage.clear();
            listImage.addAll(imageProfiles);
            for (ImageProfile image : listImage) {
                // Each url is prefixed with the image domain from UrlConfigHelper before the
                // adapter sees it.
                image.setImageUrl(UrlConfigHelper.getInstance(mApplication).getDomainImage() + image.getImageUrl());
            }
            mPreviewImageProfileAdapter.setListImage(listImage);
            mPreviewImageProfileAdapter.notifyDataSetChanged();
            mViewPager.setAdapter(mPreviewImageProfileAdapter);
            mViewPager.setCurrentItem(0);
            // Called directly so the first avatar's detail is fetched and the feed state reset,
            // instead of depending on setCurrentItem to fire the listener.
            if (onPageChangeListener != null)
                onPageChangeListener.onPageSelected(mViewPager.getCurrentItem());
            // Example: with 5 avatars the counter reads "1/5" followed by the localized image
            // label.
            String pageText = "1" + "/" + listImage.size() + " " + getResources().getString(AppResources.string.message_image);
            mTvwNumberImage.setText(pageText);
        }
    }

    @Override
    public void onGetAvatarError(String errorCode) {

    }

    /**
     * A saved bundle takes priority over the intent; isOpenProfile and the avatar fetch come only
     * from the intent path.
     */
    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("position");
            mName = savedInstanceState.getString("name");
            mMsisdn = savedInstanceState.getString("msisdn");
            listImage = (ArrayList<ImageProfile>) savedInstanceState.getSerializable("list_image");
            itemType = savedInstanceState.getString("item_type");
            feedFrom = savedInstanceState.getInt("feed_from");
        } else {
            currentPosition = getIntent().getIntExtra("position", 0);
            mName = getIntent().getStringExtra("name");
            mMsisdn = getIntent().getStringExtra("msisdn");
            listImage = (ArrayList<ImageProfile>) getIntent().getSerializableExtra("list_image");
            itemType = getIntent().getStringExtra("item_type");
            feedFrom = getIntent().getIntExtra("feed_from", 0);
            isOpenProfile = getIntent().getBooleanExtra("isOpenProfile", false);
            // In avatar mode the intent list is shown first and replaced later by
            // onGetAvatarSuccess.
            if (itemType.equals("profile_avatar") && isOpenProfile) {
                getAvatars(mMsisdn);
            }
        }
        // A null list falls back to the account's own profile image list from
        // ImageProfileBusiness, and then deletion is offered.
        if (listImage == null) {
            listImage = imageProfileBusiness.getImageProfileList();
            showRemoveButton = true;
        }
        // For the user's own images the first image's typeImage decides deletion: 1 hides it
        // unless isOpenProfile, 0 shows it, any other value leaves the earlier setting. Example:
        // own profile, first image of type 1, isOpenProfile false, so the overflow icon is hidden.
        if (mMsisdn.equals(mAccountBusiness.getJidNumber())) {
            isViewMyImageProfile = true;
            if (listImage.get(0).getTypeImage() == 1 && !isOpenProfile) {
                showRemoveButton = false;
            } else if (listImage.get(0).getTypeImage() == 0) {
                showRemoveButton = true;
            }
        }
        // With several images, every fetched feed model is built and registered fresh in
        // getModelFeed instead of looked up.
        if (listImage.size() > 1) {
            needAddToHashMap = true;
        }

        Log.i(TAG, "name: " + mName + " | jid: " + mMsisdn + " | pos: " + currentPosition + " | itemType: " + itemType + " | showRemove: " + showRemoveButton + " | isViewMyProfile: " + isViewMyImageProfile);
    }


    /**
     * The outcome arrives through this activity's onGetAvatarSuccess, onGetAvatarError or
     * onGetAvatarCompleted.
     */
    private void getAvatars(String mMsisdn) {
        mApplication.getApplicationComponent().provideUserApi().getAvatars(compositeDisposable, mMsisdn, this);
    }

    /**
     * Creates the business objects, the request helper, the handler and the two fade animations;
     * must run before getData.
     */
    private void initBusiness() {
        mApplication = (ApplicationController) getApplication();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        imageProfileBusiness = mApplication.getImageProfileBusiness();
        mFeedBusiness = mApplication.getFeedBusiness();
        mRes = getResources();
        rest = new WSOnMedia(mApplication);
        mHandler = new Handler();
        eventOnMediaHelper = new EventOnMediaHelper(this);
        animFadeIn = AnimationUtils.loadAnimation(this, AppResources.anim.fade_in);
        // Fade-in makes both bars visible when it starts, so they are shown for the whole
        // animation.
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLayoutAb.setVisibility(View.VISIBLE);
                mLayoutLikeShare.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animFadeOut = AnimationUtils.loadAnimation(this, AppResources.anim.fade_out);
        // Fade-out hides both bars only when it ends, so they stay gone once the animation
        // finishes.
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutAb.setVisibility(View.GONE);
                mLayoutLikeShare.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Each selection resets the feed state and fetches the new image's detail.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Cleared first so like and comment taps on the new page show an error toast rather
            // than act on the previous image's model.
            mFeedModel = null;
            currentListUserLike = new ArrayList<>();
            currentPosition = i;
            // Pages are zero-based, so selecting index 2 of 5 shows "3/5".
            String pageText = i + 1 + "/" + listImage.size() + " " + getResources().getString(AppResources.string.message_image);
            mTvwNumberImage.setText(pageText);
            // The action buttons stay disabled until drawFeedContent runs for this page.
            setEnableImageAction(false);
            currentFeedContent = null;
            //call api lay chi tiet anh và redraw lai
            rest.getImageDetail(listImage.get(i).getIdServerString(), mMsisdn, itemType, new Response.Listener<RestAllFeedContent>() {
                @Override
                public void onResponse(RestAllFeedContent response) {
                    Log.i(TAG, "onResponse");
                    currentFeedContent = response.getFeedContent();

                    if (currentFeedContent == null) return;

                    currentFeedContent.setItemType(itemType);
                    currentListUserLike = response.getUserLikes();
                    getModelFeed(response);
                    drawFeedContent(currentListUserLike);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // On error the buttons stay disabled for this page.
                    Log.e(TAG, "VolleyError", volleyError);
                }
            });
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Sets the title and counter, attaches the adapter at currentPosition and sets the visibility
     * of the overflow and download icons.
     */
    private void drawView() {
        mTvwName.setText(mName);
        String title = currentPosition + 1 + "/" + listImage.size() + " " + getResources().getString(AppResources.string.message_image);
        mTvwNumberImage.setText(title);
        mPreviewImageProfileAdapter = new PreviewImageProfileAdapter(mApplication, listImage);
        mViewPager.setAdapter(mPreviewImageProfileAdapter);
        mViewPager.setCurrentItem(currentPosition);
        // The adapter's own-image mode follows isViewMyImageProfile only when feedFrom is
        // negative, which needs a negative value passed explicitly.
        if (feedFrom >= 0) {
            mPreviewImageProfileAdapter.setViewMyImage(false);
        } else {
            mPreviewImageProfileAdapter.setViewMyImage(isViewMyImageProfile);
        }
        mImgOverFlow.setVisibility(showRemoveButton ? View.VISIBLE : View.GONE);
        mImgDownload.setVisibility(View.VISIBLE);
    }


    /**
     * Cancels any running fade on both bars before starting the fade-in; one Animation instance
     * drives both views.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showStatusBar() {
        Log.i(TAG, "show");
        isHideStatus = false;
        mLayoutAb.clearAnimation();
        mLayoutLikeShare.clearAnimation();
        mLayoutAb.startAnimation(animFadeIn);
        mLayoutLikeShare.startAnimation(animFadeIn);
    }

    /**
     * Without animation both bars are hidden immediately.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void hideStatusBar(boolean hasAnimation) {
        Log.i(TAG, "hide");
        isHideStatus = true;
        if (hasAnimation) {
            mLayoutAb.clearAnimation();
            mLayoutLikeShare.clearAnimation();
            mLayoutAb.startAnimation(animFadeOut);
            mLayoutLikeShare.startAnimation(animFadeOut);
        } else {
            mLayoutAb.setVisibility(View.GONE);
            mLayoutLikeShare.setVisibility(View.GONE);
        }
    }

    //feed
    private void drawFeedContent(ArrayList<UserInfo> listUserLike) {
        if (mFeedModel == null) return; //chua co chi tiet feed
        FeedContent feedContent = mFeedModel.getFeedContent();
        if (feedContent == null) return;

        // Buttons are turned back on only once a model with content exists.
        setEnableImageAction(true);

        //time
        if (feedContent.getStamp() != 0) {
            mTvwTime.setVisibility(View.VISIBLE);
            String time = TimeHelper.caculateTimeFeed(mApplication, feedContent.getStamp(), mFeedBusiness.getDeltaTimeServer());
            mTvwTime.setText(time);
        } else {
            mTvwTime.setVisibility(View.GONE);
        }
        //like cmt
        String numberLikeShow = Utilities.shortenLongNumber(feedContent.getCountLike());
        String numberCmtShow = Utilities.shortenLongNumber(feedContent.getCountComment());
        String numberShareShow = Utilities.shortenLongNumber(feedContent.getCountShare());
        mTvwLike.setText(numberLikeShow);
        mTvwComment.setText(numberCmtShow);
        mTvwShare.setText(numberShareShow);

        //like->doi mau
        if (mFeedModel.getIsLike() == 1) {
            mImgLike.setBackgroundResource(AppResources.drawable.ic_onmedia_like_press);
        } else {
            mImgLike.setBackgroundResource(AppResources.drawable.ic_onmedia_like);
        }

        // The liker list and the like count are combined into an HTML title rendered in white.
        String title = OnMediaHelper.getTitleLikeInHtml(feedContent.getCountLike(), listUserLike, mApplication, "#FFFFFF");
        mTvwPeopleLike.setText(TextHelper.fromHtml(title));
    }

    /**
     * Opens OnMediaActivityNew with the feed url and content; needs a loaded model, otherwise
     * shows an error toast.
     */
    private void onClickCommentFeed() {
        if (mFeedModel == null || mFeedModel.getFeedContent() == null) {
            showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        FeedContent feedContent = mFeedModel.getFeedContent();
        Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 9);
        intent.putExtra("feed_type", 3);
        intent.putExtra("data", feedContent.getUrl());
        intent.putExtra("content_data", feedContent);
        // Passes 3 when the model was registered through addFeedToHashMap, otherwise forwards
        // feedFrom unchanged.
        if (needAddToHashMap) {
            intent.putExtra("feed_from", 3);
        } else {
            intent.putExtra("feed_from", feedFrom);
        }
        startActivity(intent, true);
    }

    /**
     * Updates the icon, count and liker list locally first, then queues the like or unlike with
     * FeedBusiness; the toggle is based on the current isLike value.
     */
    private void onClickLikeFeed() {
        if (mFeedModel == null || mFeedModel.getFeedContent() == null) {
            showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        FeedContent feedContent = mFeedModel.getFeedContent();
        if (!NetworkHelper.isConnectInternet(OnMediaViewImageActivity.this)) {
            showToast(AppResources.string.no_connectivity_check_again);
            return;
        }

        boolean isCurrentLike = (mFeedModel.getIsLike() == 1);
        FeedModelOnMedia.ActionLogApp type = (isCurrentLike) ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        setLikeFeed(!isCurrentLike);
        mFeedBusiness.addUrlActionLike(feedContent.getUrl(), mFeedModel.getBase64RowId(), type, mFeedModel.getFeedContent());
    }

    /**
     * Requires mFeedModel and its content to be non-null, which onClickLikeFeed checks before
     * calling.
     */
    private void setLikeFeed(boolean like) {
        FeedContent feedContent = mFeedModel.getFeedContent();
        //like->doi mau
        if (like) {
            mFeedModel.setIsLike(1);
            mImgLike.setBackgroundResource(AppResources.drawable.ic_onmedia_like_press);
            feedContent.setCountLike(feedContent.getCountLike() + 1);//tang like len 1 cai
        } else {
            mFeedModel.setIsLike(0);
            mImgLike.setBackgroundResource(AppResources.drawable.ic_onmedia_like);
            feedContent.setCountLike(feedContent.getCountLike() - 1);//giam like 1 cai
        }
        //lay danh sach userlike
        // Nếu like: thêm bản thân lên đầu    , nếu 2 người trở lên thì lấy 2 người đầu tiên
        // Unlike: Nếu 1 người và là bản thân -> size zero, nếu 2 người thì loại bản thân (nếu có là 1)
        if (like) {
            // Example: likers [A, B], like adds the user in front giving [me, A, B], size 3 is
            // over 2, so the list becomes [me, A].
            currentListUserLike.add(0, new UserInfo(mAccountBusiness.getJidNumber(), mAccountBusiness.getUserName()));
            if (currentListUserLike.size() > 2) {
                ArrayList<UserInfo> listTmp = new ArrayList<>();
                listTmp.add(0, currentListUserLike.get(0));
                listTmp.add(1, currentListUserLike.get(1));
                currentListUserLike = listTmp;
            }
        } else {
            //neu dung thi remove ko thi cu the
            if (currentListUserLike.size() == 0) {
                Log.i(TAG, "Loi roi, size phai khac 0");
            } else if (currentListUserLike.size() == 1) {
                currentListUserLike.clear();
            } else if (currentListUserLike.size() == 2) {
                int removeIndex = -1;
                for (int temp = 0; temp < currentListUserLike.size(); temp++) {
                    if (currentListUserLike.get(temp).getMsisdn().equals(mAccountBusiness.getJidNumber())) {
                        removeIndex = temp;
                        break;
                    }
                }
                if (removeIndex != -1)
                    currentListUserLike.remove(removeIndex);
            } else {
                Log.i(TAG, "Loi roi, size phai < 3");
            }
        }

        // Redraws the title and like count from the locally changed values without a request.
        String title = OnMediaHelper.getTitleLikeInHtml(feedContent.getCountLike(), currentListUserLike, mApplication, "#FFFFFF");
        mTvwPeopleLike.setText(TextHelper.fromHtml(title));
        String countLike = Utilities.shortenLongNumber(feedContent.getCountLike());
        mTvwLike.setText(countLike);
    }

    /**
     * Refuses when already shared or offline; otherwise logs a SHARE action through logAppV6 and
     * treats a JSON reply with code 200 as success.
     */
    private void handleShareNow(final FeedModelOnMedia entry) {
        if (entry.getIsShare() == 1) {
            showToast(AppResources.string.onmedia_already_shared);
        } else if (!NetworkHelper.isConnectInternet(this)) {
            showToast(AppResources.string.no_connectivity_check_again);
        } else {
            String url = entry.getFeedContent().getUrl();
            rest.logAppV6(url, "", entry.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE, "", entry.getBase64RowId(), "",
                    null, object -> {
                        // The success callback receives an Object that is cast to a String holding
                        // the JSON body.
                        String response = (String) object;
                        Log.i(TAG, "handleShareNow: onresponse: " + response);
                        try {
                            JSONObject result;
                            result = new JSONObject(response);
                            if (result.has("code")) {
                                int code = result.getInt("code");
                                if (code == 200) {
                                    showToast(AppResources.string.onmedia_share_success);
                                    // On success only mFeedModel's share flag and count are
                                    // updated, then the counts are redrawn.
                                    if (mFeedModel != null) {
                                        mFeedModel.setIsShare(1);
                                        long curCountShare = mFeedModel.getFeedContent().getCountShare();
                                        mFeedModel.getFeedContent().setCountShare(curCountShare + 1);
                                        drawFeedContent(currentListUserLike);
                                    }
                                } else {
                                    showToast(AppResources.string.e601_error_but_undefined);
                                }
                            } else {
                                showToast(AppResources.string.e601_error_but_undefined);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e);
                            showToast(AppResources.string.e601_error_but_undefined);
                        }
                    }, error -> {
                        showToast(AppResources.string.e601_error_but_undefined);
                    });
        }
    }

    /**
     * Opens the post composer with the feed content and its base64 row id.
     */
    private void handleWriteStatus(FeedModelOnMedia entry) {
        eventOnMediaHelper.navigateToPostOnMedia(this, entry.getFeedContent(),
                "", entry.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Receives icon clicks and dialog confirmations; type 204 is the id this screen gave to its
     * delete confirmation dialog.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int type) {
        switch (type) {
            case 193: //write status
                handleWriteStatus((FeedModelOnMedia) entry);
                break;
            case 192: //share now
                handleShareNow((FeedModelOnMedia) entry);
                break;
            case 204:
                // Avatar removal is keyed by the image's time value; a null image or a time of 0
                // goes straight to onRemoveFail.
                if (isOpenProfile) {
                    ImageProfile imageProfile = listImage.get(currentPosition);
                    if (imageProfile == null || imageProfile.getTime() == 0L) {
                        onRemoveFail("");
                        return;
                    }
                    mApplication.getApplicationComponent().provideUserApi().removeAvatar(compositeDisposable,
                            String.valueOf(imageProfile.getTime()), OnMediaViewImageActivity.this);
                } else {
                    // Album removal goes through removeImageProfile with the current index.
                    removeImageProfile(listImage.get(currentPosition), currentPosition);
                }
                break;
            case 215:
                // Opens the list of people who shared the feed only when it has a url.
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                if (!TextUtils.isEmpty(feed.getFeedContent().getUrl())) {
                    NavigateActivityHelper.navigateToOnMediaLikeOrShare(OnMediaViewImageActivity.this, feed.getFeedContent().getUrl(), false);
                }
                break;
            default:
                break;

        }
    }

    /**
     * isFinish is not used; the redraw is moved to the UI thread because the notification can
     * arrive from elsewhere.
     */
    public void notifyNewFeed(boolean isFinish) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drawFeedContent(currentListUserLike);
            }
        });
    }

    /**
     * When one of three request codes returns RESULT_OK with data, opens the chat thread from
     * "thread_id" (default -1) and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 21
                || requestCode == 31
                || requestCode == 39)
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int threadId = data.getIntExtra("thread_id", -1);
                NavigateActivityHelper.navigateToChatDetail(this, threadId, 1);
                OnMediaViewImageActivity.this.finish();
            }
        }
    }

    /**
     * Saves the same keys that getData reads back; isOpenProfile is not among them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", currentPosition);
        outState.putString("name", mName);
        outState.putString("msisdn", mMsisdn);
        outState.putSerializable("list_image", listImage);
        outState.putString("item_type", itemType);
        outState.putInt("feed_from", feedFrom);
        super.onSaveInstanceState(outState);
    }

    /**
     * Produces mFeedModel from a detail response, either by building a new model or by looking one
     * up in FeedBusiness.
     */
    private void getModelFeed(RestAllFeedContent allFeedContent) {
        //lay tu hashmap, neu ko co add lai
        if (needAddToHashMap) {
            // The new model copies content, like flag and share flag from the response and is
            // registered so other feed screens can find it.
            FeedModelOnMedia feedModelOnMedia = new FeedModelOnMedia();
            feedModelOnMedia.setFeedContent(allFeedContent.getFeedContent());
            feedModelOnMedia.setIsLike(allFeedContent.getIsLike());
            feedModelOnMedia.setIsShare(allFeedContent.getIsShare());
            mFeedBusiness.addFeedToHashMap(feedModelOnMedia);
            mFeedModel = feedModelOnMedia;
        } else {
            //case 1 anh
            switch (feedFrom) {
                case 0:
                    mFeedModel = mFeedBusiness.getFeedModelFromUrl(allFeedContent.getFeedContent().getUrl());
                    break;
                case 1:
                    mFeedModel = mFeedBusiness.getFeedProfileFromUrl(allFeedContent.getFeedContent().getUrl());
                    break;
                case 2:
                    mFeedModel = mFeedBusiness.getFeedProfileProcess();
                    break;
            }
            // When nothing is found, the model is built as in the multi-image case and
            // needAddToHashMap is set so the comment screen gets feed_from 3.
            if (mFeedModel == null) {
                needAddToHashMap = true;
                FeedModelOnMedia feedModelOnMedia = new FeedModelOnMedia();
                feedModelOnMedia.setFeedContent(allFeedContent.getFeedContent());
                feedModelOnMedia.setIsLike(allFeedContent.getIsLike());
                feedModelOnMedia.setIsShare(allFeedContent.getIsShare());
                mFeedBusiness.addFeedToHashMap(feedModelOnMedia);
                mFeedModel = feedModelOnMedia;
            }
        }
    }

    /**
     * Toggles like, comment and share together; download and overflow are not affected.
     */
    private void setEnableImageAction(boolean enable) {
        mImgLike.setEnabled(enable);
        mImgComment.setEnabled(enable);
        mImgShare.setEnabled(enable);
    }

    /**
     * Loads the image url as a bitmap with Glide, writes it to a timestamped JPEG in the external
     * cache dir and opens the share popup for that file; returns without feedback when app data is
     * not ready.
     */
    public void downloadImageAndShare(ImageProfile imageProfile) {
        final ApplicationController application = ApplicationController.self();
        if (!application.isDataReady())
            return;
        showLoadingDialog("", AppResources.string.processing);
        try {
            Glide.with(application).asBitmap().load(imageProfile.getImageUrl()).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Both callbacks hide the loading dialog shown above, so it never
                            // stays open after Glide answers.
                            hideLoadingDialog();
                            showToast(AppResources.string.request_send_error);
                            Log.d(TAG, "download Image onLoadFailed");
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            String galleryPath = Config.Storage.GALLERY_Kakoak;
                            File fileDir = new File(galleryPath);
                            if (!fileDir.exists()) fileDir.mkdirs();
                            // The timestamp in the name gives each download its own cache file.
                            String imagePath = application.getExternalCacheDir() + "/cache_img_" + System.currentTimeMillis() + ".jpg";
                            File file = ImageHelper.saveBitmapToFile(resource, imagePath, Bitmap.CompressFormat.JPEG);
                            hideLoadingDialog();
                            // saveBitmapToFile returning null or a non-file counts as failure and
                            // shows the send-error toast.
                            if (file != null && file.isFile()) {
                                ReengMessage message = new ReengMessage();
                                message.setMessageType(ReengMessageConstant.MessageType.image);
                                message.setFilePath(imagePath);
                                message.setForwardingMessage(false);
                                ShareContentBusiness shareContentBusiness = new ShareContentBusiness(OnMediaViewImageActivity.this, message);
                                shareContentBusiness.setTypeSharing(6);
                                shareContentBusiness.setTitleDialogChooseContact(getString(AppResources.string.share));
                                shareContentBusiness.showPopupShareContent();
                            } else {
                                showToast(AppResources.string.request_send_error);
                            }
                            Log.d(TAG, "download Image onResourceReady imagePath: " + imagePath);
                        }
                    });
        } catch (OutOfMemoryError e) {
            Log.e(TAG, e);
        } catch (Exception e2) {
            Log.e(TAG, e2);
        }
    }


    /**
     * The people-who-shared entry (code 248) is always present; the delete entry (code 241) is
     * added only when showRemoveButton is true.
     */
    private void initBottomSheet() {
        mOverFlowItems.clear();
        ItemContextMenu mLikeCommentOnMedia = new ItemContextMenu(mRes.getString(AppResources.string.onmedia_title_user_share),
                AppResources.drawable.ic_people_img, null, 248);
        mOverFlowItems.add(mLikeCommentOnMedia);
        if (showRemoveButton) {
            ItemContextMenu mRemoveCommentOnMedia = new ItemContextMenu(mRes.getString(AppResources.string.delete),
                    AppResources.drawable.ic_del_img, null, 241);
            mOverFlowItems.add(mRemoveCommentOnMedia);
        }
    }

    /**
     * Removes an album image on the server; on success deletes it locally, reloads the list from
     * ImageProfileBusiness and repositions the pager.
     */
    private void removeImageProfile(final ImageProfile imageProfileRemove, final int position) {
        if (imageProfileRemove == null) return;
        // Offline requests are refused before the loading dialog is shown.
        if (!NetworkHelper.isConnectInternet(this)) {
            showToast(getString(AppResources.string.error_internet_disconnect), Toast.LENGTH_SHORT);
            return;
        }
        showLoadingDialog("", AppResources.string.processing);
        ProfileRequestHelper.onResponseRemoveImageProfileListener listener = new ProfileRequestHelper.onResponseRemoveImageProfileListener() {
            @Override
            public void onError(int code) {
                hideLoadingDialog();
                Log.d(TAG, "onError: " + code);
                showToast(getString(AppResources.string.e490_illegal_state_exception), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse() {
                showToast(AppResources.string.remove_image_profile_response);
                hideLoadingDialog();
                imageProfileBusiness.deleteImageProfile(imageProfileRemove, position);
                listImage = imageProfileBusiness.getImageProfileList();
                // Going back when no images remain avoids showing an empty pager.
                if (listImage.size() <= 0) {
                    onBackPressed();
                    return;
                }
                // Example: at index 2 of 3, the reloaded size is 2 and 2 >= 1, so the index
                // becomes 1; at index 1 of 3 the same test moves it to 0; at index 0 it never goes
                // below 0.
                if (currentPosition >= listImage.size() - 1 && currentPosition > 0) {
                    currentPosition--;
                }
                //update lai adapter
                mPreviewImageProfileAdapter.setListImage(listImage);
                mPreviewImageProfileAdapter.notifyDataSetChanged();
                // The adapter is set again after notifying so the pager rebuilds its pages for the
                // new list.
                mViewPager.setAdapter(mPreviewImageProfileAdapter);
                mViewPager.setCurrentItem(currentPosition);
                String pageText = currentPosition + 1 + "/" + listImage.size() + " " + getResources().getString(AppResources.string.message_image);
                mTvwNumberImage.setText(pageText);
            }
        };
        mApplication.getApplicationComponent().provideUserApi().removeImageAlbum(compositeDisposable, imageProfileRemove, listener);
    }

    /**
     * Copies a local image file into the gallery folder under a new timestamped name and asks the
     * gallery to rescan it.
     */
    private void saveImageToGallery(String path) {
        File fileOld = new File(path);
        // A missing source file ends with an error toast and no folder is created.
        if (!fileOld.exists()) {
            showToast(AppResources.string.e601_error_but_undefined);   //file ko ton tai
            return;
        }
        File fileDownload = new File(Config.Storage.GALLERY_Kakoak);
        if (!fileDownload.exists()) {
            fileDownload.mkdirs();
        }
        String newName = "image_mocha" + "__" + System.currentTimeMillis() + ".jpg";
        File fileNew = new File(fileDownload, newName);
        if (fileNew.exists()) {
            showToast(AppResources.string.file_exist);  //da ton tai
        } else {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(fileOld);
                out = new FileOutputStream(fileNew);
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns 0 or -1.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                showToast(AppResources.string.sticker_download_done);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                showToast(AppResources.string.e601_error_but_undefined);
            } finally {
                // Each stream is closed in its own try so a failure closing one still closes the
                // other.
                try {
                    if (in != null) in.close();
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
                try {
                    if (out != null) out.close();
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            }
            //update galllery
            FileHelper.refreshGallery(mApplication, fileNew);
        }
    }

    /**
     * Clears the FeedBusiness hash map filled by getModelFeed and disposes pending UserApi
     * requests before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        mFeedBusiness.clearHashMapFeed();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        Log.i(TAG, "clear hashmapfeed");
        super.onDestroy();
    }

    /**
     * Shown both for server failures and for images that have no usable time value.
     */
    @Override
    public void onRemoveFail(String code) {
        hideLoadingDialog();
        showToast(AppResources.string.e601_error_but_undefined);
    }

    /**
     * Removes the deleted avatar at the index captured in tmp and repositions the pager; removing
     * the first entry also resets the account's avatar and fetches the new one.
     */
    @Override
    public void onRemoveSuccess(String lastChange) {
        hideLoadingDialog();
        int tmp = currentPosition;
        showToast(AppResources.string.remove_image_profile_response);
        // The size check runs before the entry is removed, so it uses the list size from before
        // the deletion.
        if (listImage.size() <= 0) {
            onBackPressed();
            return;
        }
        // Example: deleting index 3 of 4 avatars: 3 >= 3, so the pager moves to index 2, then the
        // item at the old index 3 is removed.
        if (currentPosition >= listImage.size() - 1 && currentPosition > 0) {
            currentPosition--;
        }
        //update lai adapter
        listImage.remove(tmp);
        mPreviewImageProfileAdapter.setListImage(listImage);
        mPreviewImageProfileAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mPreviewImageProfileAdapter);
        mViewPager.setCurrentItem(currentPosition);
        String pageText = currentPosition + 1 + "/" + listImage.size() + " " + getResources().getString(AppResources.string.message_image);
        mTvwNumberImage.setText(pageText);
        // For the first entry the cached avatar file is deleted, the path cleared and lastChange
        // stored on the account before saveNewAvatar reads it back.
        if (tmp == 0) {
            ReengAccount lAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
            String oldPath = lAccount.getAvatarPath();
            FileHelper.deleteFile(mApplication, oldPath);
            lAccount.setLastChangeAvatar(lastChange);
            lAccount.setAvatarPath("");
            mApplication.getReengAccountBusiness().updateReengAccount(lAccount);
            saveNewAvatar(lastChange);
        }
    }

    /**
     * Builds the avatar url from the account's jid, lastChange value and verify flag at the
     * home-menu avatar size, loads it as a square bitmap with Glide and hands it to saveMyAvatar.
     */
    private void saveNewAvatar(String lastChange) {
        ReengAccount lAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        int kichThuoc = (int) mRes.getDimension(AppResources.dimen.avatar_home_menu_size);
        String jid = lAccount.getJidNumber();
        String lAvatar = lAccount.getLastChangeAvatar();
        String urlAvatar = mApplication.getAvatarBusiness().getAvatarUrl(lAvatar, jid, kichThuoc, lAccount.getAvatarVerify());
        Log.i(TAG, "urlAvatar: " + urlAvatar);
        Glide.with(mApplication).asBitmap().load(urlAvatar).into(new SimpleTarget<Bitmap>(kichThuoc, kichThuoc) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Log.i(TAG, "onResourceReady");
                // The lastChange passed in is stored with the saved bitmap; a failed load is only
                // logged.
                mApplication.getAvatarBusiness().saveMyAvatar(resource, lastChange, true);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Log.e(TAG, "loadBitmapBigPicture fail");
            }
        });
    }
}
