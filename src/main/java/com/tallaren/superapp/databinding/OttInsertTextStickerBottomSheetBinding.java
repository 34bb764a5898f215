/*
 * Gives typed access to the insert-text-sticker bottom sheet. inflate builds the layout and passes
 * its root to bind, which looks up eight required child views by id and, through the private
 * constructor, stores them in final fields next to the root ConstraintLayout that getRoot returns.
 * bind stops at the first missing view and throws a NullPointerException naming that view's
 * resource. Callers therefore get either a fully populated binding or an exception, never a
 * partial one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.edittext.autofit.AutoFitEditText;

public final class OttInsertTextStickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatImageView btnTextColor;

  @NonNull
  public final AppCompatImageView imvBtnClose;

  @NonNull
  public final AppCompatImageView imvBtnDone;

  @NonNull
  public final LinearLayout llSetText;

  @NonNull
  public final RecyclerView rcvTextColor;

  @NonNull
  public final RecyclerView rcvTextFont;

  @NonNull
  public final AutoFitEditText tvContent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
   */
  private OttInsertTextStickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnEdit, @NonNull AppCompatImageView btnTextColor,
      @NonNull AppCompatImageView imvBtnClose, @NonNull AppCompatImageView imvBtnDone,
      @NonNull LinearLayout llSetText, @NonNull RecyclerView rcvTextColor,
      @NonNull RecyclerView rcvTextFont, @NonNull AutoFitEditText tvContent) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnTextColor = btnTextColor;
    this.imvBtnClose = imvBtnClose;
    this.imvBtnDone = imvBtnDone;
    this.llSetText = llSetText;
    this.rcvTextColor = rcvTextColor;
    this.rcvTextFont = rcvTextFont;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttInsertTextStickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left detached, and the root's layout attributes have no container
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttInsertTextStickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind receives the layout root itself, while
    // passing parent still lets its layout params be generated. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.ott_insert_text_sticker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttInsertTextStickerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // block, id names the view that was missing.
    missingId: {
      id = AppResources.id.btn_edit;
      AppCompatTextView btnEdit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = AppResources.id.btn_text_color;
      AppCompatImageView btnTextColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      id = AppResources.id.imvBtnClose;
      AppCompatImageView imvBtnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBtnClose == null) {
        break missingId;
      }

      id = AppResources.id.imvBtnDone;
      AppCompatImageView imvBtnDone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvBtnDone == null) {
        break missingId;
      }

      id = AppResources.id.ll_set_text;
      LinearLayout llSetText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetText == null) {
        break missingId;
      }

      id = AppResources.id.rcv_text_color;
      RecyclerView rcvTextColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTextColor == null) {
        break missingId;
      }

      id = AppResources.id.rcv_text_font;
      RecyclerView rcvTextFont = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTextFont == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      AutoFitEditText tvContent = (AutoFitEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OttInsertTextStickerBottomSheetBinding((ConstraintLayout) rootView, btnEdit,
          btnTextColor, imvBtnClose, imvBtnDone, llSetText, rcvTextColor, rcvTextFont, tvContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // text-color button gives a message ending in id/btn_text_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
