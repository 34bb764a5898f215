/*
 * Binds the holder_large_movie layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by ID, stops at the first one that is absent,
 * and otherwise builds an instance holding every view. The root RelativeLayout is held twice: as
 * the private rootView that getRoot returns, and as the public layoutRoot. Callers read the public
 * final fields directly after construction, and nothing is looked up again later.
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
import com.tallaren.superapp.ui.androidtagview.TagContainerLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeMovieBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; it is reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  /**
   * Declared as RoundedImageView, so the view with ID iv_cover must be that class; the generic
   * lookup result is cast on assignment in bind and would throw ClassCastException otherwise.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AspectRatioView layoutCover;

  /**
   * Not found by ID: bind fills this with the root view itself.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private HolderLargeMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull RoundedImageView ivCover,
      @NonNull AspectRatioView layoutCover, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTitle, @NonNull TagContainerLayout tagView,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tagView = tagView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLargeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLargeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false postpones attaching
    // to the explicit step below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_large_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still checks every child, so a layout resource lacking any ID fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static HolderLargeMovieBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it needs no
      // lookup, so it can never take the missing-ID exit.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tag_view;
      TagContainerLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // Every lookup above has passed, so each argument is non-null, matching the field
      // annotations.
      return new HolderLargeMovieBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, tagView, tvDesc, tvTitle, tvTotalView);
    }
    // id still holds the ID that failed, because it is reassigned before each lookup;
    // getResourceName yields a package:type/entry string, so with only tv_desc absent the message
    // ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
