/*
 * Empty class; any instance is interchangeable with any other one.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class ReloadAlbumLikedEvent {
}
