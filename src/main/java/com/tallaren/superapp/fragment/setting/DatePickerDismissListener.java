/*
 * Passes a platform date dialog's date-set callback on to EditProfileFragment: it first dismisses
 * the dialog from getDatePickerDialog, then forwards year, zero-based month and day to
 * onMyDateSet.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerDismissListener implements DatePickerDialog.OnDateSetListener {
    final EditProfileFragment outerFragment;

    DatePickerDismissListener(EditProfileFragment f) {
        outerFragment = f;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        outerFragment.getDatePickerDialog().dismiss();
        outerFragment.onMyDateSet(year, month, dayOfMonth);
    }
}
