/*
 * Declares one callback receiving a GSM call state code and a phone number.
 */
package com.tallaren.superapp.listeners;

public interface GsmCallStateChange {
    void onCallGsmStateChanged(int state, String number);
}
