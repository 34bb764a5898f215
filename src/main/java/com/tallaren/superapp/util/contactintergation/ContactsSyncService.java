/*
 * Android service that hosts the contacts sync adapter: onCreate builds it with auto-initialize
 * on, and onBind, called after onCreate, returns its binder to the sync framework.
 */
package com.tallaren.superapp.util.contactintergation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ContactsSyncService extends Service {
    private ContactsSyncAdapter contactsSyncAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return contactsSyncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        contactsSyncAdapter = new ContactsSyncAdapter(this, true);
    }
}
