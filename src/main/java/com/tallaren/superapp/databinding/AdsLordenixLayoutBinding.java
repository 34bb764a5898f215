/*
 * Gives typed access to the ad layout's close icon and image, built either by inflating the layout
 * or by binding an existing root. bind looks up both image views and fails on the first one
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for ads_lordenix_layout; getRoot and rlAds return the same RelativeLayout.
 */
public final class AdsLordenixLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView icClose;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgAd;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlAds;

  private AdsLordenixLayoutBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icClose,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imgAd,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlAds) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imgAd = imgAd;
    this.rlAds = rlAds;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdsLordenixLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdsLordenixLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root that bind expects;
    // the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.ads_lordenix_layout, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdsLordenixLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    // Exits by break only when a lookup returns null, leaving id set to the one that failed; with
    // both views found the method returns inside the block.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.ic_close;
      androidx.appcompat.widget.AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.img_ad;
      androidx.appcompat.widget.AppCompatImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the root is not a
      // RelativeLayout, and it runs only after both image views were found.
      android.widget.RelativeLayout rlAds = (android.widget.RelativeLayout) rootView;

      return new AdsLordenixLayoutBinding((android.widget.RelativeLayout) rootView, icClose, imgAd,
          rlAds);
    }
    // Builds the message from the resource name of the failed id, so an absent img_ad is reported
    // by its name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
