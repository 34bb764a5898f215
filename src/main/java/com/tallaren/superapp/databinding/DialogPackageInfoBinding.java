/*
 * Holds the views of the package-info dialog under a ConstraintLayout root: a close image, plus
 * AppCompat text views for a register button and the benefit, description, fee and id texts.
 * inflate builds the tree from dialog_package_info and bind resolves the six children by id. bind
 * returns a binding only when all are present; otherwise it throws with the first missing id's
 * name. The fields are final and public, so they are read directly once bound.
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

public final class DialogPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final AppCompatTextView packageBenefit;

  @NonNull
  public final AppCompatTextView packageDescription;

  @NonNull
  public final AppCompatTextView packageFee;

  @NonNull
  public final AppCompatTextView packageId;

  /**
   * Private; instances exist only through bind.
   */
  private DialogPackageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnRegister,
      @NonNull AppCompatTextView packageBenefit, @NonNull AppCompatTextView packageDescription,
      @NonNull AppCompatTextView packageFee, @NonNull AppCompatTextView packageId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRegister = btnRegister;
    this.packageBenefit = packageBenefit;
    this.packageDescription = packageDescription;
    this.packageFee = packageFee;
    this.packageId = packageId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked, so parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_package_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageInfoBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Searched in the order btnClose, btn_register, package_benefit, package_description,
    // package_fee, package_id; a layout lacking both package_fee and package_id reports
    // package_fee.
    missingId: {
      id = AppResources.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so a break leaves id pointing at the view just searched.
      id = AppResources.id.btn_register;
      AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = AppResources.id.package_benefit;
      AppCompatTextView packageBenefit = ViewBindings.findChildViewById(rootView, id);
      if (packageBenefit == null) {
        break missingId;
      }

      id = AppResources.id.package_description;
      AppCompatTextView packageDescription = ViewBindings.findChildViewById(rootView, id);
      if (packageDescription == null) {
        break missingId;
      }

      id = AppResources.id.package_fee;
      AppCompatTextView packageFee = ViewBindings.findChildViewById(rootView, id);
      if (packageFee == null) {
        break missingId;
      }

      id = AppResources.id.package_id;
      AppCompatTextView packageId = ViewBindings.findChildViewById(rootView, id);
      if (packageId == null) {
        break missingId;
      }

      // Reached only after all six lookups; the root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogPackageInfoBinding((ConstraintLayout) rootView, btnClose, btnRegister,
          packageBenefit, packageDescription, packageFee, packageId);
    }
    // Turns the failing id into its resource name; an id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view instead of letting a null field escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
