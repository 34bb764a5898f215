/*
 * Holds typed references to the views of the fragment_votting_category layout, so callers can use
 * them without their own ID lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new tree on to bind, or hands an already inflated tree to bind
 * directly. bind resolves every required child up front and builds the immutable holder only when
 * all of them are found. Otherwise it throws, so a holder never has a null field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;

public final class FragmentVottingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentVottingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull LoadingView loading, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast to ConstraintLayout, narrowing the View return type of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentVottingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVottingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the inflater is told
    // not to attach, so the returned View is the layout's own root and not the parent.
    View root = inflater.inflate(AppResources.layout.fragment_votting_category, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVottingCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentVottingCategoryBinding((ConstraintLayout) rootView, ivBack, layoutHeader,
          loading, recyclerView, tvToolbarName);
    }
    // Reached only through a break. id still holds the ID whose lookup returned null, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
