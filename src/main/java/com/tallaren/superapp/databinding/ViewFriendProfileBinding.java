/*
 * Binds the view_friend_profile layout, whose root is a LinearLayout, to typed fields for an image
 * view, a divider view and the root itself. Both inflate overloads end in bind, which finds each
 * child by id and builds the immutable instance, or throws naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ViewFriendProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWork;

  @NonNull
  public final View layoutFakeDivider;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child for it.
   */
  @NonNull
  public final LinearLayout llInfo2;

  private ViewFriendProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivWork,
      @NonNull View layoutFakeDivider, @NonNull LinearLayout llInfo2) {
    this.rootView = rootView;
    this.ivWork = ivWork;
    this.layoutFakeDivider = layoutFakeDivider;
    this.llInfo2 = llInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it; addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.view_friend_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.ivWork;
      AppCompatImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      LinearLayout llInfo2 = (LinearLayout) rootView;

      return new ViewFriendProfileBinding((LinearLayout) rootView, ivWork, layoutFakeDivider,
          llInfo2);
    }
    // Only reached by a break, so id holds the lookup that failed; a missing divider gives a
    // message ending in package:id/layout_fake_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
