/*
 * Connects the news grid cell layout to typed, final fields: cover and play images, a category, a
 * date line, a title, a description, a view-all label and an option button. Callers get an
 * instance from inflate, which creates the views and forwards the root to bind, or from bind
 * itself on an existing root. bind requires ten children found by id, plus the root as layoutRoot,
 * and throws instead of returning a partly filled binding. All fields are fixed at construction
 * and never reassigned.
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
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridNewsBinding implements ViewBinding {
  /**
   * The cell's top-level view, the same object stored in layoutRoot, returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final AppCompatImageView ivCover;

  public final AppCompatImageView ivPlayNews;

  public final AspectRatioView layoutCover;

  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final TextView tvCategory;

  public final TextDrawableView tvDatetime;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextView tvViewAll;

  /**
   * Private; only bind calls it, and only after every lookup succeeded.
   */
  private HolderGridNewsBinding(RelativeLayout rootView, AppCompatImageView buttonOption,
      AppCompatImageView ivCover, AppCompatImageView ivPlayNews, AspectRatioView layoutCover,
      RelativeLayout layoutRoot, RelativeLayout layoutTitle, TextView tvCategory,
      TextDrawableView tvDatetime, TextView tvDesc, TextView tvTitle, TextView tvViewAll) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.ivPlayNews = ivPlayNews;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvCategory = tvCategory;
    this.tvDatetime = tvDatetime;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderGridNewsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  public static HolderGridNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches because attachToRoot is always false; attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_grid_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderGridNewsBinding bind(View rootView) {
    int id;
    // Any missing view breaks out of this block, skipping the return; id is assigned before each
    // lookup so the failure names the right view.
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_news;
      // Lookups run in a fixed order, so if iv_play_news and tv_view_all were both missing, only
      // iv_play_news would be reported.
      AppCompatImageView ivPlayNews = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNews == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The root itself is used as layoutRoot with no lookup, so this step cannot fail, apart from
      // a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      // The cast requires this id to be declared as TextDrawableView in the layout; a plain
      // TextView there would throw ClassCastException.
      TextDrawableView tvDatetime = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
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

      id = AppResources.id.tv_view_all;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new HolderGridNewsBinding((RelativeLayout) rootView, buttonOption, ivCover, ivPlayNews,
          layoutCover, layoutRoot, layoutTitle, tvCategory, tvDatetime, tvDesc, tvTitle, tvViewAll);
    }
    // getResourceName converts the failed id into its package:type/name string so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
