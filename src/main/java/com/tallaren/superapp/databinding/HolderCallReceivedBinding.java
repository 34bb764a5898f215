/*
 * Binds the holder_call_received layout, whose root is a LinearLayout, to nine child views held in
 * public final fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * each child by ID in turn and calls the private constructor only after all nine are found;
 * otherwise it throws with the missing ID's resource name. Eight of its child IDs match those
 * bound for holder_call_send, but this class also requires message_report and does not look up
 * message_sms_notice.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderCallReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a root of another class
   * fails there.
   */
  private final LinearLayout rootView;

  public final CardView cardView;

  public final TextView messageCallBack;

  public final AppCompatImageView messageCallState;

  public final LinearLayout messageDetailContentLayout;

  /**
   * RoundLinearLayout is the app's own class from its ui.roundview package; the cast requires the
   * view with this ID to be that class or a subclass.
   */
  public final RoundLinearLayout messageReceivedBorderBgr;

  /**
   * An ImageButton required only by this binding; bind fails if the layout lacks message_report.
   */
  public final ImageButton messageReport;

  public final LinearLayout messageSeparatorLayout;

  public final TextView messageTextContent;

  public final TextView tvwMessageCallDuration;

  private HolderCallReceivedBinding(LinearLayout rootView, CardView cardView,
      TextView messageCallBack, AppCompatImageView messageCallState,
      LinearLayout messageDetailContentLayout,
      RoundLinearLayout messageReceivedBorderBgr, ImageButton messageReport,
      LinearLayout messageSeparatorLayout, TextView messageTextContent,
      TextView tvwMessageCallDuration) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageCallBack = messageCallBack;
    this.messageCallState = messageCallState;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageReport = messageReport;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
    this.tvwMessageCallDuration = tvwMessageCallDuration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCallReceivedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root, then adds it to
   * parent only on request. attachToParent true with a null parent throws NullPointerException
   * from addView.
   */
  public static HolderCallReceivedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_call_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCallReceivedBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // card_view is checked first and tvw_message_call_duration last; if both are absent, the error
    // reports card_view.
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

      // If this lookup fails, id holds message_report when the break happens, and the message
      // reads Missing required view with ID: followed by a name ending in id/message_report.
      id = AppResources.id.message_report;
      ImageButton messageReport = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (messageReport == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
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

      // Reached only after nine non-null lookups, so no field of the binding is null.
      return new HolderCallReceivedBinding((LinearLayout) rootView, cardView, messageCallBack,
          messageCallState, messageDetailContentLayout, messageReceivedBorderBgr, messageReport,
          messageSeparatorLayout, messageTextContent, tvwMessageCallDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
