/*
 * Gives typed references to the holder_message_banner layout: a RelativeLayout root with an action
 * text and a background image. bind checks both children and throws an exception naming the first
 * one it could not find. The inflate overloads inflate the layout and hand the result to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderMessageBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView bannerAction;

  @NonNull
  public final AppCompatImageView bannerBackground;

  private HolderMessageBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView bannerAction, @NonNull AppCompatImageView bannerBackground) {
    this.rootView = rootView;
    this.bannerAction = bannerAction;
    this.bannerBackground = bannerBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params matching the
    // parent.
    View root = inflater.inflate(AppResources.layout.holder_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMessageBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // banner_action is checked before banner_background, so if both are absent, banner_action is
    // the one reported.
    missingId: {
      id = AppResources.id.banner_action;
      RoundTextView bannerAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerAction == null) {
        break missingId;
      }

      id = AppResources.id.banner_background;
      AppCompatImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after both lookups have passed.
      return new HolderMessageBannerBinding((RelativeLayout) rootView, bannerAction,
          bannerBackground);
    }
    // getResourceName gives a name ending in id/banner_action or id/banner_background, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
