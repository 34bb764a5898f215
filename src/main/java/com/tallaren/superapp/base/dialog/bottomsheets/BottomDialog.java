/*
 * Builds a title-less Material bottom sheet. When content is set, it sets up the sheet behaviour
 * on the content view. A flag can make a click on that view dismiss the dialog.
 */
package com.tallaren.superapp.base.dialog.bottomsheets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tallaren.superapp.base.utils.Utilities;

public class BottomDialog extends BottomSheetDialog {
    private boolean touchOutsideToCancel;

    public BottomDialog(@NonNull Context context) {
        super(context);
        // Each constructor removes the title feature right after super, before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Sheet behaviour is configured after super.setContentView, once the view is inside the
        // sheet container.
        Utilities.configureBottomSheetBehavior(view);
        // The flag is read only here, so setTouchOutsideToCancel must be called before
        // setContentView to take effect.
        if (touchOutsideToCancel) {
            view.setOnClickListener(v -> {
                dismiss();
            });
        } else {
            // Clearing the listener drops any dismiss handler left from an earlier call.
            view.setOnClickListener(null);
        }
    }

    public void setTouchOutsideToCancel(boolean flag) {
        touchOutsideToCancel = flag;
    }

    public BottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected BottomDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
