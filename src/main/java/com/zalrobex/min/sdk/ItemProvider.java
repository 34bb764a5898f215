package com.zalrobex.min.sdk;

import java.util.List;

/**
 * Source of a list of items, returned as a raw List.
 */
public interface ItemProvider {
    List getItems();
}
