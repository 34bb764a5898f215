/*
 * Binds the bottom_sheet_more_song_player layout, a LinearLayout root with nine typed children, to
 * public final fields. The two inflate overloads build the tree and call bind, which finds each
 * child by id in a fixed order. It returns a binding only when all nine are present and otherwise
 * throws, naming the first id it could not find. The private constructor is reached only through
 * bind, so each field of a returned binding is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetMoreSongPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final LinearLayout linerAddToPlaylist;

  @NonNull
  public final LinearLayout linerInfo;

  @NonNull
  public final LinearLayout linerShare;

  @NonNull
  public final LinearLayout linerTimer;

  @NonNull
  public final LinearLayout linerViewAlbum;

  @NonNull
  public final TextView songName;

  @NonNull
  public final View view1;

  /**
   * No checks here; non-null fields depend on bind being the only caller.
   */
  private BottomSheetMoreSongPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artist, @NonNull RoundedImageView imgAvatar,
      @NonNull LinearLayout linerAddToPlaylist, @NonNull LinearLayout linerInfo,
      @NonNull LinearLayout linerShare, @NonNull LinearLayout linerTimer,
      @NonNull LinearLayout linerViewAlbum, @NonNull TextView songName, @NonNull View view1) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.linerAddToPlaylist = linerAddToPlaylist;
    this.linerInfo = linerInfo;
    this.linerShare = linerShare;
    this.linerTimer = linerTimer;
    this.linerViewAlbum = linerViewAlbum;
    this.songName = songName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreSongPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreSongPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout params, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_more_song_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreSongPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each of the nine lookups, id is updated to the view being sought, so a break carries
    // that id to the error below.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The result is cast to RoundedImageView on assignment; a view with this id but another
      // class throws ClassCastException, not the missing-view error.
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playlist;
      LinearLayout linerAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.liner_info;
      LinearLayout linerInfo = ViewBindings.findChildViewById(rootView, id);
      if (linerInfo == null) {
        break missingId;
      }

      id = R.id.liner_share;
      LinearLayout linerShare = ViewBindings.findChildViewById(rootView, id);
      if (linerShare == null) {
        break missingId;
      }

      id = R.id.liner_timer;
      LinearLayout linerTimer = ViewBindings.findChildViewById(rootView, id);
      if (linerTimer == null) {
        break missingId;
      }

      id = R.id.liner_view_album;
      LinearLayout linerViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (linerViewAlbum == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.view1;
      // Only an absent id can fail here, since view1 is a plain View and its class is never
      // checked.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all nine views are found; the root must be a LinearLayout or the cast
      // throws.
      return new BottomSheetMoreSongPlayerBinding((LinearLayout) rootView, artist, imgAvatar,
          linerAddToPlaylist, linerInfo, linerShare, linerTimer, linerViewAlbum, songName, view1);
    }
    // For example, if liner_timer is missing, artist through liner_share are found, id holds
    // R.id.liner_timer, and its package:type/entry name goes into the message. liner_view_album,
    // song_name and view1 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
