/*
 * Marker class with no state; its type is the whole signal.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class LoadSearchEvent {
}
