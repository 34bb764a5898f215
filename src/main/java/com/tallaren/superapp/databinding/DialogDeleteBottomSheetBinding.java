/*
 * Binds the dialog_delete_bottom_sheet layout, whose root is a LinearLayout, to six children: two
 * text views, two image views and two RelativeLayouts. Both inflate methods produce the view tree
 * and pass its root to bind. bind finds each child by id, stops at the first one that is absent,
 * and otherwise returns a binding with every field set. Callers read the public final fields to
 * wire up clicks and content, and use getRoot to show the sheet.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogDeleteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCall and btnDelete are typed as AppCompatTextView, so callers get text view methods on
   * them, not Button methods.
   */
  @NonNull
  public final AppCompatTextView btnCall;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatImageView imvCall;

  @NonNull
  public final AppCompatImageView imvDelete;

  /**
   * rlCancel and rlDelete are RelativeLayout containers bound by their own ids; they are separate
   * from btnCall, btnDelete and the two images.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Argument order in bind must match this list. btnCall/btnDelete and imvCall/imvDelete share
   * types, so a swap would compile and bind the wrong view.
   */
  private DialogDeleteBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCall, @NonNull AppCompatTextView btnDelete,
      @NonNull AppCompatImageView imvCall, @NonNull AppCompatImageView imvDelete,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.imvCall = imvCall;
    this.imvDelete = imvDelete;
    this.rlCancel = rlCancel;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the inflater is told not to attach, so it
    // returns the layout root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.dialog_delete_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out on a null leaves id naming the failed
    // lookup. For example, if rl_cancel is missing, the four earlier lookups succeed, rl_delete is
    // never searched, and the message reports rl_cancel.
    missingId: {
      id = AppResources.id.btnCall;
      AppCompatTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = AppResources.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.imvCall;
      AppCompatImageView imvCall = ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }

      id = AppResources.id.imvDelete;
      AppCompatImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = AppResources.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = AppResources.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogDeleteBottomSheetBinding((LinearLayout) rootView, btnCall, btnDelete,
          imvCall, imvDelete, rlCancel, rlDelete);
    }
    // Reached only by a break; getResourceName converts the numeric id into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
