/*
 * Binds the item_onmedia_feed_total layout: a LinearLayout root holding two deeplink text buttons,
 * a title and description, a background image and several container layouts. inflate builds the
 * tree and calls bind, which resolves each required child by ID in field order. bind stops at the
 * first child not found and throws with its resource name; otherwise it hands all of them to the
 * private constructor. The object keeps final references only, so callers read the fields directly
 * and a binding always refers to one view tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemOnmediaFeedTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeftDeeplink;

  @NonNull
  public final TextView btnRightDeeplink;

  @NonNull
  public final TextView descHoro;

  /**
   * Unlike the other fields, this one is the root view itself, set in bind without an ID lookup;
   * it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout feedContent;

  @NonNull
  public final AspectImageView imgBackgroundFeed;

  @NonNull
  public final LinearLayout layoutButtonDeeplink;

  @NonNull
  public final LinearLayout layoutButtonNormal;

  @NonNull
  public final LinearLayout layoutGoToLuckyWheel;

  @NonNull
  public final RelativeLayout layoutHoroscopeShare;

  /**
   * Typed as RoundLinearLayout, so the view under layout_share_fb must be of that class or bind
   * fails its cast.
   */
  @NonNull
  public final RoundLinearLayout layoutShareFb;

  @NonNull
  public final LinearLayout layoutViewDetail;

  @NonNull
  public final TextView titleHoroscope;

  private ItemOnmediaFeedTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLeftDeeplink, @NonNull TextView btnRightDeeplink,
      @NonNull TextView descHoro, @NonNull LinearLayout feedContent,
      @NonNull AspectImageView imgBackgroundFeed, @NonNull LinearLayout layoutButtonDeeplink,
      @NonNull LinearLayout layoutButtonNormal, @NonNull LinearLayout layoutGoToLuckyWheel,
      @NonNull RelativeLayout layoutHoroscopeShare, @NonNull RoundLinearLayout layoutShareFb,
      @NonNull LinearLayout layoutViewDetail, @NonNull TextView titleHoroscope) {
    this.rootView = rootView;
    this.btnLeftDeeplink = btnLeftDeeplink;
    this.btnRightDeeplink = btnRightDeeplink;
    this.descHoro = descHoro;
    this.feedContent = feedContent;
    this.imgBackgroundFeed = imgBackgroundFeed;
    this.layoutButtonDeeplink = layoutButtonDeeplink;
    this.layoutButtonNormal = layoutButtonNormal;
    this.layoutGoToLuckyWheel = layoutGoToLuckyWheel;
    this.layoutHoroscopeShare = layoutHoroscopeShare;
    this.layoutShareFb = layoutShareFb;
    this.layoutViewDetail = layoutViewDetail;
    this.titleHoroscope = titleHoroscope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedTotalBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it names the first missing view.
    int id;
    missingId: {
      id = AppResources.id.btn_left_deeplink;
      TextView btnLeftDeeplink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeftDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.btn_right_deeplink;
      TextView btnRightDeeplink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRightDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.desc_horo;
      TextView descHoro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descHoro == null) {
        break missingId;
      }

      // The root cast happens after three child lookups, so a missing btn_left_deeplink,
      // btn_right_deeplink or desc_horo is reported before a root of the wrong class raises
      // ClassCastException.
      LinearLayout feedContent = (LinearLayout) rootView;

      id = AppResources.id.img_background_feed;
      AspectImageView imgBackgroundFeed = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundFeed == null) {
        break missingId;
      }

      id = AppResources.id.layout_button_deeplink;
      LinearLayout layoutButtonDeeplink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonDeeplink == null) {
        break missingId;
      }

      id = AppResources.id.layout_button_normal;
      LinearLayout layoutButtonNormal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNormal == null) {
        break missingId;
      }

      id = AppResources.id.layout_go_to_lucky_wheel;
      LinearLayout layoutGoToLuckyWheel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGoToLuckyWheel == null) {
        break missingId;
      }

      id = AppResources.id.layout_horoscope_share;
      RelativeLayout layoutHoroscopeShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHoroscopeShare == null) {
        break missingId;
      }

      id = AppResources.id.layout_share_fb;
      // As with every lookup, a view that exists under this ID but is of another class throws
      // ClassCastException here instead of being reported as missing.
      RoundLinearLayout layoutShareFb = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareFb == null) {
        break missingId;
      }

      id = AppResources.id.layout_view_detail;
      LinearLayout layoutViewDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutViewDetail == null) {
        break missingId;
      }

      id = AppResources.id.title_horoscope;
      TextView titleHoroscope = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleHoroscope == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so the throw below never runs on
      // success.
      return new ItemOnmediaFeedTotalBinding((LinearLayout) rootView, btnLeftDeeplink,
          btnRightDeeplink, descHoro, feedContent, imgBackgroundFeed, layoutButtonDeeplink,
          layoutButtonNormal, layoutGoToLuckyWheel, layoutHoroscopeShare, layoutShareFb,
          layoutViewDetail, titleHoroscope);
    }
    // For example, if layout_view_detail is absent, the nine lookups before it have succeeded, id
    // equals AppResources.id.layout_view_detail, and getResourceName supplies the name placed
    // after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
