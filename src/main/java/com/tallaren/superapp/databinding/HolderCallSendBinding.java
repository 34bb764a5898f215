/*
 * Binds the holder_call_send layout: a LinearLayout root plus nine required children exposed as
 * public final fields. inflate builds the view tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and stops at the first one absent, reporting it by resource name;
 * otherwise it builds the binding through the private constructor. It requires message_sms_notice
 * where the received-call binding requires message_report, and shares the other eight child IDs
 * with it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderCallSendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  public final TextView messageCallBack;

  public final AppCompatImageView messageCallState;

  public final LinearLayout messageDetailContentLayout;

  public final RoundLinearLayout messageReceivedBorderBgr;

  public final LinearLayout messageSeparatorLayout;

  /**
   * Required child with no counterpart in the received-call binding; bind fails if this layout
   * lacks message_sms_notice.
   */
  public final TextView messageSmsNotice;

  public final TextView messageTextContent;

  public final TextView tvwMessageCallDuration;

  /**
   * Private so that instances come only from bind, which has already rejected null children; the
   * constructor itself performs no checks.
   */
  private HolderCallSendBinding(LinearLayout rootView, CardView cardView,
      TextView messageCallBack, AppCompatImageView messageCallState,
      LinearLayout messageDetailContentLayout,
      RoundLinearLayout messageReceivedBorderBgr,
      LinearLayout messageSeparatorLayout, TextView messageSmsNotice,
      TextView messageTextContent, TextView tvwMessageCallDuration) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageCallBack = messageCallBack;
    this.messageCallState = messageCallState;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
    this.tvwMessageCallDuration = tvwMessageCallDuration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCallSendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a non-null parent supplies layout
   * parameters to the inflater even when nothing is attached.
   */
  public static HolderCallSendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_call_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCallSendBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Worked case: a layout missing only message_sms_notice passes the first six lookups and
    // breaks on the seventh with id set to that ID, so the exception message names
    // message_sms_notice.
    missingId: {
      id = AppResources.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.message_call_back;
      TextView messageCallBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageCallBack == null) {
        break missingId;
      }

      id = AppResources.id.message_call_state;
      AppCompatImageView messageCallState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageCallState == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_sms_notice;
      TextView messageSmsNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      TextView messageTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.tvw_message_call_duration;
      TextView tvwMessageCallDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwMessageCallDuration == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new HolderCallSendBinding((LinearLayout) rootView, cardView, messageCallBack,
          messageCallState, messageDetailContentLayout, messageReceivedBorderBgr,
          messageSeparatorLayout, messageSmsNotice, messageTextContent, tvwMessageCallDuration);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the failure names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
