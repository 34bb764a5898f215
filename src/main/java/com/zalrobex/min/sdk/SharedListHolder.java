/*
 * Holds one static, mutable ArrayList that is shared through the class itself.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public abstract class SharedListHolder {
    public static final ArrayList entries = new ArrayList<>();
}
