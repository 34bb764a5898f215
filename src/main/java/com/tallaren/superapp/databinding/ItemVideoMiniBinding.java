/*
 * Holds typed references to the views of the item_video_mini layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * every required child by id and passes them to the private constructor. bind can also be called
 * directly on a view inflated elsewhere. The fields never change after construction, so a binding
 * always matches the one tree it was built from. If any required child is absent, bind throws and
 * no binding is produced.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.view.tab_video.ProgressTimeBar;

public final class ItemVideoMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View darkView;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final ProgressLoading loading;

  @NonNull
  public final ProgressTimeBar progressBarBottom;

  @NonNull
  public final AppCompatImageView removeButton;

  @NonNull
  public final LinearLayout rootController;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private ItemVideoMiniBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View darkView, @NonNull AppCompatImageView ivFullscreen,
      @NonNull AppCompatImageView ivRetry, @NonNull ProgressLoading loading,
      @NonNull ProgressTimeBar progressBarBottom, @NonNull AppCompatImageView removeButton,
      @NonNull LinearLayout rootController, @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.container = container;
    this.darkView = darkView;
    this.ivFullscreen = ivFullscreen;
    this.ivRetry = ivRetry;
    this.loading = loading;
    this.progressBarBottom = progressBarBottom;
    this.removeButton = removeButton;
    this.rootController = rootController;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root, so the root
    // is added exactly once, below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_video_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMiniBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when every child id is present.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // of the first view that could not be found.
      id = AppResources.id.dark_view;
      View darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = AppResources.id.iv_fullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = AppResources.id.iv_retry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      ProgressLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = AppResources.id.progressBarBottom;
      ProgressTimeBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = AppResources.id.remove_button;
      AppCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = AppResources.id.root_controller;
      LinearLayout rootController = ViewBindings.findChildViewById(rootView, id);
      if (rootController == null) {
        break missingId;
      }

      id = AppResources.id.video_view;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ItemVideoMiniBinding((RelativeLayout) rootView, container, darkView, ivFullscreen,
          ivRetry, loading, progressBarBottom, removeButton, rootController, videoView);
    }
    // For example, if dark_view is found but iv_fullscreen is not, id still holds iv_fullscreen's
    // id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
