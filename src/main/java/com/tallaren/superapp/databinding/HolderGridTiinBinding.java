/*
 * Binds the tiin grid cell layout to typed, final fields: cover and play images, a category, a
 * date line, a title view that takes images, a view-all label and an option button. inflate builds
 * the views and forwards the root to bind, while bind alone can wrap a root inflated elsewhere.
 * bind requires nine children found by id, in a fixed order, and either returns a complete binding
 * or throws on the first gap. The root must be a RelativeLayout and doubles as layoutRoot.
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
import com.tallaren.superapp.base.view.TextViewWithImages;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridTiinBinding implements ViewBinding {
  /**
   * The same view as layoutRoot; getRoot returns it.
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

  public final TextViewWithImages tvTitle;

  public final TextView tvViewAll;

  /**
   * Private; only bind constructs instances, after confirming every view exists.
   */
  private HolderGridTiinBinding(RelativeLayout rootView, AppCompatImageView buttonOption,
      AppCompatImageView ivCover, AppCompatImageView ivPlayNews, AspectRatioView layoutCover,
      RelativeLayout layoutRoot, RelativeLayout layoutTitle, TextView tvCategory,
      TextDrawableView tvDatetime, TextViewWithImages tvTitle, TextView tvViewAll) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.ivPlayNews = ivPlayNews;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvCategory = tvCategory;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderGridTiinBinding inflate(LayoutInflater inflater) {
    // Detached inflation with no parent; attaching the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  public static HolderGridTiinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; the parent only takes part in the manual addView
    // below, so with attachToParent true it must not be null.
    View root = inflater.inflate(AppResources.layout.holder_grid_tiin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout lacking a view still throws even though its root
    // is already in parent.
    return bind(root);
  }

  public static HolderGridTiinBinding bind(View rootView) {
    int id;
    // A break from this block skips the constructor, and id then holds the id of the first missing
    // view.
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
      AppCompatImageView ivPlayNews = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNews == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because it is the root itself, so this step cannot trigger the
      // missing-view error.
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
      TextDrawableView tvDatetime = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      // tv_title must be declared as TextViewWithImages in the layout; a plain TextView there
      // fails this cast.
      TextViewWithImages tvTitle = (TextViewWithImages) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is passed as both rootView and
      // layoutRoot.
      return new HolderGridTiinBinding((RelativeLayout) rootView, buttonOption, ivCover, ivPlayNews,
          layoutCover, layoutRoot, layoutTitle, tvCategory, tvDatetime, tvTitle, tvViewAll);
    }
    // getResourceName converts the integer id into a readable resource name, so the exception
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
