/*
 * Opens a full-screen transfer screen and builds a TransferFormFragment from the launching
 * intent's extras: the serialized "user" PhoneNumber, an optional role, description and amount,
 * and the transfer method. Without extras the activity finishes at once.
 */
package com.tallaren.superapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.fragment.mosan.TransferFormFragment;

public class MosanTransferActivity extends BaseSlidingFragmentActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // role, des and amount default to empty strings for launches without a "role" extra.
        String role = "", des = "", amount = "", transfer_method;
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_mosan_transfer);
        PhoneNumber user = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = (PhoneNumber) bundle.getSerializable("user");
        } else {
            finish();
            return;
        }
        // A non-null role gates des and amount; those two can still be null if only role was
        // supplied.
        if (bundle.getString("role") != null) {
            role = bundle.getString("role");
            des = bundle.getString("des");
            amount = bundle.getString("amount");
        }
        // Read whether or not role was given, so it may be null.
        transfer_method = bundle.getString("transfer_method");
        getSupportFragmentManager().beginTransaction()
                .b(AppResources.id.fragment_container,
                        TransferFormFragment.newInstance(user, role, des, amount, transfer_method)).i();
    }
}
