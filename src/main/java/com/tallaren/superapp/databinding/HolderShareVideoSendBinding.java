/*
 * Gives typed access to the views of the holder_share_video_send layout, so callers use fields
 * instead of repeated id lookups. A caller can inflate the layout, which then passes the new tree
 * to bind, or can pass an already inflated tree straight to bind. bind looks up fourteen
 * descendant views in a fixed order and builds an instance only if every one is found. Otherwise
 * it throws before any instance exists, so a returned binding never has a null field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderShareVideoSendBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given to that type. It is private and
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has already
   * checked, so none is null on a constructed binding.
   */
  @NonNull
  public final AppCompatImageView imgPlayVideo;

  @NonNull
  public final RelativeLayout infoMedia;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final AppCompatImageView messageDetailFileItemAttachment;

  @NonNull
  public final RoundedImageView messageDetailFileItemContent;

  @NonNull
  public final TextView messageDetailFileItemFileName;

  @NonNull
  public final RelativeLayout messageDetailFileLoading;

  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView messageSmsNotice;

  @NonNull
  public final ProgressLoading progress;

  @NonNull
  public final ProgressWheel progressLoading;

  @NonNull
  public final TextView txtMediaDuration;

  @NonNull
  public final TextView txtMediaSize;

  /**
   * Private so that bind is the only way to create an instance. Arguments come in field order and
   * must all be non-null results of bind's lookups.
   */
  private HolderShareVideoSendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPlayVideo, @NonNull RelativeLayout infoMedia,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemAttachment,
      @NonNull RoundedImageView messageDetailFileItemContent,
      @NonNull TextView messageDetailFileItemFileName,
      @NonNull RelativeLayout messageDetailFileLoading,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView messageSmsNotice,
      @NonNull ProgressLoading progress, @NonNull ProgressWheel progressLoading,
      @NonNull TextView txtMediaDuration, @NonNull TextView txtMediaSize) {
    this.rootView = rootView;
    this.imgPlayVideo = imgPlayVideo;
    this.infoMedia = infoMedia;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemAttachment = messageDetailFileItemAttachment;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileItemFileName = messageDetailFileItemFileName;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.progress = progress;
    this.progressLoading = progressLoading;
    this.txtMediaDuration = txtMediaDuration;
    this.txtMediaSize = txtMediaSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShareVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams built from a container, and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareVideoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build LayoutParams for the root. attachToRoot stays false so
    // that attaching is a separate step below.
    View root = inflater.inflate(AppResources.layout.holder_share_video_send, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it. The
      // view is added before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareVideoSendBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, to the error path
    // below. Reaching the return means all fourteen views were found.
    missingId: {
      id = AppResources.id.img_play_video;
      // The lookup searches below rootView. A view of another class under this id fails with
      // ClassCastException at the assignment instead of yielding null.
      AppCompatImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = AppResources.id.info_media;
      RelativeLayout infoMedia = ViewBindings.findChildViewById(rootView, id);
      if (infoMedia == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_attachment;
      AppCompatImageView messageDetailFileItemAttachment = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemAttachment == null) {
        break missingId;
      }

      // Example: if message_detail_file_item_content is absent, the first four lookups succeed and
      // id is left holding this id. The break skips the remaining nine lookups, and the exception
      // names this resource.
      id = AppResources.id.message_detail_file_item_content;
      RoundedImageView messageDetailFileItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_file_name;
      TextView messageDetailFileItemFileName = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemFileName == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_loading;
      RelativeLayout messageDetailFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoading == null) {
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

      id = AppResources.id.progress;
      ProgressLoading progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      ProgressWheel progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.txt_media_duration;
      TextView txtMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDuration == null) {
        break missingId;
      }

      id = AppResources.id.txt_media_size;
      TextView txtMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaSize == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails this cast only after
      // all lookups have succeeded.
      return new HolderShareVideoSendBinding((LinearLayout) rootView, imgPlayVideo, infoMedia,
          messageDetailContentLayout, messageDetailFileItemAttachment, messageDetailFileItemContent,
          messageDetailFileItemFileName, messageDetailFileLoading, messageReceivedBorderBgr,
          messageSeparatorLayout, messageSmsNotice, progress, progressLoading, txtMediaDuration,
          txtMediaSize);
    }
    // Reached only through a break, so id is always one of the ids assigned above. getResourceName
    // turns it into package:type/name form for the message. Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
