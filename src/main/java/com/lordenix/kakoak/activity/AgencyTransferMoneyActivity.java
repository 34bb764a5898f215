/*
 * Opens on a money-transfer form and keeps a reference to it. That reference lets a contact number
 * returned by another activity be written into the form. start launches the screen from any
 * BaseSlidingFragmentActivity, and onToggleScreen opens the change-password fragment over the form
 * with animation.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lordenix.kakoak.fragment.transfermoney.agency.ChangePassFragment;
import com.lordenix.kakoak.fragment.transfermoney.agency.CreateNewTransferFragment;
import com.tallaren.superapp.R;

public class AgencyTransferMoneyActivity extends BaseSlidingFragmentActivity {

    CreateNewTransferFragment transferFragment;

    public static void start(BaseSlidingFragmentActivity context) {
        Intent intent = new Intent(context, AgencyTransferMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);

        transferFragment = CreateNewTransferFragment.newInstance();
        replaceFragment(transferFragment, R.id.fragment_container, false, false);
    }

    public void onToggleScreen() {
        addFragmentWithAnim(ChangePassFragment.newInstance(), R.id.fragment_container, true, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request code is checked, so the flag is cleared even
        // when the result is ignored.
        setActivityForResult(false);
        // resultCode is not checked, so a cancelled result that still carries data is accepted. A
        // missing "contact_number" extra reaches setNumber as null.
        if (requestCode == 47 && data != null) {
            String number = data.getStringExtra("contact_number");
            if (transferFragment != null) {
                transferFragment.setNumber(number);
            }
        }
    }
}
