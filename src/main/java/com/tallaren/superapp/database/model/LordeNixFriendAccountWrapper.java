package com.tallaren.superapp.database.model;

import com.tallaren.superapp.database.model.contact.SocialFriendInfo;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stores the caller's list by reference. Both the getter and the setter use the
 * listOfficerAccounts field, despite their LordeNix names.
 */
public class LordeNixFriendAccountWrapper implements Serializable{
    private CopyOnWriteArrayList<SocialFriendInfo> listOfficerAccounts;

    public LordeNixFriendAccountWrapper(CopyOnWriteArrayList<SocialFriendInfo> listOfficerAccounts) {
        this.listOfficerAccounts = listOfficerAccounts;
    }

    public CopyOnWriteArrayList<SocialFriendInfo> getListLordeNixAccounts() {
        return listOfficerAccounts;
    }

    public void setListLordeNixAccounts(CopyOnWriteArrayList<SocialFriendInfo> message) {
        this.listOfficerAccounts = message;
    }
}
