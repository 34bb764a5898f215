/*
 * Binds the holder_grid_channel layout and exposes a rounded cover image inside an aspect-ratio
 * container, plus a title text. Inflation goes through bind, which finds each required child. bind
 * throws, naming the first missing id, or else builds the binding through the private constructor.
 * The root RelativeLayout is held twice, as the private root view and as the public layoutRoot
 * field, and both point at the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.AspectRatioView;

public final class HolderGridChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AspectRatioView layoutCover;

  /**
   * The same object as rootView, exposed publicly so callers can reach the root as a
   * RelativeLayout without calling getRoot.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private HolderGridChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull AspectRatioView layoutCover,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGridChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are the only thing used from it during inflation. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_grid_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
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

      // Taken by cast instead of a lookup, because findChildViewById searches only the root's
      // children and would never find an id on the root itself. This also means layoutRoot can't
      // be missing, so this step sets no id.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderGridChannelBinding((RelativeLayout) rootView, ivCover, layoutCover,
          layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
