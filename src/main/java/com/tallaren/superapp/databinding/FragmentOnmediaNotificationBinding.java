/*
 * Wraps a layout holding a LinearLayout, a SwipyRefreshLayout and a RecyclerView in a holder with
 * typed fields. inflate loads the tree and attaches it if asked. bind then finds the three
 * children by id and builds the holder only if all three are present. Otherwise it throws, naming
 * the first id that is missing.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class FragmentOnmediaNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutNoNotify;

  @NonNull
  public final SwipyRefreshLayout onmediaSwipyLayout;

  @NonNull
  public final RecyclerView recyclerViewNotifyOm;

  /**
   * Private. bind calls it only after all three lookups returned non-null views.
   */
  private FragmentOnmediaNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutNoNotify, @NonNull SwipyRefreshLayout onmediaSwipyLayout,
      @NonNull RecyclerView recyclerViewNotifyOm) {
    this.rootView = rootView;
    this.layoutNoNotify = layoutNoNotify;
    this.onmediaSwipyLayout = onmediaSwipyLayout;
    this.recyclerViewNotifyOm = recyclerViewNotifyOm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnmediaNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnmediaNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. A parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_onmedia_notification, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnmediaNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. If
      // layout_no_notify is absent, the other two lookups never run.
      id = R.id.layout_no_notify;
      LinearLayout layoutNoNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNotify == null) {
        break missingId;
      }

      id = R.id.onmedia_swipy_layout;
      SwipyRefreshLayout onmediaSwipyLayout = ViewBindings.findChildViewById(rootView, id);
      if (onmediaSwipyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_notify_om;
      RecyclerView recyclerViewNotifyOm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifyOm == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view exception.
      return new FragmentOnmediaNotificationBinding((RelativeLayout) rootView, layoutNoNotify,
          onmediaSwipyLayout, recyclerViewNotifyOm);
    }
    // getResourceName turns the id left over from the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
