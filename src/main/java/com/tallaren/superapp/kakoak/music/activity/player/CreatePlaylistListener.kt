/*
 * When the create-playlist dialog is confirmed, this shows the activity's loading dialog and asks
 * its view model to create a playlist with the entered name and type.
 */
package com.tallaren.superapp.kakoak.music.activity.player

import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog

class CreatePlaylistListener(private val activity: PlayerMusicActivityActivity) :
    CreatePlaylistDialog.CreatePlaylistDialogListener {
    override fun onClickConfirm(name: String, type: Int) {
        activity.showLoadingDialog("", "")
        activity.viewModel.postCreatePlaylist(
            name, "", "",
            type,
            "PlayerMusicActivityActivity"
        )
    }

}
