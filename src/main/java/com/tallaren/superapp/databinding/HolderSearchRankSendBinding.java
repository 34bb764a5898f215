/*
 * Gives typed access to the holder_search_rank_send layout, whose root is a LinearLayout holding
 * an invite button, two LinearLayout containers, a RoundLinearLayout, a plain TextView and an
 * EmoTextViewListChat. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves six children in order and throws at the first one missing. The field set matches the
 * received variant except for the extra messageSmsNotice, and the root is reachable only through
 * getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderSearchRankSendBinding implements ViewBinding {
  /**
   * The only reference to the root. It is private and read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInviteFriend;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  /**
   * messageDetailContentLayout and messageSeparatorLayout share the LinearLayout type, so their
   * order here must match the order in bind's constructor call.
   */
  private HolderSearchRankSendBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInviteFriend, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull EmoTextViewListChat messageTextContent) {
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root comes back unattached and without container layout
   * params.
   */
  @NonNull
  public static HolderSearchRankSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchRankSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the layout root instead of parent.
    // parent, when present, only shapes layout params before the optional addView.
    View root = inflater.inflate(AppResources.layout.holder_search_rank_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_invite_friend, message_detail_content_layout, message_received_border_bgr,
   * message_separator_layout, message_sms_notice, message_text_content. The root is cast to
   * LinearLayout only in the final constructor call.
   */
  @NonNull
  public static HolderSearchRankSendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.btn_invite_friend;
      Button btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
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

      // This lookup is the one child not present in the received variant's bind. A send layout
      // without message_sms_notice fails here even if every other view exists.
      id = AppResources.id.message_sms_notice;
      TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given view is a LinearLayout. It is reached only
      // after all six lookups succeed.
      return new HolderSearchRankSendBinding((LinearLayout) rootView, btnInviteFriend,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageSmsNotice, messageTextContent);
    }
    // Names the lookup that broke out. For example, if the first four views are found but
    // message_sms_notice is not, that resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
