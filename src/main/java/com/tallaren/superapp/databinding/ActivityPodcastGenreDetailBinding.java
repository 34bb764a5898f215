/*
 * Gives typed access to the views of the activity_podcast_genre_detail layout. inflate builds the
 * view tree from that resource, and bind then resolves fourteen required children by id in a fixed
 * order, using the root itself as main. The first child that cannot be found ends the search with
 * a NullPointerException that names its resource. Otherwise the private constructor stores every
 * view in final fields, which callers read after one inflate or bind call, showing getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPodcastGenreDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RoundedImageView imgMusicMini;

  @NonNull
  public final AppCompatImageView imgNextMini;

  @NonNull
  public final AppCompatImageView imgPlayPauseMini;

  @NonNull
  public final AppCompatImageView imgPreviousMini;

  @NonNull
  public final LinearLayout linerMiniPlayer;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Same object as rootView, taken from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Filled from the rcv_top_podcast id; like every public field here it is non-null once bind
   * returns.
   */
  @NonNull
  public final RecyclerView rcvTopPodcast;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all lookups succeed, so the fields never hold null.
   */
  private ActivityPodcastGenreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
      @NonNull LoadingViewSC loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvTopPodcast, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvArtistsMini, @NonNull TextView tvNameSongMini, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerMiniPlayer = linerMiniPlayer;
    this.loadingView = loadingView;
    this.main = main;
    this.rcvTopPodcast = rcvTopPodcast;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is built without container layout params and left unattached.
   */
  @NonNull
  public static ActivityPodcastGenreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastGenreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while false keeps it
    // detached so only the addView below attaches it.
    View root = inflater.inflate(AppResources.layout.activity_podcast_genre_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an inflated activity_podcast_genre_detail root; lookups run in a fixed order and stop
   * at the first null.
   */
  @NonNull
  public static ActivityPodcastGenreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it still identifies the view that
      // failed.
      id = AppResources.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_music_mini;
      RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = AppResources.id.img_next_mini;
      AppCompatImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
        break missingId;
      }

      id = AppResources.id.img_play_pause_mini;
      AppCompatImageView imgPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseMini == null) {
        break missingId;
      }

      id = AppResources.id.img_previous_mini;
      AppCompatImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = AppResources.id.liner_mini_player;
      LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // main needs no lookup; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rcv_top_podcast;
      RecyclerView rcvTopPodcast = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopPodcast == null) {
        break missingId;
      }

      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_artists_mini;
      TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root is passed both as rootView and as main.
      return new ActivityPodcastGenreDetailBinding((ConstraintLayout) rootView,
          constraintLayout4, imgBack, imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini,
          imgPreviousMini, linerMiniPlayer, loadingView, main, rcvTopPodcast, seekBar,
          tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // Example: if every view through img_previous_mini is found but liner_mini_player is not, id
    // still holds liner_mini_player's value when the block is left, so the message ends with that
    // resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
