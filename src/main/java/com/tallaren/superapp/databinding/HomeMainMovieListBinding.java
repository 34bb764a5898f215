/*
 * Gives typed access to the home_main_movie_list layout: a RecyclerView, two text views and a
 * nested ConstraintLayout under a ConstraintLayout root. Inflation flows from inflate to bind to
 * the private constructor. bind throws if any of the four IDs is missing under the root.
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

public final class HomeMainMovieListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvMovieList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  /**
   * Found through view_hashtag_movie among the root's descendants, so it is a separate object from
   * the root.
   */
  @NonNull
  public final ConstraintLayout viewHashtagMovie;

  private HomeMainMovieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvMovieList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagMovie) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvMovieList = rcvMovieList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagMovie = viewHashtagMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainMovieListBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form inflates with no container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses the parent only for
    // layout parameters. addView attaches the root afterwards if asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_main_movie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainMovieListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id holding that lookup's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_movie_list;
      RecyclerView rcvMovieList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMovieList == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      // This lookup is last, so it is reached only when the three earlier views were found.
      id = R.id.view_hashtag_movie;
      ConstraintLayout viewHashtagMovie = ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagMovie == null) {
        break missingId;
      }

      return new HomeMainMovieListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvMovieList, tvHashtagName, viewHashtagMovie);
    }
    // Turns the ID into its resource name for the message, for example one ending in
    // id/rcv_movie_list when the list is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
