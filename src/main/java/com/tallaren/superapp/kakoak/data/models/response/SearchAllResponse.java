/*
 * Wraps a search response as a list of result groups, which is null until setData is called.
 */
package com.tallaren.superapp.kakoak.data.models.response;

import java.util.ArrayList;

public final class SearchAllResponse {

    private ArrayList<GroupSearch> data;

    public final ArrayList<GroupSearch> getData() {
        return data;
    }

    public final void setData(ArrayList<GroupSearch> data) {
        this.data = data;
    }
}
