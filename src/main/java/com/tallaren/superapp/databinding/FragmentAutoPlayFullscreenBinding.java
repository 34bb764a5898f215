/*
 * Binds the fragment_auto_play_fullscreen layout, whose root is a RelativeLayout, to an object
 * exposing five direct child views and three nested binding objects. The nested bindings wrap
 * views that come from included layouts, and each is built by passing the found view to that
 * binding's own bind. bind walks the eight ids in a fixed order, so a nested bind runs before any
 * later lookup. A missing direct child, or one inside an included layout, raises a
 * NullPointerException, so a returned object has no null fields at either level.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class FragmentAutoPlayFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get just the base View API for this child.
   */
  @NonNull
  public final View autoPlayFullscreenBottom;

  @NonNull
  public final AppCompatImageView autoPlayFullscreenButtonPlay;

  /**
   * Holds a binding for an included layout rather than a view; its own getRoot gives the included
   * root view.
   */
  @NonNull
  public final ItemLikeShareVideoBinding autoPlayFullscreenLikeShare;

  @NonNull
  public final ProgressLoading autoPlayFullscreenLoading;

  @NonNull
  public final ItemProgressControlVideoBinding autoPlayFullscreenProgressControl;

  @NonNull
  public final AspectImageView autoPlayFullscreenThumb;

  /**
   * TextureView is the surface this screen exposes for video frames, kept alongside a separate
   * thumbnail view.
   */
  @NonNull
  public final TextureView autoPlayFullscreenVideo;

  @NonNull
  public final ItemDetailVideoBinding autoPlayFullscreenVideoDetail;

  /**
   * bind passes the nested bindings, not their root views, so callers reach included children
   * through these fields.
   */
  private FragmentAutoPlayFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull View autoPlayFullscreenBottom,
      @NonNull AppCompatImageView autoPlayFullscreenButtonPlay,
      @NonNull ItemLikeShareVideoBinding autoPlayFullscreenLikeShare,
      @NonNull ProgressLoading autoPlayFullscreenLoading,
      @NonNull ItemProgressControlVideoBinding autoPlayFullscreenProgressControl,
      @NonNull AspectImageView autoPlayFullscreenThumb,
      @NonNull TextureView autoPlayFullscreenVideo,
      @NonNull ItemDetailVideoBinding autoPlayFullscreenVideoDetail) {
    this.rootView = rootView;
    this.autoPlayFullscreenBottom = autoPlayFullscreenBottom;
    this.autoPlayFullscreenButtonPlay = autoPlayFullscreenButtonPlay;
    this.autoPlayFullscreenLikeShare = autoPlayFullscreenLikeShare;
    this.autoPlayFullscreenLoading = autoPlayFullscreenLoading;
    this.autoPlayFullscreenProgressControl = autoPlayFullscreenProgressControl;
    this.autoPlayFullscreenThumb = autoPlayFullscreenThumb;
    this.autoPlayFullscreenVideo = autoPlayFullscreenVideo;
    this.autoPlayFullscreenVideoDetail = autoPlayFullscreenVideoDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlayFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auto_play_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlayFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_play_fullscreen_bottom;
      // Found as a plain View because the field has no narrower type.
      View autoPlayFullscreenBottom = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenBottom == null) {
        break missingId;
      }

      id = R.id.auto_play_fullscreen_button_play;
      AppCompatImageView autoPlayFullscreenButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenButtonPlay == null) {
        break missingId;
      }

      id = R.id.auto_play_fullscreen_like_share;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding below.
      View autoPlayFullscreenLikeShare = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenLikeShare == null) {
        break missingId;
      }
      // The nested bind does its own child checks and throws its own NullPointerException, so a
      // failure inside the include reports that layout's id, not auto_play_fullscreen_like_share.
      ItemLikeShareVideoBinding binding_autoPlayFullscreenLikeShare = ItemLikeShareVideoBinding.bind(autoPlayFullscreenLikeShare);

      id = R.id.auto_play_fullscreen_loading;
      ProgressLoading autoPlayFullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenLoading == null) {
        break missingId;
      }

      id = R.id.auto_play_fullscreen_progress_control;
      View autoPlayFullscreenProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenProgressControl == null) {
        break missingId;
      }
      // Runs before auto_play_fullscreen_thumb is looked up, so a missing child in this include is
      // reported even when the thumb is also missing.
      ItemProgressControlVideoBinding binding_autoPlayFullscreenProgressControl = ItemProgressControlVideoBinding.bind(autoPlayFullscreenProgressControl);

      id = R.id.auto_play_fullscreen_thumb;
      AspectImageView autoPlayFullscreenThumb = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenThumb == null) {
        break missingId;
      }

      id = R.id.auto_play_fullscreen_video;
      TextureView autoPlayFullscreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenVideo == null) {
        break missingId;
      }

      id = R.id.auto_play_fullscreen_video_detail;
      View autoPlayFullscreenVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayFullscreenVideoDetail == null) {
        break missingId;
      }
      // Last nested bind; after it succeeds, all eight lookups and all three nested checks have
      // passed.
      ItemDetailVideoBinding binding_autoPlayFullscreenVideoDetail = ItemDetailVideoBinding.bind(autoPlayFullscreenVideoDetail);

      // Constructs the instance from the three nested bindings and the five typed views; the cast
      // requires the root to be a RelativeLayout.
      return new FragmentAutoPlayFullscreenBinding((RelativeLayout) rootView, autoPlayFullscreenBottom, autoPlayFullscreenButtonPlay, binding_autoPlayFullscreenLikeShare, autoPlayFullscreenLoading, binding_autoPlayFullscreenProgressControl, autoPlayFullscreenThumb, autoPlayFullscreenVideo, binding_autoPlayFullscreenVideoDetail);
    }
    // Only lookups made directly in this method update id, so this path reports one of the eight
    // ids listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
