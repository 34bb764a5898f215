/*
 * Binds the episode movie item layout: a ConstraintLayout root with four child views found by id,
 * two of them RoundedImageView from the makeramen rounded image library. Both inflate overloads
 * end in bind, so each instance passes the same lookups. bind returns only when all four views are
 * present and of their declared types. Otherwise it throws, naming the first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;

public final class ItemEpisodeMovieBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatTextView episode;

  @NonNull
  public final RoundedImageView imgBorder;

  private ItemEpisodeMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull AppCompatImageView btnPlay,
      @NonNull AppCompatTextView episode, @NonNull RoundedImageView imgBorder) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnPlay = btnPlay;
    this.episode = episode;
    this.imgBorder = imgBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root reaches bind. Attaching, when asked for,
    // is a separate addView that needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_episode_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeMovieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go avatar, btnPlay, episode, imgBorder. With avatar found and btnPlay missing, id
    // holds btnPlay at the break and the message names it, leaving episode and imgBorder
    // unsearched.
    missingId: {
      id = AppResources.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.btnPlay;
      AppCompatImageView btnPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.episode;
      AppCompatTextView episode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      // imgBorder shares the RoundedImageView type with avatar, so each cast needs that class at
      // its id.
      id = AppResources.id.imgBorder;
      RoundedImageView imgBorder = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      return new ItemEpisodeMovieBinding((ConstraintLayout) rootView, avatar, btnPlay, episode,
          imgBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
