/*
 * Keeps the latest GSM signal strength from the telephony service in one process-wide instance.
 * getInstant builds that instance from the application, and startListener registers the inner
 * listener. Each callback overwrites a shared field that getSignalStrength reads. Before the first
 * callback the field holds its initial 99, and after stopListener it keeps the last reading.
 */
package com.tallaren.superapp.helper;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.tallaren.superapp.app.ApplicationController;

public class SignalStrengthHelper {
    private static final String TAG = "SignalStrengthHelper";

    private static SignalStrengthHelper mInstant;
    private ApplicationController mApp;
    MyPhoneStateListener mPhoneStatelistener;
    TelephonyManager mTelephonyManager;
    /**
     * Written only by the listener callback and read by getSignalStrength, so it stays at 99 until
     * startListener has run and a reading has arrived.
     */
    private int signalSupport = 99;

    public SignalStrengthHelper(ApplicationController application) {
        this.mApp = application;
        mPhoneStatelistener = new MyPhoneStateListener();
        mTelephonyManager = (TelephonyManager) application.getSystemService(mApp.TELEPHONY_SERVICE);

    }

    /**
     * Creates the instance only on the first call, and later calls ignore their argument and
     * return that same object.
     */
    public static synchronized SignalStrengthHelper getInstant(ApplicationController context) {
        if(mInstant == null)
            mInstant = new SignalStrengthHelper(context);
        return mInstant;
    }

    public int getSignalStrength(){
        return signalSupport;
    }

    public void startListener() {
        mTelephonyManager.listen(mPhoneStatelistener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public void stopListener() {
        mTelephonyManager.listen(mPhoneStatelistener, PhoneStateListener.LISTEN_NONE);
    }

    class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            signalSupport = signalStrength.getGsmSignalStrength();
        }

    }

}
