/*
 * Builds typed access to the views of the dialog_report layout. inflate creates the view tree,
 * detached from any parent, and passes its root to bind. bind finds the confirm button, close
 * icon, linearLayout7, the MultiLineEditText and the RecyclerView by ID, then hands them to the
 * private constructor. Instances are made only through bind, so every public field is non-null
 * once an object exists. A missing view ends binding with an exception, and no partial object is
 * returned.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.MultiLineEditText;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final MultiLineEditText reportContent;

  @NonNull
  public final RecyclerView reports;

  private DialogReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout linearLayout7,
      @NonNull MultiLineEditText reportContent, @NonNull RecyclerView reports) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.linearLayout7 = linearLayout7;
    this.reportContent = reportContent;
    this.reports = reports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater create layout params of the right type for it. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view, and later views are never searched. For example, if btn_confirm is found but iv_close
    // is not, the exception reports the iv_close entry.
    missingId: {
      id = AppResources.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = AppResources.id.report_content;
      MultiLineEditText reportContent = (MultiLineEditText) ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = AppResources.id.reports;
      RecyclerView reports = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogReportBinding((ConstraintLayout) rootView, btnConfirm, ivClose, linearLayout7,
          reportContent, reports);
    }
    // getResourceName turns the int ID into its package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
