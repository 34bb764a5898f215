/*
 * Attaches a MovieDetailFragment to its inflated layout: the constructor fills the fragment's view
 * fields and wires click handlers, and unbind undoes both. Views looked up with findRequiredView
 * must exist or construction fails. Those read with findOptionalViewAsType may be absent and leave
 * the field null, while dark and layoutEpisode come from plain findViewById with no type check.
 * Nine clickable views all call the same target.onViewClicked(v), so the fragment tells them apart
 * by the view it receives.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.view.LinkTextView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.R;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second call.
   */
  private MovieDetailFragment target;

  /**
   * These nine fields hold the views that got a click listener, so unbind can reach them after the
   * fragment's fields are nulled; llControllerSaveView has no matching fragment field at all.
   */
  private View btnBannerView;

  private View tvBtnBannerConformView;

  private View reChannelInfoView;

  private View tvDescriptionView;

  private View llControllerHearView;

  private View llControllerCommentView;

  private View llControllerShareView;

  private View ivSaveView;

  private View llControllerSaveView;

  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    View view;
    // The root layout is the only view here that is required without also carrying a click
    // handler; all other plain view fields may be missing.
    target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    target.ivBackground = Utils.findOptionalViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Unlike findOptionalViewAsType, this assigns whatever view has that id without checking its
    // class, and leaves null if there is none.
    target.dark = source.findViewById(R.id.dark);
    target.ivIconBanner = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner, "field 'ivIconBanner'", ImageView.class);
    target.tvContentBanner = Utils.findOptionalViewAsType(source, R.id.tv_content_banner, "field 'tvContentBanner'", TextView.class);
    // The description string names both the field and the handler so a missing view gives a
    // readable error; castView then fails if the view is not a RoundTextView.
    view = Utils.findRequiredView(source, R.id.btn_banner, "method 'onViewClicked'");
    target.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", RoundTextView.class);
    btnBannerView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // its posted re-enable runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameBanner = Utils.findOptionalViewAsType(source, R.id.frame_banner, "field 'frameBanner'", LinearLayout.class);
    target.ivIconBannerConform = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner_conform, "field 'ivIconBannerConform'", ImageView.class);
    target.tvContentBannerConform = Utils.findOptionalViewAsType(source, R.id.tv_content_banner_conform, "field 'tvContentBannerConform'", TextView.class);
    // The confirm button of the second banner is required in the same way and shares the single
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_btn_banner_conform, "method 'onViewClicked'");
    target.tvBtnBannerConform = Utils.castView(view, R.id.tv_btn_banner_conform, "field 'tvBtnBannerConform'", RoundTextView.class);
    tvBtnBannerConformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner frames, the spacer and the channel widgets below are optional, so fragment code
    // must allow for each being null.
    target.frameBannerConform = Utils.findOptionalViewAsType(source, R.id.frame_banner_conform, "field 'frameBannerConform'", LinearLayout.class);
    target.rootFrameBanner = Utils.findOptionalViewAsType(source, R.id.root_frame_banner, "field 'rootFrameBanner'", RelativeLayout.class);
    target.space = Utils.findOptionalViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvSubscriptionsChannel, "field 'tvSubscriptionsChannel'", TextView.class);
    target.ivChannel = Utils.findOptionalViewAsType(source, R.id.ivChannel, "field 'ivChannel'", RoundedImageView.class);
    target.tvChannelName = Utils.findOptionalViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvNumberSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvNumberSubscriptionsChannel, "field 'tvNumberSubscriptionsChannel'", TextView.class);
    // The channel info area must exist, although the channel name, icon and counts inside it are
    // optional.
    view = Utils.findRequiredView(source, R.id.reChannelInfo, "method 'onViewClicked'");
    target.reChannelInfo = Utils.castView(view, R.id.reChannelInfo, "field 'reChannelInfo'", RelativeLayout.class);
    reChannelInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVideo = Utils.findOptionalViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.frVideo = Utils.findOptionalViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
    target.frController = Utils.findOptionalViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNumberSeen = Utils.findOptionalViewAsType(source, R.id.tvNumberSeen, "field 'tvNumberSeen'", TextView.class);
    target.tvPublish = Utils.findOptionalViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.tvNumberVideos = Utils.findOptionalViewAsType(source, R.id.tvNumberVideos, "field 'tvNumberVideos'", TextView.class);
    // The description is a LinkTextView and is clickable as a whole, routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tvDescription, "method 'onViewClicked'");
    target.tvDescription = Utils.castView(view, R.id.tvDescription, "field 'tvDescription'", LinkTextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHear = Utils.findOptionalViewAsType(source, R.id.ivHear, "field 'ivHear'", ImageView.class);
    target.tvNumberHear = Utils.findOptionalViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", TextView.class);
    // The heart, comment and share controls each pair an optional icon and count with a required
    // clickable container.
    view = Utils.findRequiredView(source, R.id.llControllerHear, "method 'onViewClicked'");
    target.llControllerHear = Utils.castView(view, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
    llControllerHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComment = Utils.findOptionalViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvNumberComment = Utils.findOptionalViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerComment, "method 'onViewClicked'");
    target.llControllerComment = Utils.castView(view, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
    llControllerCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShare = Utils.findOptionalViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvNumberShare = Utils.findOptionalViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerShare, "method 'onViewClicked'");
    target.llControllerShare = Utils.castView(view, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
    llControllerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivSave is both a field and a click target, separate from the llControllerSave container
    // bound later.
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSaveStatus = Utils.findOptionalViewAsType(source, R.id.tvSaveStatus, "field 'tvSaveStatus'", TextView.class);
    // A layout without a recycler_view leaves recyclerView null rather than failing.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The view with id btn_subscribe_channel is stored as subscribeChannelLayout and is optional.
    target.subscribeChannelLayout = Utils.findOptionalViewAsType(source, R.id.btn_subscribe_channel, "field 'subscribeChannelLayout'", SubscribeChannelLayout.class);
    target.llSubscription = Utils.findOptionalViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", FrameLayout.class);
    target.layoutEpisode = source.findViewById(R.id.layout_episode);
    target.tvListEpisodes = Utils.findOptionalViewAsType(source, R.id.tv_list_episodes, "field 'tvListEpisodes'", TextView.class);
    target.rootChannelInfo = Utils.findOptionalViewAsType(source, R.id.root_channel_info, "field 'rootChannelInfo'", RelativeLayout.class);
    // Bound only for its click; since no cast happens, any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.llControllerSave, "method 'onViewClicked'");
    llControllerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MovieDetailFragment target = this.target;
    // A second unbind throws instead of acting on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each fragment field set in the constructor, required or optional, is cleared so the fragment
    // holds no views after its layout is torn down.
    target.rootView = null;
    target.ivBackground = null;
    target.dark = null;
    target.ivIconBanner = null;
    target.tvContentBanner = null;
    target.btnBanner = null;
    target.frameBanner = null;
    target.ivIconBannerConform = null;
    target.tvContentBannerConform = null;
    target.tvBtnBannerConform = null;
    target.frameBannerConform = null;
    target.rootFrameBanner = null;
    target.space = null;
    target.tvSubscriptionsChannel = null;
    target.ivChannel = null;
    target.tvChannelName = null;
    target.tvNumberSubscriptionsChannel = null;
    target.reChannelInfo = null;
    target.ivVideo = null;
    target.frVideo = null;
    target.frController = null;
    target.tvTitle = null;
    target.tvNumberSeen = null;
    target.tvPublish = null;
    target.tvNumberVideos = null;
    target.tvDescription = null;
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
    target.tvSaveStatus = null;
    target.recyclerView = null;
    target.ivClose = null;
    target.subscribeChannelLayout = null;
    target.llSubscription = null;
    target.layoutEpisode = null;
    target.tvListEpisodes = null;
    target.rootChannelInfo = null;

    // Every listener captured the final target, so removing them stops the views from keeping the
    // fragment reachable; this uses the binding's own fields because the fragment's were just
    // cleared.
    btnBannerView.setOnClickListener(null);
    btnBannerView = null;
    tvBtnBannerConformView.setOnClickListener(null);
    tvBtnBannerConformView = null;
    reChannelInfoView.setOnClickListener(null);
    reChannelInfoView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    llControllerHearView.setOnClickListener(null);
    llControllerHearView = null;
    llControllerCommentView.setOnClickListener(null);
    llControllerCommentView = null;
    llControllerShareView.setOnClickListener(null);
    llControllerShareView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    // The save container is cleared here even though no fragment field refers to it.
    llControllerSaveView.setOnClickListener(null);
    llControllerSaveView = null;
  }
}
