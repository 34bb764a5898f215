/*
 * Exposes the views of the dialog_timer layout, one editable field and four text views, as final
 * fields on a binding. Callers either inflate the layout through one of the two inflate methods or
 * bind a view that is already inflated; both paths end in bind, which checks every required id in
 * turn. A missing child stops binding with an exception naming that id, so an instance only exists
 * with all five fields non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtTimeValue;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtTimeValue, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtTimeValue = edtTimeValue;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    // If attachToParent is true and parent is null, this call fails, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each successful lookup falls through to the next one. The return at the end of the block is
    // reached only when all five views were found, so the code after the block runs only on a
    // failure.
    missingId: {
      id = R.id.edt_time_value;
      AppCompatEditText edtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (edtTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; binding a view of
      // another type throws ClassCastException here, after all lookups have succeeded.
      return new DialogTimerBinding((ConstraintLayout) rootView, edtTimeValue, tvCancel, tvMessage,
          tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
