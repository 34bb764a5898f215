/*
 * Binds one movie row in the home search results, a ConstraintLayout with a cover image and a
 * movie name label. inflate loads the layout and forwards the root to bind, while bind can also be
 * used on a view inflated elsewhere. bind finds img_cover, then movie_name, and returns a binding
 * whose two fields are non-null. Otherwise it throws a NullPointerException naming the id it
 * failed on.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHomeSearchMovieListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatTextView movieName;

  private ItemHomeSearchMovieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatTextView movieName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.movieName = movieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchMovieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached to here, so the inflater returns
    // this layout's root and not the parent.
    View root = inflater.inflate(AppResources.layout.item_home_search_movie_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchMovieListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = AppResources.id.img_cover;
      AppCompatImageView imgCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = AppResources.id.movie_name;
      AppCompatTextView movieName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      return new ItemHomeSearchMovieListBinding((ConstraintLayout) rootView, imgCover, movieName);
    }
    // id still holds the last lookup attempted, so the name reported is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
