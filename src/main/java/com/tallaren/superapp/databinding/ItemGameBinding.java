/*
 * Binds a ConstraintLayout-rooted layout with a game name TextView and a RoundedImageView held as
 * movieCover. The layout field is the root view cast to ConstraintLayout rather than a child found
 * by id, so layout and getRoot return the same object. bind checks game_name, then movie_cover,
 * and throws on the first missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView gameName;

  /**
   * Identical to rootView; bind fills it from the root, not from an id lookup.
   */
  public final ConstraintLayout layout;

  public final RoundedImageView movieCover;

  private ItemGameBinding(ConstraintLayout rootView, TextView gameName,
      ConstraintLayout layout, RoundedImageView movieCover) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.layout = layout;
    this.movieCover = movieCover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since attaching is done by addView after
   * inflating.
   */
  public static ItemGameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGameBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // The root is reused here, so this step cannot break out of the block. It throws
      // ClassCastException instead if the root is not a ConstraintLayout, before movie_cover is
      // even searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AppResources.id.movie_cover;
      // If game_name was found but this view is missing, the exception names movie_cover.
      RoundedImageView movieCover = ViewBindings.findChildViewById(rootView, id);
      if (movieCover == null) {
        break missingId;
      }

      return new ItemGameBinding((ConstraintLayout) rootView, gameName, layout, movieCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
