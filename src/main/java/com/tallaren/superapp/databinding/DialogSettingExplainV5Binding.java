/*
 * Binds the dialog_setting_explain_v5 layout: a ConstraintLayout root, an AppCompatImageView and
 * an AppCompatTextView. inflate passes the new tree to bind. bind finds the two children by id and
 * takes the root itself as rootViewDialogExplain, so two fields refer to one object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogSettingExplainV5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icDownArrow;

  /**
   * The same object as rootView and as getRoot(); it is set from the cast root, not found by id.
   */
  @NonNull
  public final ConstraintLayout rootViewDialogExplain;

  @NonNull
  public final AppCompatTextView txtExplain;

  private DialogSettingExplainV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icDownArrow,
      @NonNull ConstraintLayout rootViewDialogExplain, @NonNull AppCompatTextView txtExplain) {
    this.rootView = rootView;
    this.icDownArrow = icDownArrow;
    this.rootViewDialogExplain = rootViewDialogExplain;
    this.txtExplain = txtExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingExplainV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingExplainV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done below, so the return
    // value is always the inflated root. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_setting_explain_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingExplainV5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.icDownArrow;
      AppCompatImageView icDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icDownArrow == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never rootView itself, so the root is
      // cast directly here. id still holds icDownArrow at this point, which does not matter
      // because this step cannot break out.
      ConstraintLayout rootViewDialogExplain = (ConstraintLayout) rootView;

      id = AppResources.id.txtExplain;
      AppCompatTextView txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same
      // ConstraintLayout, and a root of another class would already have failed at the earlier
      // cast.
      return new DialogSettingExplainV5Binding((ConstraintLayout) rootView, icDownArrow,
          rootViewDialogExplain, txtExplain);
    }
    // Only icDownArrow or txtExplain can be named here, since the root field involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
