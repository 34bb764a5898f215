/*
 * Binds a ConstraintLayout-rooted layout with a RoundedImageView and a TextView, found by
 * img_genre and tv_name_genre. inflate creates the tree, optionally attaches it to parent, and
 * calls bind. bind resolves both ids in order and returns a binding only when both exist, with
 * getRoot giving back the root it was passed.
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

public final class ItemGenreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView imgGenre;

  public final TextView tvNameGenre;

  private ItemGenreBinding(ConstraintLayout rootView,
      RoundedImageView imgGenre, TextView tvNameGenre) {
    this.rootView = rootView;
    this.imgGenre = imgGenre;
    this.tvNameGenre = tvNameGenre;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGenreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so a true attachToParent needs a non-null
   * parent.
   */
  public static ItemGenreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenreBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // img_genre is checked before tv_name_genre, so if both are missing the exception names
      // img_genre.
      id = AppResources.id.img_genre;
      RoundedImageView imgGenre = ViewBindings.findChildViewById(rootView, id);
      if (imgGenre == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_genre;
      TextView tvNameGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGenre == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when both children were found.
      return new ItemGenreBinding((ConstraintLayout) rootView, imgGenre, tvNameGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
