/*
 * Holds the same fields as DataAddSongToPlaylist, except that id defaults to 0 rather than null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataCreatePlaylist(
    val id: Int? = 0,
    val playlistName: String? = null,
    val avatar: String? = null,
    val itemType: String? = null,
)
