/*
 * Read-only serializable option with an icon resource id, title resource id, string key and int
 * type; no setters, so values stay at their defaults unless written elsewhere.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class TypingItem implements Serializable {
    private int iconRes;
    private String key;
    private int titleRes;
    private int type;

    public int getIconRes() {
        return iconRes;
    }

    public String getKey() {
        return key;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }
}
