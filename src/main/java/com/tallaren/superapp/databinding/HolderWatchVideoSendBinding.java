/*
 * Gives typed access to a LinearLayout root and five child views of the holder_watch_video_send
 * layout. It resolves the same ids as HolderWatchVideoReceivedBinding, including
 * message_received_border_bgr, plus message_sms_notice. inflate builds the view tree and calls
 * bind. bind finds each child by id and either returns a complete binding or throws naming the
 * first absent view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderWatchVideoSendBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  /**
   * The one view this binding has beyond HolderWatchVideoReceivedBinding; the send layout must
   * contain it, or bind throws.
   */
  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final TextView tvwTitleWatchVideo;

  /**
   * Reached only from bind, with every reference already checked for null.
   */
  private HolderWatchVideoSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull TextView tvwTitleWatchVideo) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.tvwTitleWatchVideo = tvwTitleWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same root object that bind received.
    return rootView;
  }

  @NonNull
  public static HolderWatchVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWatchVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so below on request, with parent
    // required to be non-null in that case.
    View root = inflater.inflate(AppResources.layout.holder_watch_video_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWatchVideoSendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still naming that view. Lookups run in a fixed order, so
    // with several views missing, the earliest one in this order is reported.
    missingId: {
      id = AppResources.id.message_detail_content_layout;
      // Only descendants of rootView are searched; a missing id gives null.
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

      id = AppResources.id.message_sms_notice;
      TextView messageSmsNotice = ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_watch_video;
      TextView tvwTitleWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleWatchVideo == null) {
        break missingId;
      }

      // All five lookups succeeded.
      return new HolderWatchVideoSendBinding((LinearLayout) rootView, messageDetailContentLayout,
          messageReceivedBorderBgr, messageSeparatorLayout, messageSmsNotice, tvwTitleWatchVideo);
    }
    // A readable resource name is used in the message instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
