/*
 * Binds the item_suggest_friend layout, whose root is a ConstraintLayout, to five typed child
 * views: a RoundTextView, a RoundedImageView, a FrameLayout and two text views. The inflate
 * overloads create the tree from the layout resource and hand its root to bind. bind checks the
 * five ids in a fixed order. It either returns a binding holding every view or throws an exception
 * naming the first absent one. Instances share no state; each one only wraps the tree it was bound
 * to.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemSuggestFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnAddFriend;

  @NonNull
  public final RoundedImageView imgOnmediaAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final AppCompatTextView tvNameFriend;

  @NonNull
  public final TextView tvwOnmediaAvatar;

  private ItemSuggestFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnAddFriend, @NonNull RoundedImageView imgOnmediaAvatar,
      @NonNull FrameLayout layoutAvatar, @NonNull AppCompatTextView tvNameFriend,
      @NonNull TextView tvwOnmediaAvatar) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.imgOnmediaAvatar = imgOnmediaAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvNameFriend = tvNameFriend;
    this.tvwOnmediaAvatar = tvwOnmediaAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added to parent at most once, by the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_suggest_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestFriendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both layout_avatar and
      // tvNameFriend were absent, the exception would name only layout_avatar.
      id = AppResources.id.btn_add_friend;
      RoundTextView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = AppResources.id.img_onmedia_avatar;
      RoundedImageView imgOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOnmediaAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvNameFriend;
      AppCompatTextView tvNameFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFriend == null) {
        break missingId;
      }

      id = AppResources.id.tvw_onmedia_avatar;
      TextView tvwOnmediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvwOnmediaAvatar == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a ConstraintLayout fails with
      // ClassCastException even when all five children exist.
      return new ItemSuggestFriendBinding((ConstraintLayout) rootView, btnAddFriend,
          imgOnmediaAvatar, layoutAvatar, tvNameFriend, tvwOnmediaAvatar);
    }
    // id still holds the id that failed, so the message reads "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
