/*
 * Exposes a keyed collection: a string key and its list of items.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface NamedList {
    String getKey();

    List getItems();
}
