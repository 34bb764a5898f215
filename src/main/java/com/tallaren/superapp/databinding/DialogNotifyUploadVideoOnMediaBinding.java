/*
 * Binds the upload-video notice layout: a LinearLayout root holding a checkbox, a title, a
 * message, and positive and negative texts. inflate loads dialog_notify_upload_video_on_media and
 * calls bind. bind resolves each of the five children by id and builds the binding only if all are
 * found; otherwise it throws with the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogNotifyUploadVideoOnMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned as is; nothing here reads or sets its checked state.
   */
  @NonNull
  public final CheckBox checkboxSayAgain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DialogNotifyUploadVideoOnMediaBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSayAgain, @NonNull TextView tvMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkboxSayAgain = checkboxSayAgain;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached.
   */
  @NonNull
  public static DialogNotifyUploadVideoOnMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyUploadVideoOnMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_notify_upload_video_on_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyUploadVideoOnMediaBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Order is checkbox_say_again, tv_message, tv_negative, tv_positive, tv_title; a layout
    // missing only tv_positive and tv_title fails on tv_positive.
    missingId: {
      id = AppResources.id.checkbox_say_again;
      CheckBox checkboxSayAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSayAgain == null) {
        break missingId;
      }

      id = AppResources.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = AppResources.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogNotifyUploadVideoOnMediaBinding((LinearLayout) rootView, checkboxSayAgain,
          tvMessage, tvNegative, tvPositive, tvTitle);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
