/*
 * Serializable bot action parsed from a JSON object: a key, a title, a back flag and a selection
 * flag that callers set later.
 */
package com.tallaren.superapp.database.model.bot;

import org.json.JSONObject;

import java.io.Serializable;

public class Action implements Serializable {
    private boolean actionBack;
    private String key;
    private boolean selected;
    private String title;

    /**
     * Absent keys give an empty string from optString and 0 from optInt, so a missing "back" means
     * false; only 1 makes it true (for example, back=2 also gives false).
     */
    public Action(JSONObject json) {
        this.key = json.optString("key");
        this.title = json.optString("title");
        this.actionBack = json.optInt("back") == 1;
    }

    public Action() {
    }

    public boolean isActionBack() {
        return actionBack;
    }

    public void setActionBack(boolean actionBack) {
        this.actionBack = actionBack;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }
}
