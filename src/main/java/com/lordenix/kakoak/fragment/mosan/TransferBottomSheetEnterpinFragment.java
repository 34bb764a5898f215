/*
 * Bottom-sheet dialog for entering a PIN. When the PIN field reports editor action 5, the sheet
 * closes itself and opens an OtpBottomSheet through the activity's support fragment manager.
 * onCreate applies a non-floating bottom-sheet theme before onCreateDialog builds the dialog.
 * onCreateDialog inflates the layout into the dialog and opens the sheet fully expanded, with
 * focus on the PIN field.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.tallaren.superapp.R;

public class TransferBottomSheetEnterpinFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before onCreateDialog, for the theme to apply to the
        // dialog created there.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = ((BottomSheetDialog) super.onCreateDialog(savedInstanceState));
        View sheetView = LayoutInflater.
                from(getContext())
                .inflate(R.layout.fragment_transfer_bottom_sheet_enterpin, null);
        dialog.setContentView(sheetView);
        PinView pin_view = sheetView.findViewById(R.id.transfer_pin);
        pin_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The sheet view only has a parent after setContentView, so expansion has to follow that
        // call. Setting the expanded state shows the PIN field without the user dragging the sheet
        // up.
        BottomSheetBehavior.from(((View) sheetView.getParent())).setState(BottomSheetBehavior.STATE_EXPANDED);
        pin_view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other action returns false, so the field's default handling still runs.
                if (actionId == 5) {
                    showOtpSheet(dialog);
                    return true;
                }
                return false;
            }
        });
        pin_view.requestFocus();
        return dialog;
    }

    /**
     * Closes this sheet first, then shows the OTP sheet as a separate fragment through the hosting
     * activity returned by getActivity().
     */
    private void showOtpSheet(BottomSheetDialog dialog) {
        OtpBottomSheet otpSheetFragment = new OtpBottomSheet();

        dialog.dismiss();
        otpSheetFragment.show(getActivity().getSupportFragmentManager(), otpSheetFragment.getTag());


    }
}
