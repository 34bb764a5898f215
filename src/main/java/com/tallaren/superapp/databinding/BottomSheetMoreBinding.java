/*
 * Wraps the bottom_sheet_more layout in an object holding typed, non-null references to its
 * ConstraintLayout root and to every child view it needs by id. Either inflate overload builds the
 * view tree and passes it to bind. bind can also be called on a tree inflated elsewhere. It looks
 * each id up once, in a fixed order, and either returns a binding with all fields set or throws
 * naming the first id it could not find. Callers then reach the rows, labels and images through
 * the public fields instead of repeated lookups, and getRoot gives the top view to place on
 * screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomSheetMoreBinding implements ViewBinding {
  /**
   * Top view of the tree, reachable only through getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a tree whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a lookup that bind has already
   * checked, so none of them is ever null once an instance exists.
   */
  @NonNull
  public final TextView artist;

  @NonNull
  public final AppCompatImageView imgAddToLibraryPodcast;

  /**
   * This is a RoundedImageView from the makeramen library rather than a platform ImageView. The
   * layout must declare that class for img_avatar, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgIconAddToLibrary;

  @NonNull
  public final LinearLayout linerAddToLibrary;

  @NonNull
  public final LinearLayout linerAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerAddToPlaylist;

  @NonNull
  public final LinearLayout linerAddToPlaylistPodcast;

  @NonNull
  public final LinearLayout linerChooseSong;

  @NonNull
  public final LinearLayout linerDeleteAll;

  @NonNull
  public final LinearLayout linerDownload;

  @NonNull
  public final LinearLayout linerInfo;

  @NonNull
  public final LinearLayout linerSearchInTheList;

  @NonNull
  public final LinearLayout linerSeeArtist;

  @NonNull
  public final LinearLayout linerSeeChannelDetail;

  @NonNull
  public final LinearLayout linerShare;

  @NonNull
  public final LinearLayout linerTimer;

  @NonNull
  public final LinearLayout linerViewAlbum;

  @NonNull
  public final LinearLayout linerViewPodcast;

  @NonNull
  public final LinearLayout linerWatchProgramBeing;

  @NonNull
  public final TextView songName;

  @NonNull
  public final AppCompatTextView tvAddToLibrary;

  @NonNull
  public final AppCompatTextView tvAddToLibraryPodcast;

  /**
   * Typed only as View, so a widget of any class carrying the view1 id satisfies the lookup.
   * Callers must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already proved each argument present. The
   * constructor itself does no checks and only stores the references.
   */
  private BottomSheetMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artist,
      @NonNull AppCompatImageView imgAddToLibraryPodcast, @NonNull RoundedImageView imgAvatar,
      @NonNull AppCompatImageView imgIconAddToLibrary, @NonNull LinearLayout linerAddToLibrary,
      @NonNull LinearLayout linerAddToLibraryPodcast, @NonNull LinearLayout linerAddToPlaylist,
      @NonNull LinearLayout linerAddToPlaylistPodcast, @NonNull LinearLayout linerChooseSong,
      @NonNull LinearLayout linerDeleteAll, @NonNull LinearLayout linerDownload,
      @NonNull LinearLayout linerInfo, @NonNull LinearLayout linerSearchInTheList,
      @NonNull LinearLayout linerSeeArtist, @NonNull LinearLayout linerSeeChannelDetail,
      @NonNull LinearLayout linerShare, @NonNull LinearLayout linerTimer,
      @NonNull LinearLayout linerViewAlbum, @NonNull LinearLayout linerViewPodcast,
      @NonNull LinearLayout linerWatchProgramBeing, @NonNull TextView songName,
      @NonNull AppCompatTextView tvAddToLibrary, @NonNull AppCompatTextView tvAddToLibraryPodcast,
      @NonNull View view1) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAddToLibraryPodcast = imgAddToLibraryPodcast;
    this.imgAvatar = imgAvatar;
    this.imgIconAddToLibrary = imgIconAddToLibrary;
    this.linerAddToLibrary = linerAddToLibrary;
    this.linerAddToLibraryPodcast = linerAddToLibraryPodcast;
    this.linerAddToPlaylist = linerAddToPlaylist;
    this.linerAddToPlaylistPodcast = linerAddToPlaylistPodcast;
    this.linerChooseSong = linerChooseSong;
    this.linerDeleteAll = linerDeleteAll;
    this.linerDownload = linerDownload;
    this.linerInfo = linerInfo;
    this.linerSearchInTheList = linerSearchInTheList;
    this.linerSeeArtist = linerSeeArtist;
    this.linerSeeChannelDetail = linerSeeChannelDetail;
    this.linerShare = linerShare;
    this.linerTimer = linerTimer;
    this.linerViewAlbum = linerViewAlbum;
    this.linerViewPodcast = linerViewPodcast;
    this.linerWatchProgramBeing = linerWatchProgramBeing;
    this.songName = songName;
    this.tvAddToLibrary = tvAddToLibrary;
    this.tvAddToLibraryPodcast = tvAddToLibraryPodcast;
    this.view1 = view1;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container. Use the three-argument overload when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach. The inflater can then build layout params suited
    // to parent, while the actual add happens below only when asked. The returned View stays the
    // layout's own root instead of parent.
    View root = inflater.inflate(R.layout.bottom_sheet_more, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed, so one throw serves every view.
    missingId: {
      // id is assigned before each lookup so that, on break, it names exactly the view that came
      // back null.
      id = R.id.artist;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is assigned to the declared local type, so a view of an unrelated
      // class fails with ClassCastException.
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

      id = R.id.liner_add_to_library_podcast;
      LinearLayout linerAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playlist;
      LinearLayout linerAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.liner_add_to_playlist_podcast;
      LinearLayout linerAddToPlaylistPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToPlaylistPodcast == null) {
        break missingId;
      }

      id = R.id.liner_choose_song;
      LinearLayout linerChooseSong = ViewBindings.findChildViewById(rootView, id);
      if (linerChooseSong == null) {
        break missingId;
      }

      id = R.id.liner_delete_all;
      LinearLayout linerDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (linerDeleteAll == null) {
        break missingId;
      }

      id = R.id.liner_download;
      LinearLayout linerDownload = ViewBindings.findChildViewById(rootView, id);
      if (linerDownload == null) {
        break missingId;
      }

      id = R.id.liner_info;
      LinearLayout linerInfo = ViewBindings.findChildViewById(rootView, id);
      if (linerInfo == null) {
        break missingId;
      }

      id = R.id.liner_search_in_the_list;
      LinearLayout linerSearchInTheList = ViewBindings.findChildViewById(rootView, id);
      if (linerSearchInTheList == null) {
        break missingId;
      }

      id = R.id.liner_see_artist;
      LinearLayout linerSeeArtist = ViewBindings.findChildViewById(rootView, id);
      if (linerSeeArtist == null) {
        break missingId;
      }

      id = R.id.liner_see_channel_detail;
      LinearLayout linerSeeChannelDetail = ViewBindings.findChildViewById(rootView, id);
      if (linerSeeChannelDetail == null) {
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

      id = R.id.liner_view_podcast;
      LinearLayout linerViewPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerViewPodcast == null) {
        break missingId;
      }

      id = R.id.liner_watch_program_being;
      LinearLayout linerWatchProgramBeing = ViewBindings.findChildViewById(rootView, id);
      if (linerWatchProgramBeing == null) {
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

      // Reached only when all lookups succeeded. The cast to ConstraintLayout is the last check
      // and fails if the layout's top view is of another type.
      return new BottomSheetMoreBinding((ConstraintLayout) rootView, artist,
          imgAddToLibraryPodcast, imgAvatar, imgIconAddToLibrary, linerAddToLibrary,
          linerAddToLibraryPodcast, linerAddToPlaylist, linerAddToPlaylistPodcast, linerChooseSong,
          linerDeleteAll, linerDownload, linerInfo, linerSearchInTheList, linerSeeArtist,
          linerSeeChannelDetail, linerShare, linerTimer, linerViewAlbum, linerViewPodcast,
          linerWatchProgramBeing, songName, tvAddToLibrary, tvAddToLibraryPodcast, view1);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block. It means the view
    // tree given to bind lacks one of the required ids, for example a layout variant that leaves
    // out a row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
