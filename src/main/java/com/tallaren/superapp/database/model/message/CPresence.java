/*
 * Read-only serializable presence snapshot with two text states and an int desktop flag; no
 * setters exist, so values come from elsewhere.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class CPresence implements Serializable {
    private String operatorPresence;
    private String statePresence;
    private int usingDesktop;

    public String getOperatorPresence() {
        return operatorPresence;
    }

    public String getStatePresence() {
        return statePresence;
    }

    public int getUsingDesktop() {
        return usingDesktop;
    }
}
