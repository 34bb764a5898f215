/*
 * Binds the received transfer-money message layout: a LinearLayout root holding detail-content,
 * border-background and separator containers plus a message text view and a time text view.
 * inflate builds the view tree and hands it to bind. bind looks up the five children by id and
 * returns a binding of final references, or throws naming the first id it cannot find.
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

public final class HolderTransferMoneyReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout messageDetailContentLayout;

  public final RoundLinearLayout messageReceivedBorderBgr;

  public final LinearLayout messageSeparatorLayout;

  public final TextView messageTextContent;

  public final TextView timeStransferMoneyTxt;

  /**
   * Only bind calls this, after every lookup succeeded, so no field of a built binding is null.
   */
  private HolderTransferMoneyReceivedBinding(LinearLayout rootView,
      LinearLayout messageDetailContentLayout,
      RoundLinearLayout messageReceivedBorderBgr,
      LinearLayout messageSeparatorLayout, TextView messageTextContent,
      TextView timeStransferMoneyTxt) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
    this.timeStransferMoneyTxt = timeStransferMoneyTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  public static HolderTransferMoneyReceivedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. Attachment, when asked for, is a separate
   * addView that needs a non-null parent.
   */
  public static HolderTransferMoneyReceivedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_transfer_money_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, from message_detail_content_layout to
   * time_stransfer_money_txt, and the first id without a view ends the search.
   */
  public static HolderTransferMoneyReceivedBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      // findChildViewById infers its type from this variable, so a view with this id that is not a
      // RoundLinearLayout fails with ClassCastException rather than the missing-view message.
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new HolderTransferMoneyReceivedBinding((LinearLayout) rootView,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageTextContent, timeStransferMoneyTxt);
    }
    // The failed id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
