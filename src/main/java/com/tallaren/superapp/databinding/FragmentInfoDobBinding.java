/*
 * Holds typed references to the views of the fragment_info_dob layout, so callers can reach the
 * back icon, the two gender choices, the date field and the continue button without their own
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child by id, in a fixed order. It stops at the first child that is absent and throws an
 * exception naming it. Otherwise it creates the instance through the private constructor, which
 * stores the root and every child in final fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentInfoDobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnContinue;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivBgFemale;

  @NonNull
  public final CircleImageView ivBgMale;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivMale;

  /**
   * These two gender containers are nested ConstraintLayouts, separate from the root. bind looks
   * them up by id like any other child.
   */
  @NonNull
  public final ConstraintLayout llGenderFemale;

  @NonNull
  public final ConstraintLayout llGenderMale;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final AppCompatTextView tvGenderFemale;

  @NonNull
  public final AppCompatTextView tvGenderMale;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  private FragmentInfoDobBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnContinue, @NonNull AppCompatImageView ivBack,
      @NonNull CircleImageView ivBgFemale, @NonNull CircleImageView ivBgMale,
      @NonNull AppCompatImageView ivFemale, @NonNull AppCompatImageView ivMale,
      @NonNull ConstraintLayout llGenderFemale, @NonNull ConstraintLayout llGenderMale,
      @NonNull RelativeLayout rlToolbar, @NonNull TextInputLayout tilDOB,
      @NonNull AppCompatTextView tvGenderFemale, @NonNull AppCompatTextView tvGenderMale,
      @NonNull AppCompatTextView tvGenderTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.ivBgFemale = ivBgFemale;
    this.ivBgMale = ivBgMale;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llGenderFemale = llGenderFemale;
    this.llGenderMale = llGenderMale;
    this.rlToolbar = rlToolbar;
    this.tilDOB = tilDOB;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvGenderTitle = tvGenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, but still passes parent so that LayoutInflater
    // builds layout params matching that container. Attaching is done separately with addView, so
    // the view handed to bind is the layout's own root and not the parent, which inflate would
    // return if it attached.
    View root = inflater.inflate(AppResources.layout.fragment_info_dob, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDobBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id always holds the id of the lookup tried last. A break therefore leaves it naming the
    // absent view; for example, if tilDOB is missing, the earlier lookups succeed and id is left
    // equal to AppResources.id.tilDOB. Finishing the block normally returns, so the code after it
    // runs only on failure.
    missingId: {
      id = AppResources.id.btnContinue;
      RoundTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivBgFemale;
      CircleImageView ivBgFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFemale == null) {
        break missingId;
      }

      id = AppResources.id.ivBgMale;
      CircleImageView ivBgMale = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMale == null) {
        break missingId;
      }

      id = AppResources.id.ivFemale;
      AppCompatImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = AppResources.id.ivMale;
      AppCompatImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = AppResources.id.llGenderFemale;
      ConstraintLayout llGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderFemale == null) {
        break missingId;
      }

      id = AppResources.id.llGenderMale;
      ConstraintLayout llGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (llGenderMale == null) {
        break missingId;
      }

      id = AppResources.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tilDOB;
      TextInputLayout tilDOB = ViewBindings.findChildViewById(rootView, id);
      if (tilDOB == null) {
        break missingId;
      }

      id = AppResources.id.tvGenderFemale;
      AppCompatTextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFemale == null) {
        break missingId;
      }

      id = AppResources.id.tvGenderMale;
      AppCompatTextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = AppResources.id.tvGenderTitle;
      AppCompatTextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentInfoDobBinding((ConstraintLayout) rootView, btnContinue, ivBack,
          ivBgFemale, ivBgMale, ivFemale, ivMale, llGenderFemale, llGenderMale, rlToolbar, tilDOB,
          tvGenderFemale, tvGenderMale, tvGenderTitle);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact id,
    // such as one ending in id/tilDOB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
