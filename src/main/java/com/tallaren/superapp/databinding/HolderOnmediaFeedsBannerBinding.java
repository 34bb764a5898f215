/*
 * Inflates or adopts the holder_onmedia_feeds_banner layout, whose root must be a LinearLayout,
 * and keeps final references to the root and three views found by id. Both inflate overloads pass
 * through bind, the only way to reach the private constructor. bind checks the ids in a fixed
 * order and throws on the first one that is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;

/**
 * All fields are final and set once by the private constructor, so a binding never points at a
 * different view than the one bind found.
 */
public final class HolderOnmediaFeedsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectImageView imgOnmediaBanner;

  @NonNull
  public final View layoutFakeDivider;

  @NonNull
  public final EllipsisTextView tvwContentBanner;

  private HolderOnmediaFeedsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AspectImageView imgOnmediaBanner, @NonNull View layoutFakeDivider,
      @NonNull EllipsisTextView tvwContentBanner) {
    this.rootView = rootView;
    this.imgOnmediaBanner = imgOnmediaBanner;
    this.layoutFakeDivider = layoutFakeDivider;
    this.tvwContentBanner = tvwContentBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root cast from bind's argument.
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the new root, not the parent, is returned. A parent passed
    // here only shapes the root's layout params; attaching then needs that parent to be non-null.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Beyond the id checks, the root must be a LinearLayout, or the cast in the return throws a
   * ClassCastException.
   */
  @NonNull
  public static HolderOnmediaFeedsBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are tried in this order, and only the first absent one is reported.
      id = AppResources.id.img_onmedia_banner;
      // Expects the app's AspectImageView here; a different view class under this id fails the
      // implicit cast.
      AspectImageView imgOnmediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaBanner == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = AppResources.id.tvw_content_banner;
      // Expects the app's EllipsisTextView; a plain TextView under this id would throw a
      // ClassCastException.
      EllipsisTextView tvwContentBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvwContentBanner == null) {
        break missingId;
      }

      return new HolderOnmediaFeedsBannerBinding((LinearLayout) rootView, imgOnmediaBanner,
          layoutFakeDivider, tvwContentBanner);
    }
    // For example, if only tvw_content_banner is absent, id still holds that id after the last
    // break, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
