/*
 * Declares four contact callbacks. Presence changes carry an ArrayList of PhoneNumber, and list
 * initialization carries an int change type.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.PhoneNumber;

import java.util.ArrayList;

public interface ContactChangeListener {
    void initListContactComplete(int typeChange);

    void onContactChange();

    void onPresenceChange(ArrayList<PhoneNumber> listPhoneNumber);

    void onRosterChange();
}
