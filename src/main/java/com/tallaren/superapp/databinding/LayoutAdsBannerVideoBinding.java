/*
 * Gives typed access to the views of the video ad banner layout, whose root is a RelativeLayout.
 * The binding references two LinearLayouts, three image views, a plain View, two round text views
 * and two text views. inflate builds the tree and calls bind, which resolves these ten children by
 * id in order and stops at the first missing one with a NullPointerException naming it. The root
 * is cast rather than looked up, and is stored both as rootView, returned by getRoot, and as the
 * public rootFrameBanner.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class LayoutAdsBannerVideoBinding implements ViewBinding {
  /**
   * Same object as rootFrameBanner; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnBanner;

  /**
   * Typed only as View, so callers get no widget-specific methods. It is still required, and a
   * layout without it fails bind.
   */
  @NonNull
  public final View dark;

  @NonNull
  public final LinearLayout frameBanner;

  @NonNull
  public final LinearLayout frameBannerConform;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivIconBanner;

  @NonNull
  public final AppCompatImageView ivIconBannerConform;

  /**
   * Not found by id; it is the root, cast in bind.
   */
  @NonNull
  public final RelativeLayout rootFrameBanner;

  @NonNull
  public final RoundTextView tvBtnBannerConform;

  @NonNull
  public final AppCompatTextView tvContentBanner;

  @NonNull
  public final AppCompatTextView tvContentBannerConform;

  /**
   * Several parameters share a type (two LinearLayouts, three image views, two round text views,
   * two text views). The order bind passes arguments must match this list, because a swap would
   * compile and bind views to the wrong fields.
   */
  private LayoutAdsBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnBanner, @NonNull View dark, @NonNull LinearLayout frameBanner,
      @NonNull LinearLayout frameBannerConform, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivIconBanner, @NonNull AppCompatImageView ivIconBannerConform,
      @NonNull RelativeLayout rootFrameBanner, @NonNull RoundTextView tvBtnBannerConform,
      @NonNull AppCompatTextView tvContentBanner, @NonNull AppCompatTextView tvContentBannerConform) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.dark = dark;
    this.frameBanner = frameBanner;
    this.frameBannerConform = frameBannerConform;
    this.ivBackground = ivBackground;
    this.ivIconBanner = ivIconBanner;
    this.ivIconBannerConform = ivIconBannerConform;
    this.rootFrameBanner = rootFrameBanner;
    this.tvBtnBannerConform = tvBtnBannerConform;
    this.tvContentBanner = tvContentBanner;
    this.tvContentBannerConform = tvContentBannerConform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout attributes produce no
   * LayoutParams until a container assigns them.
   */
  @NonNull
  public static LayoutAdsBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true.
   */
  @NonNull
  public static LayoutAdsBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the inflater never attaches here.
    View root = inflater.inflate(AppResources.layout.layout_ads_banner_video, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed bind leaves the root already added to the parent.
    return bind(root);
  }

  /**
   * The given view must be the RelativeLayout root of this layout; a non-ViewGroup makes every
   * lookup return null.
   */
  @NonNull
  public static LayoutAdsBannerVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the one that failed.
    int id;
    // Example: with btn_banner, dark and frame_banner present but frame_banner_conform absent, the
    // break leaves id at frame_banner_conform. The message names it, and the six later lookups are
    // skipped.
    missingId: {
      id = AppResources.id.btn_banner;
      RoundTextView btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = AppResources.id.dark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = AppResources.id.frame_banner;
      LinearLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = AppResources.id.frame_banner_conform;
      LinearLayout frameBannerConform = ViewBindings.findChildViewById(rootView, id);
      if (frameBannerConform == null) {
        break missingId;
      }

      id = AppResources.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon_banner;
      AppCompatImageView ivIconBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBanner == null) {
        break missingId;
      }

      id = AppResources.id.iv_icon_banner_conform;
      AppCompatImageView ivIconBannerConform = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBannerConform == null) {
        break missingId;
      }

      // The cast happens midway through the lookups. A root of another ViewGroup type therefore
      // throws ClassCastException only when the first seven children exist; otherwise the
      // missing-view exception comes first.
      RelativeLayout rootFrameBanner = (RelativeLayout) rootView;

      id = AppResources.id.tv_btn_banner_conform;
      RoundTextView tvBtnBannerConform = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBannerConform == null) {
        break missingId;
      }

      id = AppResources.id.tv_content_banner;
      AppCompatTextView tvContentBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBanner == null) {
        break missingId;
      }

      id = AppResources.id.tv_content_banner_conform;
      AppCompatTextView tvContentBannerConform = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBannerConform == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so getRoot and rootFrameBanner return the
      // same object.
      return new LayoutAdsBannerVideoBinding((RelativeLayout) rootView, btnBanner, dark, frameBanner,
          frameBannerConform, ivBackground, ivIconBanner, ivIconBannerConform, rootFrameBanner,
          tvBtnBannerConform, tvContentBanner, tvContentBannerConform);
    }
    // Converts the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
