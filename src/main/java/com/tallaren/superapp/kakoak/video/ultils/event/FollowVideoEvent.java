/*
 * Marker type with no members; only its class identifies it.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class FollowVideoEvent {
}
