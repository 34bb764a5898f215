/*
 * Shows a bottom sheet with the same PIN layout as the other top-up sheets, focuses the PIN field
 * and does nothing else. Nothing reacts to the entered text and no editor action is attached, so
 * the sheet only closes through the dialog's own dismissal.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.chaos.view.PinView;
import com.tallaren.superapp.R;

public class PinBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set before the dialog is created so the no-floating bottom-sheet theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent; the dialog's setContentView supplies the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_up_bottom_sheet, null);
        dialog.setContentView(view);
        
        PinView pinView = view.findViewById(R.id.firstPinView);
        
        // Each callback is empty, so entered digits are never read.
        pinView.addTextChangedListener(new TextWatcher() {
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
        
        // Focus goes to the PIN field so typing starts there.
        pinView.requestFocus();
        
        return dialog;
    }
    

}
