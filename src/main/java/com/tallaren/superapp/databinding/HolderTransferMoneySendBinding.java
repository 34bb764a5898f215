/*
 * Binds the sent transfer-money message layout. It has the same five children as the received
 * layout plus a message_sms_notice text view, all under a LinearLayout root. Either inflate
 * overload builds the tree and passes it to bind. bind finds the six children by id in a fixed
 * order and returns a binding of final references, or throws a NullPointerException naming the
 * first id that has no view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderTransferMoneySendBinding implements ViewBinding {
  /**
   * getRoot returns this reference unchanged, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final LinearLayout messageDetailContentLayout;

  public final RoundLinearLayout messageReceivedBorderBgr;

  public final LinearLayout messageSeparatorLayout;

  public final TextView messageSmsNotice;

  public final TextView messageTextContent;

  public final TextView timeStransferMoneyTxt;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private HolderTransferMoneySendBinding(LinearLayout rootView,
      LinearLayout messageDetailContentLayout,
      RoundLinearLayout messageReceivedBorderBgr,
      LinearLayout messageSeparatorLayout, TextView messageSmsNotice,
      TextView messageTextContent, TextView timeStransferMoneyTxt) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
    this.timeStransferMoneyTxt = timeStransferMoneyTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  public static HolderTransferMoneySendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. attachToParent only controls the later addView,
   * which throws if parent is null.
   */
  public static HolderTransferMoneySendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_transfer_money_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: detail content, border background, separator, sms notice, text content, time.
   * When views are absent, the earliest one in this list is named.
   */
  public static HolderTransferMoneySendBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = AppResources.id.message_sms_notice;
      // This is the one lookup the received layout's bind does not make, so a view holding this id
      // must exist in the send layout.
      TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      TextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.time_stransfer_money_txt;
      TextView timeStransferMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeStransferMoneyTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new HolderTransferMoneySendBinding((LinearLayout) rootView, messageDetailContentLayout,
          messageReceivedBorderBgr, messageSeparatorLayout, messageSmsNotice, messageTextContent,
          timeStransferMoneyTxt);
    }
    // Resolves the failed numeric id to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
