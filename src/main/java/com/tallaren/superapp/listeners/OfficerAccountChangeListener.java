/*
 * Declares a single no-argument callback for sticky officer changes.
 */
package com.tallaren.superapp.listeners;

public interface OfficerAccountChangeListener {
    void onStickyOfficerChange();
}
