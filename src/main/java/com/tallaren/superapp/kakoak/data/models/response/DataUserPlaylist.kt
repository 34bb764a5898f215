/*
 * Playlist entry for a user; id defaults to zero and every other field to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataUserPlaylist(
    var id: Int? = 0,
    var playlistName: String? = null,
    var avatar: String? = null,
    var owner: String? = null,
    var itemType: String? = null,
    var link: String? = null
)
