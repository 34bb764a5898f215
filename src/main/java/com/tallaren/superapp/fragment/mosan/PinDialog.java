/*
 * Shows a bottom-anchored, full-width Dialog with a receiver's name and number, a description and
 * an amount, and collects a six-character PIN. The constructor fills in the name and number at
 * once. setData only stores the description and amount, and show() copies them into their views.
 * The PIN goes to the listener when the keyboard's Next action fires with exactly six characters
 * entered.
 */
package com.tallaren.superapp.fragment.mosan;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.interfaces.AbsInterface;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.ui.view.PinEntryEditText;

public class PinDialog {
    Dialog dialog;
    PinEntryEditText pinView;
    TextView name,phone,amount,des;
    AbsInterface.onPinComplete listener;
    String amountValue,content;
    Activity activity;

    public PinDialog(AbsInterface.onPinComplete listener, Activity activity, String number, String name) {
        this.listener = listener;
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(AppResources.layout.mosan_pin_bottomsheet);
        dialog.getWindow().getAttributes().windowAnimations = AppResources.style.DialogAnimation;
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wlp);


        this.name = dialog.findViewById(AppResources.id.receiver_name);
        this.phone = dialog.findViewById(AppResources.id.receiver_number);

        this.name.setText(name);
        this.phone.setText(number);

        des = dialog.findViewById(AppResources.id.receiver_content);
        amount = dialog.findViewById(AppResources.id.receiver_amount);
        pinView = (PinEntryEditText) dialog.findViewById(AppResources.id.firstPinView);
        pinView.requestFocus();

    }

    public void close() {
        // Hides the soft keyboard first so it does not stay up over the activity after the dialog
        // goes away.
        InputMethodUtils.hideSoftKeyboard(activity);
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Only stores the values, so call it before show. A later call does not update views that are
     * already displayed.
     */
    public void setData(String content,String amount){
        this.content = content;
        this.amountValue = amount;
    }

    public void show() {
        this.amount.setText(this.amountValue);
        this.des.setText(this.content);
        pinView.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to Next rather than Done. Input of any other length returns false and submits
            // nothing. After a submit the dialog stays open until close is called.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (pinView.getText().toString().length() == 6) {
                    listener.pinCompleteClick(pinView.getText().toString());
                    return true;
                }
                return false;
            }
            return false;
        });
        dialog.show();

    }

}
