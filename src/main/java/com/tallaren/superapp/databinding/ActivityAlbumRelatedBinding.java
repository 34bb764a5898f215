/*
 * Gives typed access to the views of one inflated layout, so callers can reach them without doing
 * their own id lookups. Callers start from inflate, which inflates the layout resource and passes
 * the root to bind, or they call bind on a view tree they already have. bind finds fifteen child
 * views by id, casts each one to its declared type, and then either builds the binding or throws
 * an exception naming the first id it could not find. Every reference is final and is set once in
 * the private constructor, so a binding always points at a single view tree.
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

public final class ActivityAlbumRelatedBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot, whose return type narrows View to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgClose;

  public final RoundedImageView imgMusicMini;

  public final AppCompatImageView imgNextMini;

  public final AppCompatImageView imgPlayPauseMini;

  public final AppCompatImageView imgPreviousMini;

  public final LinearLayout linerMiniPlayer;

  public final LinearLayout linerRcv;

  public final LoadingViewSC loadingView;

  /**
   * This is not a separate child: bind assigns the root view itself here, so main and getRoot()
   * return the same object.
   */
  public final ConstraintLayout main;

  public final RecyclerView rcvList;

  public final AppCompatSeekBar seekBar;

  public final SwipeRefreshLayout swipeToRefresh;

  public final TextView tvArtistsMini;

  public final TextView tvNameSongMini;

  /**
   * Private, so instances come only from bind, which has already found every child view before
   * calling it.
   */
  private ActivityAlbumRelatedBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout4, AppCompatImageView imgBack,
      AppCompatImageView imgClose, RoundedImageView imgMusicMini,
      AppCompatImageView imgNextMini, AppCompatImageView imgPlayPauseMini,
      AppCompatImageView imgPreviousMini, LinearLayout linerMiniPlayer,
      LinearLayout linerRcv, LoadingViewSC loadingView,
      ConstraintLayout main, RecyclerView rcvList, AppCompatSeekBar seekBar,
      SwipeRefreshLayout swipeToRefresh, TextView tvArtistsMini,
      TextView tvNameSongMini) {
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
    this.main = main;
    this.rcvList = rcvList;
    this.seekBar = seekBar;
    this.swipeToRefresh = swipeToRefresh;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no layout params from a
   * container until the caller adds it somewhere.
   */
  public static ActivityAlbumRelatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbumRelatedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachment is forced off. Attaching
    // separately keeps root as the inflated layout rather than the parent, which is what the
    // inflater returns when it attaches. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_album_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains all fifteen ids. If the root
   * has another type, the cast that sets main throws ClassCastException instead of the missing-id
   * error.
   */
  public static ActivityAlbumRelatedBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. The return at the end of the block is the only way out on
    // success.
    missingId: {
      id = AppResources.id.constraintLayout4;
      // A null result means no matching view was found under rootView. A view with the right id
      // but the wrong class fails the cast with ClassCastException instead.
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

      id = AppResources.id.img_music_mini;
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

      // There is no lookup for main, so this step cannot take the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of the field names, with main in its place. If both
      // img_close and seekBar were absent, only img_close would be reported, because the block
      // breaks at the first null.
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

      // Reached only when all fifteen lookups returned non-null, so no public field of a returned
      // binding is null.
      return new ActivityAlbumRelatedBinding((ConstraintLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer,
          linerRcv, loadingView, main, rcvList, seekBar, swipeToRefresh, tvArtistsMini,
          tvNameSongMini);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
