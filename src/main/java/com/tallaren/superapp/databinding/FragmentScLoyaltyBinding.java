/*
 * Gives typed access to the seven views of the fragment_sc_loyalty layout: a back button, a back
 * container, a toolbar container and toolbar title, plus a loading view and a list inside a
 * swipe-to-refresh container. inflate inflates the layout and delegates to bind, which resolves
 * the seven ids in order and returns a binding only when all are present; otherwise it throws with
 * the name of the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScLoyaltyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.btn_back, not the R.id.btnBack used by the other bindings, so the layout
   * must use this snake-case id.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * layout_back is a LinearLayout here; the same id has other view types in the other layouts, so
   * each binding's field type follows its own layout.
   */
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  private FragmentScLoyaltyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout layoutBack,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout toolbarFunction,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbarFunction = toolbarFunction;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only builds layout params for it; the false flag keeps the inflater from
    // attaching and leaves that to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sc_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScLoyaltyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // If both refresh and toolbar_function were missing, refresh is found absent first and is the
    // only one reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar_function;
      ConstraintLayout toolbarFunction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException here
      // rather than the NullPointerException below.
      return new FragmentScLoyaltyBinding((RelativeLayout) rootView, btnBack, layoutBack,
          loadingView, recyclerView, refresh, toolbarFunction, tvToolbarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
