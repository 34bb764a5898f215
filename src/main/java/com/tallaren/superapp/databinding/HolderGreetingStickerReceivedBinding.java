/*
 * Binds the received greeting-sticker message layout and exposes its two sticker slots, their
 * images and preview labels, the message text and the containers around them as typed fields. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up eleven children in a
 * fixed order and only then calls the private constructor, so every public field of a returned
 * binding is non-null. If any lookup fails, nothing is built and a NullPointerException names the
 * first missing id. bind casts the root to LinearLayout, so the layout's root must be one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderGreetingStickerReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgStickerItem1;

  @NonNull
  public final AppCompatImageView imgStickerItem2;

  @NonNull
  public final LinearLayout layoutSendSticker;

  @NonNull
  public final RelativeLayout layoutSticker1;

  @NonNull
  public final RelativeLayout layoutSticker2;

  @NonNull
  public final RelativeLayout messageDetailContentLayout;

  /**
   * Typed as the app's RoundLinearLayout, so the view under message_received_border_bgr must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageTextContent;

  @NonNull
  public final TextView txtTouchToPreview1;

  @NonNull
  public final TextView txtTouchToPreview2;

  /**
   * Private, so bind is the only way to create an instance, and only after it has found all eleven
   * views.
   */
  private HolderGreetingStickerReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgStickerItem1, @NonNull AppCompatImageView imgStickerItem2,
      @NonNull LinearLayout layoutSendSticker, @NonNull RelativeLayout layoutSticker1,
      @NonNull RelativeLayout layoutSticker2, @NonNull RelativeLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageTextContent,
      @NonNull TextView txtTouchToPreview1, @NonNull TextView txtTouchToPreview2) {
    this.rootView = rootView;
    this.imgStickerItem1 = imgStickerItem1;
    this.imgStickerItem2 = imgStickerItem2;
    this.layoutSendSticker = layoutSendSticker;
    this.layoutSticker1 = layoutSticker1;
    this.layoutSticker2 = layoutSticker2;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
    this.txtTouchToPreview1 = txtTouchToPreview1;
    this.txtTouchToPreview2 = txtTouchToPreview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static HolderGreetingStickerReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGreetingStickerReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only borrows the parent's layout
    // params. The addView below then does the attaching; it dereferences parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_greeting_sticker_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGreetingStickerReceivedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the order listed, so when several views are absent the error names the
    // earliest one. For example, with both preview labels missing, the message names
    // txt_touch_to_preview_1.
    missingId: {
      id = AppResources.id.img_sticker_item_1;
      AppCompatImageView imgStickerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerItem1 == null) {
        break missingId;
      }

      id = AppResources.id.img_sticker_item_2;
      AppCompatImageView imgStickerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerItem2 == null) {
        break missingId;
      }

      id = AppResources.id.layout_send_sticker;
      LinearLayout layoutSendSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendSticker == null) {
        break missingId;
      }

      id = AppResources.id.layout_sticker_1;
      RelativeLayout layoutSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker1 == null) {
        break missingId;
      }

      id = AppResources.id.layout_sticker_2;
      RelativeLayout layoutSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker2 == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      RelativeLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.message_text_content;
      TextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.txt_touch_to_preview_1;
      TextView txtTouchToPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToPreview1 == null) {
        break missingId;
      }

      id = AppResources.id.txt_touch_to_preview_2;
      TextView txtTouchToPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToPreview2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new HolderGreetingStickerReceivedBinding((LinearLayout) rootView, imgStickerItem1,
          imgStickerItem2, layoutSendSticker, layoutSticker1, layoutSticker2,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageTextContent, txtTouchToPreview1, txtTouchToPreview2);
    }
    // getResourceName gives a package:id/entry string for the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
