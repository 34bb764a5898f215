/*
 * Wraps one call history record together with whichever contact record matched its number, and
 * derives the row title and whether a video call is offered. The setters attach the matching
 * contact, stranger or non-contact after construction, and the getters check them in a fixed
 * order.
 */
package com.tallaren.superapp.module.search.model;

import android.text.TextUtils;

import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;

public class ThreadCallHistory implements Serializable {
    private CallHistory callHistory;
    private PhoneNumber contact;
    private StrangerPhoneNumber stranger;
    private NonContact nonContact;

    public ThreadCallHistory(CallHistory callHistory) {
        this.callHistory = callHistory;
    }

    public CallHistory getCallHistory() {
        return callHistory;
    }

    public PhoneNumber getContact() {
        return contact;
    }

    public NonContact getNonContact() {
        return nonContact;
    }

    public StrangerPhoneNumber getStranger() {
        return stranger;
    }

    /**
     * Precedence is the contact, then the stranger, then the raw number from the call history;
     * with none of them set, the title is an empty string.
     */
    public String getTitle(){
        if(contact != null){
            return contact.getName();
        }
        if(stranger != null){
            if(TextUtils.isEmpty(stranger.getFriendName())){
                return Utilities.hidenPhoneNumber(stranger.getFriendName());
            }else {
                return stranger.getFriendName();
            }
        }
        if(callHistory != null){
            return callHistory.getFriendNumber();
        }
        return "";
    }

    /**
     * A saved contact or a non-contact enables video through isReeng, while a stranger always
     * disables it. The contact is checked first, so it wins when several are set.
     */
    public boolean isEnableVideo(){
        if(contact != null){
            return contact.isReeng();
        }
        if(stranger != null){
            return false;
        }
        if(nonContact != null){
            return nonContact.isReeng();
        }
        return false;
    }

    public void setContact(PhoneNumber contact) {
        this.contact = contact;
    }

    public void setNonContact(NonContact nonContact) {
        this.nonContact = nonContact;
    }

    public void setStranger(StrangerPhoneNumber stranger) {
        this.stranger = stranger;
    }
}
