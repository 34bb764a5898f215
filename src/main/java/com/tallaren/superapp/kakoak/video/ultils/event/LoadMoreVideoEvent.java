/*
 * Empty marker type; an instance holds nothing beyond its class.
 */
package com.tallaren.superapp.kakoak.video.ultils.event;

public final class LoadMoreVideoEvent {
}
