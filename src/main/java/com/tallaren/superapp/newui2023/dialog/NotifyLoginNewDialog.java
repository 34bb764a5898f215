/*
 * Shows a centered popup with a result icon, a message and an OK button that closes it. The
 * constructor only stores the context, a type code and the message text. All views are built in
 * onCreate, which Dialog runs when the dialog is first shown, so those values must be set before
 * then.
 */
package com.tallaren.superapp.newui2023.dialog;

import android.annotation.SuppressLint;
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.DialogNotifyPasswordNewBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;

public class NotifyLoginNewDialog extends Dialog {
    DialogNotifyPasswordNewBinding binding;
    private Context context;
    private int type;
    private String title;

    public NotifyLoginNewDialog(Context mContext, int mType, String mTitle) {
        super(mContext);
        this.context = mContext;
        this.type = mType;
        this.title = mTitle;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogNotifyPasswordNewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // not the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Only type 0 picks the success icon; every other value, such as 1 or -1, falls to the
        // failure icon.
        if (type == 0) {
            binding.ivImg.setImageDrawable(context.getDrawable(AppResources.drawable.ic_success_login));
        } else {
            binding.ivImg.setImageDrawable(context.getDrawable(AppResources.drawable.ic_fail_login));
        }

        // The title argument fills the description text rather than a heading.
        binding.notificationDescription.setText(title);

        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }
}
