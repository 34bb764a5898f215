/*
 * Wraps the notification dialog, whose root is a CardView, with typed fields for cancel and
 * continue text buttons, close and cover images, and title and message texts. inflate loads
 * dialog_notification and passes the root to bind, which finds each child by id and throws on the
 * first one absent. cvDialog is the root itself, so it and getRoot return the same CardView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnContinue;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final CardView cvDialog;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNotificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnContinue,
      @NonNull CardView cvDialog, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cvDialog = cvDialog;
    this.imgClose = imgClose;
    this.ivCover = ivCover;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the caller places getRoot wherever it is needed.
   */
  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Lookups follow field order: btn_cancel, btn_continue, img_close, iv_cover, tvMessage,
    // tvTitle. id holds the one that failed.
    missingId: {
      id = AppResources.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById looks only at descendants and would
      // never return it. This step has no id and cannot break out, but it throws
      // ClassCastException if the root is not a CardView.
      CardView cvDialog = (CardView) rootView;

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cvDialog are passed as two arguments but refer to the same CardView.
      return new DialogNotificationBinding((CardView) rootView, btnCancel, btnContinue, cvDialog,
          imgClose, ivCover, tvMessage, tvTitle);
    }
    // Names the first id not found; for example, tvTitle if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
