/*
 * Supplies a list of items; SHARED, implicitly static and final, exposes UISingleton.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ListProvider {

    UISingleton SHARED = UISingleton.INSTANCE;

    List getItems();
}
