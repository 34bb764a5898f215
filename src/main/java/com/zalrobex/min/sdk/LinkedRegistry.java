/*
 * Holds one mutable LinkedHashMap whose iteration follows insertion order.
 */
package com.zalrobex.min.sdk;

import java.util.LinkedHashMap;

public final class LinkedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
