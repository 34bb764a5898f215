/*
 * Binds a snackbar layout that is inflated straight into a parent supplied by the caller, so the
 * binding's root is that parent rather than a view of its own. inflate adds the inflated layout to
 * the parent. bind then searches the parent for the submit text, the constraint container and the
 * title.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ViewCustomSnackbarBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind received, which in the inflate path is
   * the parent ViewGroup.
   */
  private final @NonNull View rootView;

  @NonNull
  public final AppCompatTextView buttonSubmit;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewCustomSnackbarBinding(@NonNull View rootView,
      @NonNull AppCompatTextView buttonSubmit, @NonNull ConstraintLayout snackConstraint,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.snackConstraint = snackConstraint;
    this.tvTitle = tvTitle;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast and names the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout to it and returns the
    // parent. That is why the result is ignored and the parent itself is bound.
    inflater.inflate(R.layout.view_custom_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      AppCompatTextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.snack_constraint;
      ConstraintLayout snackConstraint = ViewBindings.findChildViewById(rootView, id);
      if (snackConstraint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is not cast, so any View works as rootView as long as all three IDs are found
      // beneath it.
      return new ViewCustomSnackbarBinding(rootView, buttonSubmit, snackConstraint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
