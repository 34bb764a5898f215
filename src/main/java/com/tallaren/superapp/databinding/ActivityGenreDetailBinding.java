/*
 * Binds the genre detail layout: a ConstraintLayout root holding sixteen required children of
 * image, text, list, scroll, seek bar, loading and layout types. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds every child by id in a fixed order,
 * casts each to its declared type and passes them, with the root, to the private constructor. The
 * first absent child ends the search with a NullPointerException naming that child's resource.
 * Nothing is kept beyond the final references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGenreDetailBinding implements ViewBinding {
  /**
   * Private and set only by the constructor, which only bind calls, so getRoot returns the same
   * view that bind searched.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imgAvatar;

  public final AppCompatImageView imgBack;

  public final ImageView imgClose;

  /**
   * Typed as the third-party RoundedImageView, so the layout must declare that class at this id,
   * or the cast in bind fails.
   */
  public final RoundedImageView imgMusicMini;

  public final ImageView imgNextMini;

  public final ImageView imgPlayPauseMini;

  public final ImageView imgPreviousMini;

  public final LinearLayout linerMiniPlayer;

  public final LoadingViewSC loadingView;

  /**
   * The same object as rootView. bind assigns it from the root instead of searching, so it can
   * never be reported as the missing view.
   */
  public final ConstraintLayout main;

  public final NestedScrollView nestedScrollView2;

  public final RecyclerView rcvGenreSong;

  public final AppCompatSeekBar seekBar;

  public final TextView tvArtistsMini;

  public final TextView tvNameSongMini;

  public final TextView tvTitle;

  /**
   * Arguments arrive in the order bind found them, with main repeating rootView. The constructor
   * only stores them and checks nothing.
   */
  private ActivityGenreDetailBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout4, AppCompatImageView imgAvatar,
      AppCompatImageView imgBack, ImageView imgClose,
      RoundedImageView imgMusicMini, ImageView imgNextMini,
      ImageView imgPlayPauseMini, ImageView imgPreviousMini,
      LinearLayout linerMiniPlayer, LoadingViewSC loadingView,
      ConstraintLayout main, NestedScrollView nestedScrollView2,
      RecyclerView rcvGenreSong, AppCompatSeekBar seekBar,
      TextView tvArtistsMini, TextView tvNameSongMini,
      TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerMiniPlayer = linerMiniPlayer;
    this.loadingView = loadingView;
    this.main = main;
    this.nestedScrollView2 = nestedScrollView2;
    this.rcvGenreSong = rcvGenreSong;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGenreDetailBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters, and false skips the attach branch.
    return inflate(inflater, null, false);
  }

  public static ActivityGenreDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching happens in the branch below.
    // That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_genre_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGenreDetailBinding bind(View rootView) {
    int id;
    // Because id is set before every search, a break leaves it holding the id just looked up. The
    // code after the block turns that id into a resource name for the error.
    missingId: {
      id = AppResources.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      AppCompatImageView imgAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_music_mini;
      // A view with the right id but another class raises a ClassCastException here rather than
      // the missing-view error. The same holds for every cast in this method.
      RoundedImageView imgMusicMini = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = AppResources.id.img_next_mini;
      ImageView imgNextMini = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
        break missingId;
      }

      id = AppResources.id.img_play_pause_mini;
      ImageView imgPlayPauseMini = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseMini == null) {
        break missingId;
      }

      id = AppResources.id.img_previous_mini;
      ImageView imgPreviousMini = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = AppResources.id.liner_mini_player;
      LinearLayout linerMiniPlayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

      id = AppResources.id.loadingView;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reading main here cannot fail the missing-view check. Its place between loadingView and
      // nestedScrollView2 therefore changes nothing about which id is reported. It can still fail
      // the cast if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = AppResources.id.rcv_genre_song;
      RecyclerView rcvGenreSong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvGenreSong == null) {
        break missingId;
      }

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

      // Reached only once all sixteen searches returned non-null views. The cast of rootView
      // cannot fail here, because main already passed the same cast.
      return new ActivityGenreDetailBinding((ConstraintLayout) rootView, constraintLayout4,
          imgAvatar, imgBack, imgClose, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPreviousMini,
          linerMiniPlayer, loadingView, main, nestedScrollView2, rcvGenreSong, seekBar,
          tvArtistsMini, tvNameSongMini, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
