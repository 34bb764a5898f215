/*
 * Declares a single no-argument callback signalling that config data is ready.
 */
package com.tallaren.superapp.listeners;

public interface InitConfigDataListener {
    void onConfigDataReady();
}
