/*
 * A key and value string pair with a long row id, filled through setters; each field stays null or
 * 0 until set.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class KeyValueModel implements Serializable {
    private long id;
    private String key;
    private String value;

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
