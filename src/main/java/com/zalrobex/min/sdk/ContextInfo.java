/*
 * A CounterSource that adds a title and an item list, with a DEFAULT instance.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ContextInfo extends CounterSource {

    String getTitle();
    List getItems();

    KeyedRegistry DEFAULT = KeyedRegistry.INSTANCE;
}
