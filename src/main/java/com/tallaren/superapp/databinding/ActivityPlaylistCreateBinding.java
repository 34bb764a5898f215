/*
 * Binds the views of the activity_playlist_create layout to typed final fields by the same
 * inflate-then-bind path. Both inflate overloads inflate the layout and hand its root to bind,
 * which resolves each required child by ID in a fixed order and builds the object only if none is
 * missing. A missing view stops binding with a NullPointerException that names the first absent
 * ID; otherwise every field is non-null. The root must be a ConstraintLayout and is shared by
 * rootView, main and getRoot.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPlaylistCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as main, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final AppCompatImageView imgMore;

  /**
   * Typed as the library's RoundedImageView rather than an AppCompat view, so the layout element
   * with this ID must be of that class or bind fails on the cast.
   */
  @NonNull
  public final RoundedImageView imgMusicMini;

  @NonNull
  public final AppCompatImageView imgNextMini;

  @NonNull
  public final AppCompatImageView imgPlayPauseMini;

  @NonNull
  public final AppCompatImageView imgPreviousMini;

  @NonNull
  public final LinearLayout linerCreatePlaylist;

  @NonNull
  public final LinearLayout linerMiniPlayer;

  @NonNull
  public final LinearLayout linerRcv;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Filled from the root itself rather than from a child lookup, so main and getRoot() are the
   * same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null
   * before calling it.
   */
  private ActivityPlaylistCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatImageView imgMore,
      @NonNull RoundedImageView imgMusicMini, @NonNull AppCompatImageView imgNextMini,
      @NonNull AppCompatImageView imgPlayPauseMini, @NonNull AppCompatImageView imgPreviousMini,
      @NonNull LinearLayout linerCreatePlaylist, @NonNull LinearLayout linerMiniPlayer,
      @NonNull LinearLayout linerRcv, @NonNull LoadingViewSC loadingView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcvList,
      @NonNull AppCompatSeekBar seekBar, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvArtistsMini, @NonNull TextView tvNameSongMini, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.constraintLayout4 = constraintLayout4;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgEmpty = imgEmpty;
    this.imgMore = imgMore;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerCreatePlaylist = linerCreatePlaylist;
    this.linerMiniPlayer = linerMiniPlayer;
    this.linerRcv = linerRcv;
    this.loadingView = loadingView;
    this.main = main;
    this.rcvList = rcvList;
    this.seekBar = seekBar;
    this.swipeToRefresh = swipeToRefresh;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the root detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the layout's own root comes back for binding;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_playlist_create, parent, false);
    // Precondition: a non-null parent is required when attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistCreateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the block can name the view that failed.
    int id;
    // Any break leaves this labelled block early and skips the constructor call; the String
    // declared afterwards shares the label's name without conflict, because labels and variables
    // are separate namespaces.
    missingId: {
      id = R.id.cl_empty;
      // findChildViewById looks only below the root, and its generic result is cast to the
      // declared type, so a view of another class under this ID throws ClassCastException instead
      // of yielding null.
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_music_mini;
      RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = R.id.img_next_mini;
      AppCompatImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
        break missingId;
      }

      id = R.id.img_play_pause_mini;
      AppCompatImageView imgPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseMini == null) {
        break missingId;
      }

      id = R.id.img_previous_mini;
      AppCompatImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = R.id.liner_create_playlist;
      LinearLayout linerCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linerCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.liner_mini_player;
      LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

      id = R.id.liner_rcv;
      LinearLayout linerRcv = ViewBindings.findChildViewById(rootView, id);
      if (linerRcv == null) {
        break missingId;
      }

      // Looked up under R.id.loading_view, not the R.id.loadingView ID that the music player
      // binding uses.
      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast, not searched for, because child lookups never match the root; any root
      // type other than ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      // Resolved only within this layout's tree, so sharing the seekBar ID with another layout
      // does not mix up their views.
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_artists_mini;
      TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsMini == null) {
        break missingId;
      }

      id = R.id.tv_name_song_mini;
      TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, as rootView and as main.
      return new ActivityPlaylistCreateBinding((ConstraintLayout) rootView, clEmpty,
          constraintLayout4, imgBack, imgClose, imgEmpty, imgMore, imgMusicMini, imgNextMini,
          imgPlayPauseMini, imgPreviousMini, linerCreatePlaylist, linerMiniPlayer, linerRcv,
          loadingView, main, rcvList, seekBar, swipeToRefresh, tvArtistsMini, tvNameSongMini,
          tvTitle);
    }
    // Reached only through a break; id holds the earliest missing view in lookup order. For
    // example, if cl_empty and tv_title are both absent, the message names cl_empty.
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
