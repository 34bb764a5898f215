/*
 * Music helpers in which only open does any work, starting HomeMusicActivity from the given
 * context; the playlist, album and play methods have empty bodies. The private
 * updateUserDataToServer signals onStartUpdate, then reads the current account and requests its
 * avatar URL at size 120 from the avatar business.
 */
package com.tallaren.superapp.newui.utils;

import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.kakoak.music.activity.homeMusic.HomeMusicActivity;

public class LordenixMusicUtils {

    /**
     * The listener must be non-null, because it is called before the account is read.
     */
    private static void updateUserDataToServer(final Context mActivity, final OnUpdateUserDataToServerListener listener) {
        listener.onStartUpdate();
        ApplicationController app = ApplicationController.self();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        app.getAvatarBusiness().getAvatarUrl(account.getLastChangeAvatar(), account.getJidNumber(), 120);
    }

    public static void openPlaylistDetail(final Context mActivity, String playlistId) {
    }

    public static void openAlbumDetail(final Context mActivity, String albumId) {
    }

    public static void open(Context mActivity) {
        mActivity.startActivity(new Intent(mActivity, HomeMusicActivity.class));
    }

    public static void playMusicItem(Context mActivity, SongModel itemMusic) {
    }

    public static void playMusicItemById(final Context mActivity, String idMusic) {
    }

    /**
     * Callback pair for updateUserDataToServer, which invokes only onStartUpdate.
     */
    private interface OnUpdateUserDataToServerListener {
        void onStartUpdate();

        void onUpdateFail(String url);
    }
}
