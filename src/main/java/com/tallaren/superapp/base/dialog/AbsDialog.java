/*
 * Declares a base dialog that hides the soft keyboard before it closes. Subclasses must supply a
 * name through getNameClass, which is passed to the keyboard helper on each dismiss.
 */
package com.tallaren.superapp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tallaren.superapp.base.utils.Utilities;

public abstract class AbsDialog extends Dialog {
    protected static final String TAG = "AbsDialog";

    public AbsDialog(Context context) {
        super(context);
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AbsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract String getNameClass();

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss so the focused view is still attached;
        // getCurrentFocus may be null when nothing holds focus.
        Utilities.hideKeyboard(getCurrentFocus(), getContext(), getNameClass());
        super.dismiss();
    }
}
