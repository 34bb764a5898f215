/*
 * Declares call-state callbacks. Some carry data: local and remote StringeeStream objects, elapsed
 * connection seconds, speaker state and a reported quality rate.
 */
package com.tallaren.superapp.listeners;

import com.stringee.StringeeStream;

public interface CallStateInterface {
    void onCallEnd();

    void onRinging();

    void onConnectChange();

    void onCallBusy();

    void onVideoStateChange();

    void onNotSupport(String number, boolean isTransfer);

    void onLocalStreamCreated(StringeeStream localStream);

    void onAddStream(StringeeStream remoteStream);

    void onTickTimeConnect(int seconds);

    void onSpeakerChanged(boolean isSpeaker);

    void onQualityReported(long rate);
}
