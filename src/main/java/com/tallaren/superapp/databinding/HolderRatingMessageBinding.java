/*
 * Binds a rating-message row layout to typed references for fifteen child views, one of them an
 * included reply layout that is held as its own binding. Callers either inflate the layout with
 * one of the two inflate methods or pass an already inflated root to bind, and both routes end in
 * bind. bind looks up every child by id and builds an instance only when all of them are found.
 * The constructor is private, so bind is the only way an instance is made, and each public field
 * is final and set once.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.EmoTagTextViewListChat;

public final class HolderRatingMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to LinearLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnChatNew;

  @NonNull
  public final RoundTextView btnSaveContact;

  @NonNull
  public final RoundTextView btnSync;

  /**
   * Found under the id card_view, whose spelling differs from the field name.
   */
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
   * Holds the nested binding for the included reply layout rather than the raw view, so the reply
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutReplyTextBinding messageReplyLayout;

  @NonNull
  public final ImageButton messageReport;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTagTextViewListChat messageTextContent;

  @NonNull
  public final TextView messageTextContentV2;

  @NonNull
  public final RecyclerView ratingOption;

  /**
   * Only bind calls this, after checking that each argument is non-null; the constructor itself
   * only stores them.
   */
  private HolderRatingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnChatNew, @NonNull RoundTextView btnSaveContact,
      @NonNull RoundTextView btnSync, @NonNull CardView cardView,
      @NonNull LinearLayout llActionChangeNumber, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemContent,
      @NonNull RoundLinearLayout messageReceivedBorderBgr, @NonNull ImageButton messageReply,
      @NonNull LayoutReplyTextBinding messageReplyLayout, @NonNull ImageButton messageReport,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull EmoTagTextViewListChat messageTextContent,
      @NonNull TextView messageTextContentV2, @NonNull RecyclerView ratingOption) {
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
    this.messageTextContentV2 = messageTextContentV2;
    this.ratingOption = ratingOption;
  }

  /**
   * Returns the root that was passed to bind, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static HolderRatingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRatingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // attaching the root. The root is attached separately below, so bind always receives the
    // layout's own root and never the parent that an attaching inflate would return.
    View root = inflater.inflate(AppResources.layout.holder_rating_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids; the lookups search below the root, and
   * the first id found missing ends the search.
   */
  @NonNull
  public static HolderRatingMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below. Reaching
    // the return inside the block means all fifteen children were found.
    missingId: {
      id = AppResources.id.btnChatNew;
      RoundTextView btnChatNew = ViewBindings.findChildViewById(rootView, id);
      if (btnChatNew == null) {
        break missingId;
      }

      id = AppResources.id.btnSaveContact;
      RoundTextView btnSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveContact == null) {
        break missingId;
      }

      id = AppResources.id.btnSync;
      RoundTextView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = AppResources.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.llActionChangeNumber;
      LinearLayout llActionChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (llActionChangeNumber == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_content;
      AppCompatImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_reply;
      ImageButton messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_layout;
      // The include's root is first looked up as a plain View, so a missing include is reported
      // under this id like any other child.
      View messageReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLayout == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind, which resolves the reply layout's
      // children. Its result, not the raw view, is passed to the constructor.
      LayoutReplyTextBinding binding_messageReplyLayout = LayoutReplyTextBinding.bind(messageReplyLayout);

      id = AppResources.id.message_report;
      ImageButton messageReport = ViewBindings.findChildViewById(rootView, id);
      if (messageReport == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      EmoTagTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content_v2;
      TextView messageTextContentV2 = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContentV2 == null) {
        break missingId;
      }

      id = AppResources.id.rating_option;
      RecyclerView ratingOption = ViewBindings.findChildViewById(rootView, id);
      if (ratingOption == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast of the root happens
      // only here, after every child lookup has succeeded.
      return new HolderRatingMessageBinding((LinearLayout) rootView, btnChatNew, btnSaveContact,
          btnSync, cardView, llActionChangeNumber, messageDetailContentLayout,
          messageDetailFileItemContent, messageReceivedBorderBgr, messageReply,
          binding_messageReplyLayout, messageReport, messageSeparatorLayout, messageTextContent,
          messageTextContentV2, ratingOption);
    }
    // Example: if btnChatNew is found but btnSaveContact is not, id still holds
    // AppResources.id.btnSaveContact, and that resource's package:id/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
