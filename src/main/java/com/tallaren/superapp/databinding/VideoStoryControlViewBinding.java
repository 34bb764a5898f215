/*
 * Binds the video story control layout, whose root is a RelativeLayout, to its pause view and its
 * play container. Inflation goes through bind, which looks up each child in turn. The first lookup
 * that returns null breaks out of the labelled block, and the method then throws with that child's
 * resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class VideoStoryControlViewBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  public final @NonNull View exoPause;

  public final @NonNull LinearLayout exoPlay;

  private VideoStoryControlViewBinding(@NonNull RelativeLayout rootView, @NonNull View exoPause,
      @NonNull LinearLayout exoPlay) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull VideoStoryControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull VideoStoryControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_story_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull VideoStoryControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If both views are absent, only exo_pause is reported, because
      // id still holds its value when the break happens.
      id = R.id.exo_pause;
      View exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      LinearLayout exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new VideoStoryControlViewBinding((RelativeLayout) rootView, exoPause, exoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
