/*
 * Holds the chat threads and the phone contacts found by a search together as one provisional
 * result block.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class ChatProvisional extends Provisional {
    private ArrayList<Object> listChat;
    private ArrayList<PhoneNumber> listContacts;

    public ArrayList<Object> getListChat() {
        return listChat;
    }

    public void setListChat(ArrayList<Object> listChat) {
        this.listChat = listChat;
    }

    public ArrayList<PhoneNumber> getListContacts() {
        return listContacts;
    }

    public void setListContacts(ArrayList<PhoneNumber> listContacts) {
        this.listContacts = listContacts;
    }

    /**
     * Counts non-empty lists, not items: the result is 0 when both lists are empty and 2 when
     * chats and contacts both have entries, whatever their lengths.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(listChat)) {
            size++;
        }
        if (Utilities.notEmpty(listContacts)) {
            size++;
        }

        return size;
    }

}
