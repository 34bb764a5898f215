/*
 * Binds the RelativeLayout root of the fragment_share_location layout together with its two
 * required image views. bind checks the two children in order and builds the instance only if both
 * are present. Otherwise it throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout, add it to a parent when asked, and hand the root to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentShareLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentSendLocationFriendBtn;

  @NonNull
  public final AppCompatImageView fragmentSendLocationMarkerCenterIcon;

  private FragmentShareLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView fragmentSendLocationFriendBtn,
      @NonNull AppCompatImageView fragmentSendLocationMarkerCenterIcon) {
    this.rootView = rootView;
    this.fragmentSendLocationFriendBtn = fragmentSendLocationFriendBtn;
    this.fragmentSendLocationMarkerCenterIcon = fragmentSendLocationMarkerCenterIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent.
    // Attaching happens below only when asked.
    View root = inflater.inflate(AppResources.layout.fragment_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If this first lookup fails, the second is never tried, so the error names
      // fragment_send_location_friend_btn even when both views are absent.
      id = AppResources.id.fragment_send_location_friend_btn;
      AppCompatImageView fragmentSendLocationFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationFriendBtn == null) {
        break missingId;
      }

      id = AppResources.id.fragment_send_location_marker_center_icon;
      AppCompatImageView fragmentSendLocationMarkerCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationMarkerCenterIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Both image views are stored exactly as found.
      return new FragmentShareLocationBinding((RelativeLayout) rootView,
          fragmentSendLocationFriendBtn, fragmentSendLocationMarkerCenterIcon);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
