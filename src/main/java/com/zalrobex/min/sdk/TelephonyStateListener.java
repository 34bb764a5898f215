/*
 * Translates Android PhoneStateListener callbacks into CellEventListener events and forwards them
 * to a delegate. Each raw callback converts integer codes or platform objects into SDK types, then
 * calls this class's own on* method, which passes the result straight to the delegate. The only
 * state is callId, which follows the current call across call-state changes so that its ringing
 * and off-hook events share an id.
 */
package com.zalrobex.min.sdk;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import ids.IdGenerator;

import java.security.SecureRandom;
import app.datetime.ZonedMoment;

public final class TelephonyStateListener extends PhoneStateListener implements CellEventListener {

    public final CellEventListener delegate;

    /**
     * Null between calls. onCallStateChanged creates or keeps it, and it is attached to ringing
     * and off-hook events.
     */
    public String callId;

    public TelephonyStateListener(CellEventListener cellEventListener) {
        super();
        this.delegate = cellEventListener;
    }

    /**
     * Combines the current time in milliseconds with 10 bytes from SecureRandom.generateSeed
     * through IdGenerator.create, so ids created in the same millisecond still differ in their
     * random part.
     */
    public static final String newCallId() {
        long millis = new ZonedMoment(true).millis;
        byte[] generateSeed = new SecureRandom().generateSeed(10);
        return IdGenerator.create(millis, generateSeed);
    }

    @Override
    public void onSignalMeasurement(Measurement3 measurement) {
        this.delegate.onSignalMeasurement(measurement);
    }

    @Override
    public void onServiceState(ServiceStateWrapper serviceStateWrapper) {
        this.delegate.onServiceState(serviceStateWrapper);
    }

    @Override
    public void onCallState(CallState callState) {
        this.delegate.onCallState(callState);
    }

    @Override
    public void onDataConnection(ConnectionState2 connectionState2, NetworkInfo4 networkInfo4) {
        this.delegate.onDataConnection(connectionState2, networkInfo4);
    }

    @Override
    public void onActivity(DataActivity dataActivity) {
        this.delegate.onActivity(dataActivity);
    }

    @Override
    public void onCallStateChanged(int i, String str) {
        // The parsed state is looked up in CallStateSwitchMap, and the same case number drives
        // both switches below.
        CallState2 state = CallStateParser.fromCode(i);
        int[] switchMap = CallStateSwitchMap.$SwitchMap$com$zalrobex$min$sdk$CallState2;
        // A new call id starts with ringing, or with going off hook when no call was ringing.
        switch (switchMap[state.ordinal()]) {
            // Cases 1 and 2 end any call by clearing the id.
            case 1:
            case 2:
                this.callId = null;
                break;
            case 3:
                this.callId = newCallId();
                break;
            // Case 4 keeps an existing id. A case 3 event followed by a case 4 event therefore
            // reports both with the same id, while a case 4 event with no earlier case 3 gets a
            // fresh id.
            case 4:
                if (this.callId == null) {
                    this.callId = newCallId();
                }
                break;
            // A state outside the mapped cases is logged and dropped, and nothing reaches the
            // delegate; the same holds for the defaults below.
            default:
                Logger2.unexpectedBranch();
                return;
        }
        CallType callType;
        // Cases 3 and 4 mark a call in progress, and cases 1 and 2 report none.
        switch (switchMap[state.ordinal()]) {
            case 1:
            case 2:
                callType = CallType.None;
                break;
            case 3:
            case 4:
                callType = CallType.Call;
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }
        String callId = this.callId;
        CallState callState;
        // Only ringing and off-hook states carry the id; Idle and Unknown use shared constants.
        switch (state) {
            case Idle:
                callState = IdleCallState.IDLE;
                break;
            case Ringing:
                callState = new RingingCallState(callId);
                break;
            case Offhook:
                callState = new OffhookCallEvent(callType, callId);
                break;
            case Unknown:
                callState = UnknownCallState.UNKNOWN;
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }
        onCallState(callState);
    }

    @Override
    public void onDataActivity(int i) {
        // DataActivityParser converts the raw activity code before it is forwarded.
        onActivity(DataActivityParser.fromCode(i));
    }

    @Override
    public void onDataConnectionStateChanged(int i, int i2) {
        // Linear search for the ConnectionState2 whose code equals the raw state; an unmatched
        // code becomes Unknown rather than null.
        ConnectionState2[] values = ConnectionState2.values();
        int length = values.length;
        int index = 0;
        ConnectionState2 found;
        while (true) {
            if (index >= length) {
                found = null;
                break;
            }
            found = values[index];
            if (found.getCode() == i) {
                break;
            }
            index++;
        }
        ConnectionState2 connectionState = found == null ? ConnectionState2.Unknown : found;
        // The coverage argument is always COVERAGE_ON's code, whatever the raw network type is.
        onDataConnection(connectionState, NetworkTypeResolver.resolve(i2, CoverageState.COVERAGE_ON.getCode()));
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        // A null ServiceState is dropped instead of wrapped.
        if (serviceState != null) {
            onServiceState(new ServiceStateWrapper(serviceState));
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        StringBuilder sb = new StringBuilder();
        sb.append("ss: ");
        sb.append(signalStrength);
        // Nothing is forwarded when the platform passes null or when CellInfoUtils.getBestStrength
        // returns no measurement.
        if (signalStrength != null) {
            Measurement3 a = CellInfoUtils.getBestStrength(signalStrength);
            if (a != null) {
                onSignalMeasurement(a);
            }
        }
    }
}
