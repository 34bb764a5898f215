/*
 * Empty marker class; only its type distinguishes it from others.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class AddToLibraryEvent {
}
