/*
 * Holder passing an episode list by reference, without copying it.
 */
package com.tallaren.superapp.kakoak.music.utils.events

import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel

class AddPodcastPlaylistEvent (
    var episodeList : ArrayList<EpisodeModel>
)
