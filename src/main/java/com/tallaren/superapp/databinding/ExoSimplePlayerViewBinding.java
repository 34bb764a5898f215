/*
 * Binds the exo_simple_player_view layout to thirty typed fields. Its views mix media3 types
 * (AspectRatioFrameLayout, SubtitleView) with app views (VideoPlaybackControlView, RippleLayout,
 * ProgressTimeBar). Unlike the sibling bindings, inflate requires a parent, inflates the layout
 * straight into it and then binds that parent, so the binding's root is the caller's container.
 * bind fetches each child by id in a fixed order and builds the binding only after all thirty are
 * found; the first missing one aborts with an exception naming it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.tab_video.ProgressTimeBar;
import com.tallaren.superapp.ui.view.tab_video.VideoPlaybackControlView;
import com.tallaren.superapp.v5.widget.ripple.RippleLayout;

/**
 * All thirty child fields are final and set once, so the binding keeps the views found when bind
 * ran; views added under the root later are not picked up.
 */
public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind applies no cast; after inflate this is the parent ViewGroup
   * the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonCloseAds;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final FrameLayout containerAds;

  @NonNull
  public final AppCompatImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * The view carrying exo_controller1 must be the app's VideoPlaybackControlView class for bind to
   * succeed.
   */
  @NonNull
  public final VideoPlaybackControlView exoController1;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final RippleLayout fastForwardLayout;

  @NonNull
  public final RippleLayout fastPreviousLayout;

  @NonNull
  public final AppCompatImageView imvCover;

  @NonNull
  public final AppCompatImageView ivLogoBottomLeft;

  @NonNull
  public final AppCompatImageView ivLogoBottomRight;

  @NonNull
  public final AppCompatImageView ivLogoTopLeft;

  @NonNull
  public final AppCompatImageView ivLogoTopRight;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RelativeLayout layoutBottomControlAds;

  @NonNull
  public final RelativeLayout layoutControlAds;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutErrorDetail;

  @NonNull
  public final LinearLayout layoutLiveEnd;

  @NonNull
  public final RelativeLayout layoutLogo;

  @NonNull
  public final ProgressBar progressShowAds;

  @NonNull
  public final ProgressTimeBar progressVolume;

  @NonNull
  public final LinearLayout rootVolume;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvShowAds;

  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull TextView buttonCloseAds,
      @NonNull TextView buttonRetry, @NonNull FrameLayout containerAds,
      @NonNull AppCompatImageView exoArtwork, @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull VideoPlaybackControlView exoController1, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles, @NonNull RippleLayout fastForwardLayout,
      @NonNull RippleLayout fastPreviousLayout, @NonNull AppCompatImageView imvCover,
      @NonNull AppCompatImageView ivLogoBottomLeft, @NonNull AppCompatImageView ivLogoBottomRight,
      @NonNull AppCompatImageView ivLogoTopLeft, @NonNull AppCompatImageView ivLogoTopRight,
      @NonNull AppCompatImageView ivReload, @NonNull AppCompatImageView ivThumb,
      @NonNull RelativeLayout layoutBottomControlAds,
      @NonNull RelativeLayout layoutControlAds, @NonNull RelativeLayout layoutError,
      @NonNull LinearLayout layoutErrorDetail, @NonNull LinearLayout layoutLiveEnd,
      @NonNull RelativeLayout layoutLogo, @NonNull ProgressBar progressShowAds,
      @NonNull ProgressTimeBar progressVolume, @NonNull LinearLayout rootVolume,
      @NonNull TextView tvError, @NonNull TextView tvShowAds) {
    this.rootView = rootView;
    this.buttonCloseAds = buttonCloseAds;
    this.buttonRetry = buttonRetry;
    this.containerAds = containerAds;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoController1 = exoController1;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.fastForwardLayout = fastForwardLayout;
    this.fastPreviousLayout = fastPreviousLayout;
    this.imvCover = imvCover;
    this.ivLogoBottomLeft = ivLogoBottomLeft;
    this.ivLogoBottomRight = ivLogoBottomRight;
    this.ivLogoTopLeft = ivLogoTopLeft;
    this.ivLogoTopRight = ivLogoTopRight;
    this.ivReload = ivReload;
    this.ivThumb = ivThumb;
    this.layoutBottomControlAds = layoutBottomControlAds;
    this.layoutControlAds = layoutControlAds;
    this.layoutError = layoutError;
    this.layoutErrorDetail = layoutErrorDetail;
    this.layoutLiveEnd = layoutLiveEnd;
    this.layoutLogo = layoutLogo;
    this.progressShowAds = progressShowAds;
    this.progressVolume = progressVolume;
    this.rootVolume = rootVolume;
    this.tvError = tvError;
    this.tvShowAds = tvShowAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent because the layout is inflated into parent and the
   * binding is rooted there.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails right away with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so its return value is not needed.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    // bind searches under parent. If parent already holds views with these ids, for instance after
    // inflating twice, each lookup returns the first match in child order, which is the earlier
    // copy.
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw with id still naming it;
    // only a full pass reaches the constructor call.
    missingId: {
      id = R.id.button_close_ads;
      TextView buttonCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAds == null) {
        break missingId;
      }

      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.container_ads;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      AppCompatImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      // AspectRatioFrameLayout is the media3 UI class; the generic lookup casts on assignment, so
      // another class under exo_content_frame throws ClassCastException instead of the
      // missing-view exception.
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller1;
      VideoPlaybackControlView exoController1 = ViewBindings.findChildViewById(rootView, id);
      if (exoController1 == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      // The same class rule applies here: exo_subtitles must be a media3 SubtitleView.
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.fast_forward_layout;
      // fast_forward_layout and fast_previous_layout must both be the app's RippleLayout class.
      RippleLayout fastForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardLayout == null) {
        break missingId;
      }

      id = R.id.fast_previous_layout;
      RippleLayout fastPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastPreviousLayout == null) {
        break missingId;
      }

      id = R.id.imvCover;
      AppCompatImageView imvCover = ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = R.id.iv_logo_bottom_left;
      AppCompatImageView ivLogoBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_logo_bottom_right;
      AppCompatImageView ivLogoBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_logo_top_left;
      AppCompatImageView ivLogoTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_logo_top_right;
      AppCompatImageView ivLogoTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTopRight == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_bottom_control_ads;
      RelativeLayout layoutBottomControlAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControlAds == null) {
        break missingId;
      }

      id = R.id.layout_control_ads;
      RelativeLayout layoutControlAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlAds == null) {
        break missingId;
      }

      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_error_detail;
      LinearLayout layoutErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorDetail == null) {
        break missingId;
      }

      id = R.id.layout_live_end;
      LinearLayout layoutLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveEnd == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.progress_show_ads;
      // progress_show_ads only needs to be a ProgressBar.
      ProgressBar progressShowAds = ViewBindings.findChildViewById(rootView, id);
      if (progressShowAds == null) {
        break missingId;
      }

      id = R.id.progress_volume;
      // progress_volume is fetched as ProgressTimeBar, so that id must carry the app's class or a
      // subclass.
      ProgressTimeBar progressVolume = ViewBindings.findChildViewById(rootView, id);
      if (progressVolume == null) {
        break missingId;
      }

      id = R.id.root_volume;
      LinearLayout rootVolume = ViewBindings.findChildViewById(rootView, id);
      if (rootVolume == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_show_ads;
      TextView tvShowAds = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAds == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View root is accepted. Argument order must match the
      // constructor's parameter order: many neighbouring parameters share a type, such as the six
      // AppCompatImageView logo and image views, so a swap would still compile.
      return new ExoSimplePlayerViewBinding(rootView, buttonCloseAds, buttonRetry, containerAds,
          exoArtwork, exoContentFrame, exoController1, exoControllerPlaceholder, exoOverlay,
          exoShutter, exoSubtitles, fastForwardLayout, fastPreviousLayout, imvCover,
          ivLogoBottomLeft, ivLogoBottomRight, ivLogoTopLeft, ivLogoTopRight, ivReload, ivThumb,
          layoutBottomControlAds, layoutControlAds, layoutError, layoutErrorDetail, layoutLiveEnd,
          layoutLogo, progressShowAds, progressVolume, rootVolume, tvError, tvShowAds);
    }
    // Example: a layout that has every view up to layout_error but lacks layout_error_detail
    // leaves id at R.id.layout_error_detail, so the message ends with id/layout_error_detail.
    // Later ids such as tv_error are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
