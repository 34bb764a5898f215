/*
 * Indexes network status sources into two maps chosen by isSecondary, each keyed by the matching
 * key getter.
 */
package com.zalrobex.min.sdk;

import java.util.HashMap;

public final class SessionIndex {
    public final HashMap<String, NetworkStatusSource> primaryIndex;
    public final HashMap<String, NetworkStatusSource> secondaryIndex;

    public SessionIndex() {
        this.primaryIndex = new HashMap();
        this.secondaryIndex = new HashMap();
    }

    public final void index(NetworkStatusSource networkStatus) {
        HashMap<String, NetworkStatusSource> target;
        String key;
        if (networkStatus.isSecondary()) {
            target = this.secondaryIndex;
            key = networkStatus.getSecondaryKey();
        } else {
            target = this.primaryIndex;
            key = networkStatus.getPrimaryKey();
        }
        // A later source with the same key replaces the earlier one; a null key is stored, as
        // HashMap allows.
        target.put(key, networkStatus);
    }
}
