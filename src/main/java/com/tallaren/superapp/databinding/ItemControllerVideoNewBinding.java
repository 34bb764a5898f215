/*
 * Binds the video controller layout: it inflates the layout or wraps a root that is already
 * inflated, looks up nine child views by id, and keeps them in public final fields beside a
 * ConstraintLayout root. Both inflate overloads finish in bind, so every instance goes through the
 * same lookups and checks. bind builds an instance only when all nine views are found. Otherwise
 * it throws, naming the first id that was absent. An instance holds no other state, and its fields
 * never change after the private constructor sets them.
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
import androidx.media3.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemControllerVideoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView endTime;

  /**
   * Typed as the media3 DefaultTimeBar, so the view with this id must be that class or a subclass,
   * or the cast in bind throws.
   */
  @NonNull
  public final DefaultTimeBar exoProgressVideoNew;

  @NonNull
  public final AppCompatImageView ivBackVideoNew;

  @NonNull
  public final AppCompatImageView ivExitFullScreen;

  @NonNull
  public final AppCompatImageView ivPlayPauseVideoNew;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemControllerVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView endTime,
      @NonNull DefaultTimeBar exoProgressVideoNew, @NonNull AppCompatImageView ivBackVideoNew,
      @NonNull AppCompatImageView ivExitFullScreen,
      @NonNull AppCompatImageView ivPlayPauseVideoNew, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvChannelName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.endTime = endTime;
    this.exoProgressVideoNew = exoProgressVideoNew;
    this.ivBackVideoNew = ivBackVideoNew;
    this.ivExitFullScreen = ivExitFullScreen;
    this.ivPlayPauseVideoNew = ivPlayPauseVideoNew;
    this.llBottom = llBottom;
    this.tvChannelName = tvChannelName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControllerVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root has no parent to build its LayoutParams from, and it
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControllerVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. The parent still shapes the
    // LayoutParams, and the returned view is the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(AppResources.layout.item_controller_video_new, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControllerVideoNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step sets id before its search, so after a break id names the first view not found and
    // the later lookups are skipped. For example, if current_time and end_time are found but
    // exo_progress_video_new is not, the error names exo_progress_video_new.
    missingId: {
      id = AppResources.id.current_time;
      AppCompatTextView currentTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = AppResources.id.end_time;
      AppCompatTextView endTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress_video_new;
      DefaultTimeBar exoProgressVideoNew = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgressVideoNew == null) {
        break missingId;
      }

      id = AppResources.id.iv_back_video_new;
      AppCompatImageView ivBackVideoNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackVideoNew == null) {
        break missingId;
      }

      id = AppResources.id.iv_exit_full_screen;
      AppCompatImageView ivExitFullScreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExitFullScreen == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_pause_video_new;
      AppCompatImageView ivPlayPauseVideoNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseVideoNew == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemControllerVideoNewBinding((ConstraintLayout) rootView, currentTime, endTime,
          exoProgressVideoNew, ivBackVideoNew, ivExitFullScreen, ivPlayPauseVideoNew, llBottom,
          tvChannelName, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message ends with
    // ":id/" and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
