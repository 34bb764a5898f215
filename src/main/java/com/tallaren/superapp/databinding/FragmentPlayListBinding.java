/*
 * Gives typed access to the fragment_play_list layout, a FrameLayout root with a RecyclerView plus
 * title and name TextViews for song, artist, album, category and musician. inflate builds the tree
 * and calls bind. bind checks each id in order and throws on the first absent one, so a returned
 * binding has all its fields set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Neither an adapter nor a layout manager is set here; the caller has to supply them before any
   * items can show.
   */
  @NonNull
  public final RecyclerView rcvPlayList;

  /**
   * The tvName fields pair by suffix with the tvTitle fields below. bind and the constructor list
   * them in alphabetical id order, not in pairs.
   */
  @NonNull
  public final TextView tvNameAlbum;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final TextView tvNameCategory;

  @NonNull
  public final TextView tvNameMusician;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvTitleAlbum;

  @NonNull
  public final TextView tvTitleArtist;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleMusician;

  @NonNull
  public final TextView tvTitleSong;

  /**
   * Private, and only bind calls it, after all eleven child views are found.
   */
  private FragmentPlayListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcvPlayList, @NonNull TextView tvNameAlbum,
      @NonNull TextView tvNameArtist, @NonNull TextView tvNameCategory,
      @NonNull TextView tvNameMusician, @NonNull TextView tvNameSong, @NonNull TextView tvTitleAlbum,
      @NonNull TextView tvTitleArtist, @NonNull TextView tvTitleCategory,
      @NonNull TextView tvTitleMusician, @NonNull TextView tvTitleSong) {
    this.rootView = rootView;
    this.rcvPlayList = rcvPlayList;
    this.tvNameAlbum = tvNameAlbum;
    this.tvNameArtist = tvNameArtist;
    this.tvNameCategory = tvNameCategory;
    this.tvNameMusician = tvNameMusician;
    this.tvNameSong = tvNameSong;
    this.tvTitleAlbum = tvTitleAlbum;
    this.tvTitleArtist = tvTitleArtist;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleMusician = tvTitleMusician;
    this.tvTitleSong = tvTitleSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached.
   */
  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies the root's layout parameters. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_title_artist is absent, the seven lookups before it succeed, id holds
   * tv_title_artist's id, and the exception message ends with its resource name.
   */
  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.id.rcv_play_list;
      RecyclerView rcvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_album;
      TextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_artist;
      TextView tvNameArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArtist == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_category;
      TextView tvNameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_musician;
      TextView tvNameMusician = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusician == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_album;
      TextView tvTitleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlbum == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_artist;
      TextView tvTitleArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArtist == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_musician;
      TextView tvTitleMusician = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMusician == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_song;
      TextView tvTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSong == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new FragmentPlayListBinding((FrameLayout) rootView, rcvPlayList, tvNameAlbum,
          tvNameArtist, tvNameCategory, tvNameMusician, tvNameSong, tvTitleAlbum, tvTitleArtist,
          tvTitleCategory, tvTitleMusician, tvTitleSong);
    }
    // id still holds the failed view's id because each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
