/*
 * Binds the video grid item layout to typed references: nine child views found by id, plus
 * layoutRoot, which is the RelativeLayout root itself. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves the ids in field order and calls the private constructor only once every lookup has
 * succeeded. A missing id ends in a NullPointerException naming it, so a binding that bind returns
 * has every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageView ivLiveStream;

  @NonNull
  public final AspectRatioView layoutCover;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private HolderGridVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull ImageView ivCover,
      @NonNull AppCompatImageView ivLiveStream, @NonNull AspectRatioView layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.ivLiveStream = ivLiveStream;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. The call still returns the inflated root rather than parent, so bind always receives
    // this layout's own root.
    View root = inflater.inflate(AppResources.layout.holder_grid_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.button_option;
      // The result is cast to the declared local type, so a view of another class under this id
      // fails with ClassCastException instead of being reported missing.
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_live_stream;
      AppCompatImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before the remaining ids are
      // checked. id is left unchanged because the root needs no lookup.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      TextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new HolderGridVideoBinding((RelativeLayout) rootView, buttonOption, ivCover,
          ivLiveStream, layoutCover, layoutRoot, layoutTitle, tvDesc, tvDuration, tvTitle,
          tvTotalView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
