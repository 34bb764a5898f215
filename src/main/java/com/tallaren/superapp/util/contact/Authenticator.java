/*
 * Account authenticator for the app's sync account. Adding an account from the system account
 * screens only opens HomeActivity and returns null. Every other operation returns null and does
 * nothing, so callers get no result bundle, token or label.
 */
package com.tallaren.superapp.util.contact;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tallaren.superapp.activity.HomeActivity;

class Authenticator extends AbstractAccountAuthenticator {
    /**
     * Kept so addAccount can start an activity.
     */
    private Context mContext;

    public Authenticator(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s1, String[] strings, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, HomeActivity.class);
        // NEW_TASK is required because mContext need not be an Activity. CLEAR_TOP brings an
        // existing HomeActivity forward by clearing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);

        // The activity is launched here directly rather than handed back to the caller as an
        // intent in the returned bundle.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) {
        return null;
    }
}
