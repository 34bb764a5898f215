/*
 * A text with a selection flag that setSelected switches; the text is exposed through getText.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class SelectableItem implements Serializable {
    private boolean selected;
    private String text;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getText() {
        return text;
    }
}
