/*
 * Receives audio recording configuration changes and routes them by idx. Index 0 rebuilds a
 * recording summary for a RecordingStateTracker. Any other value forwards the matching
 * configuration to a RecorderSession.
 */
package com.zalrobex.min.sdk

import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import androidx.lifecycle.k0_2
import audio.RecorderSession
import app.datetime.ZonedMoment

class RecordingConfigCallback(
    private val owner: Any,
    private val idx: Int
) : AudioManager.AudioRecordingCallback() {
    override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>?) {
        // owner is cast according to idx, so passing the wrong owner type throws
        // ClassCastException.
        when (idx) {
            0 -> {
                val self = owner as RecordingStateTracker
                // A null configs list yields an empty list, which later becomes EmptyCoverage.
                val newRecording = if (configs != null) {
                    configs.map { config ->
                        if (config != null) {
                            val id = config.clientAudioSessionId
                            val prev = self.currentState
                            // For a session id that was already present in the previous state, its
                            // earlier source value is reused. A new session, or an empty previous
                            // state, gets a fresh ZonedMoment(true).
                            val prevRecording = when (prev) {
                                is UnknownCellSource, is EmptyCoverage -> app.datetime.ZonedMoment(true)
                                is TypeKey -> {
                                    val prevCfg = prev.target
                                    if (prevCfg.code == id && prevCfg is CellKey) prevCfg.source else app.datetime.ZonedMoment(true)
                                }
                                is WifiSsidList -> {
                                    val found = prev.wifiSsids.firstOrNull { it.code == id }
                                    when {
                                        found != null && found.code == id && found is CellKey -> found.source
                                        else -> app.datetime.ZonedMoment(true)
                                    }
                                }
                            }
                            // The audio source is matched by clientAudioSource id. Unmatched ids
                            // fall back to AudioSource.UNKNOWN.
                            val source = AudioSource.values().firstOrNull { src2 ->
                                src2.sourceId == config.clientAudioSource
                            } ?: AudioSource.UNKNOWN
                            CellKey(id, prevRecording, source)
                        } else {
                            // A null entry becomes the ZeroProvider placeholder, so the list size
                            // still equals the configs size.
                            ZeroProvider
                        }
                    }
                } else {
                    emptyList<IntProvider>()
                }
                // Zero entries give EmptyCoverage, exactly one is wrapped in TypeKey, and two or
                // more become a WifiSsidList.
                val recordingSummaryExists = when {
                    newRecording.isEmpty() -> EmptyCoverage
                    newRecording.size == 1 -> newRecording.singleOrNull()?.let(::TypeKey)
                    else -> WifiSsidList(newRecording)
                } ?: EmptyCoverage
                // Listeners are notified only when the new summary differs from the stored one, so
                // repeated identical callbacks stay silent.
                if (recordingSummaryExists != self.currentState) {
                    self.currentState = recordingSummaryExists
                    self.notifyState(recordingSummaryExists)
                }
            }
            else -> {
                val self = owner as RecorderSession
                // A null list throws here. Only the configuration whose session id equals the
                // recorder's audioSessionId is forwarded; if none matches, nothing happens.
                configs!!.firstOrNull { it.clientAudioSessionId == self.recorder.audioSessionId }?.let {
                    self.onConfigChanged(k0_2.i(it))
                }
            }
        }
    }
}
