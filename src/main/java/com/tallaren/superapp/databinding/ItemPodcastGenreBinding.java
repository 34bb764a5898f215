/*
 * Binds the item_podcast_genre layout, a ConstraintLayout root with a RoundedImageView genre image
 * and a TextView genre name. The inflate overloads produce the tree and pass it to bind. bind
 * looks up the image first and then the name, throws a NullPointerException naming the first
 * absent id, and builds the binding only when both exist.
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

public final class ItemPodcastGenreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView imgGenre;

  public final TextView tvNameGenre;

  private ItemPodcastGenreBinding(ConstraintLayout rootView,
      RoundedImageView imgGenre, TextView tvNameGenre) {
    this.rootView = rootView;
    this.imgGenre = imgGenre;
    this.tvNameGenre = tvNameGenre;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastGenreBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no layout parameters on the
    // returned view.
    return inflate(inflater, null, false);
  }

  public static ItemPodcastGenreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the genre item. Attaching is done by the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_podcast_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastGenreBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, img_genre is the one reported, because it is checked first.
    missingId: {
      id = AppResources.id.img_genre;
      RoundedImageView imgGenre = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGenre == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_genre;
      TextView tvNameGenre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameGenre == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type surfaces only once the
      // children are present.
      return new ItemPodcastGenreBinding((ConstraintLayout) rootView, imgGenre, tvNameGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
