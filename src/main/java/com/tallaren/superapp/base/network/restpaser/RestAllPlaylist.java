/*
 * Playlist result type that adds nothing to AbsResultData itself.
 */
package com.tallaren.superapp.base.network.restpaser;

public class RestAllPlaylist extends AbsResultData {
}
