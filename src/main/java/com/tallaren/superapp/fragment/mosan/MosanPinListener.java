/*
 * Callback that hands the PIN entered on a PIN screen to its receiver.
 */
package com.tallaren.superapp.fragment.mosan;

public interface MosanPinListener {
    void onClickDonePin(String pin);
}
