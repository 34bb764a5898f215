/*
 * Binds a movie item of the media feed. setElement stores the FeedModelOnMedia, fills the shared
 * base views, fills the movie views through updateData, and then sets up the install button.
 * bindAds is a separate call that uses a BannerVideo read from SharedPrefs to decide whether an ad
 * banner strip appears for this item; it reads feedModel, so setElement must run before it. While
 * its view is attached, the holder's ad listener is registered with the LordeNixAdsEvent
 * singleton, and that listener hides the banner when a hide event arrives.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.common.api.LordeNixAdsClient.LordeNixAdsEvent;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.database.model.onmedia.ChannelOnMedia;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.BannerVideo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Utilities;

import java.util.HashMap;
import java.util.Map;

public class OMFeedMovieViewHolder extends OMFeedBaseViewHolder implements View.OnClickListener {

    /**
     * Stays null when the two-argument constructor is used; bindAds and setupButtonOpenKeeng then
     * do nothing.
     */
    private BaseSlidingFragmentActivity activity;
    private ApplicationController mApp;
    private FeedModelOnMedia feedModel;
    View dark;
    LinearLayout itemVideoRoot;
    CircleImageView ivChannel;
    TextView tvChannel;
    ImageView ivCover;
    ImageView ivHear, ivShare, ivComment,
            ivPoster;
    TextView tvNumberHear, tvNumberComment, tvNumberShare, tvCategory, tvTitle;
    LinearLayout llControllerHear, llControllerShare, llControllerComment, llLikeShareComment;
    RelativeLayout rootFrameBanner, llControllerChannel;
    LinearLayout frameBanner, frameBannerConform;
    View btnOpenKeeng;
    RoundTextView btnBanner, tvBtnBannerConform;
    TextView tvContentBanner, tvContentBannerConform;
    ImageView ivIconBanner, ivIconBannerConform;
    ImageView ivBackground;
    /**
     * Counter that gives each distinct row id a number the first time bindAds sees it on this
     * holder instance; it is not shared between holders.
     */
    private int count = 0;

    /**
     * Maps a row id to the number it was given, so binding the same row again reuses its number
     * instead of taking a new one.
     */
    private Map<String, Integer> stringIntegerMap = new HashMap<>();

    public OMFeedMovieViewHolder(View itemView, ApplicationController self, BaseSlidingFragmentActivity activity) {
        this(itemView, self);
        this.activity = activity;
    }

    public OMFeedMovieViewHolder(View itemView, ApplicationController self) {
        super(itemView, self);
        mApp = self;
        // Fills the view fields from the layout; it must run before the setOnClickListener calls,
        // which would otherwise hit null fields.
        ButterKnife.bind(this, itemView);
        itemVideoRoot.setOnClickListener(this);
        llControllerChannel.setOnClickListener(this);
        llControllerHear.setOnClickListener(this);
        llControllerComment.setOnClickListener(this);
        llControllerShare.setOnClickListener(this);
        btnBanner.setOnClickListener(this);
        tvBtnBannerConform.setOnClickListener(this);

        // Registers the ad listener only while the view is on screen and removes it on detach, so
        // the singleton stops holding and notifying holders that are no longer shown.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LordeNixAdsEvent.getInstance().addListener(lordeNixAdsListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LordeNixAdsEvent.getInstance().removeListener(lordeNixAdsListener);
            }
        });
    }

    /**
     * Ignores adsCode, so a hide event with any code hides this holder's banner.
     */
    private LordeNixAdsEvent.OnLordeNixAdsListener lordeNixAdsListener = new LordeNixAdsEvent.OnLordeNixAdsListener() {
        @Override
        public void onHideAdsBy(String adsCode) {
            if (rootFrameBanner == null) {
                return;
            }
            rootFrameBanner.setVisibility(View.GONE);
        }
    };


    /**
     * Shows the install button only when the package checked below is missing; its click opens
     * that package's Play Store page.
     */
    private void setupButtonOpenKeeng() {
        if (btnOpenKeeng != null && activity != null) {
            if (ViewUtils.appInstalledOrNot(activity, "com.vttm.keeng")) {
                btnOpenKeeng.setVisibility(View.GONE);
            } else {
                btnOpenKeeng.setVisibility(View.VISIBLE);
                btnOpenKeeng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateActivityHelper.navigateToPlayStore(activity, "com.vttm.keeng");
                    }
                });
            }
        }
    }

    /**
     * Fills the banner from its display settings. The dark overlay shows or hides together with
     * the content text, the icon hides when no icon URL is set, and the button label is always
     * set.
     */
    private void showBanner() {
        if (Utilities.notEmpty(bannerVideo.getDisplay().getContent())) {
            dark.setVisibility(View.VISIBLE);
            tvContentBanner.setVisibility(View.VISIBLE);
            tvContentBanner.setText(bannerVideo.getDisplay().getContent());
        } else {
            dark.setVisibility(View.GONE);
            tvContentBanner.setVisibility(View.GONE);
        }

        if (Utilities.notEmpty(bannerVideo.getDisplay().getIcon())) {
            ivIconBanner.setVisibility(View.VISIBLE);
            ImageManager.showImageNotCenterCrop(bannerVideo.getDisplay().getIcon(), ivIconBanner);
        } else {
            ivIconBanner.setVisibility(View.GONE);
        }
        btnBanner.setText(bannerVideo.getDisplay().getLabelBtn());
    }

    private void showBannerConfig() {
        if (bannerVideo.getActFakeMOInline() != null) {
            if (Utilities.notEmpty(bannerVideo.getActFakeMOInline().getContentConfirm())) {
                dark.setVisibility(View.VISIBLE);
                tvContentBannerConform.setVisibility(View.VISIBLE);
                tvContentBannerConform.setText(bannerVideo.getDisplay().getContent());
            } else {
                dark.setVisibility(View.GONE);
                tvContentBannerConform.setVisibility(View.GONE);
            }

            if (Utilities.notEmpty(bannerVideo.getActFakeMOInline().getIconConfirm())) {
                ivIconBannerConform.setVisibility(View.VISIBLE);
                ImageManager.showImageNotCenterCrop(bannerVideo.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
            } else {
                ivIconBannerConform.setVisibility(View.GONE);
            }
            tvBtnBannerConform.setText(bannerVideo.getActFakeMOInline().getLabelConfirm());
        } else if (bannerVideo.getActSMS() != null) {
            rootFrameBanner.setVisibility(View.GONE);
            LordeNixAdsEvent.getInstance().notifyHideAdsBy("");
            if (activity != null) {
                NavigateActivityHelper.openAppSMS(activity, bannerVideo.getActSMS().getSmsCodes(), bannerVideo.getActSMS().getSmsCommand());
            }
        }
    }

    private BannerVideo bannerVideo;

    /**
     * Shows the banner only when every filter passes. The channel, network and VIP filters are
     * skipped when empty, the current time must fall in the start/end window, and the item must
     * get an allowed number.
     */
    public void bindAds(FeedContent mFeedContent) {
        // Hides the banner first, so a recycled holder never keeps a banner from a previous item
        // when one of the checks below returns early.
        rootFrameBanner.setVisibility(View.GONE);
        bannerVideo = SharedPrefs.getInstance().get("BannerVideo", BannerVideo.class);
        if (bannerVideo == null || mFeedContent == null || activity == null) {
            return;
        }
        BannerVideo.Filter filter = bannerVideo.getFilter();
        if (filter == null) {
            return;
        }
        // When a channel filter is set, it must contain this item's channel id.
        if (Utilities.notEmpty(filter.getChannelId()) && !filter.getChannelId().contains(mFeedContent.getChannel().getId())) {
            return;
        }
        // Passes if any listed type equals the current connection type text, ignoring case.
        if (Utilities.notEmpty(filter.getNetworkType())) {
            boolean isIntert = false;
            for (String netType : filter.getNetworkType()) {
                if (netType.toUpperCase().equals(NetworkHelper.getTextTypeConnectionForLog(ApplicationController.self()).toUpperCase())) {
                    isIntert = true;
                }
            }
            if (!isIntert) {
                return;
            }
        }

        // The user counts as "1" if VIP and "0" otherwise; a filter of ["1"] lets only VIP users
        // see the banner.
        if (Utilities.notEmpty(filter.getIsVip())) {
            String isVipValue = "0";
            if (ApplicationController.self().getReengAccountBusiness().isVip()) {
                isVipValue = "1";
            }
            boolean isCheckVip = false;
            for (String isVip : filter.getIsVip()) {
                if (isVip.toUpperCase().equals(isVipValue.toUpperCase())) {
                    isCheckVip = true;
                }
            }
            if (!isCheckVip) {
                return;
            }
        }

        // Drops the banner before the start time or after the end time; both bounds are compared
        // with the current time in milliseconds.
        if (bannerVideo.getlStartTime() > System.currentTimeMillis() || bannerVideo.getlEndTime() < System.currentTimeMillis()) {
            return;
        }
        // Without a row id there is no key for the number map, so no banner is shown.
        if (Utilities.isEmpty(feedModel.getBase64RowId())) return;

        // Example: the first new row on this holder gets 1 and shows the banner, the second new
        // row gets 2 and stays hidden, and rebinding the first row reads 1 again.
        Integer value = stringIntegerMap.get(feedModel.getBase64RowId());
        if (value == null || value < 0) {
            value = ++count;
        }
        stringIntegerMap.put(feedModel.getBase64RowId(), value);
        // the banner is shown only on the 1st, 3rd, 5th and 7th feed item
        if (value != 1 && value != 3 && value != 5 && value != 7) {
            return;
        }
        // Matches the screen width and keeps a 1080:141 ratio; a 720 px screen gives 720 * 141 /
        // 1080 = 94 px high.
        LinearLayout.LayoutParams bannerParam = (LinearLayout.LayoutParams) rootFrameBanner.getLayoutParams();
        bannerParam.width = ScreenManager.getWidth(activity);
        bannerParam.height = bannerParam.width * 141 / 1080;
        rootFrameBanner.setLayoutParams(bannerParam);
        if (Utilities.notEmpty(bannerVideo.getDisplay().getBackground())) {
            ivBackground.setVisibility(View.VISIBLE);
            ImageManager.showImage(bannerVideo.getDisplay().getBackground(), ivBackground);
        } else {
            ivBackground.setVisibility(View.GONE);
        }
        // The strip becomes visible before showBanner fills in its text, icon and label.
        rootFrameBanner.setVisibility(View.VISIBLE);
        showBanner();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setElement(Object obj) {
        // The model is stored before updateData and bindAds read it.
        feedModel = (FeedModelOnMedia) obj;
        setBaseElements(obj);
        updateData();
        setupButtonOpenKeeng();
    }

    void updateData() {
        FeedContent mFeedContent = feedModel.getFeedContent();
        ChannelOnMedia channel = mFeedContent.getChannel();
        // Hides the channel row when there is no channel or it has no name; a missing avatar URL
        // loads the error drawable instead.
        if (channel == null || TextUtils.isEmpty(channel.getName())) {
            llControllerChannel.setVisibility(View.GONE);
        } else {
            llControllerChannel.setVisibility(View.VISIBLE);
            tvChannel.setText(channel.getName());
            String urlCircleAvatar = channel.getAvatarUrl();
            if (TextUtils.isEmpty(urlCircleAvatar)) {
                Glide.with(mApp).load(Integer.valueOf(R_2.drawable.error)).into(ivChannel);
            } else {
                Glide.with(mApp).load(mFeedContent.getChannel().getAvatarUrl()).apply(new RequestOptions().
                        placeholder(R_2.drawable.error)).into(ivChannel);
            }
        }
        tvTitle.setText(mFeedContent.getItemName());
        // Clears the text as well as hiding it, so a recycled view keeps no old category.
        if (TextUtils.isEmpty(mFeedContent.getCategory())) {
            tvCategory.setVisibility(View.GONE);
            tvCategory.setText("");
        } else {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(mFeedContent.getCategory());
        }
        Glide.with(mApp).load(mFeedContent.getImageUrl()).apply(new RequestOptions().
                placeholder(R_2.color.bg_onmedia_content_item)).into(ivCover);
        // Falls back to the cover image URL when the item has no poster.
        String poster = mFeedContent.getPosterUrl();
        if (TextUtils.isEmpty(poster)) {
            poster = mFeedContent.getImageUrl();
        }
        ImageBusiness.setPosterMovie(poster, ivPoster);
        updateDataCommentController(mFeedContent);
        updateDataShareController(mFeedContent);
        updateDataLikeController(mFeedContent);
    }

    public void updateDataCommentController(FeedContent mFeedContent) {
        tvNumberComment.setText(Utilities.shortenLongNumber(mFeedContent.getCountComment()));
    }

    public void updateDataLikeController(FeedContent mFeedContent) {
        tvNumberHear.setText(Utilities.shortenLongNumber(mFeedContent.getCountLike()));
        // Shows the pressed icon only when isLike is exactly 1.
        ivHear.setImageResource(feedModel.getIsLike() == 1 ?
                R_2.drawable.ic_video_item_video_hear_press
                : R_2.drawable.ic_video_item_video_hear);
    }

    public void updateDataShareController(FeedContent mFeedContent) {
        tvNumberShare.setText(Utilities.shortenLongNumber(mFeedContent.getCountShare()));
    }

    /**
     * Lets code in the same package read a holder's activity.
     */
    static BaseSlidingFragmentActivity getActivity(OMFeedMovieViewHolder obj) {
        return obj.activity;
    }

    /**
     * Lets code in the same package read the listener this holder registers.
     */
    static LordeNixAdsEvent.OnLordeNixAdsListener getLordeNixAdsListener(OMFeedMovieViewHolder obj) {
        return obj.lordeNixAdsListener;
    }
}
