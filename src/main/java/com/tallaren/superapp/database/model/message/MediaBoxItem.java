/*
 * Read-only serializable row for a media box list, holding text, an image, a long time value and
 * flags for list position, newness and pinning. No setters or constructors are declared, so every
 * field keeps its default until set by other means.
 */
package com.tallaren.superapp.database.model.message;

import java.io.Serializable;

public class MediaBoxItem implements Serializable {
    private String desc;
    /**
     * firstItem and lastItem are independent booleans, so a single-item list can have both true.
     */
    private boolean firstItem;
    private String img;
    private boolean lastItem;
    private boolean newItem;
    private boolean pin;
    private long time;
    private String title;
    private String titleHeader;
    private String titleType;
    private String type;

    public String getDesc() {
        return desc;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public String getImg() {
        return img;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isNewItem() {
        return newItem;
    }

    public boolean isPin() {
        return pin;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleHeader() {
        return titleHeader;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getType() {
        return type;
    }
}
