/*
 * Binds the activity_detail_personal layout, whose root is a LinearLayout, to fifteen typed fields
 * for its child views. The inflate overloads create the layout detached, attach it by hand only on
 * request, and then pass the root to bind. bind resolves each child by id in field order. It
 * creates an instance only after every lookup succeeds. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that found nothing.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDetailPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ActivityDetailPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
      @NonNull LoadingViewSC loadingView, @NonNull RecyclerView rcvList,
      @NonNull AppCompatSeekBar seekBar, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvArtistsMini, @NonNull TextView tvNameSongMini,
      @NonNull TextView tvTitle) {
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
    this.rcvList = rcvList;
    this.seekBar = seekBar;
    this.swipeToRefresh = swipeToRefresh;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflate with attach set to true would return the
    // parent instead of the root that bind needs. The parent is passed only to size the root's
    // layout parameters.
    View root = inflater.inflate(AppResources.layout.activity_detail_personal, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced with no check and so must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups go in field order and end at the first miss. With loading_view missing, the
    // exception names loading_view, and the checks for rcv_list through tv_title never happen.
    missingId: {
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

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      // The generic lookup infers AppCompatSeekBar from the assignment. A view with this id that
      // is not an AppCompatSeekBar throws ClassCastException here, not the missing-view error.
      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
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

      // All fifteen children were found by this point. The root itself is cast to LinearLayout,
      // and that cast throws ClassCastException for any other root type.
      return new ActivityDetailPersonalBinding((LinearLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer,
          loadingView, rcvList, seekBar, swipeToRefresh, tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // The id still holds the failed lookup, and getResourceName returns it as package:type/entry.
    // A missing tv_title, for instance, yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
