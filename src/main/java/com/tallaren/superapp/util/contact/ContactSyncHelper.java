/*
 * Thread subclass that keeps the application controller, a ContactManager built from it in the
 * constructor, and a phone list set through setListPhone.
 */
package com.tallaren.superapp.util.contact;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;

import java.util.ArrayList;

public class ContactSyncHelper extends Thread {
    private static final String TAG = "ContactSyncHelper";
    private ArrayList<PhoneNumber> listPhone;
    private ContactManager mContactManager;
    private ApplicationController mApp;

    public ContactSyncHelper(ApplicationController app) {
        this.mApp = app;
        mContactManager = new ContactManager(app);
    }

    /**
     * Keeps the caller's list by reference, without copying it.
     */
    public void setListPhone(ArrayList<PhoneNumber> listPhone) {
        this.listPhone = listPhone;
    }

    @Override
    public void run() {
    }
}
