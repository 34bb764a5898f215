/*
 * Holds an album's id, name, avatar, artist, item type and link, all nullable; id defaults to 0
 * and the text fields to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataAlbumLiked(
    val id: Int? = 0,
    val albumName: String? = null,
    val avatar: String? = null,
    val artist: String? = null,
    val itemType: String? = null,
    val link: String? = null,
)
