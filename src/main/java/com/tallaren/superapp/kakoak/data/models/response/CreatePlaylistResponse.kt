/*
 * Wraps an optional DataCreatePlaylist payload, null by default, with a mutable flag that defaults
 * to an empty string.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class CreatePlaylistResponse(
    val data: DataCreatePlaylist? = null,
    var flag: String? = "",
)
