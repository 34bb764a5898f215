/*
 * When the create-playlist dialog is confirmed, stores the song's id on the activity, shows a
 * loading dialog and starts the create request with the entered name and type.
 */
package com.tallaren.superapp.kakoak.music.activity.album

import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.utils.dialog.CreatePlaylistDialog

internal class AlbumPlaylistDialogListener(private val albumActivity: AlbumDetailActivity, private val item: SongModel) :
    CreatePlaylistDialog.CreatePlaylistDialogListener {
    override fun onClickConfirm(name: String, type: Int) {
        // A null song id is stored as -1.
        albumActivity.songId = item.id ?: -1
        // The loading dialog is shown with an empty title and message before the request starts.
        albumActivity.showLoadingDialog("","")
        albumActivity.viewModel.postCreatePlaylist(
            name,
            "",
            "",
            type,
            "DetailRankActivity"
        )
    }
}
