/*
 * Binds the holder_auto_play_video layout, whose root is a RelativeLayout, and exposes its ten
 * parts as fields. Seven are plain views. Three are included sub-layouts: the views found for them
 * are handed to their own binding classes' bind methods, and those nested binding objects, not the
 * raw views, become the fields. inflate builds the tree and calls bind. Only bind calls the
 * private constructor, after all ten lookups returned non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.autoplay.AspectRelativeLayout;

public final class HolderAutoPlayVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView holderAutoplayButtonPlay;

  /**
   * Stored as a nested binding rather than a view, so its children are reached through that
   * binding.
   */
  public final ItemLikeShareVideoBinding holderAutoplayLikeShare;

  public final ProgressLoading holderAutoplayLoading;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  public final View holderAutoplayMark;

  public final RelativeLayout holderAutoplayMore;

  public final ItemProgressControlVideoBinding holderAutoplayProgressControl;

  public final TextureView holderAutoplayTexture;

  public final AppCompatImageView holderAutoplayThumb;

  public final ItemDetailVideoBinding holderAutoplayVideoDetail;

  /**
   * Resolved last in bind, so its absence is reported only if every earlier lookup succeeded.
   */
  public final AspectRelativeLayout holderAutoplayVideoLayout;

  private HolderAutoPlayVideoBinding(RelativeLayout rootView,
      AppCompatImageView holderAutoplayButtonPlay,
      ItemLikeShareVideoBinding holderAutoplayLikeShare,
      ProgressLoading holderAutoplayLoading, View holderAutoplayMark,
      RelativeLayout holderAutoplayMore,
      ItemProgressControlVideoBinding holderAutoplayProgressControl,
      TextureView holderAutoplayTexture, AppCompatImageView holderAutoplayThumb,
      ItemDetailVideoBinding holderAutoplayVideoDetail,
      AspectRelativeLayout holderAutoplayVideoLayout) {
    this.rootView = rootView;
    this.holderAutoplayButtonPlay = holderAutoplayButtonPlay;
    this.holderAutoplayLikeShare = holderAutoplayLikeShare;
    this.holderAutoplayLoading = holderAutoplayLoading;
    this.holderAutoplayMark = holderAutoplayMark;
    this.holderAutoplayMore = holderAutoplayMore;
    this.holderAutoplayProgressControl = holderAutoplayProgressControl;
    this.holderAutoplayTexture = holderAutoplayTexture;
    this.holderAutoplayThumb = holderAutoplayThumb;
    this.holderAutoplayVideoDetail = holderAutoplayVideoDetail;
    this.holderAutoplayVideoLayout = holderAutoplayVideoLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderAutoPlayVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAutoPlayVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards, so root is what reaches bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_auto_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderAutoPlayVideoBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Order matters for error reporting: id is overwritten just before each lookup, so after a
    // break it holds the first id in this sequence that was not found.
    missingId: {
      id = AppResources.id.holder_autoplay_button_play;
      AppCompatImageView holderAutoplayButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayButtonPlay == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_like_share;
      // Looked up as plain View because the view is passed on to a nested binding instead of being
      // stored directly.
      View holderAutoplayLikeShare = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayLikeShare == null) {
        break missingId;
      }
      // Converted right away, before the later lookups; the null check above ensures the nested
      // bind never receives null.
      ItemLikeShareVideoBinding binding_holderAutoplayLikeShare = ItemLikeShareVideoBinding.bind(holderAutoplayLikeShare);

      id = AppResources.id.holder_autoplay_loading;
      ProgressLoading holderAutoplayLoading = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayLoading == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_mark;
      View holderAutoplayMark = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayMark == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_more;
      RelativeLayout holderAutoplayMore = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayMore == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_progress_control;
      View holderAutoplayProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayProgressControl == null) {
        break missingId;
      }
      // Same pattern as the like/share section: null check first, then the view is wrapped by its
      // own binding.
      ItemProgressControlVideoBinding binding_holderAutoplayProgressControl = ItemProgressControlVideoBinding.bind(holderAutoplayProgressControl);

      id = AppResources.id.holder_autoplay_texture;
      TextureView holderAutoplayTexture = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayTexture == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_thumb;
      AppCompatImageView holderAutoplayThumb = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayThumb == null) {
        break missingId;
      }

      id = AppResources.id.holder_autoplay_video_detail;
      View holderAutoplayVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayVideoDetail == null) {
        break missingId;
      }
      // Third and last nested binding; the constructor receives these three binding objects in
      // place of the views found by id.
      ItemDetailVideoBinding binding_holderAutoplayVideoDetail = ItemDetailVideoBinding.bind(holderAutoplayVideoDetail);

      id = AppResources.id.holder_autoplay_video_layout;
      AspectRelativeLayout holderAutoplayVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderAutoplayVideoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind throws ClassCastException when given a
      // tree with a different root type.
      return new HolderAutoPlayVideoBinding((RelativeLayout) rootView, holderAutoplayButtonPlay,
          binding_holderAutoplayLikeShare, holderAutoplayLoading, holderAutoplayMark,
          holderAutoplayMore, binding_holderAutoplayProgressControl, holderAutoplayTexture,
          holderAutoplayThumb, binding_holderAutoplayVideoDetail, holderAutoplayVideoLayout);
    }
    // For example, a missing texture view yields Missing required view with ID:
    // <package>:id/holder_autoplay_texture.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
