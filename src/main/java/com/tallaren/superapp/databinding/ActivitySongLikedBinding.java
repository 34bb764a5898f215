/*
 * Binds the activity_song_liked layout, a LinearLayout root with a list area, a mini player and a
 * header. Both inflate overloads inflate the layout and hand its root to bind. bind resolves
 * seventeen children by id in a fixed order and takes main straight from the root. It then returns
 * a binding whose eighteen public fields are all non-null. The first id that cannot be found stops
 * the search, and a NullPointerException is thrown with that id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivitySongLikedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same object as main, since bind passes the root for
   * both.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView imgMore;

  public final RoundedImageView imgMusicMini;

  public final AppCompatImageView imgNextMini;

  public final AppCompatImageView imgPlayPauseMini;

  public final AppCompatImageView imgPreviousMini;

  public final LinearLayout linerMiniPlayer;

  public final LinearLayout linerRcv;

  public final LoadingViewSC loadingView;

  /**
   * Never looked up, so it can never be the missing view that bind reports.
   */
  public final LinearLayout main;

  public final RecyclerView rcvList;

  public final AppCompatSeekBar seekBar;

  public final SwipeRefreshLayout swipeToRefresh;

  public final TextView tvArtistsMini;

  public final TextView tvNameSongMini;

  public final TextView tvTitle;

  /**
   * Parameters follow the order in which bind collects the views; each is stored unchanged.
   */
  private ActivitySongLikedBinding(LinearLayout rootView,
      ConstraintLayout constraintLayout4, AppCompatImageView imgBack,
      AppCompatImageView imgClose, AppCompatImageView imgMore,
      RoundedImageView imgMusicMini, AppCompatImageView imgNextMini,
      AppCompatImageView imgPlayPauseMini, AppCompatImageView imgPreviousMini,
      LinearLayout linerMiniPlayer, LinearLayout linerRcv,
      LoadingViewSC loadingView, LinearLayout main,
      RecyclerView rcvList, AppCompatSeekBar seekBar,
      SwipeRefreshLayout swipeToRefresh, TextView tvArtistsMini,
      TextView tvNameSongMini, TextView tvTitle) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySongLikedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySongLikedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root container-specific layout params without attaching
    // it. A null parent works only with attachToParent false, because addView is then skipped.
    View root = inflater.inflate(AppResources.layout.activity_song_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySongLikedBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = AppResources.id.constraintLayout4;
      // findChildViewById searches the views under rootView's children. A null result means the id
      // is absent and jumps to the exception, while a view of the wrong type fails this cast with
      // a ClassCastException.
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.img_music_mini;
      // Unlike the other images, this view must be a RoundedImageView, or the cast throws.
      RoundedImageView imgMusicMini = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = AppResources.id.img_next_mini;
      AppCompatImageView imgNextMini = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
        break missingId;
      }

      id = AppResources.id.img_play_pause_mini;
      AppCompatImageView imgPlayPauseMini = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseMini == null) {
        break missingId;
      }

      id = AppResources.id.img_previous_mini;
      AppCompatImageView imgPreviousMini = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = AppResources.id.liner_mini_player;
      LinearLayout linerMiniPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

      id = AppResources.id.liner_rcv;
      LinearLayout linerRcv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerRcv == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById looks only under the root's children
      // and would not return the root itself. Its position between loading_view and rcv_list does
      // not change which missing id is reported.
      LinearLayout main = (LinearLayout) rootView;

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.swipeToRefresh;
      // If the view under swipeToRefresh is present but not a SwipeRefreshLayout, this cast throws
      // before tv_artists_mini and later ids are checked.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = AppResources.id.tv_artists_mini;
      TextView tvArtistsMini = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      // The last lookup, so it is reported only when every earlier id was found. For example, with
      // tv_title and img_more both absent, the message names img_more.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child lookup succeeded, and the root appears twice, as rootView and as main.
      return new ActivitySongLikedBinding((LinearLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMore, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini,
          linerMiniPlayer, linerRcv, loadingView, main, rcvList, seekBar, swipeToRefresh,
          tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // id keeps the value from the failed lookup. getResourceName converts it to the
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
