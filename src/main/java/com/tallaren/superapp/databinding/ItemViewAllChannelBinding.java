package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.textview.TextDrawableView;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_view_all_channel.xml}.
 */
public final class ItemViewAllChannelBinding implements ViewBinding {
  /**
   * Gốc của viewbinding này có chế độ xem rễ.
   */
  private final ConstraintLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code iv_channel_avatar}.
   */
  public final RoundedImageView ivChannelAvatar;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code iv_channel_name}.
   */
  public final AppCompatImageView ivChannelName;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code iv_state_live}.
   */
  public final AppCompatImageView ivStateLive;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code layout_avatar}.
   */
  public final RoundRelativeLayout layoutAvatar;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ll_channel_name}.
   */
  public final LinearLayout llChannelName;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code reChannelInfo}.
   */
  public final RelativeLayout reChannelInfo;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code root_channel_info}.
   */
  public final LinearLayout rootChannelInfo;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_channel_name}.
   */
  public final AppCompatTextView tvChannelName;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_number_subscriptions}.
   */
  public final AppCompatTextView tvNumberSubscriptions;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_number_video}.
   */
  public final TextDrawableView tvNumberVideo;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_subscriptions_channel}.
   */
  public final TextView tvSubscriptionsChannel;

  /**
   * Private so that instances come only from bind(), which passes every view already checked for
   * null. Each public field is therefore never null.
   */
  private ItemViewAllChannelBinding(ConstraintLayout rootView,
      RoundedImageView ivChannelAvatar, AppCompatImageView ivChannelName,
      AppCompatImageView ivStateLive, RoundRelativeLayout layoutAvatar,
      LinearLayout llChannelName, RelativeLayout reChannelInfo,
      LinearLayout rootChannelInfo, AppCompatTextView tvChannelName,
      AppCompatTextView tvNumberSubscriptions, TextDrawableView tvNumberVideo,
      TextView tvSubscriptionsChannel) {
    this.rootView = rootView;
    this.ivChannelAvatar = ivChannelAvatar;
    this.ivChannelName = ivChannelName;
    this.ivStateLive = ivStateLive;
    this.layoutAvatar = layoutAvatar;
    this.llChannelName = llChannelName;
    this.reChannelInfo = reChannelInfo;
    this.rootChannelInfo = rootChannelInfo;
    this.tvChannelName = tvChannelName;
    this.tvNumberSubscriptions = tvNumberSubscriptions;
    this.tvNumberVideo = tvNumberVideo;
    this.tvSubscriptionsChannel = tvSubscriptionsChannel;
  }

  /**
   * Returns ConstraintLayout rather than plain View, the same type bind() casts the root to, so
   * callers need no cast of their own.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_width
   * and layout_height are not applied until a container adds it.
   */
  public static ItemViewAllChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewAllChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root itself is returned rather than
    // the parent. The parent still supplies LayoutParams. The addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_view_all_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view listed below is required; none is optional. The first one not found, in the order
   * checked here, ends the search and is the one reported. rootView must also be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  public static ItemViewAllChannelBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID of the view
      // that was missing.
      id = AppResources.id.iv_channel_avatar;
      // Searches the views beneath rootView; the root itself is not matched even if it carries
      // this ID.
      RoundedImageView ivChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_channel_name;
      AppCompatImageView ivChannelName = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelName == null) {
        break missingId;
      }

      id = AppResources.id.iv_state_live;
      AppCompatImageView ivStateLive = ViewBindings.findChildViewById(rootView, id);
      if (ivStateLive == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar;
      RoundRelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ll_channel_name;
      LinearLayout llChannelName = ViewBindings.findChildViewById(rootView, id);
      if (llChannelName == null) {
        break missingId;
      }

      id = AppResources.id.reChannelInfo;
      RelativeLayout reChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (reChannelInfo == null) {
        break missingId;
      }

      id = AppResources.id.root_channel_info;
      LinearLayout rootChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootChannelInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_subscriptions;
      AppCompatTextView tvNumberSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSubscriptions == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_video;
      TextDrawableView tvNumberVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_subscriptions_channel;
      TextView tvSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsChannel == null) {
        break missingId;
      }

      // The cast comes only after all children are found, so a missing child is reported before a
      // wrong root type would be.
      return new ItemViewAllChannelBinding((ConstraintLayout) rootView, ivChannelAvatar,
          ivChannelName, ivStateLive, layoutAvatar, llChannelName, reChannelInfo, rootChannelInfo,
          tvChannelName, tvNumberSubscriptions, tvNumberVideo, tvSubscriptionsChannel);
    }
    // getResourceName gives the "package:type/entry" form, for example "...:id/iv_state_live", so
    // the message names the XML ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
