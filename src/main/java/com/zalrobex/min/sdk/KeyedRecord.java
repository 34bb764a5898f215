package com.zalrobex.min.sdk;

/**
 * A keyed record that carries a version and creation and update times.
 */
public interface KeyedRecord extends ConnectionSource3 {
    po.b_2 getCreationTime();
    String getKey();
    int getVersion();
    po.b_2 getUpdateTime();
}
