/*
 * Empty class with no fields; serves as a type tag.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class HideCommentEvent {
}
