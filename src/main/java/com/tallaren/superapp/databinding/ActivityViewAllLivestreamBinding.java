/*
 * Wraps the livestream list screen's layout: inflate builds the view tree from
 * R.layout.activity_view_all_livestream, and bind finds each required child by id and stores it in
 * a final field. Callers then reach the back button, loading view, list, refresh layout and
 * toolbar views without their own lookups. The root must be a RelativeLayout, and binding stops
 * with a NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.LoadingView;

/**
 * Instances come only from bind, so every public field is non-null once a binding is returned.
 */
public final class ActivityViewAllLivestreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LoadingView loadingViewExtra;

  @NonNull
  public final RecyclerView rcvListLivestream;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * The constructor is private, so bind is the only path to it, and bind calls it only after every
   * view has been found.
   */
  private ActivityViewAllLivestreamBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LoadingView loadingViewExtra,
      @NonNull RecyclerView rcvListLivestream, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingViewExtra = loadingViewExtra;
    this.rcvListLivestream = rcvListLivestream;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ActivityViewAllLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than the parent; attaching is then done by hand. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_view_all_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllLivestreamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so a break out of this labeled
    // block leaves id holding the view that was not found; checks run in field order and stop at
    // the first absent one.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_view_extra;
      LoadingView loadingViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewExtra == null) {
        break missingId;
      }

      id = R.id.rcv_list_livestream;
      RecyclerView rcvListLivestream = ViewBindings.findChildViewById(rootView, id);
      if (rcvListLivestream == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityViewAllLivestreamBinding((RelativeLayout) rootView, btnBack,
          loadingViewExtra, rcvListLivestream, swipeRefreshLayout, toolBarHomeExtra, tvToolbarName);
    }
    // getResourceName turns the int id into its package-qualified name; for a missing loading view
    // the message ends in id/loading_view_extra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
