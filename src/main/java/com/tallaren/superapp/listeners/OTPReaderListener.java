/*
 * Declares one callback receiving the read OTP as a string.
 */
package com.tallaren.superapp.listeners;

public interface OTPReaderListener {
    void onOTPReceive(String otp);
}
