/*
 * Inflates the holder_share_location_send layout and binds seven of its child views beside the
 * LinearLayout root. These are the six of the received location binding plus a notice text.
 * Inflation always passes through bind, which checks the children one after another and constructs
 * the binding only when none is missing. Otherwise the first absent id is reported in a
 * NullPointerException and no instance is returned.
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

public final class HolderShareLocationSendBinding implements ViewBinding {
  /**
   * getRoot returns this exact view; it is the one to attach to a container.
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

  /**
   * An extra required child compared with the received location binding. Its lookup sits between
   * the thumbnail and the text content, which fixes which id is reported when several are missing.
   */
  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final TextView messageTextContent;

  private HolderShareLocationSendBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull SelectableRoundedImageView messageShareLocationThumbnail,
      @NonNull TextView messageSmsNotice, @NonNull TextView messageTextContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageShareLocationThumbnail = messageShareLocationThumbnail;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false means the returned view is the layout root that
    // bind expects. With a true flag the inflater would return parent instead.
    View root = inflater.inflate(AppResources.layout.holder_share_location_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attaching only happens on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareLocationSendBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking from this label skips to the error path with id still naming the lookup that
    // returned null.
    missingId: {
      id = AppResources.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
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

      // The typed assignment casts the found view, so a thumbnail of another class throws
      // ClassCastException here rather than breaking to the error path.
      id = AppResources.id.message_share_location_thumbnail;
      SelectableRoundedImageView messageShareLocationThumbnail =
          ViewBindings.findChildViewById(rootView, id);
      if (messageShareLocationThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.message_sms_notice;
      TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      TextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // Every argument has passed its null check by now. Casting rootView last means a wrong root
      // class surfaces only after all children exist.
      return new HolderShareLocationSendBinding((LinearLayout) rootView, cardView,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageShareLocationThumbnail, messageSmsNotice, messageTextContent);
    }
    // Example: with both message_sms_notice and message_text_content absent, the message names
    // message_sms_notice, since its lookup comes first and stops the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
