/*
 * Response carrying optional added-song data and a nullable flag string.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class AddSongToPlaylistResponse(
    val data: DataAddSongToPlaylist? = null,
    var flag: String? = ""
)
