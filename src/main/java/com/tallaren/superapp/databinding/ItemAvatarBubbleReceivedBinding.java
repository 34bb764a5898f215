/*
 * Gives typed, final access to the views of the item_avatar_bubble_received layout. Both inflate
 * overloads inflate the layout and hand its root to bind, which finds each required child by ID
 * and builds the instance; bind can also be called on a root inflated elsewhere. The top-level
 * RelativeLayout is held both as the private root returned by getRoot and as the public
 * layoutInfoReceived. If any child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarBubbleReceivedBinding implements ViewBinding {
  /**
   * Same object as layoutInfoReceived, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutInfoReceived;

  @NonNull
  public final CircleImageView messageRowReceiverAvatar;

  @NonNull
  public final FrameLayout messageRowReceiverAvatarLayout;

  @NonNull
  public final TextView messageRowReceiverAvatarText;

  @NonNull
  public final EllipsisTextView textviewSenderName;

  private ItemAvatarBubbleReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutInfoReceived,
      @NonNull CircleImageView messageRowReceiverAvatar,
      @NonNull FrameLayout messageRowReceiverAvatarLayout,
      @NonNull TextView messageRowReceiverAvatarText,
      @NonNull EllipsisTextView textviewSenderName) {
    this.rootView = rootView;
    this.layoutInfoReceived = layoutInfoReceived;
    this.messageRowReceiverAvatar = messageRowReceiverAvatar;
    this.messageRowReceiverAvatarLayout = messageRowReceiverAvatarLayout;
    this.messageRowReceiverAvatarText = messageRowReceiverAvatarText;
    this.textviewSenderName = textviewSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBubbleReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached,
    // so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBubbleReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false stops it from
    // attaching, so the returned view is this layout's own top view rather than parent.
    View root = inflater.inflate(AppResources.layout.item_avatar_bubble_received, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBubbleReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so there is no lookup or null check; the cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout layoutInfoReceived = (RelativeLayout) rootView;
      id = AppResources.id.message_row_receiver_avatar;
      // Each lookup runs only after the previous one succeeded, so if both this view and
      // textview_sender_name were absent, only this ID would be reported.
      CircleImageView messageRowReceiverAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatar == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar_layout;
      FrameLayout messageRowReceiverAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatarLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar_text;
      TextView messageRowReceiverAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.textview_sender_name;
      EllipsisTextView textviewSenderName = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewSenderName == null) {
        break missingId;
      }

      return new ItemAvatarBubbleReceivedBinding((RelativeLayout) rootView, layoutInfoReceived,
          messageRowReceiverAvatar, messageRowReceiverAvatarLayout, messageRowReceiverAvatarText,
          textviewSenderName);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
