/*
 * Marker class without state; only the type carries the meaning.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class ReloadUserLibraryEvent {
}
