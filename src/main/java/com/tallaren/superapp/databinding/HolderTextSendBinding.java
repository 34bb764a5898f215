/*
 * Wraps the holder_text_send layout so callers get typed, non-null references to its message views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves each child by id, wraps the reply area in its own LayoutReplyTextBinding, and hands
 * everything to the private constructor, so an instance exists only when every required view was
 * found. The fields are final and set once, so the references stay fixed for the life of the
 * binding.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.textview.EmoTagTextViewListChat;

public final class HolderTextSendBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final AppCompatImageView messageDetailFileItemContent;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  /**
   * A nested binding rather than a view: the included reply layout gets its own typed fields,
   * reached through this object.
   */
  @NonNull
  public final LayoutReplyTextBinding messageReplyLayout;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final EmoTagTextViewListChat messageTextContent;

  private HolderTextSendBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemContent,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LayoutReplyTextBinding messageReplyLayout,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull EmoTagTextViewListChat messageTextContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageReplyLayout = messageReplyLayout;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when attaching, so inflate returns the layout's own root instead of
    // the parent; passing parent still lets the root's layout params be built for it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.holder_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTextSendBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below with id still
    // holding the id being sought; the block never ends normally because its last statement
    // returns.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_detail_file_item_content;
      AppCompatImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_reply_layout;
      // Looked up as a plain View because it only serves as the root handed to
      // LayoutReplyTextBinding.bind.
      View messageReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLayout == null) {
        break missingId;
      }
      // Built as soon as the reply view is found, so an exception from the nested bind surfaces
      // before the remaining lookups run.
      LayoutReplyTextBinding binding_messageReplyLayout = LayoutReplyTextBinding.bind(messageReplyLayout);

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_sms_notice;
      TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = R.id.message_text_content;
      EmoTagTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout; this happens
      // only after all child lookups succeed.
      return new HolderTextSendBinding((LinearLayout) rootView, cardView, messageDetailContentLayout,
          messageDetailFileItemContent, messageReceivedBorderBgr, binding_messageReplyLayout,
          messageSeparatorLayout, messageSmsNotice, messageTextContent);
    }
    // For example, if message_sms_notice is absent, id still equals R.id.message_sms_notice here
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
