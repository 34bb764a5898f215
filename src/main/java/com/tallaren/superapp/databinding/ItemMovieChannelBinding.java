/*
 * Binds the movie channel item layout: an option button, a rounded cover image inside an
 * aspect-ratio container, a title area, a tag container and three text views. inflate creates the
 * RelativeLayout root and passes it to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when all are present. layoutRoot is not a child but the root itself, so
 * it and getRoot return the same view. A missing child aborts binding with an exception naming
 * that id.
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
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class ItemMovieChannelBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final RoundedImageView ivCover;

  public final AspectRatioView layoutCover;

  /**
   * Assigned from rootView by a cast, so it is the same object that getRoot returns.
   */
  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final TagContainerLayout tagView;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextView tvTotalView;

  /**
   * Private: the only caller is bind, which passes only views it has checked are non-null.
   */
  private ItemMovieChannelBinding(RelativeLayout rootView,
      AppCompatImageView buttonOption, RoundedImageView ivCover,
      AspectRatioView layoutCover, RelativeLayout layoutRoot,
      RelativeLayout layoutTitle, TagContainerLayout tagView,
      TextView tvDesc, TextView tvTitle, TextView tvTotalView) {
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

  public static ItemMovieChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards, so parent must not be null.
   */
  public static ItemMovieChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_movie_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieChannelBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block so the statements after it can report the id.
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

      // Taken from the root by a cast, without a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, before layout_title is searched.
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

      // Reached only when all eight lookups returned non-null views.
      return new ItemMovieChannelBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, tagView, tvDesc, tvTitle, tvTotalView);
    }
    // For example, if tag_view and tv_desc are both absent, the lookups stop at tag_view and only
    // its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
