/*
 * Holds typed references to the views of item_history_search_song: a LinearLayout root with the
 * text views artist and song_name, a rounded avatar image and a delete image. Both inflate
 * overloads delegate to bind. bind finds the four children by id and builds the holder, or throws
 * on the first missing one. The holder only stores references; filling the views is left to the
 * code that uses the fields.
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

public final class ItemHistorySearchSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView songName;

  private ItemHistorySearchSongBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView imgAvatar, @NonNull AppCompatImageView imgDelete,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.imgDelete = imgDelete;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. If attachToParent is true, addView puts the root at the
    // end of parent's children.
    View root = inflater.inflate(AppResources.layout.item_history_search_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The search follows field order: artist, img_avatar, img_delete, song_name. A layout
      // lacking both img_avatar and song_name fails at img_avatar.
      id = AppResources.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      // img_avatar is also the id used by ItemGenreDetailBinding. Each binding searches only under
      // its own root, so the shared id does not clash.
      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = AppResources.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      return new ItemHistorySearchSongBinding((LinearLayout) rootView, artist, imgAvatar, imgDelete,
          songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
