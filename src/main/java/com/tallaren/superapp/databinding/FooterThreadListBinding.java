/*
 * Binds the footer_thread_list layout. It inflates the layout, or takes a root that is already
 * inflated, then looks up each required child view once and keeps it in a final field, so callers
 * skip repeated findViewById calls. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws an error naming the first view it could not find. The
 * root LinearLayout also serves as layoutBottomDialog, so that field and getRoot return the same
 * object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FooterThreadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPinThread;

  /**
   * This is the same object as rootView, because bind assigns it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout layoutBottomDialog;

  @NonNull
  public final LinearLayout llPinThread;

  @NonNull
  public final LinearLayout messageListFooterDelete;

  @NonNull
  public final LinearLayout messageListFooterHideThread;

  @NonNull
  public final LinearLayout messageListFooterMarkRead;

  @NonNull
  public final TextView tvTitlePin;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private FooterThreadListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPinThread, @NonNull LinearLayout layoutBottomDialog,
      @NonNull LinearLayout llPinThread, @NonNull LinearLayout messageListFooterDelete,
      @NonNull LinearLayout messageListFooterHideThread,
      @NonNull LinearLayout messageListFooterMarkRead, @NonNull TextView tvTitlePin) {
    this.rootView = rootView;
    this.ivPinThread = ivPinThread;
    this.layoutBottomDialog = layoutBottomDialog;
    this.llPinThread = llPinThread;
    this.messageListFooterDelete = messageListFooterDelete;
    this.messageListFooterHideThread = messageListFooterHideThread;
    this.messageListFooterMarkRead = messageListFooterMarkRead;
    this.tvTitlePin = tvTitlePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so the root's
    // layout_* attributes from the XML are dropped until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.footer_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterThreadListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw while id still holds
    // that view's resource id. For example, if llPinThread is absent, ivPinThread has already
    // passed and the error names llPinThread.
    missingId: {
      id = AppResources.id.ivPinThread;
      AppCompatImageView ivPinThread = ViewBindings.findChildViewById(rootView, id);
      if (ivPinThread == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root itself is cast here. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutBottomDialog = (LinearLayout) rootView;

      id = AppResources.id.llPinThread;
      LinearLayout llPinThread = ViewBindings.findChildViewById(rootView, id);
      if (llPinThread == null) {
        break missingId;
      }

      id = AppResources.id.message_list_footer_delete;
      LinearLayout messageListFooterDelete = ViewBindings.findChildViewById(rootView, id);
      if (messageListFooterDelete == null) {
        break missingId;
      }

      id = AppResources.id.message_list_footer_hide_thread;
      LinearLayout messageListFooterHideThread = ViewBindings.findChildViewById(rootView, id);
      if (messageListFooterHideThread == null) {
        break missingId;
      }

      id = AppResources.id.message_list_footer_mark_read;
      LinearLayout messageListFooterMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (messageListFooterMarkRead == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePin;
      TextView tvTitlePin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePin == null) {
        break missingId;
      }

      return new FooterThreadListBinding((LinearLayout) rootView, ivPinThread, layoutBottomDialog,
          llPinThread, messageListFooterDelete, messageListFooterHideThread,
          messageListFooterMarkRead, tvTitlePin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
