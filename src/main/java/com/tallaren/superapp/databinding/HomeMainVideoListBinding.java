/*
 * Wraps the home_main_video_list layout so callers reach its four required child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind is the only place that resolves the children and calls the private
 * constructor, so a binding exists only when every child was found. The root must be a
 * ConstraintLayout and image_next_layout must be an AppCompatTextView, or the casts in bind throw
 * ClassCastException.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class HomeMainVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvVideoList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  @NonNull
  public final ConstraintLayout viewHashtagVideo;

  private HomeMainVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvVideoList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagVideo) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvVideoList = rcvVideoList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagVideo = viewHashtagVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching is done by the explicit addView below; a
    // given parent only supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.home_main_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    missingId: {
      id = AppResources.id.image_next_layout;
      AppCompatTextView imageNextLayout = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = AppResources.id.rcv_video_list;
      RecyclerView rcvVideoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoList == null) {
        break missingId;
      }

      id = AppResources.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = AppResources.id.view_hashtag_video;
      ConstraintLayout viewHashtagVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagVideo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException even when all children exist.
      return new HomeMainVideoListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvVideoList, tvHashtagName, viewHashtagVideo);
    }
    // Example: if rcv_video_list is absent, the break leaves id at that ID, and the message ends
    // with its full resource name in package:id/rcv_video_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
