/*
 * Binds the image_video_pager_item layout, a RelativeLayout root with five required children:
 * three image views, one text view and one untyped view. inflate creates the tree and passes it to
 * bind. bind resolves the children in a fixed order and builds the binding only when all five
 * exist, so every field is non-null. When several children are missing, only the first in lookup
 * order is named in the exception.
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

public final class ImageVideoPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageVideoContent;

  /**
   * Typed as plain View, so mask_layout may be any view class in the layout.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final AppCompatImageView playVideoButton;

  @NonNull
  public final AppCompatImageView sendButton;

  /**
   * Cast to TextView, so any TextView subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView videoDuration;

  private ImageVideoPagerItemBinding(@NonNull RelativeLayout rootView,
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
  public static ImageVideoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageVideoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.image_video_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageVideoPagerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is set before each lookup so that, after any break, it identifies the child that was not
    // found.
    missingId: {
      id = AppResources.id.image_video_content;
      AppCompatImageView imageVideoContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageVideoContent == null) {
        break missingId;
      }

      id = AppResources.id.mask_layout;
      // No cast here, so only an absent mask_layout fails this step; its view class is never
      // checked.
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

      // rootView is cast only at this point, so a non-RelativeLayout root fails with
      // ClassCastException after all five lookups pass.
      return new ImageVideoPagerItemBinding((RelativeLayout) rootView, imageVideoContent, maskLayout,
          playVideoButton, sendButton, videoDuration);
    }
    // Example: with play_video_button and send_button both absent, the break happens at
    // play_video_button, and only package:id/play_video_button appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
