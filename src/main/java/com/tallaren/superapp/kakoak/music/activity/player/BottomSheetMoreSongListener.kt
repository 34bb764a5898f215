/*
 * Handles the song bottom sheet actions of the player activity, and each one reads the activity's
 * selectedSong. Playlist hands off to the activity's own sheet, share builds a plain-text chooser,
 * timer shows TimerBottomSheet, and view album opens AlbumDetailActivity for the song's first
 * album.
 */
package com.tallaren.superapp.kakoak.music.activity.player

import android.content.Intent
import com.tallaren.superapp.R
import com.tallaren.superapp.kakoak.music.activity.album.AlbumDetailActivity
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreSongPlayerBottomSheet
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.TimerBottomSheet

class BottomSheetMoreSongListener(private val activity: PlayerMusicActivityActivity) :
    MoreSongPlayerBottomSheet.MoreSongPlayerListener {
    override fun onClickPlaylist() {
        // When no song is selected, the tap is ignored.
        activity.selectedSong?.let {
            activity.showPlaylistBottomSheet(it)
        }
    }

    override fun onClickShare() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The subject is the formatted share string with the song name filled in. The body carries
        // only the song's link as text.
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            activity.getString(
                R.string.music_share_text,
                activity.selectedSong?.songName
            )
        )
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            activity.selectedSong?.link.toString()
        )
        activity.startActivity(
            Intent.createChooser(
                shareIntent, activity.getString(R.string.music_share_via_text)
            )
        )
    }

    override fun onClickTimer() {
        val bottomSheetTimer = TimerBottomSheet().newInstance(activity)
        // The sheet is shown through the activity's fragment manager under the tag
        // TimerBottomSheet.
        bottomSheetTimer.show(activity.supportFragmentManager, "TimerBottomSheet")
    }

    override fun onClickViewAlbum() {
        // -1 marks "no album". A missing song, a null albums list and an empty list all fall back
        // to it. When a song has several albums, only the first one's id is used, for example 42
        // from [42, 7].
        val albumId = activity.selectedSong?.albums?.firstOrNull()?.id ?: -1
        if (albumId == -1) {
            activity.showToast(activity.getString(R.string.music_album_not_found))
        } else {
            val intentAlbumDetailActivity = Intent(activity, AlbumDetailActivity::class.java)
            // The literal "album" goes under INTENT_PLAYLIST_ID next to the numeric album id.
            intentAlbumDetailActivity.putExtra("INTENT_PLAYLIST_ID", "album")
            intentAlbumDetailActivity.putExtra("INTENT_ALBUM_ID", albumId)
            activity.startActivity(intentAlbumDetailActivity)
        }
    }
}
