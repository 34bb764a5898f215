/*
 * Anything that can hand out a NetworkSnapshot.
 */
package com.zalrobex.min.sdk;

public interface Snapshotable {
    NetworkSnapshot getSnapshot();
}
