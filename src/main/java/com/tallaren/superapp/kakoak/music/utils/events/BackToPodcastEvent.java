/*
 * Empty marker class with no fields; its type is its content.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class BackToPodcastEvent {
}
