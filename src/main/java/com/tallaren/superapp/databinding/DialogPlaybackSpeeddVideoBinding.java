/*
 * Inflates or wraps the dialog_playback_speedd_video layout: a RelativeLayout root holding a
 * NestedScrollView with id layout_root and a RecyclerView. bind finds both children by id and
 * fails with an exception naming the first one absent, so a returned binding always has both.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogPlaybackSpeeddVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this is a child looked up under the root, not the root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPlaybackSpeeddVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView layoutRoot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackSpeeddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSpeeddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back for binding. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(AppResources.layout.dialog_playback_speedd_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSpeeddVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only two checks; a missing layout_root breaks out before recycler_view is tried, so only
    // layout_root is reported.
    missingId: {
      id = AppResources.id.layout_root;
      NestedScrollView layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached when both children exist. The root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new DialogPlaybackSpeeddVideoBinding((RelativeLayout) rootView, layoutRoot,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the failing id's resource name instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
