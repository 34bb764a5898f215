/*
 * Binds the view_header_search layout, a FrameLayout root with one required TextView,
 * tvw_search_user; inflate creates the root and hands it to bind, which finds the child by id or
 * throws with that id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ViewHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvwSearchUser;

  private ViewHeaderSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvwSearchUser) {
    this.rootView = rootView;
    this.tvwSearchUser = tvwSearchUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView below when
    // attachToParent is set, and that call needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.view_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderSearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.tvw_search_user;
      TextView tvwSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (tvwSearchUser == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view error, if the layout root is
      // not a FrameLayout.
      return new ViewHeaderSearchBinding((FrameLayout) rootView, tvwSearchUser);
    }
    // There is only one lookup, so id here is always tvw_search_user and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
