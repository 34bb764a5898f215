/*
 * Holds a song list and an episode list together, both mutable and kept by reference.
 */
package com.tallaren.superapp.kakoak.music.utils.events

import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel
import com.tallaren.superapp.kakoak.data.models.model.SongModel

class ShuffleEvent (
    var listSong: ArrayList<SongModel>,
    var listPodcast: ArrayList<EpisodeModel>
)
