/*
 * Gives typed, non-null handles to the back button, skip label and title of the personal-info
 * action bar, held under a RelativeLayout root. Both inflate overloads end in bind, and bind is
 * also the entry point for a view inflated elsewhere. An instance therefore exists only after
 * every child has been found. The handles are fixed at construction, and no lookup happens
 * afterwards.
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
import com.tallaren.superapp.ui.EllipsisTextView;

public final class AbPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final EllipsisTextView abSkip;

  @NonNull
  public final EllipsisTextView abTitle;

  private AbPersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView abBackBtn, @NonNull EllipsisTextView abSkip,
      @NonNull EllipsisTextView abTitle) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abSkip = abSkip;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns the layout's
    // own root, which bind needs; parent still supplies layout parameters. The addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ab_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbPersonalInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of the block keeps id at the failed lookup: with the back button present and
    // ab_skip absent, id is ab_skip when control reaches getResourceName.
    missingId: {
      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_skip;
      EllipsisTextView abSkip = ViewBindings.findChildViewById(rootView, id);
      if (abSkip == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the root is not a RelativeLayout.
      return new AbPersonalInfoBinding((RelativeLayout) rootView, abBackBtn, abSkip, abTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
