/*
 * Binds the views of the activity_player_music_activity layout to typed final fields, so callers
 * reach each widget without calling findViewById. Both inflate overloads inflate the layout and
 * pass its root to bind, and a caller can also call bind directly on a root it already holds. bind
 * resolves each required child by resource ID in a fixed order. It calls the private constructor
 * only when none is missing, so every field of a built object is non-null. The root must be a
 * ConstraintLayout, and getRoot and the main field both expose that same root object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ActivityPlayerMusicActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to main, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final AppCompatImageView imgRepeat;

  @NonNull
  public final AppCompatImageView imgShuffle;

  @NonNull
  public final AppCompatImageView imgZoomOut;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RoundLinearLayout linerComment;

  @NonNull
  public final ConstraintLayout linerControl;

  @NonNull
  public final LinearLayout linerLikeList;

  @NonNull
  public final LinearLayout linerMusic;

  @NonNull
  public final LinearLayout linerPlayingList;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Not a looked-up child: bind fills it by casting the root itself, so for every instance main is
   * the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final TextView tvCmtCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPlayingList;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitleCmt;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget class carries this ID.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 vp2DetailMusic;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it is
   * given and relies on bind having already rejected any missing view.
   */
  private ActivityPlayerMusicActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull DotsIndicator dotsIndicator,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgMore,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPlay,
      @NonNull AppCompatImageView imgPrevious, @NonNull AppCompatImageView imgRepeat,
      @NonNull AppCompatImageView imgShuffle, @NonNull AppCompatImageView imgZoomOut,
      @NonNull LinearLayout linearLayout2, @NonNull RoundLinearLayout linerComment,
      @NonNull ConstraintLayout linerControl, @NonNull LinearLayout linerLikeList,
      @NonNull LinearLayout linerMusic, @NonNull LinearLayout linerPlayingList,
      @NonNull LoadingViewSC loadingView, @NonNull ConstraintLayout main,
      @NonNull TextView nameSong, @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvArtists,
      @NonNull TextView tvCmtCount, @NonNull TextView tvEndTime, @NonNull TextView tvPlayingList,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitleCmt, @NonNull View view1,
      @NonNull ViewPager2 vp2DetailMusic) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.dotsIndicator = dotsIndicator;
    this.fragmentContainer = fragmentContainer;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.imgClock = imgClock;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.imgRepeat = imgRepeat;
    this.imgShuffle = imgShuffle;
    this.imgZoomOut = imgZoomOut;
    this.linearLayout2 = linearLayout2;
    this.linerComment = linerComment;
    this.linerControl = linerControl;
    this.linerLikeList = linerLikeList;
    this.linerMusic = linerMusic;
    this.linerPlayingList = linerPlayingList;
    this.loadingView = loadingView;
    this.main = main;
    this.nameSong = nameSong;
    this.seekBar = seekBar;
    this.tvArtists = tvArtists;
    this.tvCmtCount = tvCmtCount;
    this.tvEndTime = tvEndTime;
    this.tvPlayingList = tvPlayingList;
    this.tvStartTime = tvStartTime;
    this.tvTitleCmt = tvTitleCmt;
    this.view1 = view1;
    this.vp2DetailMusic = vp2DetailMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerMusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so inflate
    // returns the layout's own root rather than the parent; the parent still supplies the root's
    // layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_player_music_activity, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerMusicActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still names the
    // view that was missing.
    int id;
    // Labelled block used as a forward jump: any break skips the constructor and falls through to
    // the exception after the block. Labels and local variables live in separate namespaces, so
    // this label does not clash with the String of the same name declared later.
    missingId: {
      id = R.id.constraint_container;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this ID but another class fails with
      // ClassCastException here rather than producing null.
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_clock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_next;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_previous;
      AppCompatImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.img_repeat;
      AppCompatImageView imgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeat == null) {
        break missingId;
      }

      id = R.id.img_shuffle;
      AppCompatImageView imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.img_zoom_out;
      AppCompatImageView imgZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomOut == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.liner_comment;
      RoundLinearLayout linerComment = ViewBindings.findChildViewById(rootView, id);
      if (linerComment == null) {
        break missingId;
      }

      id = R.id.liner_control;
      ConstraintLayout linerControl = ViewBindings.findChildViewById(rootView, id);
      if (linerControl == null) {
        break missingId;
      }

      id = R.id.liner_like_list;
      LinearLayout linerLikeList = ViewBindings.findChildViewById(rootView, id);
      if (linerLikeList == null) {
        break missingId;
      }

      id = R.id.liner_music;
      LinearLayout linerMusic = ViewBindings.findChildViewById(rootView, id);
      if (linerMusic == null) {
        break missingId;
      }

      id = R.id.liner_playing_list;
      LinearLayout linerPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (linerPlayingList == null) {
        break missingId;
      }

      // Looked up under R.id.loadingView; the playlist layout's binding uses a different ID,
      // loading_view, for its field of the same name.
      id = R.id.loadingView;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById does not match the root
      // itself; this cast throws ClassCastException if the inflated root is any other view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name_song;
      TextView nameSong = ViewBindings.findChildViewById(rootView, id);
      if (nameSong == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_artists;
      TextView tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tv_cmt_count;
      TextView tvCmtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCmtCount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_playing_list;
      TextView tvPlayingList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingList == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title_cmt;
      TextView tvTitleCmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCmt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.vp2_detail_music;
      ViewPager2 vp2DetailMusic = ViewBindings.findChildViewById(rootView, id);
      if (vp2DetailMusic == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityPlayerMusicActivityBinding((ConstraintLayout) rootView, constraintContainer,
          dotsIndicator, fragmentContainer, imgBack, imgBackground, imgClock, imgLike, imgMore,
          imgNext, imgPlay, imgPrevious, imgRepeat, imgShuffle, imgZoomOut, linearLayout2,
          linerComment, linerControl, linerLikeList, linerMusic, linerPlayingList, loadingView,
          main, nameSong, seekBar, tvArtists, tvCmtCount, tvEndTime, tvPlayingList, tvStartTime,
          tvTitleCmt, view1, vp2DetailMusic);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. For
    // example, if both img_like and seekBar are absent, the message names img_like because it is
    // checked first. getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as an unchecked NullPointerException instead of a null binding, so
    // callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
