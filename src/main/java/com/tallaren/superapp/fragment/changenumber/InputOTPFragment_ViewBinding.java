/*
 * Fills InputOTPFragment's info label, number label, SMS note and PIN entry field from the root
 * view. Each lookup checks the view's type, and a missing id or wrong type aborts binding with an
 * exception. unbind clears these four fields once and rejects repeat calls.
 */
package com.tallaren.superapp.fragment.changenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class InputOTPFragment_ViewBinding implements Unbinder {
    private InputOTPFragment target;


    public InputOTPFragment_ViewBinding(InputOTPFragment target, View source) {
        this.target = target;

        target.tvDesInfo =  Utils.findRequiredViewAsType(source, R.id.tvDesInfo, "field 'tvDesInfo'", TextView.class);
        target.tvNumber =  Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.passwordNoteSms =  Utils.findRequiredViewAsType(source, R.id.password_note_sms, "field 'passwordNoteSms'", TextView.class);
        // The PIN field is looked up as the app's PinEntryEditText, so the layout must declare
        // that class at this id.
        target.txtPinEntry =  Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'txtPinEntry'", PinEntryEditText.class);
    }

    @Override
    public void unbind() {
        InputOTPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesInfo = null;
        target.tvNumber = null;
        target.passwordNoteSms = null;
        target.txtPinEntry = null;

    }
}
