/*
 * Callback for an OTP screen that either submits the entered code or asks for another one.
 */
package com.tallaren.superapp.fragment.mosan;

public interface MosanOtpListener {
    void onClickDoneOtp(String otp);
    void onClickResendOtp();
}
