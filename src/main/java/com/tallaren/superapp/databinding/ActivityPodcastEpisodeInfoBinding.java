/*
 * Gives typed access to the views of the activity_podcast_episode_info layout. Both inflate
 * overloads build the view tree from that resource and pass its root to bind. bind looks up
 * twenty-seven required children by id in a fixed order and treats the root itself as main. If any
 * lookup comes back null, it throws a NullPointerException naming that id's resource; otherwise it
 * passes everything to the private constructor. The binding holds only final references, so it is
 * created once and its fields are then read directly.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ActivityPodcastEpisodeInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; since bind casts it to ConstraintLayout, the
   * layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final ConstraintLayout constrainView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Typed as RoundedImageView, so the img_avatar view must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final RoundedImageView imgMusicMini;

  @NonNull
  public final AppCompatImageView imgNextMini;

  @NonNull
  public final AppCompatImageView imgPlayPauseMini;

  @NonNull
  public final AppCompatImageView imgPlaying;

  @NonNull
  public final AppCompatImageView imgPreviousMini;

  @NonNull
  public final AppCompatImageView imgSave;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final LinearLayout linerMiniPlayer;

  @NonNull
  public final LoadingViewSC loadingView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvArtistsMini;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNameSongMini;

  @NonNull
  public final TextView tvPodcastName;

  /**
   * Typed as RoundTextView rather than TextView, so the view under tv_total_comment must be that
   * class for bind to succeed.
   */
  @NonNull
  public final RoundTextView tvTotalComment;

  /**
   * Declared as plain View, so any view class under the view1 id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that bind is the only way to build one, which keeps every field non-null.
   */
  private ActivityPodcastEpisodeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPlay, @NonNull ConstraintLayout constrainView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull RoundedImageView imgAvatar,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgComment, @NonNull AppCompatImageView imgDownload,
      @NonNull AppCompatImageView imgMore, @NonNull RoundedImageView imgMusicMini,
      @NonNull AppCompatImageView imgNextMini, @NonNull AppCompatImageView imgPlayPauseMini,
      @NonNull AppCompatImageView imgPlaying, @NonNull AppCompatImageView imgPreviousMini,
      @NonNull AppCompatImageView imgSave, @NonNull LinearLayout linearBtn,
      @NonNull LinearLayout linerMiniPlayer, @NonNull LoadingViewSC loadingView,
      @NonNull ConstraintLayout main, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvArtistsMini, @NonNull TextView tvDateTime,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvInfo, @NonNull TextView tvNameSongMini,
      @NonNull TextView tvPodcastName, @NonNull RoundTextView tvTotalComment, @NonNull View view1) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.constrainView = constrainView;
    this.constraintLayout4 = constraintLayout4;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgComment = imgComment;
    this.imgDownload = imgDownload;
    this.imgMore = imgMore;
    this.imgMusicMini = imgMusicMini;
    this.imgNextMini = imgNextMini;
    this.imgPlayPauseMini = imgPlayPauseMini;
    this.imgPlaying = imgPlaying;
    this.imgPreviousMini = imgPreviousMini;
    this.imgSave = imgSave;
    this.linearBtn = linearBtn;
    this.linerMiniPlayer = linerMiniPlayer;
    this.loadingView = loadingView;
    this.main = main;
    this.seekBar = seekBar;
    this.tvArtistsMini = tvArtistsMini;
    this.tvDateTime = tvDateTime;
    this.tvEpisodeName = tvEpisodeName;
    this.tvInfo = tvInfo;
    this.tvNameSongMini = tvNameSongMini;
    this.tvPodcastName = tvPodcastName;
    this.tvTotalComment = tvTotalComment;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPodcastEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent lets it create layout params for the root, while false keeps it
    // detached so attaching happens only through the addView below.
    View root = inflater.inflate(AppResources.layout.activity_podcast_episode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the root is already in parent's hierarchy when lookups
    // run.
    return bind(root);
  }

  /**
   * Expects rootView to be an inflated activity_podcast_episode_info root; each lookup sets id
   * before searching, and the first null stops all later lookups.
   */
  @NonNull
  public static ActivityPodcastEpisodeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup's generic return type comes from the local variable it is assigned to, so a
      // view of the wrong class under this id would throw ClassCastException at the assignment
      // rather than break out.
      id = AppResources.id.btn_play;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.constrain_view;
      ConstraintLayout constrainView = ViewBindings.findChildViewById(rootView, id);
      if (constrainView == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      id = AppResources.id.img_comment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = AppResources.id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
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

      id = AppResources.id.img_playing;
      AppCompatImageView imgPlaying = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaying == null) {
        break missingId;
      }

      id = AppResources.id.img_previous_mini;
      AppCompatImageView imgPreviousMini = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousMini == null) {
        break missingId;
      }

      id = AppResources.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = AppResources.id.linear_btn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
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

      // No lookup for main: it is the root cast to ConstraintLayout, and that cast throws
      // ClassCastException if the root is any other class.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_artists_mini;
      TextView tvArtistsMini = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistsMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = AppResources.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song_mini;
      TextView tvNameSongMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSongMini == null) {
        break missingId;
      }

      id = AppResources.id.tv_podcast_name;
      TextView tvPodcastName = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastName == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_comment;
      RoundTextView tvTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComment == null) {
        break missingId;
      }

      // Last required lookup; once view1 is found, all twenty-seven ids have resolved.
      id = AppResources.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as main, so both fields refer to one
      // object.
      return new ActivityPodcastEpisodeInfoBinding((ConstraintLayout) rootView, btnPlay,
          constrainView, constraintLayout4, imgAvatar, imgBack, imgClose, imgComment, imgDownload,
          imgMore, imgMusicMini, imgNextMini, imgPlayPauseMini, imgPlaying, imgPreviousMini, imgSave,
          linearBtn, linerMiniPlayer, loadingView, main, seekBar, tvArtistsMini, tvDateTime,
          tvEpisodeName, tvInfo, tvNameSongMini, tvPodcastName, tvTotalComment, view1);
    }
    // Example: if btn_play and constrain_view resolve but constraintLayout4 does not, id still
    // holds constraintLayout4's value when the block is left, so the message ends with that
    // resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
