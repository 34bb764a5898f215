/*
 * Settings contract of items, limit, count and three double factors. DEFAULT is
 * ServiceHolder.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SampleSettings {
    public static final ServiceHolder DEFAULT = ServiceHolder.INSTANCE;

    List getItems();

    int getLimit();

    double getRatio();

    double getScale();

    double getWeight();

    int getCount();
}
