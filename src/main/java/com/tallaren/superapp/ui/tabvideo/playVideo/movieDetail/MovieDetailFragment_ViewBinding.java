/*
 * Wires a MovieDetailFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view under source by id and stores it in a fragment field. For nine
 * ids it also attaches a debounced click listener that forwards to the fragment's single
 * onViewClicked(View) method. Those nine views are kept in fields of this object so that unbind,
 * called at most once after the constructor, can null every fragment field set here and detach
 * each listener.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the guard that stops a second unbind.
   */
  private MovieDetailFragment target;

  /**
   * This field and the eight below hold the views that received click listeners, including
   * llControllerSave, which has no fragment field. Keeping them lets unbind remove the listeners
   * without looking the views up again.
   */
  private View btnBannerView;

  private View btnBannerConformView;

  private View reChannelInfoView;

  private View tvDescriptionView;

  private View llControllerHearView;

  private View llControllerCommentView;

  private View llControllerShareView;

  private View ivSaveView;

  private View llControllerSaveView;

  /**
   * source must be a view whose subtree contains every required id. A missing required id throws
   * IllegalStateException naming the field or method from the description string, while optional
   * lookups just leave the field null.
   */
  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, View source) {
    this.target = target;

    View view;
    // rootView is required and untyped, so any View found under layout_root is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    target.ivBackground = Utils.findOptionalViewAsType(source, R.id.iv_background, "field 'ivBackground'", AppCompatImageView.class);
    // dark, space and layoutEpisode use plain findViewById, so they are null when absent and get
    // no type check here.
    target.dark = source.findViewById(R.id.dark);
    target.ivIconBanner = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner, "field 'ivIconBanner'", AppCompatImageView.class);
    target.tvContentBanner = Utils.findOptionalViewAsType(source, R.id.tv_content_banner, "field 'tvContentBanner'", AppCompatTextView.class);
    // Required because a listener must be attached. The description names the method, so a missing
    // btn_banner reports that onViewClicked could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_banner, "method 'onViewClicked'");
    // castView throws if the found view is not a RoundTextView, and the error names field
    // 'btnBanner' rather than the method.
    target.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", RoundTextView.class);
    btnBannerView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind clears the listener. DebouncingOnClickListener ignores further clicks, on this or any
    // other debounced view, until the re-enable it posts to the view has run, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls this same method with itself as argument, so onViewClicked must
        // branch on the id of p0. Here p0 is btn_banner.
        target.onViewClicked(p0);
      }
    });
    target.frameBanner = Utils.findOptionalViewAsType(source, R.id.frame_banner, "field 'frameBanner'", LinearLayout.class);
    target.ivIconBannerConform = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner_conform, "field 'ivIconBannerConform'", AppCompatImageView.class);
    target.tvContentBannerConform = Utils.findOptionalViewAsType(source, R.id.tv_content_banner_conform, "field 'tvContentBannerConform'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_banner_conform, "method 'onViewClicked'");
    target.tvBtnBannerConform = Utils.castView(view, R.id.tv_btn_banner_conform, "field 'tvBtnBannerConform'", RoundTextView.class);
    btnBannerConformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameBannerConform = Utils.findOptionalViewAsType(source, R.id.frame_banner_conform, "field 'frameBannerConform'", LinearLayout.class);
    target.rootFrameBanner = Utils.findOptionalViewAsType(source, R.id.root_frame_banner, "field 'rootFrameBanner'", RelativeLayout.class);
    target.space = source.findViewById(R.id.space);
    target.tvSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvSubscriptionsChannel, "field 'tvSubscriptionsChannel'", TextDrawableView.class);
    target.ivChannel = Utils.findOptionalViewAsType(source, R.id.ivChannel, "field 'ivChannel'", RoundedImageView.class);
    target.tvChannelName = Utils.findOptionalViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", AppCompatTextView.class);
    target.tvNumberSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvNumberSubscriptionsChannel, "field 'tvNumberSubscriptionsChannel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.reChannelInfo, "method 'onViewClicked'");
    target.reChannelInfo = Utils.castView(view, R.id.reChannelInfo, "field 'reChannelInfo'", RelativeLayout.class);
    reChannelInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findOptionalViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.frVideo = Utils.findOptionalViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
    target.frController = Utils.findOptionalViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvNumberSeen = Utils.findOptionalViewAsType(source, R.id.tvNumberSeen, "field 'tvNumberSeen'", AppCompatTextView.class);
    target.tvPublish = Utils.findOptionalViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextDrawableView.class);
    target.tvNumberVideos = Utils.findOptionalViewAsType(source, R.id.tvNumberVideos, "field 'tvNumberVideos'", TextView.class);
    // Same required-then-cast pattern as btn_banner: a missing id reports the method, and a view
    // that is not a LinkTextView reports the field.
    view = Utils.findRequiredView(source, R.id.tvDescription, "method 'onViewClicked'");
    target.tvDescription = Utils.castView(view, R.id.tvDescription, "field 'tvDescription'", LinkTextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHear = Utils.findOptionalViewAsType(source, R.id.ivHear, "field 'ivHear'", AppCompatImageView.class);
    target.tvNumberHear = Utils.findOptionalViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerHear, "method 'onViewClicked'");
    target.llControllerHear = Utils.castView(view, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
    llControllerHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivComment = Utils.findOptionalViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.tvNumberComment = Utils.findOptionalViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerComment, "method 'onViewClicked'");
    target.llControllerComment = Utils.castView(view, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
    llControllerCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findOptionalViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.tvNumberShare = Utils.findOptionalViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llControllerShare, "method 'onViewClicked'");
    target.llControllerShare = Utils.castView(view, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
    llControllerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSave is both a field and a click target. Its clicks and those of llControllerSave below
    // both reach onViewClicked, and only the id of the passed view tells them apart.
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaveStatus = Utils.findOptionalViewAsType(source, R.id.tvSaveStatus, "field 'tvSaveStatus'", AppCompatTextView.class);
    // Stays null if the layout lacks recycler_view, so fragment code must null-check it before
    // using it.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.subscribeChannelLayout = Utils.findOptionalViewAsType(source, R.id.btn_subscribe_channel, "field 'subscribeChannelLayout'", SubscribeChannelLayout.class);
    target.llSubscription = Utils.findOptionalViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", FrameLayout.class);
    target.layoutEpisode = source.findViewById(R.id.layout_episode);
    target.rootChannelInfo = Utils.findOptionalViewAsType(source, R.id.root_channel_info, "field 'rootChannelInfo'", RelativeLayout.class);
    // Looked up only to attach a listener. No fragment field receives it, so the fragment sees
    // this view only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llControllerSave, "method 'onViewClicked'");
    llControllerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow the constructor and run at most once. Afterwards every fragment view field set
   * above is null, and none of the nine bound views calls back into the fragment.
   */
  @Override
  public void unbind() {
    MovieDetailFragment target = this.target;
    // A second call finds target already null and fails here, before reaching the listener-view
    // fields, which were nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a repeat call fails at the check above even if this
    // one throws partway.
    this.target = null;

    // Nulling these lets the views be collected while the fragment object lives on. Fragment code
    // that reads them afterwards gets null, and llControllerSave is absent from this list because
    // it never had a field.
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
    target.rootChannelInfo = null;

    // Removing each listener breaks the view-to-fragment reference held by its anonymous class.
    // These fields are non-null on the first unbind because the constructor either assigned all
    // nine or threw before returning.
    btnBannerView.setOnClickListener(null);
    btnBannerView = null;
    btnBannerConformView.setOnClickListener(null);
    btnBannerConformView = null;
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
    // The last listener view is cleared the same way, leaving this object holding no views and no
    // fragment.
    llControllerSaveView.setOnClickListener(null);
    llControllerSaveView = null;
  }
}
