/*
 * Singleton holding the mini player's shared state: the current song or episode, the mini and
 * podcast flags, and both queues.
 */
package com.tallaren.superapp.kakoak.music.utils

import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel

import java.util.ArrayList

object MiniPlayerManager {
    var currentSong: SongModel? = null
    var currentPodcast: EpisodeModel? = null

    var isMini: Boolean = false
    var isPodcast = false

    var songList: ArrayList<SongModel> = arrayListOf()
    var podcastList: ArrayList<EpisodeModel> = arrayListOf()

    /**
     * Restores all six fields to their defaults, swapping in new empty lists.
     */
    fun reset() {
        isMini = false
        isPodcast = false
        currentSong = null
        currentPodcast = null
        songList = arrayListOf()
        podcastList = arrayListOf()
    }
}
