/*
 * Mutable holder carrying a single song model to whoever receives it.
 */
package com.tallaren.superapp.kakoak.music.utils.events

import com.tallaren.superapp.kakoak.data.models.model.SongModel

class PlaySongEvent (
    var song : SongModel
)
