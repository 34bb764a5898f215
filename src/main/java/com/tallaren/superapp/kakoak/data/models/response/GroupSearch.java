/*
 * Holds one group of search results: a name, a type and a list of items, set and read through
 * plain accessors. Each field stays null until its setter is called.
 */
package com.tallaren.superapp.kakoak.data.models.response;

import java.util.ArrayList;

public final class GroupSearch {

    private String groupName;

    private String groupType;

    /**
     * getItems returns this same list rather than a copy, so a caller's changes to it show here.
     */
    private ArrayList<ItemSearchResponse> items;

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public final ArrayList<ItemSearchResponse> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<ItemSearchResponse> items) {
        this.items = items;
    }
}
