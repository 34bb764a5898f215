/*
 * Binds InputOTPFragment's description, number, notice and pin-entry views to its inflated layout,
 * and clears them again. The constructor looks up each view by id and expected type and fails if
 * one is missing or has another type. unbind nulls all four fields and the stored target. Nulling
 * passwordNoteSms is what stops the fragment's countdown runnable from reposting.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.view.PinEntryEditText;
import com.tallaren.superapp.R;

public class InputOTPFragment_ViewBinding implements Unbinder {
  private InputOTPFragment target;

  public InputOTPFragment_ViewBinding(InputOTPFragment target, View source) {
    this.target = target;

    target.tvDesInfo = Utils.findRequiredViewAsType(source, R.id.tvDesInfo, "field 'tvDesInfo'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.passwordNoteSms = Utils.findRequiredViewAsType(source, R.id.password_note_sms, "field 'passwordNoteSms'", TextView.class);
    target.txtPinEntry = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
  }

  @Override
  public void unbind() {
    InputOTPFragment target = this.target;
    // Clearing the target first makes unbind single-use; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesInfo = null;
    target.tvNumber = null;
    target.passwordNoteSms = null;
    target.txtPinEntry = null;
  }
}
