/*
 * Holds a playlist's id, name, avatar and item type, all nullable and null by default.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataAddSongToPlaylist(
    val id: Int? = null,
    val playlistName: String? = null,
    val avatar: String? = null,
    val itemType: String? = null
)
