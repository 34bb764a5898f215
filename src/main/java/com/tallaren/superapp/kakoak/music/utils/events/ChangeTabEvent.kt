/*
 * Immutable data class with one tab index; equality compares that index.
 */
package com.tallaren.superapp.kakoak.music.utils.events

data class ChangeTabEvent (
    val tabIndex : Int
)
