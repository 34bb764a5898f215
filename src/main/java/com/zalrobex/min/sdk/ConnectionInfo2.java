/*
 * Read-only view of a connection: connected state, priority level and roaming.
 */
package com.zalrobex.min.sdk;

public interface ConnectionInfo2 {

    boolean isConnected();

    PriorityLevel getPriority();

    boolean isRoaming();
}
