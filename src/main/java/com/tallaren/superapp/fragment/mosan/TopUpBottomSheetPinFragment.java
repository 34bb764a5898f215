/*
 * Bottom-sheet fragment that collects a six-character PIN and passes it to its listener. onCreate
 * applies the sheet theme before onCreateDialog inflates the layout and wires the PIN field's Next
 * action. A complete entry is reported to the listener, and then the sheet is dismissed.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class TopUpBottomSheetPinFragment extends BottomSheetDialogFragment {
    private MosanPinListener listener;

    public TopUpBottomSheetPinFragment(MosanPinListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                AppResources.style.BottomSheetDialogThemeNoFloating);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in its own
        // onCreateDialog.
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(
                AppResources.layout.layout_top_up_bottom_sheet, null);
        bottomSheetDialog.setContentView(view);
        PinEntryEditText pinView = view.findViewById(AppResources.id.firstPinView);
        pinView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Any other length returns false, so nothing is submitted and the sheet stays open
                // for correction.
                if (pinView.getText().toString().length() == 6) {

                    listener.onClickDonePin(pinView.getText().toString());
                    bottomSheetDialog.dismiss();
                    return true;
                }
                return false;
            }
            return false;
        });
        // Requests focus so that key input goes to the PIN field when the sheet opens.
        pinView.requestFocus();
        return bottomSheetDialog;
    }
}
