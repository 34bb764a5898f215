/*
 * Handles the album or playlist "more" menu for the detail activity. Every action reads or changes
 * state on that activity, and both the like toggle and sharing branch on its typeCate, either
 * "album" or "playlist". Liking sends the request for the matching album or playlist model.
 * Sharing fills a plain-text send intent from the same model and opens the system chooser.
 */
package com.tallaren.superapp.kakoak.music.activity.album

import android.content.Intent
import com.tallaren.superapp.R
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MorePlaylistAlbumBottomSheet

internal class AlbumMoreListener(private val albumActivity: AlbumDetailActivity) :
    MorePlaylistAlbumBottomSheet.MorePlaylistAlbumListener {
    override fun onAddToLibrary() {
        // This runs before the request is built, so the isLike read below is the value left after
        // this call.
        albumActivity.setClickLike()
        when {
            albumActivity.typeCate == "album" -> {
                // The like request goes out only when both the id and the name are non-null;
                // otherwise nothing is sent and no message is shown. The id is passed on as an Int
                // through toInt.
                albumActivity.albumModel?.id?.let {
                    albumActivity.albumModel?.albumName?.let { albumName ->
                        albumActivity.viewModel.postLikeAlbum(
                            it.toInt(),
                            when (albumActivity.isLike) {
                                true -> "LIKE"
                                else -> "UNLIKE"
                            },
                            albumName
                        )
                    }
                }
            }
            // The playlist branch follows the album branch, but uses the playlist model's id and
            // name and calls the playlist endpoint.
            albumActivity.typeCate == "playlist" -> {
                albumActivity.playlistModel?.id?.let {
                    albumActivity.playlistModel?.playlistName?.let { playlistName ->
                        albumActivity.viewModel.postLikePlaylist(
                            it.toInt(),
                            when (albumActivity.isLike) {
                                true -> "LIKE"
                                else -> "UNLIKE"
                            },
                            playlistName
                        )
                    }
                }
            }
            else -> {
                // Any typeCate other than "album" or "playlist" sends no request and shows a
                // generic error toast.
                albumActivity.showToast(albumActivity.getString(R.string.e601_error_but_undefined))
            }
        }
    }

    override fun onAddToPlaylist() {

    }

    override fun onShare() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // This when has no else branch, so for any other typeCate the chooser still opens, but the
        // intent carries no subject or text.
        when {
            albumActivity.typeCate == "album" -> {
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT, albumActivity.getString(
                        R.string.music_share_text,
                        albumActivity.albumModel?.albumName
                    )
                )
                // The string template gives EXTRA_TEXT a String whatever type link has.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "${albumActivity.albumModel?.link}")
            }
            albumActivity.typeCate == "playlist" -> {
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT, albumActivity.getString(
                        R.string.music_share_text,
                        albumActivity.playlistModel?.playlistName
                    )
                )
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "${albumActivity.playlistModel?.link}")
            }
        }
        // The chooser is started for every typeCate, titled with the share-via string.
        albumActivity.startActivity(
            Intent.createChooser(
                sharingIntent,
                albumActivity.getString(R.string.music_share_via_text)
            )
        )
    }

    override fun onAddToPlayingList() {

    }

    override fun onComment() {
        albumActivity.goToComment()
    }

}
