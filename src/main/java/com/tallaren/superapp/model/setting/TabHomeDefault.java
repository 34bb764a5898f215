/*
 * Read-only serializable pair naming a home tab by its id string and its index position; no code
 * here writes either value.
 */
package com.tallaren.superapp.model.setting;

import java.io.Serializable;

public class TabHomeDefault implements Serializable {
    private String idTabWap;
    private int tabIndex;

    public String getIdTabWap() {
        return idTabWap;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
