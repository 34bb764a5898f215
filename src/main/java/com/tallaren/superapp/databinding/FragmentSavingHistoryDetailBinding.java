/*
 * Binds the RelativeLayout root of fragment_saving_history_detail to its LoadingView and
 * RecyclerView children. Both inflate methods inflate the layout and call bind, which looks up
 * loading_view and then recycler and builds the binding only when both exist.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.LoadingView;

public final class FragmentSavingHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentSavingHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses parent for layout parameters.
    // A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_saving_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingHistoryDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // loading_view is checked first, so if both children are missing the message names
      // loading_view.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentSavingHistoryDetailBinding((RelativeLayout) rootView, loadingView,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
