/*
 * Binds the holder_text_received layout, rooted in a LinearLayout, to typed fields for its
 * thirteen children; one of these fields is a nested binding for the reply area rather than a
 * view. inflate creates the tree without attaching it, optionally adds it to the parent, and calls
 * bind; bind can also be used on an already inflated tree. bind looks the children up by id in a
 * fixed order, builds the nested binding as soon as its container is found, and throws on the
 * first missing child, naming it. Only the private rootView refers to the root; no public field
 * aliases it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.EmoTagTextViewListChat;

public final class HolderTextReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnChatNew;

  @NonNull
  public final RoundTextView btnSaveContact;

  @NonNull
  public final RoundTextView btnSync;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llActionChangeNumber;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final AppCompatImageView messageDetailFileItemContent;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final ImageButton messageReply;

  /**
   * Holds a LayoutReplyTextBinding rather than the reply container view itself, so the reply
   * area's own children are reached through it.
   */
  @NonNull
  public final LayoutReplyTextBinding messageReplyLayout;

  @NonNull
  public final ImageButton messageReport;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTagTextViewListChat messageTextContent;

  /**
   * Receives the nested binding already built, so the constructor only stores references and
   * performs no lookups of its own.
   */
  private HolderTextReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnChatNew, @NonNull RoundTextView btnSaveContact,
      @NonNull RoundTextView btnSync, @NonNull CardView cardView,
      @NonNull LinearLayout llActionChangeNumber, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemContent,
      @NonNull RoundLinearLayout messageReceivedBorderBgr, @NonNull ImageButton messageReply,
      @NonNull LayoutReplyTextBinding messageReplyLayout, @NonNull ImageButton messageReport,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull EmoTagTextViewListChat messageTextContent) {
    this.rootView = rootView;
    this.btnChatNew = btnChatNew;
    this.btnSaveContact = btnSaveContact;
    this.btnSync = btnSync;
    this.cardView = cardView;
    this.llActionChangeNumber = llActionChangeNumber;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageReply = messageReply;
    this.messageReplyLayout = messageReplyLayout;
    this.messageReport = messageReport;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTextReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTextReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root and not the parent,
    // which keeps bind's casts valid.
    View root = inflater.inflate(R.layout.holder_text_received, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTextReceivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id, and it casts a found view to
      // the declared type; a view of another class therefore fails with ClassCastException instead
      // of reaching the error path.
      id = R.id.btnChatNew;
      RoundTextView btnChatNew = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNew == null) {
        break missingId;
      }

      id = R.id.btnSaveContact;
      RoundTextView btnSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveContact == null) {
        break missingId;
      }

      id = R.id.btnSync;
      RoundTextView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llActionChangeNumber;
      LinearLayout llActionChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (llActionChangeNumber == null) {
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

      id = R.id.message_reply;
      ImageButton messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = R.id.message_reply_layout;
      // Fetched as a plain View because only the nested binding is stored; this null check reports
      // message_reply_layout itself when the container is absent.
      View messageReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups while id still names
      // message_reply_layout; any exception it raises propagates from that call rather than
      // through the error path below.
      LayoutReplyTextBinding binding_messageReplyLayout = LayoutReplyTextBinding.bind(messageReplyLayout);

      // Lookups resume after the nested bind, so a missing message_report is reported only when
      // every earlier view, including the reply container, was found.
      id = R.id.message_report;
      ImageButton messageReport = ViewBindings.findChildViewById(rootView, id);
      if (messageReport == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_text_content;
      EmoTagTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all thirteen lookups have succeeded.
      return new HolderTextReceivedBinding((LinearLayout) rootView, btnChatNew, btnSaveContact,
          btnSync, cardView, llActionChangeNumber, messageDetailContentLayout,
          messageDetailFileItemContent, messageReceivedBorderBgr, messageReply,
          binding_messageReplyLayout, messageReport, messageSeparatorLayout, messageTextContent);
    }
    // The break leaves id at the failed lookup, and getResourceName expands it to
    // package:type/entry form; for example, an absent message_text_content produces a message
    // ending in id/message_text_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
