/*
 * Declares charge success and error callbacks, and errors carry a message string.
 */
package com.tallaren.superapp.listeners;

public interface ChargeMoneyAVNOListener {
    void onChargeMoneySuccess();
    void onChargeError(String message);
}
