/*
 * Wraps two lists behind yu0, reporting the size of each and returning the first constructor list
 * itself from b().
 */
package app.telemetry;

import com.zalrobex.min.sdk.yu0;

import java.util.ArrayList;
import java.util.List;

public final class ItemListHolder implements yu0 {
    public final List items;
    public final ArrayList list;

    /**
     * Arguments are stored crosswise: the first list becomes list and the second becomes items;
     * both must be non-null before a() or c() is called.
     */
    public ItemListHolder(ArrayList eventsList, List locationList) {
        super();
        this.items = locationList;
        this.list = eventsList;
    }

    @Override  // com.zalrobex.min.sdk.yu0
    public final int a() {
        return this.items.size();
    }

    @Override  // com.zalrobex.min.sdk.yu0
    public final List b() {
        return this.list;
    }

    @Override  // com.zalrobex.min.sdk.yu0
    public final int c() {
        return this.list.size();
    }
}
