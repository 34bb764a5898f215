/*
 * Song category with id, name and a read-only item list, all nullable.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.SongModel

data class CollectionSong(
    val id: Int? = null,
    val cateName: String? = null,
    val items: List<SongModel>? = null
)
