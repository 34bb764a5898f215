/*
 * Holds typed references to the ten required child views of the sent image message layout, whose
 * root is a LinearLayout. The views include a CardView, a RoundedImageView, two DonutProgress
 * views, two RoundRelativeLayout views and two text views. inflate builds the tree from the layout
 * resource and gives the root to bind. bind looks each id up in field order and builds the binding
 * only when all ten are present. If one is missing, bind throws a NullPointerException naming it,
 * and the later ids are not checked.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.DonutProgress;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderImageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A RelativeLayout here, while HolderImageReceivedBinding binds the same id as a LinearLayout.
   * Each layout must keep the type its binding declares.
   */
  @NonNull
  public final RelativeLayout messageDetailContentLayout;

  @NonNull
  public final RoundedImageView messageDetailFileItemContent;

  @NonNull
  public final RoundRelativeLayout messageDetailFileLoading;

  /**
   * Uses the message_received_border_bgr id in the send layout and types it as
   * RoundRelativeLayout, unlike the RoundLinearLayout in HolderImageReceivedBinding.
   */
  @NonNull
  public final RoundRelativeLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  /**
   * progressBarFirst and progressBarSecond are two separate DonutProgress views, each required
   * under its own id.
   */
  @NonNull
  public final DonutProgress progressBarFirst;

  @NonNull
  public final DonutProgress progressBarSecond;

  /**
   * Private; its arguments come from bind after the null checks.
   */
  private HolderImageSendBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout messageDetailContentLayout,
      @NonNull RoundedImageView messageDetailFileItemContent,
      @NonNull RoundRelativeLayout messageDetailFileLoading,
      @NonNull RoundRelativeLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull EmoTextViewListChat messageTextContent, @NonNull DonutProgress progressBarFirst,
      @NonNull DonutProgress progressBarSecond) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.messageTextContent = messageTextContent;
    this.progressBarFirst = progressBarFirst;
    this.progressBarSecond = progressBarSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, the view bind needs.
    // The optional addView that follows attaches it afterwards.
    View root = inflater.inflate(AppResources.layout.holder_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderImageSendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.card_view;
      // The found view is cast to the declared local type, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      RelativeLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_content;
      RoundedImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_loading;
      RoundRelativeLayout messageDetailFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoading == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RoundRelativeLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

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

      id = AppResources.id.progress_bar_first;
      DonutProgress progressBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_second;
      DonutProgress progressBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new HolderImageSendBinding((LinearLayout) rootView, cardView,
          messageDetailContentLayout, messageDetailFileItemContent, messageDetailFileLoading,
          messageReceivedBorderBgr, messageSeparatorLayout, messageSmsNotice, messageTextContent,
          progressBarFirst, progressBarSecond);
    }
    // Reached only through a break. The failing id is turned into its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
