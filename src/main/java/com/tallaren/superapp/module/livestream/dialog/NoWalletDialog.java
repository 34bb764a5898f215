/*
 * Dismissable prompt shown when no wallet is available. The close icon only dismisses it, while
 * the connect button dismisses it and then calls onConnectWallet on the listener, which may be
 * null.
 */
package com.tallaren.superapp.module.livestream.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;

public class NoWalletDialog extends Dialog {

    public NoWalletDialog(Context context, OnWalletActionListener listener) {
        super(context);
        // Android requires this before setContentView and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.layout.dialog_no_wallet);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView btnClose = findViewById(AppResources.id.btn_close_dialog_no_wallet);
        Button btnConnect = findViewById(AppResources.id.btn_connect_wallet);

        btnClose.setOnClickListener(v -> dismiss());
        btnConnect.setOnClickListener(v -> {
            // The dialog closes before the listener runs, so a screen the listener opens is not
            // covered by it.
            dismiss();
            if (listener != null) {
                listener.onConnectWallet();
            }
        });
    }

    public interface OnWalletActionListener {
        void onConnectWallet();
    }
}
