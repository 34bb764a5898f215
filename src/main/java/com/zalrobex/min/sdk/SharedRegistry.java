/*
 * Holds one static raw HashMap, cache, shared process-wide; HashMap itself does no locking.
 */
package com.zalrobex.min.sdk;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final HashMap cache = new HashMap<>();
}
