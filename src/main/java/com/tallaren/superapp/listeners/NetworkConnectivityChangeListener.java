/*
 * Declares one callback receiving a connected flag and an int state code.
 */
package com.tallaren.superapp.listeners;

public interface NetworkConnectivityChangeListener {
    void onConnectivityChanged(boolean connected, int state);
}
