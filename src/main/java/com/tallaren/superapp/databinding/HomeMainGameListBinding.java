/*
 * Gives typed access to the home_main_game_list layout: two text views, a nested ConstraintLayout
 * and a RecyclerView, all found under a ConstraintLayout root. Inflation goes through inflate,
 * then bind, then the private constructor. bind throws as soon as one of the four IDs cannot be
 * found.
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

public final class HomeMainGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvGameList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  /**
   * Found by ID among the root's descendants, so this is a separate container from the view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewHashtagGame;

  private HomeMainGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvGameList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagGame) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvGameList = rcvGameList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagGame = viewHashtagGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container and no attaching. The root then gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. addView then
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_main_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainGameListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If two views are missing, only the first one is reported.
    missingId: {
      // image_next_layout is also used by the live stream, movie and music list layouts. Lookups
      // are limited to this root, so the shared ID does not reach across layouts.
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_game_list;
      RecyclerView rcvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rcvGameList == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = R.id.view_hashtag_game;
      ConstraintLayout viewHashtagGame = ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagGame == null) {
        break missingId;
      }

      return new HomeMainGameListBinding((ConstraintLayout) rootView, imageNextLayout, rcvGameList,
          tvHashtagName, viewHashtagGame);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
