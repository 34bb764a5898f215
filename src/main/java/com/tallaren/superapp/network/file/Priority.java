package com.tallaren.superapp.network.file;

/**
 * Declaration order matters, because compareTo ranks requests by ordinal: IMMEDIATE sorts ahead of
 * LOW.
 */
public enum Priority {
    /**
     * Lowest priority level.
     */
    LOW,
    /**
     * Normal priority level.
     */
    NORMAL,
    /**
     * High priority level.
     */
    HIGH,
    /**
     * Highest priority level.
     */
    IMMEDIATE
}
