/*
 * Binds the views of the holder_search_message_notifi layout, a message row with an avatar, a
 * thumbnail, text content, a time, a retry button and two deep-link buttons, to typed fields.
 * inflate builds the view tree and hands it to bind. bind looks up thirteen required children in a
 * fixed order and throws on the first one missing, naming its resource. Only after every lookup
 * succeeds does bind cast the root to RelativeLayout and build the instance through the private
 * constructor. No public field exposes the root; callers get it through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderSearchMessageNotifiBinding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind. getRoot returns it so callers can use it as
   * the holder's item view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDeepLinkLayout;

  @NonNull
  public final TextView btnDeepLinkLeft;

  @NonNull
  public final TextView btnDeepLinkRight;

  @NonNull
  public final AppCompatImageView ivThumbNotify;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final CircleImageView messageNotificationImageThumb;

  @NonNull
  public final RelativeLayout messageReceivedBorderBgr;

  @NonNull
  public final ImageButton messageRetry;

  @NonNull
  public final CircleImageView messageRowReceiverAvatar;

  @NonNull
  public final TextView messageRowReceiverAvatarText;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  @NonNull
  public final TextView messageTime;

  /**
   * Private, so every instance comes from bind, and every field is already known to be non-null
   * when it is set.
   */
  private HolderSearchMessageNotifiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDeepLinkLayout, @NonNull TextView btnDeepLinkLeft,
      @NonNull TextView btnDeepLinkRight, @NonNull AppCompatImageView ivThumbNotify,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull CircleImageView messageNotificationImageThumb,
      @NonNull RelativeLayout messageReceivedBorderBgr, @NonNull ImageButton messageRetry,
      @NonNull CircleImageView messageRowReceiverAvatar,
      @NonNull TextView messageRowReceiverAvatarText,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull EmoTextViewListChat messageTextContent, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.btnDeepLinkLayout = btnDeepLinkLayout;
    this.btnDeepLinkLeft = btnDeepLinkLeft;
    this.btnDeepLinkRight = btnDeepLinkRight;
    this.ivThumbNotify = ivThumbNotify;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageNotificationImageThumb = messageNotificationImageThumb;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageRetry = messageRetry;
    this.messageRowReceiverAvatar = messageRowReceiverAvatar;
    this.messageRowReceiverAvatarText = messageRowReceiverAvatarText;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchMessageNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchMessageNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params; attach is false here, and
    // the optional attach is done by hand below. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.holder_search_message_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchMessageNotifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw at the end, with id left set to the id
    // that failed.
    missingId: {
      id = R.id.btn_deep_link_layout;
      LinearLayout btnDeepLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkLayout == null) {
        break missingId;
      }

      id = R.id.btn_deep_link_left;
      TextView btnDeepLinkLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkLeft == null) {
        break missingId;
      }

      id = R.id.btn_deep_link_right;
      TextView btnDeepLinkRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkRight == null) {
        break missingId;
      }

      // This id is spelled in camelCase while the others are snake_case, so the layout must
      // declare it with exactly this spelling, or this lookup fails.
      id = R.id.ivThumbNotify;
      AppCompatImageView ivThumbNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNotify == null) {
        break missingId;
      }

      id = R.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_notification_image_thumb;
      CircleImageView messageNotificationImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationImageThumb == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RelativeLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_retry;
      ImageButton messageRetry = ViewBindings.findChildViewById(rootView, id);
      if (messageRetry == null) {
        break missingId;
      }

      id = R.id.message_row_receiver_avatar;
      CircleImageView messageRowReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.message_row_receiver_avatar_text;
      TextView messageRowReceiverAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatarText == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_text_content;
      EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups. A root of the wrong type throws
      // ClassCastException only when every child was found.
      return new HolderSearchMessageNotifiBinding((RelativeLayout) rootView, btnDeepLinkLayout,
          btnDeepLinkLeft, btnDeepLinkRight, ivThumbNotify, messageDetailContentLayout,
          messageNotificationImageThumb, messageReceivedBorderBgr, messageRetry,
          messageRowReceiverAvatar, messageRowReceiverAvatarText, messageSeparatorLayout,
          messageTextContent, messageTime);
    }
    // For example, if message_retry is the first lookup that returns null, id still equals
    // R.id.message_retry, so the exception names that resource and the five lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
