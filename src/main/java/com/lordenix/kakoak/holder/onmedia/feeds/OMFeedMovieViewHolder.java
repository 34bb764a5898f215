/*
 * Binds one on-media feed entry of movie type into a card: title, category, cover, poster, channel
 * row, and the like, comment and share counters. It also drives a promotional banner with a
 * two-step confirm flow, and a button whose visibility depends on whether a given app package is
 * installed. The constructor binds views with ButterKnife and routes every tap to onClick, which
 * passes item, channel, like, comment and share taps to the base holder's listener with the
 * current feed model. bindData must run before any bind*Count call, because it stores the model
 * those methods read. Banner events arrive through the shared ApiEventBus only while the card is
 * attached to a window, and any event hides the banner.
 */
package com.lordenix.kakoak.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.common.api.BannerEvents.ApiEventBus;
import com.lordenix.kakoak.common.media.image.IconLoader;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.AppNavigator;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.model.tab_video.BannerVideo;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

public class OMFeedMovieViewHolder extends BaseOnMediaViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.dark)
    View dark;
    @BindView(R.id.iv_icon_banner)
    ImageView ivIconBanner;
    @BindView(R.id.tv_content_banner)
    TextView tvContentBanner;
    @BindView(R.id.btn_banner)
    RoundTextView btnBanner;
    @BindView(R.id.frame_banner)
    LinearLayout frameBanner;
    @BindView(R.id.iv_icon_banner_conform)
    ImageView ivIconBannerConform;
    @BindView(R.id.tv_content_banner_conform)
    TextView tvContentBannerConform;
    @BindView(R.id.tv_btn_banner_conform)
    RoundTextView tvBtnBannerConform;
    @BindView(R.id.frame_banner_conform)
    LinearLayout frameBannerConform;
    @BindView(R.id.root_frame_banner)
    RelativeLayout rootFrameBanner;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.ivHear)
    ImageView ivHear;
    @BindView(R.id.tvNumberHear)
    TextView tvNumberHear;
    @BindView(R.id.llControllerHear)
    LinearLayout llControllerHear;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    @BindView(R.id.tvNumberComment)
    TextView tvNumberComment;
    @BindView(R.id.llControllerComment)
    LinearLayout llControllerComment;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvNumberShare)
    TextView tvNumberShare;
    @BindView(R.id.llControllerShare)
    LinearLayout llControllerShare;
    @BindView(R.id.ivChannel)
    CircleImageView ivChannel;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.itemVideoRoot)
    LinearLayout itemVideoRoot;
    @BindView(R.id.llControllerChannel)
    RelativeLayout llControllerChannel;

    @BindView(R.id.llController)
    LinearLayout llLikeShareComment;

    @BindView(R.id.button_open_keeng)
    View btnOpenKeeng;

    private int counter = 0;
    private Map<String, Integer> counts = new HashMap<>();
    /**
     * Stays null when the holder is built through the two-argument constructor;
     * updateOpenKeengButton and both banner taps then return without acting.
     */
    private BaseSlidingFragmentActivity activity;
    private ApplicationController controller;

    /**
     * Delegates first, so views are bound and click listeners are set before activity is stored.
     */
    public OMFeedMovieViewHolder(View view, ApplicationController controller, BaseSlidingFragmentActivity activity) {
        this(view, controller);
        this.activity = activity;
    }

    public OMFeedMovieViewHolder(View view, ApplicationController controller) {
        super(view, controller);
        this.controller = controller;
        // Binding must come before the setOnClickListener calls, since the annotated fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        itemVideoRoot.setOnClickListener(this);
        llControllerChannel.setOnClickListener(this);
        llControllerHear.setOnClickListener(this);
        llControllerComment.setOnClickListener(this);
        llControllerShare.setOnClickListener(this);
        btnBanner.setOnClickListener(this);
        tvBtnBannerConform.setOnClickListener(this);

        // Listen for banner events only while attached
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Adding on attach and removing on detach limits bus events to cards that are on
                // screen. bannerListener is a field initialiser, so it has already run by the time
                // any attach happens.
                ApiEventBus.getInstance().addListener(bannerListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ApiEventBus.getInstance().removeListener(bannerListener);
            }
        });
    }

    @Override
    public void bindData(Object bindData) {
        // Stored before the bind steps because bindFeedContent and bindHearCount read this field
        // rather than the argument.
        getFeedModel = (FeedModelOnMedia) bindData;
        bindCommon(bindData);
        bindFeedContent();
        updateOpenKeengButton();
    }

    /**
     * Acts only when both the view and activity are present. If the package named in the check is
     * installed, the button is hidden. Otherwise it is shown, and a new click listener opens that
     * package through AppNavigator; this listener replaces any one set by an earlier bind.
     */
    private void updateOpenKeengButton() {
        if (btnOpenKeeng != null && activity != null) {
            if (PackageUtils.isAppInstalled(activity, "com.vttm.keeng")) {
                btnOpenKeeng.setVisibility(View.GONE);
            } else {
                btnOpenKeeng.setVisibility(View.VISIBLE);
                btnOpenKeeng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.openApp(activity, "com.vttm.keeng");
                    }
                });
            }
        }
    }

    /**
     * Hides the whole banner for every event, whatever the url. The null check covers an event
     * that arrives while the view field is unset, for example after the bindings are cleared.
     */
    private ApiEventBus.ApiEventListener bannerListener = new ApiEventBus.ApiEventListener() {
        @Override
        public void onEvent(String url) {
            if (rootFrameBanner == null) {
                return;
            }
            rootFrameBanner.setVisibility(View.GONE);
        }

    };

    /**
     * Prepares the confirm panel from bannerVideo's inline action. The content text and dark
     * overlay appear only when the confirm content is non-empty, the confirm icon only when the
     * icon value is non-empty, and the label is always set. Without an inline action but with an
     * SMS action, it instead hides the banner, posts to the bus and opens the SMS composer with
     * the action's codes and command. With neither action, nothing changes.
     */
    private void showBannerConfirm() {
        if (bannerVideo.getActFakeMOInline() != null) {
            if (ListUtils.isNotEmpty(bannerVideo.getActFakeMOInline().getContentConfirm())) {
                dark.setVisibility(View.VISIBLE);
                tvContentBannerConform.setVisibility(View.VISIBLE);
                // The shown text comes from the banner's display content; the confirm content only
                // decides whether it is visible.
                tvContentBannerConform.setText(bannerVideo.getDisplay().getContent());
            } else {
                dark.setVisibility(View.GONE);
                tvContentBannerConform.setVisibility(View.GONE);
            }

            if (ListUtils.isNotEmpty(bannerVideo.getActFakeMOInline().getIconConfirm())) {
                ivIconBannerConform.setVisibility(View.VISIBLE);
                IconLoader.loadIcon(bannerVideo.getActFakeMOInline().getIconConfirm(), ivIconBannerConform);
            } else {
                ivIconBannerConform.setVisibility(View.GONE);
            }

            tvBtnBannerConform.setText(bannerVideo.getActFakeMOInline().getLabelConfirm());
        } else if (bannerVideo.getActSMS() != null) {
            rootFrameBanner.setVisibility(View.GONE);
            // The posted url is empty; bannerListener in this class ignores the url and hides its
            // banner on any event.
            ApiEventBus.getInstance().post("");
            if (activity != null) {
                AppNavigator.openSms(activity, bannerVideo.getActSMS().getSmsCodes(), bannerVideo.getActSMS().getSmsCommand());
            }
        }
    }

    private BannerVideo bannerVideo;

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each of the first five cases forwards the stored feed model only
        // when a listener is set.
        switch (v.getId()) {
            case R.id.itemVideoRoot:
                if (getListener() != null)
                    getListener().onClickMediaItem(getFeedModel);
                break;
            case R.id.llControllerChannel:
                if (getListener() != null)
                    getListener().onClickChannel(getFeedModel);
                break;
            case R.id.llControllerHear:
                if (getListener() != null)
                    getListener().onClickLike(getFeedModel);
                break;
            case R.id.llControllerComment:
                if (getListener() != null)
                    getListener().onClickComment(getFeedModel);
                break;
            case R.id.llControllerShare:
                if (getListener() != null)
                    getListener().onClickShare(getFeedModel);
                break;
            // Swaps the first banner frame for the confirm frame. The swap also runs when
            // showBannerConfirm took the SMS branch, but that branch has already hidden the banner
            // root.
            case R.id.btn_banner:
                if (activity == null) {
                    return;
                }
                showBannerConfirm();
                frameBanner.setVisibility(View.GONE);
                frameBannerConform.setVisibility(View.VISIBLE);
                break;
            // Final confirm step: notifies the bus, follows the inline action's command as a deep
            // link, then hides the banner root. The inline action is read without a null check, so
            // this step relies on bannerVideo and its inline action being set.
            case R.id.tv_btn_banner_conform:
                if (activity == null) {
                    return;
                }
                ApiEventBus.getInstance().post("");
                DeepLinkHandler.openDeepLink(controller, activity, null, bannerVideo.getActFakeMOInline().getCommand(), "deeplink video");
                rootFrameBanner.setVisibility(View.GONE);
                break;
        }
    }

    private FeedModelOnMedia getFeedModel;

    /**
     * Reads the stored model's feed content without a null check, so bindData must have set a
     * model whose content is present.
     */
    void bindFeedContent() {
        FeedContent feedContent = getFeedModel.getFeedContent();


        // The channel row shows only for a channel with a non-empty name. An empty avatar url
        // loads the error drawable instead of a url.
        if (feedContent.getChannel() != null && !TextUtils.isEmpty(feedContent.getChannel().getName())) {
            llControllerChannel.setVisibility(View.VISIBLE);
            tvChannel.setText(feedContent.getChannel().getName());
            if (TextUtils.isEmpty(feedContent.getChannel().getAvatarUrl()))
                Glide.with(controller).load(R.drawable.error).into(ivChannel);
            else
                Glide.with(controller).load(feedContent.getChannel().getAvatarUrl()).apply(new RequestOptions().a(R.drawable.error)).into(ivChannel);
        } else {
            llControllerChannel.setVisibility(View.GONE);
        }
        tvTitle.setText(feedContent.getItemName());

        if (!TextUtils.isEmpty(feedContent.getCategory())) {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(feedContent.getCategory());
        } else {
            tvCategory.setVisibility(View.GONE);
            // Clearing the text as well keeps a recycled card from carrying the previous item's
            // category.
            tvCategory.setText("");
        }

        // Glide is given the application-level controller as context, so the request is not tied
        // to an activity lifecycle.
        Glide.with(controller)
                .load(feedContent.getImageUrl())
                .apply(new RequestOptions().a(R.color.bg_onmedia_content_item))
                .into(ivCover);

        // Poster falls back to the cover image
        String poster = feedContent.getPosterUrl();
        // For an item with an empty poster url, ivPoster loads the same image url as ivCover.
        ImageLoader.loadImage(TextUtils.isEmpty(poster) ? feedContent.getImageUrl() : poster, ivPoster);

        bindCommentCount(feedContent);
        bindShareCount(feedContent);
        bindHearCount(feedContent);
    }

    /**
     * The count goes through ListUtils.formatCount. The heart icon is the pressed one only when
     * getIsLike() equals 1; any other value shows the plain icon. Being public, this method can
     * refresh one counter without a full rebind, but it reads getFeedModel, so bindData must have
     * run first.
     */
    public void bindHearCount(FeedContent feedContent) {
        tvNumberHear.setText(ListUtils.formatCount(feedContent.getCountLike()));
        ivHear.setImageResource(getFeedModel.getIsLike() == 1 ? R.drawable.ic_video_item_video_hear_press : R.drawable.ic_video_item_video_hear);
    }

    /**
     * Writes only the count text; unlike bindHearCount, it sets no icon and does not read the
     * stored model.
     */
    public void bindCommentCount(FeedContent feedContent) {
        tvNumberComment.setText(ListUtils.formatCount(feedContent.getCountComment()));
    }

    public void bindShareCount(FeedContent feedContent) {
        tvNumberShare.setText(ListUtils.formatCount(feedContent.getCountShare()));
    }
}
