/*
 * Handles the taps from the episode bottom sheet by reading and writing public state on the player
 * activity. The library action posts a like toggle through the activity's view model. The watch
 * action copies the current playback state into MiniPlayerManager and then opens the podcast info
 * screen.
 */
package com.tallaren.superapp.kakoak.music.activity.player

import android.content.Intent
import com.tallaren.superapp.kakoak.music.activity.podcastInfo.PodcastInfoActivity
import com.tallaren.superapp.kakoak.music.utils.MiniPlayerManager
import com.tallaren.superapp.kakoak.music.utils.bottomSheet.MoreEpisodePlayerBottomSheet

class BottomSheetMoreEpisodeListener(private val activity: PlayerMusicActivityActivity) :
    MoreEpisodePlayerBottomSheet.MoreEpisodePlayerListener {
    override fun onClickLibrary() {
        activity.selectPodcast?.let {
            // An isLike of 0 sends LIKE, and any other value, such as 1, sends UNLIKE. When no
            // podcast is selected, nothing is posted.
            activity.viewModel.postLikePodcastEpisode(it, if (it.isLike == 0) "LIKE" else "UNLIKE")
        }
    }

    override fun onClickWatch() {
        // All six shared fields are written before startActivity, so they already hold the current
        // state when the next screen starts.
        MiniPlayerManager.mini = true
        MiniPlayerManager.currentSong = activity.selectedSong
        MiniPlayerManager.songList = activity.songPlaylist
        MiniPlayerManager.currentPodcast = activity.selectPodcast
        MiniPlayerManager.podcastList = activity.podcastPlaylist
        MiniPlayerManager.podcast = activity.isPodcast

        // With INTENT_BACK_TO_PODCAST true, CLEAR_TOP plus SINGLE_TOP reuse a PodcastInfoActivity
        // already in the back stack, and no podcast id is sent. Otherwise a new instance gets the
        // selected podcast's id, which may be null.
        if (activity.intent.getBooleanExtra("INTENT_BACK_TO_PODCAST", false)) {
            val intentPodcast =
                Intent(activity, PodcastInfoActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            activity.startActivity(intentPodcast)

        } else {
            val intentPodcast = Intent(activity, PodcastInfoActivity::class.java)
            intentPodcast.putExtra("INTENT_PODCAST_ID", activity.selectPodcast?.podcastId)
            activity.startActivity(intentPodcast)
        }
    }
}
