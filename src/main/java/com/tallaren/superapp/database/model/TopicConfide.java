/*
 * Serializable holder that pairs a message string with a selected flag and exposes both only
 * through getters.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class TopicConfide implements Serializable {
    private String message;
    private boolean selected;

    public String getMessage() {
        return message;
    }

    public boolean isSelected() {
        return selected;
    }
}
