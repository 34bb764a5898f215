/*
 * Binds the bottom_sheet_more_song_list layout, a LinearLayout root with eleven typed children,
 * into one object of public final fields. Both inflate overloads lead to bind, which resolves each
 * child id in declaration order. It stops at the first missing id with a NullPointerException
 * naming it, or otherwise passes all the views to the private constructor. No returned binding can
 * hold a null field, because bind is the only caller of that constructor.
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

public final class BottomSheetMoreSongListBinding implements ViewBinding {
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
  public final LinearLayout linerAddToPlaylist;

  @NonNull
  public final LinearLayout linerInfo;

  @NonNull
  public final LinearLayout linerShare;

  @NonNull
  public final LinearLayout linerViewAlbum;

  @NonNull
  public final TextView songName;

  @NonNull
  public final AppCompatTextView tvAddToLibrary;

  @NonNull
  public final View view1;

  /**
   * Assigns without validating; bind has already rejected every null before calling this.
   */
  private BottomSheetMoreSongListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artist, @NonNull RoundedImageView imgAvatar,
      @NonNull AppCompatImageView imgIconAddToLibrary,
      @NonNull LinearLayout linerAddToLibrary, @NonNull LinearLayout linerAddToPlaylist,
      @NonNull LinearLayout linerInfo, @NonNull LinearLayout linerShare,
      @NonNull LinearLayout linerViewAlbum, @NonNull TextView songName,
      @NonNull AppCompatTextView tvAddToLibrary, @NonNull View view1) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.imgIconAddToLibrary = imgIconAddToLibrary;
    this.linerAddToLibrary = linerAddToLibrary;
    this.linerAddToPlaylist = linerAddToPlaylist;
    this.linerInfo = linerInfo;
    this.linerShare = linerShare;
    this.linerViewAlbum = linerViewAlbum;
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
  public static BottomSheetMoreSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a given parent only shapes the layout params; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_more_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreSongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup so that a break leaves it holding the view that was not found.
    // The eleven lookups run in a fixed order, and only when all of them succeed is the binding
    // returned.
    missingId: {
      id = R.id.artist;
      // Assigning the generic result casts it to TextView, so a same-id view of another class
      // throws ClassCastException rather than breaking out.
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

      id = R.id.tv_add_to_library;
      AppCompatTextView tvAddToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLibrary == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as View, so this lookup fails only when the id is absent, never on the
      // view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new BottomSheetMoreSongListBinding((LinearLayout) rootView, artist, imgAvatar,
          imgIconAddToLibrary, linerAddToLibrary, linerAddToPlaylist, linerInfo, linerShare,
          linerViewAlbum, songName, tvAddToLibrary, view1);
    }
    // For example, with tv_add_to_library missing, the nine earlier lookups pass and the message
    // carries that id's package:type/entry name from getResourceName. view1 is never checked, so
    // another error may follow once that view is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
