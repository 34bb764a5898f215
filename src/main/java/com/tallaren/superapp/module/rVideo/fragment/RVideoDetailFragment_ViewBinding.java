/*
 * Wires the views of a video detail layout into fields of an RVideoDetailFragment and routes
 * clicks on nine of those views to the fragment's onViewClicked, using ButterKnife's Utils
 * lookups. The constructor does every lookup in one pass over the given source view. Required
 * lookups throw when an id is missing or has the wrong type, optional ones leave the field null,
 * and plain findViewById calls leave it null with no type check. Views that get a click listener
 * are also kept in private fields here, and unbind, which may run only once, nulls every fragment
 * field set here and then detaches those listeners.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.TagTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.ui.view.LinkTextView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this as an Unbinder and release
 * every binding through unbind without knowing this class.
 */
public class RVideoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Target of all bindings; set by the constructor and cleared at the start of unbind, so a null
   * value is how unbind detects a second call.
   */
  private RVideoDetailFragment fragment;

  /**
   * Holds the btn_banner view so unbind can remove its listener; this and every View field below
   * is non-null from construction until unbind, because each comes from a required lookup.
   */
  private View btnBannerView;

  /**
   * Holds tv_btn_banner_conform, which the fragment also receives as tvBtnBannerConform, for
   * listener removal.
   */
  private View btnBannerConformView;

  private View reChannelInfoView;

  private View llControllerHearView;

  private View llControllerShareView;

  private View ivSaveView;

  /**
   * Holds tv_description_c, bound both as the fragment's tvDesComment and as a click target.
   */
  private View tvDesCommentView;

  private View reChannelInfoCView;

  /**
   * Holds llControllerSave; this view is never written to a fragment field, so this is the only
   * reference the binding keeps to it.
   */
  private View llControllerSaveView;

  /**
   * Writes results straight into the fragment's fields, so source must already hold the inflated
   * layout. A failure stops the constructor where it happens: if source lacks R.id.btn_banner, the
   * call throws after rootView, ivBackground, dark, ivIconBanner and tvContentBanner are assigned
   * and before any listener is set.
   */
  public RVideoDetailFragment_ViewBinding(RVideoDetailFragment fragment, View source) {
    this.fragment = fragment;
    // Reused for each click target, so it is copied into a holder field before the next lookup
    // overwrites it.
    View view;
    // Required and untyped: throws IllegalStateException, with the quoted text in the message, if
    // layout_root is absent, and accepts any View type.
    fragment.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    // Optional: ivBackground stays null when iv_background is absent, so fragment code must
    // null-check it, as with every findOptionalViewAsType field; a view of the wrong type still
    // throws.
    fragment.ivBackground = Utils.findOptionalViewAsType(source, R.id.iv_background, "field 'ivBackground'", AppCompatImageView.class);
    // Plain lookup: null when absent, no type check and no descriptive error.
    fragment.dark = source.findViewById(R.id.dark);
    fragment.ivIconBanner = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner, "field 'ivIconBanner'", AppCompatImageView.class);
    fragment.tvContentBanner = Utils.findOptionalViewAsType(source, R.id.tv_content_banner, "field 'tvContentBanner'", AppCompatTextView.class);
    // Required because a listener must be attached; the message names the method since the
    // listener is why the view is needed.
    view = Utils.findRequiredView(source, R.id.btn_banner, "method 'onViewClicked'");
    // castView throws IllegalStateException, naming the field, if btn_banner is not a
    // RoundTextView.
    fragment.btnBanner = Utils.castView(view, R.id.btn_banner, "field 'btnBanner'", RoundTextView.class);
    btnBannerView = view;
    // ButterKnife's debouncing listener suppresses further clicks, on this or any other debounced
    // view, until a re-enable it posts to the main thread has run, so quick repeated taps reach
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same method with the clicked view, so onViewClicked has to
        // tell the nine sources apart, for example by the view's id.
        fragment.onViewClicked(v);
      }
    });
    fragment.frameBanner = Utils.findOptionalViewAsType(source, R.id.frame_banner, "field 'frameBanner'", LinearLayout.class);
    fragment.ivIconBannerConform = Utils.findOptionalViewAsType(source, R.id.iv_icon_banner_conform, "field 'ivIconBannerConform'", AppCompatImageView.class);
    fragment.tvContentBannerConform = Utils.findOptionalViewAsType(source, R.id.tv_content_banner_conform, "field 'tvContentBannerConform'", AppCompatTextView.class);
    // Same pattern as btn_banner: required lookup, cast to RoundTextView, holder field, listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_banner_conform, "method 'onViewClicked'");
    fragment.tvBtnBannerConform = Utils.castView(view, R.id.tv_btn_banner_conform, "field 'tvBtnBannerConform'", RoundTextView.class);
    btnBannerConformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.frameBannerConform = Utils.findOptionalViewAsType(source, R.id.frame_banner_conform, "field 'frameBannerConform'", LinearLayout.class);
    fragment.rootFrameBanner = Utils.findOptionalViewAsType(source, R.id.root_frame_banner, "field 'rootFrameBanner'", RelativeLayout.class);
    // Plain lookup; space is null when the layout has no such id.
    fragment.space = source.findViewById(R.id.space);
    fragment.tvSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvSubscriptionsChannel, "field 'tvSubscriptionsChannel'", TextDrawableView.class);
    fragment.ivChannel = Utils.findOptionalViewAsType(source, R.id.ivChannel, "field 'ivChannel'", RoundedImageView.class);
    fragment.tvChannelName = Utils.findOptionalViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", AppCompatTextView.class);
    fragment.tvNumberSubscriptionsChannel = Utils.findOptionalViewAsType(source, R.id.tvNumberSubscriptionsChannel, "field 'tvNumberSubscriptionsChannel'", AppCompatTextView.class);
    // reChannelInfo is a click target and so required, while the channel text and image views
    // around it are optional.
    view = Utils.findRequiredView(source, R.id.reChannelInfo, "method 'onViewClicked'");
    fragment.reChannelInfo = Utils.castView(view, R.id.reChannelInfo, "field 'reChannelInfo'", RelativeLayout.class);
    reChannelInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.ivVideo = Utils.findOptionalViewAsType(source, R.id.ivVideo, "field 'ivVideo'", AppCompatImageView.class);
    // frVideo and frController are optional FrameLayouts, so code that places content in them must
    // handle null.
    fragment.frVideo = Utils.findOptionalViewAsType(source, R.id.frVideo, "field 'frVideo'", FrameLayout.class);
    fragment.frController = Utils.findOptionalViewAsType(source, R.id.frController, "field 'frController'", FrameLayout.class);
    fragment.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    fragment.tvNumberSeen = Utils.findOptionalViewAsType(source, R.id.tvNumberSeen, "field 'tvNumberSeen'", AppCompatTextView.class);
    fragment.tvPublish = Utils.findOptionalViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextDrawableView.class);
    fragment.tvNumberVideos = Utils.findOptionalViewAsType(source, R.id.tvNumberVideos, "field 'tvNumberVideos'", TextDrawableView.class);
    // tvDescription is a LinkTextView; a layout view of another class under this id makes the cast
    // fail.
    fragment.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", LinkTextView.class);
    fragment.ivHear = Utils.findOptionalViewAsType(source, R.id.ivHear, "field 'ivHear'", AppCompatImageView.class);
    fragment.tvNumberHear = Utils.findOptionalViewAsType(source, R.id.tvNumberHear, "field 'tvNumberHear'", AppCompatTextView.class);
    // The hear controller is required because it receives clicks; ivHear and tvNumberHear above
    // are optional.
    view = Utils.findRequiredView(source, R.id.llControllerHear, "method 'onViewClicked'");
    fragment.llControllerHear = Utils.castView(view, R.id.llControllerHear, "field 'llControllerHear'", LinearLayout.class);
    llControllerHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvNumberComment = Utils.findOptionalViewAsType(source, R.id.tvNumberComment, "field 'tvNumberComment'", AppCompatTextView.class);
    // Unlike the hear, share and save controllers, llControllerComment gets no listener here.
    fragment.llControllerComment = Utils.findOptionalViewAsType(source, R.id.llControllerComment, "field 'llControllerComment'", LinearLayout.class);
    fragment.tvNumberShare = Utils.findOptionalViewAsType(source, R.id.tvNumberShare, "field 'tvNumberShare'", AppCompatTextView.class);
    // Required click target, held for unbind like the others.
    view = Utils.findRequiredView(source, R.id.llControllerShare, "method 'onViewClicked'");
    fragment.llControllerShare = Utils.castView(view, R.id.llControllerShare, "field 'llControllerShare'", LinearLayout.class);
    llControllerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // ivSave is required and cast to AppCompatImageView, and its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
    fragment.ivSave = Utils.castView(view, R.id.ivSave, "field 'ivSave'", AppCompatImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvSaveStatus = Utils.findOptionalViewAsType(source, R.id.tvSaveStatus, "field 'tvSaveStatus'", AppCompatTextView.class);
    fragment.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    // The id btn_subscribe_channel is bound as subscribeChannelLayout and must be a
    // SubscribeChannelLayout if present.
    fragment.subscribeChannelLayout = Utils.findOptionalViewAsType(source, R.id.btn_subscribe_channel, "field 'subscribeChannelLayout'", SubscribeChannelLayout.class);
    fragment.llSubscription = Utils.findOptionalViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", FrameLayout.class);
    // Plain lookup; layoutEpisode may be null.
    fragment.layoutEpisode = source.findViewById(R.id.layout_episode);
    fragment.rootChannelInfo = Utils.findOptionalViewAsType(source, R.id.root_channel_info, "field 'rootChannelInfo'", RelativeLayout.class);
    // From here to the end every lookup is required, so the layout must contain all avatar,
    // bottom-sheet, comment and reply views or construction throws.
    fragment.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    fragment.avatarWhite = Utils.findRequiredViewAsType(source, R.id.avatar_white, "field 'avatarWhite'", CircleImageView.class);
    fragment.txtAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'txtAvatar'", AppCompatTextView.class);
    // Untyped required lookups for the bottom-sheet containers and content; any View class is
    // accepted.
    fragment.layoutBottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'layoutBottomSheet'");
    fragment.layoutBottomSheetComment = Utils.findRequiredView(source, R.id.bottom_comment_video, "field 'layoutBottomSheetComment'");
    fragment.layoutBottomSheetCommentv2 = Utils.findRequiredView(source, R.id.bottom_comment_video_v2, "field 'layoutBottomSheetCommentv2'");
    fragment.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    fragment.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", AppCompatImageView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Bound as both a field and a click target, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_description_c, "field 'tvDesComment' and method 'onViewClicked'");
    fragment.tvDesComment = Utils.castView(view, R.id.tv_description_c, "field 'tvDesComment'", LinkTextView.class);
    tvDesCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", AppCompatTextView.class);
    fragment.avatarC = Utils.findRequiredViewAsType(source, R.id.avatar_c, "field 'avatarC'", CircleImageView.class);
    // Field and id names differ here (tvNumberLike feeds tvNumberLikeC, tvNumberView feeds
    // tvNumberViewC), so look by id when renaming either.
    fragment.tvNumberLikeC = Utils.findRequiredViewAsType(source, R.id.tvNumberLike, "field 'tvNumberLikeC'", AppCompatTextView.class);
    fragment.tvNumberViewC = Utils.findRequiredViewAsType(source, R.id.tvNumberView, "field 'tvNumberViewC'", AppCompatTextView.class);
    fragment.tvNameChannelC = Utils.findRequiredViewAsType(source, R.id.name_channel_c, "field 'tvNameChannelC'", AppCompatTextView.class);
    fragment.tvTimeYear = Utils.findRequiredViewAsType(source, R.id.tvTimeYear, "field 'tvTimeYear'", AppCompatTextView.class);
    fragment.tvTimeMD = Utils.findRequiredViewAsType(source, R.id.tvTimeMD, "field 'tvTimeMD'", AppCompatTextView.class);
    // reChannelInfoC is cast to LinearLayout while reChannelInfo above is a RelativeLayout;
    // changing either view's class in the layout needs the matching cast changed.
    view = Utils.findRequiredView(source, R.id.reChannelInfoC, "field 'reChannelInfoC' and method 'onViewClicked'");
    fragment.reChannelInfoC = Utils.castView(view, R.id.reChannelInfoC, "field 'reChannelInfoC'", LinearLayout.class);
    reChannelInfoCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.mTitle = Utils.findRequiredViewAsType(source, R.id.ab_title, "field 'mTitle'", AppCompatTextView.class);
    fragment.mClose = Utils.findRequiredViewAsType(source, R.id.ab_close, "field 'mClose'", AppCompatImageView.class);
    fragment.mSetting = Utils.findRequiredViewAsType(source, R.id.ab_setting, "field 'mSetting'", AppCompatImageView.class);
    fragment.avatarComment = Utils.findRequiredViewAsType(source, R.id.avatar_comment, "field 'avatarComment'", CircleImageView.class);
    fragment.avatarWhiteComment = Utils.findRequiredViewAsType(source, R.id.avatar_white_comment, "field 'avatarWhiteComment'", CircleImageView.class);
    fragment.txtAvatarComment = Utils.findRequiredViewAsType(source, R.id.tv_avatar_comment, "field 'txtAvatarComment'", AppCompatTextView.class);
    // Comment input; mEditTextReply further down is a separate TagsCompletionView used for
    // replies.
    fragment.mEditText = Utils.findRequiredViewAsType(source, R.id.person_chat_detail_input_text, "field 'mEditText'", TagsCompletionView.class);
    fragment.mSend = Utils.findRequiredViewAsType(source, R.id.person_chat_detail_send_reeng_text, "field 'mSend'", ImageButton.class);
    // rcvCommentList and rcvListReply are distinct required RecyclerViews, apart from the optional
    // recyclerView above.
    fragment.rcvCommentList = Utils.findRequiredViewAsType(source, R.id.list_comment_onmedia, "field 'rcvCommentList'", RecyclerView.class);
    fragment.layoutSetting = Utils.findRequiredViewAsType(source, R.id.layout_menu_setting_comment, "field 'layoutSetting'", LinearLayout.class);
    fragment.settingText1 = Utils.findRequiredViewAsType(source, R.id.setting_top_t1, "field 'settingText1'", AppCompatTextView.class);
    fragment.settingText2 = Utils.findRequiredViewAsType(source, R.id.setting_top_t2, "field 'settingText2'", AppCompatTextView.class);
    fragment.backReply = Utils.findRequiredViewAsType(source, R.id.ab_back, "field 'backReply'", AppCompatImageView.class);
    fragment.closeReply = Utils.findRequiredViewAsType(source, R.id.ab_close_v2, "field 'closeReply'", AppCompatImageView.class);
    fragment.rcvListReply = Utils.findRequiredViewAsType(source, R.id.list_comment_reply, "field 'rcvListReply'", RecyclerView.class);
    fragment.flAvatarReply = Utils.findRequiredViewAsType(source, R.id.layout_avatar_comment_reply, "field 'flAvatarReply'", FrameLayout.class);
    fragment.imgReplyUser = Utils.findRequiredViewAsType(source, R.id.img_comment_user_reply, "field 'imgReplyUser'", RoundedImageView.class);
    fragment.tvReplyAvatar = Utils.findRequiredViewAsType(source, R.id.tvw_comment_avatar_reply, "field 'tvReplyAvatar'", AppCompatTextView.class);
    fragment.tvNameReply = Utils.findRequiredViewAsType(source, R.id.tvw_comment_name_reply, "field 'tvNameReply'", AppCompatTextView.class);
    fragment.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tvw_comment_time_reply, "field 'tvTimeReply'", AppCompatTextView.class);
    fragment.tvContentReply = Utils.findRequiredViewAsType(source, R.id.tvw_comment_content_reply, "field 'tvContentReply'", TagTextView.class);
    fragment.ivMoreReply = Utils.findRequiredViewAsType(source, R.id.ivMoreReply, "field 'ivMoreReply'", AppCompatImageView.class);
    fragment.llLikeReply = Utils.findRequiredViewAsType(source, R.id.llLikeCommentReply, "field 'llLikeReply'", LinearLayout.class);
    fragment.tvNumberLikeReply = Utils.findRequiredViewAsType(source, R.id.tvNumberLikeCommentReply, "field 'tvNumberLikeReply'", AppCompatTextView.class);
    fragment.ivlikeReply = Utils.findRequiredViewAsType(source, R.id.ivlikeCommentReply, "field 'ivlikeReply'", AppCompatImageView.class);
    fragment.ivDislikeReply = Utils.findRequiredViewAsType(source, R.id.ivDislikeCommentReply, "field 'ivDislikeReply'", AppCompatImageView.class);
    fragment.llDislikeReply = Utils.findRequiredViewAsType(source, R.id.llDislikeCommentReply, "field 'llDislikeReply'", LinearLayout.class);
    fragment.tvNumberDisLikeReply = Utils.findRequiredViewAsType(source, R.id.tvNumberDisLikeCommentReply, "field 'tvNumberDisLikeReply'", AppCompatTextView.class);
    fragment.tvNumberReply = Utils.findRequiredViewAsType(source, R.id.tvNumberReplyV2, "field 'tvNumberReply'", AppCompatTextView.class);
    fragment.llReplyReply = Utils.findRequiredViewAsType(source, R.id.llReplyCommentReply, "field 'llReplyReply'", LinearLayout.class);
    fragment.mEditTextReply = Utils.findRequiredViewAsType(source, R.id.person_chat_detail_input_text_reply, "field 'mEditTextReply'", TagsCompletionView.class);
    fragment.avatarReply = Utils.findRequiredViewAsType(source, R.id.avatar_reply, "field 'avatarReply'", CircleImageView.class);
    fragment.avatarWhiteReply = Utils.findRequiredViewAsType(source, R.id.avatar_white_reply, "field 'avatarWhiteReply'", CircleImageView.class);
    fragment.txtAvatarReply = Utils.findRequiredViewAsType(source, R.id.tv_avatar_reply, "field 'txtAvatarReply'", AppCompatTextView.class);
    fragment.replySend = Utils.findRequiredViewAsType(source, R.id.person_chat_detail_send_reeng_text_reply, "field 'replySend'", ImageButton.class);
    fragment.viewFeed = Utils.findRequiredViewAsType(source, R.id.view_feed_v2, "field 'viewFeed'", AppCompatTextView.class);
    // Only a listener is bound: llControllerSave is required but never assigned to the fragment,
    // which sees it only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llControllerSave, "method 'onViewClicked'");
    llControllerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and the click listeners, which captured the fragment,
   * so the views stop holding it.
   */
  @Override
  public void unbind() {
    RVideoDetailFragment target = fragment;
    // A second call finds fragment already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fires on any later call.
    fragment = null;

    // Resets every field the constructor assigned, including optional ones that may already be
    // null; no view is dereferenced in this block.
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
    target.tvNumberComment = null;
    target.llControllerComment = null;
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
    target.avatar = null;
    target.avatarWhite = null;
    target.txtAvatar = null;
    target.layoutBottomSheet = null;
    target.layoutBottomSheetComment = null;
    target.layoutBottomSheetCommentv2 = null;
    target.llContent = null;
    target.imvClose = null;
    target.scrollView = null;
    target.tvDesComment = null;
    target.tvTitleComment = null;
    target.avatarC = null;
    target.tvNumberLikeC = null;
    target.tvNumberViewC = null;
    target.tvNameChannelC = null;
    target.tvTimeYear = null;
    target.tvTimeMD = null;
    target.reChannelInfoC = null;
    target.mTitle = null;
    target.mClose = null;
    target.mSetting = null;
    target.avatarComment = null;
    target.avatarWhiteComment = null;
    target.txtAvatarComment = null;
    target.mEditText = null;
    target.mSend = null;
    target.rcvCommentList = null;
    target.layoutSetting = null;
    target.settingText1 = null;
    target.settingText2 = null;
    target.backReply = null;
    target.closeReply = null;
    target.rcvListReply = null;
    target.flAvatarReply = null;
    target.imgReplyUser = null;
    target.tvReplyAvatar = null;
    target.tvNameReply = null;
    target.tvTimeReply = null;
    target.tvContentReply = null;
    target.ivMoreReply = null;
    target.llLikeReply = null;
    target.tvNumberLikeReply = null;
    target.ivlikeReply = null;
    target.ivDislikeReply = null;
    target.llDislikeReply = null;
    target.tvNumberDisLikeReply = null;
    target.tvNumberReply = null;
    target.llReplyReply = null;
    target.mEditTextReply = null;
    target.avatarReply = null;
    target.avatarWhiteReply = null;
    target.txtAvatarReply = null;
    target.replySend = null;
    target.viewFeed = null;

    // Each holder came from a required lookup, so none is null here; removing the listener drops
    // the anonymous class that references the fragment.
    btnBannerView.setOnClickListener(null);
    btnBannerView = null;
    btnBannerConformView.setOnClickListener(null);
    btnBannerConformView = null;
    reChannelInfoView.setOnClickListener(null);
    reChannelInfoView = null;
    llControllerHearView.setOnClickListener(null);
    llControllerHearView = null;
    llControllerShareView.setOnClickListener(null);
    llControllerShareView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    tvDesCommentView.setOnClickListener(null);
    tvDesCommentView = null;
    reChannelInfoCView.setOnClickListener(null);
    reChannelInfoCView = null;
    // llControllerSave has no fragment field, so detaching its listener is all the cleanup it
    // gets.
    llControllerSaveView.setOnClickListener(null);
    llControllerSaveView = null;
  }
}
