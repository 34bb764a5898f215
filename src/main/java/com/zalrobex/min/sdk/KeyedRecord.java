package com.zalrobex.min.sdk;

import kotlin.ranges.IntProgression;

/**
 * A keyed record that carries a version and creation and update times.
 */
public interface KeyedRecord extends ConnectionSource3 {
    IntProgression getCreationTime();
    String getKey();
    int getVersion();
    IntProgression getUpdateTime();
}
