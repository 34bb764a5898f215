/*
 * Declares app-event callbacks for update notices, with a force flag, and for authentication
 * conflicts.
 */
package com.tallaren.superapp.listeners;

public interface EventAppListener {
    void notifyForceUpdate(String title, String desc, boolean isForceUpdate);

    void notifyAuthenConflict();
}
