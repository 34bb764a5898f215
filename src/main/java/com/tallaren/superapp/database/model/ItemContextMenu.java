/*
 * Describes one context-menu entry: label text, image resource id, an attached object and an int
 * action tag, the only field every constructor with arguments sets.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class ItemContextMenu implements Serializable {
    private int actionTag;
    private boolean checked;
    private int imageRes;
    private Object obj;
    private String text;

    /**
     * Tag-only entry: text stays null and imageRes 0.
     */
    public ItemContextMenu(int actionTag) {
        this.actionTag = actionTag;
    }

    public ItemContextMenu(String text, int imageRes, Object obj, int actionTag) {
        this.text = text;
        this.imageRes = imageRes;
        // obj is kept by reference, so later changes to it show through getObj.
        this.obj = obj;
        this.actionTag = actionTag;
    }

    public ItemContextMenu() {
    }

    public int getActionTag() {
        return actionTag;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getImageRes() {
        return imageRes;
    }

    public Object getObj() {
        return obj;
    }

    public String getText() {
        return text;
    }
}
