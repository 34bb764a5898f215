/*
 * Binds the item_avatar_mini layout, a FrameLayout root with a RoundedImageView and an
 * AppCompatTextView below it, to typed fields. inflate hands the inflated root to bind, which
 * finds both children by ID and throws, naming the first one not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAvatarMiniBinding implements ViewBinding {
  /**
   * Same object as layoutAvatarMini; bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView imgOnmediaAvatarMini;

  @NonNull
  public final FrameLayout layoutAvatarMini;

  @NonNull
  public final AppCompatTextView tvwOnmediaAvatarMini;

  private ItemAvatarMiniBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView imgOnmediaAvatarMini, @NonNull FrameLayout layoutAvatarMini,
      @NonNull AppCompatTextView tvwOnmediaAvatarMini) {
    this.rootView = rootView;
    this.imgOnmediaAvatarMini = imgOnmediaAvatarMini;
    this.layoutAvatarMini = layoutAvatarMini;
    this.tvwOnmediaAvatarMini = tvwOnmediaAvatarMini;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's own top view; the attach step below
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_avatar_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarMiniBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; the root assignment between the two lookups leaves it
    // unchanged.
    int id;
    missingId: {
      id = AppResources.id.img_onmedia_avatar_mini;
      RoundedImageView imgOnmediaAvatarMini = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatarMini == null) {
        break missingId;
      }

      // Taken from the root between the two lookups, so it cannot be missing; the cast throws
      // ClassCastException if the top view is not a FrameLayout.
      FrameLayout layoutAvatarMini = (FrameLayout) rootView;

      id = AppResources.id.tvw_onmedia_avatar_mini;
      AppCompatTextView tvwOnmediaAvatarMini = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatarMini == null) {
        break missingId;
      }

      // Runs only when both lookups found their views.
      return new ItemAvatarMiniBinding((FrameLayout) rootView, imgOnmediaAvatarMini,
          layoutAvatarMini, tvwOnmediaAvatarMini);
    }
    // If the text view is missing, id still holds tvw_onmedia_avatar_mini, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
