/*
 * Binds the holder_large_music layout to typed fields. Either inflate overload builds the view
 * tree and calls bind. bind resolves each child ID in turn and throws on the first one missing, or
 * else builds the instance. The root RelativeLayout serves both as rootView, returned by getRoot,
 * and as the public layoutRoot field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeMusicBinding implements ViewBinding {
  /**
   * Same reference as layoutRoot; kept private behind getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  /**
   * Unlike the movie holder, iv_cover here is a plain AppCompatImageView; the lookup result is
   * cast to this type on assignment.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AspectRatioView layoutCover;

  /**
   * Filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which passes only views it has already null-checked.
   */
  private HolderLargeMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull AppCompatImageView ivCover,
      @NonNull AspectRatioView layoutCover, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLargeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: layout params are not taken from any container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLargeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent;
    // attaching happens only if requested, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_large_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLargeMusicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout; it is never
      // reported as a missing ID.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderLargeMusicBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, tvTitle);
    }
    // For example, if layout_title is absent, id still equals layout_title's ID when the block is
    // left, and the message ends in id/layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
