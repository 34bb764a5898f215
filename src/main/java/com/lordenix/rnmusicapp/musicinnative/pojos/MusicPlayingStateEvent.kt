/*
 * Carries one non-null state string as an event object; no set of allowed values is enforced here.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

class MusicPlayingStateEvent (
    val state: String
)
