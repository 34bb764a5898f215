/*
 * Binds the holder_file_full_received layout, a LinearLayout root holding twelve child views. They
 * include three image views, TextViews for the file name and time, a retry ImageButton, a
 * ProgressLoading view and a RoundLinearLayout. inflate creates the layout using the parent's
 * params without attaching it, adds it when asked, and hands the root to bind. bind resolves every
 * id in a fixed order and throws a NullPointerException naming the first absent one. Otherwise it
 * passes all twelve views to the private constructor, and the final fields then stay fixed for the
 * binding's lifetime.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderFileFullReceivedBinding implements ViewBinding {
  /**
   * This field keeps its concrete LinearLayout type, so getRoot can return it without a cast.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutMessageStatus;

  public final LinearLayout messageDetailContentLayout;

  public final AppCompatImageView messageDetailFileItemAttachment;

  public final RoundedImageView messageDetailFileItemContent;

  public final TextView messageDetailFileItemFileName;

  public final RelativeLayout messageDetailFileLoading;

  public final ProgressLoading messageDetailFileLoadingProgress;

  public final RoundLinearLayout messageReceivedBorderBgr;

  public final ImageButton messageRetry;

  public final LinearLayout messageSeparatorLayout;

  public final AppCompatImageView messageStatus;

  public final TextView messageTime;

  /**
   * The constructor is private, so every instance comes from bind and has all twelve views
   * non-null.
   */
  private HolderFileFullReceivedBinding(LinearLayout rootView,
      LinearLayout layoutMessageStatus, LinearLayout messageDetailContentLayout,
      AppCompatImageView messageDetailFileItemAttachment,
      RoundedImageView messageDetailFileItemContent,
      TextView messageDetailFileItemFileName, RelativeLayout messageDetailFileLoading,
      ProgressLoading messageDetailFileLoadingProgress,
      RoundLinearLayout messageReceivedBorderBgr, ImageButton messageRetry,
      LinearLayout messageSeparatorLayout, AppCompatImageView messageStatus,
      TextView messageTime) {
    this.rootView = rootView;
    this.layoutMessageStatus = layoutMessageStatus;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemAttachment = messageDetailFileItemAttachment;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileItemFileName = messageDetailFileItemFileName;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageDetailFileLoadingProgress = messageDetailFileLoadingProgress;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageRetry = messageRetry;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFileFullReceivedBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // comes back unattached, free to be added anywhere later.
    return inflate(inflater, null, false);
  }

  public static HolderFileFullReceivedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the XML layout params while deferring
    // attachment, so the view is added once at most.
    View root = inflater.inflate(R.layout.holder_file_full_received, parent, false);
    // If the flag is true, the parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind either returns a binding with every view found or throws; callers never receive a partly
   * filled binding.
   */
  public static HolderFileFullReceivedBinding bind(View rootView) {
    // id holds the last looked-up view, so the error names the missing one.
    int id;
    // Breaking out skips the constructor and falls through to the error with id naming the failed
    // lookup. For example, if message_retry, the ninth id, is absent, the eight before it were
    // found and the three after it never run.
    missingId: {
      id = R.id.layout_message_status;
      // Each cast assumes the XML declares that widget type or a subclass; a different type throws
      // ClassCastException rather than the named error.
      LinearLayout layoutMessageStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }

      id = R.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_detail_file_item_attachment;
      AppCompatImageView messageDetailFileItemAttachment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemAttachment == null) {
        break missingId;
      }

      id = R.id.message_detail_file_item_content;
      RoundedImageView messageDetailFileItemContent = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = R.id.message_detail_file_item_file_name;
      TextView messageDetailFileItemFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemFileName == null) {
        break missingId;
      }

      id = R.id.message_detail_file_loading;
      RelativeLayout messageDetailFileLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoading == null) {
        break missingId;
      }

      id = R.id.message_detail_file_loading_progress;
      // ProgressLoading is an app view class, so the layout must declare that class or a subclass
      // for this cast to hold.
      ProgressLoading messageDetailFileLoadingProgress = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoadingProgress == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_retry;
      ImageButton messageRetry = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (messageRetry == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_status;
      AppCompatImageView messageStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root of the wrong type is
      // reported only when every child is present.
      return new HolderFileFullReceivedBinding((LinearLayout) rootView, layoutMessageStatus,
          messageDetailContentLayout, messageDetailFileItemAttachment, messageDetailFileItemContent,
          messageDetailFileItemFileName, messageDetailFileLoading, messageDetailFileLoadingProgress,
          messageReceivedBorderBgr, messageRetry, messageSeparatorLayout, messageStatus,
          messageTime);
    }
    // The name has the package:type/entry form, such as an id/message_time entry when the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
