/*
 * Wraps one non-null string payload, dataInString, as an event object.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

class MusicDataEvent (
    val dataInString: String
)
