/*
 * Serializable pair of a jidNumber string and a display name, readable through getters, with no
 * setters.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class UserAccount implements Serializable {
    private String jidNumber;
    private String name;

    public String getJidNumber() {
        return jidNumber;
    }

    public String getName() {
        return name;
    }
}
