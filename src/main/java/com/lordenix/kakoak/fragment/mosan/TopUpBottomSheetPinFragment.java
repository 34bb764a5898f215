/*
 * Shows the top-up PIN sheet, which accepts a six-character PIN. When the keyboard's Next action
 * fires with exactly six characters, it passes the text to the host MosanTopUpAcitivity through
 * onMessageClick and dismisses itself. TopUpFormFragment opens this sheet when Continue is pressed
 * with an amount filled in.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.lordenix.kakoak.activity.MosanTopUpAcitivity;
import com.tallaren.superapp.R;

public class TopUpBottomSheetPinFragment extends BottomSheetDialogFragment {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_up_bottom_sheet, null);
        dialog.setContentView(view);
        
        PinView pinView = view.findViewById(R.id.firstPinView);
        
        // The lambda captures the PIN view and dialog so the handler can read the text and close
        // the sheet.
        pinView.setOnEditorActionListener(((v, actionId, event) -> onPinEditorAction(pinView, dialog, v, actionId, event)));
        
        pinView.requestFocus();
        
        return dialog;
    }
    
    /**
     * Returns true only when it forwarded the PIN. With a length other than six, or any action
     * other than Next, it returns false, and the sheet stays open.
     */
    private boolean onPinEditorAction(PinView pinView, BottomSheetDialog dialog, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT && pinView.getText().toString().length() == 6) {
            MosanTopUpAcitivity activity = (MosanTopUpAcitivity) getActivity();
            assert activity != null;
            activity.onMessageClick(pinView.getText().toString());
            
            // Dismissed only after the activity call returns, so an exception there leaves the
            // sheet open.
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
