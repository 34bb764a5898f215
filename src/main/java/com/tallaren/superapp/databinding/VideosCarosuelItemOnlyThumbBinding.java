/*
 * Exposes the thumbnail card, the thumbnail image, the eye icon and two text views of a carousel
 * item layout rooted in a RelativeLayout. Callers either inflate through one of the overloads or
 * call bind on a view that is already inflated. Both paths end in bind, which needs all five
 * children present. The references are set once in the private constructor and are never
 * reassigned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class VideosCarosuelItemOnlyThumbBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  public final @NonNull CardView cvThumbContainer;

  public final @NonNull AppCompatImageView imvVideoThumb;

  public final @NonNull AppCompatImageView ivEye;

  public final @NonNull AppCompatTextView txtContentVideo;

  public final @NonNull AppCompatTextView txtNumberView;

  private VideosCarosuelItemOnlyThumbBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumbContainer, @NonNull AppCompatImageView imvVideoThumb,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatTextView txtContentVideo,
      @NonNull AppCompatTextView txtNumberView) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvVideoThumb = imvVideoThumb;
    this.ivEye = ivEye;
    this.txtContentVideo = txtContentVideo;
    this.txtNumberView = txtNumberView;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached.
   */
  public static @NonNull VideosCarosuelItemOnlyThumbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull VideosCarosuelItemOnlyThumbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos_carosuel_item_only_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull VideosCarosuelItemOnlyThumbBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so when a lookup returns null the break leaves
    // id naming exactly that view. For example, a layout lacking iv_eye passes the first two
    // checks, sets id to R.id.iv_eye and breaks, and the message below ends with that entry's
    // resource name.
    missingId: {
      id = R.id.cv_thumb_container;
      // findChildViewById searches the root's descendants, not the root view itself.
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = R.id.imv_video_thumb;
      AppCompatImageView imvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoThumb == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.txt_content_video;
      AppCompatTextView txtContentVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentVideo == null) {
        break missingId;
      }

      id = R.id.txt_number_view;
      AppCompatTextView txtNumberView = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberView == null) {
        break missingId;
      }

      return new VideosCarosuelItemOnlyThumbBinding((RelativeLayout) rootView, cvThumbContainer,
          imvVideoThumb, ivEye, txtContentVideo, txtNumberView);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for the
    // message. The failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
