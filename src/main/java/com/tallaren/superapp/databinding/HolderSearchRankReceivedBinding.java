/*
 * Gives typed access to the holder_search_rank_received layout, whose root is a RelativeLayout
 * holding an invite button, two LinearLayout containers, a RoundLinearLayout and an
 * EmoTextViewListChat text view. Both inflate overloads create the layout and hand its root to
 * bind. bind resolves all five children in turn and throws naming the first one absent. Unlike the
 * ConstraintLayout bindings, the root is exposed only through getRoot, with no public root field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EmoTextViewListChat;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderSearchRankReceivedBinding implements ViewBinding {
  /**
   * The only reference to the root. It is private, and callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInviteFriend;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final EmoTextViewListChat messageTextContent;

  /**
   * messageDetailContentLayout and messageSeparatorLayout are both LinearLayout, so bind must pass
   * them in this order. A swap would compile and bind the wrong views.
   */
  private HolderSearchRankReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInviteFriend, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull EmoTextViewListChat messageTextContent) {
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static HolderSearchRankReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchRankReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the call returns the layout root rather than parent. parent only
    // supplies layout params, and attaching is left to addView.
    View root = inflater.inflate(AppResources.layout.holder_search_rank_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds btn_invite_friend, message_detail_content_layout, message_received_border_bgr,
   * message_separator_layout and message_text_content in that order. The root cast happens only in
   * the final constructor call, so the root is type-checked after all five lookups succeed.
   */
  @NonNull
  public static HolderSearchRankReceivedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.btn_invite_friend;
      Button btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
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
      EmoTextViewListChat messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout. This is checked only
      // once every child has been found.
      return new HolderSearchRankReceivedBinding((RelativeLayout) rootView, btnInviteFriend,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageTextContent);
    }
    // id holds the failed lookup. For example, if the button and both first layouts are present
    // but message_separator_layout is not, that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
