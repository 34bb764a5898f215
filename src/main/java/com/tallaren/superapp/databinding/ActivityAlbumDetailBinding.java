/*
 * Holds typed references to the views of the activity_album_detail layout, so callers reach each
 * view through a field instead of a lookup by id. Both inflate overloads build the layout from its
 * resource and pass the root to bind. bind looks up every required id under that root and stops at
 * the first one absent, and only when all are found does it call the private constructor. getRoot
 * returns the root ConstraintLayout, which is also exposed as main.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding refers to a view that was actually found.
 */
public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main, since both are set from the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRandomPlayMusic;

  @NonNull
  public final RoundLinearLayout btnSeeMoreCollection1;

  @NonNull
  public final RoundLinearLayout btnSeeMoreCollection2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields. bind assigns the found
   * view to this type, so the view at img_close must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final RoundedImageView imgMusicMini;

  @NonNull
  public final ImageView imgNextMini;

  @NonNull
  public final ImageView imgPlayPauseMini;

  @NonNull
  public final ImageView imgPreviousMini;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout linerMiniPlayer;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerView rcvListAlbum;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final RoundTextView tvSeeMore;

  @NonNull
  public final RoundTextView tvSeeMore2;

  @NonNull
  public final AppCompatTextView tvTitleSimilarAlbum;

  @NonNull
  public final AppCompatTextView tvTitleSong;

  @NonNull
  public final RoundTextView tvTotalComment;

  @NonNull
  public final ViewPager2 vp2DetailAlbum;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type (two
   * RecyclerViews, two RoundLinearLayouts, many image views), so a swapped argument in the call at
   * the end of bind would still compile and silently put a view in the wrong field.
   */
  private ActivityAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRandomPlayMusic, @NonNull RoundLinearLayout btnSeeMoreCollection1,
      @NonNull RoundLinearLayout btnSeeMoreCollection2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull DotsIndicator dotsIndicator, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgClose, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLike, @NonNull AppCompatImageView imgMore,
      @NonNull RoundedImageView imgMusicMini, @NonNull ImageView imgNextMini,
      @NonNull ImageView imgPlayPauseMini, @NonNull ImageView imgPreviousMini,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBackground,
      @NonNull LinearLayout linerMiniPlayer, @NonNull LoadingViewSC loadingView,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcvList, @NonNull RecyclerView rcvListAlbum,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvArtistsMini,
      @NonNull TextView tvNameSongMini, @NonNull RoundTextView tvSeeMore,
      @NonNull RoundTextView tvSeeMore2, @NonNull AppCompatTextView tvTitleSimilarAlbum,
      @NonNull AppCompatTextView tvTitleSong, @NonNull RoundTextView tvTotalComment,
      @NonNull ViewPager2 vp2DetailAlbum) {
    this.rootView = rootView;
    this.btnRandomPlayMusic = btnRandomPlayMusic;
    this.btnSeeMoreCollection1 = btnSeeMoreCollection1;
    this.btnSeeMoreCollection2 = btnSeeMoreCollection2;
    this.constraintLayout4 = constraintLayout4;
    this.dotsIndicator = dotsIndicator;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.linerMiniPlayer = linerMiniPlayer;
    this.loadingView = loadingView;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.rcvList = rcvList;
    this.rcvListAlbum = rcvListAlbum;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvNameSongMini = tvNameSongMini;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMore2 = tvSeeMore2;
    this.tvTitleSimilarAlbum = tvTitleSimilarAlbum;
    this.tvTitleSong = tvTitleSong;
    this.tvTotalComment = tvTotalComment;
    this.vp2DetailAlbum = vp2DetailAlbum;
  }

  /**
   * Implements ViewBinding with the narrower ConstraintLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a layout that is not attached to anything; same as the three-argument overload with no
   * parent and attachToParent false.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. A non-null parent still
    // supplies the root's layout parameters, and any attachment is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view holding this layout, not only one from inflate. rootView must be a
   * ConstraintLayout because it is cast without a check; any other class throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still names the view that
      // was not found. If both btn_random_play_music and img_back were absent, only
      // btn_random_play_music would be reported, because the lookups stop at the first failure.
      id = R.id.btn_random_play_music;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type on assignment. A view of an incompatible class at this id therefore throws
      // ClassCastException rather than giving null.
      AppCompatButton btnRandomPlayMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomPlayMusic == null) {
        break missingId;
      }

      id = R.id.btn_see_more_collection_1;
      RoundLinearLayout btnSeeMoreCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreCollection1 == null) {
        break missingId;
      }

      id = R.id.btn_see_more_collection_2;
      RoundLinearLayout btnSeeMoreCollection2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreCollection2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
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

      id = R.id.img_music_mini;
      RoundedImageView imgMusicMini = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMini == null) {
        break missingId;
      }

      id = R.id.img_next_mini;
      ImageView imgNextMini = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMini == null) {
        break missingId;
      }

      id = R.id.img_play_pause_mini;
      ImageView imgPlayPauseMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPauseMini == null) {
        break missingId;
      }

      id = R.id.img_previous_mini;
      ImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.liner_mini_player;
      LinearLayout linerMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (linerMiniPlayer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is main, so this step has no lookup and cannot take the missing-view path.
      // id still holds the loading_view value here, which does no harm because the next step
      // overwrites it before any break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rcv_list_album;
      RecyclerView rcvListAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rcvListAlbum == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_see_more;
      RoundTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_see_more_2;
      RoundTextView tvSeeMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore2 == null) {
        break missingId;
      }

      id = R.id.tv_title_similar_album;
      AppCompatTextView tvTitleSimilarAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSimilarAlbum == null) {
        break missingId;
      }

      id = R.id.tv_title_song;
      AppCompatTextView tvTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSong == null) {
        break missingId;
      }

      id = R.id.tv_total_comment;
      RoundTextView tvTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComment == null) {
        break missingId;
      }

      id = R.id.vp2_detail_album;
      ViewPager2 vp2DetailAlbum = ViewBindings.findChildViewById(rootView, id);
      if (vp2DetailAlbum == null) {
        break missingId;
      }

      // Reached only when all lookups have returned views. rootView is passed twice, once as the
      // private root and once as main, so the two refer to the same object.
      return new ActivityAlbumDetailBinding((ConstraintLayout) rootView, btnRandomPlayMusic,
          btnSeeMoreCollection1, btnSeeMoreCollection2, constraintLayout4, dotsIndicator, imgBack,
          imgClose, imgComment, imgLike, imgMore, imgMusicMini, imgNextMini, imgPlayPauseMini,
          imgPreviousMini, ivArrow, ivBackground, linerMiniPlayer, loadingView, main,
          nestedScrollView, rcvList, rcvListAlbum, seekBar, tvArtistsMini, tvNameSongMini,
          tvSeeMore, tvSeeMore2, tvTitleSimilarAlbum, tvTitleSong, tvTotalComment, vp2DetailAlbum);
    }
    // id always holds an R.id constant that was set just before a lookup returned null.
    // getResourceName turns it into a package:type/name string for the message, and would itself
    // throw Resources.NotFoundException if rootView's resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception from bind directly and from both inflate overloads, since those
    // end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
