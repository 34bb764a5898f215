/*
 * Binds the holder_onmedia_notification layout, whose root is a RelativeLayout, to eleven fields.
 * These are an option button, a rounded avatar image and an avatar TextView, a type icon, nested
 * RelativeLayout and LinearLayout containers, and content, site and time text views. bind looks up
 * ten of them by ID in order and takes the eleventh, layoutHolderNotification, from the root
 * itself. inflate leads to bind, and the private constructor is called only when no lookup failed.
 * Callers therefore receive either a complete binding or a NullPointerException that names the
 * missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderOnmediaNotificationBinding implements ViewBinding {
  /**
   * Same object as layoutHolderNotification; both are the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonOption;

  @NonNull
  public final RoundedImageView imgNotifyAvatar;

  @NonNull
  public final AppCompatImageView ivTypeNoti;

  /**
   * Not looked up by ID: bind assigns the root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutHolderNotification;

  @NonNull
  public final RelativeLayout layoutNotify;

  @NonNull
  public final RelativeLayout layoutNotifyAvatar;

  @NonNull
  public final LinearLayout layoutNotifyInfo;

  @NonNull
  public final TextView tvwNotifyAvatar;

  @NonNull
  public final TextView tvwNotifyContent;

  /**
   * If the view with ID tvw_notify_site is of another class, the assignment in bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextDrawableView tvwNotifySite;

  @NonNull
  public final TextView tvwNotifyTime;

  private HolderOnmediaNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonOption, @NonNull RoundedImageView imgNotifyAvatar,
      @NonNull AppCompatImageView ivTypeNoti, @NonNull RelativeLayout layoutHolderNotification,
      @NonNull RelativeLayout layoutNotify, @NonNull RelativeLayout layoutNotifyAvatar,
      @NonNull LinearLayout layoutNotifyInfo, @NonNull TextView tvwNotifyAvatar,
      @NonNull TextView tvwNotifyContent, @NonNull TextDrawableView tvwNotifySite,
      @NonNull TextView tvwNotifyTime) {
    this.rootView = rootView;
    this.buttonOption = buttonOption;
    this.imgNotifyAvatar = imgNotifyAvatar;
    this.ivTypeNoti = ivTypeNoti;
    this.layoutHolderNotification = layoutHolderNotification;
    this.layoutNotify = layoutNotify;
    this.layoutNotifyAvatar = layoutNotifyAvatar;
    this.layoutNotifyInfo = layoutNotifyInfo;
    this.tvwNotifyAvatar = tvwNotifyAvatar;
    this.tvwNotifyContent = tvwNotifyContent;
    this.tvwNotifySite = tvwNotifySite;
    this.tvwNotifyTime = tvwNotifyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOnmediaNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the notification root unattached. addView attaches it when asked, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = AppResources.id.button_option;
      AppCompatImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = AppResources.id.img_notify_avatar;
      RoundedImageView imgNotifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_type_noti;
      AppCompatImageView ivTypeNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeNoti == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot report a missing ID. It
      // throws ClassCastException if the root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout layoutHolderNotification = (RelativeLayout) rootView;

      id = AppResources.id.layout_notify;
      RelativeLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      // If this lookup fails, id already holds layout_notify_avatar, so the message names it and
      // layout_notify_info and the later IDs are never searched.
      id = AppResources.id.layout_notify_avatar;
      RelativeLayout layoutNotifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_notify_info;
      LinearLayout layoutNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvw_notify_avatar;
      TextView tvwNotifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotifyAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvw_notify_content;
      TextView tvwNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotifyContent == null) {
        break missingId;
      }

      id = AppResources.id.tvw_notify_site;
      TextDrawableView tvwNotifySite = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotifySite == null) {
        break missingId;
      }

      id = AppResources.id.tvw_notify_time;
      TextView tvwNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwNotifyTime == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is passed as both rootView and
      // layoutHolderNotification.
      return new HolderOnmediaNotificationBinding((RelativeLayout) rootView, buttonOption,
          imgNotifyAvatar, ivTypeNoti, layoutHolderNotification, layoutNotify, layoutNotifyAvatar,
          layoutNotifyInfo, tvwNotifyAvatar, tvwNotifyContent, tvwNotifySite, tvwNotifyTime);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
