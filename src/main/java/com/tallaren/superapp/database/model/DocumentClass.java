/*
 * Serializable holder of one name, exposed only through its getter.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class DocumentClass implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
