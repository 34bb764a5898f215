/*
 * Serializable row with a title, a description, an optional deeplink with its label, and a
 * lastItem flag; there are no setters.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class ItemInfo implements Serializable {
    private String deeplink;
    private String deeplinkLabel;
    private String desc;
    private boolean lastItem;
    private String title;

    /**
     * Parameters run title, desc, deeplinkLabel, deeplink; lastItem is not assigned here.
     */
    public ItemInfo(String title, String desc, String deeplinkLabel, String deeplink) {
        this.title = title;
        this.desc = desc;
        this.deeplinkLabel = deeplinkLabel;
        this.deeplink = deeplink;
    }

    public ItemInfo() {
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDeeplinkLabel() {
        return deeplinkLabel;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * False for objects built by either constructor, since neither assigns lastItem and there is
     * no setter.
     */
    public boolean isLastItem() {
        return lastItem;
    }

    public String getTitle() {
        return title;
    }
}
