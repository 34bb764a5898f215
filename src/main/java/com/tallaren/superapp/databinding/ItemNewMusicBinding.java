/*
 * Gives typed access to the item_new_music row: artist and song name text, a RoundedImageView
 * avatar and a second image view, all under a LinearLayout root. inflate builds the tree and
 * defers to bind, which looks the four children up by id in declaration order. Any child that is
 * not found aborts the bind with a NullPointerException carrying that id's resource name, so a
 * returned binding has every field set.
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

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final TextView songName;

  private ItemNewMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView imgAvatar, @NonNull AppCompatImageView imgMore,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; the parent, if any, supplies layout params, and the add is
    // done explicitly below.
    View root = inflater.inflate(R.layout.item_new_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMusicBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      // Lookups run in the order artist, img_avatar, img_more, song_name; for example, if
      // img_avatar and song_name are both absent, the block breaks at img_avatar and only that
      // name reaches the message.
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The generic lookup is cast to RoundedImageView at this assignment, so a view of another
      // class under this id throws ClassCastException.
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      return new ItemNewMusicBinding((LinearLayout) rootView, artist, imgAvatar, imgMore, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
