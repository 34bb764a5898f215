package com.zalrobex.min.sdk;

import java.util.List;

/**
 * A snapshot with a status, a list of entries, a count and an availability flag.
 */
public interface NetworkSnapshot3 {
    SnapshotStatus getStatus();
    int getCount();
    List getEntries();
    boolean isAvailable();
}
