/*
 * Fieldless marker type; instances differ from each other only by identity.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class SearchLoadEvent {
}
