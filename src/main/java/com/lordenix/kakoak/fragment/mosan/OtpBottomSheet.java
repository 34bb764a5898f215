/*
 * Shows a bottom sheet with a single PIN entry field and, when the keyboard's Next action fires,
 * hands the entered text to the hosting MosanTopUpAcitivity through onMessageClick and closes the
 * sheet. No length check is made before forwarding, and the entered text is also echoed in a short
 * toast. The host activity has to be a MosanTopUpAcitivity, or the cast in the action handler
 * throws ClassCastException.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.lordenix.kakoak.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.R;

public class OtpBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The style has to be set here, before onCreateDialog runs, because the dialog is built
        // with the theme current at that point.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_up_bottom_sheet, null);
        dialog.setContentView(view);
        
        PinView pinView = view.findViewById(R.id.firstPinView);
        
        // Every callback is empty, so typing has no effect until the editor action fires.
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
        
        pinView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                
                // Shows the raw entered text as a toast before it is forwarded.
                Toast.makeText(getContext(), pinView.getText().toString(), Toast.LENGTH_SHORT).show();
                
                ((MosanTopUpAcitivity)getActivity()).onMessageClick(pinView.getText().toString());
                dialog.dismiss();
                // Returning true consumes the Next action, so the keyboard does not also move
                // focus.
                return true;
            }
            // Other actions are left to the default handling.
            return false;
        });
        
        // Focusing the field lets keystrokes go straight into the PIN boxes.
        pinView.requestFocus();
        
        return dialog;
    }
}
