/*
 * Extends Sourced with an item list and active and paused flags.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SessionContext extends Sourced {
    List getItems();

    boolean isActive();

    boolean isPaused();
}
