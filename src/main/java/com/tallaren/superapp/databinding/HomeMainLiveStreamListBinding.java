/*
 * Gives typed access to the home_main_live_stream_list layout: two text views, a nested
 * ConstraintLayout and a RecyclerView under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind finds all four views in a fixed order and then calls the private
 * constructor. Any missing view stops binding with a NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HomeMainLiveStreamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvLiveStreamList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  /**
   * A descendant found by view_hashtag_live_stream, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewHashtagLiveStream;

  private HomeMainLiveStreamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvLiveStreamList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagLiveStream) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvLiveStreamList = rcvLiveStreamList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagLiveStream = viewHashtagLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainLiveStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainLiveStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent. That
    // root is what bind searches, and it is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_main_live_stream_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainLiveStreamListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's ID, so a break leaves the first missing ID in
    // id. For example, if the RecyclerView and the later views are all absent,
    // rcv_live_stream_list is reported.
    missingId: {
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_live_stream_list;
      RecyclerView rcvLiveStreamList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveStreamList == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = R.id.view_hashtag_live_stream;
      ConstraintLayout viewHashtagLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagLiveStream == null) {
        break missingId;
      }

      // Casting the root comes after all lookups, so a non-ConstraintLayout root raises
      // ClassCastException only once the children are found.
      return new HomeMainLiveStreamListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvLiveStreamList, tvHashtagName, viewHashtagLiveStream);
    }
    // Converts the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
