/*
 * Location entry parsed by Gson from id, name and short_name, plus a nameUnicode string and a
 * selection flag that carry no serialized name. All five fields are read and written through plain
 * getters and setters.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StrangerLocation implements Serializable {

    @SerializedName("id")
    private String locationId;

    @SerializedName("name")
    private String name;

    private String nameUnicode;

    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected = false;

    @SerializedName("short_name")
    private String shortName;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getNameUnicode() {
        return nameUnicode;
    }

    public void setNameUnicode(String nameUnicode) {
        this.nameUnicode = nameUnicode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
