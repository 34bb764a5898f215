/*
 * Binds InputNumberFragment's spinner, phone field and current-number label to views in the
 * inflated layout, and clears them again. The constructor looks up each view by id and expected
 * type and fails if one is missing or has another type. unbind nulls the fields and the stored
 * target.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class InputNumberFragment_ViewBinding implements Unbinder {
  private InputNumberFragment target;

  public InputNumberFragment_ViewBinding(InputNumberFragment target, View source) {
    this.target = target;

    target.spCountryCode = Utils.findRequiredViewAsType(source, R.id.spCountryCode, "field 'spCountryCode'", Spinner.class);
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
    target.tvCurrentNumber = Utils.findRequiredViewAsType(source, R.id.tvCurrentNumber, "field 'tvCurrentNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    InputNumberFragment target = this.target;
    // Clearing the target first makes unbind single-use; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCountryCode = null;
    target.editPhoneNumber = null;
    target.tvCurrentNumber = null;
  }
}
