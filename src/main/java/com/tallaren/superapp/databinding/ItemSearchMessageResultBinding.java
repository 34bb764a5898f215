/*
 * Binds one message search-result row with seven child views: an avatar FrameLayout, a circular
 * avatar image with an avatar text view, a content LinearLayout, an EllipsisTextView and two text
 * views. inflate builds the row from its layout resource and calls bind. bind looks up the seven
 * IDs in a fixed order and constructs the holder only when every lookup succeeds. A missing view
 * ends the lookups at once and raises NullPointerException carrying that view's resource name, so
 * dropping or renaming an ID in the layout fails on the first bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchMessageResultBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the row, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  @NonNull
  public final CircleImageView messageRowReceiverAvatar;

  @NonNull
  public final TextView messageRowReceiverAvatarText;

  @NonNull
  public final LinearLayout messsageContentLayout;

  @NonNull
  public final EllipsisTextView threadLastContent;

  @NonNull
  public final TextView threadLastTime;

  @NonNull
  public final TextView threadName;

  /**
   * Takes the root and the seven children in the same order bind finds them. It is private so
   * callers cannot pass views that were never null-checked.
   */
  private ItemSearchMessageResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutThreadAvatar, @NonNull CircleImageView messageRowReceiverAvatar,
      @NonNull TextView messageRowReceiverAvatarText,
      @NonNull LinearLayout messsageContentLayout, @NonNull EllipsisTextView threadLastContent,
      @NonNull TextView threadLastTime, @NonNull TextView threadName) {
    this.rootView = rootView;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.messageRowReceiverAvatar = messageRowReceiverAvatar;
    this.messageRowReceiverAvatarText = messageRowReceiverAvatarText;
    this.messsageContentLayout = messsageContentLayout;
    this.threadLastContent = threadLastContent;
    this.threadLastTime = threadLastTime;
    this.threadName = threadName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMessageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the row is inflated without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMessageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // left to the check below, which keeps root pointing at the row itself.
    View root = inflater.inflate(AppResources.layout.item_search_message_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMessageResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar;
      // Each cast assumes the view with that ID has the declared type; a different widget class
      // under the same ID throws ClassCastException.
      CircleImageView messageRowReceiverAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatar == null) {
        break missingId;
      }

      id = AppResources.id.message_row_receiver_avatar_text;
      TextView messageRowReceiverAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowReceiverAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.messsage_content_layout;
      LinearLayout messsageContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messsageContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.thread_last_content;
      EllipsisTextView threadLastContent = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (threadLastContent == null) {
        break missingId;
      }

      id = AppResources.id.thread_last_time;
      TextView threadLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadLastTime == null) {
        break missingId;
      }

      id = AppResources.id.thread_name;
      TextView threadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout.
      return new ItemSearchMessageResultBinding((RelativeLayout) rootView, layoutThreadAvatar,
          messageRowReceiverAvatar, messageRowReceiverAvatarText, messsageContentLayout,
          threadLastContent, threadLastTime, threadName);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message. Only the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
