/*
 * A connection key for the Play audio state. Two PlayEvents are equal exactly when their settings
 * are equal.
 */
package com.zalrobex.min.sdk

internal class PlayEvent(val playEvent: SdkSettings) : ConnectionKeyBase(AudioPlayState.Play) {
    override fun equals(other: Any?) = other is PlayEvent && other.playEvent == playEvent
    override fun toString() = "${PlayEvent::class.java.simpleName} -> $playEvent"
}
