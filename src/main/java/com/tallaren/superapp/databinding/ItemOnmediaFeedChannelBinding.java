/*
 * Binds item_onmedia_feed_channel, rooted at a RelativeLayout, to typed references for a
 * SubscribeChannelLayout, avatar and cover images, and two text views. Both inflate overloads end
 * in bind, which also accepts a tree inflated elsewhere. bind resolves five child ids in order and
 * stops at the first one missing, throwing a NullPointerException that carries that id's resource
 * name. feedContent and rootView end up as the same root object.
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
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class ItemOnmediaFeedChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom SubscribeChannelLayout. Because findChildViewById is generic, a view with
   * this id but of another class fails with ClassCastException at the assignment in bind, not with
   * a null.
   */
  @NonNull
  public final SubscribeChannelLayout buttonChannelSubscription;

  /**
   * Filled by casting the root in bind, so it is the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout feedContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvNumberFollow;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvNumberFollow and tvTitle are both TextView, and rootView and feedContent are both
   * RelativeLayout. Swapping either pair in the call from bind would compile but put views in the
   * wrong fields.
   */
  private ItemOnmediaFeedChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscribeChannelLayout buttonChannelSubscription,
      @NonNull RelativeLayout feedContent, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvNumberFollow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonChannelSubscription = buttonChannelSubscription;
    this.feedContent = feedContent;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvNumberFollow = tvNumberFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment, when requested, happens through
    // addView, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedChannelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after the block can report which view was
    // missing.
    missingId: {
      id = AppResources.id.button_channel_subscription;
      SubscribeChannelLayout buttonChannelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonChannelSubscription == null) {
        break missingId;
      }

      // The root cast follows the subscription lookup. A missing button_channel_subscription is
      // reported before a wrong root type would fail here with ClassCastException.
      RelativeLayout feedContent = (RelativeLayout) rootView;

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_follow;
      TextView tvNumberFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOnmediaFeedChannelBinding((RelativeLayout) rootView, buttonChannelSubscription,
          feedContent, ivAvatar, ivCover, tvNumberFollow, tvTitle);
    }
    // For example, if iv_cover and tv_title are both absent, the block breaks at iv_cover, because
    // it is checked first. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
