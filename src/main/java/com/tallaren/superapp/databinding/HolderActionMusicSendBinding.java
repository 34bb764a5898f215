/*
 * Binds the holder_action_music_send layout, rooted at a LinearLayout, to six typed child
 * references. Inflate builds the tree and passes its root to bind. Bind resolves each id in order,
 * throws on the first absent one, and otherwise builds the binding through the private
 * constructor. It shares five ids with HolderActionMusicReceivedBinding and adds
 * message_sms_notice, but casts message_detail_content_layout to RelativeLayout here instead of
 * LinearLayout.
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

public final class HolderActionMusicSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout here, unlike the LinearLayout with the same id in
   * HolderActionMusicReceivedBinding; bind casts to this type.
   */
  @NonNull
  public final RelativeLayout messageDetailContentLayout;

  @NonNull
  public final ImageButton messageGiftCrbt;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageShareShareMusicSendTitle;

  /**
   * The only field with no counterpart in HolderActionMusicReceivedBinding, so it is also the last
   * lookup bind performs.
   */
  @NonNull
  public final TextView messageSmsNotice;

  /**
   * Private, so every instance holds six child views that bind has already found.
   */
  private HolderActionMusicSendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageDetailContentLayout, @NonNull ImageButton messageGiftCrbt,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout,
      @NonNull TextView messageShareShareMusicSendTitle, @NonNull TextView messageSmsNotice) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageGiftCrbt = messageGiftCrbt;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageShareShareMusicSendTitle = messageShareShareMusicSendTitle;
    this.messageSmsNotice = messageSmsNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActionMusicSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderActionMusicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root instead of the parent, which keeps the
    // LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.holder_action_music_send, parent, false);
    // This path needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderActionMusicSendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // Every null lookup breaks to the throw below; only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.message_detail_content_layout;
      RelativeLayout messageDetailContentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.message_sms_notice;
      // If every earlier id is present and only message_sms_notice is absent, the break here makes
      // the error name message_sms_notice.
      TextView messageSmsNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new HolderActionMusicSendBinding((LinearLayout) rootView, messageDetailContentLayout,
          messageGiftCrbt, messageReceivedBorderBgr, messageSeparatorLayout,
          messageShareShareMusicSendTitle, messageSmsNotice);
    }
    // id still holds the lookup that failed, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
