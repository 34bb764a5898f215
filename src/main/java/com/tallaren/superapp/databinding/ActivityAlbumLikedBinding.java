/*
 * Binds the views of the activity_album_liked layout to typed fields. Either inflate overload
 * inflates the layout resource and passes the root to bind. bind finds every required id under the
 * root, stops at the first one that is absent, and only then calls the private constructor. The
 * root ConstraintLayout is available through getRoot and also as main.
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

/**
 * Only bind can create an instance, because the constructor is private, so every field of a
 * returned binding holds a view that was found. Here all image controls, including imgClose, are
 * AppCompatImageView.
 */
public final class ActivityAlbumLikedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main, since both come from the view given to
   * bind.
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
  public final AppCompatImageView imgMore;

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

  /**
   * Filled from a cast of the root view rather than an id lookup, so it always equals getRoot().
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
   * Called only at the end of bind. Many parameters share the AppCompatImageView or LinearLayout
   * types, so arguments placed in the wrong order would compile and put views in the wrong fields.
   */
  private ActivityAlbumLikedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMore,
      @NonNull RoundedImageView imgMusicMini, @NonNull AppCompatImageView imgNextMini,
      @NonNull AppCompatImageView imgPlayPauseMini, @NonNull AppCompatImageView imgPreviousMini,
      @NonNull LinearLayout linerMiniPlayer, @NonNull LinearLayout linerRcv,
      @NonNull LoadingViewSC loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvList, @NonNull AppCompatSeekBar seekBar,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvArtistsMini,
      @NonNull TextView tvNameSongMini, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgMore = imgMore;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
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
  public static ActivityAlbumLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A non-null parent still provides layout
    // parameters, and attachment is done by the addView call below instead.
    View root = inflater.inflate(R.layout.activity_album_liked, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast without a check, or a ClassCastException
   * follows.
   */
  @NonNull
  public static ActivityAlbumLikedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the name of the first absent view in id.
      // If constraintLayout4 and tv_title were both missing, only constraintLayout4 would appear
      // in the message.
      id = R.id.constraintLayout4;
      // findChildViewById searches below rootView. Its result is cast to the declared type on
      // assignment, so a view of an incompatible class at this id throws ClassCastException
      // instead of being reported as missing.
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

      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup is done here, because main is the root itself. id still holds the loading_view
      // value, which the rcv_list step replaces before any break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. The root is passed twice, as the private root
      // and as main.
      return new ActivityAlbumLikedBinding((ConstraintLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMore, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini,
          linerMiniPlayer, linerRcv, loadingView, main, rcvList, seekBar, swipeToRefresh,
          tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // getResourceName turns the failing id into a readable resource name for the message. It would
    // itself throw Resources.NotFoundException if rootView's resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
