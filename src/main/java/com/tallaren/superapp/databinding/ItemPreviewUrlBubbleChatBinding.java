/*
 * Binds the chat bubble URL-preview layout, whose root is a RoundLinearLayout holding a thumbnail
 * and three text views for title, site and description. inflate inflates
 * item_preview_url_bubble_chat without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind resolves the four children by ID in a fixed order and stops at the
 * first absent one, so the exception names only that ID. On success it returns a holder whose
 * references never change.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemPreviewUrlBubbleChatBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AspectImageView imgThumbPreviewUrl;

  @NonNull
  public final TextView tvwDescPreviewUrl;

  @NonNull
  public final TextView tvwSitePreviewUrl;

  @NonNull
  public final TextView tvwTitlePreviewUrl;

  /**
   * Refers to the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final RoundLinearLayout viewPreviewUrl;

  private ItemPreviewUrlBubbleChatBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AspectImageView imgThumbPreviewUrl, @NonNull TextView tvwDescPreviewUrl,
      @NonNull TextView tvwSitePreviewUrl, @NonNull TextView tvwTitlePreviewUrl,
      @NonNull RoundLinearLayout viewPreviewUrl) {
    this.rootView = rootView;
    this.imgThumbPreviewUrl = imgThumbPreviewUrl;
    this.tvwDescPreviewUrl = tvwDescPreviewUrl;
    this.tvwSitePreviewUrl = tvwSitePreviewUrl;
    this.tvwTitlePreviewUrl = tvwTitlePreviewUrl;
    this.viewPreviewUrl = viewPreviewUrl;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewUrlBubbleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewUrlBubbleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; the boolean is handled separately, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_preview_url_bubble_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewUrlBubbleChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = AppResources.id.img_thumb_preview_url;
      AspectImageView imgThumbPreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbPreviewUrl == null) {
        break missingId;
      }

      // If the thumbnail exists but this view does not, id still holds the description ID at the
      // break, so the message names tvw_desc_preview_url and the site and title views are never
      // looked up.
      id = AppResources.id.tvw_desc_preview_url;
      TextView tvwDescPreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvwDescPreviewUrl == null) {
        break missingId;
      }

      id = AppResources.id.tvw_site_preview_url;
      TextView tvwSitePreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvwSitePreviewUrl == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_preview_url;
      TextView tvwTitlePreviewUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitlePreviewUrl == null) {
        break missingId;
      }

      // The root is cast twice to the same type; a root that is not a RoundLinearLayout throws
      // ClassCastException here.
      RoundLinearLayout viewPreviewUrl = (RoundLinearLayout) rootView;

      return new ItemPreviewUrlBubbleChatBinding((RoundLinearLayout) rootView, imgThumbPreviewUrl,
          tvwDescPreviewUrl, tvwSitePreviewUrl, tvwTitlePreviewUrl, viewPreviewUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
