/*
 * Declares read access to an item list, a limit and a maximum count, plus a permission test
 * against network capabilities.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ItemLimits {
    List getItems();

    int getLimit();

    int getMaxItems();

    boolean isAllowed(NetworkCapabilitiesWrapper capabilities);
}
