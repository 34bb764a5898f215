/*
 * Binds the player layout's thirty named child views into final fields, so callers can reach them
 * without repeated lookups. The static inflate inflates the layout straight into a required parent
 * and then hands that parent to bind, so the parent itself becomes the binding's root. bind looks
 * up each child by id in a fixed order and builds the instance only when all of them are present.
 * The first absent id stops the search and is reported by its resource name in a
 * NullPointerException. The constructor is private and reached only from bind after its null
 * checks, so every field of an instance holds a non-null view.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.tab_video.MoviePlaybackControlView;
import com.tallaren.superapp.ui.view.tab_video.ProgressTimeBar;
import com.tallaren.superapp.v5.widget.ripple.RippleLayout;

/**
 * Holds references into one inflated view tree. The fields are never reassigned, so a binding
 * stays tied to the tree it was built from, and a new one is needed after the layout is inflated
 * again.
 */
public final class CustomExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. Through inflate this is the parent container, not a view made by the
   * layout, because the inflated content is attached to that parent.
   */
  private final View rootView;

  public final TextView buttonCloseAds;

  public final TextView buttonRetry;

  public final FrameLayout containerAds;

  public final AppCompatImageView exoArtwork;

  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * Typed as the app's own control view, so the view under exo_controller2 must be that class for
   * bind to succeed.
   */
  public final MoviePlaybackControlView exoController2;

  public final View exoControllerPlaceholder;

  public final FrameLayout exoOverlay;

  public final View exoShutter;

  public final SubtitleView exoSubtitles;

  public final RippleLayout fastForwardLayout;

  public final RippleLayout fastPreviousLayout;

  public final AppCompatImageView imvCover;

  public final AppCompatImageView ivLogoBottomLeft;

  public final AppCompatImageView ivLogoBottomRight;

  public final AppCompatImageView ivLogoTopLeft;

  public final AppCompatImageView ivLogoTopRight;

  public final AppCompatImageView ivReload;

  public final AppCompatImageView ivThumb;

  public final RelativeLayout layoutBottomControlAds;

  public final RelativeLayout layoutControlAds;

  public final RelativeLayout layoutError;

  public final LinearLayout layoutErrorDetail;

  public final LinearLayout layoutLiveEnd;

  public final RelativeLayout layoutLogo;

  public final ProgressBar progressShowAds;

  public final ProgressTimeBar progressVolume;

  public final LinearLayout rootVolume;

  public final TextView tvError;

  public final TextView tvShowAds;

  /**
   * Only bind calls this, after checking every argument for null, so the constructor does no
   * checks of its own.
   */
  private CustomExoSimplePlayerViewBinding(View rootView,
      TextView buttonCloseAds, TextView buttonRetry,
      FrameLayout containerAds, AppCompatImageView exoArtwork,
      AspectRatioFrameLayout exoContentFrame,
      MoviePlaybackControlView exoController2, View exoControllerPlaceholder,
      FrameLayout exoOverlay, View exoShutter,
      SubtitleView exoSubtitles, RippleLayout fastForwardLayout,
      RippleLayout fastPreviousLayout, AppCompatImageView imvCover,
      AppCompatImageView ivLogoBottomLeft,
      AppCompatImageView ivLogoBottomRight, AppCompatImageView ivLogoTopLeft,
      AppCompatImageView ivLogoTopRight, AppCompatImageView ivReload,
      AppCompatImageView ivThumb, RelativeLayout layoutBottomControlAds,
      RelativeLayout layoutControlAds, RelativeLayout layoutError,
      LinearLayout layoutErrorDetail, LinearLayout layoutLiveEnd,
      RelativeLayout layoutLogo, ProgressBar progressShowAds,
      ProgressTimeBar progressVolume, LinearLayout rootVolume,
      TextView tvError, TextView tvShowAds) {
    this.rootView = rootView;
    this.buttonCloseAds = buttonCloseAds;
    this.buttonRetry = buttonRetry;
    this.containerAds = containerAds;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoController2 = exoController2;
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
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the view whose descendants hold the player ids; for a binding from inflate that is the
   * container the layout was inflated into. Returns a new binding on success and throws when any
   * required child is absent.
   */
  public static CustomExoSimplePlayerViewBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Breaking out of this labeled block skips the remaining lookups and the constructor call and
    // falls through to the error path below; the block only exits normally through its return.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if button_retry
      // and exo_shutter were both absent, only button_retry is reported, because the break happens
      // before exo_shutter is searched.
      id = AppResources.id.button_close_ads;
      TextView buttonCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAds == null) {
        break missingId;
      }

      id = AppResources.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = AppResources.id.container_ads;
      FrameLayout containerAds = ViewBindings.findChildViewById(rootView, id);
      if (containerAds == null) {
        break missingId;
      }

      id = AppResources.id.exo_artwork;
      AppCompatImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = AppResources.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      // The assignment casts the found view to the declared type, so a view with this id but of
      // another class fails with a ClassCastException rather than the missing-id error.
      id = AppResources.id.exo_controller2;
      MoviePlaybackControlView exoController2 = ViewBindings.findChildViewById(rootView, id);
      if (exoController2 == null) {
        break missingId;
      }

      // Placeholder and shutter are kept as plain View, so a view of any class under these ids
      // passes.
      id = AppResources.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = AppResources.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = AppResources.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = AppResources.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = AppResources.id.fast_forward_layout;
      RippleLayout fastForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardLayout == null) {
        break missingId;
      }

      id = AppResources.id.fast_previous_layout;
      RippleLayout fastPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastPreviousLayout == null) {
        break missingId;
      }

      id = AppResources.id.imvCover;
      AppCompatImageView imvCover = ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo_bottom_left;
      AppCompatImageView ivLogoBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBottomLeft == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo_bottom_right;
      AppCompatImageView ivLogoBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBottomRight == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo_top_left;
      AppCompatImageView ivLogoTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTopLeft == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo_top_right;
      AppCompatImageView ivLogoTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTopRight == null) {
        break missingId;
      }

      id = AppResources.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = AppResources.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = AppResources.id.layout_bottom_control_ads;
      RelativeLayout layoutBottomControlAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControlAds == null) {
        break missingId;
      }

      id = AppResources.id.layout_control_ads;
      RelativeLayout layoutControlAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlAds == null) {
        break missingId;
      }

      id = AppResources.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = AppResources.id.layout_error_detail;
      LinearLayout layoutErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorDetail == null) {
        break missingId;
      }

      id = AppResources.id.layout_live_end;
      LinearLayout layoutLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveEnd == null) {
        break missingId;
      }

      id = AppResources.id.layout_logo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = AppResources.id.progress_show_ads;
      ProgressBar progressShowAds = ViewBindings.findChildViewById(rootView, id);
      if (progressShowAds == null) {
        break missingId;
      }

      // The view under progress_volume must be a ProgressTimeBar, or the assignment's cast fails.
      id = AppResources.id.progress_volume;
      ProgressTimeBar progressVolume = ViewBindings.findChildViewById(rootView, id);
      if (progressVolume == null) {
        break missingId;
      }

      id = AppResources.id.root_volume;
      LinearLayout rootVolume = ViewBindings.findChildViewById(rootView, id);
      if (rootVolume == null) {
        break missingId;
      }

      id = AppResources.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.id.tv_show_ads;
      TextView tvShowAds = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAds == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null views.
      return new CustomExoSimplePlayerViewBinding(rootView, buttonCloseAds, buttonRetry,
          containerAds, exoArtwork, exoContentFrame, exoController2, exoControllerPlaceholder,
          exoOverlay, exoShutter, exoSubtitles, fastForwardLayout, fastPreviousLayout, imvCover,
          ivLogoBottomLeft, ivLogoBottomRight, ivLogoTopLeft, ivLogoTopRight, ivReload, ivThumb,
          layoutBottomControlAds, layoutControlAds, layoutError, layoutErrorDetail, layoutLiveEnd,
          layoutLogo, progressShowAds, progressVolume, rootVolume, tvError, tvShowAds);
    }
    // Turns the numeric id left in id into its resource name, so the message shows the
    // package-qualified entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the other bindings, this has no standalone or attach-flag variant: the layout is always
   * inflated into parent and attached to it.
   */
  public static CustomExoSimplePlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is inflated into it and bind then searches that
    // parent. A null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because bind works on parent instead.
    inflater.inflate(AppResources.layout.custom_exo_simple_player_view, parent);
    // Binding the parent means getRoot of the returned binding is parent itself, and the ids are
    // searched among all of parent's descendants.
    return bind(parent);
  }
}
