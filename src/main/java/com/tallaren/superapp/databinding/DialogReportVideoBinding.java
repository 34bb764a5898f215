/*
 * Gives typed access to the dialog_report_video layout, whose root is a NestedScrollView. inflate
 * creates the tree detached, optionally adds it to a parent, and always finishes in bind. bind
 * finds two buttons, six AppCompatRadioButtons, the RadioGroup rgReport, an inner NestedScrollView
 * and a title TextView in a fixed order. It builds the binding only when all eleven exist, and
 * otherwise throws a NullPointerException naming the first missing one. The radio buttons and
 * their group are exposed separately, so grouping behaviour comes from the layout rather than from
 * this class.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogReportVideoBinding implements ViewBinding {
  /**
   * The root view that getRoot returns. It is a separate object from the scrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatRadioButton rbReportLag;

  @NonNull
  public final AppCompatRadioButton rbReportLicense;

  @NonNull
  public final AppCompatRadioButton rbReportMisleading;

  @NonNull
  public final AppCompatRadioButton rbReportReactionary;

  @NonNull
  public final AppCompatRadioButton rbReportSex;

  @NonNull
  public final AppCompatRadioButton rbReportViolence;

  @NonNull
  public final RadioGroup rgReport;

  /**
   * Found by the scroll_view ID among the root's descendants. Because that search skips the root
   * itself, this is a second NestedScrollView nested inside the root, not another name for
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogReportVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull AppCompatRadioButton rbReportLag, @NonNull AppCompatRadioButton rbReportLicense,
      @NonNull AppCompatRadioButton rbReportMisleading,
      @NonNull AppCompatRadioButton rbReportReactionary,
      @NonNull AppCompatRadioButton rbReportSex, @NonNull AppCompatRadioButton rbReportViolence,
      @NonNull RadioGroup rgReport, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rbReportLag = rbReportLag;
    this.rbReportLicense = rbReportLicense;
    this.rbReportMisleading = rbReportMisleading;
    this.rbReportReactionary = rbReportReactionary;
    this.rbReportSex = rbReportSex;
    this.rbReportViolence = rbReportViolence;
    this.rgReport = rgReport;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the inflated root and not parent is
    // passed to bind. The explicit addView then attaches it when asked. In that case parent must
    // not be null.
    View root = inflater.inflate(AppResources.layout.dialog_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order matters only for reporting. btn_negative and btn_positive are checked first, then the
    // six radio buttons from lag to violence, then rg_report, scroll_view and tv_title. For
    // example, with everything present except rb_report_sex, the exception names rb_report_sex,
    // and rb_report_violence onward are never searched.
    missingId: {
      id = AppResources.id.btn_negative;
      // A found view whose class is not AppCompatButton fails this cast with ClassCastException,
      // not with the missing-view message below.
      AppCompatButton btnNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = AppResources.id.btn_positive;
      AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_lag;
      AppCompatRadioButton rbReportLag = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportLag == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_license;
      AppCompatRadioButton rbReportLicense = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportLicense == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_misleading;
      AppCompatRadioButton rbReportMisleading = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportMisleading == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_reactionary;
      AppCompatRadioButton rbReportReactionary = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportReactionary == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_sex;
      AppCompatRadioButton rbReportSex = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportSex == null) {
        break missingId;
      }

      id = AppResources.id.rb_report_violence;
      AppCompatRadioButton rbReportViolence = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbReportViolence == null) {
        break missingId;
      }

      id = AppResources.id.rg_report;
      RadioGroup rgReport = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgReport == null) {
        break missingId;
      }

      id = AppResources.id.scroll_view;
      // If the layout put the scroll_view ID on the root element instead of on a child, this
      // lookup would return null and binding would fail here.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView, so the layout's top element must be that type or a
      // subclass of it.
      return new DialogReportVideoBinding((NestedScrollView) rootView, btnNegative, btnPositive,
          rbReportLag, rbReportLicense, rbReportMisleading, rbReportReactionary, rbReportSex,
          rbReportViolence, rgReport, scrollView, tvTitle);
    }
    // Reached only through a break, with id set to the ID that was not found; getResourceName
    // converts it to package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
