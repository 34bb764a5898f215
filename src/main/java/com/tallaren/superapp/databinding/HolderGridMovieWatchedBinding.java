/*
 * Binds the views of the watched-movie grid cell layout to typed, final fields so a holder can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller may also
 * pass an already inflated root straight to bind. bind looks up nine required children in a fixed
 * order and either returns a fully populated instance or throws, so no field of a returned
 * instance is null. The root must be a RelativeLayout, and it also serves as layoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderGridMovieWatchedBinding implements ViewBinding {
  /**
   * Same object as layoutRoot, because bind passes the root view for both; getRoot hands it out as
   * the cell's top-level view.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView buttonOption;

  public final RoundedImageView ivCover;

  public final CardView layoutCover;

  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutTitle;

  public final ProgressBar progressBar;

  public final TextView tvDesc;

  public final TextView tvDuration;

  public final TextView tvTitle;

  public final TextView tvTotalView;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private HolderGridMovieWatchedBinding(RelativeLayout rootView,
      AppCompatImageView buttonOption, RoundedImageView ivCover, CardView layoutCover,
      RelativeLayout layoutRoot, RelativeLayout layoutTitle, ProgressBar progressBar,
      TextView tvDesc, TextView tvDuration, TextView tvTitle, TextView tvTotalView) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderGridMovieWatchedBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static HolderGridMovieWatchedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.holder_grid_movie_watched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderGridMovieWatchedBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the throw below, and
    // id still holds the id that was being looked up.
    missingId: {
      id = AppResources.id.button_option;
      // findChildViewById searches below the root, and the cast assumes the layout declares this
      // id with this view type, or a ClassCastException follows.
      AppCompatImageView buttonOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      CardView layoutCover = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // Not looked up: the inflated root itself is layoutRoot, so it cannot be missing, but this
      // cast fails if the layout's root is another type.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_view;
      TextView tvTotalView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      return new HolderGridMovieWatchedBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, progressBar, tvDesc, tvDuration, tvTitle,
          tvTotalView);
    }
    // Reached only through a break, and only the first missing view is named: if both progress_bar
    // and tv_title were absent, progress_bar is reported. getResourceName turns the numeric id
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
