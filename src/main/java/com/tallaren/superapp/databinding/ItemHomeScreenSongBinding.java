/*
 * Holds the song item layout under a LinearLayout root, together with its rounded cover image,
 * play image and title text. The views come either from inflate, which inflates the resource and
 * passes the result on, or from a caller that already has the view and calls bind directly. bind
 * finds the three children in a fixed order and builds the binding only once all are present. A
 * missing one raises a NullPointerException with its resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeScreenSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgMusic;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final TextView tvMusicName;

  private ItemHomeScreenSongBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgMusic, @NonNull AppCompatImageView imgPlay,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.imgMusic = imgMusic;
    this.imgPlay = imgPlay;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenSongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container,
    // and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_home_screen_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenSongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = AppResources.id.img_music;
      RoundedImageView imgMusic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = AppResources.id.img_play;
      AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = AppResources.id.tv_music_name;
      TextView tvMusicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so passing bind a view of another type throws
      // ClassCastException; each child's own cast above fails the same way if the id matches a
      // view of the wrong class.
      return new ItemHomeScreenSongBinding((LinearLayout) rootView, imgMusic, imgPlay,
          tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
