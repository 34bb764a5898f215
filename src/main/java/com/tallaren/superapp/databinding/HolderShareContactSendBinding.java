/*
 * Inflates the holder_share_contact_send layout and binds eight of its child views beside the
 * LinearLayout root. The children include a notice text that the received contact binding lacks.
 * Both inflate overloads hand the inflated root to bind. bind checks the children in a fixed order
 * and constructs an instance only once all are present; otherwise it throws NullPointerException
 * with the first missing id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderShareContactSendBinding implements ViewBinding {
  /**
   * getRoot returns this same object unchanged; it is the view to place in a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final TextView messageTextContent;

  @NonNull
  public final TextView tvwContactNumber;

  private HolderShareContactSendBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull TextView messageTextContent, @NonNull TextView tvwContactNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
    this.tvwContactNumber = tvwContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareContactSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root's layout params stay
    // unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareContactSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value as the inflated root. When parent is
    // non-null it still shapes the root's layout params, even though attaching waits for the flag
    // below.
    View root = inflater.inflate(AppResources.layout.holder_share_contact_send, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareContactSendBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of the labeled block jumps straight to the error path, with id left at the
    // failed lookup. Success leaves only through the return inside.
    missingId: {
      id = AppResources.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      // Bound as LinearLayout, unlike the received contact binding's RelativeLayout for this id.
      // If the layout holds another class, the typed assignment throws ClassCastException instead
      // of reaching the null check.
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

      id = AppResources.id.tvw_contact_number;
      TextView tvwContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNumber == null) {
        break missingId;
      }

      // Constructed only with all eight views non-null. The cast of rootView, done last, throws
      // ClassCastException if the root is not a LinearLayout.
      return new HolderShareContactSendBinding((LinearLayout) rootView, cardView, imageView,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageSmsNotice, messageTextContent, tvwContactNumber);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // carries a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
