/*
 * Binds the image_video_pager_lower_14_item layout to five typed fields, with the same children,
 * IDs and lookup order as the image video pager item binding; only the layout resource differs.
 * Both inflate overloads end in bind. bind resolves each child, stops at the first missing one,
 * and otherwise calls the private constructor, so a returned binding always has all fields set.
 * The root must be a RelativeLayout.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ImageVideoPagerLower14ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageVideoContent;

  /**
   * Kept as plain View, so the layout's mask_layout is not restricted to any widget class.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final AppCompatImageView playVideoButton;

  @NonNull
  public final AppCompatImageView sendButton;

  /**
   * Any TextView subclass at video_duration passes the cast in bind.
   */
  @NonNull
  public final TextView videoDuration;

  private ImageVideoPagerLower14ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageVideoContent, @NonNull View maskLayout,
      @NonNull AppCompatImageView playVideoButton, @NonNull AppCompatImageView sendButton,
      @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.imageVideoContent = imageVideoContent;
    this.maskLayout = maskLayout;
    this.playVideoButton = playVideoButton;
    this.sendButton = sendButton;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageVideoPagerLower14ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageVideoPagerLower14ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation separate from attaching. The addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(AppResources.layout.image_video_pager_lower_14_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageVideoPagerLower14ItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Assigning id before every lookup lets the exception after the block report exactly which
    // child broke out of it.
    missingId: {
      id = AppResources.id.image_video_content;
      AppCompatImageView imageVideoContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVideoContent == null) {
        break missingId;
      }

      id = AppResources.id.mask_layout;
      // The only lookup without a cast; it fails solely when no view has the mask_layout ID.
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = AppResources.id.play_video_button;
      AppCompatImageView playVideoButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = AppResources.id.send_button;
      AppCompatImageView sendButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = AppResources.id.video_duration;
      TextView videoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root cast happens after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ImageVideoPagerLower14ItemBinding((RelativeLayout) rootView, imageVideoContent,
          maskLayout, playVideoButton, sendButton, videoDuration);
    }
    // Example: if video_duration alone is missing, the first four lookups pass, id ends at
    // video_duration, and the message names package:id/video_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
