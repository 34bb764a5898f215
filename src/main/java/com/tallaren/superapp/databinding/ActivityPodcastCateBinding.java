/*
 * Gives typed access to the views of the activity_podcast_cate layout. The inflate methods turn
 * that layout resource into a view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order. If one is absent, it throws a NullPointerException naming that
 * id's resource; otherwise it hands every view to the private constructor. The resulting object
 * holds only final references, so a caller inflates or binds once, then reads the fields and shows
 * getRoot.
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

public final class ActivityPodcastCateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element has to be one.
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
   * Same object as rootView: bind fills it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Filled from the rcv_podcast_genre id; like every public field here it is non-null once bind
   * returns.
   */
  @NonNull
  public final RecyclerView rcvPodcastGenre;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field ever
   * holds null.
   */
  private ActivityPodcastCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
      @NonNull LoadingViewSC loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvPodcastGenre, @NonNull AppCompatSeekBar seekBar,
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
    this.rcvPodcastGenre = rcvPodcastGenre;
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
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityPodcastCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so the only attaching is the addView below.
    View root = inflater.inflate(AppResources.layout.activity_podcast_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be an inflated activity_podcast_cate root; works the same whether the tree
   * came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityPodcastCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break always leaves id pointing at the view that was
      // not found.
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

      // No lookup here: main is the root itself, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rcv_podcast_genre;
      RecyclerView rcvPodcastGenre = ViewBindings.findChildViewById(rootView, id);
      if (rcvPodcastGenre == null) {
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

      // Reached only when all fourteen lookups succeeded; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityPodcastCateBinding((ConstraintLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer,
          loadingView, main, rcvPodcastGenre, seekBar, tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // Example: if constraintLayout4 and img_back are found but img_close is not, id still holds
    // img_close's value when the block is left, so the message ends with that resource's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
