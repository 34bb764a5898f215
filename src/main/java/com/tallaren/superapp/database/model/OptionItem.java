/*
 * Option entry of title, int icon, an arbitrary data object and an int id, set only by the
 * four-argument constructor.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class OptionItem implements Serializable {
    private String title;
    private int icon;
    private Object data;
    private int id;
    public OptionItem(String title, int icon, Object data, int id) {
        this.title = title;
        this.icon = icon;
        this.data = data;
        this.id = id;
    }

    public OptionItem() {
    }
}
