/*
 * Empty class with no members; used only as a type.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class PlayerEvent {
}
