/*
 * Empty marker class; no payload is carried with an instance.
 */
package com.tallaren.superapp.kakoak.music.utils.events;

public final class UpdateCommentEvent {
}
