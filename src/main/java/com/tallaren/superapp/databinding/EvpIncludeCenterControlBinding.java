/*
 * Binds the evp_include_center_control layout to typed fields. inflate builds the layout's views
 * and hands the layout's root to bind. bind looks up thirteen children by id and passes them, with
 * the root, to the private constructor. The constructor runs only after every lookup succeeds, so
 * each public field holds a non-null view. A missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.DonutProgress;

public final class EvpIncludeCenterControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgNextVideo;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final LinearLayout controlCenterLayout;

  @NonNull
  public final AppCompatImageView imgNextVideo;

  @NonNull
  public final AppCompatImageView imgPreviousVideo;

  @NonNull
  public final RelativeLayout imgReplayVideo;

  /**
   * Typed as the app's own DonutProgress, so the view under progress_load_next_video must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DonutProgress progressLoadNextVideo;

  @NonNull
  public final RelativeLayout progressLoadNextVideoLayout;

  @NonNull
  public final TextView tvwCancel;

  @NonNull
  public final TextView tvwNextVideo;

  @NonNull
  public final TextView txtNextVideoTittle;

  @NonNull
  public final LinearLayout viewNextVideo;

  @NonNull
  public final View viewWaiting;

  private EvpIncludeCenterControlBinding(@NonNull RelativeLayout rootView, @NonNull View bgNextVideo,
      @NonNull AppCompatImageView btnPlayPause, @NonNull LinearLayout controlCenterLayout,
      @NonNull AppCompatImageView imgNextVideo, @NonNull AppCompatImageView imgPreviousVideo,
      @NonNull RelativeLayout imgReplayVideo, @NonNull DonutProgress progressLoadNextVideo,
      @NonNull RelativeLayout progressLoadNextVideoLayout, @NonNull TextView tvwCancel,
      @NonNull TextView tvwNextVideo, @NonNull TextView txtNextVideoTittle,
      @NonNull LinearLayout viewNextVideo, @NonNull View viewWaiting) {
    this.rootView = rootView;
    this.bgNextVideo = bgNextVideo;
    this.btnPlayPause = btnPlayPause;
    this.controlCenterLayout = controlCenterLayout;
    this.imgNextVideo = imgNextVideo;
    this.imgPreviousVideo = imgPreviousVideo;
    this.imgReplayVideo = imgReplayVideo;
    this.progressLoadNextVideo = progressLoadNextVideo;
    this.progressLoadNextVideoLayout = progressLoadNextVideoLayout;
    this.tvwCancel = tvwCancel;
    this.tvwNextVideo = tvwNextVideo;
    this.txtNextVideoTittle = txtNextVideoTittle;
    this.viewNextVideo = viewNextVideo;
    this.viewWaiting = viewWaiting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, any layout_* attributes on the layout's root have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static EvpIncludeCenterControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static EvpIncludeCenterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root rather than
    // parent, which is what bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.evp_include_center_control, parent, false);
    // Attaching by hand afterwards gives the same tree as attachToRoot true while root keeps
    // pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvpIncludeCenterControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.bg_next_video;
      // findChildViewById is generic, so this assignment casts; a view found under this id but of
      // another class throws ClassCastException, not the missing-view exception.
      View bgNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgNextVideo == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.control_center_layout;
      LinearLayout controlCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterLayout == null) {
        break missingId;
      }

      id = R.id.img_next_video;
      AppCompatImageView imgNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgNextVideo == null) {
        break missingId;
      }

      id = R.id.img_previous_video;
      AppCompatImageView imgPreviousVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousVideo == null) {
        break missingId;
      }

      id = R.id.img_replay_video;
      RelativeLayout imgReplayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgReplayVideo == null) {
        break missingId;
      }

      id = R.id.progress_load_next_video;
      DonutProgress progressLoadNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadNextVideo == null) {
        break missingId;
      }

      id = R.id.progress_load_next_video_layout;
      RelativeLayout progressLoadNextVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadNextVideoLayout == null) {
        break missingId;
      }

      id = R.id.tvw_cancel;
      TextView tvwCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.tvw_next_video;
      TextView tvwNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwNextVideo == null) {
        break missingId;
      }

      id = R.id.txt_next_video_tittle;
      TextView txtNextVideoTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextVideoTittle == null) {
        break missingId;
      }

      id = R.id.view_next_video;
      LinearLayout viewNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewNextVideo == null) {
        break missingId;
      }

      id = R.id.view_waiting;
      View viewWaiting = ViewBindings.findChildViewById(rootView, id);
      if (viewWaiting == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout even when all thirteen children exist.
      return new EvpIncludeCenterControlBinding((RelativeLayout) rootView, bgNextVideo, btnPlayPause,
          controlCenterLayout, imgNextVideo, imgPreviousVideo, imgReplayVideo,
          progressLoadNextVideo, progressLoadNextVideoLayout, tvwCancel, tvwNextVideo,
          txtNextVideoTittle, viewNextVideo, viewWaiting);
    }
    // Example: if img_next_video is absent but the four earlier ids are found, id is
    // R.id.img_next_video here and getResourceName returns it in package:id/img_next_video form;
    // when several are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
