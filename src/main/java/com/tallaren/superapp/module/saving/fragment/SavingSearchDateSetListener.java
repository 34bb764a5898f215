/*
 * Writes a date chosen in a platform DatePickerDialog into an EditText, using the owning
 * SavingSearchFragment's dd/MM/yyyy display format.
 */
package com.tallaren.superapp.module.saving.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

class SavingSearchDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SavingSearchFragment fragment;
    final EditText editText;

    SavingSearchDateSetListener(SavingSearchFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar.set expects; the current time of day is kept, but
        // the format drops it.
        calendar.set(year, monthOfYear, dayOfMonth);
        this.editText.setText(SavingSearchFragment.getSdfToTitle(this.fragment).format(calendar.getTime()));
    }

}
