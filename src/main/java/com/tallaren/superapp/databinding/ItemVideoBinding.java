/*
 * Connects the item_video layout to typed fields for a video frame, eight images, five texts and
 * the root itself. inflate creates the view tree and always passes its root to bind. bind resolves
 * the children one by one in field order and stops at the first missing id with a
 * NullPointerException. rootItemVideo is not looked up but taken from the root, so it refers to
 * the same object that getRoot returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout instance as rootItemVideo; both come from the view handed to bind.
   */
  private final LinearLayout rootView;

  public final RelativeLayout frameVideo;

  public final AppCompatImageView ivChannel;

  public final AppCompatImageView ivComment;

  public final AppCompatImageView ivLike;

  public final AppCompatImageView ivLiveStream;

  public final AppCompatImageView ivPlay;

  public final AppCompatImageView ivShare;

  public final AppCompatImageView ivVideo;

  public final AppCompatImageView ivWatchLater;

  /**
   * This is the root view itself, not a child, so changes made through it apply to the whole item.
   */
  public final LinearLayout rootItemVideo;

  public final TextView tvChannel;

  public final TextView tvNumberComment;

  public final TextView tvNumberLike;

  public final TextView tvNumberShare;

  public final TextView tvTitle;

  private ItemVideoBinding(LinearLayout rootView, RelativeLayout frameVideo,
      AppCompatImageView ivChannel, AppCompatImageView ivComment,
      AppCompatImageView ivLike, AppCompatImageView ivLiveStream,
      AppCompatImageView ivPlay, AppCompatImageView ivShare,
      AppCompatImageView ivVideo, AppCompatImageView ivWatchLater,
      LinearLayout rootItemVideo, TextView tvChannel,
      TextView tvNumberComment, TextView tvNumberLike,
      TextView tvNumberShare, TextView tvTitle) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivLiveStream = ivLiveStream;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.ivWatchLater = ivWatchLater;
    this.rootItemVideo = rootItemVideo;
    this.tvChannel = tvChannel;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberLike = tvNumberLike;
    this.tvNumberShare = tvNumberShare;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the explicit addView below attaches
    // when asked. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.frame_video;
      // The cast runs before the null test. A child with this id of another class throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout frameVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel;
      AppCompatImageView ivChannel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.iv_comment;
      AppCompatImageView ivComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.iv_like;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_stream;
      AppCompatImageView ivLiveStream = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = AppResources.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.iv_video;
      AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.iv_watch_later;
      AppCompatImageView ivWatchLater = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatchLater == null) {
        break missingId;
      }

      // findChildViewById searches only among the root's children, so the root's own id could
      // never be found that way. It is cast directly instead, and this step cannot cause the
      // missing-id exit.
      LinearLayout rootItemVideo = (LinearLayout) rootView;

      id = AppResources.id.tv_channel;
      TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_comment;
      TextView tvNumberComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_like;
      TextView tvNumberLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_share;
      TextView tvNumberShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootItemVideo.
      return new ItemVideoBinding((LinearLayout) rootView, frameVideo, ivChannel, ivComment, ivLike,
          ivLiveStream, ivPlay, ivShare, ivVideo, ivWatchLater, rootItemVideo, tvChannel,
          tvNumberComment, tvNumberLike, tvNumberShare, tvTitle);
    }
    // id still holds the lookup that failed. If iv_like and tv_channel are both missing, the loop
    // of checks stops at iv_like, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
