/*
 * Binds the holder_grid_movie layout under a RelativeLayout root: a rounded cover in an
 * aspect-ratio frame, an option button, a tag container, and title, description and total-view
 * texts. inflate builds the tree and hands it to bind, which resolves eight children in a fixed
 * order and sets the root aside as layoutRoot. Only when all eight are found does bind call the
 * private constructor, so no public field of a returned binding is null. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first absent id.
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

public final class HolderGridMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AspectRatioView layoutCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Typed as the app's TagContainerLayout, so the view registered under tag_view must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalView;

  /**
   * Private. bind is its only caller and passes rootView twice, once as the root and once as
   * layoutRoot.
   */
  private HolderGridMovieBinding(@NonNull RelativeLayout rootView,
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
  public static HolderGridMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_grid_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridMovieBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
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

      // The root is taken directly because findChildViewById searches the root's children and
      // would never return the root itself. id stays at layout_cover's value, and that view was
      // already found.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // For example, if every view up to layout_title exists but tag_view does not, id holds
      // tag_view's id when the break exits. The error then reads Missing required view with ID:
      // followed by <package>:id/tag_view.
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

      return new HolderGridMovieBinding((RelativeLayout) rootView, buttonOption, ivCover,
          layoutCover, layoutRoot, layoutTitle, tagView, tvDesc, tvTitle, tvTotalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
