package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import c0.a_2;
import c0.b_2;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.roundedimageview.RoundedImageView;

/**
 * Holds the views of the home-screen song item. Every field is non-null after bind succeeds.
 */
public final class ItemHomeScreenSongBinding implements a_2 {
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
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemHomeScreenSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root, not the parent, is what bind receives.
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
      // The cast throws ClassCastException if the view under this id is not a RoundedImageView.
      RoundedImageView imgMusic = (RoundedImageView) b_2.a(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = AppResources.id.img_play;
      AppCompatImageView imgPlay = (AppCompatImageView) b_2.a(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = AppResources.id.tv_music_name;
      TextView tvMusicName = (TextView) b_2.a(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new ItemHomeScreenSongBinding((LinearLayout) rootView, imgMusic, imgPlay,
          tvMusicName);
    }
    // Only the id where the lookup stopped is named in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
