/*
 * Opens the transfer form for a contact, passing it the contact, role, description, amount and
 * transfer method read from the launching intent's extras.
 */
package com.lordenix.kakoak.activity;

import android.os.Bundle;

import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.fragment.mosan.TransferFormFragment;
import com.tallaren.superapp.R;

public class MosanTransferActivity extends BaseSlidingFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosan_transfer);

        Bundle bundle = getIntent().getExtras();
        ContactModel info = (ContactModel) bundle.getSerializable("user");
        String role = "";
        String des = "";
        String amount = "";
        // Description and amount are read only when a role is present, so without a role all three
        // stay empty strings; transfer_method is read regardless and may be null.
        if (bundle.getString("role") != null) {
            role = bundle.getString("role");
            des = bundle.getString("des");
            amount = bundle.getString("amount");
        }

        String transferMethod = bundle.getString("transfer_method");

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, TransferFormFragment.newInstance(info, role, des, amount, transferMethod))
                .commit();
    }
}
