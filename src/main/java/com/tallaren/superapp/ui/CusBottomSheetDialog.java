package com.tallaren.superapp.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose sheet can be locked: a locked sheet cannot be dragged down (it closes
 * only by a button or back).
 */
public class CusBottomSheetDialog extends BottomSheetDialog {

    public CusBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public void setLockDragging(boolean lock) {
        getBehavior().setDraggable(!lock);
    }
}
