/*
 * Marker type with no fields or methods; carries no data.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class PlayListEvent {
}
