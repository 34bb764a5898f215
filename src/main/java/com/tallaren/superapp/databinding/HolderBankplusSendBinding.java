/*
 * Binds a view tree rooted at a LinearLayout to ten typed children, including a Button, an
 * EmoTextViewListChat, a RoundLinearLayout, two LinearLayouts and three TextViews. Compared with
 * HolderBankplusReceivedBinding, it has message_sms_notice and no message_report, but it follows
 * the same route. inflate creates the root, optionally attaches it, and passes it to bind, which
 * looks up every child by id in a fixed order. Construction happens only after all lookups
 * succeed, so bind never returns a binding with a missing view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderBankplusSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreeBankplus;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final AppCompatImageView messageDetailFileItemContent;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  @NonNull
  public final TextView tvwAmountMoney;

  @NonNull
  public final TextView tvwContentSendMoney;

  @NonNull
  public final RelativeLayout viewLogoBplus;

  private HolderBankplusSendBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgreeBankplus, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemContent,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull EmoTextViewListChat messageTextContent, @NonNull TextView tvwAmountMoney,
      @NonNull TextView tvwContentSendMoney, @NonNull RelativeLayout viewLogoBplus) {
    this.rootView = rootView;
    this.btnAgreeBankplus = btnAgreeBankplus;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
    this.tvwAmountMoney = tvwAmountMoney;
    this.tvwContentSendMoney = tvwContentSendMoney;
    this.viewLogoBplus = viewLogoBplus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBankplusSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBankplusSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_bankplus_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBankplusSendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block gives all ten null checks one exit. A break lands after the block on the
    // error path, while full success returns from inside it.
    missingId: {
      id = AppResources.id.btn_agree_bankplus;
      Button btnAgreeBankplus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeBankplus == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_content;
      // A view found under this id that is not an AppCompatImageView fails this cast with
      // ClassCastException.
      AppCompatImageView messageDetailFileItemContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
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
      // messageSmsNotice is checked sixth, so if it is the only missing child, the five earlier
      // lookups still run before the exception.
      TextView messageSmsNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      // Later lookups are skipped once one fails, so only the first missing id reaches the message
      // even when several are absent.
      EmoTextViewListChat messageTextContent = (EmoTextViewListChat) ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.tvw_amount_money;
      TextView tvwAmountMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwAmountMoney == null) {
        break missingId;
      }

      id = AppResources.id.tvw_content_send_money;
      TextView tvwContentSendMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwContentSendMoney == null) {
        break missingId;
      }

      id = AppResources.id.view_logo_bplus;
      RelativeLayout viewLogoBplus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLogoBplus == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HolderBankplusSendBinding((LinearLayout) rootView, btnAgreeBankplus,
          messageDetailContentLayout, messageDetailFileItemContent, messageReceivedBorderBgr,
          messageSeparatorLayout, messageSmsNotice, messageTextContent, tvwAmountMoney,
          tvwContentSendMoney, viewLogoBplus);
    }
    // Example: if view_logo_bplus is the only absent child, nine lookups succeed, id ends as
    // AppResources.id.view_logo_bplus, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
