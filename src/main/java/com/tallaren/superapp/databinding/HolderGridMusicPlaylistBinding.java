/*
 * Maps the music playlist grid cell layout onto typed, final fields: a cover, four corner images,
 * left and right image containers, a title area and an option button. inflate builds the view tree
 * and hands it to bind, or a caller can call bind on a root it already has. bind finds twelve
 * required children by id, one after another, and returns an instance only when all of them exist,
 * so callers can use every field without null checks. A gap in the layout shows up as an exception
 * at bind time rather than later, when a field is used.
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
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridMusicPlaylistBinding implements ViewBinding {
  /**
   * Held apart from layoutRoot but set from the same view in bind; getRoot exposes it under the
   * RelativeLayout type.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final AppCompatImageView ivBottomLeft;

  public final AppCompatImageView ivBottomRight;

  public final AppCompatImageView ivCover;

  public final AppCompatImageView ivTopLeft;

  public final AppCompatImageView ivTopRight;

  public final AspectRatioView layoutCover;

  public final LinearLayout layoutImage;

  public final LinearLayout layoutLeftImage;

  public final LinearLayout layoutRightImage;

  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private HolderGridMusicPlaylistBinding(RelativeLayout rootView,
      AppCompatImageView buttonOption, AppCompatImageView ivBottomLeft,
      AppCompatImageView ivBottomRight, AppCompatImageView ivCover,
      AppCompatImageView ivTopLeft, AppCompatImageView ivTopRight, AspectRatioView layoutCover,
      LinearLayout layoutImage, LinearLayout layoutLeftImage, LinearLayout layoutRightImage,
      RelativeLayout layoutRoot, RelativeLayout layoutTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivCover = ivCover;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.layoutCover = layoutCover;
    this.layoutImage = layoutImage;
    this.layoutLeftImage = layoutLeftImage;
    this.layoutRightImage = layoutRightImage;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderGridMusicPlaylistBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller places getRoot into
    // a container later.
    return inflate(inflater, null, false);
  }

  public static HolderGridMusicPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false so the binding decides about attaching below; parent may be
    // null only when attachToParent is false, since parent.addView would otherwise throw.
    View root = inflater.inflate(AppResources.layout.holder_grid_music_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view is reported even when the root has
    // already been added to parent.
    return bind(root);
  }

  public static HolderGridMusicPlaylistBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order; if both iv_top_left and tv_title were absent, only iv_top_left is
    // reported.
    missingId: {
      id = AppResources.id.button_option;
      // The cast relies on the layout declaring this id with this view type; a mismatch gives a
      // ClassCastException rather than the missing-view error.
      AppCompatImageView buttonOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_bottom_left;
      AppCompatImageView ivBottomLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = AppResources.id.iv_bottom_right;
      AppCompatImageView ivBottomRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_top_left;
      AppCompatImageView ivTopLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = AppResources.id.iv_top_right;
      AppCompatImageView ivTopRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_image;
      LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_left_image;
      LinearLayout layoutLeftImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_right_image;
      LinearLayout layoutRightImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRightImage == null) {
        break missingId;
      }

      // layout_root is never searched for: the inflated root is taken as that view, so this step
      // has no failure branch.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as layoutRoot, so both fields point at
      // the same view.
      return new HolderGridMusicPlaylistBinding((RelativeLayout) rootView, buttonOption,
          ivBottomLeft, ivBottomRight, ivCover, ivTopLeft, ivTopRight, layoutCover, layoutImage,
          layoutLeftImage, layoutRightImage, layoutRoot, layoutTitle, tvTitle);
    }
    // Runs only after a break; getResourceName turns the raw integer id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
