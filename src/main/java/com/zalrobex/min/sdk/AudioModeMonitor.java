/*
 * Turns the device audio mode into a call-state object and watches for mode changes while anyone
 * is listening. The audio service and the mode listener are both built lazily on first use.
 * onFirstListener registers the listener on a one-thread executor, and onLastListener removes it
 * and shuts that executor down; both are guarded by OsVersion.isAtLeastS. getData reads the
 * current mode, maps it to one of four call states and attaches the stored phone number where the
 * state carries one.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Lazy;

public final class AudioModeMonitor extends ListeningSource {
    public String phoneNumber;
    /**
     * Non-null only while the mode listener is registered, so it also serves as the "already
     * registered" marker.
     */
    public ExecutorService executor;
    public final Lazy audioManager;
    public final Lazy modeListener;

    public AudioModeMonitor(final Context context) {
        SystemServiceLocator serviceLocator = new SystemServiceLocator(context, 2);
        // The lookup runs on the first getValue call. Each use casts the result to AudioManager.
        this.audioManager = kotlin.LazyKt.lazy(serviceLocator);
        DeferredLogSupplier listenerSupplier = new DeferredLogSupplier(this, 17);
        this.modeListener = kotlin.LazyKt.lazy(listenerSupplier);
    }

    @Override
    public void onFirstListener() {
        if (OsVersion.isAtLeastS()) {
            // Without this null check, a second call would register the listener again and leave
            // the first executor running.
            if (this.executor == null) {
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                this.executor = newSingleThreadExecutor;
                ((AudioManager) this.audioManager.getValue()).addOnModeChangedListener(newSingleThreadExecutor, LifecycleFlagSetter.asModeListener(this.modeListener.getValue()));
            }
        }
    }

    @Override
    public void onLastListener() {
        if (OsVersion.isAtLeastS()) {
            ((AudioManager) this.audioManager.getValue()).removeOnModeChangedListener(LifecycleFlagSetter.asModeListener(this.modeListener.getValue()));
            ExecutorService executorService = this.executor;
            if (executorService != null) {
                // shutdown lets queued callbacks finish. Resetting the field to null lets the next
                // onFirstListener create a fresh executor and register again.
                executorService.shutdown();
            }
            this.executor = null;
        }
    }

    @Override
    public Object getData() {
        // Modes are matched by integer value. A mode number that no AudioModeType carries becomes
        // Unknown instead of failing.
        int mode = ((AudioManager) this.audioManager.getValue()).getMode();
        AudioModeType audioMode = null;
        for (AudioModeType candidate : AudioModeType.values()) {
            if (candidate.getValue() == mode) {
                audioMode = candidate;
                break;
            }
        }
        if (audioMode == null) {
            audioMode = AudioModeType.Unknown;
        }
        String phoneNumber = this.phoneNumber;
        // Map the audio mode to a call state
        CallState2 callState;
        // Normal maps to Idle and Ringtone to Ringing. Every call or communication mode, including
        // the redirect and screening ones, maps to Offhook.
        switch (audioMode) {
            case Unknown:
                callState = CallState2.Unknown;
                break;
            case Normal:
                callState = CallState2.Idle;
                break;
            case Ringtone:
                callState = CallState2.Ringing;
                break;
            case InCall:
            case InCommunication:
            case CallScreening:
            case CallRedirect:
            case CommunicationRedirect:
                callState = CallState2.Offhook;
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        switch (callState) {
            case Idle:
                return IdleCallState.INSTANCE;
            case Ringing:
                // phoneNumber is whatever was last assigned to the public field and may be null.
                return new RingingCallState(phoneNumber);
            case Offhook:
                // Offhook keeps the call type of the audio mode, so InCall and InCommunication can
                // produce different results.
                return new OffhookCallState(audioMode.getCallType(), phoneNumber);
            case Unknown:
                return UnknownCallState.INSTANCE;
            default:
                Logger2.unexpectedBranch();
                break;
        }
        return null;
    }
}
