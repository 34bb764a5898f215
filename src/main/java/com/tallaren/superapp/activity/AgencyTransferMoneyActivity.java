/*
 * Opens a money-transfer form fragment in onCreate and keeps it in a field so that contact-picker
 * results can be forwarded to it. showResetPassFragment stacks a password-change fragment over it.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.fragment.transfermoney.agency.ChangePassFragment;
import com.tallaren.superapp.fragment.transfermoney.agency.CreateNewTransferFragment;

public class AgencyTransferMoneyActivity extends BaseSlidingFragmentActivity {
    CreateNewTransferFragment createNewTransferFragment;

    /**
     * Static helper that starts this activity from another activity of the same base type.
     */
    public static void startActivity(BaseSlidingFragmentActivity context) {
        Intent intent = new Intent(context, AgencyTransferMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cleared on every result, before the request code is checked.
        setActivityForResult(false);
        // 47: contact picker result
        if (requestCode == 47 && intent != null) {
            // The picked number comes from the "contact_number" extra and is passed on unchanged,
            // even if it is null.
            String number = intent.getStringExtra("contact_number");
            // The field is null only before onCreate has run.
            if (createNewTransferFragment != null) {
                createNewTransferFragment.onSelectContact(number);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_home_new);
        createNewTransferFragment = CreateNewTransferFragment.newInstance();
        executeFragmentTransaction(createNewTransferFragment, AppResources.id.fragment_container, false, false);
    }

    public void showResetPassFragment() {
        ChangePassFragment fragment = ChangePassFragment.newInstance();
        executeAddFragmentTransaction(fragment, AppResources.id.fragment_container, true, false);
    }
}
