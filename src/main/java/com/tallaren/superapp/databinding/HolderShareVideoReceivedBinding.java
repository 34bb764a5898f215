/*
 * Inflates the holder_share_video_received layout and binds thirteen of its child views beside the
 * LinearLayout root. They cover play controls, media info texts, a loading area with a
 * ProgressWheel, and a RoundedImageView content image. Both inflate overloads end in bind, which
 * resolves the children by id in a fixed order and builds the binding through the private
 * constructor only when all thirteen are present. Fields are final and assigned once, so an
 * instance's references never change or become null. A missing child instead ends bind with a
 * NullPointerException naming its id.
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
import com.tallaren.superapp.ui.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderShareVideoReceivedBinding implements ViewBinding {
  /**
   * Private root of type LinearLayout, returned by getRoot. bind produces it by casting the given
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPlayVideo;

  @NonNull
  public final RelativeLayout infoMedia;

  @NonNull
  public final RelativeLayout layoutPlayVideo;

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
  public final ProgressWheel progressLoading;

  @NonNull
  public final TextView txtMediaDuration;

  @NonNull
  public final TextView txtMediaSize;

  /**
   * Private, so an instance can only be obtained through bind or the inflate overloads. That
   * guarantees all thirteen arguments were checked non-null before this runs.
   */
  private HolderShareVideoReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPlayVideo, @NonNull RelativeLayout infoMedia,
      @NonNull RelativeLayout layoutPlayVideo, @NonNull LinearLayout messageDetailContentLayout,
      @NonNull AppCompatImageView messageDetailFileItemAttachment,
      @NonNull RoundedImageView messageDetailFileItemContent,
      @NonNull TextView messageDetailFileItemFileName,
      @NonNull RelativeLayout messageDetailFileLoading,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull ProgressWheel progressLoading,
      @NonNull TextView txtMediaDuration, @NonNull TextView txtMediaSize) {
    this.rootView = rootView;
    this.imgPlayVideo = imgPlayVideo;
    this.infoMedia = infoMedia;
    this.layoutPlayVideo = layoutPlayVideo;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemAttachment = messageDetailFileItemAttachment;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileItemFileName = messageDetailFileItemFileName;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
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
  public static HolderShareVideoReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShareVideoReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the layout
    // root that bind needs. A non-null parent still provides the root's layout params.
    View root = inflater.inflate(AppResources.layout.holder_share_video_received, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShareVideoReceivedBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Across the thirteen sequential lookups, each null check breaks out of this block, leaving id
    // at the failed lookup. Only the final return exits normally.
    missingId: {
      id = AppResources.id.img_play_video;
      AppCompatImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = AppResources.id.info_media;
      RelativeLayout infoMedia = ViewBindings.findChildViewById(rootView, id);
      if (infoMedia == null) {
        break missingId;
      }

      id = AppResources.id.layout_play_video;
      RelativeLayout layoutPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVideo == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_attachment;
      AppCompatImageView messageDetailFileItemAttachment =
          ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemAttachment == null) {
        break missingId;
      }

      id = AppResources.id.message_detail_file_item_content;
      // Typed with the RoundedImageView library class. The found view is cast on assignment, so a
      // plain image view in the layout throws ClassCastException instead of breaking out.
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

      id = AppResources.id.progress_loading;
      // Must be a ProgressWheel or a subclass in the layout, for the same cast reason as the typed
      // lookups above.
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
      // Last lookup. If only txt_media_size is missing, all twelve earlier views are found before
      // binding fails on this one.
      TextView txtMediaSize = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaSize == null) {
        break missingId;
      }

      // All thirteen views are known non-null here. The cast of rootView comes last, so a
      // non-LinearLayout root throws ClassCastException only after every child lookup succeeded.
      return new HolderShareVideoReceivedBinding((LinearLayout) rootView, imgPlayVideo, infoMedia,
          layoutPlayVideo, messageDetailContentLayout, messageDetailFileItemAttachment,
          messageDetailFileItemContent, messageDetailFileItemFileName, messageDetailFileLoading,
          messageReceivedBorderBgr, messageSeparatorLayout, progressLoading, txtMediaDuration,
          txtMediaSize);
    }
    // Example: if img_play_video and txt_media_size are both absent, the message names
    // img_play_video, the first lookup, and never reaches the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
