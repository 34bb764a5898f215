/*
 * Gives typed references to the views of the holder_message_notifi layout under a RelativeLayout
 * root: two deep-link buttons in a row, thumbnails and avatars, a retry button, a separator, the
 * message text and its time. Callers get a binding from either inflate overload or from bind on a
 * root they already have. bind looks up thirteen children in field order and stops at the first
 * absent one. It then throws an exception naming that view, and builds the holder only when none
 * is missing. The references are final and belong to the one view tree passed to bind.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderMessageNotifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Parent row for btnDeepLinkLeft and btnDeepLinkRight, which bind finds separately by their own
   * ids.
   */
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

  /**
   * A RelativeLayout below the root, separate from rootView. bind finds it by its own id,
   * message_received_border_bgr.
   */
  @NonNull
  public final RelativeLayout messageReceivedBorderBgr;

  /**
   * The only ImageButton here. A view of another class under message_retry fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton messageRetry;

  @NonNull
  public final CircleImageView messageRowReceiverAvatar;

  /**
   * A text view held apart from the circular avatar image under its own id.
   */
  @NonNull
  public final TextView messageRowReceiverAvatarText;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  /**
   * Typed as the app's EmoTextViewListChat, so a plain TextView under message_text_content would
   * fail the assignment in bind.
   */
  @NonNull
  public final EmoTextViewListChat messageTextContent;

  @NonNull
  public final TextView messageTime;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null.
   */
  private HolderMessageNotifiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDeepLinkLayout, @NonNull TextView btnDeepLinkLeft,
      @NonNull TextView btnDeepLinkRight, @NonNull AppCompatImageView ivThumbNotify,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull CircleImageView messageNotificationImageThumb,
      @NonNull RelativeLayout messageReceivedBorderBgr, @NonNull ImageButton messageRetry,
      @NonNull CircleImageView messageRowReceiverAvatar,
      @NonNull TextView messageRowReceiverAvatarText, @NonNull LinearLayout messageSeparatorLayout,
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

  /**
   * Returns the root with its RelativeLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root-level layout params cannot be built, and the view stays
   * detached.
   */
  @NonNull
  public static HolderMessageNotifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageNotifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds parent-matching layout params but returns the
    // layout's root, which bind needs. Attaching is left to the addView below.
    View root = inflater.inflate(AppResources.layout.holder_message_notifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMessageNotifiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent.
    // A missing btn_deep_link_right is reported only if btn_deep_link_layout and
    // btn_deep_link_left were both found.
    missingId: {
      id = AppResources.id.btn_deep_link_layout;
      LinearLayout btnDeepLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkLayout == null) {
        break missingId;
      }

      id = AppResources.id.btn_deep_link_left;
      TextView btnDeepLinkLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkLeft == null) {
        break missingId;
      }

      id = AppResources.id.btn_deep_link_right;
      TextView btnDeepLinkRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepLinkRight == null) {
        break missingId;
      }

      id = AppResources.id.ivThumbNotify;
      AppCompatImageView ivThumbNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbNotify == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_notification_image_thumb;
      // findChildViewById does not match rootView itself, so each id here must belong to a view
      // below the root.
      CircleImageView messageNotificationImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationImageThumb == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RelativeLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_retry;
      ImageButton messageRetry = ViewBindings.findChildViewById(rootView, id);
      if (messageRetry == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar;
      CircleImageView messageRowReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatar == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar_text;
      TextView messageRowReceiverAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_text_content;
      EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      id = AppResources.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a RelativeLayout for
      // this cast.
      return new HolderMessageNotifiBinding((RelativeLayout) rootView, btnDeepLinkLayout,
          btnDeepLinkLeft, btnDeepLinkRight, ivThumbNotify, messageDetailContentLayout,
          messageNotificationImageThumb, messageReceivedBorderBgr, messageRetry,
          messageRowReceiverAvatar, messageRowReceiverAvatarText, messageSeparatorLayout,
          messageTextContent, messageTime);
    }
    // A missing message_time, for example, gives a message ending in id/message_time, thrown as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
