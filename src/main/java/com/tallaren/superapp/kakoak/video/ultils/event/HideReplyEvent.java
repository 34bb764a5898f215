/*
 * Fieldless marker class; carries no data, only its type.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class HideReplyEvent {
}
