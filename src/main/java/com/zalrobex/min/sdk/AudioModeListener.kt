/*
 * Turns the audio modes that AudioManager reports into call states for the monitor. Each mode
 * integer is matched to an AudioModeType and reduced to a CallState2. That state decides whether
 * the monitor's callId is cleared or a new one is made. The resulting state object goes to
 * updateState only when it differs from the last one recorded.
 */
package com.zalrobex.min.sdk

import android.media.AudioManager
import ids.IdGenerator
import java.security.SecureRandom
import time.SdkDate

class AudioModeListener(
	val monitor: CallStateMonitor) : AudioManager.OnModeChangedListener {
	override fun onModeChanged(mode: Int) {
		val modeTypes = AudioModeType.values()
        var audioModeType: AudioModeType? = null;
        // Searches every enum value in turn and takes the first whose audioMode() equals the
        // reported integer. An integer that matches none becomes Unknown below.
        for (candidate in modeTypes) {
            if (candidate.audioMode() == mode) {
                audioModeType = candidate;
                break;
            }
        }
        if (audioModeType == null) {
            audioModeType = AudioModeType.Unknown;
        }
		val callState = when (audioModeType) {
			AudioModeType.Unknown -> CallState2.Unknown
			AudioModeType.Normal -> CallState2.Idle
			AudioModeType.Ringtone -> CallState2.Ringing
			AudioModeType.InCall, AudioModeType.InCommunication, AudioModeType.CallScreening, AudioModeType.CallRedirect, AudioModeType.CommunicationRedirect -> CallState2.Offhook
        }
        when (callState) {
            CallState2.Unknown, CallState2.Idle -> monitor.callId = null
            CallState2.Ringing, CallState2.Offhook -> {
                // A ringing call always starts a new call id; an off-hook call keeps the current one
                if (callState == CallState2.Ringing || monitor.callId == null) {
                    // The new id combines the current time in millis with 10 seed bytes from
                    // SecureRandom.
                    val millis = SdkDate(true).millis
                    val seed = SecureRandom().generateSeed(10)
                    monitor.callId = IdGenerator.generate(millis, seed)
                }
            }
        }
        val callMode = audioModeType.callMode()
        val callId = monitor.callId
        val newState = when (callState) {
            CallState2.Unknown -> DefaultSample.DEFAULT
            CallState2.Idle -> IdleCallState.IDLE
            CallState2.Ringing -> RingingCallState(callId)
            CallState2.Offhook -> OffhookCallEvent(callMode, callId)
        }
        // Compares against the first element of the monitor's last state, so a mode change that
        // yields an equal state is not reported again.
        if ((monitor.lastState?.first as CallState?) != newState) {
			monitor.updateState(newState)
		}
    }
}
