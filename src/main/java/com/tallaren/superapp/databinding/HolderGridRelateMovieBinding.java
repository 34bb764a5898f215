/*
 * Binds the related-movie grid cell layout to typed, final fields, including a tag container, a
 * rounded cover image and a view-count text with drawables. inflate creates the view tree and
 * passes its root to bind; bind can also be called directly on a root inflated elsewhere. bind
 * searches for eight required children one at a time and builds the binding only if none is
 * missing, otherwise it throws. The root must be a RelativeLayout, and it is stored both as
 * rootView and as layoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.androidtagview.TagContainerLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridRelateMovieBinding implements ViewBinding {
  /**
   * Set to the same view as layoutRoot; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final RoundedImageView ivCover;

  public final AspectRatioView layoutCover;

  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final TagContainerLayout tagView;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextDrawableView tvTotalView;

  /**
   * Private, so callers must go through bind, which supplies only non-null views.
   */
  private HolderGridRelateMovieBinding(RelativeLayout rootView,
      AppCompatImageView buttonOption, RoundedImageView ivCover, AspectRatioView layoutCover,
      RelativeLayout layoutRoot, RelativeLayout layoutTitle, TagContainerLayout tagView,
      TextView tvDesc, TextView tvTitle, TextDrawableView tvTotalView) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderGridRelateMovieBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  public static HolderGridRelateMovieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false in every case; with attachToParent true the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_grid_relate_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderGridRelateMovieBinding bind(View rootView) {
    int id;
    // The first lookup that returns null breaks here, leaving id set to that view's id for the
    // error message.
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      // Assumes iv_cover is declared as a RoundedImageView; any other type fails this cast with
      // ClassCastException.
      RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // No search for layout_root: the root view is that view, so this step has no missing-view
      // branch.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tag_view;
      // Checked in a fixed order, so if tag_view and tv_title were both absent, tag_view is the
      // one reported.
      TagContainerLayout tagView = (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      TextDrawableView tvTotalView = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and layoutRoot receive the same
      // view.
      return new HolderGridRelateMovieBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, tagView, tvDesc, tvTitle, tvTotalView);
    }
    // getResourceName maps the failed integer id to its package:type/name string so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
