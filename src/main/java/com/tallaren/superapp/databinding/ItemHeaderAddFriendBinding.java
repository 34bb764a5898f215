/*
 * Holds typed references to the views of item_header_add_friend: a LinearLayout root with three
 * LinearLayout children, whose ids are llFindAround, llInviteFriend and llScanQRCode. inflate
 * feeds the inflated root to bind. bind resolves the three children in that order and builds the
 * holder, or throws a NullPointerException naming the first missing id. A view that has the right
 * id but is not a LinearLayout is not reported as missing; it fails with a ClassCastException on
 * the typed assignment instead.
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

public final class ItemHeaderAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFindAround;

  @NonNull
  public final LinearLayout llInviteFriend;

  @NonNull
  public final LinearLayout llScanQRCode;

  private ItemHeaderAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFindAround, @NonNull LinearLayout llInviteFriend,
      @NonNull LinearLayout llScanQRCode) {
    this.rootView = rootView;
    this.llFindAround = llFindAround;
    this.llInviteFriend = llInviteFriend;
    this.llScanQRCode = llScanQRCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the layout params during inflation. addView attaches the
    // view afterwards, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(AppResources.layout.item_header_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAddFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // These ids are camel case in the resource names, so the error message shows them in that
      // form, for example ending in id/llFindAround.
      id = AppResources.id.llFindAround;
      LinearLayout llFindAround = ViewBindings.findChildViewById(rootView, id);
      if (llFindAround == null) {
        break missingId;
      }

      id = AppResources.id.llInviteFriend;
      LinearLayout llInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = AppResources.id.llScanQRCode;
      LinearLayout llScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanQRCode == null) {
        break missingId;
      }

      return new ItemHeaderAddFriendBinding((LinearLayout) rootView, llFindAround, llInviteFriend,
          llScanQRCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
