/*
 * Binds the movie section of the home search screen: a ConstraintLayout root with a RecyclerView
 * of movies and a title label. Both inflate overloads pass their result to bind. bind looks up
 * movies and then textTitle, and constructs the binding only when both are found; otherwise it
 * throws naming the missing id.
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

import com.tallaren.superapp.AppResources;

public final class ItemHomeSearchMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView movies;

  @NonNull
  public final AppCompatTextView textTitle;

  private ItemHomeSearchMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView movies, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.movies = movies;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach, so the
    // returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_home_search_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchMovieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // With two lookups, the exception names movies if that one fails, and names textTitle only
    // when movies was found but the title was not.
    missingId: {
      id = AppResources.id.movies;
      RecyclerView movies = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = AppResources.id.textTitle;
      AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the ConstraintLayout at the top of
      // this layout.
      return new ItemHomeSearchMovieBinding((ConstraintLayout) rootView, movies, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
