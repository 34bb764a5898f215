/*
 * Binds the holder_bottom_chat_option layout, a LinearLayout root holding an icon and a label, to
 * typed fields. bind looks up the icon first and the label second, and returns a binding only when
 * both exist. Otherwise it throws a NullPointerException with the missing resource name. The
 * inflate overloads load the layout and pass its root to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderBottomChatOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView holderBottomChatOptionIcon;

  @NonNull
  public final TextView holderBottomChatOptionLabel;

  /**
   * Private, so only bind creates instances and both child fields are known to be non-null.
   */
  private HolderBottomChatOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView holderBottomChatOptionIcon,
      @NonNull TextView holderBottomChatOptionLabel) {
    this.rootView = rootView;
    this.holderBottomChatOptionIcon = holderBottomChatOptionIcon;
    this.holderBottomChatOptionLabel = holderBottomChatOptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBottomChatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBottomChatOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the optional addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_bottom_chat_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBottomChatOptionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.holder_bottom_chat_option_icon;
      // If both children are missing, the icon's id is the one reported because it is checked
      // first.
      AppCompatImageView holderBottomChatOptionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderBottomChatOptionIcon == null) {
        break missingId;
      }

      id = AppResources.id.holder_bottom_chat_option_label;
      TextView holderBottomChatOptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderBottomChatOptionLabel == null) {
        break missingId;
      }

      // The LinearLayout cast of the root throws ClassCastException if the layout's root is
      // another view type.
      return new HolderBottomChatOptionBinding((LinearLayout) rootView,
          holderBottomChatOptionIcon, holderBottomChatOptionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
