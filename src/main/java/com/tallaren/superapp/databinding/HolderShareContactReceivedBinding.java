/*
 * Inflates the holder_share_contact_received layout and holds typed references to eight of its
 * child views beside the LinearLayout root. Both inflate overloads end in bind. bind resolves
 * every child by id and calls the private constructor only when all of them exist, so no returned
 * instance has a null field. A missing child means no instance is created, and a
 * NullPointerException naming that id is thrown instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderShareContactReceivedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. bind casts the given view to this type, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageTextContent;

  @NonNull
  public final AppCompatImageView shareContactThumb;

  @NonNull
  public final TextView tvwContactNumber;

  private HolderShareContactReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageTextContent,
      @NonNull AppCompatImageView shareContactThumb, @NonNull TextView tvwContactNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutContent = layoutContent;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageTextContent = messageTextContent;
    this.shareContactThumb = shareContactThumb;
    this.tvwContactNumber = tvwContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareContactReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareContactReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. parent only supplies layout params, and
    // attaching happens below. This way bind receives the layout's own root rather than the parent
    // that a true flag would return.
    View root = inflater.inflate(AppResources.layout.holder_share_contact_received, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareContactReceivedBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing id. The block
    // ends in a return, so code after it runs only after a break.
    missingId: {
      id = AppResources.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      // Typed RelativeLayout here, while the send contact binding types this id as LinearLayout.
      // findChildViewById takes its type from the assignment, so a view of another class throws
      // ClassCastException rather than yielding null.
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

      id = AppResources.id.share_contact_thumb;
      AppCompatImageView shareContactThumb = ViewBindings.findChildViewById(rootView, id);
      if (shareContactThumb == null) {
        break missingId;
      }

      id = AppResources.id.tvw_contact_number;
      TextView tvwContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvwContactNumber == null) {
        break missingId;
      }

      return new HolderShareContactReceivedBinding((LinearLayout) rootView, cardView, layoutContent,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          messageTextContent, shareContactThumb, tvwContactNumber);
    }
    // If both card_view and tvw_contact_number are absent, only card_view is named. Its lookup
    // runs first, and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
