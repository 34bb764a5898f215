/*
 * Binds the item_videoview_thread_chat layout, whose RelativeLayout root holds four image views,
 * two nested RelativeLayouts, three text views, a platform VideoView, a ProgressBar and a
 * ProgressLoading. inflate creates the tree and passes it to bind. bind looks up these twelve
 * children by id in a fixed order and builds the binding only when all of them are found. The root
 * itself is also exposed as layoutVideo. If a child is missing, bind throws with that child's
 * resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ItemVideoviewThreadChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCloseVideo;

  @NonNull
  public final AppCompatImageView imgControlPlay;

  @NonNull
  public final AppCompatImageView imgThumbVideo;

  @NonNull
  public final AppCompatImageView imgToggleScreen;

  @NonNull
  public final RelativeLayout layoutMediaControl;

  /**
   * Not a child lookup: bind sets it from a cast of rootView, so it and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RelativeLayout layoutVideoView;

  /**
   * Two progress views are held, this standard ProgressBar and the project's ProgressLoading in
   * videoProgress, each found under its own id.
   */
  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final TextView tvwFullTimeVideo;

  @NonNull
  public final TextView tvwTitleVideo;

  @NonNull
  public final TextView tvwVideoTime;

  @NonNull
  public final VideoView video;

  @NonNull
  public final ProgressLoading videoProgress;

  /**
   * Private; reached only from bind, once all twelve lookups have found a view.
   */
  private ItemVideoviewThreadChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCloseVideo, @NonNull AppCompatImageView imgControlPlay,
      @NonNull AppCompatImageView imgThumbVideo, @NonNull AppCompatImageView imgToggleScreen,
      @NonNull RelativeLayout layoutMediaControl, @NonNull RelativeLayout layoutVideo,
      @NonNull RelativeLayout layoutVideoView, @NonNull ProgressBar progressVideo,
      @NonNull TextView tvwFullTimeVideo, @NonNull TextView tvwTitleVideo,
      @NonNull TextView tvwVideoTime, @NonNull VideoView video,
      @NonNull ProgressLoading videoProgress) {
    this.rootView = rootView;
    this.imgCloseVideo = imgCloseVideo;
    this.imgControlPlay = imgControlPlay;
    this.imgThumbVideo = imgThumbVideo;
    this.imgToggleScreen = imgToggleScreen;
    this.layoutMediaControl = layoutMediaControl;
    this.layoutVideo = layoutVideo;
    this.layoutVideoView = layoutVideoView;
    this.progressVideo = progressVideo;
    this.tvwFullTimeVideo = tvwFullTimeVideo;
    this.tvwTitleVideo = tvwTitleVideo;
    this.tvwVideoTime = tvwVideoTime;
    this.video = video;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoviewThreadChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with a null parent, so the XML root's layout attributes get no parameters
    // from a parent until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoviewThreadChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_videoview_thread_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoviewThreadChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can name the first missing view.
    int id;
    missingId: {
      id = AppResources.id.img_close_video;
      // Each result is cast to its declared type, so a view with the right id but a different
      // class throws ClassCastException instead of taking the break.
      AppCompatImageView imgCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseVideo == null) {
        break missingId;
      }

      id = AppResources.id.img_control_play;
      AppCompatImageView imgControlPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgControlPlay == null) {
        break missingId;
      }

      id = AppResources.id.img_thumb_video;
      AppCompatImageView imgThumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbVideo == null) {
        break missingId;
      }

      id = AppResources.id.img_toggle_screen;
      AppCompatImageView imgToggleScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleScreen == null) {
        break missingId;
      }

      id = AppResources.id.layout_media_control;
      RelativeLayout layoutMediaControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaControl == null) {
        break missingId;
      }

      // The cast comes mid-sequence, so a root that is not a RelativeLayout fails here only after
      // the first five lookups have passed.
      RelativeLayout layoutVideo = (RelativeLayout) rootView;

      id = AppResources.id.layout_video_view;
      RelativeLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = AppResources.id.progress_video;
      ProgressBar progressVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_full_time_video;
      TextView tvwFullTimeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwFullTimeVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_video;
      TextView tvwTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_video_time;
      TextView tvwVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwVideoTime == null) {
        break missingId;
      }

      id = AppResources.id.video;
      // The view at the video id must be an android.widget.VideoView or a subclass of it.
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = AppResources.id.video_progress;
      ProgressLoading videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // layoutVideo.
      return new ItemVideoviewThreadChatBinding((RelativeLayout) rootView, imgCloseVideo,
          imgControlPlay, imgThumbVideo, imgToggleScreen, layoutMediaControl, layoutVideo,
          layoutVideoView, progressVideo, tvwFullTimeVideo, tvwTitleVideo, tvwVideoTime, video,
          videoProgress);
    }
    // For example, if every view up to tvw_video_time is found but video is not, id still holds
    // video's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
