/*
 * Binds the game live layout: a RelativeLayout root with five required children, made up of two
 * image views, a RelativeLayout and two FrameLayouts. The inflate overloads build the tree from
 * the layout resource and pass its root to bind. bind looks the five children up in a fixed order
 * and throws on the first absent one, naming its resource. No field other than rootView refers to
 * the root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityGameLiveBinding implements ViewBinding {
  /**
   * Set only through bind via the private constructor, so getRoot returns the view that bind
   * searched.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView bg;

  public final RelativeLayout container;

  public final FrameLayout frController;

  public final FrameLayout frVideo;

  public final AppCompatImageView ivVideo;

  private ActivityGameLiveBinding(RelativeLayout rootView,
      AppCompatImageView bg, RelativeLayout container,
      FrameLayout frController, FrameLayout frVideo,
      AppCompatImageView ivVideo) {
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.frController = frController;
    this.frVideo = frVideo;
    this.ivVideo = ivVideo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGameLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameLiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the attach is done in the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameLiveBinding bind(View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the id of the missing view.
    // Because bg is searched first, it is the one named when several views are absent.
    missingId: {
      id = AppResources.id.bg;
      AppCompatImageView bg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = AppResources.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.frController;
      FrameLayout frController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frController == null) {
        break missingId;
      }

      id = AppResources.id.frVideo;
      FrameLayout frVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = AppResources.id.ivVideo;
      AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups. A root of another type
      // therefore passes the searches and then fails with a ClassCastException.
      return new ActivityGameLiveBinding((RelativeLayout) rootView, bg, container, frController,
          frVideo, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
