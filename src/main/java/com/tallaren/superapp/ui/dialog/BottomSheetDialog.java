package com.tallaren.superapp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

/**
 * Material bottom sheet dialog that keeps its host activity and hands out the behaviour of its
 * sheet.
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /** The host activity, or null when the dialog was made from another context. */
    protected BaseSlidingFragmentActivity activity;

    public BottomSheetDialog(@NonNull Context context) {
        super(context);
        if (context instanceof BaseSlidingFragmentActivity) activity = (BaseSlidingFragmentActivity) context;
    }

    public BottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        if (context instanceof BaseSlidingFragmentActivity) activity = (BaseSlidingFragmentActivity) context;
    }

    public BottomSheetBehavior getBottomSheetBehavior() {
        return getBehavior();
    }
}
