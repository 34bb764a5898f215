/*
 * Wraps the CoordinatorLayout root of fragment_recycler_view_setting_v5 and its RecyclerView,
 * found by the recycler_view_setting ID. A caller gets an instance from either inflate method,
 * which inflates the layout and then calls bind, or by calling bind directly on a root it already
 * has.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentRecyclerViewSettingV5Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSetting;

  private FragmentRecyclerViewSettingV5Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViewSetting) {
    this.rootView = rootView;
    this.recyclerViewSetting = recyclerViewSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind was given, narrowed from the View type the
    // ViewBinding contract declares.
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerViewSettingV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerViewSettingV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional attach happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler_view_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerViewSettingV5Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.recycler_view_setting;
      RecyclerView recyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSetting == null) {
        break missingId;
      }

      return new FragmentRecyclerViewSettingV5Binding((CoordinatorLayout) rootView,
          recyclerViewSetting);
    }
    // If the RecyclerView is absent, id is still R.id.recycler_view_setting, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
