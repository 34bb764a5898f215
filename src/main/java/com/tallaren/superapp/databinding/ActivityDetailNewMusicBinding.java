/*
 * Binds the activity_detail_new_music layout, whose root is a LinearLayout, to sixteen typed
 * fields for its child views. The inflate overloads build the layout without attaching it and then
 * pass the root to bind. bind can also take a hierarchy that was inflated elsewhere. bind fetches
 * the children by id in the order of the fields and builds the object only after every one is
 * found. The first absent id becomes the resource name in the NullPointerException message.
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

public final class ActivityDetailNewMusicBinding implements ViewBinding {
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
  public final LinearLayout linerRcv;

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

  /**
   * Only bind calls this constructor, and only once all sixteen lookups have returned non-null
   * views. A binding therefore never holds a null field.
   */
  private ActivityDetailNewMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPreviousMini, @NonNull LinearLayout linerMiniPlayer,
      @NonNull LinearLayout linerRcv, @NonNull LoadingViewSC loadingView,
      @NonNull RecyclerView rcvList, @NonNull AppCompatSeekBar seekBar,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvArtistsMini,
      @NonNull TextView tvNameSongMini, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerMiniPlayer = linerMiniPlayer;
    this.linerRcv = linerRcv;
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
  public static ActivityDetailNewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, because attaching would make it return the parent, while
    // bind must receive the layout root. Passing parent still lets the root's layout parameters be
    // generated for that container.
    View root = inflater.inflate(AppResources.layout.activity_detail_new_music, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The sixteen lookups run top to bottom and stop at the first miss. If img_close and tv_title
    // are both absent, the message names img_close, and none of the lookups after img_close run.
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

      id = AppResources.id.liner_rcv;
      LinearLayout linerRcv = ViewBindings.findChildViewById(rootView, id);
      if (linerRcv == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      // findChildViewById is generic, so its result is assigned to LoadingViewSC without an
      // explicit cast. A view with this id but of another type fails with ClassCastException at
      // this assignment, not with the missing-view error.
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here even after every child was found.
      return new ActivityDetailNewMusicBinding((LinearLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer,
          linerRcv, loadingView, rcvList, seekBar, swipeToRefresh, tvArtistsMini, tvNameSongMini,
          tvTitle);
    }
    // The id still holds the lookup that failed, and getResourceName expands it to
    // package:type/entry form. A missing seekBar, for example, gives a message ending in
    // id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
