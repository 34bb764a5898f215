/*
 * Gives typed access to the twenty-three child views of the item_video_new layout under a
 * ConstraintLayout root, including a media3 PlayerView, a RoundedImageView and a
 * RoundLinearLayout. inflate builds the tree and delegates to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only when all of them are found. The fields
 * never change afterwards, so one binding corresponds to one inflated tree. A missing child ends
 * the process with an exception that names that child's id, rather than returning a partial
 * binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemVideoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * Declared as a RoundedImageView from the makeramen library, so the view at the iv_channel id
   * must be of that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFollowV2;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout llCaptionVideo;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Declared as the project's RoundLinearLayout rather than a plain LinearLayout, so the layout
   * must use that class at ll_full_screen.
   */
  @NonNull
  public final RoundLinearLayout llFullScreen;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llOptionVideo;

  @NonNull
  public final LinearLayout llShare;

  /**
   * A media3 PlayerView; bind only checks that it exists, and attaching a player to it is left to
   * the caller.
   */
  @NonNull
  public final PlayerView playView;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvNumberComment;

  @NonNull
  public final AppCompatTextView tvNumberHeart;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private ItemVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull RoundedImageView ivChannel,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivFollowV2,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout llCaptionVideo, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llFollow, @NonNull RoundLinearLayout llFullScreen,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llOptionVideo,
      @NonNull LinearLayout llShare, @NonNull PlayerView playView,
      @NonNull AppCompatTextView tvChannelName, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvNumberComment, @NonNull AppCompatTextView tvNumberHeart,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivFollowV2 = ivFollowV2;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.llCaptionVideo = llCaptionVideo;
    this.llComment = llComment;
    this.llFollow = llFollow;
    this.llFullScreen = llFullScreen;
    this.llLike = llLike;
    this.llOptionVideo = llOptionVideo;
    this.llShare = llShare;
    this.playView = playView;
    this.tvChannelName = tvChannelName;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvFollow = tvFollow;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHeart = tvNumberHeart;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the XML root's layout attributes get no parameters from a parent
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView below instead,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; its last value is what the error message reports.
    int id;
    missingId: {
      id = AppResources.id.iv_background;
      // findChildViewById returns null when no descendant has the id, which is the case each
      // following check catches.
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException instead of reaching the null check.
      RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.iv_follow_v2;
      AppCompatImageView ivFollowV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowV2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_caption_video;
      LinearLayout llCaptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCaptionVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = AppResources.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = AppResources.id.ll_full_screen;
      RoundLinearLayout llFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreen == null) {
        break missingId;
      }

      id = AppResources.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = AppResources.id.ll_option_video;
      LinearLayout llOptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (llOptionVideo == null) {
        break missingId;
      }

      id = AppResources.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = AppResources.id.play_view;
      // A layout without play_view fails here even if every earlier id was found, and the error
      // names play_view.
      PlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_comment;
      AppCompatTextView tvNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_heart;
      AppCompatTextView tvNumberHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHeart == null) {
        break missingId;
      }

      id = AppResources.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all twenty-three lookups, so a missing
      // child is reported before a wrong root type would be.
      return new ItemVideoNewBinding((ConstraintLayout) rootView, ivBackground, ivChannel, ivComment,
          ivFollowV2, ivLike, ivPlay, ivShare, ivVideo, llCaptionVideo, llComment, llFollow,
          llFullScreen, llLike, llOptionVideo, llShare, playView, tvChannelName, tvContent, tvError,
          tvFollow, tvNumberComment, tvNumberHeart, tvShare);
    }
    // For instance, if every view through tv_follow is found but tv_number_comment is not, id
    // still holds tv_number_comment's id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the message shows which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
