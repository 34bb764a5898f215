/*
 * Handles the per-song menu for one SongModel shown inside the album detail activity. Actions
 * toggle the song's like, open the playlist picker, share its link, or open the song's first album
 * in a new detail screen.
 */
package com.tallaren.superapp.kakoak.music.activity.album

import android.content.Intent
import com.tallaren.superapp.R
import com.tallaren.superapp.kakoak.data.models.model.SongModel
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongListBottomSheet

internal class AlbumMoreSongListener(private val albumActivity: AlbumDetailActivity, private val item: SongModel): MoreSongListBottomSheet.MoreSongListListener {
    override fun onClickLibrary() {
        // Any non-zero isLike counts as liked, so isLike 1 sends "UNLIKE" and 0 sends "LIKE".
        albumActivity.viewModel.postLikeSong(item, if (item.isLike != 0) "UNLIKE" else "LIKE")
    }

    override fun onClickPlaylist() {
        albumActivity.showPlaylistBottomSheet(item)
    }

    override fun onClickShare() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, albumActivity.getString(R.string.music_share_text, item.songName))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "${item.link}")
        albumActivity.startActivity(Intent.createChooser(sharingIntent, albumActivity.getString(R.string.music_share_via_text)))
    }

    override fun onClickViewAlbum() {
        // Only the first album's id is used. A null or empty album list, or a null id, becomes -1.
        val id = if (!item.albums.isNullOrEmpty()) item.albums?.get(0)?.id ?: -1 else -1
        if (id == -1) albumActivity.showToast(albumActivity.getString(R.string.music_album_not_found))
        else {
            val intent = Intent(albumActivity, AlbumDetailActivity::class.java).apply {
                // The category "album" goes under INTENT_PLAYLIST_ID and the numeric id under
                // INTENT_ALBUM_ID, which opens another AlbumDetailActivity for that album.
                putExtra("INTENT_PLAYLIST_ID", "album")
                putExtra("INTENT_ALBUM_ID", id)
            }
            albumActivity.startActivity(intent)
        }
    }

}
