/*
 * Binds the dialog_report_type layout, a LinearLayout root holding eight radio buttons, the
 * RadioGroup rdgReport and three text views. Both inflate overloads produce a detached root and
 * pass it to bind. bind resolves the twelve child views by ID in a fixed order and constructs the
 * binding only if all of them are found. Each radio button gets its own field, and the group gets
 * a separate field, so a caller can reach either the individual buttons or the group directly.
 * Once an instance exists, none of its fields is null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Instances cannot be created directly; the private constructor is reached only from bind after
 * every lookup has succeeded.
 */
public final class DialogReportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rbType1 through rbType8 are stored as separate fields in numeric order, matching the order of
   * the rb_type1 to rb_type8 lookups in bind.
   */
  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioButton rbType4;

  @NonNull
  public final RadioButton rbType5;

  @NonNull
  public final RadioButton rbType6;

  @NonNull
  public final RadioButton rbType7;

  @NonNull
  public final RadioButton rbType8;

  /**
   * Bound independently of the radio buttons. Nothing here checks that the eight buttons are
   * actually inside this group; that depends only on the layout file.
   */
  @NonNull
  public final RadioGroup rdgReport;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvReportComment;

  private DialogReportTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbType1,
      @NonNull RadioButton rbType2, @NonNull RadioButton rbType3, @NonNull RadioButton rbType4,
      @NonNull RadioButton rbType5, @NonNull RadioButton rbType6, @NonNull RadioButton rbType7,
      @NonNull RadioButton rbType8, @NonNull RadioGroup rdgReport,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvReportComment) {
    this.rootView = rootView;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rbType5 = rbType5;
    this.rbType6 = rbType6;
    this.rbType7 = rbType7;
    this.rbType8 = rbType8;
    this.rdgReport = rdgReport;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.tvReportComment = tvReportComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result has no parent, and layout_
    // attributes on its root are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, never by the inflater, so bind always
    // gets the inflated root rather than parent. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.dialog_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run from rb_type1 to rb_type8, then rdg_report, tv_cancel, tv_report and
    // tv_report_comment. If rb_type3 were absent, the break would fire on the third step with id
    // equal to rb_type3. The message would then name rb_type3, and the nine later views would not
    // be searched.
    missingId: {
      id = AppResources.id.rb_type1;
      // Lookups search beneath the root only. If two descendants share an ID, the first match in
      // the child order is bound.
      RadioButton rbType1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type2;
      RadioButton rbType2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type3;
      RadioButton rbType3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType3 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type4;
      RadioButton rbType4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType4 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type5;
      RadioButton rbType5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType5 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type6;
      RadioButton rbType6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType6 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type7;
      RadioButton rbType7 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType7 == null) {
        break missingId;
      }

      id = AppResources.id.rb_type8;
      RadioButton rbType8 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbType8 == null) {
        break missingId;
      }

      id = AppResources.id.rdg_report;
      RadioGroup rdgReport = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rdgReport == null) {
        break missingId;
      }

      id = AppResources.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.id.tv_report;
      AppCompatTextView tvReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = AppResources.id.tv_report_comment;
      AppCompatTextView tvReportComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportComment == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown even though all twelve children were found.
      return new DialogReportTypeBinding((LinearLayout) rootView, rbType1, rbType2, rbType3, rbType4,
          rbType5, rbType6, rbType7, rbType8, rdgReport, tvCancel, tvReport, tvReportComment);
    }
    // getResourceName renders id as package:id/entry, so the exception names the exact entry that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
