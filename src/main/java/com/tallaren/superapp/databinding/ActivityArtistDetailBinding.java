/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout that has a back image, a
 * close image, a row of playback controls with a seek bar and two texts, a loading view and a
 * title. inflate inflates the layout resource and passes the root to bind; bind can also be called
 * on an existing tree. bind resolves thirteen children by id, takes the root itself as main, and
 * either builds the binding or throws naming the first id that was not found. All fields are final
 * and set once, so a binding never switches to a different view tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityArtistDetailBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; main holds this same object.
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

  public final LoadingViewSC loadingView;

  /**
   * There is no child lookup behind this field: bind stores the root view here, so main ==
   * getRoot().
   */
  public final ConstraintLayout main;

  public final AppCompatSeekBar seekBar;

  public final TextView tvArtistsMini;

  public final TextView tvNameSongMini;

  public final TextView tvTitle;

  /**
   * Private constructor; bind is the only caller and passes only views it has already found.
   */
  private ActivityArtistDetailBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout4, AppCompatImageView imgBack,
      AppCompatImageView imgClose, RoundedImageView imgMusicMini,
      AppCompatImageView imgNextMini, AppCompatImageView imgPlayPauseMini,
      AppCompatImageView imgPreviousMini, LinearLayout linerMiniPlayer,
      LoadingViewSC loadingView, ConstraintLayout main,
      AppCompatSeekBar seekBar, TextView tvArtistsMini,
      TextView tvNameSongMini, TextView tvTitle) {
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
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no layout params from a container.
   */
  public static ActivityArtistDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArtistDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in the inflater call, so root is the layout itself and the parent
    // only provides layout params. The explicit addView attaches it when asked, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.activity_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all thirteen ids. A wrong root type fails with
   * ClassCastException at the cast for main rather than with the missing-id exception.
   */
  public static ActivityArtistDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this block skips to the error path while id still holds the id being tried.
    // A normal exit happens only through the return at its end.
    missingId: {
      id = AppResources.id.constraintLayout4;
      // Null here means no view with this id exists under rootView. A view of a different class
      // throws ClassCastException at the cast instead.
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

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is used directly as main, so this step cannot break out; it can only throw
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups follow alphabetical field order. If both seekBar and tv_title were absent, the
      // message names seekBar, because the first null ends the block.
      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the binding's public fields is
      // null.
      return new ActivityArtistDetailBinding((ConstraintLayout) rootView, constraintLayout4, imgBack,
          imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer,
          loadingView, main, seekBar, tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // Only reached by break. getResourceName turns the failing id into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
