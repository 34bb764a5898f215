/*
 * Binds the children of the exo_video_playback_control_view layout, whose root is a
 * RelativeLayout, to final fields so callers reach each view without their own findViewById calls.
 * Both inflate overloads build the view tree without attaching it, add it to the parent if asked,
 * and pass the root to bind. bind looks up each required child by id in a fixed order. It then
 * either builds the binding from all of them or throws a NullPointerException that names the first
 * id it could not find. The view references are set once in the constructor and never reassigned,
 * so an instance holds no other state.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.DonutProgress;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.view.tab_video.CampaignLayout;
import com.tallaren.superapp.ui.view.tab_video.ProgressTimeBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is
 * non-null once an instance exists, because bind calls the constructor only after all lookups
 * succeed.
 */
public final class ExoVideoPlaybackControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public field root, since bind passes the
   * cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as plain View, so any view class under button_fixed satisfies bind; callers needing a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View buttonFixed;

  @NonNull
  public final AppCompatImageView buttonLiveStream;

  @NonNull
  public final CampaignLayout campaignLayout;

  @NonNull
  public final DonutProgress countDownProgress;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageView exoFullscreenIcon;

  @NonNull
  public final ProgressLoading exoLoading;

  @NonNull
  public final AppCompatImageView exoMoreView;

  @NonNull
  public final AppCompatImageView exoNext;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final AppCompatImageView exoPrevious;

  /**
   * exoProgress and progressBarBottom are two ProgressTimeBar views found under different ids,
   * exo_progress and progressBarBottom, so updating one does not touch the other.
   */
  @NonNull
  public final ProgressTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView exoQuality;

  @NonNull
  public final AppCompatImageView exoReplay;

  @NonNull
  public final TextView exoSlash;

  @NonNull
  public final AppCompatImageView exoSmallScreen;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivLiveChat;

  @NonNull
  public final AppCompatImageView ivLiveStream;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivResize;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RelativeLayout layoutBottombar;

  @NonNull
  public final RelativeLayout layoutButtonScreen;

  @NonNull
  public final RelativeLayout layoutCountDown;

  @NonNull
  public final RelativeLayout layoutFixIconLive;

  @NonNull
  public final RelativeLayout layoutTopbar;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final ProgressTimeBar progressBarBottom;

  /**
   * Holds the same reference as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be the id reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDescriptionVideoNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleVideoNext;

  /**
   * Like buttonFixed, typed as plain View, so any view class found under view_fix_end is accepted.
   */
  @NonNull
  public final View viewFixEnd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them. Many parameters share a type, so the argument order
   * in bind must match this list exactly, or views would land in the wrong fields without a
   * compile error.
   */
  private ExoVideoPlaybackControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull View buttonFixed,
      @NonNull AppCompatImageView buttonLiveStream, @NonNull CampaignLayout campaignLayout,
      @NonNull DonutProgress countDownProgress, @NonNull TextView exoDuration,
      @NonNull AppCompatImageView exoFullscreenIcon, @NonNull ProgressLoading exoLoading,
      @NonNull AppCompatImageView exoMoreView, @NonNull AppCompatImageView exoNext,
      @NonNull AppCompatImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull AppCompatImageView exoPrevious, @NonNull ProgressTimeBar exoProgress,
      @NonNull AppCompatImageView exoQuality, @NonNull AppCompatImageView exoReplay,
      @NonNull TextView exoSlash, @NonNull AppCompatImageView exoSmallScreen,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivHear,
      @NonNull AppCompatImageView ivLiveChat, @NonNull AppCompatImageView ivLiveStream,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivResize,
      @NonNull AppCompatImageView ivShare, @NonNull RelativeLayout layoutBottombar,
      @NonNull RelativeLayout layoutButtonScreen, @NonNull RelativeLayout layoutCountDown,
      @NonNull RelativeLayout layoutFixIconLive, @NonNull RelativeLayout layoutTopbar,
      @NonNull RelativeLayout layoutVideo, @NonNull ProgressTimeBar progressBarBottom,
      @NonNull RelativeLayout root, @NonNull TextView tvDescriptionVideoNext,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull TextView tvTitleVideoNext,
      @NonNull View viewFixEnd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.buttonFixed = buttonFixed;
    this.buttonLiveStream = buttonLiveStream;
    this.campaignLayout = campaignLayout;
    this.countDownProgress = countDownProgress;
    this.exoDuration = exoDuration;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoLoading = exoLoading;
    this.exoMoreView = exoMoreView;
    this.exoNext = exoNext;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrevious = exoPrevious;
    this.exoProgress = exoProgress;
    this.exoQuality = exoQuality;
    this.exoReplay = exoReplay;
    this.exoSlash = exoSlash;
    this.exoSmallScreen = exoSmallScreen;
    this.ivContent = ivContent;
    this.ivHear = ivHear;
    this.ivLiveChat = ivLiveChat;
    this.ivLiveStream = ivLiveStream;
    this.ivNext = ivNext;
    this.ivResize = ivResize;
    this.ivShare = ivShare;
    this.layoutBottombar = layoutBottombar;
    this.layoutButtonScreen = layoutButtonScreen;
    this.layoutCountDown = layoutCountDown;
    this.layoutFixIconLive = layoutFixIconLive;
    this.layoutTopbar = layoutTopbar;
    this.layoutVideo = layoutVideo;
    this.progressBarBottom = progressBarBottom;
    this.root = root;
    this.tvDescriptionVideoNext = tvDescriptionVideoNext;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvTitleVideoNext = tvTitleVideoNext;
    this.viewFixEnd = viewFixEnd;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to the layout's RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater ignores the root's
   * layout_* XML attributes, so the caller attaches the view and supplies its layout params.
   */
  @NonNull
  public static ExoVideoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is then used directly in
   * addView.
   */
  @NonNull
  public static ExoVideoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; inflating with attachToRoot
    // true would return parent instead, and bind would then search the wrong tree. A non-null
    // parent still lets the inflater build layout params for the root from its XML attributes.
    View root = inflater.inflate(R.layout.exo_video_playback_control_view, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater already set on root, so the root's XML layout
      // attributes apply in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains these ids, not only one built by inflate.
   * rootView must be a RelativeLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static ExoVideoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the id that failed. A
    // view that is found but has a different class throws ClassCastException at the assignment
    // instead, because findChildViewById infers its return type from the variable.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no view under rootView carries the id. The first null
      // ends the search, so a layout lacking both btnCancel and tvTitle reports only btnCancel.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_fixed;
      // Looked up as plain View, so any view class passes this step.
      View buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = R.id.button_live_stream;
      AppCompatImageView buttonLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveStream == null) {
        break missingId;
      }

      id = R.id.campaign_Layout;
      CampaignLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = R.id.countDownProgress;
      DonutProgress countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      AppCompatImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_loading;
      ProgressLoading exoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exoLoading == null) {
        break missingId;
      }

      id = R.id.exo_more_view;
      AppCompatImageView exoMoreView = ViewBindings.findChildViewById(rootView, id);
      if (exoMoreView == null) {
        break missingId;
      }

      id = R.id.exo_next;
      AppCompatImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_previous;
      AppCompatImageView exoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (exoPrevious == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Found as a ProgressTimeBar, the same custom class as progressBarBottom further down.
      ProgressTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_quality;
      AppCompatImageView exoQuality = ViewBindings.findChildViewById(rootView, id);
      if (exoQuality == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      AppCompatImageView exoReplay = ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.exo_slash;
      TextView exoSlash = ViewBindings.findChildViewById(rootView, id);
      if (exoSlash == null) {
        break missingId;
      }

      id = R.id.exo_small_screen;
      AppCompatImageView exoSmallScreen = ViewBindings.findChildViewById(rootView, id);
      if (exoSmallScreen == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivHear;
      AppCompatImageView ivHear = ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = R.id.ivLiveChat;
      AppCompatImageView ivLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChat == null) {
        break missingId;
      }

      id = R.id.iv_live_stream;
      AppCompatImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivResize;
      AppCompatImageView ivResize = ViewBindings.findChildViewById(rootView, id);
      if (ivResize == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The six container lookups from here to layout_video run in the same order as the
      // constructor parameters. That order decides which id is reported when several are missing.
      id = R.id.layout_bottombar;
      RelativeLayout layoutBottombar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottombar == null) {
        break missingId;
      }

      id = R.id.layout_button_screen;
      RelativeLayout layoutButtonScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonScreen == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      RelativeLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layout_fix_icon_live;
      RelativeLayout layoutFixIconLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixIconLive == null) {
        break missingId;
      }

      id = R.id.layoutTopbar;
      RelativeLayout layoutTopbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbar == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      ProgressTimeBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // The root needs no lookup. Because this cast sits between lookups, a root of the wrong
      // class throws ClassCastException here, after the earlier ids were found and before the
      // later ones are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvDescriptionVideoNext;
      TextView tvDescriptionVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVideoNext == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleVideoNext;
      TextView tvTitleVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideoNext == null) {
        break missingId;
      }

      // This is the last required id; control reaches the constructor call only when it is also
      // found.
      id = R.id.view_fix_end;
      View viewFixEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewFixEnd == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as the public root field,
      // after the same RelativeLayout cast as above.
      return new ExoVideoPlaybackControlViewBinding((RelativeLayout) rootView, btnCancel,
          buttonFixed, buttonLiveStream, campaignLayout, countDownProgress, exoDuration,
          exoFullscreenIcon, exoLoading, exoMoreView, exoNext, exoPlay, exoPosition, exoPrevious,
          exoProgress, exoQuality, exoReplay, exoSlash, exoSmallScreen, ivContent, ivHear,
          ivLiveChat, ivLiveStream, ivNext, ivResize, ivShare, layoutBottombar, layoutButtonScreen,
          layoutCountDown, layoutFixIconLive, layoutTopbar, layoutVideo, progressBarBottom, root,
          tvDescriptionVideoNext, tvNext, tvTitle, tvTitleVideoNext, viewFixEnd);
    }
    // This line is reached only through a break. getResourceName returns "package:type/entry", for
    // example "com.tallaren.superapp:id/exo_play". It throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. If only tvTitle is absent,
    // for example, it reads Missing required view with ID: com.tallaren.superapp:id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
