/*
 * Bottom sheet that collects a PIN in a PinEntryEditText and, on the editor action with id 5,
 * hands the text to the hosting MosanTopUpAcitivity and closes. onCreate sets the no-floating
 * bottom sheet style, and onCreateDialog inflates the layout into the sheet and attaches the
 * listeners. The host must be a MosanTopUpAcitivity, or the cast throws.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class OtpBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The layout is inflated with a null parent because setContentView attaches it to the
        // sheet on the next line.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_up_bottom_sheet, null);
        dialog.setContentView(view);
        PinEntryEditText pinEntryEditText = view.findViewById(R.id.firstPinView);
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
        // Returning true consumes the action, while any other id returns false and keeps the
        // default handling.
        pinEntryEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 5) {
                Toast.makeText(getContext(), pinEntryEditText.getText().toString(),Toast.LENGTH_SHORT).show();
                MosanTopUpAcitivity activity = (MosanTopUpAcitivity)getActivity();
                activity.onBottomsheetPinOnclick(pinEntryEditText.getText().toString());
                // The sheet is dismissed only after the host has received the PIN.
                dialog.dismiss();
                return true;
            }
            return false;
        });
        // Focus goes to the PIN field while the dialog is built, so input can start at once.
        pinEntryEditText.requestFocus();
        return dialog;
    }
}
