/*
 * Shows the contact picker for a transfer by adding a fresh choose-contact fragment to the
 * container once, in onCreate, reading no extras and keeping no state.
 */
package com.lordenix.kakoak.activity;

import android.os.Bundle;

import com.lordenix.kakoak.fragment.mosan.TransferChooseContactFragment;
import com.tallaren.superapp.R;

public class MosanTransferChooseContactActivity extends BaseSlidingFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mosan_transfer_choose_contact);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, TransferChooseContactFragment.newInstance())
                .commit();
    }
}
