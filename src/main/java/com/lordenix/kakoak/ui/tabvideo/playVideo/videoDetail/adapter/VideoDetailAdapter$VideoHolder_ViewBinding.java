/*
 * Finds each view of a video detail list row by its resource id and stores it in the matching
 * field of a VideoDetailAdapter.VideoHolder, then nulls those fields again on unbind. The
 * constructor does all the lookups eagerly, so every field is set before the holder's own
 * constructor wires listeners and sizes views. Each lookup is required, so a row layout that lacks
 * one of these ids, or has it on a view of another type, fails here rather than leaving a null
 * field. Unbind works once per binding; a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.videoDetail.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.R;

public class VideoDetailAdapter$VideoHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled, kept only so unbind can reach it; unbind sets it to null
     * to mark this binding as spent.
     */
    private VideoDetailAdapter.VideoHolder target;

    /**
     * Source is normally the holder's item view; every id below is searched inside its subtree,
     * and each line writes a separate field, so the order of the lookups does not matter.
     */
    public VideoDetailAdapter$VideoHolder_ViewBinding(VideoDetailAdapter.VideoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the
        // given class, and puts the quoted field text into that exception's message.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvSubscriptionsChannel = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionsChannel, "field 'tvSubscriptionsChannel'", TextView.class);
        // The holder declares this field further down than its neighbours; only the field name
        // matters here, not where it appears in the holder.
        target.llSubscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", FrameLayout.class);
        target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", RoundedImageView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
        target.tvNumberSubscriptionsChannel = Utils.findRequiredViewAsType(source, R.id.tvNumberSubscriptionsChannel, "field 'tvNumberSubscriptionsChannel'", TextView.class);
        // The row layout must declare this id on a SubscribeChannelLayout itself, or the type
        // check fails and the row cannot be created.
        target.btnSubscribeChannel = Utils.findRequiredViewAsType(source, R.id.btn_subscribe_channel, "field 'btnSubscribeChannel'", SubscribeChannelLayout.class);
        target.reChannelInfo = Utils.findRequiredViewAsType(source, R.id.reChannelInfo, "field 'reChannelInfo'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.frVideo = Utils.findRequiredViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
        // The holder later resizes this frame to an aspect ratio chosen by its view type, so the
        // frame must exist in every layout this holder is used with.
        target.frController = Utils.findRequiredViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivIconBanner = Utils.findRequiredViewAsType(source, R.id.iv_icon_banner, "field 'ivIconBanner'", ImageView.class);
        target.tvContentBanner = Utils.findRequiredViewAsType(source, R.id.tv_content_banner, "field 'tvContentBanner'", TextView.class);
        target.btnBanner = Utils.findRequiredViewAsType(source, R.id.btn_banner, "field 'btnBanner'", RoundTextView.class);
        target.frameBanner = Utils.findRequiredViewAsType(source, R.id.frame_banner, "field 'frameBanner'", LinearLayout.class);
        target.ivIconBannerConform = Utils.findRequiredViewAsType(source, R.id.iv_icon_banner_conform, "field 'ivIconBannerConform'", ImageView.class);
        target.tvContentBannerConform = Utils.findRequiredViewAsType(source, R.id.tv_content_banner_conform, "field 'tvContentBannerConform'", TextView.class);
        target.tvBtnBannerConform = Utils.findRequiredViewAsType(source, R.id.tv_btn_banner_conform, "field 'tvBtnBannerConform'", RoundTextView.class);
        target.frameBannerConform = Utils.findRequiredViewAsType(source, R.id.frame_banner_conform, "field 'frameBannerConform'", LinearLayout.class);
        target.rootFrameBanner = Utils.findRequiredViewAsType(source, R.id.root_frame_banner, "field 'rootFrameBanner'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
        target.tvTotalView = Utils.findRequiredViewAsType(source, R.id.tv_total_view, "field 'tvTotalView'", TextView.class);
        // Declared as LinkTextView because the holder registers link, read-more and click
        // listeners on it that plain TextView does not offer.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", LinkTextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvNumberVideos = Utils.findRequiredViewAsType(source, R.id.tvNumberVideos, "field 'tvNumberVideos'", TextView.class);
        target.ivHear = Utils.findRequiredViewAsType(source, R.id.ivHear, "field 'ivHear'", AppCompatImageView.class);
        target.tvNumberHear = Utils.findRequiredViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", TextView.class);
        target.llControllerHear = Utils.findRequiredViewAsType(source, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", AppCompatImageView.class);
        target.tvNumberComment = Utils.findRequiredViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", TextView.class);
        target.llControllerComment = Utils.findRequiredViewAsType(source, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvNumberShare = Utils.findRequiredViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", TextView.class);
        target.llControllerShare = Utils.findRequiredViewAsType(source, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
        target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave'", ImageView.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
        target.rootComment = Utils.findRequiredViewAsType(source, R.id.root_comment, "field 'rootComment'", LinearLayout.class);
        // vLine, hide and dark are plain View fields, so the untyped lookup is enough and no cast
        // check is made.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        // The hide view gets its own click handler in the holder, so a missing id here would also
        // lose that click path.
        target.hide = Utils.findRequiredView(source, R.id.hide, "field 'hide'");
        target.dark = Utils.findRequiredView(source, R.id.dark, "field 'dark'");
    }

    @Override
    public void unbind() {
        // The target is copied into a local so the field can be cleared first and the holder's
        // fields can still be reached through the copy.
        VideoDetailAdapter.VideoHolder target = this.target;
        // A repeated unbind reaches this check, because the first call already set this.target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view reference is dropped so the holder no longer keeps the row's views reachable;
        // the holder must not touch these fields again afterwards, or it will hit null.
        target.space = null;
        target.tvSubscriptionsChannel = null;
        target.llSubscription = null;
        target.ivChannel = null;
        target.tvChannelName = null;
        target.tvNumberSubscriptionsChannel = null;
        target.btnSubscribeChannel = null;
        target.reChannelInfo = null;
        target.ivVideo = null;
        target.frVideo = null;
        target.frController = null;
        target.ivBackground = null;
        target.ivIconBanner = null;
        target.tvContentBanner = null;
        target.btnBanner = null;
        target.frameBanner = null;
        target.ivIconBannerConform = null;
        target.tvContentBannerConform = null;
        target.tvBtnBannerConform = null;
        target.frameBannerConform = null;
        target.rootFrameBanner = null;
        target.tvTitle = null;
        target.llDescription = null;
        target.tvTotalView = null;
        target.tvDescription = null;
        target.tvDatetime = null;
        target.tvNumberVideos = null;
        target.ivHear = null;
        target.tvNumberHear = null;
        target.llControllerHear = null;
        target.ivComment = null;
        target.tvNumberComment = null;
        target.llControllerComment = null;
        target.ivShare = null;
        target.tvNumberShare = null;
        target.llControllerShare = null;
        target.ivSave = null;
        target.ivUserAvatar = null;
        target.rootComment = null;
        target.vLine = null;
        target.main = null;
        target.hide = null;
        target.dark = null;
    }
}
