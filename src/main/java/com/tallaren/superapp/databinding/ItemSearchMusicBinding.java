/*
 * Binds one music search-result row: a LinearLayout root holding an artist text, a rounded image,
 * a second image (imgMore) and a song-name text. bind locates the four children by ID under the
 * root and constructs the holder only if each is found, throwing with the first missing ID
 * otherwise. Both inflate overloads end in bind.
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

public final class ItemSearchMusicBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemSearchMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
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
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the row itself, while passing the parent
    // still yields layout params suited to it.
    View root = inflater.inflate(AppResources.layout.item_search_music, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.artist;
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      // The cast expects a RoundedImageView under img_avatar; any other class there throws
      // ClassCastException.
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.song_name;
      TextView songName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSearchMusicBinding((LinearLayout) rootView, artist, imgAvatar, imgMore,
          songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
