/*
 * Binds the country-code spinner, phone-number input and current-number label of
 * InputNumberFragment from its root view by id, and throws if any is missing. No listeners are
 * attached. unbind only nulls those three fields.
 */
package com.tallaren.superapp.fragment.changenumber;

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

        target.spCountryCode =  Utils.findRequiredViewAsType(source, R.id.spCountryCode, "field 'spCountryCode'", Spinner.class);
        target.editPhoneNumber =  Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
        target.tvCurrentNumber =  Utils.findRequiredViewAsType(source, R.id.tvCurrentNumber, "field 'tvCurrentNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        InputNumberFragment target = this.target;
        // Nulling this.target before clearing the fields makes any later unbind call throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spCountryCode = null;
        target.editPhoneNumber = null;
        target.tvCurrentNumber = null;

    }
}
