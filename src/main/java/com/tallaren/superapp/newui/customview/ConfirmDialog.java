/*
 * A centered confirmation dialog with a title, a description, a labelled action button and a close
 * button, whose views are built from a view binding when the dialog is first created.
 */
package com.tallaren.superapp.newui.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.databinding.DialogLayoutConfirmBinding;

public class ConfirmDialog extends Dialog {

    private final Context context;
    private final String title;
    private final String description;
    private final String btnLabel;

    DialogLayoutConfirmBinding binding;

    private View.OnClickListener btnClickListener;

    /**
     * Only stores the texts; the views are filled in onCreate.
     */
    public ConfirmDialog(Context context, String title, String description, String btnLabel) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.btnLabel = btnLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLayoutConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        binding.title.setText(title);
        binding.description.setText(description);
        binding.btnRegister.setText(btnLabel);
        // Close cancels the dialog, so any cancel listener set on it fires.
        binding.btnClose.setOnClickListener(v -> cancel());
        // The listener field is read here once, so setBtnClickListener must be called before the
        // dialog is first shown; a later call does not reach the button. Nothing here closes the
        // dialog after this button is pressed, so the listener must do that if it is needed.
        binding.btnRegister.setOnClickListener(btnClickListener);
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        btnClickListener = listener;
    }
}
