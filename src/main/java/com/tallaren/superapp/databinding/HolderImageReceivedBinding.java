/*
 * Holds typed references to the twelve required child views of the received image message layout
 * under a LinearLayout root. These include a CardView, a RoundedImageView, an ImageButton, three
 * TextView-typed views and several custom views. inflate turns the layout resource into a tree and
 * passes the root to bind, which resolves each id in field order, and the private constructor
 * stores the results. A missing id stops bind with a NullPointerException naming it, and a view of
 * the wrong class fails its cast. As a result, a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderImageReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same card_view id is also bound by HolderImageSendBinding, so the two layouts share id
   * names while their view types can differ.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A LinearLayout here, while HolderImageSendBinding binds the same id as a RelativeLayout. Code
   * written for both holders cannot treat this field as one type.
   */
  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final AppCompatImageView messageDetailFileItemAttachment;

  @NonNull
  public final RoundedImageView messageDetailFileItemContent;

  @NonNull
  public final TextView messageDetailFileItemFileName;

  @NonNull
  public final RoundRelativeLayout messageDetailFileLoading;

  @NonNull
  public final TextView messageDetailFileLoadingLabel;

  @NonNull
  public final ProgressLoading messageDetailFileLoadingProgress;

  /**
   * Bound as a RoundLinearLayout here, whereas HolderImageSendBinding binds
   * message_received_border_bgr as a RoundRelativeLayout.
   */
  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final ImageButton messageReply;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  /**
   * Private; bind passes the root and the twelve looked-up views after checking each for null.
   */
  private HolderImageReceivedBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemAttachment,
      @NonNull RoundedImageView messageDetailFileItemContent,
      @NonNull TextView messageDetailFileItemFileName,
      @NonNull RoundRelativeLayout messageDetailFileLoading,
      @NonNull TextView messageDetailFileLoadingLabel,
      @NonNull ProgressLoading messageDetailFileLoadingProgress,
      @NonNull RoundLinearLayout messageReceivedBorderBgr, @NonNull ImageButton messageReply,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull EmoTextViewListChat messageTextContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemAttachment = messageDetailFileItemAttachment;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileItemFileName = messageDetailFileItemFileName;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageDetailFileLoadingLabel = messageDetailFileLoadingLabel;
    this.messageDetailFileLoadingProgress = messageDetailFileLoadingProgress;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageReply = messageReply;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderImageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. Passing parent
    // still lets the inflater give the root layout params suited to it.
    View root = inflater.inflate(AppResources.layout.holder_image_received, parent, false);
    // Attachment happens only on request. With a null parent this branch must not be taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderImageReceivedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.card_view;
      // The found view is cast to CardView. A different class under this id throws
      // ClassCastException rather than counting as missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_attachment;
      AppCompatImageView messageDetailFileItemAttachment = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemAttachment == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_content;
      RoundedImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_file_name;
      TextView messageDetailFileItemFileName = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemFileName == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_loading;
      RoundRelativeLayout messageDetailFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoading == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_loading_label;
      TextView messageDetailFileLoadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoadingLabel == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_loading_progress;
      // Declared as the custom ProgressLoading type, so the layout must use that class or a
      // subclass for this id.
      ProgressLoading messageDetailFileLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoadingProgress == null) {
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

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      // The last required id; a layout without message_text_content fails here after the other
      // eleven lookups have succeeded.
      EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast throws otherwise.
      return new HolderImageReceivedBinding((LinearLayout) rootView, cardView,
          messageDetailContentLayout, messageDetailFileItemAttachment, messageDetailFileItemContent,
          messageDetailFileItemFileName, messageDetailFileLoading, messageDetailFileLoadingLabel,
          messageDetailFileLoadingProgress, messageReceivedBorderBgr, messageReply,
          messageSeparatorLayout, messageTextContent);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
