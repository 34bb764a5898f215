/*
 * Declares a single no-argument callback signalling that data is ready.
 */
package com.tallaren.superapp.listeners;

public interface InitDataListener {
    void onDataReady();
}
