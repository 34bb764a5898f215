/*
 * Binds a history detail screen: a back area with its icon, a title, a loading indicator and a
 * RecyclerView inside a SwipeRefreshLayout, all under a RelativeLayout root. inflate creates the
 * tree, and bind looks up each of the six children and returns a binding only if all exist.
 * Otherwise bind throws with the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

public final class FragmentMosanHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Same class as the root but a separate child found by the layout_back id, not the root itself.
   */
  @NonNull
  public final RelativeLayout layoutBack;

  /**
   * The app's own loading view type; the element under loading_view must be that class.
   */
  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The swipe container for the list. Its refresh listener and spinner state are managed by the
   * code that holds this binding.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  private FragmentMosanHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RelativeLayout layoutBack,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutBack = layoutBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMosanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMosanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated view rather than the parent, which bind
    // needs.
    View root = inflater.inflate(AppResources.layout.fragment_mosan_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMosanHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same btnBack id constant is used by the contact search binding. Each bind searches
      // only beneath its own root, so the two views never mix.
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new FragmentMosanHistoryDetailBinding((RelativeLayout) rootView, btnBack, layoutBack,
          loadingView, recyclerView, refresh, tvTitle);
    }
    // Reports the resource name for whichever of the six lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
