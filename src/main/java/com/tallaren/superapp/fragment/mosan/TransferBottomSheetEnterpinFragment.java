/*
 * Shows a PIN entry bottom sheet that opens fully expanded with the PIN field focused. When the
 * keyboard's Next action is pressed, the sheet dismisses itself and shows an OtpBottomSheet in the
 * host activity's fragment manager.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class TransferBottomSheetEnterpinFragment extends BottomSheetDialogFragment {

    public TransferBottomSheetEnterpinFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply to it.
        setStyle(STYLE_NORMAL, AppResources.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(AppResources.layout.fragment_transfer_bottom_sheet_enterpin,null);
        bottomSheetDialog.setContentView(view);

        PinEntryEditText pinEntryEditText = view.findViewById(AppResources.id.transfer_pin);
        pinEntryEditText.addTextChangedListener(new TextWatcher() {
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

        // The behavior belongs to the content view's parent, which exists only after
        // setContentView; expanding keeps the sheet from stopping at its peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        pinEntryEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_NEXT is consumed; other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT){
                    openBottomSheetSendOtp(bottomSheetDialog);
                    return true;
                }
                return false;
            }
        });
        pinEntryEditText.requestFocus();
        return bottomSheetDialog;
    }

    /**
     * Dismisses this sheet before showing the OTP sheet; getActivity must not be null when this
     * runs.
     */
    private void openBottomSheetSendOtp(BottomSheetDialog bottomSheetDialog) {
        OtpBottomSheet otpBottomSheet = new OtpBottomSheet();
        bottomSheetDialog.dismiss();
        otpBottomSheet.show(getActivity().getSupportFragmentManager(), otpBottomSheet.getTag());
    }
}
