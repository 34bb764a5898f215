/*
 * Builds a typed holder for the fragment_sc_umoney_register layout, whose ScrollView root holds
 * nine required views. These include text inputs, a TextDrawableView, two radio buttons, a spinner
 * and text views. inflate inflates the layout, optionally attaches it to the given parent and
 * delegates to bind. bind looks up each id in field order and fails on the first one it cannot
 * find, reporting it by resource name. Only when all nine exist does it construct the instance,
 * which holds the references and nothing else.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class FragmentScUmoneyRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextDrawableView edtDate;

  @NonNull
  public final EditText edtFullname;

  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final EditText paperNum;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSdt;

  /**
   * Private and called only by bind after every lookup has passed its null check.
   */
  private FragmentScUmoneyRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextDrawableView edtDate, @NonNull EditText edtFullname,
      @NonNull LinearLayout llFrame, @NonNull EditText paperNum, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull Spinner spinnerType, @NonNull TextView tvRegister,
      @NonNull TextView tvSdt) {
    this.rootView = rootView;
    this.edtDate = edtDate;
    this.edtFullname = edtFullname;
    this.llFrame = llFrame;
    this.paperNum = paperNum;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.spinnerType = spinnerType;
    this.tvRegister = tvRegister;
    this.tvSdt = tvSdt;
  }

  /**
   * Returns the ScrollView that bind cast from its argument.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScUmoneyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScUmoneyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, and only when attachToParent is true.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sc_umoney_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScUmoneyRegisterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // edtDate is typed as TextDrawableView, so the view with this id must be that class.
      // Otherwise the generic result fails its cast with ClassCastException here, not with the
      // missing-view error.
      id = R.id.edt_date;
      TextDrawableView edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_fullname;
      EditText edtFullname = ViewBindings.findChildViewById(rootView, id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.ll_frame;
      LinearLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.paper_num;
      EditText paperNum = ViewBindings.findChildViewById(rootView, id);
      if (paperNum == null) {
        break missingId;
      }

      // Both radio buttons are required separately. A layout with rb_female but no rb_male still
      // fails, at the rb_male lookup.
      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_sdt;
      TextView tvSdt = ViewBindings.findChildViewById(rootView, id);
      if (tvSdt == null) {
        break missingId;
      }

      // The given view must be a ScrollView, or the cast throws ClassCastException.
      return new FragmentScUmoneyRegisterBinding((ScrollView) rootView, edtDate, edtFullname,
          llFrame, paperNum, rbFemale, rbMale, spinnerType, tvRegister, tvSdt);
    }
    // id names the first missing view in lookup order. For example, if spinner_type is absent, the
    // message names spinner_type, and tv_register and tv_sdt are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
