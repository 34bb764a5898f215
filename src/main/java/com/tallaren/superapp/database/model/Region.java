/*
 * Pairs a region code with its display name and a selection flag that list code can switch. The
 * code and name are fixed at construction, and the empty constructor leaves both null.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class Region implements Serializable {
    private String regionCode;
    private String regionName;
    private boolean selected;

    public Region(String regionCode, String regionName) {
        this.regionCode = regionCode;
        this.regionName = regionName;
    }

    public Region() {
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
