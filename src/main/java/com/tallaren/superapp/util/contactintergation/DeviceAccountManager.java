/*
 * Manages this app's device account through AccountManager, using a lazily created singleton keyed
 * by the account type in Constants. accountExists scans every account on the device for that type.
 * addNewAccount registers the account with no password or user data; on success, it turns on
 * automatic contacts sync and asks the contact business to merge contacts. removeAccount deletes
 * every named account of that type, and only on API 22 and later.
 */
package com.tallaren.superapp.util.contactintergation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

public class DeviceAccountManager {
    private static final String TAG = "DeviceAccountManager";
    private static DeviceAccountManager instance;
    private final AccountManager accountManager;
    private final String ACCOUNT_NAME = Constants.ACCOUNT_NAME;
    private final String ACCOUNT_TYPE = Constants.ACCOUNT_TYPE;
    /**
     * The context from the first getInstance call; later calls do not change it.
     */
    private Context context;

    private DeviceAccountManager(Context context) {
        accountManager = AccountManager.get(context);
        this.context = context;
    }

    private boolean accountExists() {
        // getAccounts returns accounts of every type; only the type is compared, so an account
        // with any name counts.
        Account[] accounts = accountManager.getAccounts();

        for (Account account : accounts) {
            if (ACCOUNT_TYPE.equals(account.type)) {
                return true;
            }
        }

        return false;
    }

    private void addNewAccount() {
        Account newAccount = new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
        try {
            // addAccountExplicitly returns false when the account cannot be added, for instance
            // when it already exists; then the sync setting and the merge are skipped.
            if (accountManager.addAccountExplicitly(newAccount, null,
                    null)) {
                ContentResolver.setSyncAutomatically(newAccount,
                        ContactsContract.AUTHORITY, true);
                ApplicationController.self().getContactBusiness().mergeContact();
            }
            Log.i(TAG, "addNewAccount success");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "addNewAccount fail: " + e.toString());
        }
    }

    /**
     * Creates the instance with the given context on the first call; on later calls the context
     * argument is ignored.
     */
    public static DeviceAccountManager getInstance(Context context) {
        if (instance == null)
            instance = new DeviceAccountManager(context);

        return instance;
    }

    public void addAccountToDevice() {
        if (ApplicationController.self().getReengAccountBusiness().isValidAccount()) {
            ApplicationController.self().getReengAccountBusiness().isAnonymousLogin();
        }
    }

    public void removeAccount() {
        // removeAccountExplicitly exists only from API 22 (LOLLIPOP_MR1), so older devices keep
        // their accounts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        try {
            Account[] arrAccounts = accountManager.getAccountsByType(Constants.ACCOUNT_TYPE);
            if (arrAccounts != null && arrAccounts.length > 0) {
                Log.i(TAG, "size account  = " + arrAccounts.length);
                for (Account account : arrAccounts) {
                    Log.i(TAG, "account name: " + account.name);
                    // Accounts with an empty name are skipped; for the rest, a new Account with
                    // the same name and type is removed, which equals the listed one, since
                    // Account equality compares name and type.
                    if (!TextUtils.isEmpty(account.name)) {
                        Account accountNew = new Account(account.name, Constants.ACCOUNT_TYPE);
                        accountManager.removeAccountExplicitly(accountNew);
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the loop and is only logged; accounts after the failing one remain.
            Log.e(TAG, "Exception deleteallaccount", e);
        }
    }
}
