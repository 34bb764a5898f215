/*
 * Declares a single no-argument connection callback for implementers to act on.
 */
package com.tallaren.superapp.listeners;

public interface IMConnection {
    void onConnected();
}
