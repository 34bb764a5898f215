/*
 * Gives typed access to the nine views of the fragment_sc_home layout: a support image, a header
 * container and tab header, a search box with its icon and hint text, a loading view, a list and
 * its swipe-to-refresh wrapper. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the ids one after another and either returns a complete
 * binding or throws with the name of the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentScHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * fabSupport is a plain ImageView while ivSearch below is an AppCompatImageView; each field's
   * type must match the view class in the layout for bind's assignments to succeed.
   */
  @NonNull
  public final ImageView fabSupport;

  @NonNull
  public final LinearLayout headerController;

  /**
   * Field names are camel-cased from the ids, so header_tab_mobile becomes headerTabMobile, while
   * headerController keeps its id unchanged.
   */
  @NonNull
  public final RelativeLayout headerTabMobile;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutSearchView;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHintSearch;

  private FragmentScHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fabSupport,
      @NonNull LinearLayout headerController, @NonNull RelativeLayout headerTabMobile,
      @NonNull AppCompatImageView ivSearch, @NonNull RelativeLayout layoutSearchView,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvHintSearch) {
    this.rootView = rootView;
    this.fabSupport = fabSupport;
    this.headerController = headerController;
    this.headerTabMobile = headerTabMobile;
    this.ivSearch = ivSearch;
    this.layoutSearchView = layoutSearchView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHintSearch = tvHintSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a container; callers that need it in a parent use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent, if non-null, only shapes the root's layout params,
    // and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sc_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Nine lookups run in field order; a missing tv_hint_search is detected only after the other
    // eight have been found.
    missingId: {
      id = R.id.fabSupport;
      ImageView fabSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabSupport == null) {
        break missingId;
      }

      id = R.id.headerController;
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = R.id.header_tab_mobile;
      RelativeLayout headerTabMobile = ViewBindings.findChildViewById(rootView, id);
      if (headerTabMobile == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_view;
      RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint_search;
      TextView tvHintSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSearch == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the cast assumes the layout root is a
      // RelativeLayout.
      return new FragmentScHomeBinding((RelativeLayout) rootView, fabSupport, headerController,
          headerTabMobile, ivSearch, layoutSearchView, loadingView, recyclerView,
          swipeRefreshLayout, tvHintSearch);
    }
    // id still holds the failed lookup, for example R.id.swipe_refresh_layout, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
