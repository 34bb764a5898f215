/*
 * Gives typed references to the four child views of the layout fragment_add_friend, whose root is
 * a LinearLayout. Inflate creates the layout and passes its root to bind. Bind finds each child by
 * id and builds the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLoading emptyProgress;

  /**
   * A LinearLayout inside the layout, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * Both RecyclerView parameters share a type, so swapping recyclerView and recyclerViewSearch
   * here or in bind would compile but bind each field to the wrong list.
   */
  private FragmentAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLoading emptyProgress, @NonNull LinearLayout llDefault,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.emptyProgress = emptyProgress;
    this.llDefault = llDefault;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(AppResources.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one missing.
    int id;
    // After a break, id names the view that was not found.
    missingId: {
      id = AppResources.id.empty_progress;
      ProgressLoading emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = AppResources.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentAddFriendBinding((LinearLayout) rootView, emptyProgress, llDefault,
          recyclerView, recyclerViewSearch);
    }
    // Bind never returns null; a missing view surfaces only through this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
