/*
 * Binds the channel header layout item_tab_video_header_channel to eleven typed child fields under
 * a LinearLayout root. Both inflate methods create the tree and defer to bind. Bind looks up each
 * child in a fixed order, stops at the first one not found and throws with its resource name, and
 * otherwise passes every view to the private constructor. Several fields use app-specific view
 * types, so the assignment after each lookup also casts the found view to that class.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.view.TextViewWithImages;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class ItemTabVideoHeaderChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id button_channel_subscription must be a SubscribeChannelLayout or a subclass;
   * otherwise bind throws ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final SubscribeChannelLayout buttonChannelSubscription;

  @NonNull
  public final RoundedImageView ivChannelAvatar;

  @NonNull
  public final AppCompatImageView ivChannelCover;

  /**
   * Despite the iv prefix, this field is a TextDrawableView, the same type as tvNumberVideo, not
   * an image view.
   */
  @NonNull
  public final TextDrawableView ivChannelEditor;

  @NonNull
  public final AppCompatImageView ivChannelName;

  @NonNull
  public final RelativeLayout llChannelName;

  @NonNull
  public final RelativeLayout reChannelInfo;

  /**
   * A child LinearLayout with id root_channel_info, separate from the private rootView returned by
   * getRoot; findChildViewById searches only below the root, so it never returns the root itself.
   */
  @NonNull
  public final LinearLayout rootChannelInfo;

  @NonNull
  public final TextViewWithImages tvChannelName;

  @NonNull
  public final AppCompatTextView tvNumberSubscriptions;

  @NonNull
  public final TextDrawableView tvNumberVideo;

  /**
   * Stores the eleven children in the order bind found them; because the constructor is private,
   * no instance exists with a null field.
   */
  private ItemTabVideoHeaderChannelBinding(@NonNull LinearLayout rootView,
      @NonNull SubscribeChannelLayout buttonChannelSubscription,
      @NonNull RoundedImageView ivChannelAvatar, @NonNull AppCompatImageView ivChannelCover,
      @NonNull TextDrawableView ivChannelEditor, @NonNull AppCompatImageView ivChannelName,
      @NonNull RelativeLayout llChannelName, @NonNull RelativeLayout reChannelInfo,
      @NonNull LinearLayout rootChannelInfo, @NonNull TextViewWithImages tvChannelName,
      @NonNull AppCompatTextView tvNumberSubscriptions, @NonNull TextDrawableView tvNumberVideo) {
    this.rootView = rootView;
    this.buttonChannelSubscription = buttonChannelSubscription;
    this.ivChannelAvatar = ivChannelAvatar;
    this.ivChannelCover = ivChannelCover;
    this.ivChannelEditor = ivChannelEditor;
    this.ivChannelName = ivChannelName;
    this.llChannelName = llChannelName;
    this.reChannelInfo = reChannelInfo;
    this.rootChannelInfo = rootChannelInfo;
    this.tvChannelName = tvChannelName;
    this.tvNumberSubscriptions = tvNumberSubscriptions;
    this.tvNumberVideo = tvNumberVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabVideoHeaderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabVideoHeaderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the LinearLayout root rather than the parent; a given
    // parent still supplies the root's layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_tab_video_header_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabVideoHeaderChannelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.button_channel_subscription;
      SubscribeChannelLayout buttonChannelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonChannelSubscription == null) {
        break missingId;
      }

      id = R.id.iv_channel_avatar;
      RoundedImageView ivChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelAvatar == null) {
        break missingId;
      }

      id = R.id.iv_channel_cover;
      AppCompatImageView ivChannelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelCover == null) {
        break missingId;
      }

      id = R.id.iv_channel_editor;
      TextDrawableView ivChannelEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelEditor == null) {
        break missingId;
      }

      id = R.id.iv_channel_name;
      AppCompatImageView ivChannelName = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelName == null) {
        break missingId;
      }

      id = R.id.ll_channel_name;
      RelativeLayout llChannelName = ViewBindings.findChildViewById(rootView, id);
      if (llChannelName == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, reChannelInfo is written in camel case, and the field
      // keeps the same name.
      id = R.id.reChannelInfo;
      RelativeLayout reChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfo == null) {
        break missingId;
      }

      id = R.id.root_channel_info;
      LinearLayout rootChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootChannelInfo == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextViewWithImages tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_number_subscriptions;
      AppCompatTextView tvNumberSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSubscriptions == null) {
        break missingId;
      }

      id = R.id.tv_number_video;
      TextDrawableView tvNumberVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVideo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups succeed, so a missing child is
      // reported first, and a wrong root type with every child present throws ClassCastException.
      return new ItemTabVideoHeaderChannelBinding((LinearLayout) rootView,
          buttonChannelSubscription, ivChannelAvatar, ivChannelCover, ivChannelEditor, ivChannelName,
          llChannelName, reChannelInfo, rootChannelInfo, tvChannelName, tvNumberSubscriptions,
          tvNumberVideo);
    }
    // If only tv_number_video is absent, for example, the ten earlier lookups succeed, id is left
    // at R.id.tv_number_video, and the message ends with package:id/tv_number_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
