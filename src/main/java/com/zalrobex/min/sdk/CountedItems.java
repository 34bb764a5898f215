/*
 * Interface exposing an item count, the item list and a version number.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CountedItems {
    int getCount();
    List getItems();
    int getVersion();
}
