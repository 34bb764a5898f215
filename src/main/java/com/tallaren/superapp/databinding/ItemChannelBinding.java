/*
 * Binds the item_channel layout, a LinearLayout root, to six typed child views: two image views, a
 * RoundLinearLayout and three AppCompatTextViews. inflate hands the root to bind, which finds the
 * six views by ID in field order. bind builds the binding only if all six are present; otherwise
 * it throws a NullPointerException naming the first missing ID. The root is not a public field and
 * is reached through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the root view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final RoundLinearLayout rlFollow;

  @NonNull
  public final AppCompatTextView tvChannelFollowAndVideos;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvFollow;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivChannel,
      @NonNull AppCompatImageView ivFollow, @NonNull RoundLinearLayout rlFollow,
      @NonNull AppCompatTextView tvChannelFollowAndVideos,
      @NonNull AppCompatTextView tvChannelName, @NonNull AppCompatTextView tvFollow) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivFollow = ivFollow;
    this.rlFollow = rlFollow;
    this.tvChannelFollowAndVideos = tvChannelFollowAndVideos;
    this.tvChannelName = tvChannelName;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_channel, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried; since each lookup runs only after the previous one succeeded, it
    // names the first missing view when the block is exited.
    int id;
    missingId: {
      id = AppResources.id.iv_channel;
      RoundedImageView ivChannel = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.iv_follow;
      AppCompatImageView ivFollow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = AppResources.id.rl_follow;
      // The custom RoundLinearLayout is cast like the built-in types, so a view of another class
      // under rl_follow throws ClassCastException.
      RoundLinearLayout rlFollow = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_follow_and_videos;
      // Example: with tv_channel_name and tv_follow both absent, this lookup and the three before
      // it succeed, the next one fails, and only tv_channel_name appears in the message.
      AppCompatTextView tvChannelFollowAndVideos = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFollowAndVideos == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tv_follow;
      AppCompatTextView tvFollow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The root cast matches getRoot's LinearLayout return type; a top view of another type fails
      // here, only after all six lookups.
      return new ItemChannelBinding((LinearLayout) rootView, ivChannel, ivFollow, rlFollow,
          tvChannelFollowAndVideos, tvChannelName, tvFollow);
    }
    // Builds the error text from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
