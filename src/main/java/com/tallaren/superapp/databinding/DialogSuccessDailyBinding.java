/*
 * Wraps the dialog_success_daily layout, exposing image views, text views, a LinearLayout, a
 * nested ConstraintLayout and seven ConstraintLayout guidelines as typed fields. inflate builds
 * the tree and bind looks up all sixteen children by id under the root, in field order, then calls
 * the private constructor. A child that cannot be found makes bind throw a NullPointerException
 * naming its resource, so callers never see a partly filled binding. The root must be a
 * ConstraintLayout, which bind casts it to.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogSuccessDailyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnCloseSuccess;

  public final ImageView btnYourResult;

  /**
   * Guidelines are exposed too, so code can move one, for example with setGuidelinePercent, and
   * the views constrained to it follow.
   */
  public final Guideline gl1;

  public final Guideline gl2;

  public final Guideline gl3;

  public final Guideline gl5;

  public final Guideline gl6;

  public final ImageView imgLogoDaily;

  public final ImageView imgSuccess;

  public final LinearLayout layout;

  /**
   * A second ConstraintLayout found under the root; it is not the root itself, which stays in
   * rootView.
   */
  public final ConstraintLayout layoutSuccess;

  public final Guideline subGl1;

  public final Guideline subGl2;

  public final TextView tvDes;

  public final TextView tvHurray;

  public final TextView tvSucessfull;

  private DialogSuccessDailyBinding(ConstraintLayout rootView,
      ImageView btnCloseSuccess, ImageView btnYourResult, Guideline gl1,
      Guideline gl2, Guideline gl3, Guideline gl5,
      Guideline gl6, ImageView imgLogoDaily, ImageView imgSuccess,
      LinearLayout layout, ConstraintLayout layoutSuccess,
      Guideline subGl1, Guideline subGl2, TextView tvDes,
      TextView tvHurray, TextView tvSucessfull) {
    this.rootView = rootView;
    this.btnCloseSuccess = btnCloseSuccess;
    this.btnYourResult = btnYourResult;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.imgLogoDaily = imgLogoDaily;
    this.imgSuccess = imgSuccess;
    this.layout = layout;
    this.layoutSuccess = layoutSuccess;
    this.subGl1 = subGl1;
    this.subGl2 = subGl2;
    this.tvDes = tvDes;
    this.tvHurray = tvHurray;
    this.tvSucessfull = tvSucessfull;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller places getRoot() itself.
   */
  public static DialogSuccessDailyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSuccessDailyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.dialog_success_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSuccessDailyBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Of the sixteen lookups only the first absent one is reported: if gl5 is missing, id stops at
    // R.id.gl5 and the image, layout and text views after it are not checked.
    missingId: {
      id = R.id.btn_close_success;
      ImageView btnCloseSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSuccess == null) {
        break missingId;
      }

      id = R.id.btn_your_result;
      ImageView btnYourResult = ViewBindings.findChildViewById(rootView, id);
      if (btnYourResult == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so a layout without gl1 fails bind just as a
      // missing button would.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.gl6;
      Guideline gl6 = ViewBindings.findChildViewById(rootView, id);
      if (gl6 == null) {
        break missingId;
      }

      id = R.id.img_logo_daily;
      ImageView imgLogoDaily = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoDaily == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_success;
      ConstraintLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.sub_gl1;
      Guideline subGl1 = ViewBindings.findChildViewById(rootView, id);
      if (subGl1 == null) {
        break missingId;
      }

      id = R.id.sub_gl2;
      Guideline subGl2 = ViewBindings.findChildViewById(rootView, id);
      if (subGl2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hurray;
      TextView tvHurray = ViewBindings.findChildViewById(rootView, id);
      if (tvHurray == null) {
        break missingId;
      }

      id = R.id.tv_sucessfull;
      TextView tvSucessfull = ViewBindings.findChildViewById(rootView, id);
      if (tvSucessfull == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogSuccessDailyBinding((ConstraintLayout) rootView, btnCloseSuccess,
          btnYourResult, gl1, gl2, gl3, gl5, gl6, imgLogoDaily, imgSuccess, layout,
          layoutSuccess, subGl1, subGl2, tvDes, tvHurray, tvSucessfull);
    }
    // id is the first unresolved child; getResourceName turns it into the package-qualified
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
