/*
 * Binds the item_channel_normal row: a LinearLayout root with a subscribe control, a framed
 * rounded channel image, the channel name, follower and video count texts, and a status view.
 * Callers inflate through either inflate overload or pass an existing row to bind, which finds the
 * seven children by id in a fixed order before building the holder. A holder is returned only when
 * every child was found, so each public field is non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

/**
 * Android generated view binding for layout: item_channel_normal.xml.
 */
public final class ItemChannelNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SubscribeChannelLayout, so the layout must declare that class under this
   * id. A view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SubscribeChannelLayout btnSubscriptionsChannel;

  @NonNull
  public final FrameLayout frameChannel;

  @NonNull
  public final RoundedImageView ivChannel;

  /**
   * Alias of rootView, kept under the root's own id.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvNumberFollow;

  /**
   * Typed as TextDrawableView rather than a plain TextView. The same class requirement as the
   * subscribe control applies.
   */
  @NonNull
  public final TextDrawableView tvNumberVideo;

  @NonNull
  public final View vStatus;

  private ItemChannelNormalBinding(@NonNull LinearLayout rootView,
      @NonNull SubscribeChannelLayout btnSubscriptionsChannel, @NonNull FrameLayout frameChannel,
      @NonNull RoundedImageView ivChannel, @NonNull LinearLayout rootItem,
      @NonNull TextView tvChannel, @NonNull TextView tvNumberFollow,
      @NonNull TextDrawableView tvNumberVideo, @NonNull View vStatus) {
    this.rootView = rootView;
    this.btnSubscriptionsChannel = btnSubscriptionsChannel;
    this.frameChannel = frameChannel;
    this.ivChannel = ivChannel;
    this.rootItem = rootItem;
    this.tvChannel = tvChannel;
    this.tvNumberFollow = tvNumberFollow;
    this.tvNumberVideo = tvNumberVideo;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNormalBinding bind(@NonNull View view) {
    int id;
    // Lookups run in field order and stop at the first null, so the reported id depends on this
    // order. With both frame_channel and tv_channel missing, only frame_channel is named.
    missingId: {
      id = AppResources.id.btn_subscriptions_channel;
      SubscribeChannelLayout btnSubscriptionsChannel = ViewBindings.findChildViewById(view, id);
      if (btnSubscriptionsChannel == null) {
        break missingId;
      }

      id = AppResources.id.frame_channel;
      FrameLayout frameChannel = ViewBindings.findChildViewById(view, id);
      if (frameChannel == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(view, id);
      if (ivChannel == null) {
        break missingId;
      }

      // Taken from the root by cast, after iv_channel and before tv_channel, with no null check.
      LinearLayout rootItem = (LinearLayout) view;

      id = AppResources.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(view, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_follow;
      TextView tvNumberFollow = ViewBindings.findChildViewById(view, id);
      if (tvNumberFollow == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_video;
      TextDrawableView tvNumberVideo = ViewBindings.findChildViewById(view, id);
      if (tvNumberVideo == null) {
        break missingId;
      }

      id = AppResources.id.v_status;
      View vStatus = ViewBindings.findChildViewById(view, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts refer to the same LinearLayout.
      return new ItemChannelNormalBinding((LinearLayout) view, btnSubscriptionsChannel, frameChannel,
          ivChannel, rootItem, tvChannel, tvNumberFollow, tvNumberVideo, vStatus);
    }
    // getResourceName throws Resources.NotFoundException if the view's resources have no name for
    // the id. Otherwise the message carries the entry name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChannelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent instead of the row. The row is
    // therefore inflated detached and added here, so bind always receives the row's own root.
    View root = inflater.inflate(AppResources.layout.item_channel_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
