/*
 * Binds the bottom_sheet_more_episode layout, whose root is a LinearLayout. Its nine looked-up
 * children are the artist and song labels, a rounded avatar, the add-to-library image and label,
 * three rows for library, playlist and info, and view1. Several of these ids also appear in the
 * more-sheet layout, but each binding resolves them only within its own tree. Either inflate
 * overload produces the tree and passes it to bind. bind resolves each id once in a fixed order
 * and throws on the first that is missing.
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

public final class BottomSheetMoreEpisodeBinding implements ViewBinding {
  /**
   * Unlike the more-sheet binding, the root here is a LinearLayout. bind casts to that type, so a
   * tree of the more-sheet layout passed to this bind fails on that cast or on a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final AppCompatImageView imgAddToLibraryPodcast;

  /**
   * A makeramen RoundedImageView. The layout must use that class for img_avatar, or assigning the
   * lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final LinearLayout linerAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerAddToPlaylistPodcast;

  @NonNull
  public final LinearLayout linerInfo;

  @NonNull
  public final TextView songName;

  @NonNull
  public final AppCompatTextView tvAddToLibraryPodcast;

  /**
   * Held only as a plain View, so any widget class with the view1 id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances exist only after bind has found all nine views. It stores the references
   * without further checks.
   */
  private BottomSheetMoreEpisodeBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull AppCompatImageView imgAddToLibraryPodcast, @NonNull RoundedImageView imgAvatar,
      @NonNull LinearLayout linerAddToLibraryPodcast,
      @NonNull LinearLayout linerAddToPlaylistPodcast, @NonNull LinearLayout linerInfo,
      @NonNull TextView songName, @NonNull AppCompatTextView tvAddToLibraryPodcast,
      @NonNull View view1) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAddToLibraryPodcast = imgAddToLibraryPodcast;
    this.imgAvatar = imgAvatar;
    this.linerAddToLibraryPodcast = linerAddToLibraryPodcast;
    this.linerAddToPlaylistPodcast = linerAddToPlaylistPodcast;
    this.linerInfo = linerInfo;
    this.songName = songName;
    this.tvAddToLibraryPodcast = tvAddToLibraryPodcast;
    this.view1 = view1;
  }

  /**
   * Returns the LinearLayout passed to bind, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root even when parent is
    // given. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_more_episode, parent, false);
    if (attachToParent) {
      // Runs only on request, and then parent must be non-null or this throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreEpisodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.img_add_to_library_podcast;
      AppCompatImageView imgAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.liner_add_to_library_podcast;
      LinearLayout linerAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playlist_podcast;
      LinearLayout linerAddToPlaylistPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlaylistPodcast == null) {
        break missingId;
      }

      id = R.id.liner_info;
      LinearLayout linerInfo = ViewBindings.findChildViewById(rootView, id);
      if (linerInfo == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tv_add_to_library_podcast;
      AppCompatTextView tvAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned non-null. The LinearLayout cast is the final
      // check on the tree's shape.
      return new BottomSheetMoreEpisodeBinding((LinearLayout) rootView, artist,
          imgAddToLibraryPodcast, imgAvatar, linerAddToLibraryPodcast, linerAddToPlaylistPodcast,
          linerInfo, songName, tvAddToLibraryPodcast, view1);
    }
    // The int id of the failed lookup becomes a readable resource name. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
