/*
 * Android service that exposes the account authenticator: onCreate builds it, and onBind, which
 * the system calls only after onCreate, returns its binder.
 */
package com.tallaren.superapp.util.contactintergation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountAuthenticatorService extends Service {
    private AccountAuthenticator accountAuthenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return accountAuthenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        accountAuthenticator = new AccountAuthenticator(this);
    }
}
