/*
 * Read view of a named configuration entry: enabled flag, items, slot and count.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ConfigDescriptor {
    Boolean getEnabled();

    List getItems();

    String getName();

    int getSlot();

    int getCount();
}
