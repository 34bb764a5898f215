/*
 * Gives typed references to the views of the dialog_report_bottom_sheet layout, whose root is a
 * LinearLayout. Either inflate overload creates the tree and funnels into bind, which is the only
 * path to the private constructor. bind checks the two text items, their two icons and the two
 * RelativeLayout rows in a fixed order, and throws on the first one it cannot find. As a result,
 * all six public fields are set and non-null on every instance it returns.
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

public final class DialogReportBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCall;

  @NonNull
  public final AppCompatTextView btnReport;

  @NonNull
  public final AppCompatImageView imvCall;

  @NonNull
  public final AppCompatImageView imvReport;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlReport;

  private DialogReportBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCall, @NonNull AppCompatTextView btnReport,
      @NonNull AppCompatImageView imvCall, @NonNull AppCompatImageView imvReport,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlReport) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnReport = btnReport;
    this.imvCall = imvCall;
    this.imvReport = imvReport;
    this.rlCancel = rlCancel;
    this.rlReport = rlReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater, so bind always
    // receives the layout's own root. That root is never the parent passed in. A true
    // attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(AppResources.layout.dialog_report_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches only the root's children and their descendants,
    // never the root itself. An ID placed on the root LinearLayout would therefore count as
    // missing. The first lookup that returns null breaks out with id still holding that view's ID.
    missingId: {
      id = AppResources.id.btnCall;
      // Each cast trusts the layout's declared widget type; a view with the right ID but an
      // unrelated class throws ClassCastException instead of the missing-view error.
      AppCompatTextView btnCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = AppResources.id.btnReport;
      AppCompatTextView btnReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = AppResources.id.imvCall;
      AppCompatImageView imvCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }

      id = AppResources.id.imvReport;
      AppCompatImageView imvReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvReport == null) {
        break missingId;
      }

      // If btnCall, btnReport, imvCall and imvReport all resolve but rl_cancel does not, id holds
      // rl_cancel when the block exits, and rl_report is never looked up.
      id = AppResources.id.rl_cancel;
      RelativeLayout rlCancel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = AppResources.id.rl_report;
      RelativeLayout rlReport = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, matching the field's type and getRoot's return
      // type.
      return new DialogReportBottomSheetBinding((LinearLayout) rootView, btnCall, btnReport,
          imvCall, imvReport, rlCancel, rlReport);
    }
    // Reached only by a break, so id always refers to a view the layout failed to supply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
