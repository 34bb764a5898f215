/*
 * Converts each playback-configuration callback into states through the owner, then stores and
 * broadcasts them only when they differ from the owner's current state.
 */
package com.zalrobex.min.sdk

import android.media.AudioManager
import android.media.AudioPlaybackConfiguration

class AudioPlaybackListener(
    private val owner: PlaybackConfigSource
) : AudioManager.AudioPlaybackCallback() {

    @Suppress("DEPRECATION")
    override fun onPlaybackConfigChanged(list: List<AudioPlaybackConfiguration>) {
        val states = owner.toConfigStates(list)
        if (states != owner.state) {
            owner.state = states
            owner.notifyListeners(states)
        }
    }

}
