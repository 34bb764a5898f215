/*
 * Binds the item_sc_movie layout, a ConstraintLayout root with one required RoundedImageView at
 * movie_cover, and exposes that view as movieCover. inflate and bind follow the same path as the
 * other item bindings: lookup, null check, then an exception naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemScMovieBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView movieCover;

  private ItemScMovieBinding(ConstraintLayout rootView,
      RoundedImageView movieCover) {
    this.rootView = rootView;
    this.movieCover = movieCover;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemScMovieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScMovieBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated root is bound rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_sc_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScMovieBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.movie_cover;
      RoundedImageView movieCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieCover == null) {
        break missingId;
      }

      // This line is reached only when movie_cover was found, so movieCover is never null. The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemScMovieBinding((ConstraintLayout) rootView, movieCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
