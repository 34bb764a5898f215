/*
 * Binds the holder_large_tiin layout to typed fields. inflate creates the view tree from the
 * resource and passes its root to bind. bind resolves ten child IDs one by one and throws naming
 * the first one that is absent. Otherwise, it builds an instance whose public final fields hold
 * those views plus the root. The root RelativeLayout fills both rootView and layoutRoot. Unlike
 * the news holder, this layout has no tv_desc, and iv_cover is a RoundedImageView.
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
import com.tallaren.superapp.base.view.TextViewWithImages;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeTiinBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; getRoot is its only public accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  /**
   * Declared as RoundedImageView, so the view with ID iv_cover in this layout must be that class;
   * the cast on assignment in bind enforces it.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivIconNews;

  @NonNull
  public final AppCompatImageView ivPlayNews;

  @NonNull
  public final AspectRatioView layoutCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvCategory;

  /**
   * Declared as TextDrawableView; the view with ID tv_datetime must have that class for the cast
   * in bind to succeed.
   */
  @NonNull
  public final TextDrawableView tvDatetime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Declared as TextViewWithImages; a plain TextView under tv_title would throw ClassCastException
   * in bind.
   */
  @NonNull
  public final TextViewWithImages tvTitle;

  /**
   * Private: bind alone constructs instances, and only after every view has been found.
   */
  private HolderLargeTiinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatImageView ivIconNews, @NonNull AppCompatImageView ivPlayNews,
      @NonNull AspectRatioView layoutCover, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvCategory,
      @NonNull TextDrawableView tvDatetime, @NonNull TextView tvDuration,
      @NonNull TextViewWithImages tvTitle) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.ivIconNews = ivIconNews;
    this.ivPlayNews = ivPlayNews;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvCategory = tvCategory;
    this.tvDatetime = tvDatetime;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLargeTiinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLargeTiinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment lets the inflater size the root for that
    // container; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.holder_large_tiin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLargeTiinBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups follow a fixed order, and only the first missing view in that order is reported,
    // even if later ones are also absent.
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

      id = AppResources.id.iv_icon_news;
      AppCompatImageView ivIconNews = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNews == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_news;
      AppCompatImageView ivPlayNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNews == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // Taken from the root by cast; a non-RelativeLayout root throws ClassCastException, not the
      // missing-ID exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      TextDrawableView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextViewWithImages tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups have returned non-null views by this point, so the NonNull field
      // annotations hold.
      return new HolderLargeTiinBinding((RelativeLayout) rootView, buttonOption, ivCover, ivIconNews,
          ivPlayNews, layoutCover, layoutRoot, layoutTitle, tvCategory, tvDatetime, tvDuration,
          tvTitle);
    }
    // id last held the failing ID; with tv_duration absent, getResourceName yields a
    // package:id/tv_duration string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
