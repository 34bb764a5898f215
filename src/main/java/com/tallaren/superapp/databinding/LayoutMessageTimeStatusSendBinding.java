/*
 * Binds the time-and-status row for sent messages, with the same view ids and types as the receive
 * variant but inflated from its own layout resource. Control runs from inflate into bind, which
 * reads the root as the status layout and then looks up the retry button, status image and time
 * text, building the binding only when each of them exists.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutMessageTimeStatusSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: it aliases rootView, cast in bind.
   */
  @NonNull
  public final LinearLayout layoutMessageStatus;

  @NonNull
  public final ImageButton messageRetry;

  @NonNull
  public final AppCompatImageView messageStatus;

  @NonNull
  public final TextView messageTime;

  private LayoutMessageTimeStatusSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMessageStatus, @NonNull ImageButton messageRetry,
      @NonNull AppCompatImageView messageStatus, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.layoutMessageStatus = layoutMessageStatus;
    this.messageRetry = messageRetry;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTimeStatusSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTimeStatusSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root view, not the parent, comes back for binding; addView
    // below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_message_time_status_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTimeStatusSendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      // Because the root doubles as layoutMessageStatus, it is never reported missing; a root of
      // another type fails this cast with ClassCastException instead.
      LinearLayout layoutMessageStatus = (LinearLayout) rootView;

      id = AppResources.id.message_retry;
      ImageButton messageRetry = ViewBindings.findChildViewById(rootView, id);
      if (messageRetry == null) {
        break missingId;
      }

      id = AppResources.id.message_status;
      AppCompatImageView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = AppResources.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      return new LayoutMessageTimeStatusSendBinding((LinearLayout) rootView, layoutMessageStatus,
          messageRetry, messageStatus, messageTime);
    }
    // getResourceName resolves the failed id to its full name, for example one ending in
    // message_time when the time view is absent while the retry button and status image are
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
