/*
 * Read-only serializable holder of an advert's action, description, icon URL and title; with no
 * setters, fields stay null unless written externally.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class AdvertiseItem implements Serializable {
    private String action;
    private String des;
    private String iconUrl;
    private String title;

    public String getAction() {
        return action;
    }

    public String getDes() {
        return des;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
