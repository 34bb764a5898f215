/*
 * Inflates the holder_share_location_received layout and binds six of its child views, one of them
 * a SelectableRoundedImageView thumbnail, beside the LinearLayout root. The inflate overloads
 * delegate to bind, which looks the children up in a fixed order. It calls the private constructor
 * only when every lookup returned a view, so the public fields are never null. Any absent child
 * aborts binding with a NullPointerException naming its id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.SelectableRoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderShareLocationReceivedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind sets it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final SelectableRoundedImageView messageShareLocationThumbnail;

  @NonNull
  public final TextView messageTextContent;

  private HolderShareLocationReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull SelectableRoundedImageView messageShareLocationThumbnail,
      @NonNull TextView messageTextContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageShareLocationThumbnail = messageShareLocationThumbnail;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareLocationReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareLocationReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the value returned is the layout root itself. A non-null
    // parent only supplies layout params for it.
    View root = inflater.inflate(AppResources.layout.holder_share_location_received, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareLocationReceivedBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out here, leaving id set to the view that was not found, for the
    // message built after the block.
    missingId: {
      id = AppResources.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      // Bound as LinearLayout, as in the send location binding. A view of a different class would
      // fail with ClassCastException at this assignment.
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_share_location_thumbnail;
      // Must be a SelectableRoundedImageView or a subclass in the layout; another image class
      // throws ClassCastException at this assignment.
      SelectableRoundedImageView messageShareLocationThumbnail =
          ViewBindings.findChildViewById(rootView, id);
      if (messageShareLocationThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      TextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      return new HolderShareLocationReceivedBinding((LinearLayout) rootView, cardView,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageShareLocationThumbnail, messageTextContent);
    }
    // If card_view and message_text_content are both missing, only card_view is named, because
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
