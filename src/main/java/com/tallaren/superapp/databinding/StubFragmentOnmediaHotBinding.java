/*
 * Binds the stub_fragment_onmedia_hot layout: a RelativeLayout root holding a new-feed
 * LinearLayout, a progress RelativeLayout, a RecyclerView and a SwipyRefreshLayout, each required.
 * Inflation ends in bind, which resolves these four by id in that order and either builds the
 * holder or throws naming the first one not found. rlParent is not a separate view but the root
 * itself.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class StubFragmentOnmediaHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNewFeed;

  @NonNull
  public final RelativeLayout layoutProgressOnmedia;

  @NonNull
  public final RecyclerView listFeedOnmedia;

  @NonNull
  public final SwipyRefreshLayout onmediaSwipyLayout;

  /**
   * This field is an alias of the root; getRoot() returns the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParent;

  private StubFragmentOnmediaHotBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNewFeed, @NonNull RelativeLayout layoutProgressOnmedia,
      @NonNull RecyclerView listFeedOnmedia, @NonNull SwipyRefreshLayout onmediaSwipyLayout,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.layoutNewFeed = layoutNewFeed;
    this.layoutProgressOnmedia = layoutProgressOnmedia;
    this.listFeedOnmedia = listFeedOnmedia;
    this.onmediaSwipyLayout = onmediaSwipyLayout;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubFragmentOnmediaHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubFragmentOnmediaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here instead of by the inflater, so a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(AppResources.layout.stub_fragment_onmedia_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubFragmentOnmediaHotBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      // Example: if list_feed_onmedia is absent, layoutNewFeed and layoutProgressOnmedia are found
      // first and the break leaves id at list_feed_onmedia. onmedia_swipy_layout is never
      // searched, and the message names list_feed_onmedia.
      id = AppResources.id.layout_new_feed;
      LinearLayout layoutNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewFeed == null) {
        break missingId;
      }

      id = AppResources.id.layout_progress_onmedia;
      RelativeLayout layoutProgressOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.list_feed_onmedia;
      RecyclerView listFeedOnmedia = ViewBindings.findChildViewById(rootView, id);
      if (listFeedOnmedia == null) {
        break missingId;
      }

      id = AppResources.id.onmedia_swipy_layout;
      SwipyRefreshLayout onmediaSwipyLayout = ViewBindings.findChildViewById(rootView, id);
      if (onmediaSwipyLayout == null) {
        break missingId;
      }

      // rlParent is taken from rootView without a lookup, so it cannot cause a break; the cast
      // requires a RelativeLayout root.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new StubFragmentOnmediaHotBinding((RelativeLayout) rootView, layoutNewFeed,
          layoutProgressOnmedia, listFeedOnmedia, onmediaSwipyLayout, rlParent);
    }
    // getResourceName yields the package:type/name form of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
