/*
 * Binds the holder_large_news layout to typed fields. The inflate overloads inflate the resource
 * and delegate to bind. bind resolves eleven child IDs in a fixed order, leaves the labelled block
 * at the first one that is null, and reports that ID's resource name. When every lookup succeeds,
 * it builds the instance, reusing the root RelativeLayout for both rootView and layoutRoot.
 * Several fields use app-specific view classes, so the layout must declare those exact classes
 * under those IDs.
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
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderLargeNewsBinding implements ViewBinding {
  /**
   * Identical to layoutRoot; external access goes through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final AppCompatImageView ivCover;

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
   * Declared as TextDrawableView, so the view with ID tv_datetime in this layout must be that
   * class; the assignment in bind casts to it.
   */
  @NonNull
  public final TextDrawableView tvDatetime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDuration;

  /**
   * Declared as TextViewWithImages, not a plain TextView; a different class under tv_title would
   * fail with ClassCastException in bind.
   */
  @NonNull
  public final TextViewWithImages tvTitle;

  /**
   * Private: bind is the only path in, and it passes only views it has found.
   */
  private HolderLargeNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivIconNews, @NonNull AppCompatImageView ivPlayNews,
      @NonNull AspectRatioView layoutCover, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView tvCategory,
      @NonNull TextDrawableView tvDatetime, @NonNull TextView tvDesc, @NonNull TextView tvDuration,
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
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLargeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLargeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while leaving
    // attachment to the explicit step below; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_large_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLargeNewsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order of the constructor parameters; when several views are missing, only
    // the earliest one in this sequence is reported.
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

      // This cast, not a lookup, supplies layoutRoot; a root of another class throws
      // ClassCastException instead of the missing-ID error.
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
      TextViewWithImages tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new HolderLargeNewsBinding((RelativeLayout) rootView, buttonOption, ivCover,
          ivIconNews, ivPlayNews, layoutCover, layoutRoot, layoutTitle, tvCategory, tvDatetime,
          tvDesc, tvDuration, tvTitle);
    }
    // id is reassigned before each lookup, so it names the one that failed; for example, with
    // iv_play_news absent, the message ends in id/iv_play_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
