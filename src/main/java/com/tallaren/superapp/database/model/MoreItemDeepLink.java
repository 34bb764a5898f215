/*
 * Carries one deep-link menu entry (icon, title, deep-link string and a "new" flag), all set by
 * the four-argument constructor. No setters exist, so an object made with the no-arg constructor
 * keeps null strings and false.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class MoreItemDeepLink implements Serializable {
    private String icon;
    private String title;
    private String deepLink;
    private boolean isNew;

    public MoreItemDeepLink() {
    }

    public MoreItemDeepLink(String icon, String title, String deepLink, boolean isNew) {
        this.icon = icon;
        this.title = title;
        this.deepLink = deepLink;
        this.isNew = isNew;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public String toString() {
        return "MoreItemDeepLink icon: " + icon + " title: " + title + " deepLink: " + deepLink + " isNew: " + isNew;
    }
}
