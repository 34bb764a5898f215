/*
 * Binds the bottom_sheet_more_playlist_album layout, whose root is a LinearLayout, to twelve typed
 * child views held in public final fields. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * for the first id it cannot find. The private constructor is reached only from bind after every
 * lookup has passed, so no field of a returned binding is null. getRoot narrows the ViewBinding
 * return type to LinearLayout, so callers get the root without casting.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetMorePlaylistAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgIconAddToLibrary;

  @NonNull
  public final LinearLayout linerAddToLibrary;

  @NonNull
  public final LinearLayout linerAddToPlayingList;

  @NonNull
  public final LinearLayout linerAddToPlaylist;

  @NonNull
  public final LinearLayout linerComment;

  @NonNull
  public final LinearLayout linerInfo;

  @NonNull
  public final LinearLayout linerShare;

  @NonNull
  public final TextView songName;

  @NonNull
  public final AppCompatTextView tvAddToLibrary;

  /**
   * Declared as a plain View, so any view class carrying the view1 id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Stores the arguments without checking them; the non-null guarantee of the fields rests on bind
   * being the only caller.
   */
  private BottomSheetMorePlaylistAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artist, @NonNull RoundedImageView imgAvatar,
      @NonNull AppCompatImageView imgIconAddToLibrary,
      @NonNull LinearLayout linerAddToLibrary, @NonNull LinearLayout linerAddToPlayingList,
      @NonNull LinearLayout linerAddToPlaylist, @NonNull LinearLayout linerComment,
      @NonNull LinearLayout linerInfo, @NonNull LinearLayout linerShare,
      @NonNull TextView songName, @NonNull AppCompatTextView tvAddToLibrary, @NonNull View view1) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.imgIconAddToLibrary = imgIconAddToLibrary;
    this.linerAddToLibrary = linerAddToLibrary;
    this.linerAddToPlayingList = linerAddToPlayingList;
    this.linerAddToPlaylist = linerAddToPlaylist;
    this.linerComment = linerComment;
    this.linerInfo = linerInfo;
    this.linerShare = linerShare;
    this.songName = songName;
    this.tvAddToLibrary = tvAddToLibrary;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMorePlaylistAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMorePlaylistAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent's layout params apply while
    // attaching stays under attachToParent; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_more_playlist_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMorePlaylistAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes the id it is about to search into id before the lookup. A failed lookup
    // therefore leaves id naming exactly that view when the break leaves the block, and reaching
    // the return below means all twelve lookups succeeded.
    missingId: {
      id = R.id.artist;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a TextView throws ClassCastException instead of taking the missing-view path.
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_icon_add_to_library;
      AppCompatImageView imgIconAddToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAddToLibrary == null) {
        break missingId;
      }

      id = R.id.liner_add_to_library;
      LinearLayout linerAddToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToLibrary == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playing_list;
      LinearLayout linerAddToPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlayingList == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playlist;
      LinearLayout linerAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.liner_comment;
      LinearLayout linerComment = ViewBindings.findChildViewById(rootView, id);
      if (linerComment == null) {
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

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tv_add_to_library;
      AppCompatTextView tvAddToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLibrary == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found; a root of another
      // class fails with ClassCastException.
      return new BottomSheetMorePlaylistAlbumBinding((LinearLayout) rootView, artist, imgAvatar,
          imgIconAddToLibrary, linerAddToLibrary, linerAddToPlayingList, linerAddToPlaylist,
          linerComment, linerInfo, linerShare, songName, tvAddToLibrary, view1);
    }
    // For example, if liner_comment is absent, the first five lookups pass, id holds
    // R.id.liner_comment, and getResourceName turns it into its package:type/entry name for the
    // message. The four lookups after it never run, so restoring that view may expose the next
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
