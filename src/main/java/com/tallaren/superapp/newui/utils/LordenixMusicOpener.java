/*
 * Static entry points that take a Context plus album, playlist, song or web-view identifiers.
 * Every method body is empty, so each call returns at once with no effect.
 */
package com.tallaren.superapp.newui.utils;

import android.content.Context;

public class LordenixMusicOpener {
    public static void openAlbumDetail(Context mActivity, String albumId, String albumName) {
    }

    public static void openPlaylistDetail(Context mActivity, String playlistId, String playlistName) {
    }

    public static void openMusicPlayer(Context mActivity, String songId, String openFrom) {
    }

    public static void openMusicPlayerById(Context mActivity, String songId, String openFrom) {
    }

    public static void startMusicActivity(Context mActivity) {
    }

    public static void playNewMusicItem(Context mActivity, String songCode, String openFrom) {
    }

    public static void open(Context mActivity, String webViewData) {
    }

}
