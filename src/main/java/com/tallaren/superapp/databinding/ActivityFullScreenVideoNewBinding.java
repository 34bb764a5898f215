/*
 * Binds the full-screen video layout, whose ConstraintLayout root must contain one PlayerView.
 * inflate creates the tree, and bind checks for the player by id before building the instance. If
 * the player is absent, bind throws with its resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityFullScreenVideoNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, the same object getRoot returns.
   */
  public final ConstraintLayout main;

  public final PlayerView playView;

  private ActivityFullScreenVideoNewBinding(ConstraintLayout rootView,
      ConstraintLayout main, PlayerView playView) {
    this.rootView = rootView;
    this.main = main;
    this.playView = playView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFullScreenVideoNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFullScreenVideoNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_full_screen_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFullScreenVideoNewBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any search, so a root of another type fails here with a
      // ClassCastException before the player lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.play_view;
      PlayerView playView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // This is reached only when the player was found. The repeated cast cannot fail, because
      // main already passed it.
      return new ActivityFullScreenVideoNewBinding((ConstraintLayout) rootView, main, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
