/*
 * Binds the podcast-info layout, whose root is a ConstraintLayout, to typed references held in
 * twenty-three public view fields. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id under the root in a fixed order and throws on the first one that
 * is absent, rather than returning a partly filled binding. The private constructor only stores
 * what bind found, and getRoot hands back that same root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ActivityPodcastInfoBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind stores this same object both
   * here and in main.
   */
  private final ConstraintLayout rootView;

  public final RoundTextView btnCare;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imgAvatar;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgClose;

  public final RoundedImageView imgCreatorAvatar;

  public final RoundedImageView imgMusicMini;

  public final AppCompatImageView imgNextMini;

  public final AppCompatImageView imgPlayPauseMini;

  public final AppCompatImageView imgPreviousMini;

  public final LinearLayout linerMiniPlayer;

  public final LoadingViewSC loadingView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and getRoot()
   * return the same instance.
   */
  public final ConstraintLayout main;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rcvCatePodcastDto;

  public final RecyclerView rcvListEpisode;

  public final AppCompatSeekBar seekBar;

  public final TextView tvArtistsMini;

  public final TextView tvCreatorName;

  public final TextView tvInfo;

  public final TextView tvNameSongMini;

  public final TextView tvPodcastName;

  public final TextView tvTitleAllEpisode;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null; the constructor copies references and does no checks of its own.
   */
  private ActivityPodcastInfoBinding(ConstraintLayout rootView,
      RoundTextView btnCare, ConstraintLayout constraintLayout4,
      AppCompatImageView imgAvatar, AppCompatImageView imgBack,
      AppCompatImageView imgClose, RoundedImageView imgCreatorAvatar,
      RoundedImageView imgMusicMini, AppCompatImageView imgNextMini,
      AppCompatImageView imgPlayPauseMini, AppCompatImageView imgPreviousMini,
      LinearLayout linerMiniPlayer, LoadingViewSC loadingView,
      ConstraintLayout main, NestedScrollView nestedScrollView,
      RecyclerView rcvCatePodcastDto, RecyclerView rcvListEpisode,
      AppCompatSeekBar seekBar, TextView tvArtistsMini,
      TextView tvCreatorName, TextView tvInfo, TextView tvNameSongMini,
      TextView tvPodcastName, TextView tvTitleAllEpisode) {
    this.rootView = rootView;
    this.btnCare = btnCare;
    this.constraintLayout4 = constraintLayout4;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgCreatorAvatar = imgCreatorAvatar;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPreviousMini = imgPreviousMini;
    this.linerMiniPlayer = linerMiniPlayer;
    this.loadingView = loadingView;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.rcvCatePodcastDto = rcvCatePodcastDto;
    this.rcvListEpisode = rcvListEpisode;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvCreatorName = tvCreatorName;
    this.tvInfo = tvInfo;
    this.tvNameSongMini = tvNameSongMini;
    this.tvPodcastName = tvPodcastName;
    this.tvTitleAllEpisode = tvTitleAllEpisode;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrower than the View return type
   * declared by the ViewBinding interface.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with no parent, the inflater has no parent type to
   * build layout parameters from, so the root's own XML layout attributes only take effect once it
   * is added to a container.
   */
  public static ActivityPodcastInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPodcastInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters for the root. Attaching separately means bind receives
    // the layout's own root rather than the parent, which inflate would return if it attached.
    View root = inflater.inflate(AppResources.layout.activity_podcast_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The root must be a ConstraintLayout, because it is
   * cast to that type for main and for the constructor, and a root of another class fails with
   * ClassCastException.
   */
  public static ActivityPodcastInfoBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at any break the variable names exactly the
      // view that was not found. For example, with btn_care and constraintLayout4 present but
      // img_avatar absent, the block exits holding img_avatar's id and skips the remaining
      // lookups. Each found view is also cast to its expected class, so an id reused for a view of
      // another type fails with ClassCastException instead of the missing-view error.
      id = AppResources.id.btn_care;
      RoundTextView btnCare = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCare == null) {
        break missingId;
      }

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
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_creator_avatar;
      RoundedImageView imgCreatorAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCreatorAvatar == null) {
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

      id = AppResources.id.loadingView;
      LoadingViewSC loadingView = (LoadingViewSC) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root itself, so no id is assigned and no null check is made. id still holds
      // loadingView's id here, which cannot be misreported because nothing before the next
      // assignment can break out.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_catePodcastDto;
      RecyclerView rcvCatePodcastDto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvCatePodcastDto == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_episode;
      RecyclerView rcvListEpisode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListEpisode == null) {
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

      id = AppResources.id.tv_creator_name;
      TextView tvCreatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = AppResources.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_podcast_name;
      TextView tvPodcastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_all_episode;
      TextView tvTitleAllEpisode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAllEpisode == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; rootView is passed both as the root
      // and, already cast, as main.
      return new ActivityPodcastInfoBinding((ConstraintLayout) rootView, btnCare,
          constraintLayout4, imgAvatar, imgBack, imgClose, imgCreatorAvatar, imgMusicMini,
          imgNextMini, imgPlayPauseMini, imgPreviousMini, linerMiniPlayer, loadingView, main,
          nestedScrollView, rcvCatePodcastDto, rcvListEpisode, seekBar, tvArtistsMini, tvCreatorName,
          tvInfo, tvNameSongMini, tvPodcastName, tvTitleAllEpisode);
    }
    // Runs only after a break, when id holds the first missing view's id. getResourceName turns it
    // into a readable package:type/entry name ending in, for example, id/img_avatar.
    // getResourceName itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time. A layout edit that removes or renames one of these ids
    // therefore shows up as soon as the screen is built, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
