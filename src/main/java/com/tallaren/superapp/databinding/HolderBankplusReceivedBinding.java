/*
 * Binds a view tree rooted at a LinearLayout to ten typed children, among them a Button, an
 * ImageButton, an EmoTextViewListChat, a RoundLinearLayout, two LinearLayouts and two TextViews.
 * Inflation and binding are split. The inflate overloads only create the root and optionally
 * attach it. bind does all child lookups, in a fixed order, before anything is constructed. A
 * missing child stops binding at that point with an exception naming its id, so either all ten
 * fields are set or no binding is returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class HolderBankplusReceivedBinding implements ViewBinding {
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
  public final ImageButton messageReport;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  @NonNull
  public final TextView tvwAmountMoney;

  @NonNull
  public final TextView tvwContentSendMoney;

  /**
   * Like the other fields, it is final and set once by the private constructor, so it cannot be
   * swapped for another view after binding.
   */
  @NonNull
  public final RelativeLayout viewLogoBplus;

  private HolderBankplusReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgreeBankplus, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemContent,
      @NonNull RoundLinearLayout messageReceivedBorderBgr, @NonNull ImageButton messageReport,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull EmoTextViewListChat messageTextContent, @NonNull TextView tvwAmountMoney,
      @NonNull TextView tvwContentSendMoney, @NonNull RelativeLayout viewLogoBplus) {
    this.rootView = rootView;
    this.btnAgreeBankplus = btnAgreeBankplus;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageReport = messageReport;
    this.messageSeparatorLayout = messageSeparatorLayout;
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
  public static HolderBankplusReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBankplusReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. addView below attaches
    // instead, and it fails with NullPointerException if parent is null.
    View root = inflater.inflate(AppResources.layout.holder_bankplus_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBankplusReceivedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break bypasses the constructor call and reaches the throw, carrying the id of the failed
    // lookup in the variable declared above.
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
      AppCompatImageView messageDetailFileItemContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      // The cast targets RoundLinearLayout, so a view of another class under this id throws
      // ClassCastException instead of the missing-view message.
      RoundLinearLayout messageReceivedBorderBgr = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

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
      // EmoTextViewListChat is the class expected under message_text_content. Like every cast in
      // this method, it is checked only at runtime.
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

      // Casting rootView to LinearLayout throws ClassCastException when bind is given a root of
      // another type.
      return new HolderBankplusReceivedBinding((LinearLayout) rootView, btnAgreeBankplus,
          messageDetailContentLayout, messageDetailFileItemContent, messageReceivedBorderBgr,
          messageReport, messageSeparatorLayout, messageTextContent, tvwAmountMoney,
          tvwContentSendMoney, viewLogoBplus);
    }
    // Example: if message_report is absent after the first four lookups succeed, id is
    // message_report, and getResourceName gives its package:type/entry name. An id unknown to the
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
