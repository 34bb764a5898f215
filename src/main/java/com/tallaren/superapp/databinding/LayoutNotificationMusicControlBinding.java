/*
 * Binds the music control layout for a notification: seven child views, five ImageViews and two
 * TextViews, under a LinearLayout root. inflate builds the tree and calls bind, and bind searches
 * for each control by id in a fixed order, throwing NullPointerException with the first absent
 * id's name, so that a returned binding has every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutNotificationMusicControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMusicNotify;

  @NonNull
  public final ImageView imgNextNotify;

  @NonNull
  public final ImageView imgPlayPauseNotify;

  @NonNull
  public final ImageView imgPreviousNotify;

  @NonNull
  public final TextView tvArtistsNotify;

  @NonNull
  public final TextView tvNameSongNotify;

  /**
   * Private: instances come only from bind, whose checks guarantee non-null arguments.
   */
  private LayoutNotificationMusicControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgMusicNotify,
      @NonNull ImageView imgNextNotify, @NonNull ImageView imgPlayPauseNotify,
      @NonNull ImageView imgPreviousNotify, @NonNull TextView tvArtistsNotify,
      @NonNull TextView tvNameSongNotify) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgMusicNotify = imgMusicNotify;
    this.imgNextNotify = imgNextNotify;
    this.imgPlayPauseNotify = imgPlayPauseNotify;
    this.imgPreviousNotify = imgPreviousNotify;
    this.tvArtistsNotify = tvArtistsNotify;
    this.tvNameSongNotify = tvNameSongNotify;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationMusicControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; with true the addView call needs a
   * real parent.
   */
  @NonNull
  public static LayoutNotificationMusicControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's own root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(AppResources.layout.layout_notification_music_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationMusicControlBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // The lookups follow the constructor's argument order, so when several views are absent the
      // error reports the earliest in that order, img_close before the others.
      id = AppResources.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_music_notify;
      ImageView imgMusicNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicNotify == null) {
        break missingId;
      }

      id = AppResources.id.img_next_notify;
      ImageView imgNextNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNextNotify == null) {
        break missingId;
      }

      id = AppResources.id.img_play_pause_notify;
      // Declared as ImageView, so a view with this id of another type fails with
      // ClassCastException, not the missing-view error.
      ImageView imgPlayPauseNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseNotify == null) {
        break missingId;
      }

      id = AppResources.id.img_previous_notify;
      ImageView imgPreviousNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousNotify == null) {
        break missingId;
      }

      id = AppResources.id.tv_artists_notify;
      TextView tvArtistsNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsNotify == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_notify;
      TextView tvNameSongNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongNotify == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new LayoutNotificationMusicControlBinding((LinearLayout) rootView, imgClose,
          imgMusicNotify, imgNextNotify, imgPlayPauseNotify, imgPreviousNotify, tvArtistsNotify,
          tvNameSongNotify);
    }
    // id is assigned before each lookup, so the resolved name matches the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
