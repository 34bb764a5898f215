/*
 * Holds a caller's list of ReengMessage by reference as one Serializable object; the list is
 * neither copied nor replaceable afterwards.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReengMessageWrapper implements Serializable{
    private ArrayList<ReengMessage> reengMessages;

    public ReengMessageWrapper(ArrayList<ReengMessage> reengMessages) {
        this.reengMessages = reengMessages;
    }

    public ArrayList<ReengMessage> getReengMessages() {
        return reengMessages;
    }
}
