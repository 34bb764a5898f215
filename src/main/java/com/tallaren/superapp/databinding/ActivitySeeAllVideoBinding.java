/*
 * Binds the activity_see_all_video layout to typed fields. Its ConstraintLayout root holds a
 * toolbar row, a LoadingViewSC, a RecyclerView and a SwipeRefreshLayout. inflate builds the view
 * tree and passes its root to bind, which checks six child ids in order and throws a
 * NullPointerException naming the first one missing. The root is also exposed as main, because
 * bind assigns the cast root to it instead of looking it up, so main and getRoot() are the same
 * object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class ActivitySeeAllVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout llToolBar;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Same object as rootView; bind requires no separate child view for this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  private ActivitySeeAllVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout llToolBar,
      @NonNull LoadingViewSC loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llToolBar = llToolBar;
    this.loadingView = loadingView;
    this.main = main;
    this.rcv = rcv;
    this.swipeRefresh = swipeRefresh;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root that bind casts;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.activity_see_all_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The six lookups run as btn_back, ll_tool_bar, loadingView, rcv, swipeRefresh,
    // tv_toolbar_name; for example, a layout missing both rcv and swipeRefresh reports rcv.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_tool_bar;
      LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = AppResources.id.loadingView;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast comes before the last three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here once the first three children have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Reached only with all six children non-null, which matches the constructor's @NonNull
      // parameters.
      return new ActivitySeeAllVideoBinding((ConstraintLayout) rootView, btnBack, llToolBar,
          loadingView, main, rcv, swipeRefresh, tvToolbarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
