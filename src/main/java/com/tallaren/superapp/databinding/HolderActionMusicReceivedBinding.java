/*
 * Binds the holder_action_music_received layout, rooted at a RelativeLayout, to five typed child
 * references. Inflate builds the tree and passes its root to bind, which looks the children up by
 * id and throws on the first absent one, or else constructs the binding.
 * HolderActionMusicSendBinding uses the same ids, but there message_detail_content_layout is a
 * RelativeLayout and the root is a LinearLayout. Binding either class to the other's layout
 * therefore fails with ClassCastException.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderActionMusicReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cast to LinearLayout in bind, so a different container under this id throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final ImageButton messageGiftCrbt;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageShareShareMusicSendTitle;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private HolderActionMusicReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageDetailContentLayout, @NonNull ImageButton messageGiftCrbt,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull TextView messageShareShareMusicSendTitle) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageGiftCrbt = messageGiftCrbt;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageShareShareMusicSendTitle = messageShareShareMusicSendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActionMusicReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderActionMusicReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root that bind needs; the parent only provides layout
    // parameters here.
    View root = inflater.inflate(R.layout.holder_action_music_received, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderActionMusicReceivedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // A failed lookup breaks to the shared throw below, with id left on the view that was missing.
    missingId: {
      id = R.id.message_detail_content_layout;
      // Searches below rootView, not rootView itself, so a root without children yields null and
      // the error names this id.
      LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_gift_crbt;
      ImageButton messageGiftCrbt = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (messageGiftCrbt == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_share_share_music_send_title;
      TextView messageShareShareMusicSendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageShareShareMusicSendTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all five lookups have
      // succeeded.
      return new HolderActionMusicReceivedBinding((RelativeLayout) rootView,
          messageDetailContentLayout, messageGiftCrbt, messageReceivedBorderBgr,
          messageSeparatorLayout, messageShareShareMusicSendTitle);
    }
    // getResourceName expands the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
