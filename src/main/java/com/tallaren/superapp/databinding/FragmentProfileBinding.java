/*
 * Holds typed references to the RelativeLayout root of fragment_profile and nine required child
 * views, so callers reach them without their own ID lookups. A caller can inflate the layout
 * through either inflate method, and both end in bind, or it can pass an already inflated root
 * straight to bind. bind resolves every child by ID in a fixed order. It builds the instance only
 * when all nine are found, and otherwise throws before any instance exists. Every view field is
 * final and set once by the private constructor, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each public field is filled only through bind, so a non-null instance means every listed child
 * was found under the root.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final AppCompatImageView icOption;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivToolbarAvatar;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarAvatar;

  /**
   * Declared as a plain View, so a widget of any type carrying the view_bottom_toolbar ID
   * satisfies bind.
   */
  @NonNull
  public final View viewBottomToolbar;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull AppCompatImageView icOption, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivToolbarAvatar, @NonNull NestedScrollView nScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvToolbarAvatar, @NonNull View viewBottomToolbar) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.icOption = icOption;
    this.ivBack = ivBack;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.nScrollView = nScrollView;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.tvToolbarAvatar = tvToolbarAvatar;
    this.viewBottomToolbar = viewBottomToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters for
    // the root. The actual attach happens in addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.icOption;
      AppCompatImageView icOption = ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivToolbarAvatar;
      RoundedImageView ivToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      // The field recyclerView is filled from the ID recycler_view, and viewBottomToolbar from
      // view_bottom_toolbar, so ID names differ from field names.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarAvatar;
      AppCompatTextView tvToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.view_bottom_toolbar;
      View viewBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, flAvatar, icOption, ivBack,
          ivToolbarAvatar, nScrollView, recyclerView, rlToolbar, tvToolbarAvatar, viewBottomToolbar);
    }
    // id still holds the ID whose lookup failed. For example, if flAvatar and icOption are found
    // but ivBack is not, the break leaves id at R.id.ivBack and the message names that resource,
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
